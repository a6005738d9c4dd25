/*
 * Shows the page named by the intent's "url" extra inside a WebView, with zoom and DOM storage
 * enabled. Title updates and link handling are handed to WebTitleChromeClient and
 * UrlOverrideWebViewClient, both of which get this activity.
 */
package cn.com.dornezo.purifier.home.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.fragment.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @Bind(R.id.webview)
    WebView webview;

    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.home_webview_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        WebSettings settings = webview.getSettings();
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true); // 激活localStorage
        // Overview mode with the wide viewport makes pages lay out at their viewport width and
        // open zoomed out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webview.setWebChromeClient(new WebTitleChromeClient(this));
        webview.setWebViewClient(new UrlOverrideWebViewClient(this));
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        // The url comes straight from the intent.
        webview.loadUrl(url);
    }

    @Override
    protected void initListener() {
        commonTitleView.getBackImageView().setOnClickListener(new WebViewBackClickListener(this));
    }

}
