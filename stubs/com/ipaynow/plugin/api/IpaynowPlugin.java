// Stand-in for the ipaynow payment plugin (not served by any registry): logs each call.
package com.ipaynow.plugin.api;

import android.content.Context;
import android.util.Log;

public class IpaynowPlugin {
    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    public IpaynowPlugin init(Context context) {
        Log.d("IpaynowPlugin", "init");
        return this;
    }

    public void onActivityDestroy() {
        Log.d("IpaynowPlugin", "onActivityDestroy");
    }
}
