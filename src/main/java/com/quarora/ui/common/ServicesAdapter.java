/*
 * Shows each service's name and an image that Picasso loads from Global.IMG_URL plus the service's
 * image path. A tapped row's service is handed to the owning ServicesBottomFragment, which saves
 * it and opens the next screen.
 */
package com.quarora.ui.common;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.ui.foodhome.model.ServiceList;

import java.util.ArrayList;

/**
 * Rows of the services sheet: image and name of each service; a tap picks it.
 */
public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ViewHolder> {
    ServicesBottomFragment servicesBottomFragment;
    ArrayList<ServiceList> serviceList;

    public ServicesAdapter(ServicesBottomFragment servicesBottomFragment, ArrayList<ServiceList> serviceList) {
        this.servicesBottomFragment = servicesBottomFragment;
        this.serviceList = serviceList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.services_items, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_service_name.setText(serviceList.get(position).getService_name());
        try {
            // The full URL is the base plus the relative path; the placeholder shows while the
            // image loads, and fit scales the image to the view.
            Picasso.get().load(Global.IMG_URL + serviceList.get(position).getImage())
                    .placeholder(R.drawable.place_holder).fit().into(holder.img_service);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each bind sets a new listener capturing this position, replacing the one from the row's
        // earlier use.
        holder.service_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick goes straight to the fragment rather than through an interface, so this
                // adapter works only with ServicesBottomFragment.
                servicesBottomFragment.onServicePicked(serviceList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout service_layout;
        AppCompatImageView img_service;
        AppCompatTextView tv_service_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            service_layout = itemView.findViewById(R.id.service_layout);
            img_service = itemView.findViewById(R.id.img_service);
            tv_service_name = itemView.findViewById(R.id.tv_service_name);
        }
    }
}
