/*
 * Creates the process-wide services once, when Android starts the application, and publishes the
 * application, its context and the WeChat api through static fields that the rest of the app
 * reads.
 */
package cn.com.dornezo.purifier;

import android.app.Application;
import android.content.Context;

import cn.com.dornezo.purifier.http.core.RequestManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The manifest's application: sets up the request queue, the image loader and the WeChat api.
 */
public class PurifierApplication extends Application {

    /**
     * All three statics stay null until onCreate has run, so any code that reads them earlier sees
     * null.
     */
    public static PurifierApplication instance;
    public static Context context;
    public static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        RequestManager.init(context);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        wxApi = WXAPIFactory.createWXAPI(context, "wx_purifier");
    }
}
