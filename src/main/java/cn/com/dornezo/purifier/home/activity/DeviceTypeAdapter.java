/*
 * Fills each row of the device type list with the type's name and an icon. ImageLoaderHelper loads
 * the icon from the type's image URL. The base adapter supplies the row layout and the ViewHolder
 * that finds views by id.
 */
package cn.com.dornezo.purifier.home.activity;

import android.content.Context;
import android.widget.ImageView;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.adapter.BaseListAdapter;
import cn.com.dornezo.purifier.common.util.ImageLoaderHelper;
import cn.com.dornezo.purifier.common.view.ViewHolder;
import cn.com.dornezo.purifier.model.DeviceTypeInfo;

import java.util.List;

class DeviceTypeAdapter
        extends BaseListAdapter<DeviceTypeInfo>
{
    final DeviceTypeListActivity activity;

    DeviceTypeAdapter( DeviceTypeListActivity activity,
            android.content.Context context, List<DeviceTypeInfo> data,
            int layoutId )
    {
        super( context, data, layoutId );
        this.activity = activity;
    }

    @Override
    public void convert( ViewHolder helper, int position, DeviceTypeInfo item )
    {
        // A null entry is skipped, so its row is not filled.
        if( item == null ) return;

        helper.setText( R.id.nameTextView, item.getName() );

        // The cast assumes that typeIconImageView in the row layout is an ImageView.
        ImageView typeIcon = (ImageView) helper.findView( R.id.typeIconImageView );
        ImageLoaderHelper.displayImage( item.getImgUrl(), typeIcon );
    }
}
