/*
 * Reloads the device list on each timer run while the fragment is resumed; it runs on the Timer's
 * own thread, not the UI thread.
 */
package cn.com.dornezo.purifier.home.fragment;

import java.util.TimerTask;

class DeviceListRefreshTask extends TimerTask {

    final DeviceListFragment fragment;

    DeviceListRefreshTask(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        //标志为真时重新加载设备列表
        if (fragment.resumed) {
            fragment.loadDevices();
        }
    }

}
