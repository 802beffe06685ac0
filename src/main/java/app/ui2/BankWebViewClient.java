/*
 * Watches navigation inside the bank page and, once it reaches the clinic's payment result
 * address, opens the payment result screen with that URL instead of loading it in the web view.
 */
package app.ui2;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.fensalix.fensalix.user.ActivityResultPayment;
import net.fensalix.fensalix.user.ActivityShowWebBank;

/**
 * Web view client for {@link ActivityShowWebBank}.
 */
public final class BankWebViewClient extends WebViewClient {

    public final ActivityShowWebBank activity;

    public BankWebViewClient(ActivityShowWebBank activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix is exactly 37 characters, so the length test keeps substring safe, and a URL
        // equal to the bare prefix is not intercepted and loads normally.
        if (url.length() > 37 && url.substring(0, 37).equals("https://www.clinics.example/#/payment")) {
            Intent intent = new Intent(activity, ActivityResultPayment.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
            // Returning true tells the web view not to load this URL itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
