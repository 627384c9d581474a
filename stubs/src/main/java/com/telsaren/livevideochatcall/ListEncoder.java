// Play Billing's PurchasesResponseListener as this app's code names it; moved from src/ into the billing stand-in
// (stubs/), which calls it.
package com.telsaren.livevideochatcall;

import java.util.List;

/**
 * Encodes a list of messages under one tag; the list is raw, so element types are not checked.
 */
public interface ListEncoder {

  void encodeList(BillingResultInfo tag, List messages);
}
