/*
 * Handles the reply to the add-authorization request. A failure shows the server's message as a
 * toast. Success shows an "authorization succeeded" toast and closes the screen.
 */
package cn.com.dornezo.purifier.home.activity;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;

class AddAuthListener
        extends BaseHttpListener
{
    final AddAuthActivity activity;

    AddAuthListener( AddAuthActivity activity )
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
        ToastUtils.show( "授权成功" );
        activity.finish();
    }
}
