package cn.com.dornezo.purifier.home.fragment;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
    final DeviceDetailFragment fragment;

    RefreshTask(DeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Loads only while the fragment is resumed and visible to the user. Otherwise this tick
        // does nothing.
        if (fragment.resumed && fragment.getUserVisibleHint()) {
            fragment.loadDetail();
        }
    }
}
