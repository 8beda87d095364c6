/*
 * Shows the entry screen and routes the user to login, registration, Facebook sign-in or a
 * language picker. A Facebook login result comes back through onActivityResult to the
 * CallbackManager. The callback then fetches the user's Graph profile and passes the email to the
 * presenter's loginOrRegister. The presenter answers through sucess, which stores the returned
 * credentials and opens either ProfileActivity or MainActivity. The chosen language lives in the
 * LASTLANG preference. It picks the flag icon on create, and changing it restarts the activity.
 */
package com.quarora.ui.welcome;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.quarora.R;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.data.ProgressUtils;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.ItemClickSupport;
import com.quarora.ui.common.LangAdapter;
import com.quarora.ui.login.LoginActivity;
import com.quarora.ui.login.model.RegisterRequest;
import com.quarora.ui.login.model.RegisterResponse;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.profile.ProfileActivity;
import com.quarora.ui.welcome.model.LangModel;
import com.quarora.ui.welcome.presenter.WelcomePresenter;
import com.quarora.ui.welcome.presenter.WelcomeView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends AppCompatActivity implements WelcomeView {
    @Inject
    WelcomePresenter presenter;
    @BindView(R.id.btn_login)
    AppCompatButton btnLogin;
    @BindView(R.id.btn_register)
    AppCompatButton btnRegister;
    @BindView(R.id.btn_with_facebook)
    AppCompatButton btnWithFacebook;
    /**
     * Facebook delivers login results only through this manager, so it must exist before
     * onActivityResult can run.
     */
    private CallbackManager callbackManager;
    @BindView(R.id.img_flag)
    CircleImageView imgFlag;
    ProgressUtils progressUtils;
    private BottomSheetDialog mBottomSheetDialog;
    private View bottomSheet;
    /**
     * Rebuilt from scratch each time the language sheet opens. Its order must match the flag
     * drawable array given to LangAdapter.
     */
    ArrayList<LangModel> langModelArrayList = new ArrayList<>();
    private LangAdapter adapter;
    private Dialog dialogExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welocme);
        // Views are bound and the presenter injected before attachView and before imgFlag is
        // touched below, otherwise both would still be null.
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        progressUtils = new ProgressUtils(this);
        // An empty LASTLANG is seeded with "en" and leaves the layout's default flag. "en" in any
        // case shows the English flag. Any other stored value, for example "in", shows the
        // Indonesian flag.
        if (!PrefConnect.readString(this, "LASTLANG", "").isEmpty()) {
            if (PrefConnect.readString(this, "LASTLANG", "").equalsIgnoreCase("en")) {
                imgFlag.setImageDrawable(getResources().getDrawable(R.drawable.round_flag_eng));
            } else {
                imgFlag.setImageDrawable(getResources().getDrawable(R.drawable.flag_indonesia));

            }
        } else {
            PrefConnect.writeString(this, "LASTLANG", "en");
        }


        // Logs the SHA hash of each signature the app is signed with.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" is the standard alias for SHA-1, so each signature is logged as a Base64
                // SHA-1 digest.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));

            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignored) {

        }

        callbackManager = CallbackManager.Factory.create();
        // On success a Graph "me" request is made with the login's access token. Cancel and error
        // are only logged, so the user stays on this screen with no message.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.e("Dana ", "onSuccess: ");
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        Log.e("Main", response.toString());
                                        fetchUserDataFb(object);

                                    }
                                });
                        Bundle parameters = new Bundle();
                        // The requested fields must include email, because fetchUserDataFb reads
                        // it and aborts without it.
                        parameters.putString("fields", "id,name,email,gender,birthday");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Log.e("Dana ", "onCancel: ");

                    }


                    @Override
                    public void onError(FacebookException exception) {
                        Log.e("Dana ", "onError: " + exception.toString());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarding to callbackManager is what triggers the FacebookCallback registered in
        // onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a new dialog on every call. Yes dismisses it and finishes every activity of this task
     * affinity, and No only dismisses it.
     */
    private void existConfirmation() {
        dialogExit = new Dialog(WelcomeActivity.this);
        dialogExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogExit.setContentView(R.layout.dialog_exit_confirmation);
        Window window = dialogExit.getWindow();
        // A transparent window background and full width let the dialog layout's own background
        // show edge to edge.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatButton btnYes = (AppCompatButton) dialogExit.findViewById(R.id.btn_yes);
        AppCompatButton btnNo = (AppCompatButton) dialogExit.findViewById(R.id.btn_no);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
                finishAffinity();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogExit.dismiss();
            }
        });

        dialogExit.show();
    }

    @Override
    public void onBackPressed() {
        existConfirmation();
    }

    /**
     * getString throws JSONException when a key is missing, for example if no email is returned.
     * In that case nothing is sent to the presenter and fbLogout is skipped.
     */
    private void fetchUserDataFb(JSONObject object) {

        try {
            String email = object.getString("email");
            // The name is read only for this check: a missing name aborts the login just as a
            // missing email does.
            object.getString("name");


            Log.e("Dana", "fetchUserDataFb: " + email);
            RegisterRequest request = new RegisterRequest();
            request.setType("2");
            request.setEmail(email);
            // Falls back to an empty device token when FCM_TOKEN was never stored.
            request.setDevice_token(PrefConnect.readString(this, "FCM_TOKEN", ""));
            presenter.loginOrRegister(request);

            // The Facebook session is ended as soon as the request is handed to the presenter, so
            // each button tap starts a fresh Facebook login.
            fbLogout();
        } catch (JSONException e) {
            e.printStackTrace();

            Log.e("Dana ", "fetchUserDataFb: " + e.toString());
        }
    }

    public void fbLogout() {
        LoginManager.getInstance().logOut();

        Log.e("Dana ", "onLogoutSucessFul");
    }


    @OnClick({R.id.btn_login, R.id.btn_register, R.id.btn_with_facebook, R.id.img_flag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));

                break;
            case R.id.btn_register:
                startActivity(new Intent(WelcomeActivity.this, ProfileActivity.class));

                break;
            case R.id.btn_with_facebook:
                // The result returns asynchronously through onActivityResult to the callback
                // registered in onCreate.
                LoginManager.getInstance().logInWithReadPermissions(WelcomeActivity.this, Arrays.asList("email", "public_profile"));
                break;
            case R.id.img_flag:
                showChangeLang();

                break;
        }
    }

    /**
     * Each call inflates a new bottom sheet and assigns it to mBottomSheetDialog, which changeLan
     * later dismisses.
     */
    private void showChangeLang() {

        mBottomSheetDialog = new BottomSheetDialog(WelcomeActivity.this);
        bottomSheet = getLayoutInflater().inflate(R.layout.chooselang_layout, null);
        mBottomSheetDialog.setContentView(bottomSheet);
        final AppCompatImageView closeIcon = (AppCompatImageView) mBottomSheetDialog.findViewById(R.id.img_close);
        final RecyclerView rvLang = (RecyclerView) mBottomSheetDialog.findViewById(R.id.rv_lang);


        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        // The list is cleared first so that reopening the sheet keeps exactly two entries instead
        // of appending duplicates.
        langModelArrayList.clear();
        LangModel langModel = new LangModel();
        langModel.setName("English");
        langModel.setShort_name("en");
        langModelArrayList.add(langModel);


        LangModel langModel2 = new LangModel();
        langModel2.setName("Indonesia");
        langModel2.setShort_name("in");
        langModelArrayList.add(langModel2);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLang.setLayoutManager(layoutManager);
        // Flag drawables are matched by position: index 0 is English with round_flag_eng, index 1
        // is Indonesia with flag_indonesia.
        adapter = new LangAdapter(this, langModelArrayList,
                new int[]{R.drawable.round_flag_eng, R.drawable.flag_indonesia});
        rvLang.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ItemClickSupport.addTo(rvLang).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Log.e("Dana ", "onItemClicked: " + position);
                // The selection is shown, but changeLan then restarts the activity right away.
                adapter.OnItemClicked(position, true);
                adapter.notifyDataSetChanged();
                // Tapping position 1 passes "in". After the restart, onCreate reads that value and
                // shows the Indonesian flag.
                changeLan(langModelArrayList.get(position).getShort_name());
            }
        });
        mBottomSheetDialog.show();

    }

    /**
     * Saves the code, sets it as the default Locale and as the resources' locale, then starts a
     * new copy of this activity and finishes the current one so the new strings load.
     */
    private void changeLan(String lan) {
        PrefConnect.writeString(this, "LASTLANG", lan);
        Locale myLocale = new Locale(lan);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        Intent refresh = new Intent(WelcomeActivity.this, WelcomeActivity.class);
        startActivity(refresh);
        // Zero animations make the restart look like an in-place refresh.
        overridePendingTransition(0, 0);
        // The sheet is dismissed before finish so its window does not outlive the activity.
        mBottomSheetDialog.dismiss();
        finish();
    }


    @Override
    public void showProgress() {
        progressUtils.show();
    }

    @Override
    public void hideProgress() {
        progressUtils.dismiss();
    }

    @Override
    public void failure(String error) {
        // The error is shown on the content root, so it appears over the whole screen.
        Global.snack_bar(findViewById(android.R.id.content), error, Snackbar.LENGTH_LONG, this, "unknown");
    }

    @Override
    public void sucess(RegisterResponse registerResponse) {
        // All five values are saved before navigating, so the next screen can read them from
        // preferences.
        PrefConnect.writeString(this, "auth_id", registerResponse.getData().getAuthId());
        PrefConnect.writeString(this, "CURRENCY", registerResponse.getData().getCurrency());
        PrefConnect.writeString(this, "ORDER_PREFIX", registerResponse.getData().getOrder_prefix());
        PrefConnect.writeString(this, "type_of_register", registerResponse.getData().getType());
        PrefConnect.writeString(this, "auth_token", registerResponse.getData().getAuthToken());

        // An is_user_exist of "0" opens ProfileActivity with the type and email, and any other
        // value opens MainActivity. Neither branch finishes this activity, so it stays on the back
        // stack.
        if (registerResponse.getData().getIs_user_exist().equals("0")) {
            Log.e("Dana ", "sucess:exist 0 ");
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.putExtra("type", registerResponse.getData().getType());
            intent.putExtra("FB_EMAIL", registerResponse.getData().getEmail());
            startActivity(intent);

        } else {
            Log.e("Dana ", "sucess:already Exist ");
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

        }
    }
}
