// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config). There is
// no server: a fetch activates the values of the properties file that the system property
// wallpaper.remoteconfig names; without it nothing, and a key with no value answers the default, which
// the app sets for no key, so the static defaults answer ("", 0, false).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final String VALUES_PROPERTY = "wallpaper.remoteconfig";
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    /** The values the last fetch activated. */
    private final Properties values = new Properties();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        values.clear();
        String file = System.getProperty(VALUES_PROPERTY);
        if (file == null) {
            return Tasks.forResult(false);
        }
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            values.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        return values.getProperty(key, DEFAULT_VALUE_FOR_STRING);
    }

    public long getLong(String key) {
        String value = values.getProperty(key);
        // A non-number throws here, unlike Firebase, which answers 0.
        return value == null ? DEFAULT_VALUE_FOR_LONG : Long.parseLong(value.trim());
    }

    public boolean getBoolean(String key) {
        String value = values.getProperty(key);
        // Only "true" is true here; Firebase also takes 1, yes, on.
        return value == null ? DEFAULT_VALUE_FOR_BOOLEAN : Boolean.parseBoolean(value.trim());
    }
}
