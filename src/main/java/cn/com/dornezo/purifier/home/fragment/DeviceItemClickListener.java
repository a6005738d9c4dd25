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
        Intent mintent = new Intent(fragment.getActivity(), DetailListActivity.class);
        mintent.putExtra("index", position);
        // The whole list and the tapped position are passed. The cast throws unless the list
        // object is Serializable, and its elements must serialize too.
        mintent.putExtra("list", (Serializable) fragment.devices);
        fragment.startActivity(mintent);

    }

}
