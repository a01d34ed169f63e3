/*
 * Stand-in for Firebase's instance-id service: the app's service extends it and overrides
 * onTokenRefresh, which the push client would call when it issues a new token.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
