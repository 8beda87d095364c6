/*
 * Binds language rows for a RecyclerView. Each position shows the name from list and the flag
 * drawable at the same index of icons. The highlighted row is held in one int: the caller sets it
 * with OnItemClicked, and the next bind colours that row primary and every other row black.
 */
package com.quarora.ui.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarora.R;
import com.quarora.ui.welcome.model.LangModel;

import java.util.ArrayList;

/**
 * Rows of the language sheet: flag icons[i] beside list item i. The row last clicked shows its
 * name in the primary colour.
 */
public class LangAdapter extends RecyclerView.Adapter<LangAdapter.ViewHolder> {
    private Context context;
    private ArrayList<LangModel> list;
    private int[] icons;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    public LangAdapter(Context context, ArrayList<LangModel> list, int[] icons) {
        this.context = context;
        this.list = list;
        this.icons = icons;
    }

    public LangAdapter(Fragment fragment, ArrayList<LangModel> list, int[] icons, String mode) {
        this(fragment.getActivity(), list, icons);
    }

    public void OnItemClicked(int position, boolean selected) {
        // Only stores the choice and doesn't notify the adapter, so rows repaint on the next bind.
        // For example, OnItemClicked(2, true) plus a refresh turns row 2 primary, and
        // OnItemClicked(2, false) clears it.
        selectedPosition = selected ? position : -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.lang_items, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.tvLang.setText(list.get(position).getName());
        // Indexed like list, so icons needs at least as many entries as list has rows.
        viewHolder.ivFlag.setImageResource(icons[position]);
        // The colour is set on every bind, so a recycled row never keeps an old highlight.
        viewHolder.tvLang.setTextColor(position == selectedPosition
                ? ContextCompat.getColor(context, R.color.colorPrimary)
                : ContextCompat.getColor(context, android.R.color.black));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView ivFlag;
        AppCompatTextView tvLang;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivFlag = itemView.findViewById(R.id.iv_flag);
            tvLang = itemView.findViewById(R.id.tv_lang);
        }
    }
}
