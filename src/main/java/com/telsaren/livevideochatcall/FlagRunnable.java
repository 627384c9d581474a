/*
 * Runs one deferred action chosen by a code fixed at construction. Action 1 updates the one-to-one
 * call screen's camera icon from the flag and ends an active screen share. Any other action passes
 * the target view and the flag to ViewUtils.showKeyboard.
 */
package com.telsaren.livevideochatcall;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;


public final class FlagRunnable implements Runnable {

   public final int action;

   public final Object target;
   public final boolean flag;

   /**
    * Takes a KeyEvent.Callback because both Activity and View implement it, so either kind of
    * target fits.
    */
   public FlagRunnable(KeyEvent.Callback target, boolean flag, int action) {

      this.action = action;
      this.target = target;
      this.flag = flag;

   }

   public final void run() {
      // action picks the branch. target must be an OnetoOneActivity for 1, and a View otherwise,
      // or the cast throws ClassCastException.
      switch (this.action) {
         case 1:{
            OnetoOneActivity activity = (OnetoOneActivity) this.target;
            boolean flag = this.flag;

            // Nothing happens while the activity has no room session. The icon and screen-share
            // state are static fields of OnetoOneActivity.
            if (activity.roomSession != null) {
               if (flag) {
                  OnetoOneActivity.cameraOffIcon.setImageResource(R.drawable.ic_video_camera);
               } else {
                  OnetoOneActivity.cameraOffIcon.setImageResource(R.drawable.ic_video_camera_off);
               }
               // The screen-share flag is cleared before MeetingSession.changeCam2 is called.
               if (OnetoOneActivity.screenShareActive) {
                  OnetoOneActivity.screenShareActive = false;

                  MeetingSession.changeCam2();
               }
            }
            return;

         }
         default:{
            ViewUtils.showKeyboard((View) this.target, this.flag);
         }
      }
   }


}
