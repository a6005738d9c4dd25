/*
 * Click handler for the agree button: it reports the auth's id with answer "1" to the adapter's
 * ItemCallback, which is read when the click happens.
 */
package cn.com.dornezo.purifier.home.adapter;

import android.view.View;

import cn.com.dornezo.purifier.model.DeviceAuth;

class AgreeClickListener implements View.OnClickListener {
    final DeviceAuthAdapter adapter;
    final DeviceAuth auth;

    AgreeClickListener(DeviceAuthAdapter adapter, DeviceAuth auth) {
        this.adapter = adapter;
        this.auth = auth;
    }

    public void onClick(View v) {
        adapter.listener.onAnswerInvite(auth.getId(), "1");
    }
}
