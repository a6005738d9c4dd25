/*
 * Confirm button of the logout dialog. It closes the dialog, then sends a logout request tagged
 * with the fragment's tag, and the reply goes to LogoutHttpListener.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;

import cn.com.dornezo.purifier.http.TaggedHttpRequest;

import me.drakeet.materialdialog.MaterialDialog;

class LogoutConfirmListener implements View.OnClickListener {
    final PersonalCenterFragment fragment;
    final MaterialDialog dialog;

    LogoutConfirmListener(PersonalCenterFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the request is sent, so it is closed whatever the reply
        // turns out to be.
        dialog.dismiss();
        new TaggedHttpRequest(fragment.getTag(), "https://api.example/user/logout", null,
                new LogoutHttpListener(this)).execute();
    }
}
