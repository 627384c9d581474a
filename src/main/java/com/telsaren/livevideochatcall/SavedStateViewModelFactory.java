/*
 * Builds ViewModel instances, giving those whose constructor accepts a SavedStateHandle a handle
 * filled from saved state and default arguments. create(Class) always goes through
 * createViewModel, keyed by the canonical class name. create(Class, extras) does so only when the
 * extras lack either owner key; otherwise it builds the handle straight from the extras.
 * createViewModel relies on the lifecycle and saved-state registry taken from the owner in the
 * constructor. Classes without a matching constructor fall back to AndroidViewModelFactory or a
 * shared ModelFactory.
 */
package com.telsaren.livevideochatcall;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LegacySavedStateHandleController$tryToAddRecreator$1;
import androidx.lifecycle.SavedStateHandleController;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;

public final class SavedStateViewModelFactory implements ViewModelProviderFactory {

  public final AndroidViewModelFactory factory;
  public final Application application;

  public final SavedStateRegistry savedStateRegistry;
  public final Lifecycle lifecycle;
  public final Bundle defaultArgs;

  public SavedStateViewModelFactory(Application application, SavedStateOwner  owner, Bundle defaultArgs) {
    NullChecks.checkNotNullParameter(owner, "owner");
    savedStateRegistry = owner.getSavedStateRegistry();
    lifecycle = owner.getLifecycle();
    this.defaultArgs = defaultArgs;
    this.application = application;
    AndroidViewModelFactory androidFactory;
    // With an application, one AndroidViewModelFactory is shared through its static instance
    // field, created on first use; without one, a new factory gets a null application.
    if (application != null) {
      if (AndroidViewModelFactory.instance == null) {
        AndroidViewModelFactory.instance = new AndroidViewModelFactory(application);
      }
      androidFactory = AndroidViewModelFactory.instance;
      NullChecks.checkNotNull(androidFactory);
    } else {
      androidFactory = new AndroidViewModelFactory(null);
    }
    this.factory = androidFactory;
  }

  public final ViewModel createViewModel(Class modelClass, String key) {
    Lifecycle lifecycle = this.lifecycle;
    // lifecycle is final and comes from owner.getLifecycle(), so this throws only if that call
    // returned null.
    if (lifecycle == null) {
      throw new UnsupportedOperationException(
        "SavedStateViewModelFactory constructed with empty constructor supports only "
          + "calls to create(modelClass: Class<T>, extras: CreationExtras).");
    }
    boolean isAndroidViewModel = AndroidViewModel.class.isAssignableFrom(modelClass);
    Constructor constructor;
    // ANDROID_PARAMS is looked for only for an AndroidViewModel when an application exists,
    // DEFAULT_PARAMS otherwise.
    if (isAndroidViewModel && application != null) {
      constructor = SavedStateHelper.findConstructor(modelClass, SavedStateHelper.ANDROID_PARAMS);
    } else {
      constructor = SavedStateHelper.findConstructor(modelClass, SavedStateHelper.DEFAULT_PARAMS);
    }
    if (constructor == null) {
      // doesn't have SavedStateHandle constructor
      ViewModel viewModel;
      // No handle-taking constructor, so no handle is made: the application-backed factory is used
      // when there is an application, else the lazily created shared ModelFactory.
      if (application != null) {
        viewModel = factory.create(modelClass);
      } else {
        if (ModelFactory.instance == null) {
          ModelFactory.instance = new ModelFactory();
        }
        ModelFactory modelFactory = ModelFactory.instance;
        NullChecks.checkNotNull(modelFactory);
        viewModel = modelFactory.createInstance(modelClass);
      }
      return viewModel;
    }
    SavedStateRegistry savedStateRegistry = this.savedStateRegistry;
    NullChecks.checkNotNull(savedStateRegistry);
    Bundle defaultArgs = this.defaultArgs;
    // The bundle saved under key is taken from the registry and merged with defaultArgs into the
    // handle.
    Bundle restoredState = savedStateRegistry.consumeRestoredState(key);
    Class[] acceptableClasses = SavedStateHandle.ACCEPTABLE_CLASSES;
    SavedStateHandle handle = HandleFactory.createHandle(restoredState, defaultArgs);
    SavedStateHandleController controller = new SavedStateHandleController(key, handle);
    Object tag = controller;
    controller.attachToLifecycle(savedStateRegistry, lifecycle);
    // re-register the handle on recreation once the lifecycle has started
    LifecycleState state = ((androidx.lifecycle.OooO00o) lifecycle).OooO0OO;
    // INITIALIZED or at least STARTED runs runOnNextRecreation at once; only states after
    // INITIALIZED but below STARTED add the recreator observer.
    if (state != LifecycleState.INITIALIZED && state.compareTo(LifecycleState.STARTED) < 0) {
      lifecycle.addObserver(new LegacySavedStateHandleController$tryToAddRecreator$1(lifecycle, savedStateRegistry));
    } else {
      savedStateRegistry.runOnNextRecreation();
    }
    ViewModel viewModel;
    Application application;
    // Arguments mirror the constructor lookup above: the application is passed first only in the
    // ANDROID_PARAMS case.
    if (isAndroidViewModel && (application = this.application) != null) {
      viewModel = SavedStateHelper.newInstance(modelClass, constructor, application, controller.getHandle());
    } else {
      viewModel = SavedStateHelper.newInstance(modelClass, constructor, controller.getHandle());
    }
    // keep an already set tag, otherwise store the controller
    Object existing;
    // Locking tags makes the lookup and the put one step for any code that locks the same map.
    synchronized (viewModel.tags) {
      existing = viewModel.tags.get("androidx.lifecycle.savedstate.vm.tag");
      if (existing == null) {
        viewModel.tags.put("androidx.lifecycle.savedstate.vm.tag", tag);
      }
    }
    if (existing != null) {
      tag = existing;
    }
    // A ViewModel already cleared gets the stored tag passed to closeTag straight away.
    if (viewModel.cleared) {
      ViewModel.closeTag(tag);
    }
    return viewModel;
  }

