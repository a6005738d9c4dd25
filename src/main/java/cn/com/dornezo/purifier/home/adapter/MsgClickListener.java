package cn.com.dornezo.purifier.home.adapter;

import android.view.View;

/**
 * Shows or hides the sub-user list of the row it was created for.
 */
class MsgClickListener implements View.OnClickListener {
    final DeviceAuthAdapter adapter;
    final AuthHolder hold;

    MsgClickListener(DeviceAuthAdapter adapter, AuthHolder hold) {
        this.adapter = adapter;
        this.hold = hold;
    }

    public void onClick(View v) {
        hold.listView.setVisibility(hold.listView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
