/*
 * Copies each page title the WebView reports into the screen's title bar, after the default
 * WebChromeClient handling has run.
 */
package cn.com.dornezo.purifier.home.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebTitleChromeClient
        extends WebChromeClient
{
    final WebViewActivity activity;

    WebTitleChromeClient( WebViewActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle( WebView view, String title )
    {
        super.onReceivedTitle( view, title );

        activity.commonTitleView.setTitle( title );
    }
}
