/*
 * Shows a set of service tiles, and a tap stores that tile's code string in preferences under
 * SERVICE_TYPE, then opens OrdersActivity with a slide transition. onCreateView binds the views
 * with ButterKnife, injects the presenter from a new Dagger component and attaches it.
 * onDestroyView unbinds the views and detaches the presenter. Between onStart and onStop the
 * fragment is the app's connectivity listener and shows a snackbar whenever the network state
 * changes.
 */
package com.quarora.ui.ongoingorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarora.R;
import com.quarora.app.App;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.ConnectivityReceiver;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.ongoingorder.presenter.OnGoingPresenter;
import com.quarora.ui.ongoingorder.presenter.OnGoingView;
import com.quarora.ui.orderslist.OrdersActivity;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 */

public class OnGoingFragment extends Fragment implements OnGoingView, ConnectivityReceiver.ConnectivityReceiverListener {


    /**
     * These view fields are filled when onCreateView binds the layout and set back to null by
     * unbind in onDestroyView, so they are only valid between those two calls.
     */
    @BindView(R.id.final_cart_details_layout)
    CardView finalCartDetailsLayout;
    @BindView(R.id.taxi_layout)
    LinearLayout taxiLayout;
    @BindView(R.id.moto_layout)
    LinearLayout motoLayout;
    @BindView(R.id.courier_layout)
    LinearLayout courierLayout;
    @BindView(R.id.carga_layout)
    LinearLayout cargaLayout;
    @BindView(R.id.food_layout)
    LinearLayout foodLayout;
    @BindView(R.id.mart_layout)
    LinearLayout martLayout;
    @BindView(R.id.handy_layout)
    LinearLayout handyLayout;
    @BindView(R.id.dummy_lay)
    LinearLayout dummyLay;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    /**
     * Holds the handle returned by ButterKnife.bind, kept so onDestroyView can release the views.
     */
    Unbinder unbinder;


    /**
     * Set by the members injector during onCreateView, not by the view binding.
     */
    @Inject
    OnGoingPresenter presenter;
    @BindView(R.id.parant_layout)
    LinearLayout parantLayout;
    ProgressDialog progressUtils;
    /**
     * Cached from getActivity in onCreateView and used for preferences, intents, transitions and
     * the snackbar; it stays null until the view is created.
     */
    Activity activity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_on_going, container, false);
        // Binding must come first, because everything that touches the tile fields or parantLayout
        // expects them to be set.
        unbinder = ButterKnife.bind(this, v);
        // A fresh component is created on every onCreateView, and it fills the presenter field.
        DaggerAppComponent.create().inject(this);

        // Attaching has to follow injection, because the presenter field is null before it.
        presenter.attachView(this);
        activity = getActivity();
        progressUtils = new ProgressDialog(activity);

        return v;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    // Showing the status in SnackBar
    private void showSnack(boolean isConnected) {
        String message;
        if (isConnected) {
            message = getResources().getString(R.string.connected_to_internet);
        } else {
            message = getResources().getString(R.string.not_connected_to_internet);
        }

        // The listener is removed in onStop, which runs before onDestroyView, so this call
        // normally runs while parantLayout is still bound.
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, activity, "unknown");

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this fragment as the app's single connectivity listener, replacing whatever
        // screen held it before.
        App.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Let go of the listener, unless another screen has taken it since, so no network change
        // reaches this fragment while it is stopped or after it is gone.
        if (ConnectivityReceiver.connectivityReceiverListener == this) {
            App.getInstance().setConnectivityListener(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null and removes their click listeners; a second
        // unbind on the same binding throws.
        unbinder.unbind();
        presenter.detachView();
    }

    /**
     * One handler serves all eight tiles, told apart by the id of the view that was tapped.
     */
    @OnClick({R.id.taxi_layout, R.id.moto_layout, R.id.courier_layout, R.id.carga_layout,
            R.id.food_layout, R.id.mart_layout, R.id.handy_layout, R.id.dummy_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taxi_layout:
                // Each case stores its own code before starting the activity; for example, tapping
                // taxi_layout writes "4" under SERVICE_TYPE.
                PrefConnect.writeString(activity, "SERVICE_TYPE", "4");
                startActivity(new Intent(activity, OrdersActivity.class));
                // The transition is overridden right after startActivity so that it applies to
                // this launch.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.moto_layout:
                PrefConnect.writeString(activity, "SERVICE_TYPE", "7");
                startActivity(new Intent(activity, OrdersActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.courier_layout:
                PrefConnect.writeString(activity, "SERVICE_TYPE", "5");
                startActivity(new Intent(activity, OrdersActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.carga_layout:
                PrefConnect.writeString(activity, "SERVICE_TYPE", "6");
                startActivity(new Intent(activity, OrdersActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.food_layout:
                PrefConnect.writeString(activity, "SERVICE_TYPE", "1");
                startActivity(new Intent(activity, OrdersActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.mart_layout:
                PrefConnect.writeString(activity, "SERVICE_TYPE", "2");
                startActivity(new Intent(activity, OrdersActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.handy_layout:
                PrefConnect.writeString(activity, "SERVICE_TYPE", "3");
                startActivity(new Intent(activity, OrdersActivity.class));
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            // A tap on dummy_lay is taken by this handler and does nothing.
            case R.id.dummy_lay:
                break;
        }
    }

}
