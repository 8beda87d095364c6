package com.quarora.app;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.quarora.Server;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's application in tests (found by name): the backend stand-in first, a signed package as on a phone, and
 * the manifest's Picasso provider created as Android creates it at start (Robolectric creates providers only on demand).
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        Server.get();
        PackageInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        super.onCreate();
        Robolectric.setupContentProvider(PicassoProvider.class, getPackageName() + ".com.squareup.picasso");
        // Robolectric keeps the record of started activities from test to test: each test begins with none
        while (shadowOf(this).getNextStartedActivity() != null) {
            continue;
        }
    }
}
