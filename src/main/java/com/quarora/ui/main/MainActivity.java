/*
 * Hosts the home screen of a multi-service app, combining a banner carousel, service tiles, a
 * search entry and a bottom navigation bar that swaps fragments into a frame covering the home
 * content. On creation it applies the saved language and binds views. It then injects and attaches
 * the presenter and starts a chain of requests: getBanners fills the carousel and asks for the
 * profile, sucessGetProfile sets the verify button and asks for ride status, and
 * sucessRideResponse may open a booking or tracking screen. Each tile writes a SERVICE_TYPE
 * preference before navigating. Between onStart and onStop it checks location permission and
 * settings, then stores coordinates and address from high-accuracy updates in preferences.
 */
package com.quarora.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.app.App;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.data.ToastMaker;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.chatlist.ChatFragment;
import com.quarora.ui.common.ConnectivityReceiver;
import com.quarora.ui.common.Delegate;
import com.quarora.ui.common.OnClearFromRecentService;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.common.ServiceOnClick;
import com.quarora.ui.common.ServicesAdapter;
import com.quarora.ui.common.ServicesBottomFragment;
import com.quarora.ui.common.ServicesFragmentCallBack;
import com.quarora.ui.common.WebViewActivity;
import com.quarora.ui.find.FindHomeResultActivity;
import com.quarora.ui.foodhome.FoodHomeActivity;
import com.quarora.ui.foodhome.model.ServiceList;
import com.quarora.ui.foodhome.model.ServiceListResponse;
import com.quarora.ui.lookingdriverbooking.LookingDriverBookingActivity;
import com.quarora.ui.main.model.BannersList;
import com.quarora.ui.main.model.GetBannerResponse;
import com.quarora.ui.main.model.RideResponse;
import com.quarora.ui.main.presenter.MainPresenter;
import com.quarora.ui.main.presenter.MainView;
import com.quarora.ui.map.MapActivity;
import com.quarora.ui.ongoingorder.OnGoingFragment;
import com.quarora.ui.ordertracking.OrderTrackingActivity;
import com.quarora.ui.updateprofile.UpdateProfileFragment;
import com.quarora.ui.updateprofile.model.ProfileUpdateResponse;
import com.quarora.ui.welcome.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the presenter's MainView, as the click and dismiss target of the services bottom sheet,
 * and as the app's connectivity listener. onCreate also publishes it through the static
 * Delegate.mainActivity field.
 */
