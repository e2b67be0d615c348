package com.dalrerix.yoclubs.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks local photos through the system picker. The result Intent carries the String[] extra
 * "all_path": the photos already selected, then the new ones, at most MAX_COUNT, each as the
 * absolute path of a copy in the cache.
 */
public class PhotoPicker extends Activity {
	/**
	 * The limit counts earlier selections too: with 7 selected, at most 2 new photos are kept.
	 */
	public static final int MAX_COUNT = 9;

	private static final int REQUEST_PICK = 1;

	/**
	 * selected may be null.
	 */
	public static void launch(Fragment fragment, int requestCode, String[] selected) {
		Intent intent = new Intent(fragment.getActivity(), PhotoPicker.class);
		// A null selection is read back as null in onActivityResult.
		intent.putExtra("selected", selected);
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * The file's content; empty when it cannot be read.
	 */
	public static byte[] readBytes(String path) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			InputStream in = new FileInputStream(path);
			try {
				copy(in, out);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			// An unreadable file and an empty file both give an empty array.
			return new byte[0];
		}
		return out.toByteArray();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on first creation: after recreation the picker is already open and its result comes
		// to the new instance.
		if (savedInstanceState == null) {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			pick.addCategory(Intent.CATEGORY_OPENABLE);
			// With several photos picked they come in ClipData; a single pick may come only as
			// getData.
			pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
			startActivityForResult(pick, REQUEST_PICK);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancel returns no paths, not even the earlier selection.
		if (resultCode != RESULT_OK || data == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		List<Uri> picked = new ArrayList<Uri>();
		ClipData clip = data.getClipData();
		if (clip != null) {
			for (int i = 0; i < clip.getItemCount(); i++) {
				picked.add(clip.getItemAt(i).getUri());
			}
		} else if (data.getData() != null) {
			picked.add(data.getData());
		}

		List<String> paths = new ArrayList<String>();
		String[] selected = getIntent().getStringArrayExtra("selected");
		if (selected != null) {
			// Earlier selections are kept first and never trimmed, even beyond MAX_COUNT.
			paths.addAll(Arrays.asList(selected));
		}
		// Stops once the limit is reached; failed copies take no place. Example: 7 selected, 4
		// picked, the second unreadable: the first and third are added.
		for (int i = 0; i < picked.size() && paths.size() < MAX_COUNT; i++) {
			// The index keeps names apart for copies made in the same millisecond.
			String path = copyToCache(picked.get(i), i);
			if (path != null) {
				paths.add(path);
			}
		}
		Intent result = new Intent();
		result.putExtra("all_path", paths.toArray(new String[paths.size()]));
		setResult(RESULT_OK, result);
		finish();
	}

	/**
	 * The picked content may live in another app, so it is copied to a file the app can read
	 * later; null when it cannot be read.
	 */
	private String copyToCache(Uri uri, int index) {
		File dir = new File(getCacheDir(), "photos");
		dir.mkdirs();
		// Time and index give a new name per copy.
		File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			if (in == null) {
				return null;
			}
			try {
				OutputStream out = new FileOutputStream(file);
				try {
					copy(in, out);
				} finally {
					// A file left by a failed copy is never returned.
					out.close();
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file.getAbsolutePath();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int n;
		// With a non-empty buffer read returns at least 1 until the end, where it returns -1.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
	}
}
