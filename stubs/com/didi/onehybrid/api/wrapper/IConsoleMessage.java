// Stand-in for the hybrid web engine's console message wrapper: a console line handed along the web handlers.
package com.didi.onehybrid.api.wrapper;

public interface IConsoleMessage {

    String message();

    String sourceId();

    int lineNumber();
}
