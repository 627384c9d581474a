package com.telsaren.livevideochatcall;

public interface ViewModelStoreOwner {

  /**
   * Implementations supply the store that holds their view models.
   */
  ViewModelStore getViewModelStore();
}
