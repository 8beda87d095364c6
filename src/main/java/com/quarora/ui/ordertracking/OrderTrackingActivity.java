/*
 * Loads and shows the status of one order, and handles the user's call, chat and rating actions.
 * onCreate binds the views, injects and attaches the presenter, reads the request id and service
 * type, and calls callStatusApi. That method asks for handyman details when the type is "3" and
 * for food or mart details otherwise. Each reply reaches sucessStatus or sucessStatusHandy; both
 * go through showOrder, which stores the reply in details for the click handlers, then set the
 * parts that differ by service. A completed handyman job also requests its pictures and may show
 * the rating dialog, and a successful submission reloads the status.
 */
package com.quarora.ui.ordertracking;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.data.ToastMaker;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.inbox.InboxActivity;
import com.quarora.ui.ordertracking.adapter.OrderTrackingItemsAdapter;
import com.quarora.ui.ordertracking.model.HandyManRating;
import com.quarora.ui.ordertracking.model.JobDetailsResponse;
import com.quarora.ui.ordertracking.model.OrderTrackingDetails;
import com.quarora.ui.ordertracking.model.OrderTrackingResponse;
import com.quarora.ui.ordertracking.presenter.OrderTrackingPresenter;
import com.quarora.ui.ordertracking.presenter.OrderTrackingView;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

/**
 * Shows one food, mart or handyman order (extra REQUESTID_TRACKING, service type from the
 * SERVICE_TYPE preference): its status, the store or provider, the person delivering or doing
 * the job, the items and the totals. A finished handyman job shows its pictures and, until rated,
 * asks the user for a rating.
 */
