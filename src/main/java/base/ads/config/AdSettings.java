/*
 * Static settings store that load fills and that is read everywhere afterwards; every getter
 * assumes load has succeeded. load reads the asset fully, parses it as UTF-8 JSON and keeps the
 * app fields, the ads object and the config object. The getters read config keys with defaults.
 * The class also holds the context used for the network check, two interstitial counters and the
 * restartSplash switch, and it routes tracked events to the log.
 */
package base.ads.config;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velsavex.configs.AdConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import base.ads.util.AdLogger;

/**
 * The ad settings, read from the JSON config file in the assets: "app" (adName,
 * screenOrientation), "ads" (each platform's account by its name) and "config" (the keys the ad
 * code reads). A missing key reads as 0, false or null.
 */
public class AdSettings {
    public static Context context = null;
    public static AppConfig appConfig = null;
    public static JSONObject adsJson = null;
    public static JSONObject configJson = null;
    // Set to force a splash on the next doRestart.
    public static boolean restartSplash = false;
    public static int interstitialCloseCount = 0;
    public static int interstitialClickCount = 0;

    public static void load(Context context, String fileName) {
        AdSettings.context = context;
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the asset in 4 KB chunks until read returns no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            // getJSONObject and getString throw when a key is missing, so an absent app, adName,
            // screenOrientation, ads or config entry makes the load fail.
            JSONObject app = json.getJSONObject("app");
            appConfig = new AppConfig();
            appConfig.adName = app.getString("adName");
            appConfig.screenOrientation = app.getString("screenOrientation");
            adsJson = json.getJSONObject("ads");
            configJson = json.getJSONObject("config");
        } catch (Exception e) {
            // Any failure, from a missing asset to bad JSON, becomes an IllegalStateException that
            // names the file.
            throw new IllegalStateException("ad config " + fileName + " unreadable", e);
        }
    }

    public static AdConfig getAdConfig(String name) {
        JSONObject json = adsJson.optJSONObject(name);
        AdConfig adConfig = new AdConfig();
        // Missing fields become empty strings through optString.
        adConfig.app_id = json.optString("app_id");
        adConfig.appSecret = json.optString("appSecret");
        return adConfig;
    }

    public static boolean hasKey(String key) {
        return configJson.has(key);
    }

    public static int getInt(String key) {
        // optInt also converts numeric strings, so "12" reads as 12. A missing or non-numeric
        // value reads as 0.
        return configJson.optInt(key);
    }

    public static boolean getBoolean(String key) {
        return configJson.optBoolean(key);
    }

    public static String getString(String key) {
        // The null fallback tells a missing key apart from an empty string.
        return configJson.optString(key, null);
    }

    public static JSONArray getJSONArray(String key) {
        return configJson.optJSONArray(key);
    }

    /**
     * No analytics service is joined here: the event goes to the log.
     */
    public static void trackEvent(String name, Map<String, Object> params) {
        // The params are written as a JSON object under the app's adName, so appConfig must
        // already be loaded.
        AdLogger.log(appConfig.adName, "trackEvent " + name + " " + new JSONObject(params));
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the result is null, which reads as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static void afterInterstitialClose(Activity activity) {
        HashMap<String, Object> params = new HashMap<>();
        // Logs the count plus one without changing the counter: a count of 0 gives an event with
        // index 1.
        params.put("index", interstitialCloseCount + 1);
        trackEvent("interstitial_close", params);
    }

    public static class AppConfig {
        public String adName;
        public String screenOrientation;
    }
}
