package com.quarora.ui.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.quarora.R;
import com.quarora.data.PrefConnect;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.WebViewActivity;
import com.quarora.ui.lookingdriverbooking.model.CommonResponse;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.splash.presenter.SplashPresenter;
import com.quarora.ui.splash.presenter.SplashView;
import com.quarora.ui.welcome.WelcomeActivity;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Launcher. It asks the server whether this version must be updated. A forced update keeps the
 * user here; any other answer goes on at once to MainActivity when logged in, else to
 * WelcomeActivity. SplashImpl reports nothing offline or on failure, so the screen also goes on
 * by itself after SPLASH_TIME.
 */
public class SplashActivity extends AppCompatActivity implements SplashView {
    private static final int SPLASH_TIME = 2000;
    @Inject
    SplashPresenter presenter;
    private Handler handler = new Handler();
    private Runnable goNext = new Runnable() {
        @Override
        public void run() {
            if (PrefConnect.readString(SplashActivity.this, "login", "").equals("1")) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
            }
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language (English when none is saved) is applied before any screen inflates, as MainActivity does.
        String lastLang = PrefConnect.readString(this, "LASTLANG", "");
        Locale locale = new Locale(lastLang.isEmpty() ? "en" : lastLang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        setContentView(R.layout.activity_splash);
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        presenter.checkForceUpdation(versionCode, "android", "user");
        handler.postDelayed(goNext, SPLASH_TIME);
    }

    // SplashImpl shows no progress; the splash itself is the waiting screen.
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void checkForceUdationResponse(CommonResponse body) {
        if (isFinishing()) {
            return;
        }
        handler.removeCallbacks(goNext);
        if (!"1".equals(body.getForce_update())) {
            goNext.run();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(body.getMessage())
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("HALO_URL", "https://play.google.com/store/apps/details?id=com.quarora&hl=en");
                    startActivity(intent);
                    finish();
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(goNext);
        super.onDestroy();
    }
}
