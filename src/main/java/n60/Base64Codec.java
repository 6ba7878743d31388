/*
 * Base64 through encoder and decoder objects backed by android.util.Base64; each getter returns a
 * new stateless object, and encoding passes NO_WRAP so the output has no line breaks.
 */
package n60;

import android.util.Base64;

public class Base64Codec {
    public static Decoder getDecoder() {
        return new Decoder();
    }

    public static Encoder getEncoder() {
        return new Encoder();
    }

    public static class Decoder {
        public byte[] decode(byte[] input) {
            return Base64.decode(input, Base64.NO_WRAP);
        }
    }

    public static class Encoder {
        public String encodeToString(byte[] input) {
            return Base64.encodeToString(input, Base64.NO_WRAP);
        }
    }
}
