/*
 * Handles the reply to an authorization change made from the my-authorizations screen. Failure
 * toasts the server's message. Success toasts and reloads the list so it shows the new state.
 */
package cn.com.dornezo.purifier.home.activity;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;

class MyAuthRefreshListener
        extends BaseHttpListener
{
    final MyAuthActivity activity;

    MyAuthRefreshListener( MyAuthActivity activity )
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
        activity.loadAuthList();
    }
}
