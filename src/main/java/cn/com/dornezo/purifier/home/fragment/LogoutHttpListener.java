/*
 * Handles the logout reply. On success it clears the stored user, starts LoginActivity and
 * finishes the current activity; on failure it only shows the server's message.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.content.Intent;

import cn.com.dornezo.purifier.common.user.UserStore;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;
import cn.com.dornezo.purifier.me.activity.LoginActivity;

class LogoutHttpListener extends BaseHttpListener {

    final LogoutConfirmListener listener;

    LogoutHttpListener(LogoutConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void getData(String data) {
        // The user is cleared before navigating, so LoginActivity starts with no stored user.
        UserStore.clearUser();
        // The fragment is reached through the confirm listener, which keeps it in its fragment
        // field.
        Intent intent = new Intent(listener.fragment.getActivity(), LoginActivity.class);
        listener.fragment.startActivity(intent);
        listener.fragment.getActivity().finish();
    }

    @Override
    public void onFailed(String message) {
        ToastUtils.show(message);
    }
}
