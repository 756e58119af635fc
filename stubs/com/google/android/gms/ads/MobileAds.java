// Stand-in for the ad service's SDK: nothing goes to a network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Reports at once that initialization is complete. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener synchronously on the caller's thread, while the SDK reports
        // completion later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
