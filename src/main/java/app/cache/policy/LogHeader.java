/*
 * Parses a header line whose first whitespace-separated token is a key and whose second token has
 * the shape A-B/C, keeping the key and the number A as from.
 */
package app.cache.policy;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class LogHeader {
    public final long from;
    @Nullable
    public final String key;

    /**
     * Example: "k 10-20/30" gives key "k" and from 10. Fewer than two tokens gives key null and
     * from -1; a second token without exactly one "/", or with a non-numeric A, keeps the key but
     * leaves from at -1.
     */
    public LogHeader(String str) {
        String str2 = null;
        String[] split;
        if (!TextUtils.isEmpty(str) && (split = str.trim().split("\\s+")).length >= 2) {
            if (split.length > 0) {
                str2 = split[0];
            }
            this.key = str2;
            if (split.length <= 1 || TextUtils.isEmpty(split[1])) {
                this.from = -1;
                return;
            }
            split = split[1].split("/");
            long j = -1;
            if (split.length != 2) {
                this.from = -1;
                return;
            }
            if (!TextUtils.isEmpty(split[0])) {
                String[] split2 = split[0].split("-");
                if (split2.length == 2 && !TextUtils.isEmpty(split2[0]) && !TextUtils.isEmpty(split2[1])) {
                    try {
                        j = Long.parseLong(split2[0]);
                    } catch (Throwable th) {
                    }
                    try {
                        Long.parseLong(split2[1]);
                    } catch (Throwable th2) {
                    }
                }
            }
            if (!TextUtils.isEmpty(split[1])) {
                try {
                    Long.parseLong(split[1]);
                } catch (Throwable th3) {
                }
            }
            this.from = j;
            return;
        }
        this.from = -1;
        this.key = null;
    }
}
