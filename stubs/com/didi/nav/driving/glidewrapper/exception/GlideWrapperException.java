// Stand-in for the image-loading wrapper SDK's load error (not served by any registry): an exception with its cause.
package com.didi.nav.driving.glidewrapper.exception;

public class GlideWrapperException extends Exception {
    public GlideWrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
