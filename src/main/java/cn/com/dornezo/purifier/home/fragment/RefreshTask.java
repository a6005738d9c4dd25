package cn.com.dornezo.purifier.home.fragment;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
    final DeviceDetailFragment fragment;

    RefreshTask(DeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Loads only while refreshing is enabled and the fragment is visible to the user. Otherwise
        // this tick does nothing.
        if (fragment.refreshEnabled && fragment.getUserVisibleHint()) {
            fragment.loadDetail();
        }
    }
}
