/*
 * Shows one text cell per string in the day list and tracks a single picked index. The bind step
 * draws the picked index as a blue cell with white text. The hosting screen calls
 * OnItemClickedDays and must then refresh the adapter itself, because setting the index redraws
 * nothing. Only one day can be highlighted, since a new pick overwrites the old index.
 */
package com.quarora.ui.choosetimedateslot.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quarora.R;
import com.quarora.ui.choosetimedateslot.DateTimeActivity;

import java.util.ArrayList;

/**
 * Horizontal strip of days ("EEE dd"); the day last picked is highlighted.
 */
public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.ViewHolder> {
    DateTimeActivity dateTimeActivity;
    ArrayList<String> daysList;
    /**
     * -1 means no day is picked. No adapter position equals -1, so every cell then binds as
     * unpicked.
     */
    private int selectedPosition = -1;

    public DaysAdapter(DateTimeActivity dateTimeActivity, ArrayList<String> daysList) {
        this.dateTimeActivity = dateTimeActivity;
        // The list is kept by reference, so the caller's later edits appear once the adapter is
        // refreshed.
        this.daysList = daysList;
    }

    /**
     * Marks the day at position as picked (or clears the pick); the caller refreshes the list.
     */
    public void OnItemClickedDays(int position, boolean selected) {
        // Passing selected as false clears the pick whatever position is given. Picking 2 and then
        // 4 leaves only 4 highlighted after the next refresh.
        selectedPosition = selected ? position : -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.days_items, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_days.setText(daysList.get(position));
        boolean picked = position == selectedPosition;
        // Both branches set colours, so a recycled cell that was highlighted is reset when it is
        // bound to a different day.
        holder.days_layout.setBackgroundColor(Color.parseColor(picked ? "#4C64B5" : "#FFFFFF"));
        holder.tv_days.setTextColor(Color.parseColor(picked ? "#FFFFFF" : "#212121"));
    }

    @Override
    public int getItemCount() {
        return daysList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout days_layout;
        AppCompatTextView tv_days;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            days_layout = itemView.findViewById(R.id.days_layout);
            tv_days = itemView.findViewById(R.id.tv_days);
        }
    }
}
