/*
 * Sends HTTP requests to a base URL taken from string resources and parses each JSON body with
 * Gson into the type the caller asks for. Every call starts its own thread, which connects,
 * parses, and then posts the outcome to the main looper. Any exception, or JSON that Gson reads as
 * null, ends in onFailure. Callbacks always run on the main thread, so they may touch views.
 */
package com.zenlanor.shoppingguide.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.dataoke.shoppingguide.app19650.R;
import com.google.gson.Gson;
import com.zenlanor.shoppingguide.util.log.LogUtil;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Client of the app's server (R.string.server_base_url): each request runs on a background thread,
 * its JSON answer is read into the given type and handed to the callback on the main thread, unless
 * the activity that asked has been destroyed by then.
 */
public class ApiClient {

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure();
    }

    /**
     * Every callback is posted through this handler, so callbacks run on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * One shared Gson instance; Gson is thread-safe, so all the request threads use it together.
     */
    private static final Gson GSON = new Gson();

    public static <T> void get(Context context, String path, Type type, Callback<T> callback) {
        request(context, "GET", path, type, callback);
    }

    public static <T> void post(Context context, String path, Type type, Callback<T> callback) {
        request(context, "POST", path, type, callback);
    }

    private static <T> void request(final Context context, final String method, String path, final Type type,
                                    final Callback<T> callback) {
        // The path is appended unchanged, so callers must encode query values themselves, as
        // BrowseGoodsActivity does for the keyword.
        final String url = context.getString(R.string.server_base_url) + path;
        // Each request gets a fresh thread with no pool or queue, so requests run in parallel and
        // their callbacks may arrive in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                T data = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(method);
                    // 3 s to connect and 5 s to read; a timeout throws and ends in onFailure.
                    connection.setConnectTimeout(3000);
                    connection.setReadTimeout(5000);
                    // getInputStream throws for HTTP error statuses such as 404, so those also end
                    // in onFailure.
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        data = GSON.fromJson(reader, type);
                    }
                } catch (Exception e) {
                    LogUtil.e("request failed " + url + " " + e);
                }
                // Copied to a final local so the main-thread runnable can capture it.
                final T result = data;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // A page closed before its answer came has released its views.
                        if (context instanceof FragmentActivity
                                && ((FragmentActivity) context).getSupportFragmentManager().isDestroyed()) {
                            return;
                        }
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }).start();
    }
}
