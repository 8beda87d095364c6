/*
 * Lets the user enter a four-digit code for a mobile number and asks OtpVerificationPresenter to
 * check it. onCreate binds views, injects and attaches the presenter, starts a 15-second countdown
 * before a resend link appears, and reads the otp and mobile extras. Taps on confirm or resend go
 * to the presenter, which answers through sucess, failure or resendSucess. sucess sends a user
 * without an account to ProfileActivity and otherwise shows a login snackbar. The static instance
 * lets login() finish this screen and open MainActivity from outside it.
 */
package com.quarora.ui.otpverification;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaos.view.PinView;
import com.quarora.R;
import com.quarora.app.App;
import com.quarora.data.Global;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.ConnectivityReceiver;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.lookingdriverbooking.model.CommonResponse;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.otpverification.model.OtpVerificationResponse;
import com.quarora.ui.otpverification.presenter.OtpVerificationPresenter;
import com.quarora.ui.otpverification.presenter.OtpVerificationView;
import com.quarora.ui.profile.ProfileActivity;
import com.quarora.ui.welcome.WelcomeActivity;

import javax.inject.Inject;

public class OtpVerificationActivity extends AppCompatActivity implements OtpVerificationView, ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Null until DaggerAppComponent injects it in onCreate, so no presenter call may come earlier.
     */
    @Inject
    OtpVerificationPresenter otpVerificationPresenter;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    private MenuItem item;
    /**
     * Both come from the "mobile" and "otp" intent extras and stay null when that extra is absent.
     */
    String mobNbr;
    String otp;
    @BindView(R.id.password_field)
    PinView passwordField;
    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.tv_header)
    AppCompatTextView tvHeader;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    ProgressDialog progressDialog;
    @BindView(R.id.tv_resend_otp)
    AppCompatTextView tvResendOtp;
    @BindView(R.id.tv_counter)
    AppCompatTextView tvCounter;
    /**
     * Set to the most recently created screen; login() acts on it and so needs onCreate to have
     * run first.
     */
    private static OtpVerificationActivity instance;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        // Views must be bound before setUpToolbar and the countdown use mToolbar, tvCounter and
        // tvResendOtp.
        ButterKnife.bind(this);
        setUpToolbar();
        // Injection has to come before attachView, which is called on the injected presenter.
        DaggerAppComponent.create().inject(this);
        otpVerificationPresenter.attachView(this);
        instance = this;
        startCountDown();
        progressDialog = new ProgressDialog(this);
        if (getIntent() != null) {
            Intent intent = getIntent();
            otp = intent.getStringExtra("otp");
            mobNbr = intent.getStringExtra("mobile");
        }
        // The code is prefilled and confirm is highlighted only when both extras are present.
        // Without the otp extra, the user types the code received by SMS.
        if (otp != null && mobNbr != null) {
            btnConfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            passwordField.setText(otp);
            tvHeader.setText(getResources().getString(R.string.enter_the_code_we_sent_via_sms) + " " + mobNbr);
        }
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is highlighted only once all four digits are entered
                if (!passwordField.getText().toString().isEmpty() && passwordField.getText().length() == 4) {
                    btnConfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    btnConfirm.setBackgroundColor(getResources().getColor(R.color.greyish));
                }
            }
        });
    }

    private void setUpToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.back_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WelcomeActivity without finishing this screen, unlike onBackPressed.
                Intent intent = new Intent(OtpVerificationActivity.this, WelcomeActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.common, menu);
        item=menu.findItem(R.id.action_help);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

        }
        return super.onOptionsItemSelected(menuItem);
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
    public void sucess(OtpVerificationResponse otpVerificationResponse) {
        // An is_user_exist of "0" leads to ProfileActivity with the response type and the mobile
        // number; any other value is treated as an existing user, and only a snackbar tagged
        // "login" is shown here.
        if (otpVerificationResponse.getData().getIs_user_exist().equals("0")) {
            Intent intent = new Intent(OtpVerificationActivity.this, ProfileActivity.class);
            intent.putExtra("type", otpVerificationResponse.getData().getType());
            intent.putExtra("mobile", mobNbr);
            startActivity(intent);
        } else {
            Global.snack_bar(parantLayout, "Login SuccessFully!!!", Snackbar.LENGTH_LONG, this, "login");
        }

    }

    /**
     * Finishes the stored instance, opens MainActivity with a slide transition and returns that
     * same instance; with no instance yet created this ends in a NullPointerException.
     */
    public static OtpVerificationActivity login() {
        instance.finish();
        Intent intent = new Intent(instance, MainActivity.class);
        instance.startActivity(intent);
        instance.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        return instance;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, WelcomeActivity is started explicitly, so back always
        // lands there.
        super.onBackPressed();
        finish();
        startActivity(new Intent(OtpVerificationActivity.this, WelcomeActivity.class));
    }

    @Override
    public void failure(String msg) {
        Global.snack_bar(parantLayout, msg, Snackbar.LENGTH_LONG, this, "unknown");

    }

    @Override
    public void resendSucess(CommonResponse value) {
        Log.e("OtpVerification", "resendSucess");
        // Restarting replaces countDownTimer, and from its first tick the resend link is hidden
        // again for another 15 seconds.
        startCountDown();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);

    }

    private void showSnack(boolean isConnected) {
        String message = isConnected ? getResources().getString(R.string.connected_to_internet) : getResources().getString(R.string.not_connected_to_internet);
        Global.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, OtpVerificationActivity.this, "unknown");
    }

    @OnClick({R.id.tv_resend_otp, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resend_otp:
                // Sends the mobile extra as read in onCreate; the countdown restarts only when the
                // presenter reports success through resendSucess.
                otpVerificationPresenter.resendOtp(mobNbr);
                break;
            case R.id.btn_confirm:
                // The typed PIN text is sent, not the otp extra, so only the mobile extra and a
                // typed code are needed for a request.
                if (mobNbr != null && !passwordField.getText().toString().isEmpty()) {
                    otpVerificationPresenter.otpVerifity(mobNbr, passwordField.getText().toString());
                } else {
                    Global.snack_bar(parantLayout, "Enter Otp !!!", Snackbar.LENGTH_LONG, this, "unknown");
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every start so this screen receives connectivity changes while visible;
        // onDestroy clears it.
        App.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onDestroy() {
        // The countdown would otherwise keep ticking into this screen's views after it is gone.
        countDownTimer.cancel();
        // Cleared only while this screen is still the registered listener, so a listener set by
        // another screen in the meantime stays.
        if (ConnectivityReceiver.connectivityReceiverListener == this) {
            App.getInstance().setConnectivityListener(null);
        }
        super.onDestroy();
    }

    private void startCountDown() {
        // Counts 15000 ms in 1000 ms steps; the label shows whole seconds left by integer
        // division, e.g. 14999 ms shows 14, and onFinish swaps the label for the resend link.
        countDownTimer = new CountDownTimer(15000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvCounter.setVisibility(View.VISIBLE);
                tvResendOtp.setVisibility(View.GONE);
                tvCounter.setText((millisUntilFinished / 1000) + "");
            }

            public void onFinish() {
                tvCounter.setVisibility(View.GONE);
                tvResendOtp.setVisibility(View.VISIBLE);

            }
        }.start();
    }

}
