package com.telsaren.livevideochatcall;

/*
 * Library roles that the shrinker merged into MultiTypeDispatcher, split out of it unchanged: androidx.transition
 * listener dispatch (Dispatcher2, types 0-3) and Firebase datatransport component registrars (ComponentFactory).
 * None of them is constructed or called by the app, and the library classes they name are not in the tree
 * (the real libraries do this work themselves), so this file is listed in build/left-out.txt.
 */
final class MultiTypeDispatcherLibraryRoles {
  public int type;

  @Override
  public void dispatch(Request2 request2, Response2 response2, boolean z) {
    // Types 0 to 2 choose end, cancel and pause. Any other value, including 4 and 5, resumes.
    switch (this.type) {
      case 0:
        request2.onTransitionEnd(response2, z);
        break;
      case 1:
        request2.onTransitionCancel(response2);
        break;
      case 2:
        request2.onTransitionPause(response2);
        break;
      default:
        request2.onTransitionResume(response2);
        break;
    }
  }

  @Override
  public Object create(CallController componentContainer) {
    // Types 4 and 5 choose their own registrar factory, and every other type, including 0 to 3,
    // uses the third.
    switch (this.type) {
      case 4:
        return TransportRegistrar.OooO0OO(componentContainer);
      case 5:
        return TransportRegistrar.OooO0O0(componentContainer);
      default:
        return TransportRegistrar.OooO00o(componentContainer);
    }
  }
}
