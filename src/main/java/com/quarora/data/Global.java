/*
 * Holds app-wide string keys, an email regex, server URLs and a snack bar helper. The server URLs
 * are built once, when the class is first loaded, from the quarora.server system property. If the
 * property is absent, each URL uses a fixed default. If it is set, its host:port is placed into
 * each URL with the scheme that URL needs. snack_bar styles and shows a Snackbar. When the bar is
 * dismissed, it calls a static method on one of three activity classes, chosen by the action
 * string.
 */
package com.quarora.data;

import android.app.Activity;
import android.os.Build;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quarora.R;
import com.quarora.ui.lookingdriverbooking.LookingDriverBookingActivity;
import com.quarora.ui.otpverification.OtpVerificationActivity;
import com.quarora.ui.profile.ProfileActivity;

public class Global {

    public static final String HALO_URL = "HALO_URL";

    /**
     * Some values here are lowercase ("type_of_register", "login") while most repeat their names
     * in uppercase, so code reading them should use these constants rather than retyping the
     * names.
     */
    public static final String TYPE_OF_REGISTER = "type_of_register";
    /**
     * Its value "login" passes snack_bar's case-insensitive check, so LOGIN as the action leads to
     * OtpVerificationActivity.login() on dismissal.
     */
    public static final String LOGIN = "login";
    public static final String CURRENT_LANG = "CURRENT_LANG";
    public static final String CURRENT_LAT = "CURRENT_LAT";
    public static final String REQ_CURRENCY = "REQ_CURRENCY";
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String SERVICE_TYPE = "SERVICE_TYPE";
    public static final String CURRENT_ADDRESS = "CURRENT_ADDRESS";
    public static final String DROP_SHORT_ADDRESS = "drop_short_address";
    public static final String PIKUP_SHORT_ADDRESS = "pikup_short_address";
    public static final String PAYMENT_TYPE = "PAYMENT_TYPE";
    public static final String SELECTED_SERVICES = "selected_services";
    public static final String RIDE_RESPONSE = "RIDE_RESPONSE";
    public static final String EMAIL_PATTERN = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    public static final String FB_EMAIL = "FB_EMAIL";
    public static final String NAME = "NAME";
    public static final String LAT = "LAT";
    public static final String LANG = "LANG";
    public static final String IMG_USER = "IMG_USER";
    public static final String EMAIL = "EMAIL";
    public static final String REFERENCE = "REFERENCE";
    public static final String REFERENCE_START_TRIP = "REFERENCE_START_TRIP";
    public static final String REFERENCE_CANCEL_TRIP = "REFERENCE_CANCEL_TRIP";
    public static final String REFERENCE_END_TRIP = "REFERENCE_END_TRIP";
    public static final String MOBILE_NBR = "MOBILE_NBR";
    public static final String DRIVER_ID = "DRIVER_ID";
    public static final String CCP = "ccp";
    public static final String OTP = "otp";
    public static final String MOBILE = "mobile";
    public static final String AUTH_ID = "auth_id";
    public static final String AUTH_TOKEN = "auth_token";
    // Server setting: -Dquarora.server=host:port points every address below at that server.
    public static final String SERVER = System.getProperty("quarora.server");
    public static final String HOST = SERVER == null ? "http://203.0.113.10" : "http://" + SERVER;
    /**
     * Built on HOST, so it follows the same override.
     */
    public static final String IMG_URL = HOST + "/servicejoy/27Halo09/public/uploads/";
    public static final String LASTLANG = "LASTLANG";

