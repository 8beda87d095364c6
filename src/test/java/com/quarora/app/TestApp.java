package com.quarora.app;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.quarora.Server;

import static org.robolectric.Shadows.shadowOf;

/** Robolectric's application in tests (found by name): the backend stand-in first, and a signed package as on a phone. */
public class TestApp extends App {
    @Override
    public void onCreate() {
        Server.get();
        PackageInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        super.onCreate();
    }
}
