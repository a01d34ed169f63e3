/*
 * Handles Firebase token refresh callbacks: it reads the current instance ID token, logs it and
 * passes it to sendRegistrationToServer, which stores it through SessionManager.save_FCM.
 */
package com.cylara.vhndapp.Common;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";
    private SessionManager sessionManager;

    @Override
    public void onTokenRefresh() {
        // getToken can return null while no token has been generated yet, and that value is passed
        // on unchanged.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        sendRegistrationToServer(refreshedToken);

    }
    // Stores the refreshed token locally via the session manager
    private void sendRegistrationToServer(String refreshedToken) {
        // A new SessionManager is built on each refresh, with this service as its Context.
        sessionManager = new SessionManager(this);
        sessionManager.save_FCM(refreshedToken);
    }
}
