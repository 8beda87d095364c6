/*
 * Ties three inputs to one map. Typing queries the places API and lists the predictions. Tapping a
 * prediction geocodes its text and moves the camera there. Confirming reverse-geocodes the camera
 * centre. mMap is null until onMapReady, so picking or confirming before the map loads does
 * nothing beyond a toast.
 */
package com.quarora.ui.common;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.quarora.R;
import com.quarora.api.ApiInterface;
import com.quarora.data.PrefConnect;
import com.quarora.data.ToastMaker;
import com.quarora.ui.BaseRetrofit;
import com.quarora.ui.foodhome.FoodHomeActivity;
import com.quarora.ui.map.adapter.RecyclerPlacesAdapterClass;
import com.quarora.ui.map.model.GoogleApiPlacesResponse;
import com.quarora.ui.map.model.Predictions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivery location picker for food and mart. The user searches a place by name or moves the map;
 * the map centre is the chosen point. Confirming saves CURRENT_LAT, CURRENT_LANG and
 * CURRENT_ADDRESS, then returns to the confirmation screen (extra FROM_FOOD_CONFIRMATION "YES") or
 * opens the food home with SELECT_LOCATION and COUNTRY.
 */
public class SearchLocationActivity extends AppCompatActivity implements OnMapReadyCallback {

