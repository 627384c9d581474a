package com.google.protobuf;

import com.telsaren.livevideochatcall.MarkerBase;
import com.telsaren.livevideochatcall.ProtoBase;

/**
 * Builder over an OooOOoo instance, typed directly by the MarkerBase interface.
 */
public final class OooOO0 extends ProtoBase implements MarkerBase {

    public OooOO0(OooOOoo instance) {
        super(instance);
    }
}
