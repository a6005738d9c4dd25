/*
 * Binds the rename screen's title and name field to the activity. It also attaches an
 * UpdateNameNextClickListener, built from this binder and the target, to the submit button. Every
 * view is required, so a layout without one fails during bind.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import cn.com.dornezo.purifier.R;

public class UpdateNameActivity$$ViewBinder<T extends UpdateNameActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {

        target.commonTitleView = finder.castView((View) finder.findRequiredView(source, R.id.commonTitleView, "field 'commonTitleView'"), R.id.commonTitleView, "field 'commonTitleView'");
        target.nameEditText = finder.castView((View) finder.findRequiredView(source, R.id.nameEditText, "field 'nameEditText'"), R.id.nameEditText, "field 'nameEditText'");

        ((View) finder.findRequiredView(source, R.id.submitButton, "method 'submit'")).setOnClickListener(
                new UpdateNameNextClickListener(this, target)
        );
    }

    @Override
    public void unbind(T target) {
        // Only the two fields are cleared; the submit button keeps its listener.
        target.commonTitleView = null;
        target.nameEditText = null;
    }
}
