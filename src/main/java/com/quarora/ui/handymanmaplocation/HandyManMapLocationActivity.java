/*
 * Screen that shows the user's live position and nearby service providers on a Google map, with
 * the providers also listed in a sliding-up panel. onCreate binds views, injects and attaches the
 * presenter, requests the map asynchronously and asks the presenter for providers, which answers
 * through getProviderList. Location follows a fixed chain: onStart checks the fine-location
 * permission, and a grant leads to checkGps. checkGps verifies the device settings and, once they
 * pass, setLocalUpdateRequest starts fused-location updates delivered to mLocationCallback; onStop
 * removes them. The position is kept in latLng and the provider coordinates in latlngs, so
 * onMapReady can draw whatever arrived before the map.
 */
package com.quarora.ui.handymanmaplocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.choosetimedateslot.DateTimeActivity;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.handymanmaplocation.adapter.HandyManProvidersAdapter;
import com.quarora.ui.handymanmaplocation.presenter.HandyManPresenter;
import com.quarora.ui.handymanmaplocation.presenter.HandyManView;
import com.quarora.ui.restarnt.model.ServiceProviderDetails;
import com.quarora.ui.restarnt.model.ServiceProviderResponse;

import java.util.ArrayList;

import javax.inject.Inject;

public class HandyManMapLocationActivity extends AppCompatActivity implements HandyManView, OnMapReadyCallback {
    /**
     * Null until onMapReady; every drawing path checks it first.
     */
    private GoogleMap mMap;
    private SupportMapFragment HomemapFragment;
    @Inject
    HandyManPresenter presenter;
    ProgressDialog progressDialog;
    @BindView(R.id.rv_workers)
    RecyclerView rvWorkers;
    private HandyManProvidersAdapter adapter;
    @BindView(R.id.dragView)
    FrameLayout dragView;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingLayout;

