/*
 * Shows the order list for the service type stored in preferences. On creation the activity binds
 * its views, gets its presenter injected and attached, shows shimmer placeholder rows and asks the
 * presenter for the list. The presenter answers through orderGetDetails or failure. A successful,
 * non-empty result goes to an OngoingAdapter, while a failed status, an empty result or an error
 * shows a snack bar. The back icon finishes the activity.
 */
package com.quarora.ui.orderslist;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.orderslist.adapter.OngoingAdapter;
import com.quarora.ui.orderslist.model.OrderList;
import com.quarora.ui.orderslist.model.OrderListResponse;
import com.quarora.ui.orderslist.presenter.OrdersPresenter;
import com.quarora.ui.orderslist.presenter.OrdersView;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrdersActivity extends AppCompatActivity implements OrdersView {
    @BindView(R.id.rv_ongoing_list)
    ShimmerRecyclerView rvOngoingList;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.parant_layout)
    LinearLayout parantLayout;

    @Inject
    OrdersPresenter presenter;


    private ArrayList<OrderList> responseListOrderArrayList;
    private OrderListResponse orderListResponse;
    private OngoingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        // Binding has to come after setContentView, because the annotated views are looked up in
        // the layout it inflates.
        ButterKnife.bind(this);

        // Injection must come before attachView, since presenter stays null until it is injected.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);


        // Placeholder rows stay until a response arrives; failure removes them, and a failed or
        // empty result hides the whole list.
        rvOngoingList.showShimmerAdapter();
        callListApi();


    }

    private void callListApi() {
        // The stored service type, with an empty default, goes to the presenter unchanged and also
        // decides how the adapter draws and routes each row.
        if (PrefConnect.readString(this, "SERVICE_TYPE", "") != null) {
            presenter.getList(PrefConnect.readString(this, "SERVICE_TYPE", ""));
        }

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void orderGetDetails(OrderListResponse orderListResponse) {
        this.orderListResponse = orderListResponse;
        // A status of "failed", in any case, or an empty result hides the list and shows the server
        // message. Any other status counts as success. getData() and getStatus() must be non-null.
        if (orderListResponse.getData().getStatus().equalsIgnoreCase("failed") || orderListResponse.getData().getResult().isEmpty()) {
            Global.snack_bar(parantLayout, orderListResponse.getData().getMessage(), Snackbar.LENGTH_LONG, this, "unknown");
            rvOngoingList.setVisibility(View.GONE);
        } else {
            rvOngoingList.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvOngoingList.setLayoutManager(linearLayoutManager);
            responseListOrderArrayList = orderListResponse.getData().getResult();
            if (responseListOrderArrayList.size() > 0) {
                rvOngoingList.setVisibility(View.VISIBLE);
                // Each response builds a new adapter over that response's own list and replaces
                // any earlier adapter.
                adapter = new OngoingAdapter(this, responseListOrderArrayList);
                rvOngoingList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void failure(String message) {

        rvOngoingList.hideShimmerAdapter();
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, this, "unknown");
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
