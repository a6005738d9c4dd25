/*
 * Opens the confirmation screen for the tapped device type, passing the type's id as the "type"
 * extra.
 */
package cn.com.dornezo.purifier.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.dornezo.purifier.model.DeviceTypeInfo;

class DeviceTypeItemClickListener
        implements AdapterView.OnItemClickListener
{
    final DeviceTypeListActivity activity;

    DeviceTypeItemClickListener( DeviceTypeListActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position,
            long id )
    {
        // deviceTypes is the list that DeviceTypeListHttpListener fills before notifying the
        // adapter, so a tap on the third row (position 2) reads its third entry.
        DeviceTypeInfo deviceType = activity.deviceTypes.get( position );

        Intent intent = new Intent( activity, DeviceConfirmActivity.class );
        intent.putExtra( "type", deviceType.getId() );
        activity.startActivity( intent );
    }
}
