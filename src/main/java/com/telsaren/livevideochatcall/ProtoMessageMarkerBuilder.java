package com.telsaren.livevideochatcall;

/**
 * Builder bound to the given message. It adds only the ProtoMessageMarker type.
 */
public final class ProtoMessageMarkerBuilder extends AbstractMessageBuilder implements ProtoMessageMarker {
    public ProtoMessageMarkerBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
