/*
 * Binds each OrderList to a row whose content, status text and tap target depend on the
 * SERVICE_TYPE preference, which is read again on every bind and every click. Types 4 to 7 show
 * the currency and amount from the order, a ride status, the pickup and drop addresses and the ID
 * proof image, and open HistoryActivity. Type 3 and all other types show the stored currency, a
 * service status, the provider and the delivery address, and open OrderTrackingActivity. On every
 * row the call area dials the order's admin phone.
 */
package com.quarora.ui.orderslist.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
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
import com.quarora.ui.history.HistoryActivity;
import com.quarora.ui.orderslist.OrdersActivity;
import com.quarora.ui.orderslist.model.OrderList;
import com.quarora.ui.ordertracking.OrderTrackingActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Adapter class for display order lists in RecyclerView
 */
public class OngoingAdapter extends RecyclerView.Adapter<OngoingAdapter.ViewHolder> {
    /**
     * This is the list the activity passes in, held by reference rather than copied; positions
     * index straight into it.
     */
    ArrayList<OrderList> orderListArrayList;
    /**
     * Serves as the Context for preferences, resources and starting activities.
     */
    OrdersActivity ordersActivity;
    /**
     * Shared by all rows and cleared on each bind, so a row whose date fails to parse shows none.
     */
    private String formattedDate;


    public OngoingAdapter(OrdersActivity ordersActivity, ArrayList<OrderList> orderList) {
        this.ordersActivity = ordersActivity;
        this.orderListArrayList = orderList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The row is inflated against the parent to get its layout params but is not attached,
        // because RecyclerView attaches rows itself.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.ongoingorder_items, parent, false);
        return new OngoingAdapter.ViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Recycled rows may have had the status hidden
        holder.tv_trip_status.setVisibility(View.VISIBLE);
        formattedDate = null;

        // Types 4, 5, 6 and 7 pick the ride-style row; an empty value, the default given to
        // readString, falls through to the last branch.
        if (PrefConnect.readString(ordersActivity, "SERVICE_TYPE","").equals("4") || PrefConnect.readString(ordersActivity, "SERVICE_TYPE","").equals("5")
                || PrefConnect.readString(ordersActivity, "SERVICE_TYPE","").equals("6")|| PrefConnect.readString(ordersActivity, "SERVICE_TYPE","").equals("7")) {
            try {
                // The ID proof path is appended to the image base URL. A failed load shows
                // default_profile, and the catch keeps an exception thrown while the request is
                // built from cutting the bind short.
                Picasso.get().load(Global.IMG_URL + orderListArrayList.get(position).getId_proof()).fit().error(R.drawable.default_profile).into(holder.order_image);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Here the amount is prefixed with the order's own currency, while the other branches
            // use the CURRENCY preference.
            holder.tv_status.setText(orderListArrayList.get(position).getCurrency() + " " + orderListArrayList.get(position).getBill_amount());
            Log.e("Alex ", "onBindViewHolder:Image " + Global.IMG_URL + orderListArrayList.get(position).getId_proof());

            // Ride status 1 maps to trip_accept, 2 to trip_started, 3 to trip_completed, and 4, 11
            // or 12 to trip_canelled; any other value hides the status view, and a null status
            // throws.
            if (orderListArrayList.get(position).getRide_status().equals("1")) {
                holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.trip_accept));
            } else if (orderListArrayList.get(position).getRide_status().equals("2")) {
                holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.trip_started));
            } else if (orderListArrayList.get(position).getRide_status().equals("3")) {
                holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.trip_completed));
            } else if (orderListArrayList.get(position).getRide_status().equals("4") || orderListArrayList.get(position).getRide_status().equals("12") || orderListArrayList.get(position).getRide_status().equals("11")) {
                holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.trip_canelled));
            } else {
                holder.tv_trip_status.setVisibility(View.GONE);
            }

            holder.tv_place.setText(orderListArrayList.get(position).getPickup_address());
            // The drop text colour is set in every branch, black here and greyish elsewhere,
            // because a recycled row keeps the colour from its last bind.
            holder.tv_place_drop.setTextColor(ordersActivity.getResources().getColor(R.color.black));
            holder.tv_place_drop.setText(orderListArrayList.get(position).getDest_address());

            // A payment type of 1 shows CASH and any other value shows CARD; a null value throws
            // here, while the type 3 branch shows empty text instead.
            if (orderListArrayList.get(position).getPayment_type().equals("1")) {
                holder.btn_payment_type.setText("CASH");
            } else {
                holder.btn_payment_type.setText("CARD");
            }

            // The creation date is parsed with a year-month-day pattern and reformatted as
            // weekday, month name, day, comma and year in the device's default locale. parse reads
            // from the start of the text and ignores anything after the day, so a trailing time is
            // accepted. A null or unparseable date leaves formattedDate null, and setText then
            // shows an empty time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd , yyyy");
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-dd");
                Date date = inputFormat.parse(orderListArrayList.get(position).getCreated_at());
                formattedDate = dateFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tv_time.setText(formattedDate);

        } else {


            // Type 3 rows put the provider on the place line and the delivery address on the drop
            // line.
            if (PrefConnect.readString(ordersActivity, "SERVICE_TYPE","").equals("3")) {
                holder.tv_status.setText(PrefConnect.readString(ordersActivity, "CURRENCY","") + " " + orderListArrayList.get(position).getBill_amount());

                holder.tv_place_drop.setTextColor(ordersActivity.getResources().getColor(R.color.greyish));

                // Service status 1 maps to order_placed, 2 to booking_accepted, 3 to completed, 4
                // to reject_by_restarant, 5 to started_job, 6 to worker_on_the_way, 7 to
                // job_completed and 10 to booking_cancelled; any other value hides the view.
                if (orderListArrayList.get(position).getService_status().equals("1")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.order_placed));
                } else if (orderListArrayList.get(position).getService_status().equals("2")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.booking_accepted));
                } else if (orderListArrayList.get(position).getService_status().equals("10")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.booking_cancelled));
                } else if (orderListArrayList.get(position).getService_status().equals("3")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.completed));
                } else if (orderListArrayList.get(position).getService_status().equals("4")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.reject_by_restarant));
                } else if (orderListArrayList.get(position).getService_status().equals("5")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.started_job));
                } else if (orderListArrayList.get(position).getService_status().equals("6")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.worker_on_the_way));
                } else if (orderListArrayList.get(position).getService_status().equals("7")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.job_completed));
                } else {
                    holder.tv_trip_status.setVisibility(View.GONE);
                }

                holder.tv_place_drop.setText(orderListArrayList.get(position).getDelivery_address());
                holder.tv_place.setText(orderListArrayList.get(position).getProvider_admin());

