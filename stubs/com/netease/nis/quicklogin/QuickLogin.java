// Stand-in for the NetEase quick-login SDK (not served by any registry): logs each call, prefetches
// the number successfully and hands out a fresh token pair.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.util.Log;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

public class QuickLogin {
    private static final String TAG = "QuickLogin";
    private final String businessId;
    private String prefetchToken;

    private QuickLogin(String businessId) {
        this.businessId = businessId;
    }

    public static QuickLogin getInstance(Context context, String businessId) {
        return new QuickLogin(businessId);
    }

    public void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode " + debug);
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        Log.d(TAG, "setUnifyUiConfig dialog " + config.dialogMode);
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        prefetchToken = businessId + "-" + UUID.randomUUID();
        listener.onGetMobileNumberSuccess(prefetchToken, "138****0000");
    }

    /**
     * Answers at once and shows no page, unlike the NetEase SDK, whose onePass first opens the
     * carrier's authorization page for the user.
     */
    public void onePass(QuickLoginTokenListener listener) {
        if (prefetchToken == null) {
            listener.onGetTokenError("-1", "number not prefetched");
        } else {
            listener.onGetTokenSuccess(prefetchToken, UUID.randomUUID().toString());
        }
    }

    public void quitActivity() {
        Log.d(TAG, "quitActivity");
    }
}
