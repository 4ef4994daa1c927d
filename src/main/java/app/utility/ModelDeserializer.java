/*
 * Turns a stored JSON string into a placement object, choosing the decoding by its integer
 * "version" field. Version 1 hands the whole string to PlacementParser. Version 2 reads a Base64,
 * gzip-compressed "adunit" plus an "impression" string array and builds a PlacementModel. Null
 * input, non-object JSON, unknown versions and parse failures all yield null.
 */
package app.utility;

import android.util.Base64;

import androidx.annotation.Nullable;

import app.core.model.placement.PlacementModel;
import app.core.model.placement.PlacementParser;
import app.core.model.placement.PlacementRequest;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import com.vungle.warren.VungleLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class ModelDeserializer {

    @Nullable
    public static PlacementRequest deserialize(@Nullable String json) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!(element instanceof JsonObject)) {
                return null;
            } else {
                // For example {"version":2,"adunit":"...","impression":["a","b"]} goes to
                // decodeCompressed, while version 3 falls to default and returns null.
                switch (element.getAsJsonObject().get("version").getAsInt()) {

                    case 1:
                        return PlacementParser.parseJson(json);

                    case 2:
                        return decodeCompressed(element.getAsJsonObject());

                    default:
                        return null;
                }
            }
        } catch (JsonSyntaxException e) {
            // Malformed outer JSON ends here, and so does a malformed decompressed document in
            // version 2, since that parse throws the same exception type.
            VungleLogger.d(VungleLogger.LoggerLevel.ERROR, ModelDeserializer.class.getName(), "Encountered issue serializing models");
            return null;
        }
    }

    public static PlacementModel decodeCompressed(JsonObject json) {
        String adUnit = json.get("adunit").getAsString();
        JsonArray impressions = json.get("impression").getAsJsonArray();

        // IDs are copied in order, so ["a","b"] gives {"a","b"}; each element must be a JSON
        // string.
        String[] impressionIDs = new String[impressions.size()];
        for (int i = 0; i < impressions.size(); i++) {
            impressionIDs[i] = impressions.get(i).getAsString();
        }

        byte[] decodedAdUnit = Base64.decode(adUnit, Base64.DEFAULT);
        String uncompressed;
        // Both streams close automatically, even when decompression fails; 32 is the input buffer
        // size in bytes.
        try (ByteArrayInputStream byteStream = new ByteArrayInputStream(decodedAdUnit);
             GZIPInputStream zipStream = new GZIPInputStream(byteStream, 32)) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] data = new byte[32];
            int bytes_read;
            while ((bytes_read = zipStream.read(data)) != -1) {
                // The bytes are gathered first and decoded once, so a multibyte character split
                // across chunks stays whole.
                buffer.write(data, 0, bytes_read);
            }
            uncompressed = buffer.toString();
            JsonObject unparsedAdunit = JsonParser.parseString(uncompressed).getAsJsonObject();
            return new PlacementModel(unparsedAdunit, impressionIDs);
        } catch (IOException e) {
            // Corrupt gzip data is logged and falls through to the null return.
            VungleLogger.d(VungleLogger.LoggerLevel.ERROR, ModelDeserializer.class.getName(), "Encountered issue serializing models");
        }
        return null;
    }
}
