// Stand-in: the image loading listener under its short name; g hands its calls on from
// universal-image-loader's ImageLoadingListener.
package com.nostra13.universalimageloader.core.d;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface a {

    // Loading started.
    void a(String imageUri, View view);

    // Loading cancelled.
    void b(String imageUri, View view);

    // Loading complete.
    void a(String imageUri, View view, Bitmap loadedImage);

    // Loading failed.
    void a(String imageUri, View view, FailReason failReason);
}
