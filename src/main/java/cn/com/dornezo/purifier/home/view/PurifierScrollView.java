/*
 * ScrollView that reports touch scrolling to an optional listener and, once the finger lifts,
 * hands off to ScrollHandler after a short delay.
 */
package cn.com.dornezo.purifier.home.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class PurifierScrollView extends ScrollView {

    /**
     * Stays null until setOnScrollListener is called, which the null check in onTouchEvent allows.
     */
    ScrollListener scrollListener;

    int lastScrollY;

    Handler scrollHandler = new ScrollHandler(this);

    public PurifierScrollView(Context context) {
        this(context, null);
    }

    public PurifierScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurifierScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every touch event, not only moves, reports onScrolling(true).
        if (scrollListener != null) {
            scrollListener.onScrolling(true);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                //手指抬起后延迟5毫秒向Handler发送消息
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
                break;
            default:
                break;
        }

        // The event still reaches ScrollView, so normal scrolling and flinging keep working and
        // ScrollView's result is returned.
        return super.onTouchEvent(ev);
    }

    public void setOnScrollListener(ScrollListener cb) {
        this.scrollListener = cb;
    }

}
