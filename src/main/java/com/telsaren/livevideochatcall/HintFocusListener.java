package com.telsaren.livevideochatcall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

/**
 * target is cast according to type. Type 0 needs an AllCallActivity, and any other value needs a
 * OnetoOneActivity. A mismatched pair throws ClassCastException on the
 * first focus change.
 */
public final class HintFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    public HintFocusListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                // The hint is cleared when focus arrives. Losing focus never restores it.
                if (hasFocus) {
                    TextView textView = ((AllCallActivity) obj).meetingIdInput;
                    NullChecks.checkNotNull(textView);
                    textView.setHint("");
                    return;
                } else {
                    boolean micEnabled = AllCallActivity.micEnabled;
                    return;
                }
            // case 1 was a merged Material DateSelector focus lambda; the real Material has its own.
            default:
                if (hasFocus) {
                    TextView textView2 = ((OnetoOneActivity) obj).chatInput;
                    NullChecks.checkNotNull(textView2);
                    textView2.setHint("");
                    return;
                } else {
                    boolean screenShareActive = OnetoOneActivity.screenShareActive;
                    return;
                }
        }
    }
}
