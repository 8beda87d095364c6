/*
 * Binds each string of the timing list to one text cell and keeps no selection state. The list is
 * held by reference, so the caller's edits appear only after the adapter is told to refresh. The
 * item count follows the list's current size on every layout pass.
 */
package com.quarora.ui.choosetimedateslot.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarora.R;
import com.quarora.ui.choosetimedateslot.DateTimeActivity;

import java.util.ArrayList;

/**
 * List of time slot labels for the day and time screen.
 */
public class TimingDateAdapter extends RecyclerView.Adapter<TimingDateAdapter.ViewHolder> {
    DateTimeActivity dateTimeActivity;
    ArrayList<String> timingList;

    public TimingDateAdapter(DateTimeActivity dateTimeActivity, ArrayList<String> timingList) {
        this.dateTimeActivity = dateTimeActivity;
        this.timingList = timingList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.timing_date_items, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the text is set, so every slot looks the same regardless of which holder is reused.
        holder.tv_timing.setText(timingList.get(position));
    }

    @Override
    public int getItemCount() {
        return timingList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tv_timing;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view lookup runs once per holder, so rebinding a recycled row reuses the cached
            // text view.
            tv_timing = itemView.findViewById(R.id.tv_timing);
        }
    }
}
