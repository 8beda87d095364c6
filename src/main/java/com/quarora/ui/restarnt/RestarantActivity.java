/*
 * Lists restaurants, grocery providers or sub-services, choosing between them by the SERVICE_TYPE
 * preference value "1", "2" or "3". onCreate binds the views, injects and attaches the presenter,
 * sends the matching request with the stored style id and location, and shows a shimmer
 * placeholder. The presenter answers through getRestarantLists, getProviderList or
 * subServicesList. Each of those builds a RestarantAdapter over the result or shows the
 * empty-state text. While started, the activity is the app's connectivity listener and shows a
 * snackbar on each change. Back navigation opens MainActivity for type "3" and FoodHomeActivity
 * for every other type.
 */
package com.quarora.ui.restarnt;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.quarora.R;
import com.quarora.app.App;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.ConnectivityReceiver;
import com.quarora.ui.foodhome.FoodHomeActivity;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.restarnt.adapter.RestarantAdapter;
import com.quarora.ui.restarnt.model.ProviderListDetails;
import com.quarora.ui.restarnt.model.ProviderResponse;
import com.quarora.ui.restarnt.model.RestarantDetailsList;
import com.quarora.ui.restarnt.model.RestarantResponse;
import com.quarora.ui.restarnt.model.SubServiceList;
import com.quarora.ui.restarnt.model.SubServiceResponse;
import com.quarora.ui.restarnt.presenter.RestarantPresenter;
import com.quarora.ui.restarnt.presenter.RestarantView;

import java.util.ArrayList;

import javax.inject.Inject;

