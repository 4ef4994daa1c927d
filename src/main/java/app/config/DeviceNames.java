package app.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works out a readable device name and reads the Android ID.
 */
public final class DeviceNames {

    /**
     * Returns the market name when one is known, otherwise the model with each word capitalised,
     * for example "pixel 7a" becomes "Pixel 7a".
     */
    public static final String getDeviceName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        b.j.a.a.a.h.a.a_4 = context.getApplicationContext();
        String device = Build.DEVICE;
        String model = Build.MODEL;
        String deviceName;
        if (TextUtils.isEmpty(model)) {
            deviceName = model;
        } else {
            // Capitalize the first letter of every word in the model name
            char[] charArray = model.toCharArray();
            StringBuilder sb = new StringBuilder();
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
        // Without a stored context, falls back to reflection and throws if neither lookup works.
        Context appContext = b.j.a.a.a.h.a.a_4;
        if (appContext == null) {
            try {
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
        // Lookups are cached under "device:model" so the database is read once per device.
        String key = String.format("%s:%s", device, model);
        String cached = sharedPreferences.getString(key, null);
        b.k.a.a.c_2 deviceInfo = null;
        if (cached != null) {
            try {
                // A cached entry that fails to parse is ignored and looked up again.
                deviceInfo = new b.k.a.a.c_2(new JSONObject(cached), null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (deviceInfo == null) {
            try (b.k.a.a.a database = new b.k.a.a.a(appContext)) {
                deviceInfo = database.c(device, model);
                if (deviceInfo != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("manufacturer", deviceInfo.a);
                    jsonObject.put("codename", deviceInfo.c);
                    jsonObject.put("model", deviceInfo.d);
                    jsonObject.put("market_name", deviceInfo.b);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(key, jsonObject.toString());
                    editor.apply();
                }
            } catch (Exception e) {
                deviceInfo = null;
                e.printStackTrace();
            }
            if (deviceInfo == null) {
                // Both values come from Build, so this branch always applies here and uses
                // Build.MANUFACTURER.
                if (device.equals(Build.DEVICE) && Build.MODEL.equals(model)) {
                    deviceInfo = new b.k.a.a.c_2(Build.MANUFACTURER, device, device, model);
                } else {
                    deviceInfo = new b.k.a.a.c_2(null, null, device, model);
                }
            }
        }
        String marketName = deviceInfo.b;
        if (marketName != null) {
            deviceName = marketName;
        }
        Intrinsics.checkNotNullExpressionValue(deviceName, "deviceName");
        return deviceName;
    }

    public static final String getAndroidId(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Unlike the platform call, this throws through Intrinsics if the value is null.
        String string = Settings.Secure.getString(mContext.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(string, "Settings.Secure.getStrin…cure.ANDROID_ID\n        )");
        return string;
    }
}
