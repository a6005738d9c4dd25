/*
 * Pages one DeviceDetailFragment per device; all are built once in the constructor in list order,
 * so fragment i shows device i.
 */
package cn.com.dornezo.purifier.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.dornezo.purifier.common.util.ListUtils;
import cn.com.dornezo.purifier.home.fragment.DeviceDetailFragment;
import cn.com.dornezo.purifier.model.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class DevicePagerAdapter extends FragmentStatePagerAdapter {

    private List<DeviceInfo> devices;
    private List<DeviceDetailFragment> fragments = new ArrayList<>();

    public DevicePagerAdapter(FragmentManager fm, List<DeviceInfo> devices) {
        super(fm);
        this.devices = devices;

        int nCount = ListUtils.getSize(devices);
        // All fragments are created up front, and getItem only returns the one already built for
        // that position.
        for (int i = 0; i < nCount; i++) {
            fragments.add(DeviceDetailFragment.newInstance(devices.get(i)));
        }

    }

    @Override
    public int getCount() {
        // The count reads the device list on each call.
        return ListUtils.getSize(devices);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
