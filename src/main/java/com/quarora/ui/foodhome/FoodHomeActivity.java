/*
 * Runs a home screen that lists food, grocery-product or service categories, picked by the
 * SERVICE_TYPE preference. It also shows rotating banners, the user's address and a cart summary
 * card. onCreate binds views, attaches the presenter and asks it for banners. The banner callback
 * then requests the matching category list, and the presenter answers through the FoodHomeView
 * methods. The address comes from a place passed in the Intent, from the first location fix after
 * the permission and settings checks, or from a place typed in a bottom sheet. The setText flag,
 * country, the address parts and the shared StringBuilder link these paths, and preferences keep
 * the chosen address and coordinates.
 */
package com.quarora.ui.foodhome;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.api.ApiInterface;
import com.quarora.app.App;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.BaseRetrofit;
import com.quarora.ui.common.ConnectivityReceiver;
import com.quarora.ui.common.ItemClickSupport;
import com.quarora.ui.common.SearchLocationActivity;
import com.quarora.ui.confirmationfood.ConfirmationDetailsActivity;
import com.quarora.ui.foodhome.adapter.FoodStyleAdapter;
import com.quarora.ui.foodhome.adapter.HandyManAdapter;
import com.quarora.ui.foodhome.model.FoodList;
import com.quarora.ui.foodhome.model.FoodResponse;
import com.quarora.ui.foodhome.model.GroceryProductListResponse;
import com.quarora.ui.foodhome.model.ProductList;
import com.quarora.ui.foodhome.model.ServiceList;
import com.quarora.ui.foodhome.model.ServiceListResponse;
import com.quarora.ui.foodhome.presenter.FoodHomePresenter;
import com.quarora.ui.foodhome.presenter.FoodHomeView;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.main.model.BannersList;
import com.quarora.ui.main.model.GetBannerResponse;
import com.quarora.ui.map.adapter.RecyclerPlacesAdapterClass;
import com.quarora.ui.map.model.GoogleApiPlacesResponse;
import com.quarora.ui.map.model.Predictions;
import com.quarora.ui.restarantdetails.localdb.FinalCartDb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One object serves as the map callback, the presenter's view and the connectivity listener. The
 * map is only configured, while the view callbacks fill the category grid, the banner pager and
 * error snackbars.
 */
