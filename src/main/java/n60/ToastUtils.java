/*
 * Shows Toast messages. Every overload ends in showToast, with LENGTH_SHORT as the default
 * duration. Text comes directly, from a string resource, or from String.format over a literal or
 * resource format. Toast needs a thread with a Looper, normally the main thread.
 */
package n60;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, CharSequence content, int duration) {
        Toast.makeText(context, content, duration).show();
    }

    public static void showToastText(Context context, CharSequence content) {
        showToast(context, content, Toast.LENGTH_SHORT);
    }

    /**
     * getText keeps any styled spans in the resource text. An unknown id throws
     * Resources.NotFoundException.
     */
    public static void showResToast(Context context, int textRes) {
        showToast(context, context.getResources().getText(textRes), Toast.LENGTH_SHORT);
    }

    public static void showResToastWithDuration(Context context, int textRes, int duration) {
        showToast(context, context.getResources().getText(textRes), duration);
    }

    /**
     * Formats with the default locale. A format that doesn't match its arguments throws
     * IllegalFormatException before any toast shows.
     */
    public static void showFormattedStringToast(Context context, String format, Object... args) {
        showToast(context, String.format(format, args), Toast.LENGTH_SHORT);
    }

    /**
     * Duration comes before the varargs, so every trailing value is a format argument.
     */
    public static void showFormattedStringToastWithDuration(Context context, String format, int duration, Object... args) {
        showToast(context, String.format(format, args), duration);
    }

    public static void showFormattedResToast(Context context, int formatRes, Object... args) {
        showToast(context, String.format(context.getResources().getString(formatRes), args), Toast.LENGTH_SHORT);
    }

    public static void showFormattedResToastWithDuration(Context context, int formatRes, int duration, Object... args) {
        showToast(context, String.format(context.getResources().getString(formatRes), args), duration);
    }
}
