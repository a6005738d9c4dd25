/*
 * Back-arrow handler for the authorization screen; a click finishes MyAuthActivity.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

class MyAuthBackListener implements View.OnClickListener {

    final MyAuthActivity activity;

    MyAuthBackListener(MyAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
