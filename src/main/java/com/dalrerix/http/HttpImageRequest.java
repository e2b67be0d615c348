package com.dalrerix.http;

import android.widget.ImageView;

import com.a.a.ab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resolves an image key through a JSON lookup at the config URL before fetching the bitmap.
 * Results go into the shared BitmapCache.
 */
public class HttpImageRequest extends com.a.a.a.n {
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

    @Override
    protected com.a.a.p a(String url, String imageStyle, ImageView.ScaleType scaleType, String key) {
        // QueryBuilder drops a null style, so the query may hold only the key. Values are not
        // URL-encoded.
        QueryBuilder builder = new QueryBuilder();
        builder.put("key", url);
        builder.put("style", imageStyle);
        return new ConfiguredImageRequest(this, 0, config.getUrl() + "?" + builder.toString(), null, new SuccessListener(this, key, scaleType), new ErrorListener(this, key));
    }

    protected void handleResponse(String key, ImageView.ScaleType scaleType, JSONObject response) {
        String url = parseDownloadUrl(response);
        if (url == null) {
            // A lookup that gives no usable URL is reported as an error carrying the whole
            // response text.
            a(key, new ab(response.toString()));
        } else {
            a(key, a(url, 0, 0, scaleType, key));
        }
    }
}
