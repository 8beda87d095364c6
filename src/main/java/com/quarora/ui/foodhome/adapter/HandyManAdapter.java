/*
 * Binds handyman service entries into the same food_style_items layout used for food styles, and
 * opens RestarantActivity when one is tapped. It can be built from either FoodHomeActivity or
 * MainActivity, and both are kept as a plain Activity for resources, PrefConnect writes and
 * navigation. The dialog flag shows the dialog card when it equals "0" and the regular card
 * otherwise. A tap writes the service name and id under the same FOOD_NAME and FOOD_STYLE_ID keys
 * that food-style rows use, so the latest tap on either list decides the stored values.
 */
package com.quarora.ui.foodhome.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.ui.foodhome.FoodHomeActivity;
import com.quarora.ui.foodhome.model.ServiceList;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.restarnt.RestarantActivity;

import java.util.ArrayList;

public class HandyManAdapter extends RecyclerView.Adapter<HandyManAdapter.ViewHolder> {

    /**
     * Each service's image value is appended to this prefix to form the load URL.
     */
    private static final String IMAGE_BASE_URL = Global.IMG_URL;
    /**
     * Same key names as in FoodStyleAdapter. Here FOOD_NAME carries a service name.
     */
    private static final String FOOD_NAME = "FOOD_NAME";
    /**
     * Under this key, a service id overwrites any style or product id stored by FoodStyleAdapter.
     */
    private static final String FOOD_STYLE_ID = "FOOD_STYLE_ID";

    /**
     * Typed as Activity so that both constructors can store their caller in the same field.
     */
    Activity foodHomeActivity;
    ArrayList<ServiceList> handyManList;
    /**
     * Must be non-null, because binding calls equals on it.
     */
    private String dialog;

    public HandyManAdapter(FoodHomeActivity foodHomeActivity, ArrayList<ServiceList> handyManList, String dialog) {
        this.foodHomeActivity = foodHomeActivity;
        this.handyManList = handyManList;
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_style_items, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Unlike FoodStyleAdapter, these holders stay recyclable. Both card visibilities, the
        // text, the image and the listener are therefore reassigned on every bind, replacing
        // whatever a previous row left.
        if (dialog.equals("0")) {
            holder.items_card_view_dialog.setVisibility(View.VISIBLE);
            holder.items_card_view.setVisibility(View.GONE);
            holder.tv_name_dialog.setText(handyManList.get(position).getService_name());
            // Picasso shows the placeholder until the image loads. A setup failure is only
            // printed, and the row keeps its name text.
            try {
                Picasso.get().load(IMAGE_BASE_URL + handyManList.get(position).getImage())
                        .placeholder(foodHomeActivity.getResources().getDrawable(R.drawable.place_holder)).fit()
                        .into(holder.img_food_dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener uses the position captured at bind time. A tap stores the service name
            // and id, passes the name as the FOOD_NAME extra, and starts RestarantActivity.
            holder.items_card_view_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(foodHomeActivity, RestarantActivity.class);

                    PrefConnect.writeString(foodHomeActivity, FOOD_NAME, handyManList.get(position).getService_name());
                    PrefConnect.writeString(foodHomeActivity, FOOD_STYLE_ID, handyManList.get(position).getService_id());
                    intent.putExtra(FOOD_NAME, handyManList.get(position).getService_name());
                    foodHomeActivity.startActivity(intent);
                }
            });
        } else {
            holder.items_card_view_dialog.setVisibility(View.GONE);
            holder.items_card_view.setVisibility(View.VISIBLE);
            holder.tv_food_name.setText(handyManList.get(position).getService_name());
            try {
                Picasso.get().load(IMAGE_BASE_URL + handyManList.get(position).getImage())
                        .placeholder(foodHomeActivity.getResources().getDrawable(R.drawable.place_holder)).fit()
                        .into(holder.img_food);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Logs the full image URL of every regular row at error level.
            Log.e("Debug ", "onBindViewHolder:Handy " + IMAGE_BASE_URL + handyManList.get(position).getImage());
            // Gives the same tap behaviour as the dialog card.
            holder.items_card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(foodHomeActivity, RestarantActivity.class);
                    PrefConnect.writeString(foodHomeActivity, FOOD_NAME, handyManList.get(position).getService_name());
                    PrefConnect.writeString(foodHomeActivity, FOOD_STYLE_ID, handyManList.get(position).getService_id());
                    intent.putExtra(FOOD_NAME, handyManList.get(position).getService_name());
                    foodHomeActivity.startActivity(intent);
                }
            });
        }


    }

    /**
     * Entry point for MainActivity, which stores its arguments exactly as the FoodHomeActivity
     * constructor does.
     */
    public HandyManAdapter(MainActivity mainActivity, ArrayList<ServiceList> handyManList, String dialog) {
        this.foodHomeActivity = mainActivity;
        this.handyManList = handyManList;
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {

        // The list passed to the constructor must be non-null. An empty list yields zero rows.
        return handyManList.size();
    }

    /**
     * Performs the same view lookups as FoodStyleAdapter's holder, since both adapters inflate
     * food_style_items.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView img_food, img_food_dialog;
        AppCompatTextView tv_name_dialog, tv_food_name;
        CardView items_card_view, items_card_view_dialog;
        LinearLayout bottom_layout_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_food = itemView.findViewById(R.id.img_food);
            img_food_dialog = itemView.findViewById(R.id.img_food_dialog);
            tv_name_dialog = itemView.findViewById(R.id.tv_name_dialog);
            tv_food_name = itemView.findViewById(R.id.tv_food_name);
            items_card_view = itemView.findViewById(R.id.items_card_view);
            items_card_view_dialog = itemView.findViewById(R.id.items_card_view_dialog);
            bottom_layout_text = itemView.findViewById(R.id.bottom_layout_text);
        }
    }
}
