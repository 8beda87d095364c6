/*
 * Lets the user pick a pickup and a drop point by typing place names, then hands both to the
 * confirmation screen. Typing in either field runs a place search, and its suggestions fill one
 * shared list. Tapping a suggestion geocodes its description and stores it as the pickup or the
 * drop, depending on which field was typed in last, then redraws the markers. The forDrop and
 * filling flags are the shared state that sends a pick to the right field and stops the resulting
 * setText from starting a new search. confirm refuses until both points exist, then writes points
 * and addresses to preferences and starts ConfirmationActivity with a country name.
 */
package com.quarora.ui.map;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quarora.R;
import com.quarora.api.ApiInterface;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.data.ToastMaker;
import com.quarora.ui.BaseRetrofit;
import com.quarora.ui.ConfirmationRide.ConfirmationActivity;
import com.quarora.ui.common.ItemClickSupport;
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
 * Ride start (service types 4 to 7): the user searches pickup and drop by place name, then the
 * points are saved for ConfirmationActivity, which opens with the pickup country.
 */
public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    AppCompatEditText etPickup, etDrop;
    RecyclerView rvPlaces;
    Geocoder geocoder;
    private ApiInterface apiInterface;
    private GoogleMap mMap;
    /**
     * Replaced as a whole by each accepted search reply; a tapped position is looked up in
     * whichever list is current, and that is the list the adapter was built from.
     */
    private ArrayList<Predictions> predictionsArrayList = new ArrayList<>();
    /**
     * Null until a suggestion is picked, and reset to null when its field is edited; confirm
     * treats null as not chosen.
     */
    private LatLng pickupLatLng, dropLatLng;
    /**
     * Every pickup pick overwrites this, but a drop pick sets it only while it is still null. For
     * example, picking a drop in one country and then a pickup in another leaves the pickup's
     * country.
     */
    private String pickupShort, dropShort, pickupAddress, dropAddress, country;
    // Which field the shown suggestions are for, and whether a field is being filled from a pick.
    private boolean forDrop, filling;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        Toolbar toolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        toolbar.setNavigationOnClickListener(v -> finish());
        etPickup = findViewById(R.id.et_pickup);
        etDrop = findViewById(R.id.et_drop);
        rvPlaces = findViewById(R.id.rv_places);
        rvPlaces.setLayoutManager(new LinearLayoutManager(this));
        apiInterface = BaseRetrofit.getGoogleApi().create(ApiInterface.class);
        geocoder = new Geocoder(this, Locale.getDefault());
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        // Each field gets its own watcher that knows which field it is, so one suggestion list can
        // serve both.
        etPickup.addTextChangedListener(new PlaceWatcher(false));
        etDrop.addTextChangedListener(new PlaceWatcher(true));
        ItemClickSupport.addTo(rvPlaces).setOnItemClickListener((recyclerView, position, v) -> pickPlace(predictionsArrayList.get(position)));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Draws any points picked before the map finished loading, and leaves the camera where it
        // is.
        showMarkers(null);
    }

    private void searchPlaces(String text) {
        apiInterface.getGoogleApiPlacesResponse(text).enqueue(new Callback<GoogleApiPlacesResponse>() {
            @Override
            public void onResponse(Call<GoogleApiPlacesResponse> call, Response<GoogleApiPlacesResponse> response) {
                // Only a successful reply with status "OK" replaces the suggestions. Any other
                // status leaves the previous list on screen with no message, while a network
                // failure only shows a toast.
                if (response.isSuccessful() && response.body().getStatus().equals("OK")) {
                    predictionsArrayList = response.body().getPredictions();
                    rvPlaces.setAdapter(new RecyclerPlacesAdapterClass(MapActivity.this, predictionsArrayList));
                    rvPlaces.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<GoogleApiPlacesResponse> call, Throwable t) {
                ToastMaker.makeToast(MapActivity.this, "Place search failed");
            }
        });
    }

    private void pickPlace(Predictions place) {
        // From API level 33 the listener form of getFromLocationName is used; its result may
        // arrive off the main thread, so usePlace is posted back with runOnUiThread.
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(place.getDescription(), 1, addresses -> runOnUiThread(() -> usePlace(place, addresses)));
        } else {
            // Older levels geocode synchronously on the UI thread; an IOException reaches usePlace
            // as null, which shows the not-found toast.
            try {
                usePlace(place, geocoder.getFromLocationName(place.getDescription(), 1));
            } catch (IOException e) {
                usePlace(place, null);
            }
        }
    }

    /**
     * Takes the first geocoded address of the picked place as the pickup or drop point.
     */
    private void usePlace(Predictions place, List<Address> addressList) {
        // A null or empty result changes no state, so the earlier pick for that field, if any,
        // stays cleared.
        if (addressList == null || addressList.isEmpty()) {
            ToastMaker.makeToast(this, "Location not found");
            return;
        }
        Address address = addressList.get(0);
        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
        // The short label is the main text when structured formatting is present; otherwise it
        // falls back to the full description.
        String shortAddress = place.getStructured_formatting() != null ? place.getStructured_formatting().getMain_text() : place.getDescription();
        rvPlaces.setVisibility(View.GONE);
        // filling stays true across setText so PlaceWatcher ignores the change. Without it, the
        // pick would clear the point it has just set and send a new search for the full
        // description.
        filling = true;
        if (forDrop) {
            dropLatLng = latLng;
            dropShort = shortAddress;
            dropAddress = place.getDescription();
            etDrop.setText(dropAddress);
            if (country == null) {
                country = address.getCountryName();
            }
        } else {
            pickupLatLng = latLng;
            pickupShort = shortAddress;
            pickupAddress = place.getDescription();
            etPickup.setText(pickupAddress);
            country = address.getCountryName();
        }
        filling = false;
        // Redraws both points and centres the camera on the one just picked.
        showMarkers(latLng);
    }

    private void showMarkers(LatLng focus) {
        if (mMap == null) {
            return;
        }
        // Clearing before adding keeps at most one marker per point; a point cleared by typing
        // stays drawn until the next redraw.
        mMap.clear();
        if (pickupLatLng != null) {
            mMap.addMarker(new MarkerOptions().position(pickupLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_pin)));
        }
        if (dropLatLng != null) {
            mMap.addMarker(new MarkerOptions().position(dropLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_location)));
        }
        if (focus != null) {
            // Zoom 14 is applied on each pick, replacing any zoom the user had set.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(focus, 14f));
        }
    }

    private void confirm() {
        // Both coordinates must be picked. The addresses follow from the same picks, so they are
        // set whenever the points are.
        if (pickupLatLng == null || dropLatLng == null) {
            ToastMaker.makeToast(this, "Select pickup and drop location");
            return;
        }
        // Points are stored as LatLng.toString text, such as "lat/lng: (12.9,77.6)", not as
        // separate numbers.
        PrefConnect.writeString(this, Global.PICKUP_LATLANG, pickupLatLng.toString());
        PrefConnect.writeString(this, Global.DROP_LATLANG, dropLatLng.toString());
        PrefConnect.writeString(this, Global.PIKUP_SHORT_ADDRESS, pickupShort);
        PrefConnect.writeString(this, Global.DROP_SHORT_ADDRESS, dropShort);
        PrefConnect.writeString(this, Global.FINAL_PICKUP_ADDRESS, pickupAddress);
        PrefConnect.writeString(this, Global.FINAL_DROP_ADDRESS, dropAddress);
        Intent intent = new Intent(this, ConfirmationActivity.class);
        intent.putExtra("COUNTRY", country);
        startActivity(intent);
    }

    /**
     * Typing in a field drops that field's earlier pick and searches places for the text.
     */
    private class PlaceWatcher implements TextWatcher {
        private final boolean drop;

        PlaceWatcher(boolean drop) {
            this.drop = drop;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Skips the edits that usePlace makes itself.
            if (filling) {
                return;
            }
            // The last field typed into decides where the next tapped suggestion goes.
            forDrop = drop;
            if (drop) {
                // Clearing the point makes confirm refuse until a new suggestion is picked for
                // this field.
                dropLatLng = null;
            } else {
                pickupLatLng = null;
            }
            // Emptying a field hides the suggestions without a request; any other change sends one
            // search per keystroke.
            if (s.length() == 0) {
                rvPlaces.setVisibility(View.GONE);
            } else {
                searchPlaces(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
