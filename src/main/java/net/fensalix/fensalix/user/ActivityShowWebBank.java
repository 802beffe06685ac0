package net.fensalix.fensalix.user;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.host.ActivityHost;
import app.ui2.BankWebViewClient;

/**
 * Bank payment page shown inside the app: a WebView that opens the "url" extra (the bank's
 * payment address). When the bank returns to the payment result address, BankWebViewClient starts
 * ActivityResultPayment with it. The running screen is kept in {@link #instance} so the result
 * screens can close it.
 */
public class ActivityShowWebBank extends ActivityHost {

    /** The open payment page, or null. */
    public static ActivityShowWebBank instance;

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new BankWebViewClient(this));
        setContentView(webView);
        Bundle extras = getIntent().getExtras();
        String url = extras != null ? extras.getString("url") : null;
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
