/*
 * LruCache of bitmaps keyed by string whose entries are counted in bytes, so the max size passed
 * in is a byte budget.
 */
package com.dalrerix.http;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
    final BitmapCache outer;

    BitmapLruCache(BitmapCache outerClass, int maxSize) {
        super(maxSize);
        outer = outerClass;
    }

    protected int bitmapSize(String key, Bitmap value) {
        // Bytes per row times rows; e.g. a 100×100 ARGB_8888 bitmap has 400-byte rows, so 400 ×
        // 100 = 40000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return bitmapSize(key, value);
    }
}
