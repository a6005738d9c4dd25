/*
 * Repeats refreshAfterTiming with the requested timing value while the fragment's timingSetting
 * flag is set.
 */
package cn.com.dornezo.purifier.home.fragment;

import java.util.TimerTask;

/**
 * 标志位为真时刷新一次，累计10次后清除标志并停止
 */
class FlagPollTask extends TimerTask {

    final  DeviceDetailFragment fragment;
    long elapsedCount;
    String timing;

    public FlagPollTask(DeviceDetailFragment fragment, String timing) {
        this.fragment = fragment;
        this.timing = timing;
    }

    @Override
    public void run() {
        // If the flag is cleared elsewhere first, later runs do nothing and the count stops, but
        // the task stays scheduled.
        if (fragment.timingSetting) {
            fragment.refreshAfterTiming(timing);
            elapsedCount++;
            if (elapsedCount == 10) {
                fragment.timingSetting = false;
                this.cancel();
            }
        }
    }

}
