/*
 * Implements every loading callback as a no-op, so a subclass overrides just the ones it needs
 * before it is passed to ImageLoaderHelper.displayImageWithListener. Null is accepted there as
 * well, as displayImage shows.
 */
package cn.com.dornezo.purifier.common.util;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 简单空实现的图片加载监听器
 */
public class SimpleImageLoadingListener implements ImageLoadingListener {
    @Override
    public void onLoadingStarted(String imageUri, View view) {}

    @Override
    public void onLoadingCancelled(String imageUri, View view) {}

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {}

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {}
}
