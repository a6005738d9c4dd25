/*
 * Binds each DeviceInfo to one row of the device list: the name, a detail line whose content
 * depends on the switch status, a status label and an image loaded from the device's URL. The
 * fragment is held only so its string resources can format the detail line.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.adapter.BaseListAdapter;
import cn.com.dornezo.purifier.common.util.ImageLoaderHelper;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.common.view.ViewHolder;
import cn.com.dornezo.purifier.home.device.PurifierMode;
import cn.com.dornezo.purifier.model.DeviceInfo;

import java.util.List;

class DeviceListAdapter extends BaseListAdapter<DeviceInfo> {

    final DeviceListFragment fragment;

    DeviceListAdapter(DeviceListFragment fragment, Context ctx,
                      List<DeviceInfo> data, int layoutId) {
        super(ctx, data, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder vh, int position, DeviceInfo item) {
        // A null item returns before any setText, so a recycled row keeps whatever it showed
        // before.
        if(item == null) {
            return;
        }
        vh.setText(R.id.nameTextView, item.getName());

        TextView detailTextView = vh.findView(R.id.detailTextView);
        // Status "-1" hides the detail line; every other value shows it, and the branch below
        // still fills it.
        detailTextView.setVisibility(StringUtils.equals("-1", item.getSwitchStatus())?View.GONE:View.VISIBLE);

        // Status "1" formats the mode text together with the PM2.5 value; every other status
        // formats the mode text alone with the second string resource.
        if(StringUtils.equals("1", item.getSwitchStatus())) {
            vh.setText(R.id.detailTextView, fragment.getString(R.string.home_device_item,
                    PurifierMode.getModeText(item.getMode()), item.getPm2p5()));
        } else {
            vh.setText(R.id.detailTextView, fragment.getString(R.string.home_device_item2,
                    PurifierMode.getModeText(item.getMode())));
        }

        vh.setText(R.id.statusTextView, PurifierMode.getStatusText(item.getSwitchStatus()));
        ImageView imageView = vh.findView(R.id.deviceImageView);
        ImageLoaderHelper.displayImage(item.getImgUrl(), imageView);

    }

}
