/*
 * Shows the cart held in two local tables, totals it with tax and a conditional delivery fee, lets
 * the user pick a delivery address, and submits the order in two server steps through the injected
 * presenter. Quantity changes and removals update the tables and then re-run finalPriceDetails.
 * That method writes the rounded total to preferences as FINAL_AMT and fills the round_* fields
 * that sendApiToCartDetails sends. The place-order button works as a small state machine keyed on
 * its label: the first press posts the cart, finalConfirmation stores the returned request id and
 * relabels the button, and a second press confirms payment. The address sheet queries the places
 * API as the user types and geocodes the chosen suggestion, while Midtrans callbacks either report
 * a paid transaction to the server or reset the payment type to cash.
 */
package com.quarora.ui.confirmationfood;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback;
import com.midtrans.sdk.corekit.core.LocalDataHandler;
import com.midtrans.sdk.corekit.core.TransactionRequest;
import com.midtrans.sdk.corekit.core.themes.CustomColorTheme;
import com.midtrans.sdk.corekit.models.TransactionResponse;
import com.midtrans.sdk.corekit.models.UserAddress;
import com.midtrans.sdk.corekit.models.UserDetail;
import com.midtrans.sdk.corekit.models.snap.CreditCard;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;
import com.midtrans.sdk.uikit.SdkUIFlowBuilder;
import com.quarora.R;
import com.quarora.api.ApiInterface;
import com.quarora.app.App;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.BaseRetrofit;
import com.quarora.ui.ConfirmationRide.model.PaymentScucessResponse;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.common.ConnectivityReceiver;
import com.quarora.ui.common.ItemClickSupport;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.common.SearchLocationActivity;
import com.quarora.ui.confirmationfood.adapter.ConfirmationFoodAdapter;
import com.quarora.ui.confirmationfood.model.FoodConfirmationResponse;
import com.quarora.ui.confirmationfood.model.MartCartResponse;
import com.quarora.ui.confirmationfood.model.PaymentFoodConfirmModel;
import com.quarora.ui.confirmationfood.model.PaymentFoodConfirmResponse;
import com.quarora.ui.confirmationfood.model.PaymentFoodResponse;
import com.quarora.ui.confirmationfood.presenter.ConfirmationDetailsPresenter;
import com.quarora.ui.confirmationfood.presenter.ConfirmationDetailsView;
import com.quarora.ui.foodhome.FoodHomeActivity;
import com.quarora.ui.map.adapter.RecyclerPlacesAdapterClass;
import com.quarora.ui.map.model.GoogleApiPlacesResponse;
import com.quarora.ui.map.model.Predictions;
import com.quarora.ui.ordertracking.OrderTrackingActivity;
import com.quarora.ui.restarantdetails.RestarantDetailsActivity;
import com.quarora.ui.restarantdetails.localdb.CartDetails;
import com.quarora.ui.restarantdetails.localdb.FinalCartDb;
import com.quarora.ui.restarantdetails.localdb.FinalCartDbDao;
import com.quarora.ui.restarantdetails.model.FoodModelRequest;
import com.quarora.ui.restarantdetails.model.ModelRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the presenter's view, as the Midtrans transaction-finished callback and as the
 * connectivity listener, so presenter results, payment outcomes and network changes all land in
 * this one activity.
 */
