/*
 * Phone-number login screen. The user picks a country code and types a number, and onViewClicked
 * checks it and passes a RegisterRequest to the injected presenter. The presenter answers through
 * sucess or failure. On success, auth values from the response are saved to preferences and the
 * OTP screen opens. onCreate binds views and injects the presenter before attaching itself as the
 * presenter's view. onStart and onDestroy register and clear this activity as the app's
 * connectivity listener.
 */
package com.quarora.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.quarora.R;
import com.quarora.app.App;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.ConnectivityReceiver;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.login.model.RegisterRequest;
import com.quarora.ui.login.model.RegisterResponse;
import com.quarora.ui.login.presenter.LoginPresenter;
import com.quarora.ui.login.presenter.LoginView;
import com.quarora.ui.otpverification.OtpVerificationActivity;
import com.quarora.ui.welcome.WelcomeActivity;

import javax.inject.Inject;

public class LoginActivity extends AppCompatActivity implements LoginView, ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Set by the app component in onCreate and null before that.
     */
    @Inject
    LoginPresenter presenter;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.et_mob_nbr)
    AppCompatEditText etMobNbr;
    @BindView(R.id.btn_continue)
    AppCompatButton btnContinue;
    private MenuItem item;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    /**
     * Created in onCreate and driven by showProgress and hideProgress while the presenter's
     * request runs.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views are bound first so the text watcher and click handler find non-null fields. The
        // presenter is attached only after injection has set it.
        ButterKnife.bind(LoginActivity.this);
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        progressDialog = new ProgressDialog(this);
        setUpToolbar();

        etMobNbr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including one that empties the field, sets the continue button to
                // the primary colour. Nothing in this class sets it back.
                btnContinue.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        });

    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.back_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back arrow opens WelcomeActivity without finishing this activity,
                // unlike onBackPressed.
                Intent i = new Intent(LoginActivity.this, WelcomeActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.common, menu);
        // Keeps the help item from the shared common menu; returning true makes the menu show.
        item = menu.findItem(R.id.action_help);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_continue)
    public void onViewClicked() {

        // The checks run in order. Empty text gives one message, a length of 7 to 13 characters
        // builds the request, and anything else gives the invalid-number message. For example,
        // "12345" (5 characters) is rejected and "9876543210" (10 characters) is sent.
        if (etMobNbr.getText().toString().isEmpty()) {
            Global.snack_bar(parantLayout, "Fill the Mobile Number", Snackbar.LENGTH_LONG, this, "unknown");
        } else if ((etMobNbr.getText().length() > 6) && (etMobNbr.getText().length() < 14)) {
            RegisterRequest requestBean = new RegisterRequest();
            requestBean.setCountry_code(ccp.getSelectedCountryCodeWithPlus());
            requestBean.setPhone(etMobNbr.getText().toString());
            // Type "0" and device type "android" are fixed for every request from this screen.
            requestBean.setType("0");
            requestBean.setDevice_type("android");
            // The push token comes from preferences and falls back to an empty string when none
            // has been stored.
            requestBean.setDevice_token(PrefConnect.readString(this, "FCM_TOKEN", ""));
            presenter.loginOrRegister(requestBean);
        } else {
            Global.snack_bar(parantLayout, "Fill the Valid Mobile Number", Snackbar.LENGTH_LONG, this, "unknown");
        }

    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismissLoader();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Picks the connected or not-connected string resource for the new state and shows it in a
     * snackbar.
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
    public void sucess(RegisterResponse responseBean) {
        // Saves the auth id, currency, order prefix, registration type and auth token before OTP
        // verification starts, so later screens can read them from preferences.
        PrefConnect.writeString(this, "auth_id", responseBean.getData().getAuthId());
        PrefConnect.writeString(this, "CURRENCY", responseBean.getData().getCurrency());
        PrefConnect.writeString(this, "ORDER_PREFIX", responseBean.getData().getOrder_prefix());
        PrefConnect.writeString(this, "type_of_register", responseBean.getData().getType());
        PrefConnect.writeString(this, "auth_token", responseBean.getData().getAuthToken());
        Intent intent = new Intent(this, OtpVerificationActivity.class);
        // The phone and otp from the response reach the OTP screen as the "mobile" and "otp"
        // extras.
        intent.putExtra("mobile", responseBean.getData().getPhone());
        intent.putExtra("otp", responseBean.getData().getOtp());
        startActivity(intent);

    }

    @Override
    public void failure(String errorMessage) {
        Global.snack_bar(parantLayout, errorMessage, Snackbar.LENGTH_LONG, this, "unknown");
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, this activity finishes and WelcomeActivity starts, so
        // back leads to the welcome screen.
        super.onBackPressed();
        finish();
        startActivity(new Intent(this,WelcomeActivity.class));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers as the app's connectivity listener each time the activity starts.
        // onNetworkConnectionChanged then shows the status snackbar.
        App.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared listener only when it still points at this activity. A listener
        // registered later by another screen is left in place.
        if (ConnectivityReceiver.connectivityReceiverListener == this) {
            App.getInstance().setConnectivityListener(null);
        }
        super.onDestroy();
    }
}
