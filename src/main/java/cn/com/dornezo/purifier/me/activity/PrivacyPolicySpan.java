/*
 * Clickable text span that opens a privacy policy page in WebViewActivity, passing the page
 * address as the "url" extra. It draws its text in the blue colour resource with no underline.
 */
package cn.com.dornezo.purifier.me.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.home.activity.WebViewActivity;

class PrivacyPolicySpan extends ClickableSpan {

    final VerifyCodeActivity activity;

    PrivacyPolicySpan(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", "http://service.example/static/privacy.html");
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // This replaces ClickableSpan's default look: the blue colour resource is used instead of
        // the link colour, and the default underline is turned off.
        ds.setColor(activity.getResources().getColor(R.color.blue));
        ds.setUnderlineText(false);
    }
}
