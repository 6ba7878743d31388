/*
 * Single-method callback that acts on a URL and may fail with IOException.
 */
package ug0;

import java.io.IOException;
import java.net.URL;

public interface UrlOpener {
    void open(URL url) throws IOException;
}