public class FoodHomeActivity extends AppCompatActivity implements OnMapReadyCallback, FoodHomeView, ConnectivityReceiver.ConnectivityReceiverListener {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_search)
    AppCompatEditText tvSearch;
    @BindView(R.id.img_cart)
    AppCompatImageView imgCart;
    @BindView(R.id.img_heart)
    ImageView imgHeart;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;
    @BindView(R.id.tv_header)
    AppCompatTextView tvHeader;
    @BindView(R.id.tv_see_all)
    AppCompatTextView tvSeeAll;
    @BindView(R.id.rv_food_style_list)
    ShimmerRecyclerView rvFoodStyleList;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.shimmer_view_banner)
    ShimmerFrameLayout shimmerViewBanner;
    @BindView(R.id.shimmer_view_location)
    ShimmerFrameLayout shimmerViewLocation;
    @BindView(R.id.map_search)
    AppCompatImageView mapSearch;
    @BindView(R.id.choose_location)
    LinearLayout chooseLocation;
    @BindView(R.id.tv_current_address)
    AppCompatTextView tvCurrentAddress;
    @BindView(R.id.btn_got_it)
    AppCompatButton btnGotIt;
    @BindView(R.id.image_arrow)
    ImageView imageArrow;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.location_layout_anim)
    FrameLayout locationLayoutAnim;
    /**
     * Holds whichever FoodStyleAdapter was built last, by a food or product response or by the
     * see-all dialog, which overwrites it.
     */
    private FoodStyleAdapter foodAdapter;
    private Animation sgAnimation;
    private GoogleMap mMap;
    private Dialog cuisinesDialog;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * The instance stored here is the one passed to requestLocationUpdates and to
     * removeLocationUpdates, so reassigning it changes which callback later calls use.
     */
    private LocationCallback mLocationCallback;
    /**
     * One high-accuracy request serves both the settings check in checkGps and the updates in
     * setLocalUpdateRequest.
     */
    private LocationRequest mLocationRequest;
    private HandyManAdapter handyManAdapter;
    /**
     * Filled by getAddress and getAddressList; a part missing from a new geocoding result keeps
     * the value an earlier lookup left. country can also come from the Intent and is the argument
     * of every food and product list request.
     */
    private String locality, city, state, country, zipcode, sub_locality;
    private Geocoder geocoder;
    private String currentAddres, from_location;
    private Location mLastLocation;
    /**
     * Replaced by each successful autocomplete response and cleared when the search box empties;
     * suggestion clicks index into it, so it must stay the same list the adapter shows.
     */
    ArrayList<Predictions> predictionsArrayList = new ArrayList<>();
    RecyclerView list_auto_complete;
    AppCompatEditText tv_search_slide;
    private ApiInterface apiInterface;
    private View bottomSheet;
    RecyclerPlacesAdapterClass mAdapter;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Request codes that route results back: 101 to onRequestPermissionsResult, 100 (settings
     * dialog) to onActivityResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 101;
    public static final int REQUEST_CHECK_SETTINGS = 100;
    SupportMapFragment HomemapFragment;
    private Animation animShow;
    @Inject
    FoodHomePresenter presenter;
    @BindView(R.id.parant_layout)
    FrameLayout parantLayout;
    private BottomSheetDialog mBottomSheetDialogCuisines;
    private View bottomSheetCuisiness;
    /**
     * Coordinates of the suggestion the user picked, or null when forward geocoding found nothing.
     */
    private LatLng latLang;
    private String strLocation = "";
    @BindView(R.id.final_cart_details_layout)
    CardView finalCartDetailsLayout;
    @BindView(R.id.tv_amt)
    AppCompatTextView tvAmt;
    @BindView(R.id.tv_total_items)
    AppCompatTextView tvTotalItems;
    @BindView(R.id.tv_restarant_name_card)
    AppCompatTextView tvRestarantNameCard;
    @BindView(R.id.tv_no_items_found)
    AppCompatTextView tvNoItemsFound;
    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(R.id.text_message)
    LinearLayout textMessage;
    Integer[] imageId = {R.drawable.coupen_first, R.drawable.coupen_second,};
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Index of the banner on screen; the runnable wraps it back to 0 after the last page.
     */
    private int page = 0;
    /**
     * The first auto-scroll waits delay (2000 ms); every later one waits inner (3000 ms).
     */
    private int delay = 2000;
    private int inner = 3000;
    /**
     * True once an address is on screen, set in onCreate for a passed place or by getAddress.
     * While true, location fixes neither geocode nor reload the list.
     */
    private boolean setText = false;
    /**
     * Latest lists from the presenter, kept so the see-all dialog can show them; that dialog opens
     * only if at least one of the three is non-empty.
     */
    private ArrayList<FoodList> foodList = new ArrayList<>();
    private ArrayList<ProductList> groceryList = new ArrayList<>();
    private ArrayList<ServiceList> serviceList = new ArrayList<>();
    /**
     * Shared by both geocoding methods to join address parts; each clears it before building.
     */
    private StringBuilder sb = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_home);
        // Views must be bound before use, and the presenter must be injected and then attached
        // before the first presenter call further down.
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(FoodHomeActivity.this);
        presenter.attachView(this);
        // Retrofit service used only for place autocomplete in the search sheet.
        apiInterface = BaseRetrofit.getGoogleApi().create(ApiInterface.class);
        // Placeholder shimmers run until hideProgress, the banners and an address replace them.
        rvFoodStyleList.showShimmerAdapter();
        shimmerViewBanner.startShimmerAnimation();
        shimmerViewLocation.startShimmerAnimation();
        animShow = AnimationUtils.loadAnimation(this, R.anim.slow_animation);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mLocationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Resets the from_drop flag each time this screen is created.
        PrefConnect.writeBoolean(this, "from_drop", false);
        HomemapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously in onMapReady.
        HomemapFragment.getMapAsync(this);
        // SELECT_LOCATION marks a place picked on another screen; COUNTRY from the same Intent
        // then becomes the country for list requests.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("SELECT_LOCATION") != null) {
                from_location = getIntent().getStringExtra("SELECT_LOCATION");
                country = getIntent().getStringExtra("COUNTRY");
            }
        }
        // With a picked place, the saved address is shown and the list loads at once for the
        // passed country. setText stays true, so later GPS fixes do not replace that choice.
        // SERVICE_TYPE "3" keeps its service list; any other value than "1" loads the product list.
        if (from_location != null) {
            setText = true;
            tvCurrentAddress.setText(PrefConnect.readString(this, "CURRENT_ADDRESS", ""));
            if (PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("1")) {
                presenter.getFoodList(country);
            } else if (!PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("3")) {
                presenter.getProductList(country);
            }
            // The address bar is revealed at once, since no location fix is awaited for it.
            shimmerViewLocation.stopShimmerAnimation();
            shimmerViewLocation.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);

        } else {
            setText = false;
        }
        Log.e("Robin ", "onCreate:FoodHome ");
        // Assigned here so it exists before onStart can start location updates with it. The fix
        // position is saved to the CURRENT_LAT/CURRENT_LANG preferences, and the address is
        // geocoded and the list reloaded for its country only while setText is false.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                super.onLocationResult(locationResult);
                mLastLocation = locationResult.getLastLocation();
                Log.e("Robin ", "onLocationResult: " + String.valueOf(mLastLocation));
                if (mLastLocation != null) {
                    LatLng curntLatLang = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                    if (!setText) {
                        Log.e("FoodHome ", "setText: ");
                        PrefConnect.writeString(FoodHomeActivity.this, "CURRENT_LAT", String.valueOf(mLastLocation.getLatitude()));
                        PrefConnect.writeString(FoodHomeActivity.this, "CURRENT_LANG", String.valueOf(mLastLocation.getLongitude()));
                        // getAddress sets setText before geocoding, so only the first fix after
                        // setText turns false is geocoded. The Geocoder lookup inside it runs
                        // synchronously, so the country it fills is ready for the list request on
                        // the next lines.
                        getAddress(curntLatLang);
                        if (PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("1")) {
                            presenter.getFoodList(country);
                        } else if (!PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("3")) {
                            presenter.getProductList(country);
                        }
                    }
                }
            }
        };
        // The category list is requested from the getBanners callback, not here. It loads even
        // without a location fix, using whatever country holds by then, which may still be null.
        presenter.getBanners(PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", ""));
        // The cart card appears only when the first stored cart row's service type equals the
        // current SERVICE_TYPE. Its name comes from RESTARANT_NAME for type 1 and from
        // RESTARANT_NAME_GROCERY for any other type.
        if (App.getInstance().finalCartDbDao.loadAll().size() > 0) {
            List<FinalCartDb> finalCartDbList = App.getInstance().finalCartDbDao.loadAll();
            if (finalCartDbList.get(0).getService_type().equals(PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", ""))) {
                if (App.getInstance().finalCartDbDao.loadAll().size() > 0) {
                    if (PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("1")) {
                        tvRestarantNameCard.setText(PrefConnect.readString(FoodHomeActivity.this, "RESTARANT_NAME", ""));
                    } else {
                        tvRestarantNameCard.setText(PrefConnect.readString(FoodHomeActivity.this, "RESTARANT_NAME_GROCERY", ""));
                    }
                    showCartItems();
                }
            }
        }

    }

    /**
     * Slides the card in and sums item prices; both labels are rewritten on every loop pass, so
     * they end with the full count and total. Example: prices 120.0 and 80.5 give "2 Items" and
     * "200.5 " followed by the CURRENCY preference.
     */
    private void showCartItems() {
        finalCartDetailsLayout.startAnimation(animShow);
        finalCartDetailsLayout.setVisibility(View.VISIBLE);
        if (App.getInstance().finalCartDbDao.loadAll().size() > 0) {
            List<FinalCartDb> finalCartDbList = App.getInstance().finalCartDbDao.loadAll();
            double totalAmt = 0;
            for (FinalCartDb item : finalCartDbList) {
                totalAmt = totalAmt + item.getPrice();
                tvTotalItems.setText(finalCartDbList.size() + " Items");
                tvAmt.setText(totalAmt + " " + PrefConnect.readString(FoodHomeActivity.this, "CURRENCY", ""));
            }
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Reports each connectivity change as a long snackbar on the root layout.
     */
    private void showSnack(boolean isConnected) {
        String message;
        if (isConnected) {
            message = getResources().getString(R.string.connected_to_internet);
        } else {
            message = getResources().getString(R.string.not_connected_to_internet);
        }
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, FoodHomeActivity.this, "unknown");
    }


    /**
     * Builds a new search sheet on every call and points tv_search_slide and list_auto_complete at
     * its views, so later autocomplete responses fill the newest sheet.
     */
    public void initBottomSheet() {
        mBottomSheetDialog = new BottomSheetDialog(this);
        bottomSheet =  getLayoutInflater().inflate(R.layout.bottom_search_layout, null);
        mBottomSheetDialog.setContentView(bottomSheet);
        RelativeLayout parant_layout = (RelativeLayout) mBottomSheetDialog.findViewById(R.id.parant_layout);
        tv_search_slide=(AppCompatEditText)mBottomSheetDialog.findViewById(R.id.tv_search_slide);
        LinearLayout selec_via_map_layout=(LinearLayout)mBottomSheetDialog.findViewById(R.id.selec_via_map_layout);
        list_auto_complete=(RecyclerView)mBottomSheetDialog.findViewById(R.id.list_auto_complete);
        AppCompatImageView foodDestination=(AppCompatImageView) mBottomSheetDialog.findViewById(R.id.food_destination);
        foodDestination.setImageResource(R.drawable.select_via_map_other);
        selec_via_map_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and opens SearchLocationActivity to choose a place on a map.
                finish();
                Intent getLocationIntetn=new Intent(FoodHomeActivity.this, SearchLocationActivity.class);
                startActivity(getLocationIntetn);
            }
        });
        tv_search_slide.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box clears the suggestions; every other change sends one autocomplete
                // request for the full text.
                if (s.toString().length()==0){
                    predictionsArrayList.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }else {
                    getTypedLocation(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // A tap shows the chosen description and forward-geocodes it. When coordinates are found,
        // getAddressList reverse-geocodes them, saves the address, closes the sheet and reloads
        // the list.
        ItemClickSupport.addTo(list_auto_complete).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Log.e("Robin ", "onItemClicked: "+predictionsArrayList.get(position).getDescription());
                if (!predictionsArrayList.get(position).getDescription().equalsIgnoreCase(null)){
                    // Hides the keyboard using the tapped row's window token so the address bar is
                    // visible again.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    strLocation=predictionsArrayList.get(position).getDescription();
                    tvCurrentAddress.setText(strLocation);
                    latLang = getLocationFromAddress(FoodHomeActivity.this, strLocation);
                    Log.e("Robin ", "onItemClicked: "+latLang);
                    // The typed place may not be resolvable to coordinates
                    if (latLang != null) {
                        getAddressList(latLang);
                    }
                }
            }
        });
        mBottomSheetDialog.show();
    }
    /**
     * Only a successful response whose status is "OK" replaces the suggestions and builds a new
     * adapter; other statuses and failed calls leave the previous suggestions on screen.
     */
    private void getTypedLocation(String typedAddress) {
        list_auto_complete.setVisibility(View.VISIBLE);
        Call<GoogleApiPlacesResponse> call = apiInterface.getGoogleApiPlacesResponse(typedAddress);
        call.enqueue(new Callback<GoogleApiPlacesResponse>() {
            @Override
            public void onResponse(Call<GoogleApiPlacesResponse> call, Response<GoogleApiPlacesResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("OK")) {
                        predictionsArrayList = response.body().getPredictions();
                        Log.e("Robin ", "onResponse: " + predictionsArrayList.size());
                        mAdapter = new RecyclerPlacesAdapterClass(FoodHomeActivity.this, predictionsArrayList);
                        list_auto_complete.setLayoutManager(new LinearLayoutManager(FoodHomeActivity.this));
                        list_auto_complete.setAdapter(mAdapter);
                    }
                }
            }
            @Override
            public void onFailure(Call<GoogleApiPlacesResponse> call, Throwable t) {
                Log.e("Robin ", "onFailure: " + t.toString());
            }
        });
    }

    /**
     * Writes CURRENT_LAT and CURRENT_LANG first, so they change even when reverse geocoding fails.
     * Only the first Geocoder result is read. Any exception, including one from an empty result
     * list, skips the address text, the sheet dismissal and the list reload.
     */
    private void getAddressList(LatLng latLng) {
        geocoder = new Geocoder(FoodHomeActivity.this, Locale.getDefault());
        PrefConnect.writeString(FoodHomeActivity.this, "CURRENT_LAT", String.valueOf(latLng.latitude));
        PrefConnect.writeString(FoodHomeActivity.this, "CURRENT_LANG", String.valueOf(latLng.longitude));
        try {
            List<Address> addressList = geocoder.getFromLocation(
                    latLng.latitude, latLng.longitude, 1);
            if (addressList.get(0).getPostalCode() != null) {
                zipcode = addressList.get(0).getPostalCode();
                Log.e("Robin ", "getPlaceInfo:ZIP " + zipcode);
            }
            if (addressList.get(0).getSubAdminArea() != null) {
                // Here locality comes from the sub-admin area, whereas getAddress takes it from
                // the locality.
                locality = addressList.get(0).getSubAdminArea();
                Log.e("Robin ", "getPlaceInfo:ZIP " + locality);
            }
            if (addressList.get(0).getSubLocality() != null) {
                sub_locality = addressList.get(0).getSubLocality();
                Log.e("Robin ", "getPlaceInfo:getSubLocality " + sub_locality);
            }
            if (addressList.get(0).getLocality() != null) {
                city = addressList.get(0).getLocality();
                Log.e("Robin ", "getPlaceInfo:city " + city);
            }
            if (addressList.get(0).getAdminArea() != null) {
                state = addressList.get(0).getAdminArea();
                Log.e("Robin ", "getPlaceInfo:state " + state);
            }
            if (addressList.get(0).getCountryName() != null) {
                country = addressList.get(0).getCountryName();
                Log.e("Robin ", "getPlaceInfo:country " + country);
            }

            // Every non-null part gets a trailing comma, the last one included. Example:
            // sub_locality null, locality "West", city "Metro", state "Region", country "Land",
            // zipcode "12345" gives "West,Metro,Region,Land,12345,".
            sb.setLength(0);
            String[] addressNotNullList={sub_locality,locality,city,state,country,zipcode};
            for (String string:addressNotNullList) {
                if (string != null) {
                    sb.append(string).append(",");
                }
            }
            tvCurrentAddress.setText(sb.toString());
            PrefConnect.writeString(FoodHomeActivity.this, "CURRENT_ADDRESS", sb.toString());

            // The sheet closes only after an address has been built; on a failed lookup it stays
            // open for another choice.
            if (mBottomSheetDialog!=null){
                mBottomSheetDialog.dismiss();
            }

            // SERVICE_TYPE "3" keeps its service list; any other value than "1" loads the product list.
            if (PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("1")) {
                presenter.getFoodList(country);

            } else if (!PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("3")) {
                presenter.getProductList(country);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Asks for up to five matches and uses the first. Returns null when there is no match, and
     * also after an IOException, because resLatLng is still null at that point.
     */
    public LatLng getLocationFromAddress(Context context, String inputtedAddress) {

        Log.e("Robin ", "getLocationFromAddress: " + inputtedAddress);
        LatLng resLatLng = null;
        geocoder = new Geocoder(context);
        try {
            List<Address> addressList = geocoder.getFromLocationName(inputtedAddress, 5);
            if (addressList == null || addressList.isEmpty()) {
                return null;
            }
            Address location = addressList.get(0);
            resLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            Log.e("Robin ", "getLocationFromAddress:LatLang " + resLatLng);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return resLatLng;
    }

    /**
     * Registers for connectivity changes and re-runs the permission and settings checks on each
     * start, so updates removed in onStop are requested again when the screen returns.
     */
    @Override
    protected void onStart() {
        App.getInstance().setConnectivityListener(this);
        checkLocationPermission();
        super.onStart();
    }

    /**
     * Location updates stop while the screen is not shown; onStart requests them again.
     */
    @Override
    protected void onStop() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the banner auto-scroll, whose runnable otherwise keeps reposting itself. The
        // listener is cleared only while it still points here, so a registration made by a newer
        // screen is kept.
        handler.removeCallbacks(runnable);
        if (ConnectivityReceiver.connectivityReceiverListener == this) {
            App.getInstance().setConnectivityListener(null);
        }
        super.onDestroy();
    }

    /**
     * Before Android 6.0 the permission is granted at install, so the settings check runs
     * directly. Both rationale branches make the same request; the user's answer arrives in
     * onRequestPermissionsResult.
     */
    public void checkLocationPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);
                    Log.e("Robin ", "checkLocationPermission:ACCESS_FINE_LOCATION ");

                } else {
                    Log.e("Robin ", "checkLocationPermission:MY_PERMISSIONS_REQUEST_LOCATION ");
                    ActivityCompat.requestPermissions(this,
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
     * Only a granted result for request code 101 goes on to the settings check; a denial shows a
     * toast, and no location updates start until the next onStart asks again.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        checkGps();
                        // checkGps finishes asynchronously on the main thread, after this method
                        // returns. So this new callback, not the one from onCreate, is the one
                        // passed to requestLocationUpdates.
                        mLocationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                if (locationResult == null) {
                                    return;
                                }
                                super.onLocationResult(locationResult);
                                mLastLocation = locationResult.getLastLocation();
                                Log.e("Robin ", "onLocationResult: " + String.valueOf(mLastLocation));
                                if (mLastLocation != null) {
                                    LatLng curntLatLang = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                                    if (!setText) {
                                        Log.e("FoodHome ", "setText: ");
                                        PrefConnect.writeString(FoodHomeActivity.this, "CURRENT_LAT", String.valueOf(mLastLocation.getLatitude()));
                                        PrefConnect.writeString(FoodHomeActivity.this, "CURRENT_LANG", String.valueOf(mLastLocation.getLongitude()));
                                        getAddress(curntLatLang);
                                        if (PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("1")) {
                                            presenter.getFoodList(country);
                                        } else if (!PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("3")) {
                                            presenter.getProductList(country);
                                        }
                                    }
                                }
                            }
                        };
                    }
                } else {
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }

        }
    }

    /**
     * Asks Play services whether device settings meet the high-accuracy request; if they do,
     * updates start. RESOLUTION_REQUIRED shows the system dialog, whose answer returns through
     * onActivityResult with REQUEST_CHECK_SETTINGS. Other status codes, or a dialog that cannot be
     * shown, end here with no updates.
     */
    private void checkGps() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                LocationSettingsResponse response;
                try {
                    response = task.getResult(ApiException.class);
                    Log.e("Casey", "onComplete: ");
                    setLocalUpdateRequest();
                } catch (ApiException ex) {
                    switch (ex.getStatusCode()) {
                        case CommonStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException resolvableApiException = (ResolvableApiException) ex;
                                resolvableApiException.startResolutionForResult(FoodHomeActivity.this, REQUEST_CHECK_SETTINGS);
                                Log.e("Robin ", "onComplete: gps");
                            } catch (IntentSender.SendIntentException e) {
                            } catch (ClassCastException e) {
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Reached only after the settings check, which itself follows the permission check, hence the
     * lint suppression. The completion listener in checkGps runs on the main thread, so
     * Looper.myLooper() delivers fixes there, where the callback updates views.
     */
    @SuppressLint("MissingPermission")
    private void setLocalUpdateRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest).setAlwaysShow(true);
        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback,
                Looper.myLooper());
    }

    /**
     * An empty list sets no adapter and starts no timer. Example with three banners: page moves
     * from 0 to 1 after 2000 ms, then to 2 and back to 0, 3000 ms apart each time, until onDestroy
     * removes the runnable.
     */
    private void setViewPager(final ArrayList<BannersList> imageArrayList) {
        try {
            if (imageArrayList.size() > 0) {
                final ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(FoodHomeActivity.this, imageArrayList);
                viewpager.setAdapter(mViewPagerAdapter);
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        Log.e("Robin ", "mViewPagerAdapter.getCount(): " + mViewPagerAdapter.getCount());
                        if (mViewPagerAdapter.getCount() == page + 1) {
                            page = 0;
                        } else {
                            page++;
                        }
                        viewpager.setCurrentItem(page, true);
                        handler.postDelayed(runnable, inner);
                    }
                };
                handler.postDelayed(runnable, delay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Without either location permission the map is left as is; otherwise the my-location layer
     * and its button are both turned off.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setMyLocationEnabled(false);


    }

    /**
     * Sets setText before geocoding, so even a failed lookup stops later fixes from trying again.
     * Locality and city both come from getLocality, so the city appears twice in the text.
     * Example: locality "Metro", state "Region", country "Land", no sub-locality and no zip give
     * "Metro,Metro,Region,Land,". On success the address bar is revealed and its shimmer hidden.
     */
    private void getAddress(LatLng latLng) {
        setText = true;
        geocoder = new Geocoder(FoodHomeActivity.this, Locale.getDefault());
        Log.e("Robin ", "getAddress: " + latLng);
        try {
            List<Address> addresses = geocoder.getFromLocation(
                    latLng.latitude,
                    latLng.longitude,
                    1
            );

            if (addresses.get(0).getPostalCode() != null) {
                zipcode = addresses.get(0).getPostalCode();
                Log.e("Robin ", "getPlaceInfo:ZIP " + zipcode);
            }

            if (addresses.get(0).getLocality() != null) {
                locality = addresses.get(0).getLocality();
                Log.e("Robin ", "getPlaceInfo:ZIP " + locality);
            }

            if (addresses.get(0).getSubLocality() != null) {
                sub_locality = addresses.get(0).getSubLocality();
                Log.e("Robin ", "getPlaceInfo:sub_locality " + sub_locality);
            }

            if (addresses.get(0).getLocality() != null) {
                city = addresses.get(0).getLocality();
                Log.e("Robin ", "getPlaceInfo:city " + city);
            }

            if (addresses.get(0).getAdminArea() != null) {
                state = addresses.get(0).getAdminArea();
                Log.e("Robin ", "getPlaceInfo:state " + state);
            }

            if (addresses.get(0).getCountryName() != null) {
                country = addresses.get(0).getCountryName();
                Log.e("Robin ", "getPlaceInfo:country " + country);
            }
            sb.setLength(0);
            String[] addressNotNullList={sub_locality,locality,city,state,country,zipcode};
            for (String string:addressNotNullList) {
                if (string != null) {
                    sb.append(string).append(",");
                }
            }

            tvCurrentAddress.setText(sb.toString());
            topLayout.setVisibility(View.VISIBLE);
            shimmerViewLocation.setVisibility(View.GONE);
            PrefConnect.writeString(FoodHomeActivity.this, "CURRENT_ADDRESS", sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {

    }

    /**
     * Removes the list's shimmer placeholders so the adapter set by a response becomes visible.
     */
    @Override
    public void hideProgress() {
        rvFoodStyleList.hideShimmerAdapter();
    }

    @Override
    public void sucess(String msg) {

    }

    /**
     * Shows the presenter's error text as a long snackbar on the root layout.
     */
    @Override
    public void failure(String message) {
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, FoodHomeActivity.this, "unknown");
    }

    /**
     * A null data field changes nothing. An empty list hides the three-column grid and shows the
     * no-items text, and a non-empty list shows the grid with a new adapter.
     */
    @Override
    public void foodSucess(FoodResponse foodResponse) {
        if (foodResponse.getData() != null) {
            rvFoodStyleList.setLayoutManager(new GridLayoutManager(FoodHomeActivity.this, 3));
            foodList = foodResponse.getData();
            if (foodList.size() > 0) {
                rvFoodStyleList.setVisibility(View.VISIBLE);
                tvNoItemsFound.setVisibility(View.GONE);
                foodAdapter = new FoodStyleAdapter(FoodHomeActivity.this, foodList, "1", "1");
                rvFoodStyleList.setAdapter(foodAdapter);
                foodAdapter.notifyDataSetChanged();
            } else {
                rvFoodStyleList.setVisibility(View.GONE);
                tvNoItemsFound.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Null data leaves the grid as it was; otherwise the product list replaces the adapter in the
     * same three-column layout.
     */
    @Override
    public void sucessGroceryStyleList(GroceryProductListResponse groceryProductList) {
        if (groceryProductList.getData() != null) {
            rvFoodStyleList.setLayoutManager(new GridLayoutManager(FoodHomeActivity.this, 3));
            groceryList = groceryProductList.getData();
            foodAdapter = new FoodStyleAdapter(FoodHomeActivity.this, groceryList, "1");
            rvFoodStyleList.setAdapter(foodAdapter);
            foodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only a non-empty list replaces the grid's adapter. That adapter is kept in handyManAdapter,
     * which the see-all dialog reuses for type 3.
     */
    @Override
    public void sucessServiceLists(ServiceListResponse sucessServiceLists) {
        if (sucessServiceLists.getData() != null) {
            if (sucessServiceLists.getData().size() > 0) {
                rvFoodStyleList.setLayoutManager(new GridLayoutManager(FoodHomeActivity.this, 3));
                serviceList = sucessServiceLists.getData();
                handyManAdapter = new HandyManAdapter(FoodHomeActivity.this, serviceList, "1");
                rvFoodStyleList.setAdapter(handyManAdapter);
                handyManAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Reveals the pager only when banners exist, then requests the list for SERVICE_TYPE 1, 2 or
     * 3; any other value requests nothing. For type 1 the location bar shakes as a hint until
     * btn_got_it stores ENTERONCE_FOOD.
     */
    @Override
    public void getBanners(GetBannerResponse getBannerResponse) {
        Log.e("Casey", "getBanners: " + getBannerResponse.getBanners());
        if (getBannerResponse.getBanners().size() > 0) {
            viewpager.setVisibility(View.VISIBLE);
            shimmerViewBanner.setVisibility(View.GONE);
            setViewPager(getBannerResponse.getBanners());
        }
        if (PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("1")) {
            if (!PrefConnect.readBoolean(FoodHomeActivity.this, "ENTERONCE_FOOD", false)) {
                sgAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
                locationLayoutAnim.startAnimation(sgAnimation);
                locationLayoutAnim.setVisibility(View.VISIBLE);
            }
            tvHeader.setText(getResources().getString(R.string.choose_from_cuisines));
            presenter.getFoodList(country);

        } else if (PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("2")) {
            locationLayoutAnim.setVisibility(View.GONE);
            presenter.getProductList(country);
            tvHeader.setText(getResources().getString(R.string.choose_from_cuisines));
        } else if (PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("3")) {
            tvHeader.setText(getResources().getString(R.string.choose_from_services));
            locationLayoutAnim.setVisibility(View.GONE);
            presenter.getServiceList();
        }
    }


    /**
     * Only an accepted settings dialog, RESULT_OK with REQUEST_CHECK_SETTINGS, re-runs checkGps,
     * which now passes and starts updates; a refusal leaves location off.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHECK_SETTINGS) {
                checkGps();
            }
        }
    }

    /**
     * img_back opens MainActivity without finishing this screen, and btn_got_it stores
     * ENTERONCE_FOOD so the hint stays hidden on later visits. See-all opens only when some list
     * has items, choose_location opens the search sheet, and the cart card opens
     * ConfirmationDetailsActivity. img_cart and img_heart have no case, so their taps do nothing
     * here.
     */
    @OnClick({R.id.tv_see_all, R.id.choose_location, R.id.img_cart, R.id.img_heart, R.id.final_cart_details_layout, R.id.btn_got_it, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                startActivity(new Intent(FoodHomeActivity.this, MainActivity.class));
                break;
            case R.id.btn_got_it:
                PrefConnect.writeBoolean(FoodHomeActivity.this, "ENTERONCE_FOOD", true);
                locationLayoutAnim.clearAnimation();
                locationLayoutAnim.setVisibility(View.GONE);
                break;
            case R.id.tv_see_all:
                if (foodList.size() > 0 || groceryList.size() > 0 || serviceList.size() > 0) {
                    showAllCuisinesDialog();
                }
                break;
            case R.id.choose_location:
                initBottomSheet();
                break;
            case R.id.final_cart_details_layout:
                startActivity(new Intent(FoodHomeActivity.this, ConfirmationDetailsActivity.class));
                break;
        }
    }

    /**
     * Opens a full-screen dialog that back and outside taps cannot dismiss; only its back image
     * closes it. It is built from the lists already held, and for type 3 it shares handyManAdapter
     * with the main grid. Building it overwrites the foodAdapter field.
     */
    private void showAllCuisinesDialog() {
        cuisinesDialog = new Dialog(this, R.style.SlideTheme);
        cuisinesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cuisinesDialog.setCancelable(false);
        cuisinesDialog.setContentView(R.layout.cousiness_bottom_layout);
        cuisinesDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ShimmerRecyclerView rvFoodStyleListDialog = (ShimmerRecyclerView) cuisinesDialog.findViewById(R.id.rv_food_style_list_dialog);
        AppCompatImageView back = (AppCompatImageView) cuisinesDialog.findViewById(R.id.back);
        AppCompatTextView tvFoodItem = (AppCompatTextView) cuisinesDialog.findViewById(R.id.tv_food_item);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cuisinesDialog.dismiss();
            }
        });
        if (PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("1")) {
            tvFoodItem.setText(getResources().getString(R.string.cuisines));
            rvFoodStyleListDialog.setLayoutManager(new GridLayoutManager(FoodHomeActivity.this, 3));
            foodAdapter = new FoodStyleAdapter(FoodHomeActivity.this, foodList, "1", "0");
            rvFoodStyleListDialog.setAdapter(foodAdapter);
            foodAdapter.notifyDataSetChanged();
        } else if (PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("2")) {
            tvFoodItem.setText(getResources().getString(R.string.cuisines));
            rvFoodStyleListDialog.setLayoutManager(new GridLayoutManager(FoodHomeActivity.this, 3));
            foodAdapter = new FoodStyleAdapter(FoodHomeActivity.this, groceryList, "0");
            rvFoodStyleListDialog.setAdapter(foodAdapter);
            foodAdapter.notifyDataSetChanged();
        } else if (PrefConnect.readString(FoodHomeActivity.this, "SERVICE_TYPE", "").equals("3")) {
            tvFoodItem.setText(getResources().getString(R.string.services));
            rvFoodStyleListDialog.setLayoutManager(new GridLayoutManager(FoodHomeActivity.this, 3));
            rvFoodStyleListDialog.setAdapter(handyManAdapter);
            handyManAdapter.notifyDataSetChanged();
        }

        cuisinesDialog.show();
    }


    /**
     * Inflates one item_slider view per banner. isViewFromObject and destroyItem cast the page
     * object to RelativeLayout, so that layout's root has to be a RelativeLayout.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        Context context;
        LayoutInflater layoutInflater;
        ArrayList<BannersList> mImagesList;

        public ViewPagerAdapter(FoodHomeActivity homeActivity, ArrayList<BannersList> imageArrayList) {
            this.context = homeActivity;
            this.mImagesList = imageArrayList;
            Log.e("Robin ", "ViewPagerAdapter: " + imageArrayList);
            layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mImagesList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == ((RelativeLayout) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View itemView = layoutInflater.inflate(R.layout.item_slider, container, false);
            AppCompatImageView imageView = (AppCompatImageView) itemView.findViewById(R.id.iv_image);
            try {
                // The image URL is Global.IMG_URL followed by the banner name; Picasso loads it
                // asynchronously, and fit() scales it to the measured size of the view.
                Picasso.get()
                        .load(Global.IMG_URL + mImagesList.get(position).getBanner_name())
                        .fit()
                        .into(imageView);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((RelativeLayout) object);

        }
    }


}
