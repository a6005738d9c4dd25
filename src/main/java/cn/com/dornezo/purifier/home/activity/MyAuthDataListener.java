/*
 * Turns the authorization list response into DeviceAuth objects and refreshes MyAuthActivity's
 * list. On failure it only shows the message as a toast.
 */
package cn.com.dornezo.purifier.home.activity;

import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.common.util.ListUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;
import cn.com.dornezo.purifier.model.DeviceAuth;

import com.apkfuns.logutils.LogUtils;

import java.util.List;

class MyAuthDataListener extends BaseHttpListener {

    final MyAuthActivity activity;

    MyAuthDataListener(MyAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getData(String data) {
        LogUtils.d(data);
        // The list is cleared before parsing, so an empty result leaves the screen with no rows
        // rather than stale ones.
        activity.authList.clear();
        List<DeviceAuth> tempAuths = GsonUtils.fromJsonList(data, new DeviceAuthTypeToken(this).getType());
        if (!ListUtils.isEmpty(tempAuths)) {
            activity.authList.addAll(tempAuths);
        }
        activity.authAdapter.notifyDataSetChanged();
    }

    /**
     * authList is not touched here, so a failed reload keeps the previous rows on screen.
     */
    @Override
    public void onFailed(String message) {
        ToastUtils.show(message);
    }

}
