/*
 * Edits a club's intro, description, location and badge image and posts the update to the server.
 * onCreate looks up the club from the id passed through newInstance. onCreateView builds the view
 * holder and one reusable text-input dialog. showInputDialog and saveInputText move text between
 * that dialog and the field chosen by editTarget. onActivityResult takes a picked image through a
 * crop step into badgeBitmap, and takes map results into geoPoint and location. uploadBadgeAndSave
 * either requests an upload token for the compressed badge or goes straight to saveClub, which
 * posts the update JSON.
 */
package com.dalrerix.yoclubs.club;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.model.GeoPoint;
import com.dalrerix.yoclubs.ui.ImagePicker;
import com.dalrerix.yoclubs.ui.MenuHelper;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubInfoEditFragment extends Fragment {

	
	
	/**
	 * Only the club id is stored in the arguments; onCreate resolves it to a Club through the
	 * model store.
	 */
	public static ClubInfoEditFragment newInstance(String clubId){
		Bundle args = new Bundle();
		args.putString("club", clubId);
		ClubInfoEditFragment frag = new ClubInfoEditFragment();
		frag.setArguments(args);
		return frag;
	}
	
	ApplicationEx app;
	Club club;
	String intro, description, location;
	GeoPoint geoPoint;
	Date startDate;
	Bitmap badgeBitmap;
	View editTarget;
	Uri cameraUri;
	private Uri cropUri;
	private View dialogView;
	private EditText inputEdit;
	private AlertDialog inputDialog;
	/**
	 * Passed as both the width and the height to ImagePicker.cropImage.
	 */
	private int cropSize = 800;
	/**
	 * Reuses the single dialog and EditText built in onCreateView, so it must not be called before
	 * that; editTarget records which row opened the dialog. Null or empty text clears the box so a
	 * previous entry does not show.
	 */
	final void showInputDialog(View targetView, int inputType,int titleId, String text){
		editTarget = targetView;
		inputEdit.setInputType(inputType);
		if(!TextUtils.isEmpty(text)){
			inputEdit.setText(text);
		}else{
			inputEdit.setText("");
		}
		inputDialog.setTitle(titleId);
		inputDialog.show();
	}
	
	public void saveInputText(){
		// Text from the intro container is stored in intro; any other target leaves both fields
		// unchanged.
		if(editTarget==views.introContainer){
			intro = inputEdit.getText().toString();
			views.introText.setText(inputEdit.getText());
		}else if(editTarget==views.descriptionContainer){
			// The description container gets the same two updates, into description and
			// descriptionText.
			description = inputEdit.getText().toString();
			views.descriptionText.setText(inputEdit.getText());
		}
	}
	void saveClub(JSONObject object) {
	
		// Posts to a path built from the club id, e.g. id abc gives /club/abc/update;
		// ClubInfoEditSaveCallback handles the result.
		app.getServiceManager().postJson(
				"/club/" + club.getClubId() + "/update",
				object,
				new ClubInfoEditSaveCallback(this, getActivity(), "Saving..."));
	}
	final void uploadBadgeAndSave(JSONObject updateInfo) throws JSONException{
	
		// With no new badge picked there is nothing to upload, so the update is saved directly.
		if(this.badgeBitmap!=null){
			Log.v("ClubInfoEditFragment", "uploading...");
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// Compresses to JPEG at quality 80. The byte count goes into the token request, e.g.
			// 52000 bytes gives {"type":"badge","size":52000}.
			this.badgeBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			byte[] bytes = bos.toByteArray();
			JSONObject json = new JSONObject();
			json.put("type", "badge");
			json.put("size", bytes.length);
			Log.v("ClubInfoEditFragment", json.toString());
			// No save happens here: the compressed bytes and updateInfo are handed to
			// ClubInfoEditUploadCallback along with the token request.
			app.getServiceManager().postJson("/image/uptoken", json,
					new ClubInfoEditUploadCallback( this, getActivity(), "Checking...",
							bytes, updateInfo));
		}else{
			saveClub(updateInfo);
		}
		
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.v("ClubInfoEditFragment","result:"+String.valueOf( requestCode)+" result: "+String.valueOf(  resultCode));
		if (resultCode==Activity.RESULT_OK) {
			
			if (requestCode ==101 || requestCode==102) {
				// Prefers the uri in the result; when the result carries none, cameraUri is used
				// instead.
				Uri uri = (data!=null&&data.getData()!=null)?data.getData():null;
				if(uri==null)uri = cameraUri;
				
				// Starts the crop with request code 103, which the next branch handles. The
				// returned uri is kept for the case where the crop result has no data.
				cropUri = ImagePicker.cropImage(this,103,uri,cropSize,cropSize);
				
			}else if(103== requestCode){
				Uri uri = (data!=null&&data.getData()!=null)?data.getData():null;
				if(uri==null)uri = cropUri;
				// A null decode leaves the previous badge and avatar image untouched.
				Bitmap bmp = ImagePicker.decodeBitmap(getActivity(),uri);
				if(bmp!=null){
					this.badgeBitmap = bmp;
					views.avatarImage.setCustomImageBitmap(badgeBitmap);
				}	
			}else if(1==requestCode){
				// Reads lon and lat into geoPoint, then chooses the label: poi if present, else
				// address, else a fixed fallback text. For example, with no poi and address X,
				// location becomes X.
				Bundle b = data.getExtras();
				  geoPoint = new GeoPoint(b.getDouble("lon"),b.getDouble("lat"));
				  String address = null;
				  if(b.containsKey("address")){
					  address = b.getString("address");
				  }
				  String poi = null;
				  if(b.containsKey("poi")){
					  poi = b.getString("poi");
				  }
				  if(poi==null){
					  if(address!=null){
						  poi = address;
					  }else{
						  poi = "自定义位置";
					  }
					 
				  }
				  location = poi;
				  views.locationText.setText(location);
				   
				
			}

		} else {
			Log.v("ClubInfoEditFragment", "Fail"+String.valueOf( requestCode)+" result: "+String.valueOf( resultCode));
		}
	}
	ClubInfoEditHolder views;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (ApplicationEx) getActivity().getApplication();
		Bundle args = getArguments();
		// An early return here leaves club null and skips setHasOptionsMenu, so the save menu item
		// never appears.
		if(args==null ){
			Log.v("ClubInfoEditFragment", "club id is null in args");
			return;
		}
		String clubId = args.getString("club");
		club = app.getModelStore().getClub(clubId);
		if (club == null ){
			Log.v("ClubInfoEditFragment", "club is null in created");
			return;
		}
		getActivity().setTitle("编辑信息");
		setHasOptionsMenu(true);
		Log.v("ClubInfoEditFragment", getActivity().getCacheDir().toString());
		
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.fragment_club_editor, menu);

		// The save action is handled by ClubInfoEditSubmitListener.
		MenuItem submitItem = menu.findItem(R.id.save);
		MenuHelper.setupMenuItem(getActivity(), submitItem,
				new ClubInfoEditSubmitListener(this));
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_club_editor, container, false);
		
		// views must exist before saveInputText or onActivityResult touch its fields.
		views = new ClubInfoEditHolder(this,view);
		views.bindData();
		
		dialogView = inflater.inflate(R.layout.dialog_text_input, container, false);
		inputEdit = (EditText) dialogView.findViewById(R.id.input_1);
		inputDialog = new AlertDialog.Builder(getActivity())
				.setIconAttribute(android.R.attr.alertDialogIcon)
				.setView(dialogView)
				.setPositiveButton(R.string.ok, new ClubInfoEditOkListener(this))
				.setNegativeButton(R.string.cancel, new EmptyDialogClickListener(this))
				.create();
		return view;
	}
	
	@Override
	public void onPause() {
		super.onPause();
	
		// Page-end tracking pairs with the page-start call in onResume.
		com.umeng.analytics.MobclickAgent.onPageEnd( "ClubInfoEditFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
	
		com.umeng.analytics.MobclickAgent.onPageStart( "ClubInfoEditFragment");
	}

}
