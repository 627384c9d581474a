/*
 * Click handler that opens either a participant's remove menu or a call info popup, depending on
 * the mode. The owner and anchor fields are plain Objects whose real types follow the mode: an
 * adapter and a view holder for the menu modes, and a grid fragment and an image view otherwise. A
 * mismatch therefore fails with a ClassCastException at click time.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

public final class PopupClickListener implements View.OnClickListener {
    public final int mode;
    public final Participant menuListener;
    public final Object anchor;
    public final Object owner;

    // Modes 0 and 1 open the remove-participant menu for the two item layouts; other modes open the call info popup.
    public PopupClickListener(Object owner, Object anchor, Participant participant, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.anchor = anchor;
        this.menuListener = participant;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.anchor;
        Object obj2 = this.owner;
        Participant participant = this.menuListener;
        switch (i) {
            case 0:
                ParticipantAdapter a = (ParticipantAdapter) obj2;
                PopupMenu popup = new PopupMenu(a.context, ((ParticipantViewHolder) obj).menuButton);
                Context ctx = a.context;
                // The saved locale is applied before the string lookup so the menu item shows in
                // the chosen language.
                ActivityHelper.applySavedLocale(ctx);
                String string = ctx.getString(R.string.remove_participant);
                Menu menu = popup.getMenu();
                menu.add(string);
                // The mode is passed on so the item handler can tell which layout the click came
                // from.
                popup.setOnMenuItemClickListener(new MenuItemClickHandler(a, participant, 0));
                popup.setGravity(8388613);
                popup.show();
                return;
            case 1:
                ParticipantAdapter a2 = (ParticipantAdapter) obj2;
                PopupMenu popup2 = new PopupMenu(a2.context, ((ParticipantViewHolder) obj).menuButton);
                Context ctx2 = a2.context;
                ActivityHelper.applySavedLocale(ctx2);
                String string2 = ctx2.getString(R.string.remove_participant);
                Menu menu2 = popup2.getMenu();
                menu2.add(string2);
                popup2.setOnMenuItemClickListener(new MenuItemClickHandler(a2, participant, 1));
                popup2.setGravity(8388613);
                popup2.show();
                return;
            default:
                ParticipantGridFragment fragment = (ParticipantGridFragment) obj2;
                android.content.Context context = fragment.getContext();
                PopupWindow window = null;
                // The popup is built only while the fragment is attached to a context.
                if (context != null) {
                    NullChecks.checkNotNull(view);
                    ImageView imageView = (ImageView) obj;
                    NullChecks.checkNotNull(imageView);
                    window = ProgressDialogHolder.showCallInfoPopup(view, participant, imageView, context, false);
                }
                // The window is stored on the fragment before it is shown, so the fragment keeps a
                // handle to the open popup.
                fragment.popupWindow = window;
                NullChecks.checkNotNull(window);
                // The popup opens below the anchor image, shifted 350 pixels left and 85 pixels up
                // from the default drop-down position.
                window.showAsDropDown((ImageView) obj, -350, -85);
                return;
        }
    }
}