    public static final String REQUESTID = "REQUESTID";
    public static final String RIDE_STATUS_NOTIFY = "RIDE_STATUS_NOTIFY";
    public static final String QUANTITY = "QUANTITY";
    public static final String FOOD_STYLE_ID = "FOOD_STYLE_ID";
    public static final String FINAL_AMT = "FINAL_AMT";
    public static final String DELIVERY_FARE = "DELIVERY_FARE";
    public static final String SEND_TIMING = "SEND_TIMING";
    public static final String FOOD_NAME = "FOOD_NAME";
    public static final String RESTARANT_ADDRESS = "RESTARANT_ADDRESS";
    public static final String RESTARANT_MOBILE = "RESTARANT_MOBILE";
    public static final String RESTARANT_PIC = "RESTARANT_PIC";
    public static final String ENTERONCE = "ENTERONCE";
    public static final String RESTARANT_ID = "RESTARANT_ID";
    public static final String RESTARANT_NAME = "RESTARANT_NAME";
    public static final String REQUEST_PRESENT = "REQUEST_PRESENT";
    public static final String ENTERONCE_FOOD = "ENTERONCE_FOOD";
    public static final String FOOD_NAME_GROCERY ="FOOD_NAME_GROCERY" ;
    public static final String RESTARANT_ADDRESS_GROCERY = "RESTARANT_ADDRESS_GROCERY";
    public static final String RESTARANT_MOBILE_GROCERY = "RESTARANT_MOBILE_GROCERY";
    public static final String RESTARANT_PIC_GROCERY = "RESTARANT_PIC_GROCERY";
    public static final String RESTARANT_NAME_GROCERY = "RESTARANT_NAME_GROCERY";
    public static final String CURRENCY = "CURRENCY";
    public static final String OPENING_CLOSING_TIME = "OPENING_CLOSING_TIME";
    public static final String OPENING_CLOSING_TIME_TWO = "OPENING_CLOSING_TIME_TWO";
    public static final String ADDITEMS = "ADDITEMS";
    public static final String FROM_FOOD_CONFIRMATION = "FROM_FOOD_CONFIRMATION";
    public static final String SENDMODEL = "SENDMODEL";
    public static final String CARTMODEL = "CARTMODEL";
    public static final String TIMING = "TIMING";
    public static final String TIMING_ON_DEMAND = "TIMING_ON_DEMAND";
    public static final String ORDER_PREFIX = "ORDER_PREFIX";
    public static final String FINAL_PICKUP_ADDRESS = "final_pickup_address";
    public static final String FINAL_DROP_ADDRESS = "final_drop_address";
    public static final String FROM_DESTINATION = "from_drop";
    public static final String OTHER_SERVICES = "other_services";
    public static final String PICORDROP = "picordrop";
    public static final String PICK_COUNTRY = "PICK_COUNTRY";
    public static final String DROP_COUNTRY = "DROP_COUNTRY";
    public static final String COUNTRY = "COUNTRY";
    public static final String PIC_LAT = "PIC_LAT";
    public static final String PIC_LANG = "PIC_LANG";
    public static final String DROP_LAT = "DROP_LAT";
    public static final String DROP_LANG = "DROP_LANG";
    public static final String PROVIDERID = "PROVIDERID";
    public static final String DROP_LATLANG = "drop_latlang";
    public static final String PICKUP_LATLANG = "pickup_latlang";
    public static final String CHECKSTATUS = "CHECKSTATUS";
    public static final String ON_DEMAND_CURRENT_REQUEST = "on_demand_current_request";
    public static final String ON_DEMAND_TRACKING_PROVIDERS = "on_demand_tracking_providers";
    public static final String UNIQUEID_SOCKET = "UNIQUEID_SOCKET";
    public static final String TRACKING_PROVIDER_TAXI = "tracking_providers_taxi";
    public static final String TRACKING_PROVIDERS_MOTO = "tracking_providers_moto";
    public static final String TRACKING_PROVIDERS_COURIER = "tracking_providers_courier";
    public static final String TRACKING_PROVIDERS_CARGO = "tracking_providers_cargo";
    public static final String REQUESTID_TRACKING = "REQUESTID_TRACKING";
    public static final String COMPLETED = "COMPLETED";
    public static final String DIS_ON_DEMAND = "DIS_ON_DEMAND";
    public static final String START_DAY = "START_DAY";
    public static final String COUNT = "COUNT";
    public static final String GET_VALUE = "GET_VALUE";
    public static final String CURRNTRQID = "CURRNTRQID";
    public static final String FIREBASE_URL = SERVER == null ? "https://servicejoy-db.example/current_request/" : "http://" + SERVER + "/current_request/";

    /**
     * With no override, this is the default HOST followed by "/servicejoy/".
     */
    public static final String BASE_URL = HOST + "/servicejoy/";
    public static final String SOCKET_URL = SERVER == null ? "ws://203.0.113.10:3001/" : "ws://" + SERVER + "/";
    public static final String SELECT_LOCATION = "SELECT_LOCATION";
    public static final String MOBILE_DRIVER = "MOBILE_DRIVER";

    public static final String PROVIDER_ADMIN_ID_RES ="PROVIDER_ADMIN_ID_RES";



    public static final String base_url_payment = HOST.replaceFirst("^http:", "https:") + "/servicejoy/"; // payment tokens go over TLS only
    public static final String HOME_FRAGMENT = "home_fragment";
    public static final String PROVIDER_IMG ="PROVIDER_IMG";
    public static final String PROVIDER_NAME ="PROVIDER_NAME";
    public static final String PROVIDER_DETAILS ="PROVIDER_DETAILS";
    public static final String FROM_WHICH_TYPE ="FROM_WHICH_TYPE";
    public static final String TYPE ="type";
    public static final String LOAD_TYPE ="LOAD_TYPE";


    public static final String client_key = "YOUR_PAYMENT_CLIENT_KEY";

    //... Show snack bar
    public static void snack_bar(View view, String msg, int duration, Activity act, final String action) {

        // duration goes straight to Snackbar.make, so it takes Snackbar's LENGTH_SHORT,
        // LENGTH_LONG or LENGTH_INDEFINITE. With LENGTH_INDEFINITE, the action dispatch below
        // waits until the bar is dismissed.
        final Snackbar snackbar = Snackbar.make(view, msg, duration);

        View snackbarView = snackbar.getView();
        // Colours come from act's resources, so act must be a live Activity; view only anchors the
        // bar.
        snackbarView.setBackgroundColor(act.getResources().getColor(R.color.blue));
        // R.id.snackbar_text is the message view inside the design library's Snackbar layout, and
        // restyling it is how the text gets its colour and centring.
        final TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(act.getResources().getColor(R.color.white));
        // Both branches centre the message horizontally: API 23 and later use text alignment, and
        // earlier versions use gravity.
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        snackbar.show();
        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar sb) {
                super.onShown(sb);
                Log.e("Global ", "onShown: ");

            }

            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);
                Log.e("Global ", "onDismissed: ");
                // action must not be null, since it is dereferenced on dismissal. "rating" must
                // match exactly, while "ride_cancel", "register" and "login" ignore case; any
                // other value only logs. The event is not checked, so a timeout, a swipe or
                // replacement by another Snackbar all trigger the same call.
                if(action.equals("rating") || action.equalsIgnoreCase("ride_cancel")){
                    // The targets are static methods, so they run without any activity instance
                    // and after this bar is gone.
                    LookingDriverBookingActivity.ratingResponseSnack();
                }else if(action.equalsIgnoreCase("register")){
                    ProfileActivity.register();
                }else if(action.equalsIgnoreCase("login")){
                    OtpVerificationActivity.login();
                }
            }
        });
    }

    private static BottomSheetDialog mBottomSheetDialog;
    private static View bottomSheet;




}
