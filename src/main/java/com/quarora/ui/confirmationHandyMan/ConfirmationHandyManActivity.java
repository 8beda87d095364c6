/*
 * Confirms a handyman booking and takes its payment. onCreate sends the provider id from the
 * "SEND_TIMING" extra to the presenter, and the reply arrives in sucessSendTimings. That method
 * fills the screen and stores the request id and bill amount in preferences as "REQUESTID" and
 * "FINAL_AMT". The confirm button sends a fare request with that request id and the chosen payment
 * type, and the presenter's success callback opens a dialog that leads to order tracking. The
 * payment sheet sets "PAYMENT_TYPE" to "1" (cash) or "2" (card), and card starts the Midtrans
 * payment flow, whose successful result is reported back through the presenter.
 */
package com.quarora.ui.confirmationHandyMan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback;
import com.midtrans.sdk.corekit.core.LocalDataHandler;
import com.midtrans.sdk.corekit.core.MidtransSDK;
import com.midtrans.sdk.corekit.core.TransactionRequest;
import com.midtrans.sdk.corekit.core.themes.CustomColorTheme;
import com.midtrans.sdk.corekit.models.TransactionResponse;
import com.midtrans.sdk.corekit.models.UserAddress;
import com.midtrans.sdk.corekit.models.UserDetail;
import com.midtrans.sdk.corekit.models.snap.CreditCard;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;
import com.midtrans.sdk.uikit.SdkUIFlowBuilder;
import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.choosetimedateslot.model.SendTimeDetailsRequest;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.confirmationHandyMan.model.HandyManFareRequest;
import com.quarora.ui.confirmationHandyMan.presenter.ConfirmationHandyManPresenter;
import com.quarora.ui.confirmationHandyMan.presenter.ConfirmationHandyManView;
import com.quarora.ui.handymanproviderdetails.model.HandyManTimingResponse;
import com.quarora.ui.ordertracking.OrderTrackingActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

/**
 * Serves both as the presenter's view, receiving its progress and success callbacks, and as the
 * Midtrans transaction callback registered in initMidtransSdk.
 */
public class ConfirmationHandyManActivity extends AppCompatActivity implements ConfirmationHandyManView, TransactionFinishedCallback {

    /**
     * Created in onCreate and shown or dismissed only through showProgress and hideProgress, which
     * the presenter calls around its requests.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.img_provider)
    CircleImageView imgProvider;

    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;

    @BindView(R.id.tv_provider_name)
    AppCompatTextView tv_provider_name;




    /**
     * Filled by DaggerAppComponent in onCreate; it is null until then, so nothing may call the
     * presenter before injection.
     */
    @Inject
    ConfirmationHandyManPresenter presenter;

    /**
     * Provider id from the "SEND_TIMING" extra; when it is null the timing request is never sent
     * and the screen stays unfilled.
     */
    private String id; //provider_id
    /**
     * Last timing response; it stays null until sucessSendTimings runs, and the card payment
     * option does nothing while it is null.
     */
    private HandyManTimingResponse body;
    /**
     * Formatted start date; if parsing fails it keeps its earlier value, which starts as null.
     */
    private String date;
    /**
     * Booking request id from the timing response, sent with the fare request; it is null until
     * sucessSendTimings has run.
     */
    private String request_id;

    @BindView(R.id.top_layout)
    LinearLayout topLayout;

    @BindView(R.id.tv_rating)
    AppCompatTextView tvRating;

    @BindView(R.id.tv_booking_amt)
    AppCompatTextView tvBookingAmt;

    @BindView(R.id.tv_professional_fee)
    AppCompatTextView tvProfessionalFee;

    @BindView(R.id.tv_total_payment)
    AppCompatTextView tvTotalPayment;

    @BindView(R.id.back)
    AppCompatImageView back;

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    @BindView(R.id.tv_distance)
    AppCompatTextView tvDistance;

    @BindView(R.id.bottom_card_view)
    CardView bottomCardView;

    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;

    @BindView(R.id.tv_payment_type)
    AppCompatTextView tvPaymentType;

    @BindView(R.id.tv_vertical_dot)
    AppCompatTextView tvVerticalDot;

