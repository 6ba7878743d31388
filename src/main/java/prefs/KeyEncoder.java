/*
 * Encodes a storage key as the lowercase hex MD5 of its UTF-8 bytes, 32 characters long; without
 * MD5 the key is returned as is.
 */
package prefs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 存储键的编码：MD5 十六进制
 */
public class KeyEncoder {

    public static String encode(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // A negative byte still gives two digits: -1 formats as ff.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return key;
        }
    }
}
