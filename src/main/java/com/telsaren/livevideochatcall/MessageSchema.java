/*
 * Operations that a caller applies to message objects passed in as plain Object: comparing,
 * hashing, freezing, merging, reading from a reader or byte range, sizing and writing, so
 * implementations must cast each argument to the message type they serve.
 */
package com.telsaren.livevideochatcall;

import java.io.IOException;

public interface MessageSchema {
  boolean isEqual(Object message, Object other);

  int computeHash(Object message);

  void makeImmutable(Object message);

  void mergeInto(Object message, Object other);

  void mergeFrom(
      Object container,
      DisposableList reader,
      ExtensionRegistryLite extensionRegistry)
      throws IOException;
  
  Object newInstance();

  boolean isInitialized(Object previous);

  int getSerializedSize(Object key);

  void writeTo(Object version, ActivityHolder writer) throws IOException;

  void parseFrom(Object target, byte[] data, int offset, int limit, PendingState context)
      throws InvalidProtocolException;
}
