/*
 * Opens the detail screen for a tapped row of the device list, passing the row position as "index"
 * and the fragment's whole device list as "list" so the detail screen can start at that device.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.dornezo.purifier.home.activity.DetailListActivity;

import java.io.Serializable;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {

    final DeviceListFragment fragment;

    DeviceItemClickListener(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), DetailListActivity.class);
        intent.putExtra("index", position);
        // The cast needs fragment.devices to be a Serializable list; any other list type throws
        // ClassCastException here.
        intent.putExtra("list", (Serializable) fragment.devices);
        fragment.startActivity(intent);

    }

}
