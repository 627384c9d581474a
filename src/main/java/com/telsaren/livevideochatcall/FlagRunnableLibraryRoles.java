/*
 * Refreshes a stored installation id through an IdManager. The stored record is read under
 * IdManager.LOCK. It is then either re-registered or refreshed, depending on its status, and the
 * result is written back under the same lock. Finally, the id is cached and the outcome is
 * reported through notifyError or notifyState.
 */
package com.telsaren.livevideochatcall;

/*
 * Library role that the shrinker merged into FlagRunnable (ex DispatchRunnable.java), split out of it unchanged:
 * the Firebase Installations id refresh (constructor with IdManager, action 0).
 * None of them is constructed or called by the app, and the library classes they name are not in the tree
 * (the real libraries do this work themselves), so this file is listed in build/left-out.txt.
 */
final class FlagRunnableLibraryRoles {
   public int action;
   public Object target;
   public boolean flag;

   /**
    * Always sets action 0 and flag false, so runAction0 runs with forceRefresh false.
    */
   public FlagRunnableLibraryRoles(IdManager iidFetcher) {
      this.action = 0;
      this.target = iidFetcher;
      this.flag = false;

   }

   // From run(): action 0 (Firebase Installations id refresh)
   public final void runAction0() {
      switch (this.action) {
         case 0: {
            IdManager iidOnlyGet = (IdManager) this.target;
            boolean forceRefresh = this.flag;

            Result installation;
            // The store is read while holding the lock. The value from FeatureSet2.acquire is
            // released in finally, even if read throws.
            synchronized (IdManager.LOCK) {
               CoreApp app = iidOnlyGet.app;
               app.ensureValid();
               FeatureSet2 cache = FeatureSet2.acquire(app.appContext);

               try {
                  installation = iidOnlyGet.store.read();
               } finally {
                  if (cache != null) {
                     cache.release();
                  }

               }
            }

            Result returnedInstallation;
            try {
               Result prefsInstallation;
               // Statuses 5 and 3 go to register. Any other status is fetched anew only when
               // forced or when the validator says it needs a refresh; otherwise the method
               // returns without writing.
               if (installation.status != 5 && installation.status != 3) {
                  if (!forceRefresh && !iidOnlyGet.validator.needsRefresh(installation)) {
                     return;
                  }

                  prefsInstallation = iidOnlyGet.fetchToken(installation);
               } else {
                  prefsInstallation = iidOnlyGet.register(installation);
               }

               returnedInstallation = prefsInstallation;
            } catch (IdException e) {
               iidOnlyGet.notifyError(e);
               return;
            }

            // The result is written back under the same lock and release pattern used for the
            // read.
            synchronized (IdManager.LOCK) {
               CoreApp app = iidOnlyGet.app;
               app.ensureValid();
               FeatureSet2 cache = FeatureSet2.acquire(app.appContext);

               try {
                  iidOnlyGet.store.write(returnedInstallation);
               } finally {
                  if (cache != null) {
                     cache.release();
                  }

               }
            }

            synchronized (iidOnlyGet) {
               if (iidOnlyGet.listeners.size() != 0 && !TextUtils.equals(installation.id, returnedInstallation.id)) {
                  Iterator iterator = iidOnlyGet.listeners.iterator();

                  while (iterator.hasNext()) {
                     Object value = iterator.next();
                     FragmentVisibilityUtils.checkNotInstance(value);
                     throw null;
                  }
               }
            }

            // Status 4 stores the returned id in cachedId under the manager's own lock.
            if (returnedInstallation.status == 4) {
               String token = returnedInstallation.id;
               synchronized (iidOnlyGet) {
                  iidOnlyGet.cachedId = token;
               }
            }

            // Status 5 reports an IdException, and statuses 1 and 2 report an IOException. Every
            // other status is passed on to notifyState.
            if (returnedInstallation.status == 5) {
               iidOnlyGet.notifyError(new IdException());
            } else if (returnedInstallation.status != 2 && returnedInstallation.status != 1) {
               iidOnlyGet.notifyState(returnedInstallation);
            } else {
               iidOnlyGet.notifyError(
                  new IOException(
                     "Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."
                  )
               );
            }

            return;
         }
      }
   }
}
