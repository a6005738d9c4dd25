/*
 * Back control on the WiFi selection screen. Instead of finishing, it opens the device type list
 * through DeviceTypeListActivity.start.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

class WifiBackClickListener
        implements View.OnClickListener
{
    final DeviceWifiActivity activity;

    WifiBackClickListener( DeviceWifiActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View v )
    {
        DeviceTypeListActivity.start( activity );
    }
}
