/*
 * Runs the ride confirmation screen. It reads pickup and drop coordinates saved in PrefConnect,
 * asks the Google route API for a path and draws it with two pins once the map is ready. The
 * vehicle bottom sheet loads vehicles through the presenter. Choosing one leads, through presenter
 * callbacks, to fetching nearby drivers (plotted as markers), then a fare estimate, and finally a
 * ride request that opens LookingDriverBookingActivity. State is shared through PrefConnect keys
 * (SERVICE_TYPE, PAYMENT_TYPE, LOAD_TYPE, FINAL_AMT) and through fields that the callbacks fill in
 * sequence. Midtrans payment results arrive through onTransactionFinished.
 */
package com.quarora.ui.ConfirmationRide;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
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
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.api.ApiInterface;
import com.quarora.app.App;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.BaseRetrofit;
import com.quarora.ui.ConfirmationRide.adapter.VechicleTypesAdapter;
import com.quarora.ui.ConfirmationRide.model.AvailableDriverResponse;
import com.quarora.ui.ConfirmationRide.model.CreateRequestResponse;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.ConfirmationRide.model.RouteMap;
import com.quarora.ui.ConfirmationRide.model.TaxiRequest;
import com.quarora.ui.ConfirmationRide.model.VehicleListResponse;
import com.quarora.ui.ConfirmationRide.model.VehicleLists;
import com.quarora.ui.ConfirmationRide.presenter.ConfirmationPresenter;
import com.quarora.ui.ConfirmationRide.presenter.ConfirmationView;
import com.quarora.ui.common.ConnectivityReceiver;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.lookingdriverbooking.LookingDriverBookingActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as map callback, presenter view, Midtrans transaction callback and connectivity listener,
 * so the presenter, SDK and app all call back into this one instance.
 */
public class ConfirmationActivity extends AppCompatActivity implements OnMapReadyCallback, ConfirmationView, TransactionFinishedCallback, ConnectivityReceiver.ConnectivityReceiverListener {


    /**
     * Injected in onCreate before attachView; every network step except the route lookup goes
     * through this presenter and returns via the ConfirmationView methods below.
     */
    @Inject
    ConfirmationPresenter presenter;

    @BindView(R.id.selec_via_map_layout)
    LinearLayout selecViaMapLayout;

    @BindView(R.id.tv_select_map)
    AppCompatTextView tvSelectMap;

