/*
 * The shared base for the SDK's backend calls: a subclass fixes the path, and the caller sets a
 * typed callback and posts a form. Sending takes a snapshot of the callback and merges the common
 * fields with the caller's. The post and the Gson parse then run on a pooled thread, and the
 * result is handed back on the main looper.
 */
package com.galravex.gamesdk.network;

import android.os.Handler;
import android.os.Looper;

import com.galravex.gamesdk.network.base.common.HttpRequestManager;
import com.galravex.gamesdk.network.bean.ResponseBean;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A form post to one backend path. The answer is parsed into the callback's type argument and
 * handed back on the main looper: success for code 200, defeat for any other code or an I/O error.
 */
public abstract class BaseHttpRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();
    private final String path;
    private Callback callback;

    public abstract static class Callback<T> {
        public abstract void onRequestSuccess(T data);

        public abstract void onRequestDefeat(ResponseBean<?> data);
    }

    protected BaseHttpRequest(String path) {
        this.path = path;
    }

    public void setCallback(Callback<?> callback) {
        this.callback = callback;
    }

    public void sendPostRequest() {
        sendPostRequest(new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    public void sendPostRequest(Map<String, String> params) {
        // The common fields go in first, so a caller's key of the same name, such as "channel",
        // replaces them.
        final Map<String, String> form = new HashMap<>();
        form.put("appid", HttpConstant.SDK_APPID);
        form.put("game_id", HttpConstant.SDK_GAME_ID);
        form.put("promote_id", HttpConstant.SDK_PROMOTE_ID);
        form.put("channel", HttpConstant.SDK_CHANNEL_ID);
        form.put("device_id", HttpConstant.SDK_DEVICE_ID);
        form.put("oaid", HttpConstant.OAID);
        form.putAll(params);
        // Captured now, so a later setCallback does not change where this answer goes.
        final Callback target = callback;
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            ResponseBean<?> result;
            try {
                // For an anonymous Callback<ResponseBean<LoginBean>>, the superclass's type
                // argument is ResponseBean<LoginBean>, which Gson then fills, data included.
                Type type = target == null ? ResponseBean.class
                        : ((ParameterizedType) target.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                result = GSON.fromJson(HttpRequestManager.post(path, form), type);
            } catch (Exception e) {
                // Any failure, network or parse, becomes a local answer with code -1 and the
                // exception text, which is routed to onRequestDefeat.
                result = new ResponseBean<>(-1, e.toString());
            }
            final ResponseBean<?> answer = result;
            // Without a callback the post still runs, but its answer is dropped.
            if (target != null) {
                main.post(() -> {
                    if (answer.getCode() == 200) {
                        target.onRequestSuccess(answer);
                    } else {
                        target.onRequestDefeat(answer);
                    }
                });
            }
        });
    }
}