/* 1: CASH , otherwise: CARD */

                if (orderListArrayList.get(position).getPayment_type() != null) {
                    if (orderListArrayList.get(position).getPayment_type().equals("1")) {
                        holder.btn_payment_type.setText("CASH");
                    } else {
                        holder.btn_payment_type.setText("CARD");
                    }
                } else {
                    holder.btn_payment_type.setText("");
                }

                if (PrefConnect.readString(ordersActivity, "SERVICE_TYPE","").equals("3")) {

                    try {
                        // Unlike the ride branch, this load sets no error image.
                        Picasso.get().load(Global.IMG_URL + orderListArrayList.get(position).getImage()).fit().into(holder.order_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Type 3 rows are dated by their start date instead of their creation date, using
                // the same two patterns.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd , yyyy");
                // Only ParseException is caught here, so a null start date throws out of the bind
                // instead of leaving the time blank.
                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-dd");
                    Date date = inputFormat.parse(orderListArrayList.get(position).getStart_date());
                    formattedDate = dateFormat.format(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                holder.tv_time.setText(formattedDate);


            } else {

                // Covers all remaining types, including an empty preference: the stored currency,
                // the service status read as an order stage, the provider and the delivery
                // address.
                holder.tv_status.setText(PrefConnect.readString(ordersActivity, "CURRENCY","") + " " + orderListArrayList.get(position).getBill_amount());

                holder.tv_place_drop.setTextColor(ordersActivity.getResources().getColor(R.color.greyish));
                // Status 0 maps to order_created, 1 to restarnt_accepted, 2 to
                // delivery_request_accepted, 3 to food_prepared, 4 to reached_restarant, 5 to
                // food_collected, 6 to food_delivered, 7 to order_completed, 8 to
                // order_canceled_driver, 9 to order_canceled_restarant and 10 to cancel_order; any
                // other value hides the view.
                if (orderListArrayList.get(position).getService_status().equals("0")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.order_created));
                } else if (orderListArrayList.get(position).getService_status().equals("1")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.restarnt_accepted));
                } else if (orderListArrayList.get(position).getService_status().equals("2")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.delivery_request_accepted));
                } else if (orderListArrayList.get(position).getService_status().equals("3")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.food_prepared));
                } else if (orderListArrayList.get(position).getService_status().equals("10")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.cancel_order));
                } else if (orderListArrayList.get(position).getService_status().equals("4")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.reached_restarant));
                } else if (orderListArrayList.get(position).getService_status().equals("5")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.food_collected));
                } else if (orderListArrayList.get(position).getService_status().equals("6")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.food_delivered));
                } else if (orderListArrayList.get(position).getService_status().equals("7")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.order_completed));
                } else if (orderListArrayList.get(position).getService_status().equals("8")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.order_canceled_driver));
                } else if (orderListArrayList.get(position).getService_status().equals("9")) {
                    holder.tv_trip_status.setText(ordersActivity.getResources().getString(R.string.order_canceled_restarant));
                } else {
                    holder.tv_trip_status.setVisibility(View.GONE);
                }

                holder.tv_place_drop.setText(orderListArrayList.get(position).getDelivery_address());
                holder.tv_place.setText(orderListArrayList.get(position).getProvider_admin());

