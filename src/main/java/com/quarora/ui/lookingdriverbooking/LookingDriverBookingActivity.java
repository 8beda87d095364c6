/*
 * Drives one ride or delivery request on a map screen, from waiting for a driver through tracking,
 * payment and rating. onCreate reads the request either from intent extras or from a RideResponse,
 * then initialize() listens to a Firebase request node whose "status" child feeds
 * UpdateValuesAsStatus. That method asks LookingDriverPresenter for driver details, a notification
 * or ride completion. The presenter answers through the LookingDriverView callbacks
 * (showDriverDetails, notificationSucess, rideComplete, paynowSucess and others), which toggle
 * which sections of the bottom sheet are visible. State is shared both through fields
 * (coordinates, reqId, Firebase references, listeners) and through PrefConnect keys such as
 * SERVICE_TYPE, CURRNTRQID, DRIVER_ID and FINAL_AMT, so some calls must happen in order: for
 * example, rideComplete must store FINAL_AMT before the card payment flow reads it.
 */
package com.quarora.ui.lookingdriverbooking;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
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
import com.quarora.api.ApiInterface;
import com.quarora.api.FirebaseDetails;
import com.quarora.app.App;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.data.ToastMaker;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.BaseRetrofit;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.ConfirmationRide.model.RouteMap;
import com.quarora.ui.common.ConnectivityReceiver;
import com.quarora.ui.common.Delegate;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.inbox.InboxActivity;
import com.quarora.ui.lookingdriverbooking.model.CommonResponse;
import com.quarora.ui.lookingdriverbooking.model.DriverTracking;
import com.quarora.ui.lookingdriverbooking.model.FirebaseUser;
import com.quarora.ui.lookingdriverbooking.model.RideCompleteRequest;
import com.quarora.ui.lookingdriverbooking.presenter.LookingDriverPresenter;
import com.quarora.ui.lookingdriverbooking.presenter.LookingDriverView;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.main.model.RideResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URI;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity plays four roles: it receives the map via OnMapReadyCallback, receives presenter
 * results as LookingDriverView, receives Midtrans payment results as TransactionFinishedCallback,
 * and receives network changes as a connectivity listener. All of these callbacks update the same
 * set of bottom sheet sections.
 */
