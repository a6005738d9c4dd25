/*
 * Closes the rename screen when its back control is clicked, returning to the screen that opened
 * it.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

class UpdateNameBackClickListener
        implements View.OnClickListener
{
    final UpdateNameActivity activity;

    UpdateNameBackClickListener( UpdateNameActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( View v )
    {
        activity.finish();
    }
}
