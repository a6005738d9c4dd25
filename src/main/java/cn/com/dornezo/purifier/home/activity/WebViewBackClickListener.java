/*
 * Closes the web page screen on back. It finishes the activity rather than stepping back through
 * the page history.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

class WebViewBackClickListener
        implements View.OnClickListener
{
    final WebViewActivity activity;

    WebViewBackClickListener( WebViewActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View v )
    {
        activity.finish();
    }
}
