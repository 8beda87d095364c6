// Stand-in for com.facebook.GraphRequest (Facebook Login SDK). The "me" request answers, on the main
// looper, with the signed-in stand-in account's profile (only the fields asked for in "fields"),
// when the token is the current one issued for that account; otherwise with an error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Unlike the SDK, which sends the request and returns a GraphRequestAsyncTask, this builds the
     * answer in memory and returns nothing.
     */
    public void executeAsync() {
        final JSONObject me = answer();
        final GraphResponse response = new GraphResponse(me, me == null ? "invalid or expired access token" : null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, response);
            }
        });
    }

    private JSONObject answer() {
        JSONObject profile = FacebookSdkStandIn.signedInProfile();
        // Only the current token, by identity, passes here, whereas the Graph server checks the
        // token itself.
        if (profile == null || accessToken == null || accessToken != AccessToken.getCurrentAccessToken()
                || !accessToken.getUserId().equals(profile.optString("id"))) {
            return null;
        }
        String fields = parameters.getString("fields");
        if (fields == null) return profile;
        try {
            JSONObject out = new JSONObject();
            out.put("id", profile.optString("id"));
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (profile.has(name)) out.put(name, profile.get(name));
            }
            return out;
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
    }
}
