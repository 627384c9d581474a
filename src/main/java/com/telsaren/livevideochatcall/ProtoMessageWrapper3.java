/*
 * Protobuf-lite builder around the given GeneratedMessageLite, tagged with ConfigurableMarker and
 * adding no behaviour.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageWrapper3 extends GeneratedMessageLite.Builder implements ConfigurableMarker {
   public ProtoMessageWrapper3(com.google.protobuf.GeneratedMessageLite message) {
      super(message);
   }
}
