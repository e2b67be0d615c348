package com.dalrerix.http;

import android.net.Uri;
import android.widget.ImageView;

import com.android.volley.Request.Method;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resolves an image key through a JSON lookup at the config URL before fetching the bitmap.
 * Results go into the shared BitmapCache.
 */
public class HttpImageRequest extends com.android.volley.toolbox.ImageLoader {
    RequestManager requester = null;
    RequestConfig config = null;

    public HttpImageRequest(RequestManager queueRequester, RequestConfig requestConfig) {
        super(queueRequester.queue, BitmapCache.getInstance());
        requester = queueRequester;
        config = requestConfig;
    }

    /**
     * Returns null unless "result" is 0 and "downurl.url" exists. JSON errors are logged and also
     * give null.
     */
    private String parseDownloadUrl(JSONObject response) {
        String url = null;
        try {
            int code = response.getInt("result");
            if (code == 0) {
                JSONObject obj = response.getJSONObject("downurl");
                url = obj.getString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * http(s) URLs load directly. Any other string is an image key, resolved at the config URL
     * first; HttpImageView.setImageUrl(key, style, loader) passes the style after a space.
     */
    @Override
    protected com.android.volley.Request makeImageRequest(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType, String key) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return super.makeImageRequest(url, maxWidth, maxHeight, scaleType, key);
        }
        String[] keyAndStyle = url.split(" ", 2);
        // QueryBuilder drops a null style, so the query may hold only the key. Values are
        // URL-encoded.
        QueryBuilder builder = new QueryBuilder();
        builder.put("key", Uri.encode(keyAndStyle[0]));
        builder.put("style", keyAndStyle.length > 1 ? Uri.encode(keyAndStyle[1]) : null);
        return new ConfiguredImageRequest(this, Method.GET, config.getUrl() + "?" + builder.toString(), null, new SuccessListener(this, key, scaleType), new ErrorListener(this, key));
    }

    protected void handleResponse(String key, ImageView.ScaleType scaleType, JSONObject response) {
        String url = parseDownloadUrl(response);
        if (url == null) {
            // A lookup that gives no usable URL is reported as an error carrying the whole
            // response text.
            onGetImageError(key, new VolleyError(response.toString()));
        } else {
            requester.queue.add(super.makeImageRequest(url, 0, 0, scaleType, key));
        }
    }

    /**
     * Overridden so that ErrorListener, in this package, can report a failed lookup.
     */
    @Override
    protected void onGetImageError(String key, VolleyError error) {
        super.onGetImageError(key, error);
    }
}
