/*
 * Next button on the device confirmation screen. The debouncing base drops repeat clicks that
 * arrive before it re-enables itself, so a quick double tap calls next() only once.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceConfirmNextClickListener
        extends DebouncingOnClickListener
{
    final DeviceConfirmActivity$$ViewBinder binder;
    final DeviceConfirmActivity activity;

    DeviceConfirmNextClickListener( DeviceConfirmActivity$$ViewBinder binder,
            DeviceConfirmActivity activity )
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick( View v )
    {
        activity.next();
    }
}