    private Location mLastLocation;
    /**
     * Holds only the most recent position marker. Each location result adds a new marker and
     * overwrites this reference.
     */
    private Marker mCurrLocationMarker;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Matched in onRequestPermissionsResult; it must differ from REQUEST_CHECK_SETTINGS.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 101;
    /**
     * Matched in onActivityResult when the location settings dialog returns.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * One high-accuracy request is used both for the settings check and for the updates, so the
     * check tests the same settings the updates need.
     */
    private LocationRequest mLocationRequest;
    /**
     * Replaced in onRequestPermissionsResult. removeLocationUpdates in onStop stops only updates
     * registered with the object this field holds at that time.
     */
    private LocationCallback mLocationCallback;
    /**
     * Latest position, null until the first fix arrives; onMapReady reads it.
     */
    LatLng latLng;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hany_man_map_location);
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        progressDialog = new ProgressDialog(this);
        // The map arrives asynchronously in onMapReady. Until then mMap is null, so the location
        // callbacks and getProviderList leave the drawing to onMapReady.
        HomemapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        HomemapFragment.getMapAsync(this);


        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(HandyManMapLocationActivity.this);
        mLocationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.map_back);
        // With touch off, the panel moves only through onViewClicked on top_layout.
        slidingLayout.setTouchEnabled(false);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Results can arrive empty; returning here leaves latLng at its previous value.
                if (locationResult == null) {
                    return;
                }
                super.onLocationResult(locationResult);
                mLastLocation = locationResult.getLastLocation();
                Log.e("Nive ", "onLocationResult: " + mLastLocation);
                if (mLastLocation != null) {

                    latLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                    // latLng is stored before this return, so a fix that beats the map is still
                    // drawn by onMapReady.
                    if (mMap == null) {
                        return;
                    }
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.title("Current Position");
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_pin));
                    mCurrLocationMarker = mMap.addMarker(markerOptions);

                    // Zoom level 14 centres on the fix; the same value is used in the other two
                    // drawing paths.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));

                }
            }
        };
        // Runs once per creation whether or not location is allowed. It relies on coordinates
        // saved in preferences, not on the fix this screen obtains.
        callNearByProvidersApi();
    }

    @Override
    protected void onStart() {
        // Runs on every start, so coming back to the screen restarts the whole chain: permission,
        // settings, updates.
        checkLocationPermission();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // onStart asks for the updates again.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onStop();
    }

    public void checkLocationPermission() {
        // Below API 23 the permission is granted at install time, so the settings check runs
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {

            if (ContextCompat.checkSelfPermission(HandyManMapLocationActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // Both branches make the same request; whether a rationale should be shown changes
                // only the log line.
                if (ActivityCompat.shouldShowRequestPermissionRationale(HandyManMapLocationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                    ActivityCompat.requestPermissions(HandyManMapLocationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                    Log.e("Nive ", "checkLocationPermission:ACCESS_FINE_LOCATION ");
                } else {
                    Log.e("Nive ", "checkLocationPermission:MY_PERMISSIONS_REQUEST_LOCATION ");
                    ActivityCompat.requestPermissions(HandyManMapLocationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                }

            } else {
                checkGps();
            }
        } else {
            checkGps();
        }
    }

    private void checkGps() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().
                addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        Task<LocationSettingsResponse> task = LocationServices.
                getSettingsClient(HandyManMapLocationActivity.this).
                checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    // getResult throws the ApiException the task failed with. Reaching the next
                    // line means the settings satisfy mLocationRequest, so updates can start.
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    setLocalUpdateRequest();
                } catch (ApiException e) {
                    // Only RESOLUTION_REQUIRED is acted on. It opens the system dialog, whose
                    // answer returns through onActivityResult with REQUEST_CHECK_SETTINGS. Other
                    // status codes start no updates and show nothing.
                    switch (e.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException resolvable = (ResolvableApiException) e;
                                resolvable.startResolutionForResult(HandyManMapLocationActivity.this, REQUEST_CHECK_SETTINGS);
                                Log.e("Nive ", "onComplete: gps");
                            } catch (IntentSender.SendIntentException ex) {
                            } catch (ClassCastException ex) {
                            }
                            break;
                    }
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void setLocalUpdateRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().
                addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        // Looper.myLooper() delivers results on the calling thread. This method is reached from
        // the settings task's completion listener, which the Tasks API runs on the main thread, so
        // the callback may touch the map.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback, Looper.myLooper());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 101 is handled; other codes fall through and nothing happens.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted
                    if (ContextCompat.checkSelfPermission(HandyManMapLocationActivity.this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // checkGps finishes asynchronously. By the time updates start they use the
                        // callback assigned below, which marks the position and moves the camera
                        // as the one from onCreate does.
                        checkGps();
                        mLocationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                if (locationResult == null) {
                                    return;
                                }
                                super.onLocationResult(locationResult);
                                mLastLocation = locationResult.getLastLocation();
                                Log.e("Nive ", "onLocationResult: " + mLastLocation);
                                if (mLastLocation != null) {
                                    latLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                                    if (mMap != null) {
                                        mCurrLocationMarker = mMap.addMarker(new MarkerOptions().position(latLng).title("Current Position").icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_pin)));
                                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                                    }
                                }
                            }
                        };

                    }

                } else {

                    // After a denial nothing more is tried until the next onStart, which asks
                    // again.
                    Toast.makeText(HandyManMapLocationActivity.this, "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location turned on in the settings dialog: the check passes now and updates start.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHECK_SETTINGS) {
            checkGps();
        }
    }

    private void callNearByProvidersApi() {
        Log.e("Nive ", "callNearByProvidersApi: " + PrefConnect.readString(this, "FOOD_STYLE_ID", ""));
        // Sends CATEGORY_ID, CURRENT_LAT, CURRENT_LANG, TIMING and START_DAY from preferences in
        // that order. Any unset key is passed as an empty string.
        presenter.getNearByProviderList(PrefConnect.readString(this, "CATEGORY_ID", ""), PrefConnect.readString(this, "CURRENT_LAT", ""), PrefConnect.readString(this, "CURRENT_LANG", ""), PrefConnect.readString(this, "TIMING", ""), PrefConnect.readString(this, "START_DAY", ""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The up arrow starts DateTimeActivity instead of finishing this screen. The item
            // still goes to super, which supplies the return value.
            case android.R.id.home: {
                Intent intent = new Intent(HandyManMapLocationActivity.this, DateTimeActivity.class);
                startActivity(intent);
                break;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call builds a fresh layout manager and adapter, replacing any earlier list rather than
     * adding to it.
     */
    private void callProvidersList(ArrayList<ServiceProviderDetails> providerDetails) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvWorkers.setLayoutManager(linearLayoutManager);
        adapter = new HandyManProvidersAdapter(this, providerDetails);
        rvWorkers.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismissLoader();
    }

    @OnClick(R.id.top_layout)
    public void onViewClicked() {
        // Every state other than EXPANDED, not only COLLAPSED, leads to EXPANDED.
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }


    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // A position and providers that came before the map are drawn now.
        if (latLng != null) {
            mCurrLocationMarker = mMap.addMarker(new MarkerOptions().position(latLng).title("Current Position").icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_pin)));
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        }
        // Provider pins use a different icon from the position marker, so the two can be told
        // apart.
        for (LatLng position : latlngs) {
            mMap.addMarker(new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(R.drawable.confirm_drop_place_holder)));
        }
    }

    /**
     * Provider coordinates from every getProviderList response, in arrival order. Entries are only
     * ever added.
     */
    private ArrayList<LatLng> latlngs = new ArrayList<>();

    @Override
    public void getProviderList(ServiceProviderResponse providerResponse) {
        // A message equal to the string "false" means no providers. A snackbar is shown, and the
        // panel, pins and list are left untouched.
        if (providerResponse.getMessage().equals("false")) {
            Global.snack_bar(parantLayout, "No Workers Available!!!", Snackbar.LENGTH_LONG, HandyManMapLocationActivity.this, "unknown");

            return;
        }
        // An empty data list with any other message does nothing, and the panel keeps the
        // visibility it had.
        if (providerResponse.getData().size() > 0) {
            slidingLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < providerResponse.getData().size(); i++) {
                // Each provider's coordinates come from its getResult() lat and lng. For example,
                // a response with three providers adds three entries here.
                latlngs.add(new LatLng(providerResponse.getData().get(i).getResult().getLat(), providerResponse.getData().get(i).getResult().getLng()));

            }
            Log.e("Nive ", "getProviderList: " + latlngs.size());
            for (int i = 0; i < latlngs.size(); i++) {
                MarkerOptions markerOptions = new MarkerOptions().position(latlngs.get(i)).icon(BitmapDescriptorFactory.fromResource(R.drawable.confirm_drop_place_holder));


                // Before onMapReady, onMapReady draws these positions.
                if (mMap != null) {
                    mMap.addMarker(markerOptions);
                }

            }
            // The list in the panel is built from the same data whose coordinates were pinned
            // above.
            callProvidersList(providerResponse.getData());
        }
    }
}
