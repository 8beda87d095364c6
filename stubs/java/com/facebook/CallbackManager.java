// Stand-in for com.facebook.CallbackManager (Facebook Login SDK). The stand-in login opens no
// Facebook activity, so no activity result is ever Facebook's: onActivityResult handles none.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Returns whether the result was a Facebook one (never, with the stand-in). */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
