/*
 * Handles the reply to the cancel-authorization request. It reaches the screen through the click
 * listener that created it. On success it shows a toast and reloads the authorization list, so the
 * cancelled entry disappears.
 */
package cn.com.dornezo.purifier.home.activity;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;

class CancelAuthListener
        extends BaseHttpListener
{
    final CancelAuthClickListener cancelClick;

    CancelAuthListener( CancelAuthClickListener cancelClick )
    {
        this.cancelClick = cancelClick;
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
        cancelClick.activity.loadAuthList();
    }
}