    @BindView(R.id.iv_cash)
    AppCompatImageView ivCash;

    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;

    @BindView(R.id.tv_total_amt)
    AppCompatTextView tvTotalAmt;

    @BindView(R.id.select_payment_type)
    LinearLayout selectPaymentType;

    @BindView(R.id.tv_pay)
    AppCompatTextView tvPay;

    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;

    @BindView(R.id.tv_timing)
    AppCompatTextView tvTiming;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.left_layout_location)
    LinearLayout leftLayoutLocation;
    @BindView(R.id.right_layout_location)
    LinearLayout rightLayoutLocation;
    @BindView(R.id.other_layout)
    LinearLayout otherLayout;
    @BindView(R.id.technician_layout)
    LinearLayout technicianLayout;
    /**
     * Confirmation dialog built anew on each showDialogConfirmation call and kept so the OK
     * listener can dismiss it.
     */
    private Dialog dialog;
    private View bottomSheet;
    /**
     * Payment-method sheet, recreated on every tap of the payment selector.
     */
    private BottomSheetDialog mBottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation_handy_man);
        ButterKnife.bind(this);
        // Injection must come before attachView and showFareDetails, because both use the
        // presenter field that it fills.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);

        progressDialog = new ProgressDialog(ConfirmationHandyManActivity.this);
        if (getIntent() != null) {
            id = getIntent().getStringExtra("SEND_TIMING");
        }
        if (id != null) {
            showFareDetails(id);
        }

        // Resets the stored payment type to cash ("1") each time the screen is created, so an
        // earlier card choice does not carry over into callHandyManFare.
        PrefConnect.writeString(ConfirmationHandyManActivity.this, "PAYMENT_TYPE", "1");
        // The SDK must be built here, before the card option in initBottomSheet calls
        // MidtransSDK.getInstance().
        initMidtransSdk();
    }

    /**
     * Configures the Midtrans UI flow with this activity as the finish callback, so every payment
     * result arrives in onTransactionFinished. The merchant base URL comes from
     * Global.base_url_payment.
     */
    private void initMidtransSdk() {
        SdkUIFlowBuilder.init()
                .setClientKey("YOUR_MIDTRANS_CLIENT_KEY")
                .setContext(this)
                .setTransactionFinishedCallback(this) // set transaction finish callback (sdk callback)
                .setMerchantBaseUrl(Global.base_url_payment)
                .enableLog(false)
                .setColorTheme(new CustomColorTheme("#eea500", "#e5e6ea", "#4c64b5"))
                .buildSDK();
    }

    /**
     * The order id is the current time in milliseconds as text, so each call yields a new id. The
     * amount is parsed from "FINAL_AMT": a stored "150000" becomes 150000.0. That value must
     * already be saved by sucessSendTimings, since parseDouble throws NumberFormatException on an
     * empty string.
     */
    private TransactionRequest initTransactionRequest() {
        TransactionRequest transactionRequest = new TransactionRequest(System.currentTimeMillis() + "", Double.parseDouble(PrefConnect.readString(ConfirmationHandyManActivity.this, "FINAL_AMT", "")));
        Log.e("Nive ","initTransactionRequest:FinalAmt "+ Double.parseDouble(PrefConnect.readString(ConfirmationHandyManActivity.this, "FINAL_AMT", "")));
        Log.e("Nive ","initTransactionRequest:FinalAmt "+ PrefConnect.readString(ConfirmationHandyManActivity.this, "EMAIL", ""));
        // Buyer details come from the preferences "NAME", "EMAIL", "MOBILE_NBR" and "auth_id",
        // each falling back to an empty string.
        UserDetail userDetail = new UserDetail();
        userDetail.setUserFullName(PrefConnect.readString(ConfirmationHandyManActivity.this, "NAME", ""));
        userDetail.setEmail(PrefConnect.readString(ConfirmationHandyManActivity.this, "EMAIL", ""));
        userDetail.setPhoneNumber(PrefConnect.readString(ConfirmationHandyManActivity.this, "MOBILE_NBR", ""));
        userDetail.setUserId(PrefConnect.readString(ConfirmationHandyManActivity.this, "auth_id", ""));

        // Attaches a one-entry address list with fixed values to the user detail.
        ArrayList<UserAddress> userAddresses = new ArrayList<>();
        UserAddress userAddress = new UserAddress();
        userAddress.setAddress("indonesia");
        userAddress.setCity("jakarta");
        userAddress.setCountry("IDN");
        userAddress.setZipcode("86554");
        userAddress.setAddressType(3);
        userAddresses.add(userAddress);
        userDetail.setUserAddresses(userAddresses);
        // Saves the user detail in the SDK's local storage under "user_details" before the payment
        // UI starts.
        LocalDataHandler.saveObject("user_details", userDetail);
        Log.e("Nive ","initTransactionRequest:userDetail "+ new Gson().toJson(userDetail));

        // Card options: the card is not saved, authentication is "3ds" and the bank is "bca".
        CreditCard creditCard = new CreditCard();

        creditCard.setSaveCard(false);
        creditCard.setAuthentication("3ds");
        creditCard.setBank("bca");
        transactionRequest.setCreditCard(creditCard);
        return transactionRequest;

    }


    /**
     * Builds the timing request from the provider id and the stored "CATEGORY_ID", "FOOD_STYLE_ID"
     * (as service id), "START_DAY" and "TIMING". The presenter's reply comes back in
     * sucessSendTimings.
     */
    private void showFareDetails(String id) {
        SendTimeDetailsRequest sendTimeDetailsRequest = new SendTimeDetailsRequest();
        sendTimeDetailsRequest.setProvider_id(id);
        sendTimeDetailsRequest.setCategory_id(PrefConnect.readString(this, "CATEGORY_ID", ""));
        sendTimeDetailsRequest.setService_id(PrefConnect.readString(this, "FOOD_STYLE_ID", ""));
        sendTimeDetailsRequest.setStart_date(PrefConnect.readString(this, "START_DAY", ""));
        sendTimeDetailsRequest.setWorking_hour(PrefConnect.readString(this, "TIMING", ""));
        presenter.sendTimings(sendTimeDetailsRequest);

    }

    /**
     * Sends the request id from the timing response, the current address and the stored payment
     * type ("1" or "2"). On success the presenter calls getSucessHandyManFare, which shows the
     * confirmation dialog.
     */
    private void callHandyManFare() {
        HandyManFareRequest handyManFareRequest = new HandyManFareRequest();
        handyManFareRequest.setDelivery_location(PrefConnect.readString(this, "CURRENT_ADDRESS", ""));
        handyManFareRequest.setRequest_id(request_id);
        handyManFareRequest.setPayment_type(PrefConnect.readString(this, "PAYMENT_TYPE", ""));
        presenter.calculateFare(handyManFareRequest);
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
     * The dialog can only be left through OK, which opens order tracking with the request id saved
     * by sucessSendTimings. This activity is not finished, so going back from tracking returns
     * here.
     */
    private void showDialogConfirmation() {
        dialog = new Dialog(ConfirmationHandyManActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.handyman_confirmation_dialog);
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape show, and the width is
        // stretched to the full screen while the height wraps the content.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatButton btnOk = dialog.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConfirmationHandyManActivity.this, OrderTrackingActivity.class);
                intent.putExtra("REQUESTID_TRACKING", PrefConnect.readString(ConfirmationHandyManActivity.this, "REQUESTID", ""));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        // Back presses and outside taps are ignored, so OK is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    public void getSucessHandyManFare() {
        showDialogConfirmation();
    }

    /**
     * Stores the response and request id for later fare and payment calls, then fills every
     * booking field on screen.
     */
    @Override
    public void sucessSendTimings(HandyManTimingResponse body) {
        this.body = body;
        request_id = body.getRequest_id();
        tvTiming.setText(body.getWorking_hour());
        tvLocation.setText(PrefConnect.readString(ConfirmationHandyManActivity.this, "CURRENT_ADDRESS", ""));
        // Persisted so that the tracking dialog and the payment-success report can read it later.
        PrefConnect.writeString(ConfirmationHandyManActivity.this, "REQUESTID",body.getRequest_id());

        // Turns a "yyyy-MM-dd" start date into the full weekday name, a comma, the abbreviated
        // month, the day and the year, followed by a trailing space, using the device's default
        // locale.
        SimpleDateFormat output = new SimpleDateFormat("EEEE , MMM dd yyyy ");
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = input.parse(body.getStart_date());
            date = output.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvDate.setText(date);
        // Shows the rating with exactly two decimals: "4.5" becomes "4.50". A non-numeric rating
        // makes parseDouble throw.
        DecimalFormat df2 = new DecimalFormat("0.00");
        String rating = df2.format(Double.parseDouble(body.getData().getRating()));
        tvRating.setText(rating);

        // Loads the profile image from Global.IMG_URL plus the relative path, scaled by fit() to
        // the view's size.
        Picasso.get().load(Global.IMG_URL + body.getData().getProfile_image()).fit().into(imgProvider);

        tv_provider_name.setText(body.getData().getFname() + " " + body.getData().getLname());
        tvDistance.setText("Experience : " + body.getData().getExperiance() + " Year(s)");
        // Each amount is prefixed with the stored "CURRENCY" and a space: currency "Rp" and fare
        // "50000" give "Rp 50000".
        tvBookingAmt.setText(PrefConnect.readString(ConfirmationHandyManActivity.this, "CURRENCY", "") + " " + body.getService_fare());
        tvProfessionalFee.setText(PrefConnect.readString(ConfirmationHandyManActivity.this, "CURRENCY", "") + " " + body.getTax());
        tvTotalPayment.setText(PrefConnect.readString(ConfirmationHandyManActivity.this, "CURRENCY", "") + " " + body.getBill_amount());
        tvTotalAmt.setText(getResources().getString(R.string.tot_fare)+" : "+PrefConnect.readString(ConfirmationHandyManActivity.this, "CURRENCY", "") + " " + body.getBill_amount());
        // The bill amount is stored as text and later parsed by initTransactionRequest as the
        // charge amount.
        PrefConnect.writeString(ConfirmationHandyManActivity.this, "FINAL_AMT", body.getBill_amount());

    }

    /**
     * Disables the payment selector once the presenter reports a completed payment, so no second
     * payment sheet can open.
     */
    @Override
    public void paynowSucess() {
        selectPaymentType.setClickable(false);
        Global.snack_bar(parantLayout, "Payment Completed!!!", Snackbar.LENGTH_LONG, ConfirmationHandyManActivity.this, "unknown");
    }



    /**
     * The back arrow finishes the screen, confirm sends the fare request, and the payment row
     * opens the method sheet.
     */
    @OnClick({R.id.back, R.id.btn_confirm, R.id.select_payment_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.btn_confirm:
                callHandyManFare();
                break;

            case R.id.select_payment_type:
                initBottomSheet();
                break;
        }
    }

    /**
     * Both options dismiss the sheet after storing the type. Cash only records "1", while card
     * records "2" and hands control to the Midtrans UI.
     */
    public void initBottomSheet() {
        mBottomSheetDialog = new BottomSheetDialog(ConfirmationHandyManActivity.this);
        bottomSheet = getLayoutInflater().inflate(R.layout.bottomsheet_payments, null);
        mBottomSheetDialog.setContentView(bottomSheet);
        final AppCompatTextView header_text = mBottomSheetDialog.findViewById(R.id.title);
        final AppCompatTextView tv_header = mBottomSheetDialog.findViewById(R.id.tv_header);
        final AppCompatImageView img_cancel = mBottomSheetDialog.findViewById(R.id.img_close);
        final LinearLayout halol_layout = mBottomSheetDialog.findViewById(R.id.halo_pay_layout);
        final LinearLayout cash_layout = mBottomSheetDialog.findViewById(R.id.cash_layout);

        tv_header.setText(getResources().getString(R.string.select_payment));
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        cash_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefConnect.writeString(ConfirmationHandyManActivity.this, "PAYMENT_TYPE", "1");
                mBottomSheetDialog.dismiss();
                tvPaymentType.setText(getResources().getString(R.string.cash));
            }
        });

        // Returns without dismissing the sheet while no timing response has arrived, because
        // FINAL_AMT is not yet stored.
        halol_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until this booking's fare is stored there is no amount to pay.
                if (body == null) {
                    return;
                }
                tvPaymentType.setText(getResources().getString(R.string.card));
                PrefConnect.writeString(ConfirmationHandyManActivity.this, "PAYMENT_TYPE", "2");
                mBottomSheetDialog.dismiss();
                // The transaction request has to be set before the payment UI flow starts, since
                // the flow charges that request.
                MidtransSDK.getInstance().setTransactionRequest(initTransactionRequest());
                MidtransSDK.getInstance().startPaymentUiFlow(ConfirmationHandyManActivity.this);
            }
        });
        mBottomSheetDialog.show();
    }


    /**
     * With a response, the status selects success (reported to the backend), pending or failed
     * (toasts); any other status shows nothing. Without a response, the result is treated as
     * cancelled, invalid or a generic failure.
     */
    @Override
    public void onTransactionFinished(TransactionResult result) {
        if (result.getResponse() != null) {
            switch (result.getStatus()) {
                case "success":
                    Log.e("Nive ","onTransactionFinished: "+ new Gson().toJson(result.getResponse()));
                    callPaymentSucessApi(result.getResponse());
                    break;
                case "pending":
                    Toast.makeText(ConfirmationHandyManActivity.this, "Transaction Pending. ID: " + result.getResponse().getTransactionId(), Toast.LENGTH_LONG).show();
                    break;
                case "failed":
                    Toast.makeText(ConfirmationHandyManActivity.this, "Transaction Failed. ID: " + result.getResponse().getTransactionId() + ". Message: " + result.getResponse().getStatusMessage(), Toast.LENGTH_LONG).show();
                    break;
            }
            result.getResponse().getValidationMessages();
        } else if (result.isTransactionCanceled()) {
            Toast.makeText(ConfirmationHandyManActivity.this, "Transaction Canceled", Toast.LENGTH_LONG).show();
        } else {
            // Reached only when the response is null and the transaction was not cancelled.
            if (result.getStatus().equalsIgnoreCase("invalid")) {
                Toast.makeText(ConfirmationHandyManActivity.this, "Transaction Invalid", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ConfirmationHandyManActivity.this, "Transaction Finished with failure.", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Copies the gateway's transaction fields into the success request. It adds the stored
     * "REQUESTID" and "SERVICE_TYPE", and pay type "2" marks the payment as made through the
     * gateway rather than cash.
     */
    private void callPaymentSucessApi(TransactionResponse response) {

        PaymentSucessRequest paymentSucessRequest = new PaymentSucessRequest();
        paymentSucessRequest.setApproval_code(response.getApprovalCode());
        paymentSucessRequest.setBank(response.getBank());
        paymentSucessRequest.setCurrency(response.getCurrency());
        paymentSucessRequest.setEci(response.getEci());
        paymentSucessRequest.setFinish_redirect_url(response.getFinishRedirectUrl());
        paymentSucessRequest.setFraud_status(response.getFraudStatus());
        paymentSucessRequest.setPayment_type(response.getPaymentType());
        paymentSucessRequest.setGross_amount(response.getGrossAmount());
        paymentSucessRequest.setOrder_id(response.getOrderId());
        paymentSucessRequest.setMasked_card(response.getMaskedCard());
        // The point balance amount from the response is sent as the point redeem amount.
        paymentSucessRequest.setPoint_redeem_amount(response.getPointBalanceAmount());
        paymentSucessRequest.setPayment_type(response.getPaymentType());
        paymentSucessRequest.setStatus_message(response.getStatusMessage());
        paymentSucessRequest.setTransaction_id(response.getTransactionId());
        paymentSucessRequest.setRequest_id(PrefConnect.readString(ConfirmationHandyManActivity.this, "REQUESTID",""));
        paymentSucessRequest.setPay_type("2");//1-Cash,2-Midtrails
        paymentSucessRequest.setService_type(PrefConnect.readString(this,"SERVICE_TYPE",""));
        presenter.sendSucessRequest(paymentSucessRequest);
    }
}