public class ConfirmationDetailsActivity extends AppCompatActivity implements ConfirmationDetailsView, TransactionFinishedCallback, ConnectivityReceiver.ConnectivityReceiverListener {
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.btn_place_order)
    AppCompatButton btnPlaceOrder;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_price_estimated_layout)
    AppCompatTextView tvPriceEstimatedLayout;
    @BindView(R.id.tv_estimated_price)
    AppCompatTextView tvEstimatedPrice;
    @BindView(R.id.tv_delivery_location)
    AppCompatTextView tvDeliveryLocation;
    @BindView(R.id.tv_final_cost)
    AppCompatTextView tvFinalCost;
    @BindView(R.id.tv_total_amt)
    AppCompatTextView tvTotalAmt;
    @BindView(R.id.tv_pay)
    AppCompatTextView tvPay;
    @BindView(R.id.tv_vertical_dot)
    AppCompatTextView tvVerticalDot;
    @BindView(R.id.tv_payment_mode)
    AppCompatTextView tvPaymentMode;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_mbo_nbr)
    AppCompatTextView tvMboNbr;
    @BindView(R.id.iv_cash)
    AppCompatImageView ivCash;
    @BindView(R.id.tv_payment_type)
    AppCompatTextView tvPaymentType;
    @BindView(R.id.tv_pay_type)
    AppCompatButton tvPayType;
    @BindView(R.id.select_payment_type)
    LinearLayout selectPaymentType;
    @BindView(R.id.rv_cart_lists)
    RecyclerView rvCartLists;
    @BindView(R.id.tv_add_more)
    AppCompatTextView tvAddMore;
    @BindView(R.id.et_notes)
    AppCompatEditText etNotes;
    @BindView(R.id.delivery_layout)
    LinearLayout deliveryLayout;
    @BindView(R.id.tv_tax)
    AppCompatTextView tvTax;
    @BindView(R.id.tv_total_payment)
    AppCompatTextView tvTotalPayment;
    @BindView(R.id.back)
    AppCompatImageView back;
    @BindView(R.id.tv_delivery_fare)
    AppCompatTextView tvDeliveryFare;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    @BindView(R.id.iv_add_item)
    AppCompatImageView ivAddItem;

    /**
     * Rows of cartDetailsDao shown in the recycler; loadItemList re-reads them and builds a new
     * adapter each time it runs with a non-empty table.
     */
    private List<CartDetails> finalCartList;
    private ConfirmationFoodAdapter adapter;
    private View bottomSheet;
    private BottomSheetDialog mBottomSheetDialog;
    ProgressDialog progressDialog;
    private ApiInterface apiInterface;
    RecyclerPlacesAdapterClass mAdapter;
    /**
     * Replaced wholesale by each successful places response; suggestion clicks index into it by
     * position, so it has to be the same list the current mAdapter was built from.
     */
    ArrayList<Predictions> predictionsArrayList = new ArrayList<>();
    AppCompatEditText tv_search_slide;
    RecyclerView list_auto_complete;
    /**
     * Text of the last suggestion the user tapped; it is also what gets forward-geocoded into
     * latLang.
     */
    private String strLocation = "";
    private Dialog dialog;
    private LatLng latLang;
    /**
     * Address parts are filled by getAddressList only when the geocoder returns a non-null value,
     * so a later lookup can leave values from an earlier one in place.
     */
    private String state;
    private String city;
    private String country;
    private String locality;
    private String zipcode;
    private String sub_locality;
    private FoodModelRequest foodModelRequest;
    private ArrayList<ModelRequest> modelRequestsList = new ArrayList<>();
    /**
     * Unrounded item total, tax sum and grand total; finalPriceDetails resets and recomputes them
     * on every run that finds rows in the final cart table.
     */
    double total_price = 0.0;
    double tax = 0.0;
    double finalAmt = 0.0;
    /**
     * Rounded-up copies that are shown on screen and sent by sendApiToCartDetails, so that method
     * depends on finalPriceDetails having run first.
     */
    int round_total = 0;
    int round_final = 0;
    int round_tax = 0;
    int round_delivery_fee = 0;
    private Geocoder geocoder;
    private FoodConfirmationResponse foodConfirmationResponse;
    private PaymentFoodResponse paymentFoodResponse;
    /**
     * Zero when the order qualifies for free delivery, otherwise the DELIVERY_FARE value from
     * preferences; set in finalPriceDetails.
     */
    float delivery_fare;

    @Inject
    ConfirmationDetailsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and the presenter is injected and attached before finalPriceDetails and
        // loadItemList run, because both write to bound views and the later presenter callbacks
        // expect an attached view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation2);
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        apiInterface = BaseRetrofit.getGoogleApi().create(ApiInterface.class);
        progressDialog = new ProgressDialog(this);
        // Every visit starts with payment type "1", the same value the Midtrans failure and cancel
        // paths restore together with the cash label.
        PrefConnect.writeString(this, "PAYMENT_TYPE", "1");
        // Must run before anything reads FINAL_AMT, RESTARANT_ID or the round_* fields.
        finalPriceDetails();
        loadItemList();
        tvDeliveryLocation.setText(PrefConnect.readString(this, "CURRENT_ADDRESS", ""));
        tvName.setText(PrefConnect.readString(this, "NAME", ""));
        tvMboNbr.setText(PrefConnect.readString(this, "MOBILE_NBR", ""));

        // The back arrow opens the restaurant details screen without finishing this activity,
        // unlike the system back handling in onBackPressed.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent restarantDetails = new Intent(ConfirmationDetailsActivity.this, RestarantDetailsActivity.class);
                startActivity(restarantDetails);
            }
        });
        // Registers this activity as the SDK's transaction-finished callback, which routes payment
        // outcomes to onTransactionFinished.
        initMidtransSdk();

    }

    /**
     * Does nothing when cartDetailsDao is empty, so the adapter field keeps whatever it held
     * before, or null if no cart was ever loaded.
     */
    private void loadItemList() {
        if (App.getInstance().cartDetailsDao.loadAll().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvCartLists.setLayoutManager(layoutManager);

            finalCartList = App.getInstance().cartDetailsDao.queryBuilder().list();
            Log.e("Kira ", "finalConfirmation: " + finalCartList.size());
            adapter = new ConfirmationFoodAdapter(this, finalCartList);
            rvCartLists.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Applies a plus (type 1) or minus (any other type) step to one item. The CartDetails row is
     * rewritten with the unit price, the given quantity and the tax percentage. The matching
     * FinalCartDb row gets the line total and tax amount for the new quantity, and the totals are
     * then recomputed. adapter must already be set by loadItemList, because it is notified before
     * the list is reloaded.
     */
    public void getIncDecCartDetails(String item_id, String item_des,
                                     String item_image, String item_qty,
                                     int type, String item_name,
                                     String admin_id, double item_price, double item_tax) {

        CartDetails cartDetails = new CartDetails();
        cartDetails.setItem_id(item_id);
        cartDetails.setPrice(item_price);
        // item_qty must be a decimal integer string; anything else makes parseInt throw before any
        // table is touched.
        cartDetails.setQuantity(Integer.parseInt(item_qty));
        cartDetails.setTax(item_tax);
        cartDetails.setItem_name(item_name);
        cartDetails.setProvider_admin_id(admin_id);
        cartDetails.setItem_des(item_des);
        cartDetails.setItem_image(item_image);
        cartDetails.setProvider_admin_id(admin_id);

        App.getInstance().cartDetailsDao.update(cartDetails);
        adapter.notifyDataSetChanged();
        loadItemList();

        // Looks up the line-total row by item id; only the first match is updated if there are
        // several.
        List<FinalCartDb> loadList = App.getInstance().finalCartDbDao.queryBuilder().where(FinalCartDbDao.Properties.Item_id.eq(item_id)).list();
        if (loadList.size() > 0) {
            FinalCartDb db = loadList.get(0);
            int qty;
            // Quantity is not bounded here, so a minus step from 1 stores 0 and keeps the row
            // instead of deleting it.
            if (type == 1) {
                qty = db.getQuantity() + 1;
            } else {
                qty = db.getQuantity() - 1;
            }
            double final_price = 0.0;
            // The line total is the unit price times the new quantity, e.g. a unit price of 15000
            // stepped from 1 to 2 gives 30000.
            final_price = item_price * qty;
            // item_tax is treated as a percentage of the line total: 30000 / 100 * 10 = 3000 tax
            // for a 10 percent item.
            double final_item_tax = (final_price / 100.0) * item_tax;
            db.setPrice(final_price);
            db.setItem_id(item_id);
            db.setQuantity(qty);
            db.setTax(final_item_tax);

            App.getInstance().finalCartDbDao.update(db);
            adapter.notifyDataSetChanged();
            loadItemList();
        } else {
            // With no existing row, only a plus step creates one, at quantity 1 with tax taken
            // from a single unit; a minus step on a missing row changes nothing in this table.
            if (type == 1) {
                FinalCartDb cartDb = new FinalCartDb();
                cartDb.setPrice(item_price);
                cartDb.setItem_id(item_id);
                cartDb.setQuantity(1);
                cartDb.setTax((item_price / 100.0) * item_tax);
                App.getInstance().finalCartDbDao.insertOrReplace(cartDb);
                adapter.notifyDataSetChanged();
                loadItemList();
            }
        }

        // Recomputes all totals from the final cart table after the change.
        finalPriceDetails();
    }

    public void getAddress(String itemAddress) {
        tvDeliveryLocation.setText(itemAddress);
    }

    /**
     * Deletes every line-total row with this item id, leaving cartDetailsDao as it is, then
     * reloads the list and totals.
     */
    public void removeDb(String item_id) {
        List<FinalCartDb> loadList = App.getInstance().finalCartDbDao.queryBuilder().where(FinalCartDbDao.Properties.Item_id.eq(item_id)).list();
        App.getInstance().finalCartDbDao.deleteInTx(loadList);
        loadItemList();
        finalPriceDetails();
        // Once the final cart table is empty, the stored restaurant id is cleared, the order views
        // are hidden and the button is relabelled, so the next press falls into the branch of
        // onViewClicked that opens the food home screen.
        if (App.getInstance().finalCartDbDao.loadAll().size() == 0) {
            PrefConnect.writeString(this, "PROVIDER_ADMIN_ID_RES", "");
            topLayout.setVisibility(View.GONE);
            ivAddItem.setVisibility(View.VISIBLE);
            nestedScroll.setVisibility(View.GONE);
            btnPlaceOrder.setText("Browse Items");
        }
    }


    /**
     * Sums line totals and tax amounts from the final cart table, applies the delivery-fee rule,
     * rounds each figure up and shows it. When that table is empty, nothing is recomputed, so the
     * screen and FINAL_AMT keep their previous values.
     */
    public void finalPriceDetails() {
        if (App.getInstance().finalCartDbDao.loadAll().size() > 0) {
            List<FinalCartDb> loadList = App.getInstance().finalCartDbDao.loadAll();
            List<CartDetails> cartList = App.getInstance().cartDetailsDao.loadAll();
            if (cartList.size() > 0) {
                // The restaurant id comes from the first CartDetails row only;
                // sendApiToCartDetails later sends it as the provider admin id.
                CartDetails cartDetails = cartList.get(0);
                Log.e("Kira ", "finalPriceDetails:getProvider_admin_id " + cartDetails.getProvider_admin_id());
                PrefConnect.writeString(this, "RESTARANT_ID", cartDetails.getProvider_admin_id());
            }
            // Reset before summing so that repeated runs do not accumulate.
            total_price = 0.0;
            tax = 0.0;
            finalAmt = 0.0;
            for (FinalCartDb cartDb : loadList) {
                total_price = total_price + cartDb.getPrice();
                tax = tax + cartDb.getTax();
                Log.e("Kira ", "finalPriceDetails: " + tax);
            }
            // Delivery is free only when the item total exceeds the stored DELIVERY_FARE value.
            // With a fare of 10000, a total of 12000 and tax of 1200, the result is 13200 with no
            // fee. A total of 8000 with tax of 800 gives 8000 + 800 + 10000 = 18800. An equal
            // total still pays the fee.
            if (total_price > PrefConnect.readFloat(this, "DELIVERY_FARE", 0)) {

                finalAmt = (total_price + tax) + 0;
                delivery_fare = 0;
            } else {
                delivery_fare = PrefConnect.readFloat(this, "DELIVERY_FARE", 0);
                finalAmt = (total_price + tax) + delivery_fare;

            }
            // Each figure is rounded up on its own: a total of 12000.4 shows 12001, tax of 1200.2
            // shows 1201, and the grand total of 13200.6 shows 13201, so the shown parts need not
            // add up to the shown total.
            round_total = (int) Math.ceil(total_price);
            round_tax = (int) Math.ceil(tax);

            round_delivery_fee = (int) Math.ceil(delivery_fare);

            int round_final = (int) Math.ceil(finalAmt);
            // Stored as a string; initTransactionRequest parses it back into the payment amount.
            PrefConnect.writeString(this, "FINAL_AMT", String.valueOf(round_final));

            tvEstimatedPrice.setText(round_total + " " + PrefConnect.readString(this, "CURRENCY", ""));
            tvTax.setText(round_tax + " " + PrefConnect.readString(this, "CURRENCY", ""));
            tvTotalPayment.setText(round_final + " " + PrefConnect.readString(this, "CURRENCY", ""));
            tvTotalAmt.setText(round_final + " " + PrefConnect.readString(this, "CURRENCY", ""));
            tvFinalCost.setText(round_final + " " + PrefConnect.readString(this, "CURRENCY", ""));
            tvDeliveryFare.setText(round_delivery_fee + " " + PrefConnect.readString(this, "CURRENCY", ""));

            Log.e("Kira ", "finalPriceDetails:finalAmt " + PrefConnect.readString(this, "FINAL_AMT", ""));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the map picker started from the address sheet; the address is read
        // from the CURRENT_ADDRESS preference rather than from the result intent, and resultCode
        // is not checked.
        if (requestCode == 1) {
            tvDeliveryLocation.setText(PrefConnect.readString(this, "CURRENT_ADDRESS", ""));
        }
    }

    @Override
    public void onBackPressed() {
        // With an empty final cart, back presses are ignored; otherwise the activity finishes and
        // the restaurant details screen is opened.
        if (App.getInstance().finalCartDbDao.loadAll().size() != 0) {
            super.onBackPressed();
            Intent restarantDetails = new Intent(this, RestarantDetailsActivity.class);
            startActivity(restarantDetails);
        }
    }

    /**
     * Configures the Midtrans UI flow once per onCreate with the merchant base URL from Global and
     * this activity as the result callback.
     */
    private void initMidtransSdk() {
        SdkUIFlowBuilder.init()
                .setClientKey("YOUR_MIDTRANS_CLIENT_KEY")
                .setContext(this)
                .setTransactionFinishedCallback(this)
                .setMerchantBaseUrl(Global.base_url_payment)
                .enableLog(false)
                .setColorTheme(new CustomColorTheme("#eea500", "#e5e6ea", "#4c64b5"))
                .buildSDK();
    }

    /**
     * Builds the Midtrans request from FINAL_AMT, which must already hold a number written by
     * finalPriceDetails; an empty value makes parseDouble throw NumberFormatException. The order
     * id is the current time in milliseconds, so two requests in the same millisecond would share
     * it.
     */
    private TransactionRequest initTransactionRequest() {
        double amount = Double.parseDouble(PrefConnect.readString(this, "FINAL_AMT", ""));
        TransactionRequest request = new TransactionRequest("" + System.currentTimeMillis(), amount);
        Log.e("Kira ", "initTransactionRequest:FinalAmt " + amount);

        Log.e("Kira ", "initTransactionRequest:FinalAmt " + PrefConnect.readString(this, "EMAIL", ""));
        UserDetail userDetail = new UserDetail();
        userDetail.setUserFullName(PrefConnect.readString(this, "NAME", ""));
        userDetail.setEmail(PrefConnect.readString(this, "EMAIL", ""));
        userDetail.setPhoneNumber(PrefConnect.readString(this, "MOBILE_NBR", ""));
        userDetail.setUserId((PrefConnect.readString(this, "auth_id", "")));
        ArrayList<UserAddress> listAddress = new ArrayList<>();

        // The billing address is a fixed set of literals, not the chosen delivery location.
        UserAddress address = new UserAddress();
        address.setAddress("indonesia");
        address.setCity("jakarta");
        address.setCountry("IDN");
        address.setZipcode("86554");
        address.setAddressType(3);
        listAddress.add(address);
        userDetail.setUserAddresses(listAddress);
        // User details are saved through the SDK's LocalDataHandler under the "user_details" key,
        // beside the returned request.
        LocalDataHandler.saveObject("user_details", userDetail);
        Log.e("Kira ", "initTransactionRequest:userDetail " + new Gson().toJson(userDetail));
        // Card payments are set not to save the card, to use 3DS authentication and to use the
        // named acquiring bank.
        CreditCard credit = new CreditCard();
        credit.setSaveCard(false);
        credit.setAuthentication("3ds");
        credit.setBank("bca");
        request.setCreditCard(credit);
        return request;
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Shows a long snackbar with the connected or disconnected string resource on the root layout.
     */
    private void showSnack(boolean isConnected) {
        String message = isConnected ? getResources().getString(R.string.connected_to_internet) : getResources().getString(R.string.not_connected_to_internet);
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, ConfirmationDetailsActivity.this, "unknown");
    }

    @OnClick({R.id.btn_place_order, R.id.delivery_layout, R.id.tv_add_more, R.id.tv_payment_type, R.id.tv_pay_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_place_order:
                // The action depends on the button label: "PLACE ORDER" posts the cart, and
                // "CONFIRM" confirms the request saved by finalConfirmation. This relies on
                // R.string.confirm matching "CONFIRM" when case is ignored. Any other label, such
                // as "Browse Items" from removeDb, returns to the food home screen.
                if (btnPlaceOrder.getText().toString().equalsIgnoreCase("PLACE ORDER")) {
                    sendApiToCartDetails();
                } else if (btnPlaceOrder.getText().toString().equalsIgnoreCase("CONFIRM")) {
                    PaymentFoodConfirmModel model = new PaymentFoodConfirmModel();
                    model.setPayment_type("1");
                    // foodConfirmationResponse is only set in finalConfirmation, which is also
                    // what relabels the button, so this branch runs after a successful first step.
                    model.setRequest_id(foodConfirmationResponse.getRequest_id());
                    presenter.PaymentDone(model, PrefConnect.readString(this, "SERVICE_TYPE", ""));
                } else {
                    Intent intent = new Intent(this, FoodHomeActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_right,
                            R.anim.slide_out_left);
                }
                break;
            case R.id.delivery_layout:
                initBottomSheet();
                break;
            case R.id.tv_add_more:
                Intent intent = new Intent(this, RestarantDetailsActivity.class);
                // SERVICE_TYPE "1" sends the Food flag; any other value, including a missing one,
                // sends Mart.
                if (PrefConnect.readString(this, "SERVICE_TYPE", "").equals("1")) {
                    intent.putExtra("ADDITEMS", "Food");
                } else {
                    intent.putExtra("ADDITEMS", "Mart");
                }
                startActivity(intent);
                break;

        }
    }

    /**
     * Builds the order from cartDetailsDao quantities plus the rounded tax, total and fee from the
     * last finalPriceDetails run, and posts it for the current service type; the reply arrives in
     * finalConfirmation.
     */
    private void sendApiToCartDetails() {
        List<CartDetails> list = App.getInstance().cartDetailsDao.loadAll();
        // Cleared first so that pressing the button again does not send duplicate item entries.
        modelRequestsList.clear();
        for (CartDetails cartDetails : list) {
            ModelRequest requestModel = new ModelRequest();
            requestModel.setQuantity(String.valueOf(cartDetails.getQuantity()));
            requestModel.setItem_id(cartDetails.getItem_id());
            modelRequestsList.add(requestModel);
        }
        foodModelRequest = new FoodModelRequest();
        foodModelRequest.setData(modelRequestsList);
        foodModelRequest.setProvider_admin_id(PrefConnect.readString(this, "RESTARANT_ID", ""));
        foodModelRequest.setName(PrefConnect.readString(this, "NAME", ""));
        foodModelRequest.setPhone(PrefConnect.readString(this, "MOBILE_NBR", ""));
        foodModelRequest.setDelivery_location(tvDeliveryLocation.getText().toString());
        foodModelRequest.setTax(String.valueOf(round_tax));
        foodModelRequest.setTotal_fare(String.valueOf(round_total));
        // Repeats the free-delivery test from finalPriceDetails, so a total of 12000 against a
        // fare of 10000 sends "0", while 8000 sends the rounded fare.
        if (total_price > PrefConnect.readFloat(this, "DELIVERY_FARE", 0)) {
            foodModelRequest.setDelivery_fare("0");
        } else {
            foodModelRequest.setDelivery_fare(String.valueOf(round_delivery_fee));
        }
        // An empty notes field is replaced with a fixed literal, so the request always carries a
        // non-empty note.
        if (etNotes.getText().toString().isEmpty()) {
            foodModelRequest.setExtra_notes("gyuf tfdft");
        } else {
            foodModelRequest.setExtra_notes(etNotes.getText().toString());
        }

        if (foodModelRequest != null) {
            presenter.foodDetailsConfirmation(foodModelRequest, PrefConnect.readString(this, "SERVICE_TYPE", ""));
        }
        Log.e("Kira ", "sendApiToCartDetails: " + foodModelRequest);

    }

    /**
     * Each call inflates a new sheet and attaches fresh listeners; the sheet offers either typed
     * search with suggestions or a map picker opened for request code 1.
     */
    public void initBottomSheet() {
        mBottomSheetDialog = new BottomSheetDialog(ConfirmationDetailsActivity.this);
        bottomSheet = getLayoutInflater().inflate(R.layout.bottom_search_layout, null);
        mBottomSheetDialog.setContentView(bottomSheet);
        RelativeLayout parentLayout = (RelativeLayout) mBottomSheetDialog.findViewById(R.id.parant_layout);

        tv_search_slide = (AppCompatEditText) mBottomSheetDialog.findViewById(R.id.tv_search_slide);
        LinearLayout selec_via_map_layout = (LinearLayout) mBottomSheetDialog.findViewById(R.id.selec_via_map_layout);
        list_auto_complete = (RecyclerView) mBottomSheetDialog.findViewById(R.id.list_auto_complete);
        AppCompatImageView food_destination = (AppCompatImageView) mBottomSheetDialog.findViewById(R.id.food_destination);
        food_destination.setImageResource(R.drawable.select_via_map_other);
        selec_via_map_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmationDetailsActivity.this, SearchLocationActivity.class);
                intent.putExtra("FROM_FOOD_CONFIRMATION", "YES");
                startActivityForResult(intent, 1);
            }
        });


        tv_search_slide.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field empties the suggestions. Any other text starts one places
                // request per change, and each successful reply replaces the list and adapter.
                if (s.toString().length() == 0) {
                    predictionsArrayList.clear();
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                } else {
                    getTypedLocation(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ItemClickSupport.addTo(list_auto_complete)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        // position indexes predictionsArrayList, which the adapter was built from
                        // in getTypedLocation.
                        Log.e("Kira ", "onItemClicked: " + predictionsArrayList.get(position).getDescription());
                        if (!predictionsArrayList.get(position).getDescription().equalsIgnoreCase(null)) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            // The chosen description is shown at once, then forward-geocoded to a
                            // position and reverse-geocoded in getAddressList to fill the address
                            // parts.
                            strLocation = predictionsArrayList.get(position).getDescription();
                            tvDeliveryLocation.setText(strLocation);
                            latLang = getLocationFromAddress(ConfirmationDetailsActivity.this, strLocation);
                            Log.e("Kira ", "onItemClicked: " + String.valueOf(latLang));
                            // the geocoder may find no position for the chosen place
                            if (latLang != null) {
                                getAddressList(latLang);
                            }
                        }
                    }
                });


        mBottomSheetDialog.show();
    }


    /**
     * Only a successful reply with status "OK" replaces the suggestions; other statuses and
     * network failures leave the previous list showing.
     */
    private void getTypedLocation(String strLocation) {
        list_auto_complete.setVisibility(View.VISIBLE);

        apiInterface.getGoogleApiPlacesResponse(strLocation).enqueue(new retrofit2.Callback<GoogleApiPlacesResponse>() {
            @Override
            public void onResponse(Call<GoogleApiPlacesResponse> call, Response<GoogleApiPlacesResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("OK")) {
                        predictionsArrayList = response.body().getPredictions();
                        Log.e("Kira ", "onResponse: " + predictionsArrayList.size());
                        mAdapter = new RecyclerPlacesAdapterClass(ConfirmationDetailsActivity.this, predictionsArrayList);
                        list_auto_complete.setLayoutManager(new LinearLayoutManager(ConfirmationDetailsActivity.this));
                        list_auto_complete.setAdapter(mAdapter);
                    }
                }

            }

            @Override
            public void onFailure(Call<GoogleApiPlacesResponse> call, Throwable t) {
                Log.e("Kira ", "onFailure: " + t.toString());
            }
        });

    }


    /**
     * Stores the coordinates in preferences before the reverse lookup, so they are saved even if
     * the lookup fails. Asks for at most one address. If the list is empty, get(0) throws, the
     * catch swallows it and the sheet stays open because the dismiss is never reached.
     */
    private void getAddressList(LatLng latLang) {
        geocoder = new Geocoder(this, Locale.getDefault());
        PrefConnect.writeString(this, "CURRENT_LAT", String.valueOf(latLang.latitude));
        PrefConnect.writeString(this, "CURRENT_LANG", String.valueOf(latLang.longitude));
        try {
            List<Address> addresses = geocoder.getFromLocation(
                    latLang.latitude,
                    latLang.longitude, 1);
            if (addresses.get(0).getPostalCode() != null) {
                zipcode = addresses.get(0).getPostalCode();
                Log.e("Kira ", "getPlaceInfo:ZIP " + zipcode);
            }
            if (addresses.get(0).getLocality() != null) {
                locality = addresses.get(0).getLocality();
                Log.e("Kira ", "getPlaceInfo:ZIP " + locality);
            }
            if (addresses.get(0).getSubLocality() != null) {
                sub_locality = addresses.get(0).getSubLocality();
                Log.e("Kira ", "getPlaceInfo:ZIP " + locality);
            }
            // city and locality both take the geocoder's locality value.
            if (addresses.get(0).getLocality() != null) {
                city = addresses.get(0).getLocality();
                Log.e("Kira ", "getPlaceInfo:city " + city);
            }
            if (addresses.get(0).getAdminArea() != null) {
                state = addresses.get(0).getAdminArea();
                Log.e("Kira ", "getPlaceInfo:state " + state);
            }
            if (addresses.get(0).getCountryName() != null) {
                country = addresses.get(0).getCountryName();
                Log.e("Kira ", "getPlaceInfo:country " + country);
            }
            // The sheet is closed only after all address parts were read without an exception.
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace(); // getFromLocation() may sometimes fail
        }
    }

    /**
     * Requests up to five matches and uses only the first. It returns null when there is no match
     * or when the geocoder throws IOException, since resLatLng is still null at that point.
     */
    public LatLng getLocationFromAddress(Context context, String inputtedAddress) {
        Log.e("Kira ", "getLocationFromAddress: " + inputtedAddress);
        geocoder = new Geocoder(context);
        LatLng resLatLng = null;
        try {
            List<Address> addresses = geocoder.getFromLocationName(inputtedAddress, 5);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address location = addresses.get(0);
            resLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            Log.e("Kira ", "getLocationFromAddress:LatLang " + resLatLng);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return resLatLng;
    }

    /**
     * Shows a full-screen, non-cancelable success dialog. Its animation end clears the cart and
     * opens order tracking, so the dialog closes only through that path.
     */
    private void showDialogConfirmation() {
        dialog = new Dialog(this, R.style.SlideTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);

        AppCompatButton btn_done = (AppCompatButton) dialog.findViewById(R.id.btn_done);
        AppCompatImageView appCompatImageView = (AppCompatImageView) dialog.findViewById(R.id.iv_pic);
        // A missing SERVICE_TYPE reads as " ", which is not "1", so it gets the grocery image.
        if(PrefConnect.readString(this,"SERVICE_TYPE"," ").equals("1")){
            appCompatImageView.setImageDrawable(getResources().getDrawable(R.drawable.dialog_food));
        }
        else{
            appCompatImageView.setImageDrawable(getResources().getDrawable(R.drawable.dialog_grocery));
        }
        final LottieAnimationView viewAnimation = (LottieAnimationView) dialog.findViewById(R.id.view_animation);

        //Custom animation speed or duration
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(4000);
        // The animator runs from 0 to 1 over 4000 ms and pushes each value into the Lottie view's
        // progress, which sets the animation's duration independently of the file.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                viewAnimation.setProgress((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                PrefConnect.writeString(ConfirmationDetailsActivity.this,"PROVIDER_ADMIN_ID_RES","");
                App.getInstance().cartDetailsDao.deleteAll();
                App.getInstance().finalCartDbDao.deleteAll();
                Intent orderTrack = new Intent(ConfirmationDetailsActivity.this, OrderTrackingActivity.class);
                orderTrack.putExtra("REQUESTID_TRACKING",PrefConnect.readString(ConfirmationDetailsActivity.this,"REQUESTID",""));
                startActivity(orderTrack);
                dialog.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The animator starts only when the view is at progress 0; otherwise the progress is reset
        // and this call never reaches onAnimationEnd.
        if (viewAnimation.getProgress() == 0f) {
            animator.start();
        } else {
            viewAnimation.setProgress(0f);
        }

        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismissLoader();
    }


    @Override
    public void finalConfirmation(FoodConfirmationResponse foodConfirmationResponse) {

        if (foodConfirmationResponse != null) {
            this.foodConfirmationResponse = foodConfirmationResponse;
            // REQUESTID is read later by the tracking intent and by callPaymentSucessApi.
            PrefConnect.writeString(this,"REQUESTID",foodConfirmationResponse.getRequest_id());
            btnPlaceOrder.setText(getResources().getString(R.string.confirm));

        }
    }

    @Override
    public void confirmPayment(PaymentFoodConfirmResponse response) {
        // Only the exact status string "true" opens the success dialog; any other value does
        // nothing here.
        if (response.getStatus().equals("true")) {
            showDialogConfirmation();
        }
    }

    @Override
    public void paynowSucess(PaymentScucessResponse response) {
        selectPaymentType.setClickable(false);
        Global.snack_bar(parantLayout, response.getMessage(), Snackbar.LENGTH_LONG, ConfirmationDetailsActivity.this, "unknown");
    }

    @Override
    public void failurePayment(String message) {
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, ConfirmationDetailsActivity.this, "unknown");
    }

    /**
     * Copies the Midtrans response fields into the server's payment request, adds the saved
     * request id, pay type "2" and the service type, and sends it through the presenter, whose
     * result comes back in paynowSucess or failurePayment.
     */
    private void callPaymentSucessApi(TransactionResponse response) {
        PaymentSucessRequest request = new PaymentSucessRequest();
        request.setApproval_code(response.getApprovalCode());
        request.setBank(response.getBank());
        request.setCurrency(response.getCurrency());
        request.setEci(response.getEci());
        request.setFinish_redirect_url(response.getFinishRedirectUrl());
        request.setFraud_status(response.getFraudStatus());
        request.setPayment_type(response.getPaymentType());
        request.setGross_amount(response.getGrossAmount());
        request.setOrder_id(response.getOrderId());
        request.setMasked_card(response.getMaskedCard());
        request.setPoint_redeem_amount(response.getPointBalanceAmount());
        request.setPayment_type(response.getPaymentType());
        request.setStatus_message(response.getStatusMessage());
        request.setTransaction_id(response.getTransactionId());
        request.setRequest_id(PrefConnect.readString(this, "REQUESTID", ""));
        request.setPay_type("2");
        request.setService_type(PrefConnect.readString(this, "SERVICE_TYPE", ""));

        presenter.sendSucessRequest(request);
    }

    @Override
    public void finalConfirmationMart(MartCartResponse martCartResponse) {

    }

    @Override
    public void onTransactionFinished(TransactionResult transactionResult) {
        if (transactionResult.getResponse() != null) {
            // A status other than the three listed here falls through with no action.
            switch (transactionResult.getStatus()) {
                case "success":
                    Log.e("Kira ", "onTransactionFinished: " + new Gson().toJson(transactionResult.getResponse()));
                    callPaymentSucessApi(transactionResult.getResponse());
                    break;
                case "pending":
                    Toast.makeText(this, "Transaction Pending. ID: " + transactionResult.getResponse().getTransactionId(), Toast.LENGTH_LONG).show();
                    break;
                case "failed":
                    PrefConnect.writeString(this, "PAYMENT_TYPE", "1");
                    tvPaymentType.setText(getResources().getString(R.string.cash));
                    tvPayType.setText(getResources().getString(R.string.cash));
                    Toast.makeText(this, "Transaction Failed. ID: " + transactionResult.getResponse().getTransactionId() + ". Message: " + transactionResult.getResponse().getStatusMessage(), Toast.LENGTH_LONG).show();
                    break;
            }
            transactionResult.getResponse().getValidationMessages();
        } else if (transactionResult.isTransactionCanceled()) {
            PrefConnect.writeString(this, "PAYMENT_TYPE", "1");
            tvPaymentType.setText(getResources().getString(R.string.cash));
            tvPayType.setText(getResources().getString(R.string.cash));
            Toast.makeText(this, "Transaction Canceled", Toast.LENGTH_LONG).show();
        } else {
            if (transactionResult.getStatus().equalsIgnoreCase("invalid")) {
                PrefConnect.writeString(this, "PAYMENT_TYPE", "1");
                tvPaymentType.setText(getResources().getString(R.string.cash));
                tvPayType.setText(getResources().getString(R.string.cash));
                Toast.makeText(this, "Transaction Invalid", Toast.LENGTH_LONG).show();
            } else {
                PrefConnect.writeString(this, "PAYMENT_TYPE", "1");
                tvPaymentType.setText(getResources().getString(R.string.cash));
                tvPayType.setText(getResources().getString(R.string.cash));
                Toast.makeText(this, "Transaction Finished with failure.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        App.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if this activity is still the current listener, so a listener set later
        // by another screen is left in place.
        if (ConnectivityReceiver.connectivityReceiverListener == this) {
            App.getInstance().setConnectivityListener(null);
        }
        super.onDestroy();
    }
}
