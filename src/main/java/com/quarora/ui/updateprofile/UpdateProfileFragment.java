/*
 * Shows the signed-in user's profile header, settings links and logout, and lets the user edit
 * name, email and picture in a full-screen dialog. Dagger injects the presenter in onCreateView,
 * which attaches this view and calls getProfile. Results come back through the UpdateProfileView
 * callbacks, which fill the header, cache values in PrefConnect and refill the dialog once it
 * exists. For a new picture, the dialog's avatar opens the bottom sheet from initBottomSheet,
 * which starts the camera or gallery. onActivityResult hands the image to the cropper and keeps
 * the cropped URI in resultUri, which the save handler sends as a multipart part.
 */
package com.quarora.ui.updateprofile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.quarora.R;
import com.quarora.data.FilePath;
import com.quarora.data.Global;
import com.quarora.data.PrefConnect;
import com.quarora.data.ToastMaker;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.common.ConnectivityReceiver;
import com.quarora.ui.common.ItemClickSupport;
import com.quarora.ui.common.LangAdapter;
import com.quarora.ui.common.ProgressDialog;
import com.quarora.ui.common.WebViewActivity;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.updateprofile.model.ProfileUpdateResponse;
import com.quarora.ui.updateprofile.presenter.UpdateProfilePresenter;
import com.quarora.ui.updateprofile.presenter.UpdateProfileView;
import com.quarora.ui.welcome.WelcomeActivity;
import com.quarora.ui.welcome.model.LangModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Also acts as a ConnectivityReceiver listener, so connection changes show a snack bar on the root
 * layout.
 */
