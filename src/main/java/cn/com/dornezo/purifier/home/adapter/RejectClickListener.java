/*
 * Click handler for the reject button: it reports the auth's id with answer "2" through
 * onAnswerInvite, the same call the agree button uses.
 */
package cn.com.dornezo.purifier.home.adapter;

import android.view.View;

import cn.com.dornezo.purifier.model.DeviceAuth;

class RejectClickListener implements View.OnClickListener {
    final DeviceAuthAdapter adapter;
    final DeviceAuth auth;

    RejectClickListener(DeviceAuthAdapter adapter, DeviceAuth auth) {
        this.adapter = adapter;
        this.auth = auth;
    }

    public void onClick(View v) {
        adapter.listener.onAnswerInvite(auth.getId(), "2");
    }
}
