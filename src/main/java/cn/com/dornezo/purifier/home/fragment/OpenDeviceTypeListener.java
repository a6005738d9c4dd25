/*
 * Click handler that starts the device-type list screen from the device list fragment, with no
 * extras; the fragment's activity is the Intent context.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.dornezo.purifier.home.activity.DeviceTypeListActivity;

class OpenDeviceTypeListener implements View.OnClickListener {

    final DeviceListFragment fragment;

    OpenDeviceTypeListener(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent deviceTypeListIntent = new Intent(fragment.getActivity(), DeviceTypeListActivity.class);
        fragment.startActivity(deviceTypeListIntent);
    }

}
