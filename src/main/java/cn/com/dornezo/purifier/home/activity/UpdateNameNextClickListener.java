/*
 * Submit button on the rename screen. The debouncing base drops repeat clicks that arrive before
 * it re-enables itself, so a quick double tap calls submit() only once.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateNameNextClickListener
        extends DebouncingOnClickListener
{
    final UpdateNameActivity$$ViewBinder binder;
    final UpdateNameActivity activity;

    UpdateNameNextClickListener( UpdateNameActivity$$ViewBinder binder,
            UpdateNameActivity activity )
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View v )
    {
        activity.submit();
    }
}
