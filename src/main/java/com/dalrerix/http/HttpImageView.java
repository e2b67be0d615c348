package com.dalrerix.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

/**
 * Image view that loads through its base class, with loadImage choosing the route by the key's
 * scheme.
 */
public class HttpImageView extends NetworkImageView {
    private static Bitmap placeholderImage = null;

    public HttpImageView(Context context) {
        super(context);
    }

    public HttpImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public HttpImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Lazily creates one shared 64x64 ALPHA_8 bitmap that every caller reuses. Creation is not
     * synchronized.
     */
    public static Bitmap getPlaceholderImage() {
        if (placeholderImage == null) {
            placeholderImage = Bitmap.createBitmap(64, 64, Bitmap.Config.ALPHA_8);
            placeholderImage.eraseColor(0xff101010);
        }
        return placeholderImage;
    }

    public void loadThumbnail(String key, HttpImageRequest requester) {
        loadImage(key, "thumbnail", requester);
    }

    public void loadImage(String key, String imageStyle, HttpImageRequest requester) {
        if (!TextUtils.isEmpty(key)) {
            // "res://<id>" points to a local drawable resource
            if (key.startsWith("res://")) {
                this.setCustomImageResource(Integer.parseInt(key.substring(6)));
                return;
            }
            if (key.startsWith("http://") || key.startsWith("https://")) {
                if (imageStyle != null) key = key + "-" + imageStyle;
                setImageUrl(key, requester);
                return;
            }
        }
        // Empty keys and keys with other schemes keep the style as a separate argument.
        setImageUrl(key, imageStyle, requester);
    }

    /**
     * Loads an image key through the lookup of HttpImageRequest, which takes the style after a
     * space.
     */
    public void setImageUrl(String key, String style, ImageLoader imageLoader) {
        setImageUrl(TextUtils.isEmpty(key) || style == null ? key : key + " " + style, imageLoader);
    }

    /**
     * Shows a local drawable; a pending load is dropped first so it cannot overwrite it.
     */
    public void setCustomImageResource(int resId) {
        setImageUrl(null, null);
        setImageResource(resId);
    }

    public void setCustomImageBitmap(Bitmap bitmap) {
        setImageUrl(null, null);
        setImageBitmap(bitmap);
    }

    /**
     * Without a URL, layout keeps the image shown (a custom one) instead of clearing it.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!TextUtils.isEmpty(getImageURL())) {
            super.onLayout(changed, left, top, right, bottom);
        }
    }
}
