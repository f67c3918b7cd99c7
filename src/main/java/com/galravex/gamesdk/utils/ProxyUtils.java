/*
 * Turns resource names into ids at runtime, always looking them up under the context's own package
 * name. Every typed getter passes its type to getIdentifier; for example, getLayout(context,
 * "activity_real_name") looks up layout/activity_real_name.
 */
package com.galravex.gamesdk.utils;

import android.content.Context;

/**
 * Resource ids looked up by name, so that the SDK's resources work under the host app's package.
 */
public class ProxyUtils {

    public static int getIdentifier(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource has that name and type, so callers receive 0
        // instead of an exception.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getString(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getString(String name) {
        return getString(GameSDkConstant.getContext(), name);
    }

    public static int getColor(Context context, String name) {
        return getIdentifier(context, name, "color");
    }

    /**
     * setContentLayout uses this lookup, so a missing layout name reaches setContentView as id 0.
     */
    public static int getLayout(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }
}
