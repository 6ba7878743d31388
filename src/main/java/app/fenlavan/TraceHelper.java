/*
 * Passes interceptor begin and end marks to a CallTrace's timeline, and does nothing when the
 * trace is null, so interceptors can call it whether or not their request is traced.
 */
package app.fenlavan;

import androidx.annotation.Nullable;

import okhttp3.Interceptor;

public class TraceHelper {

    public static void beginInterceptor(@Nullable Interceptor interceptor,
                                        @Nullable CallTrace callTrace) {
        if (null == callTrace) {
            return;
        }
        callTrace.interceptorTimeline.begin(interceptor);
    }

    public static void endInterceptor(Interceptor interceptor, CallTrace callTrace) {
        if (null == callTrace) {
            return;
        }
        // Closes whichever node is currently open, without checking it against the interceptor
        // passed in.
        callTrace.interceptorTimeline.end();
    }
}
