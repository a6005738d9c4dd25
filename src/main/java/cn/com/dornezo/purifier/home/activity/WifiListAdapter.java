/*
 * Shows each WiFi scan result as a row labelled with its network name (SSID). The base adapter
 * supplies the row layout and the ViewHolder.
 */
package cn.com.dornezo.purifier.home.activity;

import android.content.Context;
import android.net.wifi.ScanResult;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.adapter.BaseListAdapter;
import cn.com.dornezo.purifier.common.view.ViewHolder;

import java.util.List;

class WifiListAdapter
        extends BaseListAdapter<ScanResult>
{
    final DeviceWifiActivity activity;

    WifiListAdapter( DeviceWifiActivity activity, Context context,
            List<ScanResult> data, int layoutId )
    {
        super( context, data, layoutId );
        this.activity = activity;
    }

    @Override
    public void convert( ViewHolder helper, int position, ScanResult item )
    {
        // A null scan result is skipped, so its row is not filled.
        if( item == null ) return;

        helper.setText( R.id.nameTextView, item.SSID );
    }
}
