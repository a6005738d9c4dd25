package cn.com.dornezo.purifier;

/**
 * Styleables of the app's custom views, as aapt declares them in res/values/attrs.xml.
 */
public final class AppStyleables {

    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
}