    @BindView(R.id.select_ride_layout)
    LinearLayout selectRideLayout;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.cash_layout)
    RelativeLayout cashLayout;
    @BindView(R.id.estimate_layout)
    LinearLayout estimateLayout;
    @BindView(R.id.btn_order)
    AppCompatButton btn_order;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.select_location_layout)
    LinearLayout selectLocationLayout;
    @BindView(R.id.below_layout)
    LinearLayout belowLayout;
    @BindView(R.id.dragView)
    FrameLayout dragView;
    @BindView(R.id.bottom_layout)
    FrameLayout bottomLayout;

    @BindView(R.id.img_three_dots)
    AppCompatImageView imgThreeDots;
    @BindView(R.id.tv_search_slide)
    AppCompatEditText tvSearch;
    @BindView(R.id.list_auto_complete)
    RecyclerView listAutoComplete;
    @BindView(R.id.map_search)
    AppCompatImageView mapSearch;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;


    @BindView(R.id.select_pickup_layout)
    LinearLayout selectPickupLayout;
    @BindView(R.id.select_destination_layout)
    LinearLayout selectDestinationLayout;
    @BindView(R.id.tv_short_address_pickup)
    AppCompatTextView tvShortAddressPickup;
    @BindView(R.id.tv_short_address_des)
    AppCompatTextView tvShortAddressDes;
    @BindView(R.id.tv_drop_address_pickup)
    AppCompatTextView tvDropAddressPickup;

    @BindView(R.id.tv_drop_address_des)
    AppCompatTextView tvDropAddressDes;

    @BindView(R.id.second_sliding_view)
    RelativeLayout secondSlidingView;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;

    /**
     * Refilled from each successful route response; only its first route is drawn.
     */
    List<RouteMap.Routes> routesDetails = new ArrayList<>();
    public ArrayList<VehicleLists> arrayList = new ArrayList<>();

    /**
     * Decoded points of the first route's overview polyline, cleared before each refill so old
     * points never mix with new ones.
     */
    List<LatLng> route = new ArrayList<>();
    ProgressDialog progressDialog;
    Polyline line;
    /**
     * Built by drawRoute from the stored coordinate strings; pickupLatLang is also the camera
     * target after drivers are plotted.
     */
    LatLng pickupLatLang, dropLatLang;
    private ApiInterface apiInterface;
    private GoogleMap mMap;
    private Marker mDeliveryMarker;
    private Marker mCurrLocationMarker;
    /**
     * Plain-text coordinates parsed in drawRoute, still carrying surrounding spaces; they are sent
     * unchanged in fare and ride requests and passed to the next screen.
     */
    String picLat, picLang, dropLat, droplang, newDestination, newOrigin;

    @BindView(R.id.parant_layout)
    CoordinatorLayout parantLayout;

    @BindView(R.id.img_place_holder_cab)
    CircleImageView imgPlaceHolderCab;
    @BindView(R.id.type)
    AppCompatTextView type;
    @BindView(R.id.tv_person)
    AppCompatTextView tvPerson;
    @BindView(R.id.map_dest_img)
    AppCompatImageView mapDestImg;
    @BindView(R.id.tv_header)
    AppCompatTextView tvHeader;

    @BindView(R.id.tv_amt)
    AppCompatTextView tvAmt;

    @BindView(R.id.food_destination)
    AppCompatImageView foodDestination;
    @BindView(R.id.tv_amt_final)
    AppCompatTextView tvAmtFinal;
    @BindView(R.id.vehicle_layout)
    RelativeLayout vehicleLayout;


    /**
     * Id of the last vehicle that had an id, set in getVehiclesDetails and used by callFareApi and
     * createRequestApi.
     */
    String vehicleId;
    /**
     * Taken from the COUNTRY intent extra; while it is null the vehicle sheet never asks the
     * presenter for vehicles.
     */
    private String country = null;
    Animation animShow, animHide;
    @BindView(R.id.tv_pyament_type)
    AppCompatTextView tvPyamentType;

    @BindView(R.id.img_place_holder_cash)
    AppCompatImageView imgPlaceHolderCash;
    @BindView(R.id.select_cash_layout)
    LinearLayout selectCashLayout;

    private BottomSheetDialog mBottomSheetDialog;
    private View bottomSheet;

    private BottomSheetDialog mBottomSheetDialogVehicle;
    private View bottomSheetVehicle;

    RecyclerView vechileList;
    AppCompatTextView tv_empty;
    ProgressBar progressBar;

    private VechicleTypesAdapter adapter;
    /**
     * Positions of drivers from the last driver lookup; an empty list makes the order button
     * refuse to send a request.
     */
    private ArrayList<LatLng> latlngs = new ArrayList<>();
    /**
     * Markers drawn for latlngs, kept so the next lookup can remove them before plotting new ones.
     */
    private ArrayList<Marker> driverMarkers = new ArrayList<>();
    /**
     * Set true only by getFare and back to false by failure; the payment-method sheet opens only
     * while it is true.
     */
    private boolean fareApiSucess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        // ButterKnife must bind before any @BindView field is touched below, or those fields are
        // still null.
        ButterKnife.bind(this);

        DaggerAppComponent.create().inject(this);
        // Attaching the view here lets presenter callbacks reach this activity once requests
        // start.
        presenter.attachView(this);

        animShow = AnimationUtils.loadAnimation(this, R.anim.popup_show);
        animHide = AnimationUtils.loadAnimation(this, R.anim.popup_hide);
        // The animation starts before the layout is made visible, so the panel pops in instead of
        // appearing abruptly.
        bottomLayout.startAnimation(animShow);
        bottomLayout.setVisibility(View.VISIBLE);

        progressDialog = new ProgressDialog(this);
        setUpToolbar();

        /* ===== API SETUP ===== */
        apiInterface = BaseRetrofit.getGoogleApi().create(ApiInterface.class);

        Log.e("Nive ", "onCreate:Pic " + PrefConnect.readString(ConfirmationActivity.this, "pickup_latlang", ""));
        Log.e("Nive ", "onCreate:Drop " + PrefConnect.readString(ConfirmationActivity.this, "drop_latlang", ""));

        // Shows the short pickup and drop labels saved by the previous screen; an absent key shows
        // empty text.
        tvDropAddressPickup.setText(PrefConnect.readString(ConfirmationActivity.this, "pikup_short_address", ""));
        tvDropAddressDes.setText(PrefConnect.readString(ConfirmationActivity.this, "drop_short_address", ""));

        // The map loads asynchronously while the route request runs in parallel; the route is
        // drawn only if onMapReady has already stored mMap when the response arrives.
        initMap();
        drawRoute();

        // The person label is only kept visible for service type "4"; getVehiclesDetails and
        // getSucessLatLang set it again later.
        if (!PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "").equals("4")) {
            tvPerson.setVisibility(View.GONE);
        }

        // Each opening of this screen resets the stored payment type to "1", the same value the
        // cash option writes.
        PrefConnect.writeString(ConfirmationActivity.this, "PAYMENT_TYPE", "1");


        // Configures the Midtrans UI flow with this activity as its finish callback before any
        // payment can start.
        initMidtransSdk();

        // The country extra may be absent, leaving country null.
        if (getIntent() != null) {
            country = getIntent().getStringExtra("COUNTRY");
        }
        if (country != null) {
            Log.e("Nive ", "onCreate: " + country);
        }
    }


    /**
     * Called by the connectivity receiver after onStart registers this activity, so every network
     * change shows a snackbar.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    // Showing the status in Snackbar
    private void showSnack(boolean isConnected) {
        String message;
        if (isConnected) {
            message = getResources().getString(R.string.connected_to_internet);
        } else {
            message = getResources().getString(R.string.not_connected_to_internet);
        }
        // The numeric Toast constant is passed as the snackbar duration to Global.snack_bar.
        Global.snack_bar(parantLayout, message, Toast.LENGTH_SHORT, ConfirmationActivity.this, "unknown");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // register connection status listener
        App.getInstance().setConnectivityListener(this);

    }

    @Override
    protected void onDestroy() {
        // Clears the shared listener only if it still points here, so a newer activity that
        // registered itself in its own onStart is not unregistered.
        if (ConnectivityReceiver.connectivityReceiverListener == this) {
            App.getInstance().setConnectivityListener(null);
        }
        super.onDestroy();
    }

    /**
     * Fills the vehicle card from a chosen VehicleLists entry and then asks the presenter for
     * drivers of that vehicle. That request starts the chain getSucessLatLang, callFareApi,
     * getFare.
     */
    public void getVehiclesDetails(VehicleLists vechiles) {
        try {
            // Image load errors are caught and logged, so a bad image URL never stops the driver
            // lookup below.
            Picasso.get().load(Global.IMG_URL + vechiles.getVehicle_image()).fit().into(imgPlaceHolderCab);
        } catch (Exception e) {
            e.printStackTrace();
        }

        type.setText(vechiles.getVehicle_type());
        // Service type "4" shows the seat count (max seats 4 gives "4 Person"). Types "5" and "7"
        // hide the label. Type "6" turns it into a clickable "Change Load Type" entry that
        // onViewClicked routes to the vehicle sheet.
        if (PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "").equals("4")) {
            tvPerson.setText(vechiles.getMax_seats() + " Person");
            tvPerson.setClickable(false);
        } else if (PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "").equals("5")
                || PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "").equals("7")) {
            tvPerson.setVisibility(View.GONE);
            tvPerson.setClickable(false);
        } else if (PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "").equals("6")) {
            tvPerson.setVisibility(View.VISIBLE);
            tvPerson.setText("Change Load Type");
            tvPerson.setClickable(true);
        }
        // Without a vehicle id no driver lookup starts, and vehicleId keeps its previous value.
        if (vechiles.getVehicle_id() != null) {
            vehicleId = vechiles.getVehicle_id();
            presenter.getDriverLatLang(vechiles.getVehicle_id(), PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", ""));
        }
    }

    /**
     * The toolbar's back arrow finishes the activity directly.
     */
    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.map_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * getMapAsync later calls onMapReady on this activity; the fragment must exist in
     * activity_confirmation or the cast result is null.
     */
    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Parses both stored coordinates, requests the route between them and draws pins and the
     * polyline. It is called from onCreate and again by failure, after mMap.clear has wiped the
     * map.
     */
    private void drawRoute() {
        Log.e("Nive ", "drawRoute: " + PrefConnect.readString(ConfirmationActivity.this, "pickup_latlang", ""));
        // The stored text has the "lat/lng: (a,b)" form. Replacing the prefix with a space turns
        // "lat/lng: (1.5,2.25)" into " (1.5,2.25)".
        String origin = PrefConnect.readString(ConfirmationActivity.this, "pickup_latlang", "").replace("lat/lng: ", " ");
        String destination = PrefConnect.readString(ConfirmationActivity.this, "drop_latlang", "").replace("lat/lng: ", " ");

        Log.e("Nive ", "drawRoute:origin " + origin);
        Log.e("Nive ", "drawRoute:destination " + destination);

        // Splitting " (1.5,2.25)" on the comma gives " (1.5" and "2.25)". Swapping the brackets
        // for spaces leaves "  1.5" and "2.25 ", which Double.valueOf accepts because it trims
        // whitespace.
        if (origin != null) {
            String[] split = origin.split(",");
            String lat = null;
            String lng = null;
            // lat and lng are only set when the bracket is present; a string without brackets
            // leaves them null for the parse below.
            if (split[0].contains("(")) {
                lat = split[0].replace("(", " ");
            }
            if (split[1].contains(")")) {
                lng = split[1].replace(")", " ");
            }
            picLat = lat;
            picLang = lng;
            // Joined as "lat,lng" (spaces kept) for the origin parameter of getRoute.
            newOrigin = lat + "," + lng;
            pickupLatLang = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        }
        if (destination != null) {
            String[] split = destination.split(",");
            String lat = null;
            String lng = null;
            if (split[0].contains("(")) {
                lat = split[0].replace("(", " ");
            }
            if (split[1].contains(")")) {
                lng = split[1].replace(")", " ");
            }
            dropLat = lat;
            droplang = lng;

            newDestination = lat + "," + lng;
            dropLatLang = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        }


        // Google route call made directly through Retrofit rather than the presenter; failures are
        // ignored, so the map just stays without a route.
        apiInterface.getRoute(newOrigin, newDestination).enqueue(new Callback<RouteMap>() {
            @Override
            public void onResponse(Call<RouteMap> call, Response<RouteMap> response) {
                // Requires the map to be ready, a successful HTTP response and an API status of
                // "OK" compared case-insensitively; otherwise nothing is drawn.
                if (mMap != null && response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("OK")) {
                    // Previous polyline and pins are removed first, so redrawing never stacks
                    // duplicates.
                    if (line != null) {
                        line.remove();
                    }
                    if (mCurrLocationMarker != null) {
                        mCurrLocationMarker.remove();
                    }
                    if (mDeliveryMarker != null) {
                        mDeliveryMarker.remove();
                    }

                    // The pickup pin uses pick_pin and cannot be dragged.
                    mCurrLocationMarker = mMap.addMarker(new MarkerOptions()
                            .position(pickupLatLang)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_pin))
                            .draggable(false));
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pickupLatLang, 16));

                    // The drop pin is added and the camera animated to it after the pickup
                    // animation, so the view ends on the drop point at zoom 16.
                    mDeliveryMarker = mMap.addMarker(new MarkerOptions()
                            .position(dropLatLang)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_location))
                            .draggable(false));
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(dropLatLang, 16));


                    // Only the first route's overview polyline is decoded, using PolyUtil's
                    // encoded-polyline decoder.
                    routesDetails.clear();
                    route.clear();
                    routesDetails.addAll(response.body().getRoutes());
                    // Points are set after creating the empty polyline, producing a width-8 line
                    // in the splash_bg colour.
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
     * Builds a fresh payment-method sheet on every call and shows it immediately. Each option
     * writes PAYMENT_TYPE, which createRequestApi later sends.
     */
    public void initBottomSheet() {
        mBottomSheetDialog = new BottomSheetDialog(this);
        bottomSheet = getLayoutInflater().inflate(R.layout.bottomsheet_payments, null);
        mBottomSheetDialog.setContentView(bottomSheet);
        AppCompatTextView title = mBottomSheetDialog.findViewById(R.id.title);
        AppCompatImageView imgClose = mBottomSheetDialog.findViewById(R.id.img_close);
        LinearLayout haloPayLayout = mBottomSheetDialog.findViewById(R.id.halo_pay_layout);
        // This local cashLayout is the sheet's own row and shadows the bound activity field of the
        // same name.
        LinearLayout cashLayout = mBottomSheetDialog.findViewById(R.id.cash_layout);


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        // Cash stores payment type "1" and labels the screen "CASH".
        cashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefConnect.writeString(ConfirmationActivity.this, "PAYMENT_TYPE", "1");
                mBottomSheetDialog.dismiss();
                tvPyamentType.setText("CASH");
            }
        });
        // The halo_pay row stores payment type "2" and labels the screen "CARD".
        haloPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPyamentType.setText("CARD");
                PrefConnect.writeString(ConfirmationActivity.this, "PAYMENT_TYPE", "2");
                mBottomSheetDialog.dismiss();

            }
        });

        mBottomSheetDialog.show();
    }

    /**
     * Stores the map before the permission check, so drawRoute and driver plotting can use it even
     * when location permission is missing.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // setMyLocationEnabled throws without a location permission, so the remaining setup is
        // skipped when neither fine nor coarse location is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(false);
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

    }


    /**
     * Single ButterKnife click handler for the bound views; the map_search and map_dest_img cases
     * do nothing.
     */
    @OnClick({R.id.cash_layout, R.id.btn_order, R.id.map_search, R.id.map_dest_img, R.id.tv_person, R.id.vehicle_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cash_layout:
                // The payment sheet is allowed only after a fare has arrived, which means a
                // vehicle has been chosen and priced.
                if (fareApiSucess == true) {
                    initBottomSheet();
                } else {
                    Global.snack_bar(parantLayout, "Select Vehicle", Toast.LENGTH_SHORT, ConfirmationActivity.this, "unknown");

                }
                break;
            case R.id.map_search:
                break;
            case R.id.map_dest_img:
                break;
            case R.id.vehicle_layout:
                initBottomSheetVehicle();
                break;
            case R.id.btn_order:
                // Checked in order: the vehicle label still shows the value failure() sets, the
                // button still carries the initial order text, and no drivers were found. Only
                // when all three pass is the request sent. getSucessLatLang changes the button
                // text, so the second check passes only after a driver lookup has succeeded.
                if (type.getText().toString().equals("SELECT VEHICLE")) {
                    Global.snack_bar(parantLayout, "Select Vehicle", Toast.LENGTH_SHORT, ConfirmationActivity.this, "unknown");
                } else if (btn_order.getText().toString().equals(getResources().getString(R.string.order_go_ride))) {
                    Global.snack_bar(parantLayout, "Select Vehicle!!!", Toast.LENGTH_SHORT, ConfirmationActivity.this, "unknown");

                } else if (latlngs.size() == 0) {
                    Global.snack_bar(parantLayout, "No Provider Available Here!!!", Toast.LENGTH_SHORT, ConfirmationActivity.this, "unknown");
                } else {
                    createRequestApi();
                }
                break;

            case R.id.tv_person:
                initBottomSheetVehicle();
                break;
        }
    }

    /**
     * Builds the ride request from the parsed coordinates, the full addresses in prefs and the
     * stored payment type, then hands it to the presenter; the result arrives in
     * createRequestSucess or createRequestFailure.
     */
    private void createRequestApi() {
        TaxiRequest taxiRequest = new TaxiRequest();
        taxiRequest.setDest_lng(droplang);
        taxiRequest.setDest_lat(dropLat);
        taxiRequest.setSource_lat(picLat);
        taxiRequest.setSource_lng(picLang);
        taxiRequest.setSource_address(PrefConnect.readString(ConfirmationActivity.this, "final_pickup_address", ""));
        taxiRequest.setDest_address(PrefConnect.readString(ConfirmationActivity.this, "final_drop_address", ""));


        // The service type decides which field carries the vehicle id: "4" uses taxi_type, "5",
        // "6" and "7" use vehicle_type, and "6" also sends LOAD_TYPE. Any other type sends no
        // vehicle id.
        if (PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "").equals("4")) {
            taxiRequest.setTaxi_type(vehicleId);
        } else if (PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "").equals("5")) {
            taxiRequest.setVehicle_type(vehicleId);
        } else if (PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "").equals("7")) {
            taxiRequest.setVehicle_type(vehicleId);
        } else if (PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "").equals("6")) {
            taxiRequest.setVehicle_type(vehicleId);
            taxiRequest.setLoad_type(PrefConnect.readString(ConfirmationActivity.this, "LOAD_TYPE", ""));
        }
        taxiRequest.setPayment_type(PrefConnect.readString(ConfirmationActivity.this, "PAYMENT_TYPE", ""));
        presenter.createRequest(taxiRequest, PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", ""));

    }

    /**
     * Creates a new vehicle sheet on each call and points the vechileList, tv_empty and
     * progressBar fields at its views, so getVehicles fills whichever sheet was opened last.
     * getVehicles therefore has to run after this method.
     */
    private void initBottomSheetVehicle() {
        mBottomSheetDialogVehicle = new BottomSheetDialog(this);
        bottomSheetVehicle = getLayoutInflater().inflate(R.layout.bottomsheet_vehicle_list, null);
        mBottomSheetDialogVehicle.setContentView(bottomSheetVehicle);
        AppCompatTextView title = mBottomSheetDialogVehicle.findViewById(R.id.title);
        progressBar = mBottomSheetDialogVehicle.findViewById(R.id.progressBar);
        AppCompatImageView imgClose = mBottomSheetDialogVehicle.findViewById(R.id.img_close);
        AppCompatButton btn_load_type = mBottomSheetDialogVehicle.findViewById(R.id.btn_load_type);
        AppCompatButton btn_unload_type = mBottomSheetDialogVehicle.findViewById(R.id.btn_unload_type);

        tv_empty = mBottomSheetDialogVehicle.findViewById(R.id.tv_empty);
        LinearLayout cargo_loadtype_layout = mBottomSheetDialogVehicle.findViewById(R.id.cargo_loadtype_layout);
        FrameLayout recyclerView_frame_layout = mBottomSheetDialogVehicle.findViewById(R.id.recyclerView_frame_layout);
        vechileList = mBottomSheetDialogVehicle.findViewById(R.id.rv_vehicle_list);


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialogVehicle.dismiss();
            }
        });

        mBottomSheetDialogVehicle.show();
        // Both load buttons reveal the vehicle list, hide the choice row and store LOAD_TYPE "1"
        // (load) or "2" (unload), which callFareApi needs for service type "6".
        btn_load_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView_frame_layout.setVisibility(View.VISIBLE);
                cargo_loadtype_layout.setVisibility(View.GONE);
                PrefConnect.writeString(ConfirmationActivity.this, "LOAD_TYPE", "1");
            }
        });

        btn_unload_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView_frame_layout.setVisibility(View.VISIBLE);
                cargo_loadtype_layout.setVisibility(View.GONE);
                PrefConnect.writeString(ConfirmationActivity.this, "LOAD_TYPE", "2");

            }
        });

        // For service type "6" the list stays hidden until a load type is picked; other types show
        // the list at once.
        if (PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "").equals("6")) {

            recyclerView_frame_layout.setVisibility(View.GONE);
            cargo_loadtype_layout.setVisibility(View.VISIBLE);
        } else {
            recyclerView_frame_layout.setVisibility(View.VISIBLE);
            cargo_loadtype_layout.setVisibility(View.GONE);
        }
        // With no country, no request is made and the progress bar shown next stays visible until
        // the sheet is closed.
        if (country != null) {
            presenter.getVehicles(PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", ""), country);
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Presenter callback with the vehicle list; it fills the sheet opened by
     * initBottomSheetVehicle or shows its empty text.
     */
    @Override
    public void getVehicles(VehicleListResponse vehicleListResponse) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ConfirmationActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vechileList.setLayoutManager(linearLayoutManager);
        // Replaces arrayList with the response's list object itself; a list of size zero takes the
        // empty branch.
        arrayList = vehicleListResponse.getData().getResult();
        if (arrayList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            vechileList.setVisibility(View.VISIBLE);

            adapter = new VechicleTypesAdapter(ConfirmationActivity.this, arrayList, (PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "")));
            vechileList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);

        } else {
            tv_empty.setVisibility(View.VISIBLE);
            vechileList.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

        }

    }

    /**
     * Presenter callback with drivers for the chosen vehicle. It closes the vehicle sheet,
     * replaces the old driver markers with new ones, centres on the pickup and then requests the
     * fare.
     */
    @Override
    public void getSucessLatLang(AvailableDriverResponse availableDriverResponse) {
        int i;
        if (mBottomSheetDialogVehicle != null) {
            mBottomSheetDialogVehicle.dismiss();
        }
        // Old positions and markers are cleared first, so the order guard and the map reflect only
        // this response.
        latlngs.clear();
        for (Marker marker : driverMarkers) {
            marker.remove();
        }
        driverMarkers.clear();
        // Each driver's numeric lat and lng are unboxed into a LatLng.
        for (i = 0; i < availableDriverResponse.getData().size(); i++) {
            latlngs.add(new LatLng(availableDriverResponse.getData().get(i).getLat().doubleValue(),
                    availableDriverResponse.getData().get(i).getLng().doubleValue()));
        }
        if (PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "").equals("4")) {
            tvPerson.setVisibility(View.VISIBLE);
        } else {
            tvPerson.setVisibility(View.GONE);

        }

        // Service type "7" draws drivers with bike_icon; every other type uses car_map.
        if (PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "").equals("7")) {
            for (i = 0; i < latlngs.size(); i++) {
                driverMarkers.add(mMap.addMarker(new MarkerOptions().position(latlngs.get(i)).icon(BitmapDescriptorFactory.fromResource(R.drawable.bike_icon))));

            }
        } else {
            for (i = 0; i < latlngs.size(); i++) {
                driverMarkers.add(mMap.addMarker(new MarkerOptions().position(latlngs.get(i)).icon(BitmapDescriptorFactory.fromResource(R.drawable.car_map))));

            }
        }
        // Zoom 14 on the pickup keeps nearby driver markers in view, instead of zoom 16 on the
        // drop point left by drawRoute.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pickupLatLang, 14f));
        // Changing the text away from the initial order string is what lets the order guard in
        // onViewClicked pass.
        btn_order.setText("REQUEST " + type.getText().toString());
        callFareApi();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    /**
     * Requests a fare estimate for the parsed coordinates and vehicleId; the answer arrives in
     * getFare, or failure on error.
     */
    private void callFareApi() {
        TaxiRequest taxiRequest = new TaxiRequest();
        taxiRequest.setSource_lat(picLat);
        taxiRequest.setSource_lng(picLang);
        taxiRequest.setDest_lat(dropLat);
        taxiRequest.setDest_lng(droplang);
        // Unlike createRequestApi, the vehicle id always goes in taxi_type here, whatever the
        // service type.
        taxiRequest.setTaxi_type(vehicleId);
        taxiRequest.setSource_address(PrefConnect.readString(ConfirmationActivity.this, "final_pickup_address", ""));
        taxiRequest.setDest_address(PrefConnect.readString(ConfirmationActivity.this, "final_drop_address", ""));
        // Service type "6" needs a stored load type. Without one only a snackbar is shown, no fare
        // is requested and fareApiSucess keeps its previous value.
        if (PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", "").equals("6")) {
            if (!PrefConnect.readString(ConfirmationActivity.this, "LOAD_TYPE", "").isEmpty()) {

                taxiRequest.setLoad_type(PrefConnect.readString(ConfirmationActivity.this, "LOAD_TYPE", ""));
                presenter.getFare(taxiRequest, PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", ""));

            } else {
                Global.snack_bar(parantLayout, "Slect Load Type!!!", Toast.LENGTH_SHORT, ConfirmationActivity.this, "unknown");

            }
        } else {
            presenter.getFare(taxiRequest, PrefConnect.readString(ConfirmationActivity.this, "SERVICE_TYPE", ""));

        }
    }

    /**
     * Presenter error callback that resets the card and order button to their initial text and
     * colours, hides the estimate and blocks the payment sheet.
     */
    @Override
    public void failure(String failure) {
        if (mBottomSheetDialogVehicle != null) {
            mBottomSheetDialogVehicle.dismiss();
        }
        type.setText("SELECT VEHICLE");
        Picasso.get().load(R.drawable.ic_cab).fit().into(imgPlaceHolderCab);
        btn_order.setText(getResources().getString(R.string.order_go_ride));
        btn_order.setTextColor(getResources().getColor(R.color.black));
        btn_order.setBackground(getResources().getDrawable(R.drawable.white_bg_round));
        tvPerson.setVisibility(View.GONE);
        estimateLayout.setVisibility(View.GONE);
        fareApiSucess = false;
        // clear() removes the route, pins and driver markers, so drawRoute is run again to restore
        // the route and pins.
        if (mMap != null) {
            mMap.clear();
        }
        drawRoute();
        Global.snack_bar(parantLayout, failure, Toast.LENGTH_SHORT, ConfirmationActivity.this, "unknown");

    }

    @Override
    public void paymentSuces() {
    }

    /**
     * Presenter callback with the estimate. It shows "currency amount" and stores both values in
     * prefs, where FINAL_AMT becomes the payment amount in initTransactionRequest.
     */
    @Override
    public void getFare(String amt, String currency) {
        if (mBottomSheetDialogVehicle != null) {
            mBottomSheetDialogVehicle.dismiss();
        }
        estimateLayout.setVisibility(View.VISIBLE);
        PrefConnect.writeString(ConfirmationActivity.this, "CURRENCY", currency);
        tvAmt.setText(currency + " " + amt);
        // Enables the payment-method sheet and turns the order button green with white text.
        fareApiSucess = true;
        PrefConnect.writeString(ConfirmationActivity.this, "FINAL_AMT", amt);
        btn_order.setBackground(getResources().getDrawable(R.drawable.green_bg));
        btn_order.setTextColor(getResources().getColor(R.color.white));


    }

    /**
     * Saves the returned request id under CURRNTRQID and passes the parsed coordinates to the
     * driver search screen.
     */
    @Override
    public void createRequestSucess(CreateRequestResponse createRequestResponse) {
        PrefConnect.writeString(ConfirmationActivity.this, "CURRNTRQID", createRequestResponse.getRequest_id());

        Intent intent = new Intent(ConfirmationActivity.this, LookingDriverBookingActivity.class);
        intent.putExtra("PIC_LAT", picLat);
        intent.putExtra("PIC_LANG", picLang);
        intent.putExtra("DROP_LAT", dropLat);
        intent.putExtra("DROP_LANG", droplang);
        startActivity(intent);
        // Clears the load type after a successful request, so a later fare for service type "6"
        // asks for it again.
        PrefConnect.writeString(ConfirmationActivity.this, "LOAD_TYPE", "");

    }

    @Override
    public void createRequestFailure(String failure) {
        Global.snack_bar(parantLayout, failure, Toast.LENGTH_SHORT, ConfirmationActivity.this, "unknown");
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
     * Midtrans finish callback. Only a "success" status with a response reports the payment
     * through the presenter; "pending" and "failed" show toasts, and any other status with a
     * response does nothing.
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
                    Toast.makeText(this, "Transaction Pending. ID: " + result.getResponse().getTransactionId(), Toast.LENGTH_LONG).show();
                    break;
                case "failed":
                    Toast.makeText(this, "Transaction Failed. ID: " + result.getResponse().getTransactionId() + ". Message: " + result.getResponse().getStatusMessage(), Toast.LENGTH_LONG).show();
                    break;
            }
            result.getResponse().getValidationMessages();
        } else if (result.isTransactionCanceled()) {
            Toast.makeText(this, "Transaction Canceled", Toast.LENGTH_LONG).show();
        } else {
            if (result.getStatus().equalsIgnoreCase("invalid")) {
                Toast.makeText(this, "Transaction Invalid", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Transaction Finished with failure.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Copies the Midtrans TransactionResponse fields into a PaymentSucessRequest and sends it
     * through the presenter.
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
        presenter.sendSucessRequest(request);

    }


    /**
     * Builds a Midtrans transaction whose order id is the current time in milliseconds as text and
     * whose amount is FINAL_AMT. getFare must have stored a numeric amount first, since
     * Double.parseDouble throws NumberFormatException otherwise.
     */
    private TransactionRequest initTransactionRequest() {
        // Create new Transaction Request
        TransactionRequest transactionRequestNew = new
                TransactionRequest(System.currentTimeMillis() + "",
                Double.parseDouble(PrefConnect.readString(ConfirmationActivity.this, "FINAL_AMT", "")));
        Log.e("Nive ", "initTransactionRequest:FinalAmt " + Double.parseDouble(PrefConnect.readString(ConfirmationActivity.this, "FINAL_AMT", "")));
        Log.e("Nive ", "initTransactionRequest:FinalAmt " + PrefConnect.readString(ConfirmationActivity.this, "EMAIL", ""));

        // Create new Customer Details
        UserDetail userDetail = new UserDetail();
        // Customer details come from the NAME, EMAIL, MOBILE_NBR and auth_id prefs, each falling
        // back to empty text.
        userDetail.setUserFullName(PrefConnect.readString(ConfirmationActivity.this, "NAME", ""));
        userDetail.setEmail(PrefConnect.readString(ConfirmationActivity.this, "EMAIL", ""));
        userDetail.setPhoneNumber(PrefConnect.readString(ConfirmationActivity.this, "MOBILE_NBR", ""));
        userDetail.setUserId(PrefConnect.readString(ConfirmationActivity.this, "auth_id", ""));

        // A single address entry with fixed values is attached to the customer details.
        ArrayList<UserAddress> userAddresses = new ArrayList<>();
        UserAddress userAddress = new UserAddress();
        userAddress.setAddress("indonesia");
        userAddress.setCity("jakarta");
        userAddress.setCountry("IDN");
        userAddress.setZipcode("86554");
        userAddress.setAddressType(3);
        userAddresses.add(userAddress);
        userDetail.setUserAddresses(userAddresses);

        // Stores the customer details under the "user_details" key through the SDK's
        // LocalDataHandler.
        LocalDataHandler.saveObject("user_details", userDetail);
        Log.e("Nive ", "initTransactionRequest:userDetail " + new Gson().toJson(userDetail));

        // Card settings: cards are not saved, "3ds" authentication is requested and a fixed bank
        // code is set.
        CreditCard creditCard = new CreditCard();

        creditCard.setSaveCard(false);
        creditCard.setAuthentication("3ds");

        creditCard.setBank("bca");
        transactionRequestNew.setCreditCard(creditCard);

        return transactionRequestNew;
    }

    /**
     * Builds the Midtrans UI SDK with this activity as context and finish callback,
     * Global.base_url_payment as merchant base URL, logging off and a custom colour theme.
     */
    private void initMidtransSdk() {

        SdkUIFlowBuilder.init()
                .setClientKey("YOUR_MIDTRANS_CLIENT_KEY")
                .setContext(this)
                .setTransactionFinishedCallback(this)
                .setMerchantBaseUrl(Global.base_url_payment)
                .enableLog(false)
                .setColorTheme(new CustomColorTheme("#FFE51255", "#B61548", "#FFE51255"))
                .buildSDK();
    }


}
