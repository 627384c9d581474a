package com.google.protobuf;

import com.telsaren.livevideochatcall.MarkerBase;
import com.telsaren.livevideochatcall.ProtoBase;

/**
 * Builder over an OooOOoo instance, typed directly by the MarkerBase interface.
 */
public final class OooOO0O extends ProtoBase implements MarkerBase {

    public OooOO0O(OooOOoo instance) {
        super(instance);
    }
}
