/*
 * Handles the reply to the upgrade request. On failure it toasts the server's message, on success
 * a generic success toast. It does not refresh the screen's status.
 */
package cn.com.dornezo.purifier.home.activity;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;

class DeviceUpgradeRequestListener
        extends BaseHttpListener
{
    final DeviceUpgradeActivity activity;

    DeviceUpgradeRequestListener( DeviceUpgradeActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onFailed( String msg )
    {
        ToastUtils.show( msg );
    }

    @Override
    public void getData( String data )
    {
        ToastUtils.show( "操作成功" );
    }
}
