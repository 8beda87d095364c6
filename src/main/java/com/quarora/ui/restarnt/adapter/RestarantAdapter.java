/*
 * Feeds a RecyclerView on RestarantActivity with one of three kinds of rows, chosen by which
 * constructor built the adapter and by service_type. With service_type "3", each row shows a
 * sub-service image and name. Otherwise each row shows a provider's picture, name, rating,
 * distance and travel duration. These come from restarantDetailsLists when service_type is set, or
 * from providerList when it is null. getItemCount and onBindViewHolder pick the list by the same
 * test, so the list for the chosen mode must be the one the constructor filled. A tap stores the
 * row's details through PrefConnect and then opens either a provider details screen or a date and
 * time screen.
 */
package com.quarora.ui.restarnt.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.ui.choosetimedateslot.DateTimeActivity;
import com.quarora.ui.restarantdetails.RestarantDetailsActivity;
import com.quarora.ui.restarnt.RestarantActivity;
import com.quarora.ui.restarnt.model.ProviderListDetails;
import com.quarora.ui.restarnt.model.RestarantDetailsList;
import com.quarora.ui.restarnt.model.SubServiceList;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * One item layout holds both a restaurant half and a sub-service half, and each bind shows one and
 * hides the other.
 */
public class RestarantAdapter extends RecyclerView.Adapter<RestarantAdapter.ViewHolder> {

    /**
     * Serves as the Context for resources, preferences and starting activities, and as the source
     * activity of the scene transition.
     */
    RestarantActivity restarantActivity;
    ArrayList<ProviderListDetails> providerList;
    ArrayList<RestarantDetailsList> restarantDetailsLists;
    private ArrayList<SubServiceList> service_list;

    String timing;
    String foodName;
    /**
     * Mode switch: null selects providerList, "3" selects service_list, and any other value
     * selects restarantDetailsLists.
     */
    String service_type;

    /**
     * Restaurant-details mode. providerList and service_list stay null, so service_type must be
     * non-null and not "3" for rows to bind from the list given here.
     */
    public RestarantAdapter(RestarantActivity restarantActivity, ArrayList<RestarantDetailsList> restarantDetailsLists, String foodName, String service_type) {
        this.restarantActivity = restarantActivity;
        this.restarantDetailsLists = restarantDetailsLists;
        this.foodName = foodName;
        this.service_type = service_type;
    }

    /**
     * Provider mode. service_type stays null, so every row binds from providerList and taps write
     * the _GROCERY preference keys.
     */
    public RestarantAdapter(RestarantActivity restarantActivity, ArrayList<ProviderListDetails> providerList, String foodName) {
        this.restarantActivity = restarantActivity;
        this.providerList = providerList;
        this.foodName = foodName;
    }

