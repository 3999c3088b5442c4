/*
 * Stand-in for the Huichuan (UC) ad SDK's landing-page Activity (the ad network's UI,
 * not rebuilt here). Shows the "url" extra in a plain WebView; needs a manifest entry.
 */
package com.elravo.adn.huichuan.webview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BrowserActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        if (url != null && (url.startsWith("https://") || url.startsWith("http://"))) {
            webView.loadUrl(url);
        }
    }
}