public class LookingDriverBookingActivity extends AppCompatActivity implements OnMapReadyCallback, LookingDriverView, TransactionFinishedCallback, ConnectivityReceiver.ConnectivityReceiverListener {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    private GoogleMap mMap;
    @BindView(R.id.accept_layout)
    LinearLayout acceptLayout;
    @BindView(R.id.accept_layout_details)
    LinearLayout acceptLayoutDetails;
    @BindView(R.id.parant_layout)
    CoordinatorLayout parantLayout;
    @BindView(R.id.shimmer_view_container_ride)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.call_layout)
    LinearLayout callLayout;
    @BindView(R.id.chat_layout)
    LinearLayout chatLayout;
    @BindView(R.id.img_driver)
    CircleImageView imgDriver;
    @BindView(R.id.tv_pickup_man_name)
    AppCompatTextView tvPickupManName;
    @BindView(R.id.tv_cancel_order_inside)
    AppCompatTextView tvCancelOrderInside;
    @BindView(R.id.rating_layout_view)
    LinearLayout ratingLayoutView;
    @BindView(R.id.tv_drop_address_pickup)
    AppCompatTextView tvDropAddressPickup;
    @BindView(R.id.tv_drop_address_des)
    AppCompatTextView tvDropAddressDes;
    @BindView(R.id.btn_payment_type)
    AppCompatButton btnPaymentType;
    @BindView(R.id.rpl_payment_type)
    MaterialRippleLayout rplPaymentType;
    @BindView(R.id.btn_pay)
    AppCompatButton btnPay;
    @BindView(R.id.rpl_pay)
    MaterialRippleLayout rplPay;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.select_destination_layout)
    LinearLayout selectDestinationLayout;
    @BindView(R.id.select_pickup_layout)
    LinearLayout selectPickupLayout;
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.txtRideFare)
    AppCompatTextView txtRideFare;
    @BindView(R.id.txtTax)
    AppCompatTextView txtTax;
    @BindView(R.id.txtTotal)
    AppCompatTextView txtTotal;
    @BindView(R.id.tv_total_distance)
    AppCompatTextView tvTotalDistance;
    @BindView(R.id.rating_layout)
    LinearLayout ratingLayout;
    @BindView(R.id.tv_amt)
    AppCompatTextView tvAmt;
    @BindView(R.id.select_cash_layout)
    LinearLayout selectCashLayout;
    @BindView(R.id.img_place_holder_cash)
    AppCompatImageView imgPlaceHolderCash;
    @BindView(R.id.cash_layout)
    RelativeLayout cashLayout;
    @BindView(R.id.et_comments)
    AppCompatEditText etComments;
    @BindView(R.id.btn_submit)
    AppCompatButton btnSubmit;
    @BindView(R.id.rpl_submit)
    MaterialRippleLayout rplSubmit;
    @BindView(R.id.pay_otption_layout)
    LinearLayout payOtptionLayout;
    @BindView(R.id.calculation_layout)
    LinearLayout calculationLayout;
    @BindView(R.id.tv_referece_nbr)
    AppCompatTextView tvRefereceNbr;
    @BindView(R.id.tv_rating)
    AppCompatTextView tvRating;
    @BindView(R.id.img_layout)
    LinearLayout imgLayout;
    @BindView(R.id.tv_short_address_pickup)
    AppCompatTextView tvShortAddressPickup;
    @BindView(R.id.tv_short_address_des)
    AppCompatTextView tvShortAddressDes;
    /**
     * Controls the accept_layout bottom sheet. The back key collapses it when it is expanded, and
     * the resume path expands it to show the rating section.
     */
    BottomSheetBehavior sheetBehavior;
    LinearLayout bottom_sheet;
    /**
     * Holds the star count taken from driverRating on submit, truncated to an int before it is
     * sent with the rating.
     */
    int rating = 0;
    @BindView(R.id.driverRating)
    RatingBar driverRating;
    @BindView(R.id.tv_order_id)
    AppCompatTextView tvOrderId;
    @BindView(R.id.tv_status_ride)
    AppCompatTextView tvStatusRide;
    /**
     * Injected by DaggerAppComponent in onCreate; attachView then registers this activity so the
     * presenter can call back into it.
     */
    @Inject
    LookingDriverPresenter lookingDriverPresenter;
    /**
     * Request id sent with the pay-now, rating and payment-success calls. It is set from the
     * RideResponse on the resume path and replaced in rideComplete from the server's reply.
     */
    private String reqId;
    ProgressDialog progressDialog;
    WebSocketClient mWebSocketClient;
    /**
     * Holds the cancel confirmation dialog as a field so notificationSucess can dismiss it if it
     * is still open when the trip starts.
     */
    private Dialog dialog;
    /**
     * reference points at the driver tracking node and referenceRideStatus at the request node.
     * Both are kept so the exact listeners added to them can be removed in onDestroy and
     * rideComplete.
     */
    private DatabaseReference reference, referenceRideStatus;
    private BottomSheetDialog mBottomSheetDialog;
    View bottomSheet;
    /**
     * Taken from the FROM_WHICH_TYPE extra. When it is non-null on the non-resume path, the screen
     * applies CHECKSTATUS directly instead of showing the looking-for-driver sheet.
     */
    private String fromWhichType;
    /**
     * The single driver marker; each tracking update removes it and adds a new one at the latest
     * position.
     */
    private Marker driverMarker;
    @BindView(R.id.click_layout)
    LinearLayout clickLayout;
    private Handler handler;
    private Runnable runnable;
    private CountDownTimer countDownTimer;
    private Dialog dialogExit;
    @BindView(R.id.tv_order_id_complete)
    AppCompatTextView tvOrderIdComplete;
    @BindView(R.id.tv_service_type_ride)
    AppCompatTextView tvServiceTypeRide;
    /**
     * The non-cancelable "looking for driver" sheet. It is dismissed on status "1", on status
     * "11", on ride completion and on cancellation.
     */
    private BottomSheetDialog mBottomsheetDialogLooking;
    View bottomSheetLooking;
    FirebaseUser firebaseUserResponseStatus;

    /**
     * Picks one of three start paths. Resume applies when both CHECKSTATUS and RIDE_RESPONSE are
     * present. The notification path applies when only FROM_WHICH_TYPE is set. A fresh booking
     * shows the looking sheet. All three paths end by starting the map and the Midtrans SDK.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_looking_driver_booking);
        // Binding must happen before any view field is used below, and injection must happen
        // before attachView, because the presenter field is null until Dagger fills it.
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        lookingDriverPresenter.attachView(this);
        // Both the Delegate field and the static instance point at this screen so that static
        // helpers such as ratingResponseSnack can reach it.
        Delegate.lookingDriverBookingActivity = this;
        instance = this;
        // The sheet is not hideable, so swipes and the back key can only move it between collapsed
        // and expanded.
        bottom_sheet = findViewById(R.id.accept_layout);
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        sheetBehavior.setHideable(false);
        // The shimmer placeholder stays visible until driver details arrive or a status branch
        // hides it.
        shimmerViewContainer.setVisibility(View.VISIBLE);
        shimmerViewContainer.startShimmerAnimation();
        // This Retrofit interface is used only by drawRoute to fetch the route between pickup and
        // drop.
        apiInterface = BaseRetrofit.getGoogleApi().create(ApiInterface.class);
        Log.e("Nive ", "onCreate:Looking ");
        progressDialog = new ProgressDialog(this);
        // Any of these extras may be missing, in which case the matching field stays null; the
        // branches below depend on which ones are present.
        if (getIntent() != null) {
            fromWhichType = getIntent().getStringExtra("FROM_WHICH_TYPE");
            picLat = getIntent().getStringExtra("PIC_LAT");
            picLang = getIntent().getStringExtra("PIC_LANG");
            dropLat = getIntent().getStringExtra("DROP_LAT");
            dropLang = getIntent().getStringExtra("DROP_LANG");
            ride_status = getIntent().getStringExtra("CHECKSTATUS");
            ride_response = (RideResponse) getIntent().getSerializableExtra("RIDE_RESPONSE");
        }

        // Resume path: the coordinates and request id from the first entry of request_details
        // replace anything read from the extras.
        if (ride_status != null && ride_response != null) {
            Log.e("Nive ", "onCreate:rideResponse ");

            picLat = ride_response.getData().getRequest_details().get(0).getPickup_lat();
            picLang = ride_response.getData().getRequest_details().get(0).getPickup_long();
            // Service types "5" and "6" carry the destination in dest_lat/dest_long, while the
            // others use des_lat/des_long. showDriverDetails makes the same split.
            if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("5") || PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("6")) {
                dropLat = ride_response.getData().getRequest_details().get(0).getDest_lat();
                dropLang = ride_response.getData().getRequest_details().get(0).getDest_long();
            } else {
                dropLat = ride_response.getData().getRequest_details().get(0).getDes_lat();
                dropLang = ride_response.getData().getRequest_details().get(0).getDes_long();
            }
            reqId = ride_response.getData().getRequest_details().get(0).getRequest_id();
            // The Firebase request listener and the socket start before the status handling below,
            // so later status changes still reach UpdateValuesAsStatus.
            initialize();
            connectSocket();
            // For status "2" the provider id is written as DRIVER_ID first, because
            // updateDriverLocation builds its tracking path from that preference.
            if (ride_status.equals("2")) {
                PrefConnect.writeString(this, "DRIVER_ID", ride_response.getData().getRequest_details().get(0).getProvider_id());
                updateDriverLocation();
                tvCancelOrderInside.setVisibility(View.GONE);
                tvStatusRide.setText("Driver started the trip");
                acceptLayout.setVisibility(View.VISIBLE);
                shimmerViewContainer.setVisibility(View.GONE);
                acceptLayoutDetails.setVisibility(View.VISIBLE);
                ratingLayout.setVisibility(View.GONE);
                setDriverDeatails();
            } else {
                // Any other resumed status goes through the same handler that Firebase status
                // changes use.
                UpdateValuesAsStatus(ride_status);
            }
            // An unpaid request ("0") shows the fare and payment section. enterRideStatus records
            // the request status so that onMapReady can skip drawing the route when it is "3".
            if (ride_response.getData().getRequest_details().get(0).getIs_paid().equals("0")) {
                enterRideStatus = ride_response.getData().getRequest_status();
                shimmerViewContainer.setVisibility(View.GONE);
                acceptLayout.setVisibility(View.VISIBLE);
                acceptLayoutDetails.setVisibility(View.GONE);
                calculationLayout.setVisibility(View.VISIBLE);
                ratingLayoutView.setVisibility(View.GONE);
                payOtptionLayout.setVisibility(View.VISIBLE);
                rplSubmit.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.VISIBLE);
            } else if (ride_response.getData().getRequest_details().get(0).getIs_paid().equals("1") || ride_response.getData().getRequest_details().get(0).getRate_provider().equals("0")) {
                // The sheet is expanded here so the rating form is visible without a swipe.
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                shimmerViewContainer.setVisibility(View.GONE);
                tvOrderIdComplete.setText(PrefConnect.readString(LookingDriverBookingActivity.this, "ORDER_PREFIX", "") + ride_response.getData().getRequest_details().get(0).getRequest_id());
                tvDate.setText(ride_response.getData().getRequest_details().get(0).getCreated_at());
                tvTotalDistance.setText(ride_response.getData().getRequest_details().get(0).getDistance_km() + " Km");
                acceptLayout.setVisibility(View.VISIBLE);
                acceptLayoutDetails.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.VISIBLE);
                calculationLayout.setVisibility(View.GONE);
                ratingLayoutView.setVisibility(View.VISIBLE);
                payOtptionLayout.setVisibility(View.GONE);
                rplSubmit.setVisibility(View.VISIBLE);
            }
        } else {
            Log.e("Nive ", "onCreate: else ");
            // The notification path applies CHECKSTATUS directly. Without FROM_WHICH_TYPE this is
            // a fresh booking, so the looking-for-driver sheet is shown instead.
            if (fromWhichType != null) {
                if (ride_status.equals("2")) {
                    updateDriverLocation();
                    tvCancelOrderInside.setVisibility(View.GONE);
                    tvStatusRide.setText("Driver started the trip");
                    acceptLayout.setVisibility(View.VISIBLE);
                    shimmerViewContainer.setVisibility(View.GONE);
                    acceptLayoutDetails.setVisibility(View.VISIBLE);
                    ratingLayout.setVisibility(View.GONE);
                    setDriverDeatails();
                } else {
                    UpdateValuesAsStatus(ride_status);
                }
            } else {
                initLookingBottomSheet();
            }
            // initialize reads CURRNTRQID and SERVICE_TYPE from preferences, so both must be
            // written before this screen starts on this path.
            initialize();
            connectSocket();
        }
        // The map loads asynchronously. The route is drawn later in onMapReady, once the
        // coordinate fields set above are available.
        initMap();
        // The SDK is configured on every create so that this instance is the registered
        // TransactionFinishedCallback.
        initMidtransSdk();
        // Sets the service label from SERVICE_TYPE values "4" to "7". Any other value leaves the
        // layout's text unchanged.
        if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("4")) {
            tvServiceTypeRide.setText(getResources().getString(R.string.halo_ride));
        } else if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("5")) {
            tvServiceTypeRide.setText(getResources().getString(R.string.halo_ride_courier));
        } else if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("6")) {
            tvServiceTypeRide.setText(getResources().getString(R.string.halo_ride_cargo));
        } else if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("7")) {
            tvServiceTypeRide.setText(getResources().getString(R.string.halo_ride_moto));
        }
    }

    /**
     * Maps a status string to screen changes. "1" fetches driver details (answered in
     * showDriverDetails) and closes the looking sheet. "2" switches to the in-trip view and
     * requests a notification (answered in notificationSucess). "3" sends a completion request
     * (answered in rideComplete). "0" changes nothing. "11" reports that no provider is available.
     * Any other value is ignored. The argument must be non-null because equals is called on it.
     */
    public void UpdateValuesAsStatus(String status) {
        Log.e("ContentValues", "UpdateValuesAsStatus: " + status);
        if (status.equals("1")) {
            tvStatusRide.setText("Driver Accept the Ride");
            setDriverDeatails();
            if (mBottomsheetDialogLooking != null) {
                Log.e("ContentValues", "UpdateValuesAsStatus:mBottomsheetDialogLooking ");
                if (mBottomsheetDialogLooking.isShowing()) {
                    Log.e("ContentValues", "UpdateValuesAsStatus:Dismiss ");
                    mBottomsheetDialogLooking.dismiss();
                }
            }
        } else if (status.equals("2")) {
            tvCancelOrderInside.setVisibility(View.GONE);
            tvStatusRide.setText("Driver started the trip");
            acceptLayout.setVisibility(View.VISIBLE);
            shimmerViewContainer.setVisibility(View.GONE);
            acceptLayoutDetails.setVisibility(View.VISIBLE);
            ratingLayout.setVisibility(View.GONE);
            // The request id and service type come from preferences, not from fields, so this
            // works on every start path.
            lookingDriverPresenter.getNotification(PrefConnect.readString(LookingDriverBookingActivity.this, "CURRNTRQID", ""), PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", ""));
        } else if (status.equals("3")) {
            // The completion request carries status "3" and the current request id; the presenter
            // reports the result through rideComplete.
            RideCompleteRequest rideCompleteRequest = new RideCompleteRequest();
            rideCompleteRequest.setStatus("3");
            rideCompleteRequest.setRequest_id(PrefConnect.readString(this, "CURRNTRQID", ""));
            lookingDriverPresenter.rideComplete(rideCompleteRequest, PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", ""));
        } else if (status.equals("0")) {

        } else if (status.equals("11")) {
            if (mBottomsheetDialogLooking != null) {
                // The dismiss is wrapped in try/catch, so a failure while closing the sheet is
                // only logged and the snackbar below is still shown.
                try {
                    if (mBottomsheetDialogLooking.isShowing()) {
                        mBottomsheetDialogLooking.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Global.snack_bar(parantLayout, "No Provider Available!!!", Snackbar.LENGTH_LONG, LookingDriverBookingActivity.this, "ride_cancel");
        }
    }

    /**
     * Tears down every background source in turn. Each step is guarded because, depending on the
     * start path, some of these objects were never created. Listeners are removed using the same
     * instances that were added.
     */
    @Override
    public void onDestroy() {
        Log.e("Nive ", "Stopped service");
        if (mBottomsheetDialogLooking != null && mBottomsheetDialogLooking.isShowing()) {
            mBottomsheetDialogLooking.cancel();
        }
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
        }
        if (referenceRideStatus != null) {
            referenceRideStatus.removeEventListener(childEventListener);
        }
        if (reference != null) {
            reference.removeEventListener(valueEventListener);
        }
        // The global listener is cleared only if it still points at this activity, so a screen
        // that registered after this one keeps its registration.
        if (ConnectivityReceiver.connectivityReceiverListener == this) {
            App.getInstance().setConnectivityListener(null);
        }
        super.onDestroy();
    }

    /**
     * If the socket URL cannot be parsed, the method returns without creating a client, and
     * mWebSocketClient stays as it was.
     */
    private void connectSocket() {
        URI uri;
        try {
            uri = new URI(Global.SOCKET_URL);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Nive", "connectWebSocket: " + e.toString());
            return;
        }

        mWebSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                Log.i("Websocket", "Opened");
                JSONObject params = new JSONObject();
                try {
                    params.put("type", "init");
                    params.put("id", "User_" + PrefConnect.readString(App.mInstance, "auth_id", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mWebSocketClient.send(String.valueOf(params));
                PrefConnect.writeString(LookingDriverBookingActivity.this, "UNIQUEID_SOCKET", "User_" + PrefConnect.readString(LookingDriverBookingActivity.this, "auth_id", ""));

            }

            // Incoming messages are only logged; status changes reach this screen through
            // Firebase, not the socket.
            @Override
            public void onMessage(String s) {
                Log.e("Nive ", "onMessage: " + s);
            }

            @Override
            public void onClose(int i, String s, boolean b) {
                Log.i("Websocket", "Closed " + s);
            }

            @Override
            public void onError(Exception e) {
                Log.i("Websocket", "Error " + e.toString());
            }
        };
        // connect() returns immediately; onOpen and the other callbacks run later on the client's
        // own thread.
        mWebSocketClient.connect();
    }

    /**
     * Asks the presenter for driver details using the current request id and service type. The
     * result arrives in showDriverDetails.
     */
    private void setDriverDeatails() {
        lookingDriverPresenter.setDriverDetails("2", PrefConnect.readString(this, "CURRNTRQID", ""), PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", ""));
    }

    /**
     * Chooses the request node by SERVICE_TYPE: "4" taxi, "5" courier, "6" cargo, "7" moto, with
     * CURRNTRQID as the child key. referenceRideStatus must be non-null when the listener is
     * added, so SERVICE_TYPE must be one of these four values.
     */
    public void initialize() {
        if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("4")) {
            referenceRideStatus = FirebaseDatabase.getInstance().getReference("taxi_current_request").child(PrefConnect.readString(this, "CURRNTRQID", ""));
        } else if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("5")) {
            referenceRideStatus = FirebaseDatabase.getInstance().getReference("courier_current_request").child(PrefConnect.readString(this, "CURRNTRQID", ""));
        } else if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("6")) {
            referenceRideStatus = FirebaseDatabase.getInstance().getReference("cargo_current_request").child(PrefConnect.readString(this, "CURRNTRQID", ""));
        } else if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("7")) {
            referenceRideStatus = FirebaseDatabase.getInstance().getReference("moto_current_request").child(PrefConnect.readString(this, "CURRNTRQID", ""));
        }
        Log.e("ContentValues", "initialize: " + referenceRideStatus);
        referenceRideStatus.addChildEventListener(childEventListener);
    }

    /**
     * When attached, Firebase calls onChildAdded once for each child that already exists, so the
     * current status is applied at once; onChildChanged delivers later updates. Only the "status"
     * child is used. For example, a node {status: "2", ...} leads to UpdateValuesAsStatus("2").
     */
    ChildEventListener childEventListener = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            Log.e("ContentValues", "onChildChanged " + snapshot.toString());
            Log.e("ContentValues", "onChildChanged:Values " + snapshot.getValue());
            Log.e("ContentValues", "onChildChanged:Key " + snapshot.getKey());
            if (snapshot.getKey().equals("status")) {
                // toString accepts the status whether it is stored as a number or as a string; a
                // null value would throw here.
                String status = snapshot.getValue().toString();
                UpdateValuesAsStatus(status);
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            Log.e("ContentValues", "onChildChanged " + snapshot.toString());
            Log.e("ContentValues", "onChildChanged:Values " + snapshot.getValue());
            Log.e("ContentValues", "onChildChanged:Key " + snapshot.getKey());
            if (snapshot.getKey().equals("status")) {
                String status = snapshot.getValue().toString();
                UpdateValuesAsStatus(status);
            }
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot snapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {

        }
    };

    /**
     * Back first collapses an expanded sheet and only then asks for exit confirmation. Returning
     * true consumes the key, so the default back handling never finishes the activity directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                existConfirmation();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the exit dialog fresh each time it is shown. Choosing yes calls finishAffinity, which
     * closes this activity and the activities below it in the task that share its affinity.
     */
    private void existConfirmation() {
        dialogExit = new Dialog(LookingDriverBookingActivity.this);
        dialogExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogExit.setContentView(R.layout.dialog_exit_confirmation);
        Window window = dialogExit.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatButton btnYes = dialogExit.findViewById(R.id.btn_yes);
        AppCompatButton btnNo = dialogExit.findViewById(R.id.btn_no);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogExit.dismiss();
                finishAffinity();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogExit.dismiss();
            }
        });
        dialogExit.show();
    }

    /**
     * Called by the connectivity receiver while this activity is the registered listener (set in
     * onStart).
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    private void showSnack(boolean isConnected) {
        String message;
        if (isConnected) {
            message = getResources().getString(R.string.connected_to_internet);
        } else {
            message = getResources().getString(R.string.not_connected_to_internet);
        }
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, LookingDriverBookingActivity.this, "unknown");
    }

    /**
     * Copies the fields of the Midtrans response into PaymentSucessRequest, then adds reqId,
     * pay_type "2" (the code showPaymentType stores for Card) and the service type. reqId must
     * already be set, which happens on the resume path or in rideComplete.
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
        paymentSucessRequest.setPoint_redeem_amount(response.getPointBalanceAmount());
        paymentSucessRequest.setPayment_type(response.getPaymentType());
        paymentSucessRequest.setStatus_message(response.getStatusMessage());
        paymentSucessRequest.setTransaction_id(response.getTransactionId());
        paymentSucessRequest.setRequest_id(reqId);
        paymentSucessRequest.setPay_type("2");
        paymentSucessRequest.setService_type(PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", ""));
        lookingDriverPresenter.sendSucessRequest(paymentSucessRequest);


    }

    /**
     * Configures the Midtrans UI flow with the merchant URL from Global.base_url_payment, this
     * activity as the finish callback, logging off and a custom colour theme. It must run before
     * the pay button starts the payment UI.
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
     * The order id is the current time in milliseconds as text, for example "123456789", so each
     * payment attempt gets a new id. The amount is parsed from FINAL_AMT, which rideComplete
     * writes. If FINAL_AMT is still unset, the default "" makes parseDouble throw
     * NumberFormatException.
     */
    private TransactionRequest initTransactionRequest() {

        // Create new Transaction Request
        TransactionRequest transactionRequestNew = new TransactionRequest(System.currentTimeMillis() + "", Double.parseDouble(PrefConnect.readString(this, "FINAL_AMT", "")));
        Log.e("Nive ", "initTransactionRequest:FinalAmt " + Double.parseDouble(PrefConnect.readString(this, "FINAL_AMT", "")));
        Log.e("Nive ", "initTransactionRequest:FinalAmt " + PrefConnect.readString(this, "EMAIL", ""));
        // Customer details come from stored profile preferences, and auth_id doubles as the user
        // id.
        UserDetail userDetail = new UserDetail();
        userDetail.setUserFullName(PrefConnect.readString(this, "NAME", ""));
        userDetail.setEmail(PrefConnect.readString(this, "EMAIL", ""));
        userDetail.setPhoneNumber(PrefConnect.readString(this, "MOBILE_NBR", ""));
        userDetail.setUserId(PrefConnect.readString(this, "auth_id", ""));

        // A single fixed address is attached. The user detail is then saved through the SDK's
        // LocalDataHandler under the key "user_details".
        ArrayList<UserAddress> userAddresses = new ArrayList<>();
        UserAddress userAddress = new UserAddress();
        userAddress.setAddress("indonesia");
        userAddress.setCity("jakarta");
        userAddress.setCountry("IDN");
        userAddress.setZipcode("86554");
        userAddress.setAddressType(3);
        userAddresses.add(userAddress);
        userDetail.setUserAddresses(userAddresses);
        LocalDataHandler.saveObject("user_details", userDetail);
        Log.e("Nive ", "initTransactionRequest:userDetail " + new Gson().toJson(userDetail));

        // Card payments are set to use 3DS authentication with the "bca" bank, and the card is not
        // saved.
        CreditCard creditCard = new CreditCard();
        creditCard.setSaveCard(false);
        creditCard.setAuthentication("3ds");
        creditCard.setBank("bca");
        transactionRequestNew.setCreditCard(creditCard);
        return transactionRequestNew;

    }

    /**
     * Registers on every start so that network changes show a snackbar here. onDestroy clears this
     * registration only while it still points at this activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        App.getInstance().setConnectivityListener(this);
        Log.e("Nive ", "onStart: ");
    }

    /**
     * Set in onCreate to the most recently created screen; ratingResponseSnack dereferences it, so
     * it must be called after some instance has been created.
     */
    private static LookingDriverBookingActivity instance;

    // Opens the main screen from the last created instance of this activity
    public static LookingDriverBookingActivity ratingResponseSnack() {
        // Starts MainActivity from the stored instance with a right-to-left slide transition, and
        // returns that same instance.
        Intent intent = new Intent(instance, MainActivity.class);
        instance.startActivity(intent);
        instance.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        return instance;

    }

    /**
     * The sheet is not cancelable, so neither back nor an outside tap closes it. Its only user
     * action is cancel, which confirms with status "12". It is shown only if it is not already
     * showing and the activity is not finishing, because a dialog cannot be shown on a finishing
     * activity.
     */
    private void initLookingBottomSheet() {
        mBottomsheetDialogLooking = new BottomSheetDialog(LookingDriverBookingActivity.this);
        bottomSheetLooking = getLayoutInflater().inflate(R.layout.looking_driver_bottom_sheet, null);
        mBottomsheetDialogLooking.setContentView(bottomSheetLooking);
        mBottomsheetDialogLooking.setCancelable(false);
        AppCompatTextView tvCancelOrder = mBottomsheetDialogLooking.findViewById(R.id.tv_cancel_order);
        tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogConfirmation("12");
            }
        });

        if (mBottomsheetDialogLooking != null && !mBottomsheetDialogLooking.isShowing() && !isFinishing()) {
            mBottomsheetDialogLooking.show();
        }
    }

    /**
     * The type argument becomes the status of the RideCompleteRequest: "12" when cancelling while
     * still looking for a driver, "4" when cancelling from the in-trip view. The dialog is stored
     * in a field so notificationSucess can close it, and it is not cancelable, so the user must
     * choose a button.
     */
    private void showDialogConfirmation(String type) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cancel_sheet);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatButton btnDone = dialog.findViewById(R.id.btn_done);
        AppCompatButton btnNo = dialog.findViewById(R.id.btn_no);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RideCompleteRequest rideCompleteRequest = new RideCompleteRequest();
                rideCompleteRequest.setStatus(type);
                rideCompleteRequest.setRequest_id(PrefConnect.readString(LookingDriverBookingActivity.this, "CURRNTRQID", ""));
                lookingDriverPresenter.rideComplete(rideCompleteRequest, PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", ""));
                dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * getMapAsync delivers the map to onMapReady on the main thread; the fragment with id map must
     * exist in the layout.
     */
    private void initMap() {
        SupportMapFragment supportMapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
        supportMapFragment.getMapAsync(this);
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.map_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startMain = new Intent(LookingDriverBookingActivity.this, MainActivity.class);
                startActivity(startMain);
            }
        });
    }

    /**
     * Returns before setting up the map if neither location permission is granted, which also
     * skips the route. Otherwise the coordinate strings are parsed and joined as "lat,lng". For
     * example, "-6.2" and "106.8" give the origin "-6.2,106.8". The route is skipped when
     * REFERENCE_END_TRIP is "SET" or enterRideStatus is "3".
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(false);
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        if (picLat != null && picLang != null && dropLat != null && dropLang != null) {
            picLatLang = new LatLng(Double.parseDouble(picLat), Double.parseDouble(picLang));
            dropLatLang = new LatLng(Double.parseDouble(dropLat), Double.parseDouble(dropLang));
            newOrigin = picLat + "," + picLang;
            newDes = dropLat + "," + dropLang;
            if (PrefConnect.readString(this, "REFERENCE_END_TRIP", "") != null) {
                if (PrefConnect.readString(this, "REFERENCE_END_TRIP", "").equals("SET") || enterRideStatus.equals("3")) {
                } else {
                    drawRoute(newOrigin, newDes);
                }
            } else {
                drawRoute(newOrigin, newDes);
            }

        }
    }

    /**
     * Chooses the tracking node by SERVICE_TYPE ("4" to "7"), keyed by DRIVER_ID, which must be
     * written beforehand (by onCreate's status "2" branch or by showDriverDetails). reference must
     * be non-null when the listener is added. The listener stays active until rideComplete or
     * onDestroy removes it.
     */
    private void updateDriverLocation() {

        if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("4")) {
            reference = FirebaseDatabase.getInstance().getReference("tracking_providers_taxi").child(PrefConnect.readString(this, "DRIVER_ID", ""));
        } else if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("5")) {
            reference = FirebaseDatabase.getInstance().getReference("tracking_providers_courier").child(PrefConnect.readString(this, "DRIVER_ID", ""));
        } else if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("6")) {
            reference = FirebaseDatabase.getInstance().getReference("tracking_providers_cargo").child(PrefConnect.readString(this, "DRIVER_ID", ""));
        } else if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("7")) {
            reference = FirebaseDatabase.getInstance().getReference("tracking_providers_moto").child(PrefConnect.readString(this, "DRIVER_ID", ""));
        }
        reference.addValueEventListener(valueEventListener);
    }

    /**
     * Every change to the tracking node reads lat and lng strings from a DriverTracking object,
     * removes the old marker and adds a new one. The bike icon is used for service type "7" and
     * the car icon otherwise.
     */
    ValueEventListener valueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if (dataSnapshot.exists()) {
                Log.e("Nive", "onDataChange: " + dataSnapshot.getValue().toString());
                try {
                    DriverTracking firebaseServiceJoy = dataSnapshot.getValue(DriverTracking.class);
                    LatLng latLng = new LatLng(Double.parseDouble(firebaseServiceJoy.getLat()), Double.parseDouble(firebaseServiceJoy.getLng()));
                    if (driverMarker != null) {
                        driverMarker.remove();
                    }
                    if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("7")) {
                        // Until onMapReady has set mMap, no marker is added. The previous marker
                        // is still removed, so the driver briefly has no marker.
                        if (mMap != null) {
                            driverMarker = mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.bike_icon)));
                        }
                    } else {
                        if (mMap != null) {
                            driverMarker = mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.car_map)));
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    };


    /**
     * The route state is shared by every drawRoute call: the previous polyline is removed, and
     * both lists are cleared and refilled on each successful response.
     */
    Polyline line;
    List<RouteMap.Routes> routesDetails = new ArrayList<>();
    List<LatLng> route = new ArrayList<>();
    /**
     * Coordinates are kept as strings from the extras, the RideResponse or showDriverDetails;
     * ride_status holds the CHECKSTATUS extra.
     */
    String picLat, picLang, dropLat, dropLang, ride_status;
    private String newOrigin;
    private String newDes;
    private ApiInterface apiInterface;
    private Marker mCurrLocationMarker;
    private Marker mDeliveryMarker;
    private LatLng picLatLang;
    private LatLng dropLatLang;
    private RideResponse ride_response;
    /**
     * Starts as "" so that the equals check in onMapReady works before the resume path sets it.
     */
    private String enterRideStatus = "";

    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {

        double PI = 3.14159;
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;

        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2)
                * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        brng = (brng + 360) % 360;

        return brng;
    }


    /**
     * Requests the route asynchronously. Before this call, picLatLang and dropLatLang must be set,
     * as onMapReady and showDriverDetails do. Network failures are ignored, and the previous route
     * stays on the map.
     */
    private void drawRoute(String origin, String destination) {

        apiInterface.getRoute(origin, destination).enqueue(new retrofit2.Callback<RouteMap>() {
            @Override
            public void onResponse(Call<RouteMap> call, Response<RouteMap> response) {
                // The map must be ready and the response status must be "OK"; otherwise nothing on
                // the map changes.
                if (mMap != null && response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("OK")) {
                    if (line != null) {
                        line.remove();
                    }
                    if (mCurrLocationMarker != null) {
                        mCurrLocationMarker.remove();
                    }
                    if (mDeliveryMarker != null) {
                        mDeliveryMarker.remove();
                    }

                    // Pickup and drop markers are replaced on each successful response. The second
                    // camera animation interrupts the first, so the view ends centred on the drop
                    // point at zoom 16.
                    mCurrLocationMarker = mMap.addMarker(new MarkerOptions().
                            position(picLatLang).icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_pin)).draggable(false));
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(picLatLang, 16f));

                    mDeliveryMarker = mMap.addMarker(new MarkerOptions().
                            position(dropLatLang).icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_location)).draggable(false));
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(dropLatLang, 16f));

                    routesDetails.clear();
                    route.clear();
                    routesDetails.addAll(response.body().getRoutes());
                    // Only the first route is used. Its encoded overview polyline is decoded by
                    // PolyUtil into the LatLng points of the line.
                    route.addAll(PolyUtil.decode(routesDetails.get(0).getOverview_polyline().getPoints()));

                    line = mMap.addPolyline(new PolylineOptions()
                            .width(8)
                            .color(getResources().getColor(R.color.splash_bg)));
                    line.setPoints(route);

                }
            }

            @Override
            public void onFailure(Call<RouteMap> call, Throwable t) {

            }
        });
    }

    /**
     * Handles the pay, payment-type, submit, call, chat and cancel controls. click_layout is bound
     * here too but has no case below.
     */
    @OnClick({R.id.btn_pay, R.id.btn_payment_type, R.id.btn_submit, R.id.call_layout, R.id.chat_layout, R.id.tv_cancel_order_inside, R.id.click_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // PAYMENT_TYPE "2" (card) opens the Midtrans payment UI, whose result arrives in
                // onTransactionFinished. Any other value asks the presenter to record payment,
                // which is answered in paynowSucess.
                if (PrefConnect.readString(this, "PAYMENT_TYPE", "").equals("2")) {
                    MidtransSDK.getInstance().setTransactionRequest(initTransactionRequest());
                    MidtransSDK.getInstance().startPaymentUiFlow(this);
                } else {
                    Log.e("Nive ", "onViewClicked: Cash");
                    lookingDriverPresenter.getPaynow(reqId, PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", ""), PrefConnect.readString(this, "PAYMENT_TYPE", ""));
                }
                break;
            case R.id.btn_payment_type:
                showPaymentType();
                break;
            case R.id.btn_submit:
                // The rating is truncated to an int, so 3.5 stars becomes 3 and 0.5 stars becomes
                // 0; a result of 0 counts as not rated and only shows a prompt.
                rating = (int) driverRating.getRating();
                Log.e("Nive ", "onViewClicked:DriverRating " + driverRating.getRating());
                if (rating == 0f) {
                    Log.e("Nive ", "onViewClicked:Rating");
                    Global.snack_bar(parantLayout, getResources().getString(R.string.rate_provider), Snackbar.LENGTH_LONG, LookingDriverBookingActivity.this, "unknown");
                } else {
                    Log.e("Nive ", "onViewClicked:Api ");
                    String commentText = "";
                    // An empty comment is sent as a single space instead of an empty string.
                    if (etComments.getText().toString().isEmpty()) {
                        commentText = " ";
                    } else {
                        commentText = etComments.getText().toString();
                    }
                    lookingDriverPresenter.getRating(reqId, String.valueOf(rating), PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", ""), commentText);

                }
                break;
            case R.id.call_layout:
                // ACTION_DIAL opens the dialer with MOBILE_DRIVER filled in, which
                // showDriverDetails stores; the user still has to press call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + PrefConnect.readString(this, "MOBILE_DRIVER", "")));
                startActivity(callIntent);
                break;
            case R.id.chat_layout:
                startActivity(new Intent(this, InboxActivity.class));
                break;
            case R.id.tv_cancel_order_inside:
                // Cancelling from inside the trip view sends status "4" through the same
                // confirmation dialog.
                showDialogConfirmation("4");
                break;
        }
    }

    /**
     * The first choice is preselected, so the checked position is valid when OK is pressed. "Card"
     * stores PAYMENT_TYPE "2" and any other choice stores "1". Only the preference changes; the
     * pay button reads it later.
     */
    private void showPaymentType() {
        final String[] types = getResources().getStringArray(R.array.choices);
        new AlertDialog.Builder(this).setTitle("Choose One")
                .setSingleChoiceItems(R.array.choices, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ListView lw = ((AlertDialog) dialog).getListView();
                        if (types[lw.getCheckedItemPosition()].equals("Card")) {
                            PrefConnect.writeString(LookingDriverBookingActivity.this, "PAYMENT_TYPE", "2");
                        } else {
                            PrefConnect.writeString(LookingDriverBookingActivity.this, "PAYMENT_TYPE", "1");
                        }
                        ToastMaker.makeToast(LookingDriverBookingActivity.this, "Payment Type Changed SuccessFully!!!!");
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    private void initCancelSheet() {
        mBottomSheetDialog = new BottomSheetDialog(LookingDriverBookingActivity.this);
        bottomSheet = getLayoutInflater().inflate(R.layout.bottomsheet_cancel_order, null);
        mBottomSheetDialog.setContentView(bottomSheet);
        RadioButton yes = mBottomSheetDialog.findViewById(R.id.radio_yes);
        RadioButton no = mBottomSheetDialog.findViewById(R.id.radio_no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mBottomSheetDialog.dismiss();
                        Intent startMain = new Intent(LookingDriverBookingActivity.this, MainActivity.class);
                        startActivity(startMain);
                    }
                }, 1000);

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        AppCompatImageView img_close = mBottomSheetDialog.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();

            }
        });
        mBottomSheetDialog.show();
    }

    /**
     * The presenter's answer to setDriverDeatails. It resets the pickup and drop coordinates
     * (using the same "5"/"6" field split as onCreate), redraws the route, swaps the shimmer for
     * the driver panel and stores DRIVER_ID so updateDriverLocation can find the tracking node.
     */
    @Override
    public void showDriverDetails(FirebaseDetails details) {
        picLatLang = new LatLng(Double.parseDouble(details.getRequest_data().getPickup_lat()), Double.parseDouble(details.getRequest_data().getPickup_long()));
        if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("5") || PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("6")) {
            dropLat = details.getRequest_data().getDest_lat();
            dropLang = details.getRequest_data().getDest_long();
            dropLatLang = new LatLng(Double.parseDouble(details.getRequest_data().getDest_lat()), Double.parseDouble(details.getRequest_data().getDest_long()));
        } else {
            dropLat = details.getRequest_data().getDes_lat();
            dropLang = details.getRequest_data().getDes_long();
            dropLatLang = new LatLng(Double.parseDouble(details.getRequest_data().getDes_lat()), Double.parseDouble(details.getRequest_data().getDes_long()));
        }
        picLat = details.getRequest_data().getPickup_lat();
        picLang = details.getRequest_data().getPickup_long();
        newOrigin = picLat + "," + picLang;
        newDes = dropLat + "," + dropLang;
        drawRoute(newOrigin, newDes);
        shimmerViewContainer.stopShimmerAnimation();
        shimmerViewContainer.setVisibility(View.GONE);
        acceptLayout.setVisibility(View.VISIBLE);
        acceptLayoutDetails.setVisibility(View.VISIBLE);
        ratingLayout.setVisibility(View.GONE);
        PrefConnect.writeString(this, "DRIVER_ID", details.getRequest_data().getProvider_id());
        // The rating is shown with pattern 0.00, so 4.5 appears as "4.50".
        String rate = new DecimalFormat("0.00").format(details.getRequest_data().getRate_provider());
        tvRating.setText(rate);
        // The reference, order id and completion order id all use ORDER_PREFIX followed by the
        // request id; for example, prefix "A" and id "105" give "A105".
        tvRefereceNbr.setText(PrefConnect.readString(LookingDriverBookingActivity.this, "ORDER_PREFIX", "") + details.getRequest_data().getRequest_id());
        tvOrderId.setText(PrefConnect.readString(LookingDriverBookingActivity.this, "ORDER_PREFIX", "") + details.getRequest_data().getRequest_id());
        tvOrderIdComplete.setText(PrefConnect.readString(LookingDriverBookingActivity.this, "ORDER_PREFIX", "") + details.getRequest_data().getRequest_id());
        tvDate.setText(details.getRequest_data().getCreated_at());
        tvDropAddressPickup.setText(details.getRequest_data().getSource_address());
        tvDropAddressDes.setText(details.getRequest_data().getDest_address());
        // The driver image is loaded only when a profile image path exists, and any loading
        // exception is only logged.
        if (details.getRequest_data().getProfile_image() != null) {
            try {
                Picasso.get()
                        .load(Global.IMG_URL + details.getRequest_data().getProfile_image())
                        .placeholder(R.drawable.default_profile)
                        .fit()
                        .into(imgDriver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Provider image, name and phone are stored in preferences for use outside this method;
        // the phone is stored only when it is non-null.
        PrefConnect.writeString(this, "PROVIDER_IMG", details.getRequest_data().getProfile_image());
        PrefConnect.writeString(this, "PROVIDER_NAME", details.getRequest_data().getFname() + " " + details.getRequest_data().getLname());
        if (details.getRequest_data().getFname() != null) {
            tvPickupManName.setText(details.getRequest_data().getFname() + " " + details.getRequest_data().getLname() + ". Picking You up");
        }
        if (details.getRequest_data().getPhone() != null) {
            PrefConnect.writeString(this, "MOBILE_DRIVER", details.getRequest_data().getPhone());
        }

    }

    /**
     * The presenter's answer to the status "2" notification request. It closes a still-open cancel
     * dialog, fetches driver details again when the screen was started at status "2", shows the
     * driver panel and starts driver tracking.
     */
    @Override
    public void notificationSucess() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        if (ride_response != null) {
            if (ride_status.equals("2")) {
                setDriverDeatails();
            }
        }
        if (fromWhichType != null) {
            if (ride_status.equals("2")) {
                if (ride_response == null) {
                    setDriverDeatails();

                }
            }
        }
        acceptLayout.setVisibility(View.VISIBLE);
        acceptLayoutDetails.setVisibility(View.VISIBLE);
        ratingLayout.setVisibility(View.GONE);
        updateDriverLocation();
    }

    /**
     * The presenter's answer to a completion request. It clears the map, stops driver tracking and
     * shows the fare breakdown with payment options. Amounts are shown as CURRENCY plus the value,
     * so "X" and "15000" give "X 15000". FINAL_AMT is written after the service-type branches, so
     * the card flow can read it for any service type.
     */
    @Override
    public void rideComplete(CommonResponse commonResponse) {
        if (mMap != null) {
            mMap.clear();
        }
        if (reference != null) {
            reference.removeEventListener(valueEventListener);
        }
        if (mBottomsheetDialogLooking != null && mBottomsheetDialogLooking.isShowing()) {
            mBottomsheetDialogLooking.dismiss();
        }
        shimmerViewContainer.setVisibility(View.GONE);
        shimmerViewContainer.stopShimmerAnimation();
        acceptLayoutDetails.setVisibility(View.GONE);
        ratingLayout.setVisibility(View.VISIBLE);
        acceptLayout.setVisibility(View.VISIBLE);
        payOtptionLayout.setVisibility(View.VISIBLE);
        rplSubmit.setVisibility(View.GONE);
        ratingLayoutView.setVisibility(View.GONE);
        calculationLayout.setVisibility(View.VISIBLE);
        tvDate.setText(commonResponse.getRequest_details().getCreated_at());
        PrefConnect.writeString(this, "RIDE_STATUS_NOTIFY", "ride_complete");
        Global.snack_bar(parantLayout, "Ride Completed Sucessfully", Snackbar.LENGTH_LONG, LookingDriverBookingActivity.this, "unknown");
        // The four branches are identical. For a SERVICE_TYPE outside "4" to "7", reqId and the
        // fare texts are left unchanged.
        if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("4")) {
            reqId = commonResponse.getRequest_details().getRequest_detail().getRequest_id();
            tvTotalDistance.setText(commonResponse.getRequest_details().getRequest_detail().getDistance_km() + " Km");
            txtRideFare.setText(PrefConnect.readString(this, "CURRENCY", "") + " " + commonResponse.getRequest_details().getRequest_detail().getPrice());
            txtTotal.setText(PrefConnect.readString(this, "CURRENCY", "") + " " + commonResponse.getRequest_details().getRequest_detail().getBill_amount());
            txtTax.setText(PrefConnect.readString(this, "CURRENCY", "") + " " + commonResponse.getRequest_details().getRequest_detail().getTax());
        } else if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("5")) {
            reqId = commonResponse.getRequest_details().getRequest_detail().getRequest_id();
            tvTotalDistance.setText(commonResponse.getRequest_details().getRequest_detail().getDistance_km() + " Km");
            txtRideFare.setText(PrefConnect.readString(this, "CURRENCY", "") + " " + commonResponse.getRequest_details().getRequest_detail().getPrice());
            txtTotal.setText(PrefConnect.readString(this, "CURRENCY", "") + " " + commonResponse.getRequest_details().getRequest_detail().getBill_amount());
            txtTax.setText(PrefConnect.readString(this, "CURRENCY", "") + " " + commonResponse.getRequest_details().getRequest_detail().getTax());
        } else if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("6")) {
            reqId = commonResponse.getRequest_details().getRequest_detail().getRequest_id();
            tvTotalDistance.setText(commonResponse.getRequest_details().getRequest_detail().getDistance_km() + " Km");
            txtRideFare.setText(PrefConnect.readString(this, "CURRENCY", "") + " " + commonResponse.getRequest_details().getRequest_detail().getPrice());
            txtTotal.setText(PrefConnect.readString(this, "CURRENCY", "") + " " + commonResponse.getRequest_details().getRequest_detail().getBill_amount());
            txtTax.setText(PrefConnect.readString(this, "CURRENCY", "") + " " + commonResponse.getRequest_details().getRequest_detail().getTax());
        } else if (PrefConnect.readString(LookingDriverBookingActivity.this, "SERVICE_TYPE", "").equals("7")) {
            reqId = commonResponse.getRequest_details().getRequest_detail().getRequest_id();
            tvTotalDistance.setText(commonResponse.getRequest_details().getRequest_detail().getDistance_km() + " Km");
            txtRideFare.setText(PrefConnect.readString(this, "CURRENCY", "") + " " + commonResponse.getRequest_details().getRequest_detail().getPrice());
            txtTotal.setText(PrefConnect.readString(this, "CURRENCY", "") + " " + commonResponse.getRequest_details().getRequest_detail().getBill_amount());
            txtTax.setText(PrefConnect.readString(this, "CURRENCY", "") + " " + commonResponse.getRequest_details().getRequest_detail().getTax());
        }
        PrefConnect.writeString(this, "FINAL_AMT", commonResponse.getRequest_details().getRequest_detail().getBill_amount());


    }

    /**
     * After payment, the payment section is replaced by the rating section with stars, comments
     * and submit.
     */
    @Override
    public void paynowSucess() {
        acceptLayoutDetails.setVisibility(View.GONE);
        ratingLayout.setVisibility(View.VISIBLE);
        payOtptionLayout.setVisibility(View.GONE);
        rplSubmit.setVisibility(View.VISIBLE);
        ratingLayoutView.setVisibility(View.VISIBLE);
        calculationLayout.setVisibility(View.GONE);
        Global.snack_bar(parantLayout, "Payment Completed Sucessfully", Snackbar.LENGTH_LONG, LookingDriverBookingActivity.this, "unknown");
    }

    /**
     * Only shows a snackbar; the "rating" tag is passed on to Global.snack_bar.
     */
    @Override
    public void ratingResponse() {
        Global.snack_bar(parantLayout, "Driver Rated Successfully!!!", Snackbar.LENGTH_LONG, LookingDriverBookingActivity.this, "rating");
    }

    /**
     * Called when the presenter reports a cancellation. It closes the looking sheet if it is
     * showing and passes the server message to the snackbar with the "ride_cancel" tag.
     */
    @Override
    public void rideCanceled(String message) {
        Log.e("Nive ", "rideCanceled: ");
        if (mBottomsheetDialogLooking != null) {
            try {
                if (mBottomsheetDialogLooking.isShowing()) {
                    mBottomsheetDialogLooking.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, LookingDriverBookingActivity.this, "ride_cancel");
    }

    @Override
    public void alreadyTripStarted(String message) {
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, LookingDriverBookingActivity.this, "unknown");
    }


    @Override
    public void noInternet() {
        Global.snack_bar(parantLayout, "No Internet!!!", Snackbar.LENGTH_LONG, LookingDriverBookingActivity.this, "unknown");
    }

    /**
     * Shows the shared progress dialog; hideProgress closes the same instance.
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
     * With a response present, "success" forwards the payment to the backend through
     * callPaymentSucessApi, "pending" and "failed" show the transaction id in a toast, and other
     * statuses do nothing. Without a response, a cancel, an "invalid" status (case-insensitive) or
     * any other outcome each shows its own toast.
     */
    @Override
    public void onTransactionFinished(TransactionResult result) {
        if (result.getResponse() != null) {
            switch (result.getStatus()) {
                case "success":
                    Log.e("Nive ", "onTransactionFinished: " + new Gson().toJson(result.getResponse()));
                    callPaymentSucessApi(result.getResponse());
                    break;
                case "pending":
                    Toast.makeText(LookingDriverBookingActivity.this, "Transaction Pending. ID: " + result.getResponse().getTransactionId(), Toast.LENGTH_LONG).show();
                    break;
                case "failed":
                    Toast.makeText(LookingDriverBookingActivity.this, "Transaction Failed. ID: " + result.getResponse().getTransactionId() + ". Message: " + result.getResponse().getStatusMessage(), Toast.LENGTH_LONG).show();
                    break;
            }
            result.getResponse().getValidationMessages();
        } else if (result.isTransactionCanceled()) {
            Toast.makeText(LookingDriverBookingActivity.this, "Transaction Canceled", Toast.LENGTH_LONG).show();
        } else {
            if (result.getStatus().equalsIgnoreCase("invalid")) {
                Toast.makeText(LookingDriverBookingActivity.this, "Transaction Invalid", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(LookingDriverBookingActivity.this, "Transaction Finished with failure.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
