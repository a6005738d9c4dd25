/*
 * Closes the firmware upgrade screen when its back control is clicked, returning to the screen
 * that opened it.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

class DeviceUpgradeBackClickListener
        implements View.OnClickListener
{
    final DeviceUpgradeActivity activity;

    DeviceUpgradeBackClickListener( DeviceUpgradeActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View v )
    {
        activity.finish();
    }
}
