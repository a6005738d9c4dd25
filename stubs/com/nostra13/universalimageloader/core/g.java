// Stand-in: the image loader under its short name, handing on to universal-image-loader 1.9.5.
// ImageLoader.getInstance() must have been initialised (ImageLoader.init) before a display call.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.d.a;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class g {

    private static final g INSTANCE = new g();

    public static g a() {
        return INSTANCE;
    }

    public void a(String uri, ImageView imageView, DisplayImageOptions options, final a listener) {
        ImageLoadingListener forward = null;
        if (listener != null) {
            forward = new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    listener.a(imageUri, view);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    listener.a(imageUri, view, failReason);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    listener.a(imageUri, view, loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    listener.b(imageUri, view);
                }
            };
        }
        ImageLoader.getInstance().displayImage(uri, imageView, options, forward);
    }
}
