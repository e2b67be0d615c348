package com.dalrerix.yoclubs.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * One image through the system's activities: camera, gallery and crop. The camera and crop write
 * to a file in the cache (shared through the FileProvider), whose Uri they return so the caller
 * can read it when the result carries no data.
 */
public class ImagePicker {

	/**
	 * Keep the returned Uri until onActivityResult, for example across recreation; it is the only
	 * way to find the photo.
	 */
	public static Uri takePhoto(Fragment fragment, int requestCode) {
		return startWithOutput(fragment, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode,
				"camera");
	}

	/**
	 * The picked image comes back as the result's data, so there is no output Uri: null.
	 */
	public static Uri pickImage(Fragment fragment, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		fragment.startActivityForResult(intent, requestCode);
		return null;
	}

	public static Uri cropImage(Fragment fragment, int requestCode, Uri source, int width,
			int height) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(source, "image/*");
		intent.putExtra("crop", "true");
		// Aspect and output share the same numbers. Example: 200 by 100 gives a 2:1 crop scaled to
		// 200 by 100 pixels.
		intent.putExtra("aspectX", width);
		intent.putExtra("aspectY", height);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra("scale", true);
		// The result goes to the output file, not into the result Intent.
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		return startWithOutput(fragment, intent, requestCode, "crop");
	}

	/**
	 * null when the image cannot be read or decoded.
	 */
	public static Bitmap decodeBitmap(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		try {
			// A missing source throws FileNotFoundException, an IOException, which the catch below
			// turns into null.
			InputStream in = context.getContentResolver().openInputStream(uri);
			if (in == null) {
				return null;
			}
			try {
				// decodeStream returns null for data that is no image.
				return BitmapFactory.decodeStream(in);
			} finally {
				// Closed even when decoding throws.
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static Uri startWithOutput(Fragment fragment, Intent intent, int requestCode,
			String name) {
		Context context = fragment.getActivity();
		// This directory must be among the paths the FileProvider with authority packageName +
		// ".images" serves, or getUriForFile throws IllegalArgumentException.
		File dir = new File(context.getCacheDir(), "images");
		dir.mkdirs();
		// The timestamp gives each request a new file; older files are not removed here.
		File file = new File(dir, name + System.currentTimeMillis() + ".jpg");
		Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".images", file);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		// Lets the other app write the output through the content Uri.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
				| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		fragment.startActivityForResult(intent, requestCode);
		return output;
	}
}
