// Stands in for the app's encrypted session store, which the code names com.network.ApiClient:
// a SharedPreferences whose keys and values are encrypted with a key derived from a password
// (the device identifier), kept in its own preferences file. The work is done by the served
// SecurePreferences library (com.scottyab:secure-preferences-lib).
package com.network;

import android.content.Context;

import com.securepreferences.SecurePreferences;

public class ApiClient extends SecurePreferences {

    public ApiClient(Context context, String password, String preferencesFileName) {
        super(context, password, preferencesFileName);
    }
}
