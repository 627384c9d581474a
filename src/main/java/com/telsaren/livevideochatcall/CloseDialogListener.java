package com.telsaren.livevideochatcall;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Click listener; kind 2 is the purchase screen's terms text, which opens the policy page (the
 * same page as the screen's privacy links).
 */
public final class CloseDialogListener implements View.OnClickListener {
    public final int kind;

    public CloseDialogListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/home"));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(context, "No browser found to open the link.", Toast.LENGTH_LONG).show();
        }
    }
}
