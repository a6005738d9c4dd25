/*
 * Dismiss button for a dialog on the my-authorizations screen. It only closes the dialog, so
 * choosing it sends no request and leaves the list as it is.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class MyAuthDismissClickListener
        implements View.OnClickListener
{
    final MyAuthActivity activity;
    final MaterialDialog dialog;

    MyAuthDismissClickListener( MyAuthActivity activity, MaterialDialog dialog )
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick( View v )
    {
        dialog.dismiss();
    }
}
