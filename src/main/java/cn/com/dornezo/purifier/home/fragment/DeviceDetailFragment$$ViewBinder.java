/*
 * Connects the views of the device detail layout to the fragment's fields and attaches click
 * handling to four of them. bind takes each id in turn, finds the view in source with
 * findRequiredView, converts it to the field's declared type with castView, and writes it into the
 * target fragment. errorImageView, moreImageView and clockImageView also get a click listener.
 * backImageView gets only a listener. unbind later sets the view fields back to null, so the
 * fragment stops holding them once its views are gone. The description strings passed to the
 * finder name the field and method involved, so a failed lookup can report which binding broke.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.home.view.CircleProgressBar;
import cn.com.dornezo.purifier.home.view.PurifierScrollView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Writes the fragment's fields directly, so every bound field in DeviceDetailFragment must stay
 * non-private. T can be the fragment type or a subclass of it.
 */
public class DeviceDetailFragment$$ViewBinder<T extends DeviceDetailFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each binding has two steps. findRequiredView throws with the given description if the id is
    // absent from source. castView converts the found View to the field's declared type and fails
    // if the view is of another type.
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.nameTextView, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.modeTextView, "field 'modeTextView'");
    target.modeTextView = finder.castView(view, R.id.modeTextView, "field 'modeTextView'");
    view = finder.findRequiredView(source, R.id.outsidePm25TextView, "field 'outsidePm25TextView'");
    target.outsidePm25TextView = finder.castView(view, R.id.outsidePm25TextView, "field 'outsidePm25TextView'");
    view = finder.findRequiredView(source, R.id.timingTextView, "field 'timingTextView'");
    target.timingTextView = finder.castView(view, R.id.timingTextView, "field 'timingTextView'");
    view = finder.findRequiredView(source, R.id.temperatureTextView, "field 'temperatureTextView'");
    target.temperatureTextView = finder.castView(view, R.id.temperatureTextView, "field 'temperatureTextView'");
    view = finder.findRequiredView(source, R.id.humidityTextView, "field 'humidityTextView'");
    target.humidityTextView = finder.castView(view, R.id.humidityTextView, "field 'humidityTextView'");
    view = finder.findRequiredView(source, R.id.totalWorkTimeTextView, "field 'totalWorkTimeTextView'");
    target.totalWorkTimeTextView = finder.castView(view, R.id.totalWorkTimeTextView, "field 'totalWorkTimeTextView'");
    view = finder.findRequiredView(source, R.id.totalPurifiedTimeTextView, "field 'totalPurifiedTimeTextView'");
    target.totalPurifiedTimeTextView = finder.castView(view, R.id.totalPurifiedTimeTextView, "field 'totalPurifiedTimeTextView'");
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.rootLayout, "field 'rootLayout'");
    // The description names both the field and showError, which the fragment declares as the
    // @OnClick handler for this id. A missing view therefore reports both bindings at once.
    view = finder.findRequiredView(source, R.id.errorImageView, "field 'errorImageView' and method 'showError'");
    target.errorImageView = finder.castView(view, R.id.errorImageView, "field 'errorImageView'");
    // The listener goes on the same view object just stored in errorImageView. It is constructed
    // with this binder and the target. It stays attached after unbind, because unbind only clears
    // fields.
    view.setOnClickListener(new ShowErrorClickListener(this, target));
    view = finder.findRequiredView(source, R.id.circleProgressBar, "field 'circleProgressBar'");
    target.circleProgressBar = finder.castView(view, R.id.circleProgressBar, "field 'circleProgressBar'");
    view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.topLayout, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.pm25Layout, "field 'pm25Layout'");
    target.pm25Layout = finder.castView(view, R.id.pm25Layout, "field 'pm25Layout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.moreImageView, "field 'moreImageView' and method 'onMore'");
    target.moreImageView = finder.castView(view, R.id.moreImageView, "field 'moreImageView'");
    view.setOnClickListener(new MoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.clockImageView, "field 'clockImageView' and method 'onClock'");
    target.clockImageView = finder.castView(view, R.id.clockImageView, "field 'clockImageView'");
    view.setOnClickListener(new ClockClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.circleIndicator, "field 'circleIndicator'");
    target.circleIndicator = finder.castView(view, R.id.circleIndicator, "field 'circleIndicator'");
    // backImageView has a click handler, back, but no field. Nothing is stored for it here, and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.backImageView, "method 'back'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  /**
   * Nulls exactly the nineteen fields that bind assigned. The click listeners set in bind are left
   * on their views.
   */
  @Override
  public void unbind(T target) {
    target.nameTextView = null;
    target.modeTextView = null;
    target.outsidePm25TextView = null;
    target.timingTextView = null;
    target.temperatureTextView = null;
    target.humidityTextView = null;
    target.totalWorkTimeTextView = null;
    target.totalPurifiedTimeTextView = null;
    target.rootLayout = null;
    target.errorImageView = null;
    target.circleProgressBar = null;
    target.topLayout = null;
    target.viewPager = null;
    target.pm25Layout = null;
    target.scrollView = null;
    target.moreImageView = null;
    target.clockImageView = null;
    target.bottomLayout = null;
    target.circleIndicator = null;
  }
}
