/*
 * Binds each ServiceProviderDetails in the list to a row showing photo, rating, name, experience
 * and hourly rate, and opens the provider details screen when a row is tapped. The host activity
 * serves both as the Context for reading the stored currency preference and as the starter of the
 * details activity. The list is held by reference, so getItemCount and each bind see its contents
 * as they are at that moment.
 */
package com.quarora.ui.handymanmaplocation.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.quarora.ui.BaseRetrofit;
import com.quarora.ui.handymanmaplocation.HandyManMapLocationActivity;
import com.quarora.ui.handymanproviderdetails.HandyManProviderDetailsActivity;
import com.quarora.ui.restarnt.model.ServiceProviderDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HandyManProvidersAdapter extends RecyclerView.Adapter<HandyManProvidersAdapter.ViewHolder>{
    HandyManMapLocationActivity handyManMapLocationActivity;
    ArrayList<ServiceProviderDetails> serviceProviderDetails;
    public HandyManProvidersAdapter(HandyManMapLocationActivity handyManMapLocationActivity, ArrayList<ServiceProviderDetails> serviceProviderDetails) {
        this.handyManMapLocationActivity = handyManMapLocationActivity;
        this.serviceProviderDetails = serviceProviderDetails;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params are still applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.handyman_provider_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The "0.00" pattern turns a rating of "4.5" into "4.50"; the rating must be a numeric
        // string, since parseDouble below runs outside the try.
        DecimalFormat precision = new DecimalFormat("0.00");
        // Picasso failures are caught and printed so the row's text fields are still bound; fit()
        // scales the image to the ImageView's bounds.
        try {
            Picasso.get().load(Global.IMG_URL+serviceProviderDetails.get(i).getProfile_image()).fit().into(viewHolder.img_provider);
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e("Nive ", "onBindViewHolder:profilepic "+BaseRetrofit.IMG_BASEURL+serviceProviderDetails.get(i).getProfile_image());
        String rating = precision.format(Double.parseDouble(serviceProviderDetails.get(i).getRating()));
        viewHolder.tv_rating.setText(rating);
        viewHolder.tv_provider_name.setText(serviceProviderDetails.get(i).getFname()+" "+serviceProviderDetails.get(i).getLname());
        viewHolder.tv_distance.setText("Experience  : "+serviceProviderDetails.get(i).getExperiance()+" Year(s)");
        // The currency prefix is the stored "CURRENCY" preference, or empty when unset, so
        // currency C with rate 20 shows "C 20 / hr".
        viewHolder.tv_amt_hr.setText(PrefConnect.readString(handyManMapLocationActivity, "CURRENCY","")+" "+serviceProviderDetails.get(i).getRate_per_hour()+ " / hr");


        // A new listener is set on every bind, so a recycled row opens the provider at its current
        // position; the whole object goes under "PROVIDER_DETAILS", which the details activity
        // reads back with getSerializableExtra.
        viewHolder.provider_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(handyManMapLocationActivity, HandyManProviderDetailsActivity.class);
                intent.putExtra("PROVIDER_DETAILS", serviceProviderDetails.get(i));
                handyManMapLocationActivity.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceProviderDetails.size();
    }
    /**
     * Looks up the row's views once per inflated row, so later binds reuse them instead of
     * searching the layout again; tv_distance carries the experience text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tv_provider_name;
        AppCompatTextView tv_rating;
        AppCompatTextView tv_distance;

        AppCompatTextView tv_amt_hr;
        CircleImageView img_provider;
        LinearLayout provider_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img_provider = itemView.findViewById(R.id.img_provider);
            tv_provider_name = itemView.findViewById(R.id.tv_provider_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_amt_hr = itemView.findViewById(R.id.tv_amt_hr);
            tv_rating = itemView.findViewById(R.id.tv_rating);
            provider_layout = itemView.findViewById(R.id.provider_layout);
        }
    }
}
