// Stand-in for the u2020 logging SDK (not served by any registry): logs each call.
package com.u2020.sdk.logging;

import android.util.Log;

public class CottonHelper {
    public static void onStart() {
        Log.d("CottonHelper", "onStart");
    }
}
