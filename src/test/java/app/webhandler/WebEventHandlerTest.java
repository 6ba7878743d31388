/*
 * Checks that web event handlers form a chain. A handler with no overrides is expected to pass
 * onPageFinished on to the handler attached after it. The same bare handler is expected to answer
 * false for URL overriding and true for a JS prompt, even with null arguments.
 */
package app.webhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import webview.WebView2;

@RunWith(RobolectricTestRunner.class)
public class WebEventHandlerTest {

    @Test
    public void webHandlerChainPassesCallbacksOn() {
        List<String> seen = new ArrayList<>();
        WebEventHandler first = new WebEventHandler() { };
        WebEventHandler last = new WebEventHandler() {
            @Override
            public void onPageFinished(WebView2 view, String url) {
                seen.add(url);
            }
        };
        first.attachNext(last);
        first.onPageFinished(null, "https://a.example/");
        assertEquals(1, seen.size());
        assertFalse(first.shouldOverrideUrlLoadingByUrl(null, "x"));
        // The prompt result's extra is null, and the chain still reports the prompt as handled.
        assertTrue(first.onJsPrompt(null, null, null, null, new hybrid.common.JsPromptResult() {
            @Override
            public Object getExtra() {
                return null;
            }
        }));
    }
}
