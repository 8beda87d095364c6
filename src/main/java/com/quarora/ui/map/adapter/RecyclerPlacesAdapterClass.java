/*
 * Shows a list of place predictions in a RecyclerView, inflating one item_search row per entry.
 * Each row's header gets the prediction's structured main text and its address line gets the full
 * description. The adapter keeps a reference to the caller's list, not a copy, so the caller must
 * notify the adapter after changing it.
 */
package com.quarora.ui.map.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quarora.R;
import com.quarora.ui.map.model.Predictions;

import java.util.ArrayList;

public class RecyclerPlacesAdapterClass extends
        RecyclerView.Adapter<RecyclerPlacesAdapterClass.ViewHolder> {

    Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list, so a null argument makes
     * getItemCount throw.
     */
    private ArrayList<Predictions> mLocationList = new ArrayList<>();
    private LayoutInflater inflater;

    public RecyclerPlacesAdapterClass(Context context, ArrayList<Predictions> LocationList) {

        this.mContext = context;
        this.mLocationList = LocationList;
        // The inflater is built once from the context and reused for every row created.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve.
        View view = inflater.inflate(R.layout.item_search, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_address.setText(mLocationList.get(position).getDescription());
        // Each prediction needs a non-null structured formatting, or this line throws while the
        // row is bound.
        holder.tv_header.setText(mLocationList.get(position).getStructured_formatting().getMain_text());
    }

    @Override
    public int getItemCount() {
        return mLocationList.size();
    }

    /**
     * Looks up the row's child views once, when the row is created, so binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tv_header, tv_address, tv_km;
        AppCompatImageView img_type;
        LinearLayout whole_layout;

        public ViewHolder(View view) {
            super(view);

            tv_header = view.findViewById(R.id.tv_header);
            tv_address = view.findViewById(R.id.tv_address);
            tv_km = view.findViewById(R.id.tv_km);
            img_type = view.findViewById(R.id.img_type);

            whole_layout = view.findViewById(R.id.whole_layout);
        }
    }
}
