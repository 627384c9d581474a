package com.telsaren.livevideochatcall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaren.livevideochatcall.AllActivty.TalkLangActivity;

import java.util.List;

/**
 * Adapter of the language grid: one row per entry of languages (StringTriple: name, code, native
 * name) with the flag of the same index. The row at TalkLangActivity.selectedPosition is marked
 * once the user has picked one.
 */
public final class AdFormat extends RecyclerView.Adapter<LanguageViewHolder> {
    public static AdFormat instance;
    public static AdListener2 itemClickListener;

    public Context context;
    public List<StringTriple> languages;
    public int[] icons;
    public boolean hasSelection;

    public AdFormat() {
        instance = this;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        StringTriple language = languages.get(position);
        holder.name.setText(language.first);
        holder.flag.setImageResource(icons[position]);
        boolean selected = hasSelection && position == TalkLangActivity.selectedPosition;
        holder.itemView.setSelected(selected);
        holder.check.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return languages == null ? 0 : languages.size();
    }
}
