/*
 * Lists the given services in a bottom sheet and turns a pick into navigation. The pick is saved
 * to prefs, RestarantActivity is started from the main activity with FOOD_NAME as an extra, and
 * the callback is asked to close the sheet. All three inputs arrive through the constructor, so
 * they must be set before the view is created.
 */
package com.quarora.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarora.R;
import com.quarora.data.PrefConnect;
import com.quarora.ui.foodhome.model.ServiceList;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.restarnt.RestarantActivity;

import java.util.ArrayList;

/**
 * Bottom sheet of handyman services opened from the home screen. Picking one stores it as
 * FOOD_NAME / FOOD_STYLE_ID (as HandyManAdapter does) and opens its sub-services.
 */
public class ServicesBottomFragment extends BottomSheetDialogFragment {
    ServicesFragmentCallBack servicesFragmentCallBack;
    MainActivity mainActivity;
    ArrayList<ServiceList> serviceList;

    public ServicesBottomFragment(ServicesFragmentCallBack servicesFragmentCallBack, MainActivity mainActivity, ArrayList<ServiceList> serviceList) {
        this.servicesFragmentCallBack = servicesFragmentCallBack;
        this.mainActivity = mainActivity;
        this.serviceList = serviceList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.services_bottom_layout, container, false);
        RecyclerView rvServices = view.findViewById(R.id.rv_services);
        // Uses the passed-in main activity as the context.
        rvServices.setLayoutManager(new LinearLayoutManager(mainActivity));
        rvServices.setAdapter(new ServicesAdapter(this, serviceList));
        return view;
    }

    /**
     * Called by ServicesAdapter when a row is tapped.
     */
    void onServicePicked(ServiceList service) {
        // The prefs are written before the activity starts, so they are in place when it is
        // created.
        PrefConnect.writeString(mainActivity, "FOOD_NAME", service.getService_name());
        PrefConnect.writeString(mainActivity, "FOOD_STYLE_ID", service.getService_id());
        Intent intent = new Intent(mainActivity, RestarantActivity.class);
        intent.putExtra("FOOD_NAME", service.getService_name());
        mainActivity.startActivity(intent);
        // Closing is left to the callback; the sheet doesn't dismiss itself.
        servicesFragmentCallBack.onServicesFragmentDismiss();
    }
}
