package app.metrics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Rules for metric names and tag strings such as "wallid=12,walltype=video".
 */
public final class MetricNames {
    // Names go into keys built with ',' '=' and '|', so those are not allowed in a name.
    private static final Pattern VALID_NAME = Pattern.compile("[A-Za-z0-9_.]+");

    private MetricNames() {
    }

    public static boolean isValid(String name) {
        // Null and empty names are both invalid, since at least one character is needed.
        return name != null && VALID_NAME.matcher(name).matches();
    }

    /**
     * Parses "key=value" pairs separated by commas, in their order; pairs without a key or a value
     * are skipped.
     */
    public static Map<String, String> parseTags(String tags) {
        Map<String, String> map = new LinkedHashMap<>();
        if (tags == null) {
            return map;
        }
        for (String pair : tags.split(",")) {
            int index = pair.indexOf('=');
            // Skips "c" (no '=', index -1), "=b" (index 0) and "a=". A pair like "a= " passes and
            // stores an empty value after trim.
            if (index <= 0 || index == pair.length() - 1) {
                continue;
            }
            // A repeated key overwrites the value but keeps its first position in the
            // LinkedHashMap.
            map.put(pair.substring(0, index).trim(), pair.substring(index + 1).trim());
        }
        return map;
    }
}
