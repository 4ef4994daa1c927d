/*
 * Wraps one Gson instance that turns values into JSON text and back into a given class.
 */
package app.json;

import com.google.gson.Gson;

/**
 * JSON for stored values (Gson).
 */
public final class JsonMapper {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
