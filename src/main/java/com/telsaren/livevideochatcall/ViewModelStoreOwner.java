/*
 * Declares one method through which implementers supply a ViewModelStore.
 */
package com.telsaren.livevideochatcall;

import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreOwner {

  ViewModelStore getViewModelStore();
}
