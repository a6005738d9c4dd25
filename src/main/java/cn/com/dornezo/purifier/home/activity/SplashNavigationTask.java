/*
 * Chooses the first real screen after the welcome screen: home when UserStore holds a user, login
 * otherwise. It then finishes the welcome screen so that back does not return to it.
 */
package cn.com.dornezo.purifier.home.activity;

import android.content.Intent;

import cn.com.dornezo.purifier.common.user.UserStore;
import cn.com.dornezo.purifier.me.activity.LoginActivity;

class SplashNavigationTask
        implements Runnable
{
    final WelcomeActivity activity;

    SplashNavigationTask( WelcomeActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent();
        if( UserStore.getUser() != null )
        {
            intent.setClass( activity, HomeActivity.class );
        }
        else
        {
            intent.setClass( activity, LoginActivity.class );
        }
        activity.startActivity( intent );
        activity.finish();
    }
}
