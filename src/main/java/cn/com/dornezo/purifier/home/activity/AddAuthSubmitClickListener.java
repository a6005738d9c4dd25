/*
 * Click handler for the add-authorization submit button. The debouncing base class filters out
 * rapid repeat clicks, and each click it lets through calls the activity's submit().
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAuthSubmitClickListener extends DebouncingOnClickListener {

    final AddAuthActivity$$ViewBinder binder;
    final AddAuthActivity activity;

    AddAuthSubmitClickListener(AddAuthActivity$$ViewBinder binder, AddAuthActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }

}
