package cn.com.dornezo.purifier.common.util;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.d.a;

/**
 * 简单空实现的图片加载监听器
 */
public class SimpleImageLoadingListener implements a {
    /**
     * Every callback does nothing, so a subclass overrides only the ones it needs.
     */
    @Override
    public void a(String imageUri, View view) {}

    @Override
    public void b(String imageUri, View view) {}

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {}

    @Override
    public void a(String imageUri, View view, FailReason failReason) {}
}
