/*
 * Binds the Wi-Fi setup screen's title, network spinner and password field to the activity. It
 * also wires the next button to a DeviceWifiNextClickListener built from this binder and the
 * target. unbind nulls the three fields but leaves the button's listener in place.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.com.dornezo.purifier.R;

public class DeviceWifiActivity$$ViewBinder<T extends DeviceWifiActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {

        // A view missing from the layout raises an error naming the quoted field or method
        // description, instead of leaving the field null.
        target.commonTitleView = finder.castView((View) finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'"), R.id.commonTitleView, "field 'commonTitleView'");
        target.wifiSpinner = finder.castView((View) finder.findRequiredView(source, R.id.wifiSpinner, "field 'wifiSpinner'"), R.id.wifiSpinner, "field 'wifiSpinner'");
        target.pwdEditText = finder.castView((View) finder.findRequiredView(source, R.id.pwdEditText, "field 'pwdEditText'"), R.id.pwdEditText, "field 'pwdEditText'");

        ((View) finder.findRequiredView(source, R.id.nextButton, "method 'next'")).setOnClickListener(
                new DeviceWifiNextClickListener(this, target)
        );
    }

    @Override
    public void unbind(T target) {
        target.commonTitleView = null;
        target.wifiSpinner = null;
        target.pwdEditText = null;
    }
}
