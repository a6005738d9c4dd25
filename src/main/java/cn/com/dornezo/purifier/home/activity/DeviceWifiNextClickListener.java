/*
 * Next button on the WiFi selection screen. The debouncing base drops repeat clicks that arrive
 * before it re-enables itself, so a quick double tap calls next() only once.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceWifiNextClickListener
        extends DebouncingOnClickListener
{
    final DeviceWifiActivity$$ViewBinder binder;
    final DeviceWifiActivity activity;

    DeviceWifiNextClickListener( DeviceWifiActivity$$ViewBinder binder,
            DeviceWifiActivity activity )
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