  @Override
  public final ViewModel create(Class modelClass) {
    String canonicalName = modelClass.getCanonicalName();
    // getCanonicalName returns null for local and anonymous classes, so those are rejected;
    // otherwise the name serves as the saved-state key.
    if (canonicalName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    return createViewModel(modelClass, canonicalName);
  }

  @Override
  public final ViewModel create(Class modelClass, MutableExtras extras) {
    FrameMode viewModelKey = FrameMode.VIEW_MODEL_KEY;
    LinkedHashMap map = extras.map;
    // The key is required on both paths below.
    String key = (String) map.get(viewModelKey);
    if (key == null) {
      throw new IllegalStateException("VIEW_MODEL_KEY must always be provided by ViewModelProvider");
    }
    ViewModel viewModel;
    // Both owner keys present: the handle comes from the extras, so the stored registry and
    // lifecycle are not used.
    if (map.get(CoroutineIntrinsics.SAVED_STATE_REGISTRY_OWNER_KEY) != null &&
      map.get(CoroutineIntrinsics.VIEW_MODEL_STORE_OWNER_KEY) != null) {
      Application application = (Application) map.get(FallbackProviderFactory.APPLICATION_KEY);
      boolean isAndroidViewModel = AndroidViewModel.class.isAssignableFrom(modelClass);
      Constructor constructor;
      if (isAndroidViewModel && application != null) {
        constructor = SavedStateHelper.findConstructor(modelClass, SavedStateHelper.ANDROID_PARAMS);
      } else {
        constructor = SavedStateHelper.findConstructor(modelClass, SavedStateHelper.DEFAULT_PARAMS);
      }
      if (constructor == null) {
        // The extras are handed on to the wrapped factory's two-argument create.
        return factory.create(modelClass, extras);
      }
      viewModel = isAndroidViewModel && application != null
        ? SavedStateHelper.newInstance(modelClass, constructor, application,
        CoroutineIntrinsics.createSavedStateHandle(extras))
        : SavedStateHelper.newInstance(modelClass, constructor, CoroutineIntrinsics.createSavedStateHandle(extras));
    } else {
      // Missing owner keys fall back to the lifecycle path, which cannot work without a lifecycle.
      if (lifecycle == null) {
        throw new IllegalStateException("SAVED_STATE_REGISTRY_OWNER_KEY andVIEW_MODEL_STORE_OWNER_KEY must be provided in the creation extras tosuccessfully create a ViewModel.");
      }
      viewModel = createViewModel(modelClass, key);
    }
    return viewModel;
  }
}
