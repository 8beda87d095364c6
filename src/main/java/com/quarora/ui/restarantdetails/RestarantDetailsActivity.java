/*
 * Shows one store's page: a header with name, picture, hours and distance, a list of its items, a
 * cart summary card and a full-screen map dialog. State is shared through PrefConnect keys, where
 * SERVICE_TYPE "1" selects the plain name, picture, address and phone keys and any other value
 * selects the _GROCERY ones, and through two local tables reached via App's DAOs. CartDetails
 * holds per-item rows and FinalCartDb holds cart rows whose price is already the line total.
 * onCreate copies intent extras into prefs, fills the header and asks the presenter for items,
 * which getProductList then lays out and uses to decide whether the cart card shows. The public
 * cart methods write both tables and refresh the totals through showCartItems.
 * PROVIDER_ADMIN_ID_RES records which provider the cart belongs to, and restarauntMisMatch offers
 * to empty it.
 */
package com.quarora.ui.restarantdetails;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.quarora.R;
import com.quarora.app.App;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.ConnectivityReceiver;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.confirmationfood.ConfirmationDetailsActivity;
import com.quarora.ui.restarantdetails.adapter.RestarantDetailsAdapter;
import com.quarora.ui.restarantdetails.localdb.CartDetails;
import com.quarora.ui.restarantdetails.localdb.FinalCartDb;
import com.quarora.ui.restarantdetails.localdb.FinalCartDbDao;
import com.quarora.ui.restarantdetails.model.FoodDetails;
import com.quarora.ui.restarantdetails.model.FoodItemResponse;
import com.quarora.ui.restarantdetails.presenter.RestarantDetailsPresenter;
import com.quarora.ui.restarantdetails.presenter.RestarantDetailsView;
import com.quarora.ui.restarnt.RestarantActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RestarantDetailsActivity extends AppCompatActivity implements RestarantDetailsView, ConnectivityReceiver.ConnectivityReceiverListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_restarant)
    AppCompatImageView ivRestarant;
    @BindView(R.id.tv_restarant_name)
    AppCompatTextView tvRestarantName;
    @BindView(R.id.tv_open_time)
    AppCompatTextView tvOpenTime;
    @BindView(R.id.tv_km)
    AppCompatTextView tvKm;
    @BindView(R.id.rv_cart_item)
    RecyclerView rvCartItem;
    @BindView(R.id.tv_no_items)
    AppCompatTextView tvNoItems;
    @BindView(R.id.final_cart_details_layout)
    CardView finalCartDetailsLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_timer)
    AppCompatImageView ivTimer;
    @BindView(R.id.tv_total_items)
    AppCompatTextView tvTotalItems;
    @BindView(R.id.tv_amt)
    AppCompatTextView tvAmt;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    @BindView(R.id.tv_restarant_name_card)
    AppCompatTextView tvRestarantNameCard;
    @BindView(R.id.map_layout)
    CardView mapLayout;

    private Animation animShow;
    private MenuItem item;
    private String addItems;
    /**
     * Restaurant coordinates, opening time and distance as received in the intent extras; the map
     * and header read the copies stored in prefs rather than these fields.
     */
    String lat;
    String timing;
    String distance;
    /**
     * Latest markers placed by the map dialog, kept so a later onMapReady can remove them before
     * adding new ones.
     */
    private Marker mCurrLocationMarker;
    private Marker mRestarantLocMarker;

    @Inject
    RestarantDetailsPresenter presenter;
    /**
     * Replaced wholesale by the response data in getProductList; the adapter is built on that
     * list.
     */
    private ArrayList<FoodDetails> cartItemList = new ArrayList<>();
    private RestarantDetailsAdapter cartItemListAdapter;
    FoodItemResponse foodItemResponse;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    String lang;
    ProgressDialog progressDialog;

    /**
     * elapsedRealtime of the last accepted map tap. Starting at 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restarant_details);
        ButterKnife.bind(this);
        // Views must be bound before anything touches them, and the presenter is only non-null
        // after injection, so attachView has to come after inject.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        setUpToolbar();

        // Created before the presenter requests below, since showProgress and hideProgress use it.
        progressDialog = new ProgressDialog(this);
        if (getIntent() != null) {
            Intent intent = getIntent();
            timing = intent.getStringExtra("OPENING_CLOSING_TIME");
            distance = intent.getStringExtra("OPENING_CLOSING_TIME_TWO");
            lat = intent.getStringExtra("LAT");
            lang = intent.getStringExtra("LANG");
            addItems = intent.getStringExtra("ADDITEMS");
            // Extras are persisted only when both coordinates arrived; otherwise the values stored
            // by an earlier launch stay in place and are used below and in the map dialog.
            if (lat != null && lang != null) {
                PrefConnect.writeString(this, "LAT", lat);
                PrefConnect.writeString(this, "LANG", lang);
                PrefConnect.writeString(this, "TIMING_ON_DEMAND", timing);
                PrefConnect.writeString(this, "DIS_ON_DEMAND", distance);
            }
        }
        if (PrefConnect.readString(this, "SERVICE_TYPE", "") != null) {
            // The plain name and picture are set first; the non-"1" branch then overwrites them
            // with the _GROCERY values.
            tvRestarantName.setText(PrefConnect.readString(this, "RESTARANT_NAME", ""));
            tvRestarantNameCard.setText(PrefConnect.readString(this, "RESTARANT_NAME", ""));
            try {
                Picasso.get()
                        .load(Global.IMG_URL + PrefConnect.readString(this, "RESTARANT_PIC", ""))
                        .fit()
                        .into(ivRestarant);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // SERVICE_TYPE "1" loads the item list with getRestarantItems; any other value uses
            // getDrinksMartList. Both use the same RESTARANT_ID key. The view callback
            // getProductList is where an item list is handled.
            if (PrefConnect.readString(this, "SERVICE_TYPE", "").equals("1")) {
                if (PrefConnect.readString(this, "RESTARANT_ID", "") != null) {
                    presenter.getRestarantItems(PrefConnect.readString(this, "RESTARANT_ID", ""));
                }
            } else {
                tvRestarantName.setText(PrefConnect.readString(this, "RESTARANT_NAME_GROCERY", ""));
                tvRestarantNameCard.setText(PrefConnect.readString(this, "RESTARANT_NAME_GROCERY", ""));
                try {
                    Picasso.get()
                            .load(Global.IMG_URL + PrefConnect.readString(this, "RESTARANT_PIC_GROCERY", ""))
                            .fit()
                            .into(ivRestarant);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (PrefConnect.readString(this, "RESTARANT_ID", "") != null) {
                    presenter.getDrinksMartList(PrefConnect.readString(this, "RESTARANT_ID", ""));
                }

            }
        }

        if (PrefConnect.readString(this, "TIMING_ON_DEMAND", "") != null
                || PrefConnect.readString(this, "DIS_ON_DEMAND", "") != null) {
            // For example, TIMING_ON_DEMAND "22:00" shows as "Until 22:00 today". DIS_ON_DEMAND is
            // shown exactly as stored.
            tvOpenTime.setText("Until " + PrefConnect.readString(this, "TIMING_ON_DEMAND", "") + " today");
            tvKm.setText(PrefConnect.readString(this, "DIS_ON_DEMAND", ""));

        }

        animShow = AnimationUtils.loadAnimation(this, R.anim.slow_animation);
        // Hide the map card when the app bar is fully collapsed, show it again when fully expanded
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and minus the total scroll range when fully
                // collapsed. At any offset in between, the map card keeps whatever visibility it
                // last had.
                if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {

                    mapLayout.setVisibility(View.GONE);

                } else if (i == 0) {

                    mapLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Opens a full-screen map with a pin for the stored current location and one for the store,
     * plus a name and address panel with a dial button. It borrows the action bar for its own
     * toolbar until the back icon closes it.
     */
    public void showMapDialog() {
        final Dialog mapDialog = new Dialog(this, R.style.SlideTheme);
        mapDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the toolbar back icon is the only way out, and that path also pauses
        // and destroys the MapView and restores the activity toolbar.
        mapDialog.setCancelable(false);
        mapDialog.setContentView(R.layout.restarant_map_dialog);
        mapDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Toolbar toolbar = (Toolbar) mapDialog.findViewById(R.id.toolbar);
        LinearLayout bottom_layout = (LinearLayout) mapDialog.findViewById(R.id.bottom_layout);
        AppCompatTextView tvName = (AppCompatTextView) mapDialog.findViewById(R.id.tv_name);
        AppCompatTextView tvAddress = (AppCompatTextView) mapDialog.findViewById(R.id.tv_address);
        AppCompatImageView ivCall = (AppCompatImageView) mapDialog.findViewById(R.id.iv_yellow_call);

        MapView mMapView = (MapView) mapDialog.findViewById(R.id.map_dialog);

        // Initialised before the camera and bitmap factories are used inside onMapReady.
        MapsInitializer.initialize(this);

        // MapView needs its lifecycle calls forwarded by hand. onCreate and onResume are called
        // here so the map draws inside the dialog; closing the dialog pauses and destroys it.
        mMapView.onCreate(mapDialog.onSaveInstanceState());

        mMapView.onResume();
        if (PrefConnect.readString(this, "SERVICE_TYPE", "").equals("1")) {
            tvName.setText(PrefConnect.readString(this, "RESTARANT_NAME", ""));
            tvAddress.setText(PrefConnect.readString(this, "RESTARANT_ADDRESS", ""));
        } else {
            tvName.setText(PrefConnect.readString(this, "RESTARANT_NAME_GROCERY", ""));
            tvAddress.setText(PrefConnect.readString(this, "RESTARANT_ADDRESS_GROCERY", ""));
        }
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {

                // CURRENT_LAT, CURRENT_LANG, LAT and LANG must hold numeric strings, or
                // parseDouble throws inside the callback.
                LatLng latLng = new LatLng(Double.parseDouble(PrefConnect.readString(RestarantDetailsActivity.this, "CURRENT_LAT", ""))
                        , Double.parseDouble(PrefConnect.readString(RestarantDetailsActivity.this, "CURRENT_LANG", "")));

                Log.e("Alex ", "onMapReady:lat " +PrefConnect.readString(RestarantDetailsActivity.this, "CURRENT_LAT", ""));
                Log.e("Alex ", "onMapReady:lang " +PrefConnect.readString(RestarantDetailsActivity.this, "CURRENT_LANG", ""));
                //Place current location marker
                if (mCurrLocationMarker != null) {
                    mCurrLocationMarker.remove();
                }
                mCurrLocationMarker = mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.pick_pin)).draggable(false));
                // Both camera moves use zoom 14. The second animateCamera call below replaces this
                // one, so the view ends centred on the store pin.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                if (mRestarantLocMarker != null) {
                    mRestarantLocMarker.remove();
                }
                LatLng rLatLng = new LatLng(Double.parseDouble(PrefConnect.readString(RestarantDetailsActivity.this, "LAT", "")),
                        Double.parseDouble(PrefConnect.readString(RestarantDetailsActivity.this, "LANG", "")));
                mRestarantLocMarker = mMap.addMarker(new MarkerOptions().position(rLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_location)).draggable(false));
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(rLatLng, 14));

            }
        });
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call. The phone key follows the same SERVICE_TYPE split as the name.
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PrefConnect.readString(RestarantDetailsActivity.this, "SERVICE_TYPE", "").equals("1")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + PrefConnect.readString(RestarantDetailsActivity.this, "RESTARANT_MOBILE", "")));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + PrefConnect.readString(RestarantDetailsActivity.this, "RESTARANT_MOBILE_GROCERY", "")));
                    startActivity(intent);
                }

            }
        });

        // The bottom info panel slides in one second after the dialog is built, using the same
        // animation as the cart card.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bottom_layout.startAnimation(animShow);
                bottom_layout.setVisibility(View.VISIBLE);
            }
        }, 1000);
        // While the dialog shows, its toolbar serves as the activity's support action bar.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.map_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapDialog.dismiss();
                mMapView.onPause();
                mMapView.onDestroy();
                // Gives the action bar back to the activity toolbar and its navigation handler.
                setUpToolbar();

            }
        });
        mapDialog.show();
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Picks the connected or disconnected message and shows it as a long snackbar on the root
     * layout.
     */
    private void showSnack(boolean isConnected) {
        String message;
        if (isConnected) {
            message = getResources().getString(R.string.connected_to_internet);
        } else {
            message = getResources().getString(R.string.not_connected_to_internet);
        }
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, this, "unknown");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart so connectivity changes reach this screen while it is visible or
        // later.
        App.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onDestroy() {
        // The static field is compared with this activity before clearing, so a different listener
        // stored there is left alone.
        if (ConnectivityReceiver.connectivityReceiverListener == this) {
            App.getInstance().setConnectivityListener(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.getMenuInflater().inflate(R.menu.trans_search, menu);
        // Keeps the search entry so other code can reach it; returning true makes the menu show.
        item = menu.findItem(R.id.search);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {

            // The home action ends the screen with its shared-element transition, and the event is
            // still passed to super.
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Installs the activity toolbar as action bar. Its back icon ends this screen and starts
     * RestarantActivity again, so the store list is reopened rather than only returned to. It is
     * also called after the map dialog closes.
     */
    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.transparant_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                supportFinishAfterTransition();
                Intent intent = new Intent(RestarantDetailsActivity.this, RestarantActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Super finishes the activity, then the store list is started afresh, the same as the
        // toolbar back icon.
        super.onBackPressed();
        supportFinishAfterTransition();
        Intent intent = new Intent(RestarantDetailsActivity.this, RestarantActivity.class);
        startActivity(intent);

    }

    @Override
    public void getProductList(FoodItemResponse foodItemResponse) {
        // A response with null data changes nothing: no prefs, no list, no cart card.
        if (foodItemResponse.getData() != null) {
            this.foodItemResponse = foodItemResponse;
            // Provider id, currency and delivery fare go into prefs so showCartItems and later
            // screens can read them.
            PrefConnect.writeString(this, "PROVIDERID", foodItemResponse.getProvider_admin_id());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvCartItem.setLayoutManager(linearLayoutManager);
            cartItemList = foodItemResponse.getData();

            PrefConnect.writeString(this, "CURRENCY", foodItemResponse.getCurrency());
            PrefConnect.writeFloat(this, "DELIVERY_FARE", foodItemResponse.getDelivery_fare());

            // The cart card belongs to one provider. With no owner recorded it hides. With an
            // owner matching this response, ignoring case, the card shows only if cart rows exist.
            // With any other owner it hides. For example, an owner of "12" and a response for "12"
            // with two cart rows shows the card animated.
            if (PrefConnect.readString(this, "PROVIDER_ADMIN_ID_RES", "").isEmpty()) {
                finalCartDetailsLayout.setVisibility(View.GONE);
            } else if (PrefConnect.readString(this, "PROVIDER_ADMIN_ID_RES", "")
                    .equalsIgnoreCase(foodItemResponse.getProvider_admin_id())) {
                if (App.getInstance().finalCartDbDao.loadAll().size() > 0) {
                    showCartItems("New");
                }

            } else if (!PrefConnect.readString(this, "PROVIDER_ADMIN_ID_RES", "").equalsIgnoreCase(foodItemResponse.getProvider_admin_id())) {

                finalCartDetailsLayout.setVisibility(View.GONE);
            }
            // Emptiness is judged by the first group's product list only; an empty outer list also
            // shows the empty text.
            if (cartItemList.size() > 0) {
                if (cartItemList.get(0).getProduct().size() == 0) {
                    tvNoItems.setVisibility(View.VISIBLE);
                    rvCartItem.setVisibility(View.GONE);
                } else {
                    tvNoItems.setVisibility(View.GONE);
                    rvCartItem.setVisibility(View.VISIBLE);
                    cartItemListAdapter = new RestarantDetailsAdapter(cartItemList, this);
                    rvCartItem.setAdapter(cartItemListAdapter);
                    cartItemListAdapter.notifyDataSetChanged();
                }
            } else {
                tvNoItems.setVisibility(View.VISIBLE);
                rvCartItem.setVisibility(View.GONE);
            }


        }


    }

    /**
     * Called from the adapter when a quantity changes. type is a flag: 1 means add one, any
     * other value means remove one. itemQuantity must be an integer string or parseInt throws. The
     * per-item row is updated first, then the cart row.
     */
    public void getIncDecCartDetails(String itemId, String itemDesc, String imgURL
            , String itemQuantity, int type, String itemName, String providerAdminId
            , double price, double tax) {

        // The per-item row is rebuilt from the arguments with the new quantity and written with
        // update, so it must already exist under this item id.
        CartDetails cartDetails = new CartDetails();
        cartDetails.setItem_id(itemId);
        cartDetails.setPrice(price);
        cartDetails.setQuantity(Integer.parseInt(itemQuantity));
        cartDetails.setTax(tax);
        cartDetails.setItem_name(itemName);
        cartDetails.setProvider_admin_id(providerAdminId);
        cartDetails.setItem_des(itemDesc);
        cartDetails.setItem_image(imgURL);
        if (PrefConnect.readString(this, "SERVICE_TYPE", "").equals("1")) {
            cartDetails.setRestarant_name(PrefConnect.readString(this, "RESTARANT_NAME", ""));
        } else {
            cartDetails.setRestarant_name(PrefConnect.readString(this, "RESTARANT_NAME_GROCERY", ""));
        }

        App.getInstance().cartDetailsDao.update(cartDetails);
        cartItemListAdapter.notifyDataSetChanged();

        // The cart row is looked up by item id, and only the first match is used.
        List<FinalCartDb> finalCartDbs = App.getInstance().finalCartDbDao.queryBuilder()
                .where(FinalCartDbDao.Properties.Item_id.eq(itemId)).list();
        if (finalCartDbs.size() > 0) {
            FinalCartDb finalCartDb = finalCartDbs.get(0);
            int totalItems;
            // type 1 means increment, anything else decrements
            if (type == 1) {
                totalItems = finalCartDb.getQuantity() + 1;

            } else {
                totalItems = finalCartDb.getQuantity() - 1;

            }
            // Price is a line total and tax a percentage of it. For example, price 40 and tax 5
            // going from 2 to 3 gives 120 and 6. A decrement from 1 stores quantity 0 and price 0,
            // and the row stays until removeDb deletes it.
            double finalPrice = price * totalItems;
            double taxAmt = (finalPrice / 100) * tax;
            finalCartDb.setPrice(finalPrice);
            finalCartDb.setItem_id(itemId);
            finalCartDb.setQuantity(totalItems);
            finalCartDb.setTax(taxAmt);
            finalCartDb.setService_type(PrefConnect.readString(this, "SERVICE_TYPE", ""));
            App.getInstance().finalCartDbDao.update(finalCartDb);
            cartItemListAdapter.notifyDataSetChanged();
            showCartItems("Update");
        } else {
            // With no cart row yet, only an increment creates one, at quantity 1 with the unit
            // price and its tax. A decrement without a row changes nothing in the cart table.
            if (type == 1) {
                FinalCartDb cartDb = new FinalCartDb();
                cartDb.setPrice(price);
                cartDb.setItem_id(itemId);
                cartDb.setQuantity(1);
                cartDb.setTax((price / 100) * tax);
                cartDb.setService_type(PrefConnect.readString(this, "SERVICE_TYPE", ""));
                App.getInstance().finalCartDbDao.insertOrReplace(cartDb);
                cartItemListAdapter.notifyDataSetChanged();
                showCartItems("Update");
            }
        }

    }

    /**
     * Any argument other than "Update", compared ignoring case, first reveals the card with the
     * slide animation. "Update" only refreshes the texts.
     */
    private void showCartItems(String update) {

        if (!update.equalsIgnoreCase("Update")) {

            finalCartDetailsLayout.startAnimation(animShow);
            finalCartDetailsLayout.setVisibility(View.VISIBLE);

        }
        // The amount is the sum of the row prices, which are line totals, without tax. The count
        // is the number of rows, not of units. For example, rows of 120 and 40 show "2 Items" and
        // 160.0 followed by the stored currency. The texts are rewritten on every pass, so the
        // last pass leaves the final values.
        if (App.getInstance().finalCartDbDao.loadAll().size() > 0) {
            double amt = 0;
            List<FinalCartDb> finalCartDbs = App.getInstance().finalCartDbDao.loadAll();
            for (FinalCartDb f : finalCartDbs) {
                double finalAmt = f.getPrice();
                amt += finalAmt;
                tvTotalItems.setText(finalCartDbs.size() + " Items");
                tvAmt.setText(amt + " " + PrefConnect.readString(this, "CURRENCY", ""));
                Log.e("Alex ", "showCartItems: " + App.getInstance().finalCartDbDao.loadAll());
            }
        }
    }

    /**
     * Deletes every cart row for the item id but leaves the per-item table untouched. When the
     * cart ends up empty, the owner id is cleared so any provider can start a new cart, and the
     * card hides.
     */
    public void removeDb(String itemId) {
        List<FinalCartDb> finalCartDbs = App.getInstance().finalCartDbDao.queryBuilder()
                .where(FinalCartDbDao.Properties.Item_id.eq(itemId)).list();
        App.getInstance().finalCartDbDao.deleteInTx(finalCartDbs);
        cartItemListAdapter.notifyDataSetChanged();
        if (App.getInstance().finalCartDbDao.loadAll().size() == 0) {
            PrefConnect.writeString(this, "PROVIDER_ADMIN_ID_RES", "");
            finalCartDetailsLayout.setVisibility(View.GONE);
        } else {
            showCartItems("Update");
        }


    }

    /**
     * Starts or extends a cart: it records providerId as the cart owner, then inserts or replaces
     * the per-item row and the cart row for the item id.
     */
    public void addInitialItemCart(String itemName, String shortDesc, String itemId, double itemPrice
            , String imgURL, double taxPrice, String providerId, int qty) {
        PrefConnect.writeString(this, "PROVIDER_ADMIN_ID_RES", providerId);
        CartDetails details = new CartDetails();
        details.setPrice(itemPrice);
        details.setQuantity(qty);
        details.setItem_id(itemId);
        details.setItem_name(itemName);
        details.setTax(taxPrice);
        details.setItem_des(shortDesc);
        details.setItem_image(imgURL);
        details.setProvider_admin_id(providerId);
        if (PrefConnect.readString(this, "SERVICE_TYPE", "").equals("1")) {
            details.setRestarant_name(PrefConnect.readString(this, "RESTARANT_NAME", ""));
        } else {
            details.setRestarant_name(PrefConnect.readString(this, "RESTARANT_NAME_GROCERY", ""));
        }
        App.getInstance().cartDetailsDao.insertOrReplace(details);
        cartItemListAdapter.notifyDataSetChanged();
        FinalCartDb cartDb = new FinalCartDb();
        cartDb.setPrice(itemPrice);
        cartDb.setQuantity(qty);
        cartDb.setItem_id(itemId);
        cartDb.setService_type(PrefConnect.readString(this, "SERVICE_TYPE", ""));
        // taxPrice is a percentage of itemPrice. For example, 200 at 10 gives 20. The cart row
        // price is itemPrice as passed, whatever qty is.
        double taxPer = (itemPrice / 100) * taxPrice;
        cartDb.setTax(taxPer);
        App.getInstance().finalCartDbDao.insertOrReplace(cartDb);
        showCartItems("New");

    }

    /**
     * Asks whether to drop the current cart. The old name comes from the first per-item row, or
     * stays blank when the table is empty, and the new name follows the SERVICE_TYPE split. Both
     * are bolded through HTML.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void restarauntMisMatch() {
        List<CartDetails> details = App.getInstance().cartDetailsDao.loadAll();
        String oldRestName = "";
        if (details.size() > 0) {
            CartDetails details1 = details.get(0);
            oldRestName = "<b>" + details1.getRestarant_name() + "</b> ";
        }
        String restName = "";
        if (PrefConnect.readString(this, "SERVICE_TYPE", "").equals("1")) {
            restName = "<b>" + PrefConnect.readString(this, "RESTARANT_NAME", "") + "</b> ";
        } else {
            restName = "<b>" + PrefConnect.readString(this, "RESTARANT_NAME_GROCERY", "") + "</b> ";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Replace cart item?");
        builder.setMessage(Html.fromHtml("Your cart contains dishes from " + oldRestName + ".Do you want to discard the selection and add dishes from  " + restName));
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    // Yes clears the owner id and empties both tables. Nothing is added and no
                    // view is refreshed here.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        PrefConnect.writeString(RestarantDetailsActivity.this, "PROVIDER_ADMIN_ID_RES", "");
                        App.getInstance().cartDetailsDao.deleteAll();
                        App.getInstance().finalCartDbDao.deleteAll();

                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    // No just closes the dialog and leaves the cart as it was.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();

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
     * Tapping the cart card opens ConfirmationDetailsActivity. The map card opens the map dialog.
     */
    @OnClick({R.id.final_cart_details_layout, R.id.map_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.final_cart_details_layout:
                startActivity(new Intent(this, ConfirmationDetailsActivity.class));
                break;
            case R.id.map_layout:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showMapDialog();
                break;
        }
    }
}
