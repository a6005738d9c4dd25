// Stand-in: the DisplayImageOptions builder under its short name, handing on to
// universal-image-loader 1.9.5.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;

public class f {

    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public f a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    public f a(boolean cacheInMemory) {
        builder.cacheInMemory(cacheInMemory);
        return this;
    }

    public f b(boolean cacheOnDisk) {
        builder.cacheOnDisk(cacheOnDisk);
        return this;
    }

    public DisplayImageOptions a() {
        return builder.build();
    }
}