public class OrderTrackingActivity extends AppCompatActivity implements OrderTrackingView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.top_layout_sliding)
    LinearLayout topLayoutSliding;
    @BindView(R.id.img_food)
    CircleImageView imgFood;
    @BindView(R.id.tv_status_food)
    AppCompatTextView tvStatusFood;
    @BindView(R.id.tv_pickup_man_name)
    AppCompatTextView tvPickupManName;
    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.tv_order_id)
    AppCompatTextView tvOrderId;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.iv_yellow_call)
    AppCompatImageView ivYellowCall;
    @BindView(R.id.iv_yellow_chat)
    AppCompatImageView ivYellowChat;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.layout_info_delivery_boy)
    RelativeLayout layoutInfoDeliveryBoy;
    @BindView(R.id.tv_name_handy)
    AppCompatTextView tvNameHandy;
    @BindView(R.id.iv_yellow_call_handy)
    AppCompatImageView ivYellowCallHandy;
    @BindView(R.id.iv_yellow_chat_handy)
    AppCompatImageView ivYellowChatHandy;
    @BindView(R.id.right_layout_handy)
    LinearLayout rightLayoutHandy;
    @BindView(R.id.layout_info_delivery_boy_handy)
    RelativeLayout layoutInfoDeliveryBoyHandy;
    @BindView(R.id.tv_short_address_des)
    AppCompatTextView tvShortAddressDes;
    @BindView(R.id.tv_drop_address)
    AppCompatTextView tvDropAddress;
    @BindView(R.id.select_destination_layout)
    LinearLayout selectDestinationLayout;
    @BindView(R.id.tv_order_value)
    AppCompatTextView tvOrderValue;
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.tv_date_value)
    AppCompatTextView tvDateValue;
    @BindView(R.id.date_layout)
    LinearLayout dateLayout;
    @BindView(R.id.tv_items_heading)
    AppCompatTextView tvItemsHeading;
    @BindView(R.id.rv_order_item)
    RecyclerView rvOrderItem;
    @BindView(R.id.tv_price_estimated_layout)
    AppCompatTextView tvPriceEstimatedLayout;
    @BindView(R.id.tv_estimated_price)
    AppCompatTextView tvEstimatedPrice;
    @BindView(R.id.tv_delivery_fare)
    AppCompatTextView tvDeliveryFare;
    @BindView(R.id.delivery_fee_layout)
    LinearLayout deliveryFeeLayout;
    @BindView(R.id.view_delivery)
    View viewDelivery;
    @BindView(R.id.tv_tax)
    AppCompatTextView tvTax;
    @BindView(R.id.tv_total_payment)
    AppCompatTextView tvTotalPayment;
    @BindView(R.id.tv_payment_mode)
    AppCompatTextView tvPaymentMode;
    @BindView(R.id.btn_payment_type)
    AppCompatButton btnPaymentType;
    @BindView(R.id.tv_final_cost)
    AppCompatTextView tvFinalCost;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheetView;
    @BindView(R.id.parant_layout)
    CoordinatorLayout parantLayout;

    /**
     * Null until the inject call in onCreate; attachView and every request depend on it.
     */
    @Inject
    OrderTrackingPresenter presenter;

    /**
     * Null when the REQUESTID_TRACKING extra is missing; it is passed on unchanged to each
     * request, the rating and the chat preferences.
     */
    private String requestId;
    /**
     * Defaults to "" when the preference is unset, which sends callStatusApi down the food and
     * mart branch.
     */
    private String serviceType;
    /**
     * Null until the first status reply, so the call and chat buttons do nothing before then; each
     * later reply replaces it.
     */
    private OrderTrackingDetails details;
    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    private ProgressDialog progressDialog;
    /**
     * Kept so repeated status replies do not stack dialogs, and so submitRatingSucess can close
     * the one on screen.
     */
    private Dialog ratingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking);
        ButterKnife.bind(this);
        // Injection must come before attachView and callStatusApi, because presenter is null until
        // this line runs.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        progressDialog = new ProgressDialog(this);
        if (getIntent() != null) {
            requestId = getIntent().getStringExtra("REQUESTID_TRACKING");
        }
        serviceType = PrefConnect.readString(this, "SERVICE_TYPE", "");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        // The only other place the status is requested is submitRatingSucess, so each screen
        // creation makes one request up front.
        callStatusApi();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The shimmer placeholder runs from here until showOrder stops and hides it when a reply
        // arrives.
        shimmerViewContainer.startShimmerAnimation();
    }

    private void callStatusApi() {
        // "3" marks a handyman job; any other value, including "", uses the food and mart request.
        if (serviceType.equals("3")) {
            presenter.getStatusHandy(requestId, serviceType);
        } else {
            presenter.getStatus(requestId, serviceType);
        }
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismissLoader();
    }

    /**
     * Food and mart orders: status codes 0 created to 10 cancelled, with a delivery person once
     * one has taken the order.
     */
    @Override
    public void sucessStatus(OrderTrackingResponse orderTrackingResponse) {
        // showOrder must run first because it sets details, which every following line reads.
        showOrder(orderTrackingResponse.getData());
        tvStatusFood.setText(foodStatus(details.getService_status()));
        layoutInfoDeliveryBoyHandy.setVisibility(View.GONE);
        // A non-null first name is taken to mean a delivery person is assigned; only then is that
        // row shown with the name and picture.
        if (details.getFname() != null) {
            layoutInfoDeliveryBoy.setVisibility(View.VISIBLE);
            tvPickupManName.setText(details.getFname());
            loadImage(details.getProfile_image(), imgProfile);
        } else {
            layoutInfoDeliveryBoy.setVisibility(View.GONE);
        }
        // The handyman path hides the delivery fee rows, so this path shows them explicitly.
        deliveryFeeLayout.setVisibility(View.VISIBLE);
        viewDelivery.setVisibility(View.VISIBLE);
        tvDeliveryFare.setText(amount(details.getDelivery_fare()));
    }

    /**
     * Handyman jobs: status codes 1 placed to 10 cancelled. A finished job loads its pictures and
     * asks for a rating while rate_provider is "0".
     */
    @Override
    public void sucessStatusHandy(OrderTrackingResponse orderTrackingResponse) {
        showOrder(orderTrackingResponse.getData());
        tvStatusFood.setText(handyStatus(details.getService_status()));
        layoutInfoDeliveryBoy.setVisibility(View.GONE);
        if (details.getFname() != null) {
            layoutInfoDeliveryBoyHandy.setVisibility(View.VISIBLE);
            tvNameHandy.setText(details.getFname());
        } else {
            layoutInfoDeliveryBoyHandy.setVisibility(View.GONE);
        }
        deliveryFeeLayout.setVisibility(View.GONE);
        viewDelivery.setVisibility(View.GONE);
        // Codes "3" and "7" are the two completed states in handyStatus; only for these are
        // pictures requested and a rating considered.
        if (details.getService_status().equals("3") || details.getService_status().equals("7")) {
            presenter.getPictures(requestId);
            // Comparing from the literal means a null rate_provider counts as not "0" and skips
            // the dialog.
            if ("0".equals(details.getRate_provider())) {
                showRatingDialog();
            }
        }
    }

    private void showOrder(OrderTrackingDetails data) {
        // Stored before any view update so the click handlers always see the newest reply.
        details = data;
        shimmerViewContainer.stopShimmerAnimation();
        shimmerViewContainer.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        bottomSheetView.setVisibility(View.VISIBLE);
        // The order number is the ORDER_PREFIX preference followed by the request id, e.g. prefix
        // "ORD" and id "52" show "ORD52"; an unset prefix leaves the bare id.
        tvOrderId.setText(PrefConnect.readString(this, "ORDER_PREFIX", "") + data.getRequest_id());
        tvName.setText(data.getProvider_admin());
        loadImage(data.getImage(), imgFood);
        tvDropAddress.setText(data.getDelivery_address());
        // bill_amount fills the order value, total payment and final cost, while total_fare
        // appears as the estimated price.
        tvOrderValue.setText(amount(data.getBill_amount()));
        tvDateValue.setText(data.getCreated_at());
        tvEstimatedPrice.setText(amount(data.getTotal_fare()));
        tvTax.setText(amount(data.getTax()));
        tvTotalPayment.setText(amount(data.getBill_amount()));
        tvFinalCost.setText(amount(data.getBill_amount()));
        // Only "1" reads as cash; any other value, null included, shows CARD.
        if ("1".equals(data.getPayment_type())) {
            btnPaymentType.setText("CASH");
        } else {
            btnPaymentType.setText("CARD");
        }
        // Without items the list keeps whatever adapter it had; the adapter also receives
        // serviceType.
        if (data.getItems() != null) {
            rvOrderItem.setLayoutManager(new LinearLayoutManager(this));
            rvOrderItem.setAdapter(new OrderTrackingItemsAdapter(this, data.getItems(), serviceType));
        }
    }

    /**
     * Prefixes the CURRENCY preference and a space, e.g. "$" and "12.50" give "$ 12.50"; the value
     * text itself is not reformatted.
     */
    private String amount(String value) {
        return PrefConnect.readString(this, "CURRENCY", "") + " " + value;
    }

    /**
     * Image names are relative to Global.IMG_URL, and default_profile shows while loading. Any
     * exception from building the request is only printed, so one bad value does not stop the rest
     * of the screen from filling.
     */
    private void loadImage(String name, CircleImageView imageView) {
        try {
            Picasso.get().load(Global.IMG_URL + name).placeholder(R.drawable.default_profile).fit().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a food or mart status code to its text; codes outside "0" to "10" give an empty status
     * line.
     */
    private String foodStatus(String status) {
        switch (status) {
            case "0":
                return getString(R.string.order_created);
            case "1":
                return getString(R.string.restarnt_accepted);
            case "2":
                return getString(R.string.delivery_request_accepted);
            case "3":
                return getString(R.string.food_prepared);
            case "4":
                return getString(R.string.reached_restarant);
            case "5":
                return getString(R.string.food_collected);
            case "6":
                return getString(R.string.food_delivered);
            case "7":
                return getString(R.string.order_completed);
            case "8":
                return getString(R.string.order_canceled_driver);
            case "9":
                return getString(R.string.order_canceled_restarant);
            case "10":
                return getString(R.string.cancel_order);
            default:
                return "";
        }
    }

    /**
     * Handyman codes have no "8" or "9" entries, so those, like any unknown code, give an empty
     * status line.
     */
    private String handyStatus(String status) {
        switch (status) {
            case "1":
                return getString(R.string.order_placed);
            case "2":
                return getString(R.string.booking_accepted);
            case "3":
                return getString(R.string.completed);
            case "4":
                return getString(R.string.reject_by_restarant);
            case "5":
                return getString(R.string.started_job);
            case "6":
                return getString(R.string.worker_on_the_way);
            case "7":
                return getString(R.string.job_completed);
            case "10":
                return getString(R.string.booking_cancelled);
            default:
                return "";
        }
    }

    /**
     * Shows the pictures taken on the job in a row under the items.
     */
    @Override
    public void getPictures(JobDetailsResponse jobDetailsResponse) {
        // Clears the row first because a completed job's pictures are requested again after each
        // status reload, and old images would otherwise pile up.
        LinearLayout picturesLayout = findViewById(R.id.job_pictures_layout);
        picturesLayout.removeAllViews();
        // With no data the row stays empty and the scroll view keeps its previous visibility.
        if (jobDetailsResponse.getData() == null) {
            return;
        }
        // Each picture is a 96 dp square converted to pixels: at density 2.0 that is 192 px, with
        // a right margin of 192 / 12 = 16 px (8 dp).
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        for (String picture : jobDetailsResponse.getData()) {
            AppCompatImageView imageView = new AppCompatImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, 0, size / 12, 0);
            picturesLayout.addView(imageView, params);
            try {
                Picasso.get().load(Global.IMG_URL + picture).placeholder(R.drawable.place_holder).fit().into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The row is shown only when the list held at least one picture.
        findViewById(R.id.job_pictures_scroll).setVisibility(jobDetailsResponse.getData().size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void showRatingDialog() {
        // Every completed, unrated reply calls this, including reloads; a dialog already on screen
        // is left as is instead of opening a second one.
        if (ratingDialog != null && ratingDialog.isShowing()) {
            return;
        }
        ratingDialog = new Dialog(this);
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setContentView(R.layout.dialog_rate_job);
        ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final RatingBar ratingBar = (RatingBar) ratingDialog.findViewById(R.id.rating_bar);
        final AppCompatEditText etComments = (AppCompatEditText) ratingDialog.findViewById(R.id.et_comments);
        ratingDialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero rating is refused with a toast and nothing is sent; the comment may be
                // left empty.
                if (ratingBar.getRating() == 0) {
                    ToastMaker.makeToast(OrderTrackingActivity.this, "Please choose a rating");
                    return;
                }
                HandyManRating rating = new HandyManRating();
                rating.setRequest_id(requestId);
                // The float rating is sent as text, e.g. 4 stars become "4.0".
                rating.setRating(String.valueOf(ratingBar.getRating()));
                rating.setComments(etComments.getText().toString());
                // The dialog stays open until submitRatingSucess closes it.
                presenter.sumbitRating(rating);
            }
        });
        ratingDialog.show();
    }

    @Override
    public void submitRatingSucess() {
        if (ratingDialog != null) {
            ratingDialog.dismiss();
        }
        Global.snack_bar(parantLayout, "Thanks for rating the job", Snackbar.LENGTH_LONG, this, "unknown");
        // Reloading fetches a fresh rate_provider, so the dialog returns only if the new reply
        // still reports "0".
        callStatusApi();
    }

    @OnClick({R.id.top_layout_sliding, R.id.iv_yellow_call, R.id.iv_yellow_chat, R.id.iv_yellow_call_handy, R.id.iv_yellow_chat_handy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_layout_sliding:
                // Any state other than expanded, including collapsed or mid-drag, switches to
                // expanded.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.iv_yellow_call:
            case R.id.iv_yellow_call_handy:
                // Ignored until the first reply sets details; ACTION_DIAL only opens the dialer
                // with the number and places no call itself.
                if (details != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + details.getPhone()));
                    startActivity(intent);
                }
                break;
            case R.id.iv_yellow_chat:
            case R.id.iv_yellow_chat_handy:
                if (details != null) {
                    // The request id and the provider's name and picture are written to
                    // preferences on each tap, replacing values from any earlier chat, before
                    // InboxActivity opens with the service type.
                    PrefConnect.writeString(this, "CURRNTRQID", requestId);
                    PrefConnect.writeString(this, "PROVIDER_NAME", details.getFname());
                    PrefConnect.writeString(this, "PROVIDER_IMG", details.getProfile_image());
                    Intent chat = new Intent(this, InboxActivity.class);
                    chat.putExtra("FROM_WHICH_TYPE", serviceType);
                    startActivity(chat);
                }
                break;
        }
    }
}
