package cn.com.dornezo.purifier.home.view;

/**
 * Show and hide notifications, each carrying the string involved.
 */
public interface StringCallback {

    void onShow(String string);

    void onHide(String string);

}
