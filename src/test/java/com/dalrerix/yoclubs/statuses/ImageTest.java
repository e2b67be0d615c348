package com.dalrerix.yoclubs.statuses;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.model.User;
import com.dalrerix.yoclubs.server.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * Native graphics mode makes bitmaps decode with their real pixel sizes, which the width checks
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    static int widthShown(String key, String style) {
        // A view that is never attached is enough here; wrap_content sizing keeps the drawable's
        // own bitmap size.
        HttpImageView v = new HttpImageView(TestScreens.app());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.loadImage(key, style, TestScreens.app().getImageLoader());
        // Loading is asynchronous, and the drawable only becomes a BitmapDrawable once the image
        // has arrived.
        TestScreens.waitFor(() -> v.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void keyHttpAndResourceImages() throws Exception {
        User me = TestScreens.signIn("13150000051", "pw");
        // The expected width of 11 matches the size passed to PostStatusTest.photo.
        byte[] png = Files.readAllBytes(new File(PostStatusTest.photo("k.png", 11)).toPath());
        JSONObject up = TestScreens.post("/image/uptoken", new JSONObject().put("type", "pic").put("size", png.length))
                .getJSONObject("uptoken");
        String key = up.getString("key");
        boolean[] done = {false};
        // The completion lambda stores whether the upload succeeded, and the test waits for that
        // before loading the key.
        TestScreens.app().getUploadManager().put(png, key, up.getString("token"), (k, info, r) -> done[0] = info.isOK(), null);
        TestScreens.waitFor(() -> done[0]);

        assertEquals(11, widthShown(key, "thumbnail"));
        // A full URL with a null style must give the same 11-pixel image as the key does.
        assertEquals(11, widthShown(StubServer.start().baseUrl + "/image/file/" + key, null));
        Drawable none = TestScreens.app().getResources().getDrawable(R.drawable.ic_touxian_none_120);
        assertEquals("res://" + R.drawable.ic_touxian_none_120, me.getProfile().getAvatarUrl()); // no photo yet
        // The resource URL must draw the same bitmap width as the drawable it names.
        assertEquals(((BitmapDrawable) none).getBitmap().getWidth(), widthShown(me.getProfile().getAvatarUrl(), "thumbnail"));
    }
}
