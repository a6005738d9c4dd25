/*
 * Connects the three speed labels of Switch2View. bind looks up each view in source, stores it in
 * the target field and attaches a click listener built from this binder and the target, and unbind
 * clears the fields.
 */
package cn.com.dornezo.purifier.home.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.com.dornezo.purifier.R;

public class Switch2View$$ViewBinder<T extends Switch2View> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so the layout
        // must contain all three ids.
        view = finder.findRequiredView(source, R.id.intermediateSpeedTextView, "field 'intermediateSpeedTextView' and method 'changeMode'");
        target.intermediateSpeedTextView = finder.castView(view, R.id.intermediateSpeedTextView, "field 'intermediateSpeedTextView'");
        view.setOnClickListener(new Switch2ModeClickListener(this, target));

        view = finder.findRequiredView(source, R.id.lowSpeedTextView, "field 'lowSpeedTextView' and method 'changeMode'");
        target.lowSpeedTextView = finder.castView(view, R.id.lowSpeedTextView, "field 'lowSpeedTextView'");
        view.setOnClickListener(new LowSpeedClickListener(this, target));

        view = finder.findRequiredView(source, R.id.highSpeedTextView, "field 'highSpeedTextView' and method 'changeMode'");
        target.highSpeedTextView = finder.castView(view, R.id.highSpeedTextView, "field 'highSpeedTextView'");
        view.setOnClickListener(new HighSpeedClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.intermediateSpeedTextView = null;
        target.lowSpeedTextView = null;
        target.highSpeedTextView = null;
    }

}
