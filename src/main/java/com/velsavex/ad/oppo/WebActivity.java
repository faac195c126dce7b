package com.velsavex.ad.oppo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the privacy policy, or the user agreement when jumpType is "userText", from the assets.
 */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // A missing or other jumpType opens the privacy policy. Calling equals on the literal
        // avoids a null check on the extra.
        String page = "userText".equals(getIntent().getStringExtra("jumpType")) ? "user_agreement.html" : "privacy_policy.html";
        webView.loadUrl("file:///android_asset/" + page);
    }
}
