/*
 * Shows the details of a single request, fetched through an injected HistoryPresenter. onCreate
 * binds the views, injects the presenter and attaches this activity as its view. It then reads the
 * request id and currency from intent extras and asks for the status, passing the saved
 * SERVICE_TYPE preference. A shimmer placeholder animates until a HistoryView callback arrives.
 * sucessStatus reveals the scroll view and fills in the status, addresses, currency-prefixed
 * amounts, order id, date, two-decimal rating, name and picture, while failure hides the
 * placeholder and shows the message in a snackbar.
 */
package com.quarora.ui.history;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.history.model.HistoryResponse;
import com.quarora.ui.history.presenter.HistoryPresenter;
import com.quarora.ui.history.presenter.HistoryView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class HistoryActivity extends AppCompatActivity implements HistoryView {

    @BindView(R.id.tv_order_id_complete)
    AppCompatTextView tvOrderIdComplete;
    @BindView(R.id.tv_total_distance)
    AppCompatTextView tvTotalDistance;
    @BindView(R.id.tv_short_address_pickup)
    AppCompatTextView tvShortAddressPickup;
    @BindView(R.id.tv_drop_address_pickup)
    AppCompatTextView tvDropAddressPickup;
    @BindView(R.id.select_pickup_layout)
    LinearLayout selectPickupLayout;
    @BindView(R.id.tv_short_address_des)
    AppCompatTextView tvShortAddressDes;
    @BindView(R.id.tv_drop_address_des)
    AppCompatTextView tvDropAddressDes;
    @BindView(R.id.select_destination_layout)
    LinearLayout selectDestinationLayout;
    @BindView(R.id.txtRideFare)
    AppCompatTextView txtRideFare;
    @BindView(R.id.txtTax)
    AppCompatTextView txtTax;
    @BindView(R.id.txtTotal)
    AppCompatTextView txtTotal;
    @BindView(R.id.calculation_layout)
    LinearLayout calculationLayout;
    /**
     * Set only when the REQUESTID_TRACKING extra is present. It is placed before each of the three
     * amounts with a space between.
     */
    private String currency;
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_status)
    AppCompatTextView tvStatus;
    @BindView(R.id.img_driver)
    CircleImageView imgDriver;
    @BindView(R.id.tv_rating)
    AppCompatTextView tvRating;
    @BindView(R.id.img_layout)
    LinearLayout imgLayout;
    @BindView(R.id.tv_pickup_man_name)
    AppCompatTextView tvPickupManName;
    @BindView(R.id.call_layout)
    LinearLayout callLayout;
    @BindView(R.id.chat_layout)
    LinearLayout chatLayout;
    @BindView(R.id.accept_layout_details)
    LinearLayout acceptLayoutDetails;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.value_lay)
    ScrollView valueLay;
    @Inject
    HistoryPresenter presenter;
    @BindView(R.id.parant_layout)
    LinearLayout parantLayout;
    /**
     * Taken from the REQUESTID_TRACKING extra and passed to the presenter as the request to look
     * up.
     */
    private String requestId;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the layout
        // just inflated.
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        // Attaching before callHistoryApi gives the presenter a view to call back with the result
        // or the failure.
        presenter.attachView(this);
        progressDialog=new ProgressDialog(this);
        // Both extras are read only when the request id extra is non-null. Otherwise requestId and
        // currency stay null, and the lookup is still made with a null id.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("REQUESTID_TRACKING") != null) {
                requestId = getIntent().getStringExtra("REQUESTID_TRACKING");
                currency=getIntent().getStringExtra("REQ_CURRENCY");
            }
        }
        setUpToolbar();
        callHistoryApi();
    }

    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        // The back arrow closes the activity without any other step.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * HistoryView callbacks that show and dismiss the ProgressDialog created in onCreate.
     */
    @Override
    public void showProgress() {
        progressDialog.show();

    }

    @Override
    public void hideProgress() {
        progressDialog.dismissLoader();

    }

    /**
     * The service type comes from preferences and defaults to an empty string when it was never
     * saved.
     */
    private void callHistoryApi() {
        presenter.getStatus(PrefConnect.readString(this, "SERVICE_TYPE", ""), requestId);
    }

    /**
     * Starting the shimmer here keeps the placeholder animating from the first visible frame until
     * sucessStatus or failure hides it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        shimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void sucessStatus(HistoryResponse historyResponse) {
        shimmerViewContainer.stopShimmerAnimation();
        shimmerViewContainer.setVisibility(View.GONE);
        valueLay.setVisibility(View.VISIBLE);
        // Even with a null response, the shimmer is already hidden and the empty scroll view is
        // shown.
        if (historyResponse != null) {
            // Maps ride status codes to labels: "1" accepted, "2" started, "3" completed, and "4",
            // "11" or "12" cancelled. Any other code hides the status label entirely.
            if (historyResponse.getData().getRide_status().equals("1")) {
                tvStatus.setText(getResources().getString(R.string.trip_accept));
            } else if (historyResponse.getData().getRide_status().equals("2")) {
                tvStatus.setText(getResources().getString(R.string.trip_started));
            } else if (historyResponse.getData().getRide_status().equals("3")) {
                tvStatus.setText(getResources().getString(R.string.trip_completed));
            } else if (historyResponse.getData().getRide_status().equals("4") || historyResponse.getData().getRide_status().equals("12") || historyResponse.getData().getRide_status().equals("11")) {
                tvStatus.setText(getResources().getString(R.string.trip_canelled));
            } else {
                tvStatus.setVisibility(View.GONE);
            }
            // The distance and the km string are joined with no separator, so the spacing comes
            // from the string resource.
            tvTotalDistance.setText(historyResponse.getData().getDistance_km() + getResources().getString(R.string.km));
            tvDropAddressPickup.setText(historyResponse.getData().getPickup_address());
            tvDropAddressDes.setText(historyResponse.getData().getDest_address());
            txtRideFare.setText(currency + " " + historyResponse.getData().getPrice());
            txtTax.setText(currency + " " + historyResponse.getData().getTax());
            txtTotal.setText(currency + " " + historyResponse.getData().getBill_amount());
            // The order id is the ORDER_PREFIX preference followed directly by the request id. For
            // example, prefix "QR" and id 42 show "QR42", and with no saved prefix only 42 is
            // shown.
            tvOrderIdComplete.setText(PrefConnect.readString(this, "ORDER_PREFIX", "") + historyResponse.getData().getRequest_id());
            tvDate.setText(historyResponse.getData().getCreated_at());
            // Formats the provider rating to exactly two decimals, so "4.5" shows 4.50 and "3.456"
            // shows 3.46. Double.parseDouble throws on null or non-numeric text, and nothing here
            // catches it.
            DecimalFormat value = new DecimalFormat("0.00");
            String value_rating = value.format(Double.parseDouble(historyResponse.getData().getRate_provider()));
            tvRating.setText(value_rating);
            tvPickupManName.setText(historyResponse.getData().getFname());
            // The picture is requested only for a non-null path, with default_profile shown while
            // it loads. An error starting the load is printed and the screen otherwise stays
            // filled.
            if (historyResponse.getData().getProfile_image() != null) {
                try {
                    Picasso.get().load(Global.IMG_URL + historyResponse.getData().getProfile_image()).placeholder(R.drawable.default_profile).fit().into(imgDriver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Hides the placeholder without stopping its animation or showing the scroll view, then shows
     * the message as a long snackbar on the parent layout.
     */
    @Override
    public void failure(String message) {
        shimmerViewContainer.setVisibility(View.GONE);
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, this, "unknown");

    }

}
