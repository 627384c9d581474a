/*
 * Popup menu listener for one participant: when the chosen item's text matches the localized
 * remove-participant string, it calls removePeer on that participant and reports the click as
 * handled.
 */
package com.telsaren.livevideochatcall;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final int menuAction;
    public final ParticipantAdapter owner;
    public final Participant listener;

    public MenuItemClickHandler(ParticipantAdapter owner, Participant listener, int menuAction) {
        this.menuAction = menuAction;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Both cases run identical steps, so menuAction does not change what a click does.
        switch (menuAction) {
            case 0:
                NullChecks.checkNotNull(item, "item");
                String menuItem = item.toString();
                ParticipantAdapter slider = (ParticipantAdapter) owner;
                // Matching compares item.toString() with the resource string from the adapter's
                // context; any other item returns false, so the click is not treated as handled.
                if (NullChecks.areEqual(menuItem, slider.context.getString(R.string.remove_participant))) {
                    listener.removePeer();
                    return true;
                }
                return false;

            default:
                NullChecks.checkNotNull(item, "item");
                String menuItem1 = item.toString();
                ParticipantAdapter slider1 = (ParticipantAdapter) owner;
                if (NullChecks.areEqual(menuItem1, slider1.context.getString(R.string.remove_participant))) {
                    listener.removePeer();
                    return true;
                }
                return false;
        }
    }
}
