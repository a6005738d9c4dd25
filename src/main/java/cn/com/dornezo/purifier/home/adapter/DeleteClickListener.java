/*
 * Click handler for a sub-user's delete icon: it calls onCancelAuth with the SubUserAdapter's
 * device id and that sub-user's mobile number.
 */
package cn.com.dornezo.purifier.home.adapter;

import android.view.View;

import cn.com.dornezo.purifier.model.SubUserInfo;

class DeleteClickListener implements View.OnClickListener {
    final SubUserAdapter adapter;
    final SubUserInfo info;

    DeleteClickListener(SubUserAdapter adapter, SubUserInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    public void onClick(View view) {
        adapter.listener.onCancelAuth(adapter.deviceId, info.getMobile());
    }
}
