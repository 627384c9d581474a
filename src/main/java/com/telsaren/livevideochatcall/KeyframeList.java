/*
 * Abstract list value whose contents are keyframes carrying values of the generic type T.
 */
package com.telsaren.livevideochatcall;

import java.util.List;

public abstract class KeyframeList<T> extends BaseListValue {
  public KeyframeList(List<KeyframeValue<T>> value) {
    super(value);
  }
}