    AppCompatEditText etSearch;
    RecyclerView rvPlaces;
    AppCompatTextView tvAddress;
    /**
     * A Retrofit client built on BaseRetrofit.getGoogleApi, used only for place predictions.
     */
    private ApiInterface apiInterface;
    private GoogleMap mMap;
    /**
     * Replaced, not appended, by each successful search. The click handler reads positions from
     * it, so it must stay the same list the current adapter shows.
     */
    private ArrayList<Predictions> predictionsArrayList = new ArrayList<>();
    // True while the search field is filled from a picked place, so that no new search starts.
    private boolean filling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(v -> finish());
        etSearch = findViewById(R.id.tv_search);
        rvPlaces = findViewById(R.id.list_auto_complete);
        tvAddress = findViewById(R.id.tv_current_address);
        rvPlaces.setLayoutManager(new LinearLayoutManager(this));
        // Shows the last saved address until a place is picked.
        tvAddress.setText(PrefConnect.readString(this, "CURRENT_ADDRESS", ""));
        apiInterface = BaseRetrofit.getGoogleApi().create(ApiInterface.class);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText in pickPlace fires this watcher too; the flag stops it from searching
                // for the description just picked.
                if (filling) {
                    return;
                }
                // Clearing the box hides the suggestions; every other change, even a single typed
                // character, sends its own request.
                if (s.length() == 0) {
                    rvPlaces.setVisibility(View.GONE);
                } else {
                    searchPlaces(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The position is looked up in the predictions list that the current adapter was built
        // from.
        ItemClickSupport.addTo(rvPlaces).setOnItemClickListener((recyclerView, position, v) -> pickPlace(predictionsArrayList.get(position)));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
    }

    /**
     * The map starts on the saved current location, when there is one.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Prefs hold the coordinates as strings, and the key CURRENT_LANG holds the longitude. An
        // empty value means nothing is saved yet, so the map keeps its default camera.
        String lat = PrefConnect.readString(this, "CURRENT_LAT", "");
        String lng = PrefConnect.readString(this, "CURRENT_LANG", "");
        if (!lat.isEmpty() && !lng.isEmpty()) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), 15f));
        }
    }

    private void searchPlaces(String text) {
        apiInterface.getGoogleApiPlacesResponse(text).enqueue(new Callback<GoogleApiPlacesResponse>() {
            @Override
            public void onResponse(Call<GoogleApiPlacesResponse> call, Response<GoogleApiPlacesResponse> response) {
                // Only status "OK" replaces the list; any other status leaves the previous
                // suggestions on screen.
                if (response.isSuccessful() && response.body().getStatus().equals("OK")) {
                    predictionsArrayList = response.body().getPredictions();
                    // Each response gets a new adapter instead of updating the old one.
                    rvPlaces.setAdapter(new RecyclerPlacesAdapterClass(SearchLocationActivity.this, predictionsArrayList));
                    rvPlaces.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<GoogleApiPlacesResponse> call, Throwable t) {
                // A network failure only shows a toast; the list stays as it was.
                ToastMaker.makeToast(SearchLocationActivity.this, "Place search failed");
            }
        });
    }

    /**
     * Moves the map to the picked place, found by name with the Geocoder.
     */
    private void pickPlace(Predictions place) {
        Address address = null;
        try {
            // Asks for at most one match for the prediction's text.
            List<Address> addressList = new Geocoder(this, Locale.getDefault()).getFromLocationName(place.getDescription(), 1);
            if (addressList != null && !addressList.isEmpty()) {
                address = addressList.get(0);
            }
        } catch (IOException e) {
            // An I/O error is then handled like finding no match.
            e.printStackTrace();
        }
        // With no match or no map yet, the user sees a toast and nothing else changes.
        if (address == null || mMap == null) {
            ToastMaker.makeToast(this, "Location not found");
            return;
        }
        rvPlaces.setVisibility(View.GONE);
        // The flag wraps setText so the watcher ignores this change.
        filling = true;
        etSearch.setText(place.getDescription());
        filling = false;
        // The label shows the prediction text; confirm saves the reverse-geocoded address instead.
        tvAddress.setText(place.getDescription());
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(address.getLatitude(), address.getLongitude()), 15f));
    }

    /**
     * Takes the map centre, finds its address and country, saves them and hands them back.
     */
    private void confirm() {
        // Before onMapReady there is no centre to take, so the tap is ignored.
        if (mMap == null) {
            return;
        }
        // The saved point is wherever the camera rests, not the picked place, so dragging the map
        // after picking moves it.
        LatLng target = mMap.getCameraPosition().target;
        Address address = null;
        try {
            // Reverse lookup of the centre, keeping only the first match.
            List<Address> addressList = new Geocoder(this, Locale.getDefault()).getFromLocation(target.latitude, target.longitude, 1);
            if (addressList != null && !addressList.isEmpty()) {
                address = addressList.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (address == null) {
            ToastMaker.makeToast(this, "Location not found");
            return;
        }
        // Same comma-joined form as the food home screen, e.g. "A,B,C,".
        StringBuilder sb = new StringBuilder();
        // Fixed order, from sub-locality up to country and postcode, skipping nulls. For example,
        // locality "Town", admin area "Region" and country "Land", with the rest null, give
        // "Town,Region,Land,".
        String[] parts = {address.getSubLocality(), address.getSubAdminArea(), address.getLocality(),
                address.getAdminArea(), address.getCountryName(), address.getPostalCode()};
        for (String part : parts) {
            if (part != null) {
                sb.append(part).append(",");
            }
        }
        // Saved as decimal strings, which onMapReady parses back on the next visit.
        PrefConnect.writeString(this, "CURRENT_LAT", String.valueOf(target.latitude));
        PrefConnect.writeString(this, "CURRENT_LANG", String.valueOf(target.longitude));
        PrefConnect.writeString(this, "CURRENT_ADDRESS", sb.toString());
        // When called from the confirmation screen, the result carries no data and the saved prefs
        // hold the new location. Otherwise a new food home is started with the address and
        // country.
        if ("YES".equals(getIntent().getStringExtra("FROM_FOOD_CONFIRMATION"))) {
            setResult(RESULT_OK);
        } else {
            Intent intent = new Intent(this, FoodHomeActivity.class);
            intent.putExtra("SELECT_LOCATION", sb.toString());
            intent.putExtra("COUNTRY", address.getCountryName());
            startActivity(intent);
        }
        // Runs in both branches, so going back never returns to the picker.
        finish();
    }
}
