/*
 * Inserts pasted or dropped clip items into the Editable text of the TextView it is attached to.
 * The first non-null item replaces the selection, and each later item is appended after a newline
 * at the cursor.
 */
package com.telsaren.livevideochatcall;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

import java.util.Objects;

public final class ReceiveContentListener implements OnReceiveContentListener {
    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat contentInfoCompat) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Objects.toString(contentInfoCompat);
        }
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD; returning the content unchanged hands
        // it back for default handling.
        if (contentInfoCompat.getSource() == 2) {
            return contentInfoCompat;
        }
        ContentInfoCompat payloadData = contentInfoCompat;
        ClipData clip = payloadData.getClip();
        int flags = payloadData.getFlags();
        // The view must be a TextView holding an Editable, or these casts throw.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean z = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence coerceToText;
            // Flag bit 1 is FLAG_CONVERT_TO_PLAIN_TEXT.
            if ((flags & 1) != 0) {
                // Plain-text insertion: drop any styling spans
                coerceToText = itemAt.coerceToText(context);
                if (coerceToText instanceof Spanned) {
                    coerceToText = coerceToText.toString();
                }
            } else {
                coerceToText = itemAt.coerceToStyledText(context);
            }
            if (coerceToText != null) {
                if (!z) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Normalizes a reversed or missing selection: start 7 and end 3 replace 3..7,
                    // and an absent selection (-1) clamps to 0.
                    int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // With the cursor at the range end, it lands after the inserted text, where
                    // later items are appended.
                    Selection.setSelection(editable, max2);
                    editable.replace(max, max2, coerceToText);
                    z = true;
                } else {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), coerceToText);
                }
            }
        }
        // Returning null reports all content as consumed, even when every item coerced to null.
        return null;
    }
}
