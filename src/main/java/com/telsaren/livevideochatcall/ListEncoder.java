package com.telsaren.livevideochatcall;

import java.util.List;

/**
 * Encodes a list of messages under one tag; the list is raw, so element types are not checked.
 */
public interface ListEncoder {

  void encodeList(BillingResultInfo tag, List messages);
}
