/*
 * Closes the add-authorization screen when its back control is clicked, returning to the screen
 * that opened it.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

class AddAuthBackClickListener
        implements View.OnClickListener
{
    final AddAuthActivity activity;

    AddAuthBackClickListener( AddAuthActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View v )
    {
        activity.finish();
    }
}