public class RestarantActivity extends AppCompatActivity implements RestarantView, ConnectivityReceiver.ConnectivityReceiverListener {
    @BindView(R.id.back)
    AppCompatImageView back;
    @BindView(R.id.tv_food_item)
    AppCompatTextView tvFoodItem;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.map_search)
    AppCompatImageView mapSearch;
    @BindView(R.id.tv_search)
    AppCompatEditText tvSearch;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rv_restarant)
    ShimmerRecyclerView rvRestarant;
    /**
     * Filled by the Dagger component in onCreate, not by ButterKnife, so it stays null until that
     * inject call runs.
     */
    @Inject
    RestarantPresenter presenter;
    @BindView(R.id.parant_layout)
    LinearLayout parantLayout;
    String foodName;
    @BindView(R.id.tv_no_items)
    AppCompatTextView tvNoItems;
    private RestarantAdapter adapter;
    /**
     * Starts empty and is replaced wholesale by a restaurant response; providerList and
     * subServiceList stay null until their own callbacks run.
     */
    private ArrayList<RestarantDetailsList> restarantLists = new ArrayList<>();
    private ArrayList<ProviderListDetails> providerList;
    private ArrayList<SubServiceList> subServiceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restarant);
        // Order matters: views are bound before tvSearch or rvRestarant is used, and the presenter
        // is injected and attached before any request can call back into this view.
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        if (getIntent() != null) {
            foodName = getIntent().getStringExtra("FOOD_NAME");
        }
        // Each branch matches SERVICE_TYPE exactly; any other value, including the empty default,
        // sends no request and sets no hint, so the shimmer is never replaced.
        if (PrefConnect.readString(this, "SERVICE_TYPE", "").equals("1")) {
            presenter.RestarantList(PrefConnect.readString(RestarantActivity.this, "FOOD_STYLE_ID", ""),
                    PrefConnect.readString(RestarantActivity.this, "CURRENT_LAT", ""),
                    PrefConnect.readString(RestarantActivity.this, "CURRENT_LANG", ""),
                    "0");
            tvSearch.setHint(getResources().getString(R.string.like_to_eat));

        } else if (PrefConnect.readString(this, "SERVICE_TYPE", "").equals("2")) {
            presenter.ProviderList(PrefConnect.readString(RestarantActivity.this, "FOOD_STYLE_ID", ""),
                    PrefConnect.readString(RestarantActivity.this, "CURRENT_LAT", ""),
                    PrefConnect.readString(RestarantActivity.this, "CURRENT_LANG", ""),
                    "0");
            tvSearch.setHint(getResources().getString(R.string.like_to_grocery));
        } else if (PrefConnect.readString(this, "SERVICE_TYPE", "").equals("3")) {
            // Sub-services are fetched by style id alone, with no location.
            presenter.getSubServiceList(PrefConnect.readString(RestarantActivity.this, "FOOD_STYLE_ID", ""));
            tvSearch.setHint(getResources().getString(R.string.like_to_service));
        }

        // Types "1" and "3" take the title from FOOD_NAME; "2" and any unmatched value, for
        // example "", fall to FOOD_NAME_GROCERY.
        if (PrefConnect.readString(this, "SERVICE_TYPE", "").equals("1") ||
                PrefConnect.readString(this, "SERVICE_TYPE", "").equals("3")) {
            tvFoodItem.setText(PrefConnect.readString(RestarantActivity.this, "FOOD_NAME", ""));

        } else {
            tvFoodItem.setText(PrefConnect.readString(RestarantActivity.this, "FOOD_NAME_GROCERY", ""));

        }
        // The placeholder shows while the request runs; the callbacks below install their own
        // adapter on the same view.
        rvRestarant.showShimmerAdapter();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Set again on every start, so this screen gets change events again after another screen
        // has taken the listener.
        App.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared static listener only if it still points here, so a screen registered
        // later keeps its registration.
        if (ConnectivityReceiver.connectivityReceiverListener == this) {
            App.getInstance().setConnectivityListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);

    }

    private void showSnack(boolean isConnected) {
        // Picks the connected or disconnected text from resources and shows it on the root layout
        // for LENGTH_LONG.
        String message = isConnected ? getResources().getString(R.string.connected_to_internet) : getResources().getString(R.string.not_connected_to_internet);
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, this, "unknown");
    }

    @Override
    public void sucess(String message) {

    }

    @Override
    public void getRestarantLists(RestarantResponse restarantResponse) {
        // A null list is ignored: nothing changes, so the shimmer stays and no empty text appears.
        // The other two callbacks behave the same way.
        if (restarantResponse.getData() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvRestarant.setLayoutManager(linearLayoutManager);
            restarantLists = restarantResponse.getData();
            Log.e("Alex ", "getRestarantLists: " + restarantLists.size());
            // Example: a list of size 0 hides the list and shows tvNoItems; one or more rows do
            // the reverse.
            if (restarantLists.size() > 0) {
                rvRestarant.setVisibility(View.VISIBLE);
                tvNoItems.setVisibility(View.GONE);
                // The adapter is rebuilt on each response with the current title text; the three
                // callbacks use different constructor overloads ("1", none, or "3" with an empty
                // string) for their list types.
                adapter = new RestarantAdapter(this, restarantLists, tvFoodItem.getText().toString(), "1");
                rvRestarant.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            } else {
                rvRestarant.setVisibility(View.GONE);
                tvNoItems.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void getProviderList(ProviderResponse providerResponse) {
        if (providerResponse.getData() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvRestarant.setLayoutManager(linearLayoutManager);
            // Same flow as getRestarantLists, fed from the provider response.
            providerList = providerResponse.getData();
            if (providerList.size() > 0) {
                rvRestarant.setVisibility(View.VISIBLE);
                tvNoItems.setVisibility(View.GONE);
                adapter = new RestarantAdapter(this, providerList, tvFoodItem.getText().toString());
                rvRestarant.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                rvRestarant.setVisibility(View.GONE);
                tvNoItems.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void subServicesList(SubServiceResponse subServiceResponse) {
        if (subServiceResponse.getData() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvRestarant.setLayoutManager(linearLayoutManager);
            subServiceList = subServiceResponse.getData();
            if (subServiceList.size() > 0) {
                rvRestarant.setVisibility(View.VISIBLE);
                tvNoItems.setVisibility(View.GONE);
                adapter = new RestarantAdapter(this, subServiceList, tvFoodItem.getText().
                        toString(), "3", "");
                rvRestarant.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                rvRestarant.setVisibility(View.GONE);
                tvNoItems.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        if (PrefConnect.readString(RestarantActivity.this, "SERVICE_TYPE", "")
                .equalsIgnoreCase("3")) {
            startActivity(new Intent(RestarantActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(RestarantActivity.this, FoodHomeActivity.class));

        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first; then MainActivity or FoodHomeActivity
        // is started, chosen the same way as in onViewClicked.
        super.onBackPressed();
        if (PrefConnect.readString(RestarantActivity.this, "SERVICE_TYPE", "")
                .equalsIgnoreCase("3")) {
            startActivity(new Intent(RestarantActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(RestarantActivity.this, FoodHomeActivity.class));

        }
    }
}
