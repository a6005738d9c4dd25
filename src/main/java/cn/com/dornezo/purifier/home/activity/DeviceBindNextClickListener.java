/*
 * Next button on the device-binding screen. The debouncing base drops repeat clicks that arrive
 * before it re-enables itself, so a double tap does not run next() twice.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceBindNextClickListener
        extends DebouncingOnClickListener
{
    final DeviceBindActivity$$ViewBinder binder;
    final DeviceBindActivity activity;

    DeviceBindNextClickListener( DeviceBindActivity$$ViewBinder binder,
            DeviceBindActivity activity )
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
