/*
 * Closes the given MaterialDialog when its button is tapped; the DeviceDetailFragment it also
 * receives is only kept in a field.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class DialogDismissListener implements View.OnClickListener {
    final DeviceDetailFragment fragment;
    final MaterialDialog dialog;

    DialogDismissListener(DeviceDetailFragment fragment, MaterialDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
