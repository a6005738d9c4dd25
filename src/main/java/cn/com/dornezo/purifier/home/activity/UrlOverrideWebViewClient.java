/*
 * Keeps link navigation inside the WebView. Each requested URL is loaded into the same view, and
 * returning true tells WebView that the app handled it.
 */
package cn.com.dornezo.purifier.home.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient
        extends WebViewClient
{
    final WebViewActivity activity;

    UrlOverrideWebViewClient( WebViewActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading( WebView view, String url )
    {
        view.loadUrl( url );

        return true;
    }
}
