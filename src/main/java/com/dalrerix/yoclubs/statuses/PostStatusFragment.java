/*
 * Screen for writing a status with optional photos and an optional linked club, game or training.
 * newInstance packs the arguments. onCreate turns them into photoPaths, adding a trailing "null"
 * add-photo tile while there is room, and sets up the shared image loader. onCreateView binds the
 * grid and, when a source is given, its preview card. On submit, uploadAndPost starts one
 * PicUploadTask per picture. Each task goes through UpTokenCallback and UploadCompleteHandler into
 * markUploaded, and the completion that fills the last slot calls submitPost.
 */
package com.dalrerix.yoclubs.statuses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.club.ClubCardHolder;
import com.dalrerix.yoclubs.game.MatchCard;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.training.TrainingCardHolder;
import com.dalrerix.yoclubs.ui.MenuHelper;
import com.dalrerix.yoclubs.ui.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostStatusFragment extends Fragment {

	/**
	 * Passed to PhotoPicker.launch and matched in onActivityResult. This class only reads it, so
	 * it stays 0 unless it is set from outside.
	 */
	int requestCode;

	private GridView photoGrid;

	private PicGridAdapter photoAdapter;

	/**
	 * The same list object backs PicGridAdapter and is read by PostPhotoClickListener and
	 * SubmitClickListener. It holds the picked paths plus the "null" add tile.
	 */
	List photoPaths = new ArrayList();

	private String postPath;
	private String type;
	private String id;

	/**
	 * Pictures are stored only when non-empty. type and id are stored only together, and
	 * onCreateView shows the preview only when both are present.
	 */
	public static PostStatusFragment newInstance(String[] pics,
			String postPath, String type, String id) {
		Bundle args = new Bundle();
		if (pics != null && pics.length > 0) {
			args.putStringArray("pics", pics);
		}
		args.putString("post_path", postPath);

		if (type != null && id != null) {
			Log.v("PostStatusFragment", type + ":" + id);
			args.putString("type", type);
			args.putString("id", id);
		}
		PostStatusFragment fragment = new PostStatusFragment();
		fragment.setArguments(args);
		return fragment;
	}

	ImageLoader imageLoader;
	ApplicationEx app;
	private AccountManager apiService;

	private void initImageLoader() {
		// Configures the global ImageLoader singleton for in-memory caching, stretched exact
		// scaling and RGB_565 bitmaps (2 bytes per pixel).
		DisplayImageOptions options =
				new Builder().cacheInMemory().imageScaleType(
						com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(
						Bitmap.Config.RGB_565).build();
		// Create global configuration and initialize ImageLoader with this
		// configuration

		com.nostra13.universalimageloader.core.ImageLoaderConfiguration config =
				new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this.getActivity())
						.defaultDisplayImageOptions(options)
						.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache()).build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assumes the arguments were set, as newInstance does.
		Bundle args = this.getArguments();

		postPath = args.getString("post_path");

		String[] pics = args.getStringArray("pics");
		if (pics != null && pics.length > 0) {
			for (int i = 0; i < pics.length; ++i) {
				photoPaths.add(pics[i]);
			}
		}
		// The add tile is appended only while below MAX_COUNT, so a full selection shows no tile.
		if (photoPaths.size() < PhotoPicker.MAX_COUNT) {
			photoPaths.add("null");
		}

		type = args.getString("type");
		id = args.getString("id");

		this.setHasOptionsMenu(true);

		app = (ApplicationEx) this.getActivity().getApplication();
		apiService = app.getServiceManager();

		initImageLoader();

		// The adapter keeps the same photoPaths list, so later edits show after
		// notifyDataSetChanged.
		photoAdapter = new PicGridAdapter(this.getActivity(), photoPaths,
				imageLoader);
	}

	EditText contentInput;

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.fragment_post_status, menu);
		MenuItem item = menu.findItem(R.id.action_submit);
		MenuHelper
				.setupMenuItem(this.getActivity(), item,
						new SubmitClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On RESULT_OK the list is replaced by the picker's "all_path" array. On any other result
		// it is kept.
		if (requestCode == this.requestCode) {
			if (resultCode == Activity.RESULT_OK) {
				photoPaths.clear();

				String[] pics = data.getStringArrayExtra("all_path");
				for (int i = 0; pics != null && i < pics.length; ++i) {
					photoPaths.add(pics[i]);
				}
			}
			// clear() also removed the add tile, so it is put back whenever there is room and it
			// is missing.
			if (photoPaths.size() < PhotoPicker.MAX_COUNT
					&& !photoPaths.contains("null")) {
				photoPaths.add("null");
			}
			photoAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * With no pictures, the post goes out at once. Otherwise one PicUploadTask starts per picture,
	 * and all of them share upkeys, the dialog and the text. The post is sent later from
	 * UploadCompleteHandler once every slot holds a key.
	 */
	final void uploadAndPost(String text, String[] uppics, int picSize)
			throws JSONException {
		// upload picture here
		if (picSize == 0) {
			submitPost(text, uppics, picSize);
			return;
		}
		ProgressDialog dialog = new ProgressDialog(this.getActivity());
		dialog.setMessage("上传图片...");
		dialog.setIndeterminate(true);
		dialog.show();
		// A null slot means "not yet uploaded", which is the value markUploaded checks.
		final String[] upkeys = new String[picSize];
		for (int i = 0; i < picSize; ++i) {
			upkeys[i] = null;
		}

		for (int i = 0; i < picSize; ++i) {
			// Each task gets its own slot i. The Integer passed to execute is not read.
			new PicUploadTask(this, uppics, i, upkeys, picSize, dialog, text)
					.execute(new Integer[] { i });
		}
	}

	final void submitPost(String text, String[] pics, int picSize)
			throws JSONException {
		// Empty text is left out of the request. From UploadCompleteHandler, pics holds upload
		// keys, and only the first picSize entries are sent.
		JSONObject postObj = new JSONObject();
		if (!TextUtils.isEmpty(text)) {
			postObj.put("text", text);
		}
		if (picSize != 0) // not empyty
		{
			JSONArray picArray = new JSONArray();

			for (int i = 0; i < picSize; ++i) {
				picArray.put(pics[i]);
			}
			postObj.put("pics", picArray);
		}

		this.apiService.postJson(postPath, postObj, new PostStatusCallback(
				this, this.getActivity(), "发送动态..."));
	}

	/**
	 * Synchronized on the fragment, so each completing upload writes its slot and scans the slots
	 * under one lock. It returns true once none of the first size slots is null. Example with size
	 * 2: [k0, null] gives false, then [k0, k1] gives true.
	 */
	synchronized boolean markUploaded(String[] upkeys, int size, int position,
			String key) {
		upkeys[position] = key;
		for (int i = 0; i < size; i++) {
			if (upkeys[i] == null) {
				return false;
			}
		}
		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root =
				inflater.inflate(R.layout.fragment_post_status, container,
						false);
		contentInput = (EditText) root.findViewById(R.id.post_content_input);

		photoGrid = (GridView) root.findViewById(R.id.post_status_picture_grid);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new PostPhotoClickListener(this));

		// The preview block appears only when both a type and an id were passed in.
		if (type != null && id != null) {
			LinearLayout layout =
					(LinearLayout) root.findViewById(R.id.post_source_preview);
			layout.setVisibility(View.VISIBLE);
			bindTargetView(layout, inflater, container);
		}
		return root;
	}

	/**
	 * Shows the one preview card that matches type, hides the other two, and asks the service
	 * manager to load that item into its holder. Any other type leaves the layout as inflated.
	 */
	private void bindTargetView(LinearLayout layout, LayoutInflater inflater,
			ViewGroup container) {
		View clubView = layout.findViewById(R.id.club_preview);
		View gameView = layout.findViewById(R.id.game_preview);
		View trainingView = layout.findViewById(R.id.training_preview);

		if (type.equalsIgnoreCase("club")) {
			clubView.setVisibility(View.VISIBLE);
			gameView.setVisibility(View.GONE);
			trainingView.setVisibility(View.GONE);
			ClubCardHolder holder =
					new ClubCardHolder(app.getImageLoader());
			holder.findViews(clubView);
			app.getServiceManager().loadClub(id, false, holder);
		} else if (type.equalsIgnoreCase("game")) {
			clubView.setVisibility(View.GONE);
			gameView.setVisibility(View.VISIBLE);
			trainingView.setVisibility(View.GONE);
			MatchCard card = new MatchCard(app.getImageLoader());
			card.bindViews(gameView);
			app.getServiceManager().loadGame(id, false, card);
		} else if (type.equalsIgnoreCase("training")) {
			clubView.setVisibility(View.GONE);
			gameView.setVisibility(View.GONE);
			trainingView.setVisibility(View.VISIBLE);
			TrainingCardHolder holder =
					new TrainingCardHolder(this.getActivity(), app
							.getImageLoader());
			holder.findViews(trainingView);
			app.getServiceManager().loadTraining(id, false, holder);
		}
	}
}
