/*
 * Releases web views in one order: pause the page's media by script, drop focus, detach the view
 * from its parent and clear its children, then make a final release call. Both entry points share
 * those steps and return false only when the view is null.
 */
package app.webview

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView
import ti0.ExposedApi

/**
 * WebViewReleaser
 * Pauses the page's audio and video, detaches the web view and releases it.
 */
class WebViewReleaser {
    companion object {
        @ExposedApi
        @JvmStatic
        fun releaseFusionWebView(view: FusionWebView?): Boolean {
            if (view != null) {
                pauseAndDetach(view)
                view.fiftyfivestdjkxznq()
                return true
            }
            return false
        }

        private fun pauseAndDetach(view: WebView) {
            // Each audio and video element is paused on its own, so one element that throws does
            // not stop the rest.
            val js = """javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();"""
            view.loadUrl(js)
            view.clearFocus()
            (view.parent as? ViewGroup)?.removeView(view)
            view.removeAllViews()
        }


        @ExposedApi
        @JvmStatic
        fun releaseWebView(view: WebView?): Boolean {
            if (view != null) {
                pauseAndDetach(view)
                // destroy runs only after the view has been detached from its parent.
                view.destroy()
                return true
            }
            return false
        }
    }
}
