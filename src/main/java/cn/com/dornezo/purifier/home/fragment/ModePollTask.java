/*
 * Repeats refreshAfterSwitch with the requested switch status while the fragment's switching flag,
 * shared with the fragment, is set.
 */
package cn.com.dornezo.purifier.home.fragment;

import java.util.TimerTask;

/**
 * 标志位为真时刷新一次，累计10次后清除标志并停止
 */
class ModePollTask extends TimerTask {

    final  DeviceDetailFragment fragment;
    long elapsedCount;
    String switchStatus;

    public ModePollTask(DeviceDetailFragment fragment, String switchStatus) {
        this.fragment = fragment;
        this.switchStatus = switchStatus;
    }

    @Override
    public void run() {
        if (fragment.switching) {
            fragment.refreshAfterSwitch(switchStatus);
            elapsedCount++;
            // Only refreshes made while the flag is set are counted; the tenth clears the flag,
            // which other code reads as the switch being over, and cancels this task.
            if (elapsedCount == 10) {
                fragment.switching = false;
                this.cancel();
            }
        }
    }

}
