/*
 * OK button of the dialog that DeviceBindHttpListener shows on code 601, meaning the device is
 * already on this account. It closes the dialog and opens the home screen, reaching the binding
 * activity through that listener.
 */
package cn.com.dornezo.purifier.home.activity;

import android.content.Intent;
import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class DuplicateBindConfirmClickListener
        implements View.OnClickListener
{
    final DeviceBindHttpListener listener;
    final MaterialDialog dialog;

    DuplicateBindConfirmClickListener( DeviceBindHttpListener listener,
            MaterialDialog dialog )
    {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick( View v )
    {
        dialog.dismiss();
        Intent intent = new Intent( listener.activity, HomeActivity.class );
        listener.activity.startActivity( intent );
    }
}
