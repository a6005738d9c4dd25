/*
 * Click handler for the add-authorisation button of a type 0 row: it sends the device auth's id
 * and name to the adapter's onAddAuth.
 */
package cn.com.dornezo.purifier.home.adapter;

import android.view.View;

import cn.com.dornezo.purifier.model.DeviceAuth;

class InviteClickListener implements View.OnClickListener {
    final DeviceAuthAdapter adapter;
    final DeviceAuth auth;

    InviteClickListener(DeviceAuthAdapter adapter, DeviceAuth auth) {
        this.adapter = adapter;
        this.auth = auth;
    }

    public void onClick(View v) {
        adapter.listener.onAddAuth(auth.getId(), auth.getName());
    }
}
