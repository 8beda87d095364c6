/*
 * Fills each row of a RecyclerView from a list of OrderedItems, in one of two layouts chosen by
 * the type string given to the constructor. onCreateViewHolder inflates order_tracking_items, and
 * the ViewHolder looks up its views once. onBindViewHolder then fills either the technician block
 * (rating, name, experience, picture) or the food block (name, quantity) for that row. While
 * binding technician rows it also records the provider's name and image name through
 * PrefConnect.writeString.
 */
package com.quarora.ui.ordertracking.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.ui.ordertracking.OrderTrackingActivity;
import com.quarora.ui.ordertracking.model.OrderedItems;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderTrackingItemsAdapter extends RecyclerView.Adapter<OrderTrackingItemsAdapter.ViewHolder> {
    OrderTrackingActivity orderTrackingActivity;
    /**
     * Held as given, not copied; its size is the row count, and changes to it show only after the
     * adapter is notified.
     */
    ArrayList<OrderedItems> orderedItemsArrayList;
    /**
     * Compared with "3" on every bind, so it must not be null.
     */
    String type;

    public OrderTrackingItemsAdapter(OrderTrackingActivity orderTrackingActivity, ArrayList<OrderedItems> orderedItemsArrayList, String type) {
        this.orderTrackingActivity = orderTrackingActivity;
        this.orderedItemsArrayList = orderedItemsArrayList;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_tracking_items, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Type "3" shows the technician block and any other value shows the food block; both
        // branches set the visibility of both blocks, because a recycled holder may still show the
        // layout of an earlier row.
        if (type.equals("3")) {
            // The rating string is parsed and printed with exactly two decimals, e.g. "4" becomes
            // "4.00" and "3.456" becomes "3.46".
            DecimalFormat df = new DecimalFormat("0.00");
            double rating = Double.parseDouble(orderedItemsArrayList.get(position).getRating());
            String userRating = df.format(rating);
            holder.tv_rating.setText(userRating);

            holder.technician_layout.setVisibility(View.VISIBLE);
            holder.food_layout.setVisibility(View.GONE);
            holder.tv_provider_name.setText(orderedItemsArrayList.get(position).getAdmin_name());

            // Reads e.g. "Experience : 5 Year(s)" when getExperiance returns 5.
            holder.tv_distance.setText("Experience : " + orderedItemsArrayList.get(position).getExperiance()+ " Year(s)");

            // Written on every bind of a type "3" row, so the stored name and image are those of
            // the row bound last, which depends on scrolling.
            PrefConnect.writeString(orderTrackingActivity, "PROVIDER_NAME", orderedItemsArrayList.get(position).getAdmin_name());

            try {
                // The image URL is Global.HOST + "/public/uploads/" + the profile image name; an
                // exception while building the request is printed and binding carries on.
                Picasso.get().load(Global.HOST + "/public/uploads/" + orderedItemsArrayList.get(position).getProfile_image()).fit().into(holder.img_provider);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrefConnect.writeString(orderTrackingActivity, "PROVIDER_IMG", orderedItemsArrayList.get(position).getProfile_image());
        } else {
            holder.technician_layout.setVisibility(View.GONE);
            holder.food_layout.setVisibility(View.VISIBLE);
            holder.tv_order_name.setText(orderedItemsArrayList.get(position).getItem_name());
            holder.tv_order_quantity.setText(orderedItemsArrayList.get(position).getQuantity());
        }

    }

    @Override
    public int getItemCount() {
        return orderedItemsArrayList.size();
    }

    /**
     * Holds the views of both blocks, so either one can be filled on bind without further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tv_order_name, tv_provider_name, tv_distance, tv_rating, tv_order_quantity;
        CircleImageView img_provider;
        LinearLayout food_layout, technician_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_order_name = itemView.findViewById(R.id.tv_order_name);
            img_provider = itemView.findViewById(R.id.img_provider);
            tv_provider_name = itemView.findViewById(R.id.tv_provider_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_rating = itemView.findViewById(R.id.tv_rating);
            food_layout = itemView.findViewById(R.id.food_layout);
            technician_layout = itemView.findViewById(R.id.technician_layout);
            tv_order_quantity = itemView.findViewById(R.id.tv_order_quantity);
        }
    }
}