    /**
     * Sub-service mode, which binds only when service_type is "3", since service_list is the only
     * list filled here.
     */
    public RestarantAdapter(RestarantActivity restarantActivity, ArrayList<SubServiceList> service_list, String foodName, String service_type, String s) {
        this.restarantActivity = restarantActivity;
        this.service_list = service_list;
        this.foodName = foodName;
        this.service_type = service_type;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself. viewGroup is still
        // passed so the XML layout params apply. Every row uses this one layout, whatever the
        // mode.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.restarant_items_rv, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        if (service_type != null) {

            if (service_type.equals("3")) {

                // Both visibilities are set on every bind because a recycled holder may last have
                // shown the other half.
                viewHolder.restarant_layout.setVisibility(View.GONE);
                viewHolder.handy_layout.setVisibility(View.VISIBLE);

                try {
                    // The item's image path is appended to Global.IMG_URL. The placeholder shows
                    // until loading ends, and fit() scales the image to the measured size of
                    // img_handy. An exception thrown while building the request is only printed,
                    // and the row is left without a loaded image.
                    Picasso.get().load(Global.IMG_URL + service_list.get(i).getImage())
                            .placeholder(restarantActivity.getResources().getDrawable(R.drawable.place_holder))
                            .fit()
                            .into(viewHolder.img_handy);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                viewHolder.tv_subservice_name.setText(service_list.get(i).getCategory_name());

            } else {

                // An is_open of "0" marks the provider closed. Its row is dimmed to 40% alpha on a
                // grey background, and tapping it does not open the details screen. An open
                // provider's row is reset, as the holder may have shown a closed one.
                if (restarantDetailsLists.get(i).getIs_open().equals("0")) {
                    viewHolder.restarant_layout.setAlpha(0.4f);
                    viewHolder.restarant_layout.setBackgroundColor(restarantActivity.getResources().getColor(R.color.pale_grey_dark));
                } else {
                    viewHolder.restarant_layout.setAlpha(1f);
                    viewHolder.restarant_layout.setBackgroundColor(restarantActivity.getResources().getColor(R.color.white));
                }

                viewHolder.restarant_layout.setVisibility(View.VISIBLE);
                viewHolder.handy_layout.setVisibility(View.GONE);

                // Wraps the duration in parentheses and grey HTML, so a distance "2 km" with
                // duration "10 min" renders as "2 km (10 min)" with the bracketed part grey.
                String dur_color = "<font color='#a6a6a6'>" + "(" + restarantDetailsLists.get(i).getDuration() + ")" + "</font>";

                // The rating must be a numeric string, as parseDouble throws NumberFormatException
                // otherwise and nothing here catches it. DecimalFormat("0.00") always gives two
                // decimals, e.g. "4.5" shows as "4.50" and "4" as "4.00".
                String ratingstar = new DecimalFormat("0.00").format(Double.parseDouble(restarantDetailsLists.get(i).getRating()));

                viewHolder.tv_rating.setText(ratingstar);

                viewHolder.tv_duration.setText(Html.fromHtml(restarantDetailsLists.get(i).getDistance() + " " + dur_color));

                try {
                    Picasso.get().load(Global.IMG_URL + restarantDetailsLists.get(i).getProfile_pic())
                            .placeholder(restarantActivity.getResources().getDrawable(R.drawable.place_holder))
                            .fit()
                            .into(viewHolder.img_food);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                viewHolder.tv_restarant_name.setText(restarantDetailsLists.get(i).getName());
                // Every restaurant row shows the same food name passed to the constructor.
                viewHolder.tv_dish_name.setText(foodName);
            }

        } else {

            // Applies the same open/closed styling as the restaurant-details branch, read from
            // providerList instead.
            if (providerList.get(i).getIs_open().equals("0")) {
                viewHolder.restarant_layout.setAlpha(0.4f);
                viewHolder.restarant_layout.setBackgroundColor(restarantActivity.getResources().getColor(R.color.pale_grey_dark));
            } else {
                viewHolder.restarant_layout.setAlpha(1f);
                viewHolder.restarant_layout.setBackgroundColor(restarantActivity.getResources().getColor(R.color.white));
            }

            viewHolder.restarant_layout.setVisibility(View.VISIBLE);
            viewHolder.handy_layout.setVisibility(View.GONE);

            String dur_color = "<font color='#a6a6a6'>" + "(" + providerList.get(i).getDuration() + ")" + "</font>";

            String ratingstar = new DecimalFormat("0.00").format(Double.parseDouble(providerList.get(i).getRating()));

            viewHolder.tv_rating.setText(ratingstar);

            viewHolder.tv_duration.setText(Html.fromHtml(providerList.get(i).getDistance() + " " + dur_color));
            try {
                Picasso.get().load(Global.IMG_URL + providerList.get(i).getProfile_pic())
                        .placeholder(restarantActivity.getResources().getDrawable(R.drawable.place_holder))
                        .fit()
                        .into(viewHolder.img_food);
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewHolder.tv_restarant_name.setText(providerList.get(i).getName());
            viewHolder.tv_dish_name.setText(foodName);
        }

        // The listener captures the bind-time position i. A fresh listener is set on each bind, so
        // i always matches the row last bound into this holder.
        viewHolder.restarant_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Details are saved before the open check below, so tapping a closed row still
                // overwrites the stored values. Restaurant mode and provider mode write separate
                // keys, the latter suffixed _GROCERY, except RESTARANT_ID, which both share.
                if (service_type != null) {

                    PrefConnect.writeString(restarantActivity, "RESTARANT_NAME", restarantDetailsLists.get(i).getName());
                    PrefConnect.writeString(restarantActivity, "RESTARANT_PIC", restarantDetailsLists.get(i).getProfile_pic());
                    PrefConnect.writeString(restarantActivity, "RESTARANT_ID", restarantDetailsLists.get(i).getId());//prov id
                    PrefConnect.writeString(restarantActivity, "RESTARANT_ADDRESS", restarantDetailsLists.get(i).getAddress());
                    PrefConnect.writeString(restarantActivity, "RESTARANT_MOBILE", restarantDetailsLists.get(i).getPhone());

                } else {

                    PrefConnect.writeString(restarantActivity, "RESTARANT_NAME_GROCERY", providerList.get(i).getName());
                    PrefConnect.writeString(restarantActivity, "RESTARANT_PIC_GROCERY", providerList.get(i).getProfile_pic());
                    PrefConnect.writeString(restarantActivity, "RESTARANT_ID", providerList.get(i).getId());//prov id
                    PrefConnect.writeString(restarantActivity, "RESTARANT_ADDRESS_GROCERY", providerList.get(i).getAddress());
                    PrefConnect.writeString(restarantActivity, "RESTARANT_MOBILE_GROCERY", providerList.get(i).getPhone());
                }

                if (service_type != null) {

                    if (!restarantDetailsLists.get(i).getIs_open().equals("0")) {
                        // Only open rows navigate. OPENING_CLOSING_TIME carries the closing time,
                        // OPENING_CLOSING_TIME_TWO carries the distance, and LAT and LANG carry
                        // the coordinates.
                        Intent intent = new Intent(restarantActivity, RestarantDetailsActivity.class);
                        intent.putExtra("OPENING_CLOSING_TIME", restarantDetailsLists.get(i).getClosing_time());
                        intent.putExtra("OPENING_CLOSING_TIME_TWO", restarantDetailsLists.get(i).getDistance());
                        intent.putExtra("LAT", restarantDetailsLists.get(i).getLat());
                        intent.putExtra("LANG", restarantDetailsLists.get(i).getLng());

                        // Passes the card as a shared element under the transition name "profile"
                        // so it animates into the details screen.
                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(restarantActivity, viewHolder.property_list_item, "profile");
                        restarantActivity.startActivity(intent, compat.toBundle());
                    }
                } else {
                    if (!providerList.get(i).getIs_open().equals("0")) {
                        Intent intent = new Intent(restarantActivity, RestarantDetailsActivity.class);
                        intent.putExtra("OPENING_CLOSING_TIME", providerList.get(i).getClosing_time());
                        intent.putExtra("OPENING_CLOSING_TIME_TWO", providerList.get(i).getDistance());
                        intent.putExtra("LAT", providerList.get(i).getLat());
                        intent.putExtra("LANG", providerList.get(i).getLng());

                        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(restarantActivity, viewHolder.property_list_item, "profile");
                        restarantActivity.startActivity(intent, compat.toBundle());
                    }
                }
            }
        });

