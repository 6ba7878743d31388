package ug0;

import java.util.Locale;

public final class Util {

    private Util() {
    }

    /**
     * Formats with the US locale, so digits do not depend on the device language.
     */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
