/*
 * Handles the reply to the device type list request. It hides the loading dialog before anything
 * else, on success and on failure alike. On success it parses the JSON array into DeviceTypeInfo
 * objects, swaps them into the activity's list, and tells the adapter to redraw.
 */
package cn.com.dornezo.purifier.home.activity;

import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.common.util.ListUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.home.device.LoadingDialog;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;
import cn.com.dornezo.purifier.model.DeviceTypeInfo;

import java.lang.reflect.Type;
import java.util.List;

class DeviceTypeListHttpListener
        extends BaseHttpListener
{
    final DeviceTypeListActivity activity;

    DeviceTypeListHttpListener( DeviceTypeListActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onFailed( String msg )
    {
        LoadingDialog.dismissLoading();
        ToastUtils.show( msg );
    }

    @Override
    public void getData( String data )
    {
        LoadingDialog.dismissLoading();

        Type type = new DeviceTypeListTypeToken( this ).getType();
        List<DeviceTypeInfo> types = GsonUtils.fromJsonList( data, type );
        // An empty result keeps the types already shown instead of clearing them.
        if( !ListUtils.isEmpty( types ) )
        {
            // Clearing before addAll replaces the list rather than appending to it, so a repeated
            // load does not double the rows.
            activity.deviceTypes.clear();
            activity.deviceTypes.addAll( types );
            activity.adapter.notifyDataSetChanged();
        }
    }
}
