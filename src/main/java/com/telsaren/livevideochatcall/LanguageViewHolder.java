package com.telsaren.livevideochatcall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One row of the language grid (R.layout.item_language): flag, name and the selected mark. */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView flag;
    public final TextView name;
    public final ImageView check;

    public LanguageViewHolder(View itemView) {
        super(itemView);
        this.flag = itemView.findViewById(R.id.lang_flag);
        this.name = itemView.findViewById(R.id.lang_name);
        this.check = itemView.findViewById(R.id.lang_check);
        // A tap selects this row (MultiTaskRunnable kind 20).
        itemView.setOnClickListener(v -> new MultiTaskRunnable(this, 20).run());
    }
}
