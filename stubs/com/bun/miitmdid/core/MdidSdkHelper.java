// Stand-in for the MSA device-id (OAID) service (not served by any registry): the OAID comes from
// the device's ANDROID_ID.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public class MdidSdkHelper {
    public interface IIdentifierListener {
        void OnSupport(boolean isSupport, String oaid);
    }

    public static int InitSdk(Context context, boolean debug, IIdentifierListener listener) {
        String oaid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("MdidSdkHelper", "InitSdk " + oaid);
        listener.OnSupport(oaid != null, oaid);
        return 0;
    }
}
