/*
 * STAND-IN: small replacement for DSBridge-X5's wendu.dsbridgex5.DWebView (the library is not served).
 * It is an X5 (TBS) WebView with JavaScript on, that registers the page's bridge object through
 * addJavascriptInterface (only its @JavascriptInterface methods are visible to the page) and runs
 * script on the UI thread.
 */
package wendu.dsbridgex5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;

import com.tencent.smtt.sdk.WebView;

public class DWebView extends WebView {

    /** Name under which the bridge object is visible to the page (as in DSBridge). */
    public static final String BRIDGE_NAME = "_dsbridge";

    private Object javascriptInterface;

    @SuppressLint("SetJavaScriptEnabled")
    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    /** Registers (or with null removes) the object whose @JavascriptInterface methods the page may call. */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void setJavascriptInterface(Object object) {
        if (javascriptInterface != null) {
            removeJavascriptInterface(BRIDGE_NAME);
        }
        javascriptInterface = object;
        if (object != null) {
            addJavascriptInterface(object, BRIDGE_NAME);
        }
    }

    /** Runs script in the page; callable from any thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    DWebView.super.evaluateJavascript(script, null);
                }
            });
        }
    }
}