public class UpdateProfileFragment extends Fragment implements UpdateProfileView, ConnectivityReceiver.ConnectivityReceiverListener {
    Unbinder unbinder;
    FragmentActivity activity;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    @BindView(R.id.tv_edit)
    AppCompatTextView tvEdit;
    @BindView(R.id.iv_icon)
    AppCompatImageView ivIcon;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_mail)
    AppCompatTextView tvMail;
    @BindView(R.id.tv_mob_nbr)
    AppCompatTextView tvMobNbr;
    @BindView(R.id.center_layout)
    LinearLayout centerLayout;
    @BindView(R.id.version_nbr)
    AppCompatTextView versionNbr;

    /**
     * The next six view fields are looked up inside the edit dialog by showEditDialog and stay
     * null until its first open, so callbacks touch them only after checking dialog or the shimmer
     * for null.
     */
    AppCompatEditText et_name;
    AppCompatEditText et_email;
    AppCompatEditText et_mobile;
    CircleImageView img_profile;
    ProgressDialog progressDialog;
    LinearLayout pro_layout;
    ShimmerFrameLayout shimmer_view_container;
    /**
     * Null until the first edit open; after that it keeps the last built dialog even when
     * dismissed, so later profile results still write into its fields.
     */
    private Dialog dialog;
    /**
     * Time in elapsedRealtime milliseconds of the last accepted tap on the edit button, used to
     * debounce it.
     */
    private long mLastClickTime = 0;
    @Inject
    UpdateProfilePresenter presenter;
    /**
     * Picture-source sheet built once in initBottomSheet and reused on every avatar tap.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Holds the picked or captured image's URI between the source result and the crop request.
     */
    private Uri profileURI;
    private LangAdapter adapter;
    ArrayList<LangModel> langModelArrayList = new ArrayList<>();
    /**
     * Request code for the gallery pick; the camera uses the literal 0 and the cropper its own
     * library code.
     */
    private static final int SELECT_FILE = 1;
    private static final int PERMISSION_REQUEST = 0;
    private View bottomSheet;
    /**
     * File URI of the empty file the camera writes into, set before capture and read back in
     * onActivityResult.
     */
    Uri uriCam = null;
    /**
     * Cropped image URI; it stays set after a save, so a later save resends the same picture.
     */
    private Uri resultUri;
    /**
     * avatarFile is resolved from resultUri at save time and keeps its last value after that.
     */
    private File avatarFile, cameraFile;
    @BindView(R.id.rate_layout)
    RelativeLayout rateLayout;
    @BindView(R.id.change_lang_layout)
    LinearLayout changeLangLayout;
    @BindView(R.id.privacy_layout)
    LinearLayout privacyLayout;
    @BindView(R.id.terms_layout)
    LinearLayout termsLayout;
    @BindView(R.id.help_layout)
    LinearLayout helpLayout;
    @BindView(R.id.logout_layout)
    AppCompatButton logoutLayout;

    @BindView(R.id.btn_with_facebook)
    AppCompatButton btnWithFacebook;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_profile, container, false);
        // Injection must come before attachView, since presenter is null until Dagger fills it.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        // Replaces the process VM policy with one that has no detections, so the file URI made for
        // the camera is not flagged when it leaves the app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // activity is set here and used by everything below, so ProgressDialog and PrefConnect
        // calls must follow it.
        activity = getActivity();

        progressDialog = new ProgressDialog(activity);
        // Binding comes before btnWithFacebook is read; the @BindView fields are null until then.
        unbinder = ButterKnife.bind(this, view);

        // A stored type_of_register of "0" picks one button label; any other value, including the
        // empty default, picks the other.
        if (PrefConnect.readString(activity, "type_of_register", "").equals("0")) {
            btnWithFacebook.setText(getResources().getString(R.string.continue_with_facebook));

        } else {

            btnWithFacebook.setText(getResources().getString(R.string.connecting_with_facebook));
        }


        initBottomSheet();
        // At this point dialog is null, so sucessGetProfile fills only the header text views and
        // the cached preferences.
        presenter.getProfile();

        return view;
    }

    @Override
    public void unAuthorize() {
        PrefConnect.writeString(activity, "login", "");
        PrefConnect.writeBoolean(activity, "ENTERONCE", false);
        PrefConnect.writeBoolean(activity, "ENTERONCE_FOOD", false);
        ToastMaker.makeToast(activity, "UnAuthorize Access!!!");
        startActivity(new Intent(activity, WelcomeActivity.class));
    }

    /**
     * Opens the system picker on external images; the chosen item comes back under SELECT_FILE.
     */
    private void galleryIntent() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, SELECT_FILE);
    }

    public boolean isCameraPermissionEnabled() {
        return ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isStoragePermissionEnabled() {
        return ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runtime permissions apply only above LOLLIPOP_MR1, so older devices return true at once.
     * Missing storage and camera permissions go out in one request and the method returns false.
     * The request goes through the activity, so the grant result reaches the activity, and the
     * sheet's listeners ignore the return value, so the user taps the option again after granting.
     */
    private boolean checkPermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
            }
            if (!listPermissionsNeeded.isEmpty()) {
                String[] array = new String[listPermissionsNeeded.size()];
                listPermissionsNeeded.toArray(array);
                activity.requestPermissions(array, PERMISSION_REQUEST);
                return false;
            }
        }
        return true;
    }
    /**
     * Called once from onCreateView; both options require camera and storage permission, and
     * without them each tap only asks for permissions and leaves the sheet open.
     */
    public void initBottomSheet() {
        mBottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheet = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_select_images, null);
        mBottomSheetDialog.setContentView(bottomSheet);
        final AppCompatTextView tvgallery = mBottomSheetDialog.findViewById(R.id.tv_gallery);
        final AppCompatTextView tvcamera = mBottomSheetDialog.findViewById(R.id.tv_camera);

        tvcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCameraPermissionEnabled() && isStoragePermissionEnabled()) {
                    Intent intent;
                    Calendar cal = Calendar.getInstance();
                    // The file is named from the current time in milliseconds plus .jpg in the
                    // external storage root.
                    cameraFile = new File(Environment.getExternalStorageDirectory(), cal.getTimeInMillis() + ".jpg");
                    // If that name already exists, the file is deleted and recreated, so the
                    // camera always writes into a fresh empty file.
                    if (!cameraFile.exists()) {
                        try {
                            cameraFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        cameraFile.delete();
                        try {
                            cameraFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    uriCam = Uri.fromFile(cameraFile);
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uriCam);
                    // Request code 0 matches the camera case in onActivityResult.
                    startActivityForResult(intent, 0);
                    // The sheet closes only after the intent has been started; on the permission
                    // branch it stays open.
                    mBottomSheetDialog.dismiss();
                } else {
                    checkPermissions();
                }
            }
        });
        tvgallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCameraPermissionEnabled() && isStoragePermissionEnabled()) {
                    galleryIntent();
                    mBottomSheetDialog.dismiss();
                } else {
                    checkPermissions();
                }
            }
        });
    }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("Nive ", "onActivityResult:requestCode " + requestCode);
        // Three sources arrive here: gallery pick, camera capture and cropper result. A cancelled
        // pick or capture does nothing and leaves the earlier resultUri in place.
        switch (requestCode) {
            case SELECT_FILE:
                if (resultCode == Activity.RESULT_OK) {
                    // For ACTION_PICK this is a MediaStore content URI. It is resolved to a file
                    // path and rewrapped as a file URI for the cropper; without a path the
                    // content URI itself goes to the cropper.
                    profileURI = data.getData();
                    String filePath = getRealPathFromURI(profileURI);
                    if (filePath != null) {
                        profileURI = Uri.fromFile(new File(filePath));
                    }
                    // Passing this fragment makes the cropper's result return to this
                    // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(profileURI)
                            .start(activity, this);
                }
                break;
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // The resolver returns no cursor for a file URI, so getRealPathFromURI falls
                    // back to the URI's own path and the rewrap gives the same file URI.
                    profileURI = uriCam;
                    String filePath = getRealPathFromURI(profileURI);
                    profileURI = Uri.fromFile(new File(filePath));
                    CropImage.activity(profileURI)
                            .start(activity, this);

                }

                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    // Only RESULT_OK and the cropper's error code are handled; any other result
                    // leaves resultUri unchanged.
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (resultCode == Activity.RESULT_OK) {
                        resultUri = result.getUri();
                        Log.e("Nive ", "onActivityResult:resultUri " + resultUri);
                        try {
                            // The cropped image is only previewed here; it is uploaded later, when
                            // Save is tapped.
                            Picasso.get().load(resultUri).fit().into(img_profile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Exception error = result.getError();
                        // Reads the error that the cropper put into the result and shows its
                        // message as a toast.
                        ToastMaker.makeToast(activity, error.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * Returns the DATA column of the first row, or the URI's own path when the resolver gives no
     * cursor. It returns null when there is no row, no such column or no value in it.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String result;
        Cursor cursor = activity.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.moveToFirst() && idx != -1 ? cursor.getString(idx) : null;
            cursor.close();
        }
        return result;
    }
    //presenter response
    @Override
    public void showProgress() {
        // The presenter calls showProgress and hideProgress around its requests; both use the
        // loader created in onCreateView.
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismissLoader();
    }

    /**
     * Header text and the NAME, MOBILE_NBR, EMAIL and IMG_USER preferences are written for every
     * non-null response. The dialog fields and picture are filled only once an edit dialog has
     * been built.
     */
    @Override
    public void sucessGetProfile(ProfileUpdateResponse profileUpdateResponse) {
        // The shimmer field is set only by showEditDialog, so this branch runs from the first edit
        // open onward, swapping the placeholder for the real form.
        if (shimmer_view_container != null) {
            shimmer_view_container.stopShimmerAnimation();
            shimmer_view_container.setVisibility(View.GONE);
            pro_layout.setVisibility(View.VISIBLE);
        }
        if (profileUpdateResponse != null) {
            tvName.setText(profileUpdateResponse.getData().getName());
            tvMail.setText(profileUpdateResponse.getData().getEmail());
            tvMobNbr.setText(profileUpdateResponse.getData().getPhone());
            PrefConnect.writeString(activity, "NAME", profileUpdateResponse.getData().getName());
            PrefConnect.writeString(activity, "MOBILE_NBR", profileUpdateResponse.getData().getPhone());
            PrefConnect.writeString(activity, "EMAIL", profileUpdateResponse.getData().getEmail());
            PrefConnect.writeString(activity, "IMG_USER", profileUpdateResponse.getData().getProfile_pic());
            if (dialog != null) {
                et_name.setText(profileUpdateResponse.getData().getName());
                et_email.setText(profileUpdateResponse.getData().getEmail());
                et_mobile.setText(profileUpdateResponse.getData().getPhone());

                try {
                    // The picture address is Global.IMG_URL followed by the stored file name; when
                    // loading fails, default_profile is shown instead.
                    Picasso.get().load(Global.IMG_URL + profileUpdateResponse.getData().getProfile_pic()).fit().error(R.drawable.default_profile).into(img_profile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void updateProfileSucess() {
        if (dialog != null) {
            dialog.dismiss();
            presenter.getProfile();
        }
    }

    @Override
    public void logoutSucess() {
        PrefConnect.writeString(activity, "login", "");
        PrefConnect.writeBoolean(activity, "ENTERONCE", false);
        PrefConnect.writeBoolean(activity, "ENTERONCE_FOOD", false);
        startActivity(new Intent(activity, WelcomeActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * ButterKnife routes taps on these eight ids here; immediate_help has no case and falls to
     * default.
     */
    @OnClick({R.id.tv_edit, R.id.change_lang_layout, R.id.logout_layout, R.id.terms_layout, R.id.rate_layout, R.id.help_layout, R.id.privacy_layout, R.id.immediate_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Taps less than 1000 ms after the last accepted one are dropped: taps at 5000 and
                // 5600 ms open one dialog, and a tap at 6100 ms opens another.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showEditDialog();
                break;
            case R.id.change_lang_layout:
                showChangeLang();
                break;

            // Help, privacy and terms open WebViewActivity with the same HALO_URL extra; rate
            // passes the app's store page in that extra.
            case R.id.help_layout:
                Intent helpIntent = new Intent(activity, WebViewActivity.class);
                helpIntent.putExtra("HALO_URL", "https://www.developer-site.example/multi-service-app/");
                startActivity(helpIntent);
                break;
            case R.id.privacy_layout:
                Intent privacyIntent = new Intent(activity, WebViewActivity.class);
                privacyIntent.putExtra("HALO_URL", "https://www.developer-site.example/multi-service-app/");
                startActivity(privacyIntent);
                break;

            case R.id.terms_layout:
                Intent termsIntent = new Intent(activity, WebViewActivity.class);
                termsIntent.putExtra("HALO_URL", "https://www.developer-site.example/multi-service-app/");
                startActivity(termsIntent);
                break;

            case R.id.rate_layout:
                Intent rateIntent = new Intent(activity, WebViewActivity.class);
                rateIntent.putExtra("HALO_URL", "https://play.google.com/store/apps/details?id=com.quarora&hl=en");
                startActivity(rateIntent);
                break;

            case R.id.logout_layout:
                // The result comes back through logoutSucess.
                presenter.logout();
                break;

            default:
                break;
        }
    }

    private void showChangeLang() {
        // A fresh sheet is built on each open. It is a local, so the field mBottomSheetDialog
        // keeps the picture source sheet that initBottomSheet built.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheet = getLayoutInflater().inflate(R.layout.chooselang_layout, null);
        mBottomSheetDialog.setContentView(bottomSheet);
        final AppCompatImageView imgClose = mBottomSheetDialog.findViewById(R.id.img_close);
        final RecyclerView rvLang = mBottomSheetDialog.findViewById(R.id.rv_lang);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        // The shared list is cleared first, so reopening the sheet does not add the two languages
        // again.
        langModelArrayList.clear();
        LangModel langModel = new LangModel();
        langModel.setName("English");
        langModel.setShort_name("en");
        langModelArrayList.add(langModel);

        LangModel langModelIN = new LangModel();
        langModelIN.setName("Indonesia");
        langModelIN.setShort_name("in");
        langModelArrayList.add(langModelIN);

        // Icons are matched to the list by position: 0 is English "en" with round_flag_eng, 1 is
        // Indonesia "in" with flag_indonesia.
        int[] icon = {R.drawable.round_flag_eng,
                R.drawable.flag_indonesia};
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLang.setLayoutManager(linearLayoutManager);
        adapter = new LangAdapter(this, langModelArrayList, icon,"FRAGMENT");
        rvLang.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Each open adds a click listener to the newly inflated RecyclerView. A tap at position 1
        // marks it selected, redraws the rows and calls changeLan("in").
        ItemClickSupport.addTo(rvLang).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Log.e("Nive ", "onItemClicked: " + position);
                adapter.OnItemClicked(position, true);
                adapter.notifyDataSetChanged();
                changeLan(langModelArrayList.get(position).getShort_name());
                // changeLan has already started MainActivity and finished the host activity by the
                // time the sheet is dismissed.
                mBottomSheetDialog.dismiss();
            }
        });
        mBottomSheetDialog.show();
    }

    /**
     * Stores the choice under LASTLANG, sets the default locale and the resources configuration,
     * then starts MainActivity so its views inflate with the new strings, and finishes this one so
     * the old screen does not stay behind it. The new Configuration carries only the locale, and
     * its other fields keep their defaults.
     */
    private void changeLan(String shortName) {
        PrefConnect.writeString(activity, "LASTLANG", shortName);
        Locale locale = new Locale(shortName);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    //show dialog for UpdateProfile
    private void showEditDialog() {
        dialog = new Dialog(activity, R.style.SlideTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.bottom_edit_profile);

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        AppCompatTextView tvSave = dialog.findViewById(R.id.tv_save);
        LinearLayout name_layout = dialog.findViewById(R.id.name_click_layout);
        LinearLayout email_layout = dialog.findViewById(R.id.email_click_layout);
        LinearLayout mobile_layout = dialog.findViewById(R.id.mobile_click_layout);
        img_profile = dialog.findViewById(R.id.img_profile);
        LinearLayout mobileLyaout = dialog.findViewById(R.id.mobileLyaout);
        LinearLayout emailLayout = dialog.findViewById(R.id.emailLayout);
        LinearLayout nameLayout = dialog.findViewById(R.id.nameLayout);
        LinearLayout dialog_parant = dialog.findViewById(R.id.dialog_parant);
        pro_layout = dialog.findViewById(R.id.pro_layout);
        AppCompatImageView img_back = dialog.findViewById(R.id.img_back);
        shimmer_view_container = (ShimmerFrameLayout) dialog.findViewById(R.id.shimmer_view_container);
        // The shimmer runs until sucessGetProfile stops it and shows pro_layout.
        shimmer_view_container.startShimmerAnimation();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Fetches again so sucessGetProfile fills the dialog's fields, now that dialog is
        // non-null.
        presenter.getProfile();
        et_name = dialog.findViewById(R.id.et_name);
        et_email = dialog.findViewById(R.id.et_email);
        et_mobile = dialog.findViewById(R.id.et_mobile);
        // The three rows act as tabs: each tap shows its own input layout and hides the other two.
        name_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nameLayout.setVisibility(View.VISIBLE);
                mobileLyaout.setVisibility(View.GONE);
                emailLayout.setVisibility(View.GONE);
            }
        });
        email_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nameLayout.setVisibility(View.GONE);
                mobileLyaout.setVisibility(View.GONE);
                emailLayout.setVisibility(View.VISIBLE);
            }
        });

        mobile_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nameLayout.setVisibility(View.GONE);
                emailLayout.setVisibility(View.GONE);
                mobileLyaout.setVisibility(View.VISIBLE);
            }
        });
        img_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the sheet from initBottomSheet; its result reaches img_profile through
                // the cropper.
                mBottomSheetDialog.show();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and the first failure shows its snack bar and stops. The
                // emptiness tests do not trim, so a name of spaces passes, while the email pattern
                // is matched on the trimmed text.
                if (et_name.getText().toString().isEmpty()) {
                    Log.e("Nive ", "onClick:Click " + et_name.getText().toString());
                    Global.snack_bar(dialog_parant, "Enter Name !!!", Snackbar.LENGTH_LONG, getActivity(), "unknown");
                } else if (et_email.getText().toString().isEmpty()) {
                    Global.snack_bar(dialog_parant, "Enter Email !!!", Snackbar.LENGTH_LONG, activity, "unknown");
                } else if (!et_email.getText().toString().trim().matches(Global.EMAIL_PATTERN)) {
                    Global.snack_bar(dialog_parant, "Enter Valid Email !!!", Snackbar.LENGTH_LONG, activity, "unknown");
                } else {
                    // Name and email go as text parts; the phone field is not read here.
                    Map<String, RequestBody> map = new HashMap<>();
                    Map<String, MultipartBody.Part> part = new HashMap<>();
                    map.put("email", createPartFromString(et_email.getText().toString()));
                    map.put("name", createPartFromString(et_name.getText().toString()));
                    // When no crop has happened in this fragment, avatarFile stays null, part.get
                    // returns null and the presenter receives no picture part.
                    if (resultUri != null) {
                        avatarFile = FilePath.getPath(activity, resultUri);
                    }
                    if (avatarFile != null) {
                        RequestBody avatarImg = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
                        part.put("profile_pic", MultipartBody.Part.createFormData("profile_pic", avatarFile.getName(), avatarImg));
                    }
                    // The cast holds because map was created as a HashMap.
                    presenter.profileUpdate((HashMap<String, RequestBody>) map, part.get("profile_pic"));
                }
            }
        });
        dialog.show();
    }

    @NonNull
    public RequestBody createPartFromString(String value) {
        Log.e("assign", value);
        return RequestBody.create(MultipartBody.FORM, value);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Either state shows a long snack bar on the main layout with the matching string
        // resource.
        if (isConnected) {
            Global.snack_bar(parantLayout, getResources().getString(R.string.connected_to_internet), Snackbar.LENGTH_LONG, activity, "unknown");
        } else {
            Global.snack_bar(parantLayout, getResources().getString(R.string.not_connected_to_internet), Snackbar.LENGTH_LONG, activity, "unknown");
        }
    }

}
