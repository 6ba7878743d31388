// Stand-in for the hybrid web engine's container web view: a FusionBaseWebView with the engine's release call.
package com.didi.onehybrid.container;

import android.content.Context;

import com.didi.onehybrid.android.core.FusionBaseWebView;

public class FusionWebView extends FusionBaseWebView {

    public FusionWebView(Context context) {
        super(context);
    }

    /** Releases the view once it has been detached. */
    public void fiftyfivestdjkxznq() {
        destroy();
    }
}
