/*
 * OK button of the failure dialog that ConnectionTimeoutTask shows once its checks run out. It
 * dismisses the dialog, then opens the device type list from the connecting screen.
 */
package cn.com.dornezo.purifier.home.activity;

import android.os.Looper;
import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class ConnectionFailDialogClickListener
        implements View.OnClickListener
{
    final ConnectionTimeoutTask task;
    final MaterialDialog dialog;

    ConnectionFailDialogClickListener( ConnectionTimeoutTask task,
            MaterialDialog dialog )
    {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick( View v )
    {
        // A looper is prepared only when this thread has none, because a second prepare on the
        // same thread throws.
        if( Looper.myLooper() == null ) Looper.prepare();

        dialog.dismiss();

        if( Looper.myLooper() == null ) Looper.loop();

        DeviceTypeListActivity.start( task.activity );
    }
}
