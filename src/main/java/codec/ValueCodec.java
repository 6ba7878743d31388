/*
 * Stores strings as Base64 of their UTF-8 bytes without line breaks and turns them back; null
 * passes through unchanged both ways.
 */
package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 本地存储值的编码：UTF-8 + Base64；null 原样返回
 */
public class ValueCodec {

    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Text that is not valid Base64 gives null instead of an exception, the same as a null
            // input.
            return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
