/*
 * Drives the profile tab of MainActivity against the test server. A user is logged in by writing
 * the prefs a phone login leaves, home is built, and the Profile tab is selected and waited on
 * until get_profile has filled it. From there the tests edit the name, e-mail and photo through
 * the edit dialog, and check the dialog's validation snack bars. They also switch the language,
 * log out and try e-mail verification from home. The static helpers are package-level and carry
 * the shared login, tab, screen and picture steps.
 */
package com.quarora.ui.updateprofile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quarora.R;
import com.quarora.Server;
import com.quarora.data.PrefConnect;
import com.quarora.ui.main.MainActivity;
import com.quarora.ui.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateProfileFragmentTest {

    @After
    public void reset() {
        // lets the snack bars time out here: the design library's SnackbarManager outlives the test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Restores US as the default locale in case a language switch changed it, keeping the next
        // test on English texts.
        Locale.setDefault(Locale.US);
    }

    /** A user who logged in by phone and confirmed the OTP: the prefs LoginActivity and the OTP screen leave. */
    static void loggedIn(String phone) {
        // Server.login gives the user's auth id first and the token second.
        String[] user = Server.login(phone);
        // type_of_register "0" matches a phone login, while the Facebook path in
        // WelcomeActivityTest leaves "2".
        Server.prefs("auth_id", user[0], "auth_token", user[1], "type_of_register", "0");
    }

    /** Home (as the OTP screen opens it), then the Profile tab once get_profile has filled it. */
    static UpdateProfileFragment profileTab(MainActivity main, String phone) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        // Runs the fragment transaction queued by the tab switch, so findFragmentById returns the
        // profile fragment.
        shadowOf(Looper.getMainLooper()).idle();
        UpdateProfileFragment tab = (UpdateProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        // get_profile answers asynchronously, and the phone number appearing in tvMobNbr is the
        // sign that it has.
        assertTrue(Server.waitFor(() -> phone.equals(tab.tvMobNbr.getText().toString())));
        return tab;
    }

    /** The next screen an activity started, past the location-permission request that home may make first. */
    static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intents with no component are skipped; the loop expects an explicit intent to be queued
        // behind them.
        while (next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }

    static String snack(Dialog dialog) {
        TextView text = dialog.findViewById(android.support.design.R.id.snackbar_text);
        // Null when the dialog holds no snack bar view, so callers can assert on its absence.
        return text == null ? null : text.getText().toString();
    }

    /** The edit dialog's picture taken from the gallery, which answers with this picture, then through the cropper. */
    static void pickFromGalleryAndCrop(MainActivity main, UpdateProfileFragment tab, Uri picture) throws Exception {
        // Granted up front, so the permission checks pass before the gallery tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tab.img_profile.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // The gallery option must ask for a pick; its result is then delivered as if the gallery
        // returned the given URI.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent toCrop = shadowOf(main).getNextStartedActivity();
        // The crop screen's class is read from the intent, loaded by name, built and run, and
        // whatever result it set is handed back to main as the crop's answer.
        Activity crop = Robolectric.buildActivity(Class.forName(toCrop.getComponent().getClassName()).asSubclass(Activity.class), toCrop).setup().get();
        shadowOf(main).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void editNameEmailAndPhotoShowsTheSavedValues() throws Exception {
        loggedIn("81230000407");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpdateProfileFragment tab = profileTab(main, "81230000407");
        assertEquals("Continue with Facebook", tab.btnWithFacebook.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // tv_edit ignores taps in the first second
        tab.tvEdit.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // The edit dialog loads the profile again, and the phone in et_mobile shows that load
        // finished, so the values typed next are not replaced by it.
        assertTrue(Server.waitFor(() -> "81230000407".equals(tab.et_mobile.getText().toString())));
        tab.et_name.setText("Rina Tujuh");
        tab.et_email.setText("rina.407@mail.example");

        File picture = new File(main.getCacheDir(), "gallery-407.jpg");
        // A small file in the cache dir serves as the gallery picture and is passed as a file:
        // URI.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7, 7, 7});
        pickFromGalleryAndCrop(main, tab, Uri.fromFile(picture));

        edit.findViewById(R.id.tv_save).performClick();
        // The tab shows the new name only once the save's answer is back.
        assertTrue(Server.waitFor(() -> "Rina Tujuh".equals(tab.tvName.getText().toString())));
        // A successful save closes the dialog, and IMG_USER then holds the uploaded picture's
        // value.
        assertFalse(edit.isShowing());
        assertEquals("rina.407@mail.example", tab.tvMail.getText().toString());
        assertFalse(PrefConnect.readString(main, "IMG_USER", "").isEmpty());
    }

    @Test
    public void afterTheLanguageSheetAGalleryPictureWithoutAPathAndADomainWithDigitsAreSaved() throws Exception {
        loggedIn("81230000415");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpdateProfileFragment tab = profileTab(main, "81230000415");
        // The language sheet is opened and closed without a choice, so the edit flow is checked
        // after that sheet has been shown.
        tab.changeLangLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tab.tvEdit.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(Server.waitFor(() -> "81230000415".equals(tab.et_mobile.getText().toString())));
        tab.et_name.setText("Rina Lima");
        tab.et_email.setText("Rina.415@Mail-2.co.id");

        // a picture provider whose row has no file path column
        Uri picture = Uri.parse("content://com.example.photos/picture/415");
        // The cursor answers queries for the picture URI with only an _id column, and the
        // registered stream supplies the bytes when the URI is opened, so the picture can only be
        // read through the content resolver.
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Collections.singletonList("_id"));
        row.setResults(new Object[][]{{415}});
        shadowOf(main.getContentResolver()).setCursor(picture, row);
        shadowOf(main.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 1, 5}));
        pickFromGalleryAndCrop(main, tab, picture);

        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(Server.waitFor(() -> "Rina.415@Mail-2.co.id".equals(tab.tvMail.getText().toString())));
        assertFalse(PrefConnect.readString(main, "IMG_USER", "").isEmpty());
    }

    @Test
    public void editRefusesAnEmptyNameAndABadEmail() throws Exception {
        loggedIn("81230000408");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpdateProfileFragment tab = profileTab(main, "81230000408");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tab.tvEdit.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(Server.waitFor(() -> "81230000408".equals(tab.et_mobile.getText().toString())));
        // Saving with the name still empty must give the name error first.
        edit.findViewById(R.id.tv_save).performClick();
        // The snack bar is shown through posted work, so the looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter Name !!!", snack(edit));
        tab.et_name.setText("Rina Delapan");
        // An address without "@" passes the name check but fails the e-mail one.
        tab.et_email.setText("rina.mail.example");
        edit.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter Valid Email !!!", snack(edit));
        // Refused input leaves the dialog open.
        assertTrue(edit.isShowing());
    }

    @Test
    public void profileTabSwitchesHomeToIndonesian() throws Exception {
        loggedIn("81230000409");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home shows the English label before the switch, so the Indonesian one afterwards proves
        // the change.
        assertTrue(Server.texts(main).contains("Taxi"));
        UpdateProfileFragment tab = profileTab(main, "81230000409");
        tab.changeLangLayout.performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_lang);
        // Lets the sheet's list lay out its rows; getChildAt(1) is the second language offered.
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(1).performClick();
        // Choosing it saves "in" as LASTLANG and restarts home through a new MainActivity intent,
        // which is built here to read its labels.
        assertEquals("in", PrefConnect.readString(main, "LASTLANG", ""));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(Server.texts(again).contains("Taksi"));
    }

    @Test
    public void logoutClearsTheLoginAndGoesToWelcome() throws Exception {
        loggedIn("81230000410");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("1", PrefConnect.readString(main, "login", ""));
        UpdateProfileFragment tab = profileTab(main, "81230000410");
        tab.logoutLayout.performClick();
        // The default "x" tells a cleared value from a missing key, so the wait passes only once
        // login is stored as an empty string.
        assertTrue(Server.waitFor(() -> "".equals(PrefConnect.readString(main, "login", "x"))));
        // nextScreen steps past any component-less intent home recorded first.
        assertEquals(WelcomeActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void homeVerifyWithoutAnEmailShowsTheServersReason() throws Exception {
        loggedIn("81230000413");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView verify = main.findViewById(R.id.btn_verfiy);
        // home's own get_profile answer first (it sets the button and MOBILE_NBR)
        assertTrue(Server.waitFor(() -> "81230000413".equals(PrefConnect.readString(main, "MOBILE_NBR", ""))));
        assertEquals("Verify", verify.getText().toString());
        // The user has no e-mail, so the server's email_verify refuses with 400 and its message
        // becomes the snack bar text; the button keeps its label.
        verify.performClick();
        assertTrue(Server.waitFor(() -> Server.snack(main) != null));
        assertEquals("Add an e-mail address first", Server.snack(main));
        assertEquals("Verify", verify.getText().toString());
    }
}
