/*
 * Collects the sign-up form and an optional cropped photo and posts them through
 * ProfilePresenter.profileSave as multipart parts. Tapping the avatar opens a bottom sheet; a
 * camera shot or gallery pick passes checkPermissions, then goes to the cropper, and the cropped
 * Uri kept in resultUri becomes the profile_pic part when Confirm is pressed. onCreate must run
 * before anything else, since it injects the presenter, attaches this view and records the static
 * instance. Every message, error or success, is shown through Global.snack_bar, and only the
 * success one carries the "register" tag.
 */
package com.quarora.ui.profile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.quarora.R;
import com.quarora.data.FilePath;
import com.quarora.data.Global;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.profile.model.ProfileResponse;
import com.quarora.ui.profile.presenter.ProfilePresenter;
import com.quarora.ui.profile.presenter.ProfileView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Registers a new user's profile: name, e-mail, mobile number and an optional photo. It is opened
 * from the OTP screen (extras "type", "mobile"), from Facebook sign-in ("type", "FB_EMAIL") or
 * from Register on the welcome screen. After a save, dismissing the snack bar calls register().
 */
public class ProfileActivity extends AppCompatActivity implements ProfileView {
    /**
     * Request codes for the gallery and camera results; they must differ from each other and from
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE so onActivityResult can tell the three results
     * apart.
     */
    private static final int SELECT_FILE = 1;
    private static final int REQUEST_CAMERA = 0;
    @Inject
    ProfilePresenter presenter;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.desc_fill)
    AppCompatTextView descFill;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_email)
    AppCompatEditText etEmail;
    @BindView(R.id.et_mob_nbr)
    AppCompatEditText etMobNbr;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    ProgressDialog progressDialog;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * The "type" extra, or null when absent; it is sent as a form part only when non-null.
     */
    private String type;
    /**
     * File the camera writes into; onActivityResult hands this same Uri to the cropper once the
     * shot succeeds.
     */
    private Uri uriCam;
    /**
     * Cropped photo, null until a crop completes; while it is null no profile_pic part is sent.
     */
    private Uri resultUri;
    /**
     * The screen last created, so that the static register() can reach it.
     */
    private static ProfileActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // Injection must precede attachView, since presenter is null until then; instance is set
        // here so the static register() can reach this screen.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        instance = this;
        progressDialog = new ProgressDialog(this);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.back_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        type = getIntent().getStringExtra("type");
        if (getIntent().getStringExtra("mobile") != null) {
            etMobNbr.setText(getIntent().getStringExtra("mobile"));
        }
        if (getIntent().getStringExtra("FB_EMAIL") != null) {
            etEmail.setText(getIntent().getStringExtra("FB_EMAIL"));
        }
        initBottomSheet();
    }

    private void initBottomSheet() {
        // Built once and reused on every avatar tap.
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet_select_images, null));
        // Both views must exist in bottom_sheet_select_images; a missing one comes back null and
        // setting its listener throws NullPointerException.
        AppCompatTextView tvGallery = mBottomSheetDialog.findViewById(R.id.tv_gallery);
        AppCompatTextView tvCamera = mBottomSheetDialog.findViewById(R.id.tv_camera);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                if (checkPermissions()) {
                    // The camera gets a file Uri, as in UpdateProfileFragment, so the file-Uri
                    // exposure check is turned off.
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    // The name is the current time in milliseconds, so each shot gets a new file
                    // in the root of external storage.
                    uriCam = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg"));
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uriCam);
                    startActivityForResult(intent, REQUEST_CAMERA);
                }
            }
        });
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
                if (checkPermissions()) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_FILE);
                }
            }
        });
    }

    /**
     * Asks for the camera and storage permissions that are missing; the user taps the option again
     * once they are granted.
     */
    private boolean checkPermissions() {
        // Stops at the first missing permission and requests both together, returning false so the
        // tap does nothing; the permission result itself is not handled here.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 0);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, shot or crop returns here, keeping any earlier resultUri and displayed
        // picture.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == SELECT_FILE) {
            CropImage.activity(data.getData()).start(this);
        } else if (requestCode == REQUEST_CAMERA) {
            CropImage.activity(uriCam).start(this);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // resultUri is set before loading, so a display error, caught and printed below, does
            // not stop the photo from being sent.
            resultUri = CropImage.getActivityResult(data).getUri();
            try {
                Picasso.get().load(resultUri).fit().into(imgProfile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.btn_confirm, R.id.img_profile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_profile:
                mBottomSheetDialog.show();
                break;
            case R.id.btn_confirm:
                // Checks run in the order name, email presence, email pattern; the first that
                // fails shows its message and nothing is sent. The mobile number is not checked.
                String name = etName.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                if (name.isEmpty()) {
                    Global.snack_bar(parantLayout, "Enter Name !!!", Snackbar.LENGTH_LONG, this, "unknown");
                } else if (email.isEmpty()) {
                    Global.snack_bar(parantLayout, "Enter Email !!!", Snackbar.LENGTH_LONG, this, "unknown");
                } else if (!email.matches(Global.EMAIL_PATTERN)) {
                    Global.snack_bar(parantLayout, "Enter Valid Email !!!", Snackbar.LENGTH_LONG, this, "unknown");
                } else {
                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("name", createPartFromString(name));
                    map.put("email", createPartFromString(email));
                    map.put("phone", createPartFromString(etMobNbr.getText().toString().trim()));
                    // Dial code with its plus sign, such as "+91".
                    map.put("country_code", createPartFromString(ccp.getSelectedCountryCodeWithPlus()));
                    if (type != null) {
                        map.put("type", createPartFromString(type));
                    }
                    MultipartBody.Part image = null;
                    // When no file is obtained, image stays null and profileSave is called without
                    // a photo part.
                    File avatarFile = resultUri == null ? null : FilePath.getPath(this, resultUri);
                    if (avatarFile != null) {
                        // The photo is sent under the part name profile_pic with the file's own
                        // name.
                        RequestBody avatarImg = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
                        image = MultipartBody.Part.createFormData("profile_pic", avatarFile.getName(), avatarImg);
                    }
                    presenter.profileSave(map, image);
                }
                break;
        }
    }

    /**
     * Wraps a text value as a form part with the multipart form media type, for the map passed to
     * profileSave.
     */
    private RequestBody createPartFromString(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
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
    public void profileSucess(ProfileResponse profileResponse) {
        // The "register" tag marks this as the success message; validation and failure messages
        // use "unknown".
        Global.snack_bar(parantLayout, "Register SuccessFully!!!", Snackbar.LENGTH_LONG, this, "register");
    }

    @Override
    public void failure(String msg) {
        Global.snack_bar(parantLayout, msg, Snackbar.LENGTH_LONG, this, "unknown");
    }

    /**
     * Called by Global when the "register" snack bar is dismissed: this screen finishes and
     * MainActivity opens with a slide transition.
     */
    public static ProfileActivity register() {
        // Acts on the most recently created screen, so it requires that onCreate has run. finish()
        // only schedules closing, so startActivity and the transition still run on this activity,
        // and overridePendingTransition must follow startActivity for the slide to apply.
        instance.finish();
        Intent intent = new Intent(instance, MainActivity.class);
        instance.startActivity(intent);
        instance.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        return instance;
    }
}
