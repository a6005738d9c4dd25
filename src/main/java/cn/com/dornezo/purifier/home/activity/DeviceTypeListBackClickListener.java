/*
 * Closes the device type list screen when its back control is clicked, returning to the screen
 * that opened it.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

class DeviceTypeListBackClickListener
        implements View.OnClickListener
{
    final DeviceTypeListActivity activity;

    DeviceTypeListBackClickListener( DeviceTypeListActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View v )
    {
        activity.finish();
    }
}
