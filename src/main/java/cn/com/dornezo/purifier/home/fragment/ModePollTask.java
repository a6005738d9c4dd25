package cn.com.dornezo.purifier.home.fragment;

import java.util.TimerTask;

/**
 * 标志位为真时刷新一次，累计10次后清除标志并停止
 */
class ModePollTask extends TimerTask {

    final  DeviceDetailFragment fragment;
    long elapsedCount;
    String deviceId;

    public ModePollTask(DeviceDetailFragment fragment, String deviceId) {
        super();
        this.fragment = fragment;
        this.deviceId = deviceId;
    }

    /**
     * Runs on the Timer thread. Ticks while switching is false neither refresh nor count. The 10th
     * counted refresh clears the flag and cancels the task.
     */
    @Override
    public void run() {
        if (fragment.switching) {
            fragment.refreshAfterSwitch(deviceId);
            elapsedCount++;
            if (elapsedCount == 10) {
                fragment.switching = false;
                this.cancel();
            }
        }
    }

}
