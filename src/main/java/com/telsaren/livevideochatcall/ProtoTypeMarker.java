package com.telsaren.livevideochatcall;

/**
 * Sub-interface of ProtoOrBuilder that declares no members of its own.
 */
public interface ProtoTypeMarker extends ProtoOrBuilder {
}
