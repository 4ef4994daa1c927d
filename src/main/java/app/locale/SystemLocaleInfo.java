/*
 * Reads both values from the JVM defaults on every call: the default Locale's language and the
 * default TimeZone's ID.
 */
package app.locale;

import java.util.Locale;
import java.util.TimeZone;

public class SystemLocaleInfo implements LocaleInfo {
    @Override
    public String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    @Override
    public String getLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }
}
