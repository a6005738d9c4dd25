package cn.com.dornezo.purifier.home.activity;

import android.view.View;

/**
 * Acts on the dialog only; no request is sent and the screen stays as it is.
 */
class MyAuthDismissClickListener
        implements View.OnClickListener
{
    final MyAuthActivity activity;
    final me.a.a.a dialog;

    MyAuthDismissClickListener( MyAuthActivity activity, me.a.a.a dialog )
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick( View v )
    {
        dialog.b();
    }
}
