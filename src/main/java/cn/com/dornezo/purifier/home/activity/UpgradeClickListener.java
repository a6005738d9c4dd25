/*
 * Upgrade button handler that DeviceUpgradeHttpListener sets for status "0". It asks the upgrade
 * screen to send its upgrade request.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

class UpgradeClickListener
        implements View.OnClickListener
{
    final DeviceUpgradeHttpListener listener;

    UpgradeClickListener( DeviceUpgradeHttpListener listener )
    {
        this.listener = listener;
    }

    @Override
    public void onClick( View v )
    {
        listener.activity.requestUpgrade();
    }
}
