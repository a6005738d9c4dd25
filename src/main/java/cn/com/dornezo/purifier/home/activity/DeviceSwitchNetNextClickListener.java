/*
 * Next button on the network-switch screen. The debouncing base drops repeat clicks that arrive
 * before it re-enables itself, so a quick double tap calls next() only once.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceSwitchNetNextClickListener
        extends DebouncingOnClickListener
{
    final DeviceSwitchNetActivity$$ViewBinder binder;
    final DeviceSwitchNetActivity activity;

    DeviceSwitchNetNextClickListener(
            DeviceSwitchNetActivity$$ViewBinder binder,
            DeviceSwitchNetActivity activity )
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
