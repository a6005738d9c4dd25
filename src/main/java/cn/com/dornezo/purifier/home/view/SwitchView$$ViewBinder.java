package cn.com.dornezo.purifier.home.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;

/**
 * Binds the power, auto and sleep views of SwitchView and gives each its own click listener.
 */
public class SwitchView$$ViewBinder<T extends SwitchView> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the inflated layout. The text is used
        // in that failure message.
        view = finder.findRequiredView(source, R.id.switchTextView, "field 'switchTextView' and method 'changeSwitch'");
        target.switchTextView = finder.castView(view, R.id.switchTextView, "field 'switchTextView'");
        view.setOnClickListener(new SwitchToggleClickListener(this, target));

        view = finder.findRequiredView(source, R.id.autoTextView, "field 'autoTextView' and method 'changeMode'");
        target.autoTextView = finder.castView(view, R.id.autoTextView, "field 'autoTextView'");
        view.setOnClickListener(new SwitchModeClickListener(this, target));

        view = finder.findRequiredView(source, R.id.sleepTextView, "field 'sleepTextView' and method 'changeMode'");
        target.sleepTextView = finder.castView(view, R.id.sleepTextView, "field 'sleepTextView'");
        view.setOnClickListener(new SleepModeClickListener(this, target));
    }

    /**
     * Only the fields are cleared, and the listeners remain on the views.
     */
    @Override
    public void unbind(T target) {
        target.switchTextView = null;
        target.autoTextView = null;
        target.sleepTextView = null;
    }

}
