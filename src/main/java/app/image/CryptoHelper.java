package app.image;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric text encryption for stored values: AES under a key derived from the given key text,
 * Base64 encoded. The same plain text and key always give the same cipher text.
 */
public final class CryptoHelper {
    public static final CryptoHelper instance = new CryptoHelper();

    private CryptoHelper() {
    }

    private static SecretKeySpec keyOf(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        // The first 16 of the 32 SHA-256 bytes, so the cipher runs as AES-128 whatever the key
        // text's length.
        return new SecretKeySpec(digest, 0, 16, "AES");
    }

    public String encrypt(String plain, String key) {
        try {
            // ECB takes no IV, which is why equal plain text and key always give equal output.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key));
            // NO_WRAP keeps the output on one line with no breaks.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as null input, bad Base64 or padding that does not check out,
            // gives null instead of throwing; callers must check.
            return null;
        }
    }

    public String decrypt(String encrypted, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyOf(key));
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
