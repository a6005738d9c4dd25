/*
 * Static helpers that turn display and view measurements into pixel values, read from the
 * WindowManager, the framework's resources or a view's own measure pass.
 */
package cn.com.dornezo.purifier.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 尺寸相关操作
 */
public class DensityUtils {

    public static int getScreenHeight(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Resources resources) {
        // Looks the dimension up by name in the framework package; when no such id exists, the
        // lookup returns 0 and the height is reported as 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Measures the view unconstrained, so it works before the first layout pass.
     */
    public static int getViewHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    public static int dip2px(Context context, int dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5 dip at density 1.5 gives
        // 7.5 + 0.5 = 8, where a plain cast would give 7.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