public class MainActivity extends AppCompatActivity implements ServiceOnClick, ServicesFragmentCallBack, MainView, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Created during construction with no looper argument, so it posts to the looper of the thread
     * that builds the activity; the banner runnable runs there and moves the pager.
     */
    private Handler handler = new Handler();
    /**
     * Index of the banner the auto-rotation last moved to. It starts at 0 to match the pager's
     * first item and is shared by every run of the runnable.
     */
    private int page = 0;

    /**
     * Request code passed to startResolutionForResult in checkGps and matched in onActivityResult.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Request code for the fine-location permission request, matched in
     * onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 101;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Latest fix taken from a LocationResult. It is written only by the location callbacks.
     */
    private Location mLastLocation;
    /**
     * The instance handed to requestLocationUpdates in setLocalUpdateRequest and to
     * removeLocationUpdates in onStop. onRequestPermissionsResult may replace it.
     */
    private LocationCallback mLocationCallback;

    /**
     * Assigned in initBottomNavigationView. onCreate's COMPLETED branch uses it, so
     * initBottomNavigationView has to run before that branch.
     */
    FragmentManager fragmentManager;
    /**
     * Filled by the Dagger component in onCreate, which must happen before attachView and any
     * request.
     */
    @Inject
    MainPresenter presenter;

    @BindView(R.id.et_find)
    AppCompatEditText etFind;

    @BindView(R.id.img_trophy)
    AppCompatImageView imgTrophy;

    @BindView(R.id.iv_image)
    AppCompatImageView ivImage;

    @BindView(R.id.taxi_layout)
    LinearLayout taxiLayout;

    @BindView(R.id.food_layout)
    LinearLayout foodLayout;

    @BindView(R.id.mart_layout)
    LinearLayout martLayout;

    @BindView(R.id.carga_layout)
    LinearLayout cargaLayout;

    @BindView(R.id.courier_layout)
    LinearLayout courierLayout;

    @BindView(R.id.handy_layout)
    LinearLayout handyLayout;

    @BindView(R.id.more_layout)
    LinearLayout moreLayout;

    @BindView(R.id.moto_layout)
    LinearLayout motoLayout;

    /**
     * Its text doubles as state: onViewClicked compares it with the two post-request labels to
     * decide whether to send another verification request.
     */
    @BindView(R.id.btn_verfiy)
    AppCompatButton btnVerfiy;


    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;

    /**
     * Holds the orders, inbox and profile fragments. It is visible only while one of those tabs is
     * active, and the home content is hidden then.
     */
    @BindView(R.id.frame)
    FrameLayout frame;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.top_layout)
    LinearLayout topLayout;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.searchLay)
    RelativeLayout searchLay;

    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;

    /**
     * Banner rotation task built in setViewPager. It reposts itself and is removed in onDestroy.
     */
    private Runnable runnable;
    private BottomSheetDialog mBottomSheetDialog;
    private View bottomSheet;
    /**
     * Exit confirmation built fresh by existConfirmation each time back is pressed on the home
     * tab.
     */
    private Dialog dialogExit;

    /**
     * Shown and dismissed through showProgress and hideProgress when the presenter calls them.
     */
    ProgressDialog progressDialog;

    @BindView(R.id.editText_search)
    AppCompatEditText editTextSearch;

    /**
     * The expanded search header. The code hides it and shows normalLay once the first-run intro
     * ends or is skipped.
     */
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    @BindView(R.id.normal_lay)
    LinearLayout normalLay;

    /**
     * Wait before the first automatic banner change. With inner below, changes happen at 2 s, 5 s,
     * 8 s and so on after the banners arrive.
     */
    private int delay = 2000; // milliseconds
    /**
     * Gap between later automatic banner changes.
     */
    private int inner = 3000; // milliseconds

    /**
     * Verification flag from the profile. "0" and "1" get their own button labels, and any other
     * value is treated as verified.
     */
    private String is_verified = "";

    public Context getCtx() {
        return ctx;
    }

    Context ctx;

    /**
     * Replaced by sucessServiceLists when the server returns a non-empty list, then passed to each
     * new ServicesBottomFragment.
     */
    private ArrayList<ServiceList> serviceList = new ArrayList<>();
    /**
     * Created by onServiceClick. onServicesFragmentDismiss relies on it having been created first.
     */
    private ServicesBottomFragment servicesBottomFragment;
    private ServicesAdapter servicesAdapter;
    ShimmerRecyclerView rv_handy_super_category;

    Intent mServiceIntent;
    private OnClearFromRecentService mSensorService;

    /**
     * Placeholder animated from onStart until getBanners hides it and shows the pager.
     */
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty LASTLANG falls back to English. The locale is applied before setContentView so
        // the inflated layout resolves strings in the chosen language.
        if (PrefConnect.readString(MainActivity.this, "LASTLANG", "").isEmpty()) {
            Log.e("Tavi ", "onCreate:Change " + PrefConnect.readString(MainActivity.this, "LASTLANG", ""));
            changeLan("en");
        } else {
            changeLan(PrefConnect.readString(MainActivity.this, "LASTLANG", ""));
        }

        setContentView(R.layout.activity_main);
        // Views are bound before the presenter is attached, because presenter callbacks write to
        // bound views such as btnVerfiy and the shimmer.
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);

        progressDialog = new ProgressDialog(this);

        Delegate.mainActivity = this;
        // Starts the request chain. getBanners asks for the profile, which in turn asks for ride
        // status, so the later requests depend on the banners succeeding.
        presenter.dynamicBanners();
        getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, R.color.grey));

        // Marks the session as logged in. unAuthorize clears the same key to an empty string.
        PrefConnect.writeString(this, "login", "1");

        initBottomNavigationView();

        // Routing on the COMPLETED extra: "1" opens the orders tab directly, any other non-null
        // value leaves the layout untouched, and no extra shows home, playing the intro on the
        // first visit.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("COMPLETED") != null) {
                if (getIntent().getStringExtra("COMPLETED").equals("1")) {
                    frame.setVisibility(View.VISIBLE);
                    searchLay.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    OnGoingFragment fragment = new OnGoingFragment();
                    Bundle arguments = new Bundle();
                    // The orders fragment gets the stored SERVICE_TYPE as GET_VALUE. The orders
                    // tab opened from the navigation bar passes no arguments.
                    arguments.putString("GET_VALUE", PrefConnect.readString(this, "SERVICE_TYPE", ""));
                    fragment.setArguments(arguments);
                    fragmentManager.beginTransaction().replace(R.id.frame, fragment).commit();
                    bottomNavigation.getMenu().findItem(R.id.action_orders).setChecked(true);

                    // Collapses the search header to full width and wrap-content height on a light
                    // background, swapping the expanded searchLayout for normalLay. The intro
                    // listeners and the ENTERONCE branch below do the same.
                    RelativeLayout linearLayout = findViewById(R.id.searchLay);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(params);
                    linearLayout.setBackgroundColor(Color.parseColor("#FDFDFE"));
                    searchLayout.setVisibility(View.GONE);
                    normalLay.setVisibility(View.VISIBLE);
                }
            } else {
                // ENTERONCE stays false until animationStart sets it, so the intro plays once.
                // unAuthorize resets it so the intro plays again after the next sign-in.
                if (!PrefConnect.readBoolean(MainActivity.this, "ENTERONCE", false)) {
                    animationStart();
                } else {
                    RelativeLayout linearLayout = findViewById(R.id.searchLay);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(params);
                    linearLayout.setBackgroundColor(Color.parseColor("#FDFDFE"));
                    searchLayout.setVisibility(View.GONE);
                    normalLay.setVisibility(View.VISIBLE);
                }
                // The home content is shown in both branches, and the fragment frame is hidden.
                scrollView.setVisibility(View.VISIBLE);
                searchLay.setVisibility(View.VISIBLE);
                frame.setVisibility(View.GONE);
            }
        }
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Used both for the settings check in checkGps and for the update request, so both ask for
        // high accuracy.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Null results are ignored. For a non-null fix it resolves the address and stores latitude
        // and longitude as decimal strings, for example 12.5 becomes "12.5" in CURRENT_LAT.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                super.onLocationResult(locationResult);

                mLastLocation = locationResult.getLastLocation();
                Log.e("Tavi ", "onLocationResult:Main " + mLastLocation);
                if (mLastLocation != null) {
                    getAddress(mLastLocation);
                    PrefConnect.writeString(MainActivity.this, "CURRENT_LAT", mLastLocation.getLatitude() + "");
                    PrefConnect.writeString(MainActivity.this, "CURRENT_LANG", mLastLocation.getLongitude() + "");
                }
            }
        };
    }

    /**
     * Asks the Geocoder for at most one match and stores its first address line in
     * CURRENT_ADDRESS. A null or empty list, or any exception such as an IOException from the
     * geocoding service, leaves the stored address as it was.
     */
    private void getAddress(Location location) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);

                Log.e("Tavi ", "getAddressFromHandy: " + address.getAddressLine(0));
                PrefConnect.writeString(this, "CURRENT_ADDRESS", address.getAddressLine(0) + "");
            }

        } catch (Exception e) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner rotation reposts itself; it ends with the screen.
        handler.removeCallbacks(runnable);
    }

    /**
     * ENTERONCE is written before the intro is shown, so a screen recreated mid-intro does not
     * repeat it. The tap target highlights the search header using the joy_daily and taxi strings
     * as title and text.
     */
    private void animationStart() {

        PrefConnect.writeBoolean(MainActivity.this, "ENTERONCE", true);

        String description = getResources().getString(R.string.taxi);
        TapTargetView.showFor(this, TapTarget.forView(findViewById(R.id.search_layout), getResources().getString(R.string.joy_daily), description)
                .outerCircleColor(R.color.colorPrimary)
                .targetCircleColor(R.color.colorPrimary)
                .transparentTarget(true)
                .textColor(android.R.color.black).textColor(android.R.color.black),
                new TapTargetView.Listener() {
                    // Target click, outer-circle click and dismissal all collapse the header the
                    // same way, so the user ends on the compact header whichever way the intro is
                    // left.
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                        RelativeLayout linearLayout = findViewById(R.id.searchLay);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        linearLayout.setLayoutParams(params);
                        linearLayout.setBackgroundColor(Color.parseColor("#FDFDFE"));
                        searchLayout.setVisibility(View.GONE);
                        normalLay.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onOuterCircleClick(TapTargetView view) {
                        super.onOuterCircleClick(view);
                        RelativeLayout linearLayout = findViewById(R.id.searchLay);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        linearLayout.setLayoutParams(params);
                        linearLayout.setBackgroundColor(Color.parseColor("#FDFDFE"));
                        searchLayout.setVisibility(View.GONE);
                        normalLay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                        Log.d("TapTargetViewSample", "You dismissed me :(");
                        RelativeLayout linearLayout = findViewById(R.id.searchLay);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        linearLayout.setLayoutParams(params);
                        linearLayout.setBackgroundColor(Color.parseColor("#FDFDFE"));
                        searchLayout.setVisibility(View.GONE);
                        normalLay.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Runs the permission and location-settings check on every start, paired with onStop removing
     * updates. The shimmer restarts each time, even when it is already hidden.
     */
    @Override
    protected void onStart() {
        super.onStart();
        checkLocationPermission();

        shimmerViewContainer.startShimmerAnimation();
        App.getInstance().setConnectivityListener(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart asks for location updates again. The connectivity listener is let go only if no
        // other screen has taken it since.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        if (ConnectivityReceiver.connectivityReceiverListener == this) {
            App.getInstance().setConnectivityListener(null);
        }
    }

    /**
     * A cancelled settings dialog, or any other request code, changes nothing, and updates stay
     * off until the next onStart check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location turned on in the settings dialog: the check runs again and starts the updates.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            checkGps();
        }
    }

    /**
     * Below API 23, permissions are granted at install, so it goes straight to checkGps. Both
     * rationale branches make the same request and differ only in log text; the answer arrives in
     * onRequestPermissionsResult.
     */
    public void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(MainActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);
                    Log.e("Tavi ", "checkLocationPermission:ACCESS_FINE_LOCATION ");
                } else {
                    Log.e("Tavi ", "checkLocationPermission:MY_PERMISSIONS_REQUEST_LOCATION ");
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);
                }
            } else {
                checkGps();
            }
        } else {
            checkGps();
        }
    }

    /**
     * Only the location request code is handled. A cancelled request gives empty arrays and takes
     * the denial branch, and the next onStart asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // The permission is read again from the system before starting, rather than
                    // relying only on the result array.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        checkGps();

                        // checkGps finishes asynchronously, so this replacement callback is the
                        // one later passed to requestLocationUpdates after a fresh grant. Like
                        // the callback made in onCreate, it resolves CURRENT_ADDRESS and stores
                        // the coordinates.
                        mLocationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                if (locationResult == null) {
                                    return;
                                }
                                super.onLocationResult(locationResult);

                                mLastLocation = locationResult.getLastLocation();
                                Log.e("Tavi ", "onLocationResult: " + mLastLocation);
                                if (mLastLocation != null) {
                                    getAddress(mLastLocation);
                                    PrefConnect.writeString(MainActivity.this, "CURRENT_LAT", mLastLocation.getLatitude() + "");
                                    PrefConnect.writeString(MainActivity.this, "CURRENT_LANG", mLastLocation.getLongitude() + "");
                                }

                            }
                        };

                    }
                } else {
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Checks whether device location settings satisfy mLocationRequest. On success it starts
     * updates. RESOLUTION_REQUIRED shows the system dialog, whose answer returns through
     * onActivityResult. SETTINGS_CHANGE_UNAVAILABLE and any other status code leave updates off.
     */
    private void checkGps() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);

        builder.setAlwaysShow(true);
        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {

                    @Override
                    public void onComplete(Task<LocationSettingsResponse> task) {
                        try {
                            // getResult throws the ApiException carried by a failed task, which
                            // routes the failure into the status-code switch below.
                            LocationSettingsResponse response = task.getResult(ApiException.class);
                            setLocalUpdateRequest();
                        } catch (ApiException e) {
                            switch (e.getStatusCode()) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                                    try {
                                        // Cast to a resolvable exception.
                                        ResolvableApiException resolvable = (ResolvableApiException) e;
                                        // Show the dialog by calling startResolutionForResult().
                                        resolvable.startResolutionForResult(MainActivity.this, REQUEST_CHECK_SETTINGS);
                                        Log.e("Tavi ", "onComplete: gps");

                                    } catch (IntentSender.SendIntentException | ClassCastException sendEx) {
                                        // Ignore the error.
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    // Location settings are not satisfied. However, we have no way
                                    // to fix the settings so we won't show the dialog.
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Callers reach it only through checkGps, which runs after the permission is granted or below
     * API 23. Fixes arrive on the looper of the calling thread, the thread that runs the settings
     * task's completion listener.
     */
    @SuppressLint("MissingPermission")
    private void setLocalUpdateRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest).setAlwaysShow(true);

        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback, Looper.myLooper());
    }

    /**
     * Home only toggles visibility, so the last fragment stays in the hidden frame. Orders, inbox
     * and profile each build a new fragment on every selection and replace the frame's content.
     * Help opens a web page screen with the HALO_URL extra and leaves the layout as it is.
     */
    private void initBottomNavigationView() {
        fragmentManager = getSupportFragmentManager();
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_home:
                        scrollView.setVisibility(View.VISIBLE);
                        searchLay.setVisibility(View.VISIBLE);
                        frame.setVisibility(View.GONE);
                        break;
                    case R.id.action_orders:
                        frame.setVisibility(View.VISIBLE);
                        searchLay.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                        OnGoingFragment fragment = new OnGoingFragment();
                        fragmentManager.beginTransaction().replace(R.id.frame, fragment).commit();

                        break;
                    case R.id.action_inbox:
                        frame.setVisibility(View.VISIBLE);
                        searchLay.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                        ChatFragment chatFragment = new ChatFragment();
                        fragmentManager.beginTransaction().replace(R.id.frame, chatFragment).commit();

                        break;
                    case R.id.action_profile:
                        frame.setVisibility(View.VISIBLE);
                        searchLay.setVisibility(View.GONE);
                        scrollView.setVisibility(View.GONE);
                        UpdateProfileFragment profileFragment = new UpdateProfileFragment();
                        fragmentManager.beginTransaction().replace(R.id.frame, profileFragment).commit();

                        break;
                    case R.id.action_help:
                        Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                        intent.putExtra("HALO_URL", "https://www.help.example/multi-service-app/");
                        startActivity(intent);
                        break;
                }
                // Returning true for every item, help included, lets the bar show the tapped item
                // as selected.
                return true;
            }
        });
    }

    /**
     * An empty list sets no adapter and schedules no rotation. An exception, such as a null list,
     * is caught and printed, so the carousel stays empty without crashing the screen.
     */
    private void setViewPager(ArrayList<BannersList> images) {
        try {
            if (images.size() > 0) {
                final ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(this, images);
                viewpager.setAdapter(mViewPagerAdapter);

                runnable = new Runnable() {
                    @Override
                    public void run() {

                        // wrap around after the last banner
                        if (page >= mViewPagerAdapter.getCount() - 1) {
                            page = 0;
                        } else {
                            page++;
                        }
                        viewpager.setCurrentItem(page, true);
                        // Reposting from inside the task keeps the rotation going every inner
                        // milliseconds until onDestroy removes it.
                        handler.postDelayed(runnable, inner);
                    }
                };

                handler.postDelayed(runnable, delay);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServicesFragmentDismiss() {
        servicesBottomFragment.dismiss();
    }

    /**
     * Builds a new sheet with the current serviceList on every call. showNow commits the fragment
     * immediately, so it is showing when this returns.
     */
    @Override
    public void onServiceClick() {
        servicesBottomFragment = new ServicesBottomFragment(this, MainActivity.this, serviceList);
        servicesBottomFragment.showNow(getSupportFragmentManager(), "servicesFragment");
    }

    /**
     * Each tile stores a SERVICE_TYPE before leaving. Handy and more both store "3" and fetch the
     * service list, whose sheet opens in sucessServiceLists. Food and mart share FoodHomeActivity
     * with "1" and "2". The other four tiles open MapActivity. search_layout has no case, so its
     * clicks take no action here.
     */
    @OnClick({R.id.search_layout, R.id.btn_verfiy, R.id.editText_search, R.id.taxi_layout, R.id.mart_layout, R.id.food_layout, R.id.more_layout, R.id.courier_layout, R.id.handy_layout, R.id.carga_layout, R.id.moto_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.handy_layout:
                PrefConnect.writeString(this, "SERVICE_TYPE", "3");
                presenter.getServiceList();
                break;
            case R.id.moto_layout:
                PrefConnect.writeString(this, "SERVICE_TYPE", "7");
                startActivity(new Intent(this, MapActivity.class));
                break;
            case R.id.food_layout:
                PrefConnect.writeString(this, "SERVICE_TYPE", "1");
                startActivity(new Intent(this, FoodHomeActivity.class));
                break;
            case R.id.mart_layout:
                PrefConnect.writeString(this, "SERVICE_TYPE", "2");
                startActivity(new Intent(this, FoodHomeActivity.class));
                break;
            case R.id.courier_layout:
                PrefConnect.writeString(this, "SERVICE_TYPE", "5");
                startActivity(new Intent(this, MapActivity.class));
                break;
            case R.id.carga_layout:
                PrefConnect.writeString(this, "SERVICE_TYPE", "6");
                startActivity(new Intent(this, MapActivity.class));
                break;
            case R.id.taxi_layout:
                PrefConnect.writeString(this, "SERVICE_TYPE", "4");
                startActivity(new Intent(this, MapActivity.class));
                break;
            case R.id.more_layout:
                PrefConnect.writeString(this, "SERVICE_TYPE", "3");
                presenter.getServiceList();
                break;
            case R.id.btn_verfiy:
                // No request is sent while the label shows a sent or verified state.
                // sucessEmailVerificaiton then switches the label to the sent text.
                if (btnVerfiy.getText().toString().equals("Email Verification Sent") || btnVerfiy.getText().toString().equals("Email Verified")) {

                } else {
                    presenter.emailVerificaiton();
                }
                break;
            case R.id.editText_search:
                startActivity(new Intent(this, FindHomeResultActivity.class));
                // Finishing replaces this screen with the search screen. overridePendingTransition
                // follows startActivity and finish so the slide animation applies to that change.
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    private Dialog dialog;

    /**
     * Full-screen, non-cancelable notice. Only the toolbar's close icon dismisses it, and that
     * also puts the navigation bar's check back on home.
     */
    private void showDialogSoon() {
        dialog = new Dialog(this, R.style.SlideTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.comming_soon_layout);
        dialog.getWindow()
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);

        Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                bottomNavigation.getMenu().findItem(R.id.action_home).setChecked(true);
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back on the home tab asks before exiting. On any other tab a fresh MainActivity
            // without COMPLETED, which shows the home layout, takes this one's place. The key is
            // always consumed.
            if (bottomNavigation.getSelectedItemId() == R.id.action_home) {
                existConfirmation();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Full width on a transparent window so the layout's own background shows. Yes calls
     * finishAffinity, which finishes this activity and those below it in the task with the same
     * affinity; no only closes the dialog.
     */
    private void existConfirmation() {
        dialogExit = new Dialog(this);
        dialogExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogExit.setContentView(R.layout.dialog_exit_confirmation);
        Window window = dialogExit.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatButton btnOk = dialogExit.findViewById(R.id.btn_yes);
        AppCompatButton btnNo = dialogExit.findViewById(R.id.btn_no);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                finishAffinity();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });
        dialogExit.show();
    }


    /**
     * Sets both the process default locale and this activity's resource configuration. For
     * example, "en" becomes Locale("en"), and strings resolved after this call use it.
     */
    private void changeLan(String language) {
        Log.e("Tavi ", "changeLan: " + language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    public void hideProgress() {
        progressDialog.dismissLoader();
    }

    /**
     * Caches name, phone, email and picture in preferences, labels the verify button from the
     * flag, and then continues the chain with the ride-status request.
     */
    @Override
    public void sucessGetProfile(ProfileUpdateResponse data) {
        PrefConnect.writeString(this, "NAME", data.getData().getName());
        PrefConnect.writeString(this, "MOBILE_NBR", data.getData().getPhone());
        PrefConnect.writeString(this, "EMAIL", data.getData().getEmail());
        PrefConnect.writeString(this, "IMG_USER", data.getData().getProfile_pic());
        is_verified = data.getData().getIs_email_verified();
        Log.e("Tavi ", "sucessGetProfile: " + is_verified);

        if (is_verified.equals("0")) {
            btnVerfiy.setText("Verify");
        } else if (is_verified.equals("1")) {
            btnVerfiy.setText("Email Verification Sent");

        } else {
            btnVerfiy.setText("Email Verified");
        }
        presenter.getRideStatus();

    }

    /**
     * Acts only when status is "true", and it stores the returned service type and the first
     * request's id. Types 4 to 7 open the booking screen with CHECKSTATUS chosen from the ride
     * status; any other type opens order tracking. The request_details list needs at least one
     * entry.
     */
    @Override
    public void sucessRideResponse(RideResponse data) {
        if (data.getStatus().equals("true")) {
            PrefConnect.writeString(this, "SERVICE_TYPE", data.getData().getService_type());
            if (data.getData().getService_type().equals("4") || data.getData().getService_type().equals("5") || data.getData().getService_type().equals("6") || data.getData().getService_type().equals("7")) {
                if (data.getData() != null) {
                    // Status "1" and "2" pass the same value as CHECKSTATUS. For status "3",
                    // CHECKSTATUS depends on payment and rating, and any other status opens
                    // nothing.
                    if (data.getData().getStatus().equals("1")) {
                        PrefConnect.writeString(this, "CURRNTRQID", data.getData().getRequest_details().get(0).getRequest_id());
                        try {
                            Intent intent = new Intent(this, LookingDriverBookingActivity.class);
                            intent.putExtra("CHECKSTATUS", "1");
                            intent.putExtra("RIDE_RESPONSE", data);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (data.getData().getStatus().equals("2")) {
                        PrefConnect.writeString(this, "CURRNTRQID", data.getData().getRequest_details().get(0).getRequest_id());
                        try {
                            Intent intent = new Intent(this, LookingDriverBookingActivity.class);
                            intent.putExtra("CHECKSTATUS", "2");
                            intent.putExtra("RIDE_RESPONSE", data);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (data.getData().getStatus().equals("3")) {
                        PrefConnect.writeString(this, "CURRNTRQID", data.getData().getRequest_details().get(0).getRequest_id());
                        if (data.getData().getRequest_details().get(0).getIs_paid().equals("0")) {
                            try {
                                Intent intent = new Intent(this, LookingDriverBookingActivity.class);
                                intent.putExtra("CHECKSTATUS", "3");
                                intent.putExtra("RIDE_RESPONSE", data);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (data.getData().getRequest_details().get(0).getIs_paid().equals("1") || data.getData().getRequest_details().get(0).getRate_provider().equals("0")) {

                            try {
                                Intent intent = new Intent(this, LookingDriverBookingActivity.class);
                                intent.putExtra("CHECKSTATUS", "0");
                                intent.putExtra("RIDE_RESPONSE", data);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                Intent intent = new Intent(this, OrderTrackingActivity.class);

                intent.putExtra("REQUESTID_TRACKING", data.getData().getRequest_details().get(0).getRequest_id());
                startActivity(intent);
            }
        }
    }


    @Override
    public void failure(String failure) {
        Global.snack_bar(parantLayout, failure, Snackbar.LENGTH_LONG, this, "unknown");
    }

    /**
     * Clears the login flag and both intro flags so the intros replay after the next sign-in, then
     * shows a toast and opens the welcome screen.
     */
    @Override
    public void unAuthorize() {
        PrefConnect.writeString(this, "login", "");
        PrefConnect.writeBoolean(this, "ENTERONCE", false);
        PrefConnect.writeBoolean(this, "ENTERONCE_FOOD", false);

        ToastMaker.makeToast(this, "UnAuthorize Access!!!");
        startActivity(new Intent(this, WelcomeActivity.class));

    }

    /**
     * The profile request is made only after banners arrive, so the profile, verify label and
     * ride-status redirect all wait on this response.
     */
    @Override
    public void getBanners(GetBannerResponse data) {
        shimmerViewContainer.stopShimmerAnimation();
        shimmerViewContainer.setVisibility(View.GONE);
        viewpager.setVisibility(View.VISIBLE);
        setViewPager(data.getBanners());
        presenter.getProfile();
    }

    @Override
    public void rideCancelSucess() {
        PrefConnect.writeString(this, "REQUEST_PRESENT", "NO");
    }

    @Override
    public void noInternet() {
        Global.snack_bar(parantLayout, "No Internet!!!", Snackbar.LENGTH_LONG, this, "unknown");
    }

    @Override
    public void sucessEmailVerificaiton() {
        btnVerfiy.setText("Email Verification Sent");
    }

    /**
     * The currency is stored even when the list is null or empty. The sheet opens only for a
     * non-empty list, and otherwise the previous serviceList is kept and nothing is shown.
     */
    @Override
    public void sucessServiceLists(ServiceListResponse data) {
        PrefConnect.writeString(this, "CURRENCY", data.getCurrency());
        Log.e("Tavi ", "sucessServiceLists: " + PrefConnect.readString(this, "CURRENCY", ""));
        if (data.getData() != null) {
            if (data.getData().size() > 0) {
                serviceList = data.getData();
                onServiceClick();
            }
        }


    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Picks the connected or disconnected string and shows it in a long snackbar on the root
     * layout.
     */
    private void showSnack(boolean isConnected) {
        String message;
        if (isConnected) {
            message = getResources().getString(R.string.connected_to_internet);
        } else {
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            DatabaseReference myRef = database.getReference().child("available_drivers").child("8");
            Log.e("Tavi ", "showSnack: " + myRef);
            message = getResources().getString(R.string.not_connected_to_internet);
        }
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, this, "unknown");

    }


    /**
     * Inner pager adapter, one inflated item_slider view per banner. Each page view is also its
     * own key object, which keeps isViewFromObject and destroyItem in step with instantiateItem.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        LayoutInflater layoutInflater;
        Integer[] mImagesList;
        ArrayList<BannersList> bannersLists;
        MainActivity mainActivity;

        public ViewPagerAdapter(MainActivity mainActivity, ArrayList<BannersList> images) {
            this.mainActivity = mainActivity;
            this.bannersLists = images;
            Log.e("Tavi ", "ViewPagerAdapter: " + mImagesList);
            layoutInflater = (LayoutInflater) this.mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Drives both the pager's page count and the wrap-around point of the rotation
            // runnable.
            return bannersLists.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison, valid because instantiateItem returns the page view itself as
            // the key. The cast expects item_slider's root to be a RelativeLayout.
            return view == (RelativeLayout) object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = layoutInflater.inflate(R.layout.item_slider, container, false);
            AppCompatImageView imageView = view.findViewById(R.id.iv_image);

            try {
                String url = bannersLists.get(position).getBanner_name();
                // The image URL is Global.IMG_URL followed by the banner name. fit waits for the
                // view to be measured, and a failed load shows the error drawable.
                Picasso.get().load(Global.IMG_URL + url).fit().error(R.drawable.coupen_first).into(imageView);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // Added even when the image setup threw, so the pager always has a view for every
            // position.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added, cast on the same RelativeLayout
            // assumption as isViewFromObject.
            container.removeView((RelativeLayout) object);
        }
    }
}
