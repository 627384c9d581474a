/*
 * View holder for a participant row; the constructor only passes the view up, so every view field
 * stays null until assigned elsewhere.
 */
package com.telsaren.livevideochatcall;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public final class ParticipantViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView cameraIcon;
    public ImageView micIcon;
    public ImageButton menuButton;
    public TextView nameText;
    public TextView infoText;

    public ParticipantViewHolder(View view) {
        super(view);
    }
}
