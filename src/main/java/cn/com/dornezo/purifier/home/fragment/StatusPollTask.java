/*
 * Repeats refreshAfterMode with the requested mode while the fragment's modeChanging flag is set;
 * StartPollingListener schedules it once per second.
 */
package cn.com.dornezo.purifier.home.fragment;

import java.util.TimerTask;

/**
 * 标志位为真时刷新一次，累计10次后清除标志并停止
 */
class StatusPollTask extends TimerTask {

    final DeviceDetailFragment fragment;
    long elapsedCount;
    String mode;

    public StatusPollTask(DeviceDetailFragment fragment, String mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (fragment.modeChanging) {
            fragment.refreshAfterMode(mode);
            elapsedCount++;
            // After ten counted refreshes the task clears modeChanging and cancels itself.
            if (elapsedCount == 10) {
                fragment.modeChanging = false;
                this.cancel();
            }
        }
    }

}
