/*
 * Resolves a readable device name and reads the Android ID. getDeviceName first title-cases
 * Build.MODEL as a fallback name. It then looks up device info under a "DEVICE:MODEL" key in the
 * "device_names" shared preferences. On a miss it queries the bundled DeviceDatabase and writes
 * any hit back as JSON. Finally it prefers the market name when one is known. Preferences need an
 * application context; when getApplicationContext returns null, two reflective lookups of the
 * current application are tried before the method fails.
 */
package app.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.device.DeviceInfo;

import com.jaredrummler.android.device.DeviceDatabase;
import com.jaredrummler.android.device.DeviceName;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceNames {

    public static final String getDeviceName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DeviceName.init(context.getApplicationContext());
        String device = Build.DEVICE;
        String model = Build.MODEL;
        String deviceName;
        // TextUtils.isEmpty also covers null, so an empty or null model is kept as is and
        // capitalization is skipped.
        if (TextUtils.isEmpty(model)) {
            deviceName = model;
        } else {
            // Capitalize the first letter of every word in the model name
            char[] charArray = model.toCharArray();
            StringBuilder sb = new StringBuilder();
            // Starts true so the first letter is capitalized; non-letters other than whitespace
            // neither set nor clear the flag, e.g. "pixel 7a" becomes "Pixel 7A" because the digit
            // leaves the flag set for the 'a'.
            boolean capitalizeNext = true;
            for (char c : charArray) {
                if (capitalizeNext && Character.isLetter(c)) {
                    sb.append(Character.toUpperCase(c));
                    capitalizeNext = false;
                } else {
                    if (Character.isWhitespace(c)) {
                        capitalizeNext = true;
                    }
                    sb.append(c);
                }
            }
            deviceName = sb.toString();
        }
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            try {
                // Tried only when the application context is null; a RuntimeException is thrown
                // only when both reflective lookups fail.
                appContext = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null);
            } catch (Exception e) {
                try {
                    appContext = (Application) Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null, null);
                } catch (Exception e1) {
                    throw new RuntimeException("DeviceName must be initialized before usage.");
                }
            }
        }
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("device_names", 0);
        // Key joins the device codename and model, e.g. device "abc" with model "Model X" gives
        // "abc:Model X".
        String key = String.format("%s:%s", device, model);
        String cached = sharedPreferences.getString(key, null);
        DeviceInfo deviceInfo = null;
        if (cached != null) {
            try {
                // A malformed cached entry is logged and left null, so it is treated as a miss and
                // the database is queried again.
                deviceInfo = new DeviceInfo(new JSONObject(cached), null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (deviceInfo == null) {
            // try-with-resources closes the database once the query and caching are done.
            try (DeviceDatabase database = new DeviceDatabase(appContext)) {
                DeviceName.DeviceInfo found = database.queryToDevice(device, model);
                deviceInfo = found != null ? new DeviceInfo(found.manufacturer, found.marketName, found.codename, found.model) : null;
                if (deviceInfo != null) {
                    // Caches the hit as JSON with the same four fields that the cached-path
                    // DeviceInfo constructor reads, so later calls skip the database.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("manufacturer", deviceInfo.manufacturer);
                    jsonObject.put("codename", deviceInfo.codename);
                    jsonObject.put("model", deviceInfo.model);
                    jsonObject.put("market_name", deviceInfo.marketName);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(key, jsonObject.toString());
                    editor.apply();
                }
            } catch (Exception e) {
                // Any failure during lookup or caching discards a partial result and falls through
                // to the Build-based fallback below.
                deviceInfo = null;
                e.printStackTrace();
            }
            // When the inputs match the current Build, the codename doubles as the market name;
            // otherwise the market name is null and the title-cased model is kept.
            if (deviceInfo == null) {
                if (device.equals(Build.DEVICE) && Build.MODEL.equals(model)) {
                    deviceInfo = new DeviceInfo(Build.MANUFACTURER, device, device, model);
                } else {
                    deviceInfo = new DeviceInfo(null, null, device, model);
                }
            }
        }
        // A non-null market name replaces the title-cased model; a null one leaves it unchanged.
        String marketName = deviceInfo.marketName;
        if (marketName != null) {
            deviceName = marketName;
        }
        Intrinsics.checkNotNullExpressionValue(deviceName, "deviceName");
        return deviceName;
    }

    /**
     * Reads ANDROID_ID from Settings.Secure; the not-null check throws if the resolver returns
     * null.
     */
    public static final String getAndroidId(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        String string = Settings.Secure.getString(mContext.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(string, "Settings.Secure.getStrin…cure.ANDROID_ID\n        )");
        return string;
    }
}
