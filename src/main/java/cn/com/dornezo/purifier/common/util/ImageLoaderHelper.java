/*
 * Loads images by URL into ImageViews through the shared Universal Image Loader instance, with
 * memory and disk caching on.
 */
package cn.com.dornezo.purifier.common.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/** * 图片加载帮助类 */
public class ImageLoaderHelper {

    public static DisplayImageOptions getDisplayOptions() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        // RGB_565 stores two bytes per pixel instead of four, giving up alpha and colour depth to
        // save memory.
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        return builder.build();
    }

    public static void displayImage(String url, ImageView imageView) {
        displayImageWithListener(url, imageView, null);
    }

    public static void displayImageWithListener(String url, ImageView imageView, SimpleImageLoadingListener listener) {
        // A null or empty URL skips the load, so the view keeps whatever it showed before.
        if (!StringUtils.isEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, imageView, getDisplayOptions(), listener);
        }
    }
}
