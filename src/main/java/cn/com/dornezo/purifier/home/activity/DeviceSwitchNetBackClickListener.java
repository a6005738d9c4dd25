/*
 * Back control on the network-switch screen. It opens the device type list with an explicit
 * intent, then finishes this screen so it is not left on the back stack.
 */
package cn.com.dornezo.purifier.home.activity;

import android.content.Intent;
import android.view.View;

class DeviceSwitchNetBackClickListener
        implements View.OnClickListener
{
    final DeviceSwitchNetActivity activity;

    DeviceSwitchNetBackClickListener( DeviceSwitchNetActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View v )
    {
        Intent intent = new Intent( activity, DeviceTypeListActivity.class );
        activity.startActivity( intent );
        activity.finish();
    }
}
