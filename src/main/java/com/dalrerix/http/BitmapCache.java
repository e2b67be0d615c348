/*
 * Volley ImageLoader cache that keeps decoded bitmaps in memory, bounded by their total byte size,
 * behind one shared instance from getInstance; every lookup and store goes straight to a
 * BitmapLruCache.
 */
package com.dalrerix.http;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache implements com.android.volley.toolbox.ImageLoader.ImageCache {
    private static BitmapCache instance = null;
    private LruCache cache = null;
    /**
     * Budget in bytes, because BitmapLruCache sizes entries in bytes: 10 × 1024 × 1024 = 10485760.
     * Field initializers run before the constructor body, so createCache already sees this value.
     */
    private int maxSize = 10 * 1024 * 1024;

    public BitmapCache() {
        super();
        cache = createCache();
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    private LruCache createCache() {
        return new BitmapLruCache(this, maxSize);
    }

    @Override
    public Bitmap getBitmap(String key) {
        return (Bitmap) cache.get(key);
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
