package cn.com.dornezo.purifier.home.fragment;

import java.util.TimerTask;

class RefreshTask2 extends TimerTask {

    final DeviceListFragment fragment;

    RefreshTask2(DeviceListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void run() {
        //标志为真时重新加载设备列表
        if (fragment.resumed) {
            // Called on the Timer thread, not the UI thread.
            fragment.loadDevices();
        }
    }

}
