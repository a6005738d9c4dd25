/*
 * Binds the six views of the device upgrade screen onto the activity's package-private fields, and
 * clears them again on unbind. bind must run before any of those fields is read. After unbind they
 * stay null until bind runs again.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.com.dornezo.purifier.R;

public class DeviceUpgradeActivity$$ViewBinder<T extends DeviceUpgradeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {

        // Each line looks the view up by id and fails with the quoted field description if the
        // layout lacks it. The view is then cast to the field's declared type.
        target.commonTitleView = finder.castView((View) finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'"), R.id.commonTitleView, "field 'commonTitleView'");
        target.deviceImageView = finder.castView((View) finder.findRequiredView(source, R.id.deviceImageView, "field 'deviceImageView'"), R.id.deviceImageView, "field 'deviceImageView'");
        target.button = finder.castView((View) finder.findRequiredView(source, R.id.button, "field 'button'"), R.id.button, "field 'button'");
        target.nameTextView = finder.castView((View) finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'"), R.id.nameTextView, "field 'nameTextView'");
        target.versionTextView = finder.castView((View) finder.findRequiredView(source, R.id.versionTextView, "field 'versionTextView'"), R.id.versionTextView, "field 'versionTextView'");
        target.descriptionTextView = finder.castView((View) finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'"), R.id.descriptionTextView, "field 'descriptionTextView'");
    }

    /**
     * Only the field references are cleared; anything already set on the views themselves is left
     * as it is.
     */
    @Override
    public void unbind(T target) {
        target.commonTitleView = null;
        target.deviceImageView = null;
        target.button = null;
        target.nameTextView = null;
        target.versionTextView = null;
        target.descriptionTextView = null;
    }
}
