/*
 * Handles the reply to a device online check made for DeviceConnectionActivity. On success it
 * cancels the activity's timers and opens the binding screen, passing the device type and id as
 * extras. Failures and network errors do nothing here, so the timers are left running.
 */
package cn.com.dornezo.purifier.home.activity;

import android.content.Intent;

import cn.com.dornezo.purifier.http.BaseHttpRequest;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;

import com.android.volley.VolleyError;

class DeviceConnectedListener
        extends BaseHttpListener
{
    final DeviceConnectionActivity activity;

    DeviceConnectedListener( DeviceConnectionActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void getData( String data )
    {
        activity.cancelTimers();

        Intent intent = new Intent( activity, DeviceBindActivity.class );
        intent.putExtra( "type", activity.deviceType );
        intent.putExtra( "id", activity.deviceId );
        activity.startActivity( intent );
    }

    @Override
    public void onFailed( String msg )
    {
        // no handle
    }

    @Override
    public void onError( BaseHttpRequest httpRequest, VolleyError error )
    {
        // no handle
    }
}
