/*
 * Looks up the title view's back icon, right icon and title text by id inside source and assigns
 * them straight to the target's fields; unbind sets the same three fields back to null.
 */
package cn.com.dornezo.purifier.common.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;

public class CommonTitleView$$ViewBinder<T extends CommonTitleView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when an id is missing from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.backImageView, "field 'backImageView'");
    target.backImageView = finder.castView(view, R.id.backImageView, "field 'backImageView'");
    view = finder.findRequiredView(source, R.id.rightImageView, "field 'rightImageView'");
    target.rightImageView = finder.castView(view, R.id.rightImageView, "field 'rightImageView'");
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
  }

  @Override public void unbind(T target) {
    target.backImageView = null;
    target.rightImageView = null;
    target.titleTextView = null;
  }
}
