package com.telsaren.livevideochatcall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the audio-route dialog of both call screens: the device label, with a tick on the
 * selected device. layout is R.layout.item_audio_list (group) or
 * R.layout.audio_device_list_layout_meet (one-to-one).
 */
public final class AudioListAdapter extends ArrayAdapter<TaggedFlag> {
    public final int layout;

    public AudioListAdapter(Context context, int layout, List<TaggedFlag> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        TaggedFlag item = getItem(position);
        ((TextView) view.findViewById(R.id.audio_device_name_meet)).setText(item.label);
        ((ImageView) view.findViewById(R.id.audio_device_check_meet)).setVisibility(item.enabled ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
