package cn.com.dornezo.purifier.home.activity;

import java.util.TimerTask;

import me.drakeet.materialdialog.MaterialDialog;

/** Checks the device up to twenty times, then shows a failure dialog */
class ConnectionTimeoutTask
        extends TimerTask
{
    final DeviceConnectionActivity activity;

    ConnectionTimeoutTask( DeviceConnectionActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // The counter rises before the check, so from 0 checkOnline() runs on ticks 1 to 20 and
        // the failure dialog appears on tick 21.
        activity.tickCount++;
        if( activity.tickCount <= 20 )
        {
            activity.checkOnline();
        }
        else
        {
            // stop this task
            cancel();

            // The dialog needs the main thread, not this timer's.
            activity.runOnUiThread( () -> {
                MaterialDialog dialog = new MaterialDialog( activity );
                dialog.setTitle( "提示" );
                dialog.setMessage( "连接失败,请检测净化器WiFi状态" );
                dialog.setPositiveButton( "确定",
                        new ConnectionFailDialogClickListener( this, dialog ) );
                dialog.show();
            } );
        }
    }
}
