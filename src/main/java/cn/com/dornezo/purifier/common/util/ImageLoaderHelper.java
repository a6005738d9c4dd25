package cn.com.dornezo.purifier.common.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.f;
import com.nostra13.universalimageloader.core.g;

/** * 图片加载帮助类 */
public class ImageLoaderHelper {

    /**
     * A new options object is built on every call.
     */
    public static DisplayImageOptions getDisplayOptions() {
        f builder = new f();

        // RGB_565 uses two bytes per pixel instead of four and keeps no alpha.
        builder.a(Bitmap.Config.RGB_565);
        builder.a(true);
        builder.b(true);
        return builder.a();
    }

    public static void displayImage(String url, ImageView imageView) {
        displayImageWithListener(url, imageView, null);
    }

    public static void displayImageWithListener(String url, ImageView imageView, SimpleImageLoadingListener listener) {
        // Null or empty URLs are skipped, so the ImageView keeps whatever it showed before.
        if (!StringUtils.isEmpty(url)) {
            g.a().a(url, imageView, getDisplayOptions(), listener);
        }
    }
}