        // Only reachable in sub-service mode, since handy_layout is hidden in the other modes.
        viewHolder.handy_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The intent below carries no extras, so the chosen category id is left in
                // preferences under CATEGORY_ID.
                PrefConnect.writeString(restarantActivity, "CATEGORY_ID", service_list.get(i).getCategory_id());

                Intent intent = new Intent(restarantActivity, DateTimeActivity.class);
                restarantActivity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {

        // Uses the same mode test as onBindViewHolder. For example, an adapter from the second
        // constructor has a null service_type, so the count is providerList.size().
        if (service_type != null) {
            if (service_type.equals("3")) {
                return service_list.size();
            } else {
                return restarantDetailsLists.size();
            }
        } else {
            return providerList.size();
        }
    }

    /**
     * Looks up the views of restarant_items_rv once per holder, so later binds reuse them instead
     * of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView img_food;
        AppCompatImageView img_handy;
        AppCompatTextView tv_restarant_name;
        AppCompatTextView tv_rating;
        AppCompatTextView tv_duration;
        AppCompatTextView tv_dish_name;
        AppCompatTextView tv_subservice_name;
        AppCompatTextView tv_doller;
        CardView property_list_item;
        LinearLayout restarant_layout;
        LinearLayout handy_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img_food = itemView.findViewById(R.id.img_food);
            // property_list_item is the card used as the shared element when the details screen
            // opens.
            property_list_item = itemView.findViewById(R.id.property_list_item);

            img_handy = itemView.findViewById(R.id.img_handy);

            tv_dish_name = itemView.findViewById(R.id.tv_dish_name);
            tv_subservice_name = itemView.findViewById(R.id.tv_subservice_name);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            tv_restarant_name = itemView.findViewById(R.id.tv_restarant_name);
            tv_doller = itemView.findViewById(R.id.tv_doller);
            restarant_layout = itemView.findViewById(R.id.restarant_layout);
            handy_layout = itemView.findViewById(R.id.handy_layout);
            tv_rating = itemView.findViewById(R.id.tv_rating);
        }
    }
}
