/*
 * Back control on the device confirmation screen. Instead of simply finishing, it opens the device
 * type list through DeviceTypeListActivity.start.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

class DeviceConfirmBackClickListener
        implements View.OnClickListener
{
    final DeviceConfirmActivity activity;

    DeviceConfirmBackClickListener( DeviceConfirmActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View v )
    {
        DeviceTypeListActivity.start( activity );
    }
}
