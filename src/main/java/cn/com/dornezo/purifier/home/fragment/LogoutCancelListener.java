/*
 * Cancel button of the logout dialog: it dismisses the dialog and does nothing else, so no logout
 * request is sent.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class LogoutCancelListener implements View.OnClickListener {

    final PersonalCenterFragment fragment;
    final MaterialDialog dialog;

    LogoutCancelListener(PersonalCenterFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
