/*
 * Receives whether a watched scroll view is still moving.
 */
package cn.com.dornezo.purifier.home.view;

public interface ScrollListener {

    void onScrolling(boolean isScrolling);

}
