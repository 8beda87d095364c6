/*
 * Shows the device's current address and lists service entries for a typed keyword. On start it
 * checks the fine-location permission and then the location settings. Once both pass, it asks the
 * fused provider for high-accuracy updates delivered to mLocationCallback. Each update saves
 * latitude and longitude through PrefConnect, reverse-geocodes them, and writes the joined address
 * to the screen and to PrefConnect. Typing an exact keyword rebuilds findCabsModelsList and a
 * fresh FindSearchAdapter. The back image and the back key both open MainActivity and finish this
 * screen.
 */
package com.quarora.ui.find;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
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
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.quarora.R;
import com.quarora.data.PrefConnect;
import com.quarora.ui.find.adapter.FindSearchAdapter;
import com.quarora.ui.find.model.FindCabsModel;
import com.quarora.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnMapReadyCallback so the map fragment can hand back its GoogleMap once it is loaded.
 */
public class FindHomeResultActivity extends AppCompatActivity implements OnMapReadyCallback {
    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;
    @BindView(R.id.tv_current_address)
    AppCompatTextView tvCurrentAddress;
    @BindView(R.id.choose_location)
    LinearLayout chooseLocation;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.editText_search)
    AppCompatEditText editTextSearch;
    @BindView(R.id.normal_lay)
    LinearLayout normalLay;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.tv_no_items)
    AppCompatTextView tvNoItems;

    /**
     * Replaced by a new adapter each time a keyword matches; between matches it keeps the last
     * one.
     */
    private FindSearchAdapter adapter;
    private Location mLastLocation;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the
     * fine-location request.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 101;
    /**
     * Request code passed to the settings dialog; onActivityResult matches it to rerun the
     * settings check.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * One high-accuracy request serves two steps: the settings check in checkGps and the update
     * subscription in setLocalUpdateRequest.
     */
    private LocationRequest mLocationRequest;
    /**
     * Registered by setLocalUpdateRequest and removed in onStop; onRequestPermissionsResult swaps
     * in a new instance that behaves the same way.
     */
    private LocationCallback mLocationCallback;
    private GoogleMap mMap;
    private SupportMapFragment HomemapFragment;
    private Geocoder geocoder;
    /**
     * Address parts from the latest reverse-geocode; a part keeps its previous value when a new
     * result lacks it.
     */
    private String currentAddres,zipcode,locality,state,city,country;
    /**
     * Holds the entries for the current keyword only, because each match clears it before adding.
     */
    List<FindCabsModel> findCabsModelsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound view in the
        // content view.
        setContentView(R.layout.activity_find_home_result);
        ButterKnife.bind(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Built once here so checkGps and setLocalUpdateRequest use the same request.
        mLocationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        HomemapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives asynchronously in onMapReady.
        HomemapFragment.getMapAsync(this);

        // Nothing is subscribed yet; setLocalUpdateRequest registers this callback only after the
        // settings check succeeds.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result is ignored, so the stored coordinates and the displayed address
                // stay as they were.
                if (locationResult == null) {
                    return;
                }
                super.onLocationResult(locationResult);

                mLastLocation = locationResult.getLastLocation();
                Log.e("Tavi ", "onLocationResult: " + String.valueOf(mLastLocation));
                if (mLastLocation != null) {
                    LatLng currentLatLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                    // Coordinates are stored as strings under CURRENT_LAT and CURRENT_LANG, each
                    // written separately before the address lookup.
                    PrefConnect.writeString(FindHomeResultActivity.this, "CURRENT_LAT", String.valueOf(mLastLocation.getLatitude()));
                    PrefConnect.writeString(FindHomeResultActivity.this, "CURRENT_LANG", String.valueOf(mLastLocation.getLongitude()));
                    getAddress(currentLatLng);

                }
            }
        };

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Matching is exact and case-sensitive: "taxi" or "Taksi" matches, but "Taxi" or
                // "taxi " fall to the final else. Each branch accepts two listed words.
                if ((editable.toString().equals("taxi") || editable.toString().equals("Taksi"))) {
                    rvSearch.setVisibility(View.VISIBLE);
                    tvNoItems.setVisibility(View.GONE);
                    // The list is cleared before the add method appends, so a repeated match never
                    // piles up duplicates.
                    findCabsModelsList.clear();
                    addCabsTaxiList();
                } else if ((editable.toString().equals("courier") || editable.toString().equals("Kurir"))) {
                    rvSearch.setVisibility(View.VISIBLE);
                    tvNoItems.setVisibility(View.GONE);
                    findCabsModelsList.clear();
                    addCourierList();
                } else if ((editable.toString().equals("cargo") || editable.toString().equals("Muatan"))) {
                    rvSearch.setVisibility(View.VISIBLE);
                    tvNoItems.setVisibility(View.GONE);
                    findCabsModelsList.clear();
                    addCargoList();
                } else if ((editable.toString().equals("food") || editable.toString().equals("Makanan"))) {
                    rvSearch.setVisibility(View.VISIBLE);
                    tvNoItems.setVisibility(View.GONE);
                    findCabsModelsList.clear();
                    addFoodList();
                } else if ((editable.toString().equals("grocery") || editable.toString().equals("Grosir"))) {
                    rvSearch.setVisibility(View.VISIBLE);
                    tvNoItems.setVisibility(View.GONE);
                    findCabsModelsList.clear();
                    addGroceryList();
                }else if ((editable.toString().equals("handy") || editable.toString().equals("Tukang"))) {
                    rvSearch.setVisibility(View.VISIBLE);
                    tvNoItems.setVisibility(View.GONE);
                    findCabsModelsList.clear();
                    addHandyList();
                }else {
                    Log.e("Tavi ", "afterTextChanged:else " );
                    rvSearch.setVisibility(View.GONE);
                    tvNoItems.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Adds one entry with type "3" and a one-element image array, then rebuilds the recycler.
     */
    private void addHandyList() {
        FindCabsModel findCabsModel = new FindCabsModel();
        findCabsModel.setName(this.getResources().getString(R.string.ayuda));
        findCabsModel.setType("3");
        findCabsModel.setDescription(this.getResources().getString(R.string.need_taxi));
        findCabsModelsList.add(findCabsModel);

        int[] imageArray = {R.drawable.ic_food};
        initRecyclerView(findCabsModelsList, imageArray);
    }
    /**
     * Adds one entry with type "2" and the same food image, then rebuilds the recycler.
     */
    private void addGroceryList() {
        FindCabsModel findCabsModel = new FindCabsModel();
        findCabsModel.setName(this.getResources().getString(R.string.encargo));
        findCabsModel.setType("2");
        findCabsModel.setDescription(this.getResources().getString(R.string.need_taxi));
        findCabsModelsList.add(findCabsModel);

        int[] imageArray = {R.drawable.ic_food};
        initRecyclerView(findCabsModelsList, imageArray);
    }


    /**
     * Builds a new vertical layout manager and a new adapter on each call, replacing the previous
     * ones. The adapter receives the entry list together with an image array of the same length,
     * in the same order.
     */
    public void initRecyclerView(List<FindCabsModel> findCabsModels, int[] image) {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(llm);
        adapter = new FindSearchAdapter(this, findCabsModels, image);
        rvSearch.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds one entry with type "1" and a one-element image array.
     */
    private void addFoodList() {

        FindCabsModel findCabsModel = new FindCabsModel();
        findCabsModel.setName(this.getResources().getString(R.string.comida));
        findCabsModel.setType("1");
        findCabsModel.setDescription(this.getResources().getString(R.string.need_taxi));
        findCabsModelsList.add(findCabsModel);

        int[] imageArray = {R.drawable.ic_food};
        initRecyclerView(findCabsModelsList, imageArray);

    }

    /**
     * Adds one entry with type "6" and the cargo image.
     */
    private void addCargoList() {


        FindCabsModel findCabsModel = new FindCabsModel();
        findCabsModel.setName(this.getResources().getString(R.string.carga));
        findCabsModel.setType("6");
        findCabsModel.setDescription(this.getResources().getString(R.string.need_taxi));
        findCabsModelsList.add(findCabsModel);


        int[] imageArray = {R.drawable.ic_cargo};
        initRecyclerView(findCabsModelsList, imageArray);


    }

    /**
     * Adds one entry with type "5" and the courier image.
     */
    private void addCourierList() {

        FindCabsModel findCabsModel = new FindCabsModel();
        findCabsModel.setName(this.getResources().getString(R.string.compra));
        findCabsModel.setType("5");
        findCabsModel.setDescription(this.getResources().getString(R.string.need_taxi));
        findCabsModelsList.add(findCabsModel);

        int[] imageArray = {R.drawable.ic_courier};
        initRecyclerView(findCabsModelsList, imageArray);


    }

    /**
     * The only case with two entries: type "4" and type "7". Its two images line up with them in
     * order: the cab image first, then the bike image.
     */
    private void addCabsTaxiList() {
        Log.e("Tavi ", "addCabsTaxiList: ");
        FindCabsModel findCabsModel = new FindCabsModel();
        findCabsModel.setName(this.getResources().getString(R.string.taxi));
        findCabsModel.setType("4");
        findCabsModel.setDescription(this.getResources().getString(R.string.need_taxi));
        findCabsModelsList.add(findCabsModel);
        FindCabsModel findCabsModel1 = new FindCabsModel();
        findCabsModel1.setName(this.getResources().getString(R.string.moto));
        findCabsModel1.setType("7");
        findCabsModel1.setDescription(this.getResources().getString(R.string.go_any));
        findCabsModelsList.add(findCabsModel1);
        int[] imageArray = {R.drawable.ic_cab, R.drawable.ic_bike};

        initRecyclerView(findCabsModelsList, imageArray);


    }

    /**
     * Creates a Geocoder for the default locale and does a synchronous reverse lookup for at most
     * one address. The lookup runs on the thread that delivers location updates.
     */
    private void getAddress(LatLng currentLatLng) {
        geocoder = new Geocoder(this, Locale.getDefault());
        Log.e("Tavi ", "getAddress: " + currentLatLng);
        try {
            // If the list comes back empty, get(0) below throws. The catch absorbs it, so the
            // screen and PrefConnect keep their last address.
            List<Address> addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
            if (addresses.get(0).getPostalCode() != null) {
                zipcode = addresses.get(0).getPostalCode();
                Log.e("Tavi ", "getPlaceInfo:ZIP " + zipcode);
            }
            // Locality is copied into both locality and city; only city is used in the joined
            // address.
            if (addresses.get(0).getLocality() != null) {
                locality = addresses.get(0).getLocality();
                Log.e("Tavi ", "getPlaceInfo:ZIP " + locality);
            }
            if (addresses.get(0).getLocality() != null) {
                city = addresses.get(0).getLocality();
                Log.e("Tavi ", "getPlaceInfo:city " + city);
            }
            if (addresses.get(0).getAdminArea() != null) {
                state = addresses.get(0).getAdminArea();
                Log.e("Tavi ", "getPlaceInfo:state " + state);
            }
            if (addresses.get(0).getCountryName() != null) {
                country = addresses.get(0).getCountryName();
                Log.e("Tavi ", "getPlaceInfo:country " + country);
            }

            // Joins city, state, country and zip with commas and no spaces, e.g. "Springfield",
            // "Ohio", "United States", "45501" gives "Springfield,Ohio,United States,45501". A
            // part that has never been set makes concat throw. The catch then skips both the
            // display and the save.
            currentAddres = city.concat(",")
                    .concat(state).concat(",")
                    .concat(country).concat(",").concat(zipcode);
            // The same string is shown on screen and saved under CURRENT_ADDRESS, so both always
            // agree.
            tvCurrentAddress.setText(currentAddres);
            PrefConnect.writeString(this,"CURRENT_ADDRESS",currentAddres);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Wired to the back image and the search field. Only img_back has a case, so a click on the
     * search field does nothing here.
     */
    @OnClick({R.id.img_back, R.id.editText_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                // Called right after finish so the slide animation applies to this transition.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                break;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Kept once the fragment's map is ready.
        mMap = googleMap;
    }

    /**
     * Back is handled the same way as the back image. Returning true consumes the key, so the
     * default back handling does not also run.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the whole permission, settings and update chain on every start, matching the
        // removal in onStop.
        checkLocationPermission();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart asks for location updates again.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location turned on in the settings dialog: the check runs again and starts the updates.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            checkGps();
        }
    }

    public void checkLocationPermission() {
        // Below API 23 the permission is granted at install, so the settings check follows
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Asking user if explanation is needed
            if (ContextCompat.checkSelfPermission(FindHomeResultActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Both branches send the same request; the answer arrives in
                // onRequestPermissionsResult.
                if (ActivityCompat.shouldShowRequestPermissionRationale(FindHomeResultActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(FindHomeResultActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);
                    Log.e("Tavi ", "checkLocationPermission:ACCESS_FINE_LOCATION ");
                } else {
                    // No explanation needed, we can request the permission.
                    Log.e("Tavi ", "checkLocationPermission:MY_PERMISSIONS_REQUEST_LOCATION ");
                    ActivityCompat.requestPermissions(FindHomeResultActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);
                }
            } else {
                // Permission has already been granted
                checkGps();
            }
        } else {
            checkGps();
        }
    }

    /**
     * Handles the answer to the fine-location request. A cancelled request gives empty arrays,
     * which count as denial here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        // The settings task completes asynchronously. By the time
                        // setLocalUpdateRequest registers mLocationCallback, the field holds the
                        // instance assigned just below.
                        checkGps();
                        mLocationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                if (locationResult == null) {
                                    return;
                                }
                                super.onLocationResult(locationResult);

                                mLastLocation = locationResult.getLastLocation();
                                Log.e("Tavi ", "onLocationResult: " + String.valueOf(mLastLocation));
                                if (mLastLocation != null) {
                                    LatLng currentLatLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                                    PrefConnect.writeString(FindHomeResultActivity.this, "CURRENT_LAT", String.valueOf(mLastLocation.getLatitude()));
                                    PrefConnect.writeString(FindHomeResultActivity.this, "CURRENT_LANG", String.valueOf(mLastLocation.getLongitude()));
                                    getAddress(currentLatLng);

                                }
                            }
                        };
                    }


                } else {

                    // On denial no updates are requested, so no address is fetched until a later
                    // start asks again.
                    Toast.makeText(FindHomeResultActivity.this, "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }

        }
    }

    /**
     * Asks the settings client whether device settings satisfy mLocationRequest. Success leads to
     * setLocalUpdateRequest. RESOLUTION_REQUIRED shows the system dialog, and its result comes
     * back through onActivityResult. Any other status code ends with no action.
     */
    private void checkGps() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        // Always shows the dialog when a resolution is needed.
        builder.setAlwaysShow(true);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult rethrows the task's failure as ApiException, which sends control
                    // to the status switch.
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    setLocalUpdateRequest();

                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the
                            // user a dialog.
                            try {
                                // Cast to a resolvable exception.
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                // Show the dialog by calling startResolutionForResult().
                                resolvable.startResolutionForResult(
                                        FindHomeResultActivity.this,
                                        REQUEST_CHECK_SETTINGS);
                                Log.e("Tavi ", "onComplete: gps");
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            } catch (ClassCastException e) {
                                // Ignore, should be an impossible error.
                            }
                            // Only RESOLUTION_REQUIRED is handled; any other failure leaves
                            // location updates off.
                            break;
                    }
                }

            }
        });
    }

    /**
     * Reached only after the permission path above, which is why the lint check is suppressed.
     */
    @SuppressLint("MissingPermission")
    private void setLocalUpdateRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        // Updates go to whichever callback the field holds now. They are delivered on the calling
        // thread's looper; the completion listener calls this on the main thread.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback,
                Looper.myLooper());
    }
}
