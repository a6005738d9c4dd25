package cn.com.dornezo.purifier.home.activity;

import android.content.Intent;
import android.view.View;

/**
 * Confirm button of the already-bound dialog raised on errno 601; it leads to the home screen.
 */
class DuplicateBindConfirmClickListener
        implements View.OnClickListener
{
    final DeviceBindHttpListener listener;
    final me.a.a.a dialog;

    DuplicateBindConfirmClickListener( DeviceBindHttpListener listener,
            me.a.a.a dialog )
    {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick( View v )
    {
        dialog.b();
        Intent intent = new Intent( listener.activity, HomeActivity.class );
        listener.activity.startActivity( intent );
    }
}