/* 1: CASH , otherwise: CARD */

                if (orderListArrayList.get(position).getPayment_type().equals("1")) {
                    holder.btn_payment_type.setText("CASH");
                } else {
                    holder.btn_payment_type.setText("CARD");
                }


                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd , yyyy");
                try {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-dd");
                    Date date = inputFormat.parse(orderListArrayList.get(position).getCreated_at());
                    formattedDate = dateFormat.format(date);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                holder.tv_time.setText(formattedDate);

                if (PrefConnect.readString(ordersActivity, "SERVICE_TYPE","").equals("3")) {
                    try {
                        Picasso.get().load(Global.IMG_URL + orderListArrayList.get(position).getImage()).fit().into(holder.order_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Outside type 3, the row image is the order's profile picture.
                        Picasso.get().load(Global.IMG_URL + orderListArrayList.get(position).getProfile_pic()).fit().into(holder.order_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        }
        // The preference is read when the row is tapped, not when it is bound, and the row index
        // is the one captured when the row was bound.
        holder.whole_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (PrefConnect.readString(ordersActivity, "SERVICE_TYPE","").equals("4") || PrefConnect.readString(ordersActivity, "SERVICE_TYPE","").equals("5")
                        || PrefConnect.readString(ordersActivity, "SERVICE_TYPE","").equals("6")|| PrefConnect.readString(ordersActivity, "SERVICE_TYPE","").equals("7")) {
                    // Ride types pass the order's own currency as well as the request id, matching
                    // the per-order currency these rows display.
                    Intent intent = new Intent(ordersActivity, HistoryActivity.class);
                    intent.putExtra("REQUESTID_TRACKING", orderListArrayList.get(position).getRequest_id());
                    intent.putExtra("REQ_CURRENCY", orderListArrayList.get(position).getCurrency());
                    ordersActivity.startActivity(intent);
                } else {
                    // Every other type opens OrderTrackingActivity with only the request id, under
                    // the same REQUESTID_TRACKING key.
                    Intent intent = new Intent(ordersActivity, OrderTrackingActivity.class);
                    intent.putExtra("REQUESTID_TRACKING", orderListArrayList.get(position).getRequest_id());
                    ordersActivity.startActivity(intent);
                }

            }
        });
        holder.call_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_DIAL only opens the dialer with the number filled in; it places no call,
                // so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + orderListArrayList.get(position).getAdmin_phone()));
                ordersActivity.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        // Reads the current size of the shared list, so any change to that list needs a notify
        // call before the RecyclerView shows it.
        return orderListArrayList.size();
    }


    /**
     * Looks up each row's views once, when the row is inflated, so a bind does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_child, whole_layout, call_layout;
        AppCompatTextView tv_place, tv_time, tv_place_drop, tv_status, tv_trip_status;
        CircleImageView order_image;
        AppCompatButton btn_payment_type;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_child = itemView.findViewById(R.id.layout_child);
            whole_layout = itemView.findViewById(R.id.whole_layout);
            call_layout = itemView.findViewById(R.id.call_layout);
            tv_place = itemView.findViewById(R.id.tv_place);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_place_drop = itemView.findViewById(R.id.tv_place_drop);
            tv_trip_status = itemView.findViewById(R.id.tv_trip_status);
            order_image = itemView.findViewById(R.id.order_image);
            btn_payment_type = itemView.findViewById(R.id.btn_payment_type);

        }
    }

}
