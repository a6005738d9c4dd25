/*
 * Base for the app's activities: subclasses supply the layout id and override only the init hooks
 * they need, each of which is empty by default.
 */
package cn.com.dornezo.purifier.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Activity的基类: sets the layout, then runs initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
        initListener();
    }

    /**
     * Called in onCreate before any hook, so the layout is already inflated when initView runs.
     */
    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    public Context getContext() {
        return this;
    }

    /**
     * Returns the simple class name, so every instance of one activity class gets the same tag.
     */
    public String getRequestTag() {
        return getClass().getSimpleName();
    }
}
