/*
 * Handles the reply to the rename request. Failure toasts the server's message and keeps the
 * screen open for another try. Success toasts a confirmation and closes the screen.
 */
package cn.com.dornezo.purifier.home.activity;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;

class UpdateNameListener
        extends BaseHttpListener
{
    final UpdateNameActivity activity;

    UpdateNameListener( UpdateNameActivity activity )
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
        ToastUtils.show( "名称修改成功" );
        activity.finish();
    }
}
