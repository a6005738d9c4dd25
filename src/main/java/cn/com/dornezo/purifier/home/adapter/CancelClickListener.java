/*
 * Click handler for the cancel button of a type 2 row: it passes the auth id and an empty string
 * to the adapter's onCancelAuth.
 */
package cn.com.dornezo.purifier.home.adapter;

import android.view.View;

import cn.com.dornezo.purifier.model.DeviceAuth;

class CancelClickListener implements View.OnClickListener {
    final DeviceAuth auth;
    final DeviceAuthAdapter adapter;

    CancelClickListener(DeviceAuthAdapter adapter, DeviceAuth auth) {
        this.adapter = adapter;
        this.auth = auth;
    }


    public void onClick(View v) {
        adapter.listener.onCancelAuth(auth.getId(), "");
    }
}
