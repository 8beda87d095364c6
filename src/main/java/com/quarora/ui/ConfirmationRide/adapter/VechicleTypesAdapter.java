/*
 * Shows one row per VehicleLists entry in vehicle_list_item and passes a tapped entry back to
 * ConfirmationActivity.getVehiclesDetails. Each row gets its image through Picasso from the
 * server's uploads folder and shows the vehicle type as its name. The service_type code given at
 * construction decides which of the four detail text views appear and what they say. The list and
 * the code are never replaced after construction, so getItemCount and every bind read the same
 * list.
 */
package com.quarora.ui.ConfirmationRide.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.ui.ConfirmationRide.ConfirmationActivity;
import com.quarora.ui.ConfirmationRide.model.VehicleLists;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class VechicleTypesAdapter extends RecyclerView.Adapter<VechicleTypesAdapter.ViewHolder>{
    /**
     * Receives the tapped entry. The adapter holds it for as long as the adapter lives.
     */
    ConfirmationActivity confirmationActivity;
    ArrayList<VehicleLists> vehicleLists = new ArrayList<>();
    /**
     * Service code compared by equals in every bind, so it must not be null.
     */
    String service_type;

    public VechicleTypesAdapter(ConfirmationActivity confirmationActivity, ArrayList<VehicleLists> vehicleLists, String service_type) {
        this.confirmationActivity = confirmationActivity;
        this.vehicleLists = vehicleLists;
        this.service_type = service_type;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vehicle_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The click listener keeps this bind-time index and reads the list again when the row is
        // tapped.
        final int position = i;

        try {
            // The URL is the host, then "/public/uploads/", then the image name; for "car.png" it
            // ends in "/public/uploads/car.png". An exception while building the request is
            // printed, and the row still gets its text and listener below.
            Picasso.get().load(Global.HOST + "/public/uploads/" + vehicleLists.get(position).getVehicle_image())
                    .fit()
                    .into(viewHolder.img_place_holder);
        }catch (Exception e){
            e.printStackTrace();
        }
        viewHolder.tv_vehicle_name.setText(vehicleLists.get(position).getVehicle_type());
        viewHolder.whole_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the whole entry to the activity, which decides what a selection does.
                confirmationActivity.getVehiclesDetails(vehicleLists.get(position));
            }
        });

        // Code "4" shows only the seat count. "5" shows weight and one rate, "6" shows volume and
        // both load and unload rates, and "7" shows only the rate. Any other code leaves the four
        // views as the layout or an earlier bind of this holder left them.
        if (service_type.equals("4"))
        {
            viewHolder.tv_seats.setVisibility(View.VISIBLE);
            viewHolder.tv_max_weight.setVisibility(View.GONE);
            viewHolder.tv_rate_per_km.setVisibility(View.GONE);
            viewHolder.tv_unload_rate_per_km.setVisibility(View.GONE);

            // With 4 max seats the text is "4 People Seats".
            viewHolder.tv_seats.setText(vehicleLists.get(position).getMax_seats() + " People Seats");
        }
        else if (service_type.equals("5"))
        {
            viewHolder.tv_seats.setVisibility(View.GONE);
            viewHolder.tv_max_weight.setVisibility(View.VISIBLE);
            viewHolder.tv_rate_per_km.setVisibility(View.VISIBLE);
            viewHolder.tv_unload_rate_per_km.setVisibility(View.GONE);

            viewHolder.tv_max_weight.setText(vehicleLists.get(position).getMax_weight() + " Kg");
            viewHolder.tv_rate_per_km.setText("Rate Per Km  $" +vehicleLists.get(position).getRate_per_kilometer());
        }
        else if (service_type.equals("6"))
        {
            viewHolder.tv_seats.setVisibility(View.GONE);
            viewHolder.tv_max_weight.setVisibility(View.VISIBLE);
            viewHolder.tv_rate_per_km.setVisibility(View.VISIBLE);
            viewHolder.tv_unload_rate_per_km.setVisibility(View.VISIBLE);

            // For code "6" the weight view shows the volume value, still with a " Kg" suffix; a
            // volume of 500 reads "500 Kg".
            viewHolder.tv_max_weight.setText(vehicleLists.get(position).getVolume() + " Kg");
            viewHolder.tv_rate_per_km.setText("Rate Per Km Load  $" + vehicleLists.get(position).getLoad_rate_per_kilometer());
            viewHolder.tv_unload_rate_per_km.setText("Rate Per Km UnLoad  $" + vehicleLists.get(position).getUnload_rate_per_kilometer());


        }
        else if (service_type.equals("7"))
        {
            viewHolder.tv_seats.setVisibility(View.GONE);
            viewHolder.tv_max_weight.setVisibility(View.GONE);
            viewHolder.tv_rate_per_km.setVisibility(View.VISIBLE);
            viewHolder.tv_unload_rate_per_km.setVisibility(View.GONE);

            // A rate of 2 reads "Rate Per Kilometer : 2 Km".
            viewHolder.tv_rate_per_km.setText("Rate Per Kilometer : " + vehicleLists.get(position).getRate_per_kilometer() + " Km");

        }


    }

    @Override
    public int getItemCount() {
        return  vehicleLists.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so each bind only sets values on
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView img_place_holder;
        AppCompatTextView tv_vehicle_name,tv_rate_per_km,tv_max_weight,tv_unload_rate_per_km,tv_seats;
        RelativeLayout whole_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img_place_holder  = itemView.findViewById(R.id.img_place_holder);
            tv_vehicle_name  = itemView.findViewById(R.id.tv_vehicle_name);
            tv_rate_per_km  = itemView.findViewById(R.id.tv_rate_per_km);
            tv_max_weight  = itemView.findViewById(R.id.tv_max_weight);
            tv_unload_rate_per_km  = itemView.findViewById(R.id.tv_unload_rate_per_km);
            tv_seats  = itemView.findViewById(R.id.tv_seats);
            whole_layout  = itemView.findViewById(R.id.whole_layout);

        }
    }
}
