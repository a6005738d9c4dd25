/*
 * Polls a PurifierScrollView for movement: each message compares getScrollY with the view's
 * lastScrollY, and while it changes the handler records it, reschedules itself 5 ms later and
 * reports onScrolling(true); once two checks agree it reports false and stops.
 */
package cn.com.dornezo.purifier.home.view;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler{

    final PurifierScrollView scrollView;

    ScrollHandler(PurifierScrollView scrollView){
        this.scrollView=scrollView;
    }

    @Override
    public void handleMessage(Message msg) {

        int scrollY=scrollView.getScrollY();

        if(scrollView.lastScrollY!=scrollY){
            scrollView.lastScrollY=scrollY;

            scrollView.scrollHandler.sendMessageDelayed(scrollView.scrollHandler.obtainMessage(), 5);

            if(scrollView.scrollListener!=null){
                scrollView.scrollListener.onScrolling(true);
            }
        }else {
            if(scrollView.scrollListener!=null){
                scrollView.scrollListener.onScrolling(false);
            }
        }

    }
}
