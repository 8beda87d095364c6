// Part of the stand-in for the Facebook Login SDK (a sign-in service, not used here): the Facebook
// account that is signed in on the stand-in device. There is none unless a test supplies one, so a
// login answers "cancelled".
package com.facebook;

import org.json.JSONObject;

public final class FacebookSdkStandIn {

    private static JSONObject signedInProfile;

    private FacebookSdkStandIn() {
    }

    /** For tests only: the Graph "me" profile (e.g. id, name, email) of the account that signs in; null for none. */
    public static synchronized void setSignedInProfileForTest(JSONObject profile) {
        signedInProfile = profile;
    }

    public static synchronized JSONObject signedInProfile() {
        return signedInProfile;
    }
}
