/*
 * Edit mode of the user info screen. Row clicks open one reusable text dialog, the birthday
 * picker, the gender list or the photo source chooser; each result lands in a pending field here
 * and the holder is redrawn. Saving turns the pending fields into JSON, uploads a newly cropped
 * avatar first when there is one, and posts the profile; a successful reply closes the activity.
 * onCreateView must run before any text row is clicked, because showInputDialog and
 * applyInputField use the dialog it builds.
 */
package com.dalrerix.yoclubs.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.ui.ImagePicker;
import com.dalrerix.yoclubs.ui.MenuHelper;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoEditFragment extends UserInfoFragment
{
    /**
     * Set in onActivityCreated; saving and uploading reach the service and upload managers through
     * it.
     */
    ApplicationEx app;
    
    /**
     * Edit holder created in createViewHolder; applyInputField compares its rows with
     * currentField, and onActivityResult sets its avatar image.
     */
    UserInfoEditViewHolder holder;
    
    /**
     * Pending edits: each starts null and stays null until the user sets it, and SaveClickListener
     * leaves null fields out of the update.
     */
    String nick;
    String word;
    String description;
    String gender;
    String height;
    String weight;
    Date birthday;
    String address;
    
    /**
     * Cropped photo waiting for upload; null means the avatar is unchanged, so no upload runs.
     */
    Bitmap avatar;
    /**
     * Uri from ImagePicker for the chosen source, used when the returned Intent carries no data.
     */
    Uri cameraUri;
    
    public static UserInfoEditFragment newInstance(String userId)
    {
        Bundle args = new Bundle();
        args.putString("user", userId);
        
        UserInfoEditFragment fragment = new UserInfoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        app = (ApplicationEx) getActivity().getApplication();
        
        getActivity().setTitle("编辑");
        // Needed for onCreateOptionsMenu to be called, which adds the save action.
        setHasOptionsMenu(true);
    }
    
    @Override
    protected UserInfoViewHolder createViewHolder(View view)
    {
        holder = new UserInfoEditViewHolder(this, view);
        return holder;
    }
    
    /**
     * Parts of the shared input dialog, built once in onCreateView and reused by every text row.
     */
    private View dialogView;
    private EditText inputField;
    /**
     * Row that last opened the input dialog; applyInputField decides from it which pending field
     * gets the text.
     */
    private View currentField;
    private AlertDialog inputDialog;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        
        // The dialog is built here, before the parent creates the view, and the same instance is
        // shown again for every text row.
        dialogView = inflater.inflate(
                R.layout.dialog_input, container, false);
        inputField = (EditText) dialogView.findViewById(R.id.input_field);
        
        inputDialog = new AlertDialog.Builder(getActivity())
                .setIconAttribute(android.R.attr.alertDialogIcon)
                .setView(dialogView)
                .setPositiveButton(R.string.button_ok,
                        new ConfirmClickListener(this))
                .setNegativeButton(R.string.button_cancel,
                        new CancelClickListener(this))
                .create();
        
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    final void showInputDialog(View row, int type,
            int labelResId, String text)
    {
        currentField = row;
        inputField.setInputType(type);
        // Null or empty text clears the field, so text left over from the previous row never
        // carries over.
        if (!TextUtils.isEmpty(text))
        {
            inputField.setText(text);
        }
        else
        {
            inputField.setText("");
        }
        
        inputDialog.setTitle(labelResId);
        inputDialog.show();
    }
    
    /**
     * Matches the row that opened the dialog to one field.
     */
    public void applyInputField()
    {
        if (currentField == holder.phoneRow)
        {
            
        }
        else if (currentField == holder.emailRow)
        {
            
        }
        else if (currentField == holder.nickRow)
        {
            nick = inputField.getText().toString();
        }
        else if (currentField == holder.wordRow)
        {
            word = inputField.getText().toString();
        }
        else if (currentField == holder.descriptionRow)
        {
            description = inputField.getText().toString();
        }
        else if (currentField == holder.heightRow)
        {
            // Example: "175" parses and becomes height; "17a" throws, shows a toast and returns
            // before loadUserInfo; an empty entry keeps the earlier height.
            if (!TextUtils.isEmpty(inputField.getText().toString()))
            {
                try
                {
                    Integer.parseInt(inputField.getText().toString());
                    height = inputField.getText().toString();
                }
                catch (Exception e)
                {
                    Toast.makeText(getActivity(), "身高不合法", Toast.LENGTH_LONG)
                    .show();
                    return;
                }
            }
        }
        else if (currentField == holder.weightRow)
        {
            // Weight follows the same rule as height, with a length check in place of the empty
            // test.
            if (inputField.getText().toString().length() > 0)
            {
                try
                {
                    Integer.parseInt(inputField.getText().toString());
                    weight = inputField.getText().toString();
                }
                catch (Exception e)
                {
                    Toast.makeText(getActivity(), "体重不合法", Toast.LENGTH_LONG)
                    .show();
                    return;
                }
            }
            
        }
        else if (currentField == holder.addressRow)
        {
            address = inputField.getText().toString();
        }
        // Reached for every row except a rejected height or weight.
        loadUserInfo();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                // Both photo sources go on to a crop with request code 103, bounded by
                // maxPhotoSize on each side, 640 by 640.
                case 101:
                case 102:
                    // Some sources return no data Intent, so the Uri saved when the source was
                    // started is used instead.
                    Uri uri = data == null || data.getData() == null ? cameraUri
                            : data.getData();
                    cropUri = ImagePicker.cropImage(this,
                            103,
                            uri, maxPhotoSize, maxPhotoSize);
                    break;
                case 103:
                    Uri croppedUri = data == null
                            || data.getData() == null ? cropUri : data.getData();
                    // A failed decode leaves avatar as it was, so no upload is triggered for it.
                    Bitmap photoBmp = ImagePicker.decodeBitmap(getActivity(), croppedUri);
                    if (photoBmp != null)
                    {
                        avatar = photoBmp;
                        holder.avatarImage
                                .setCustomImageBitmap(avatar);
                    }
                    break;
            }
        }
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        Log.d("UserInfoEdit", "onCreateOptionsMenu");
        inflater.inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.action_save);
        // The save action runs SaveClickListener, which gathers the pending fields.
        MenuHelper.setupMenuItem(getActivity(), item, new SaveClickListener(this));
    }
    
    void saveProfile(JSONObject profileJson) throws JSONException
    {
        // Fields are wrapped as {"profile": {...}} and posted to the user's update path;
        // SaveProfileCallback handles the reply.
        JSONObject json = new JSONObject();
        json.put("profile", profileJson);
        
        app.getServiceManager().postJson("/user/" + userId + "/update", json,
                new SaveProfileCallback(this, 
                        getActivity(),
                        "Saveing..."));
    }
    
    /**
     * Uri ImagePicker returns for the crop output, used when the crop result has no data.
     */
    private Uri cropUri;
    
    /**
     * Pixel bound passed as both the crop width and the crop height.
     */
    private int maxPhotoSize = 640;
    
    void uploadAvatarThenSave(JSONObject profileJson) throws JSONException
    {
        // Without a new avatar the profile is saved directly; with one, the server is first asked
        // for an upload token for a photo of the JPEG's byte size.
        if (avatar != null)
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG quality 80; the resulting byte count is the size sent with the token request.
            avatar.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] imageBytes = baos.toByteArray();
            
            // 获取上传的Token
            JSONObject json = new JSONObject();
            json.put("type", "photo");
            json.put("size", imageBytes.length);
            Log.v("UserInfoEdit", json.toString());
            
            app.getServiceManager().postJson("/image/uptoken", json, 
                    new UploadTokenCallback(this,
                            getActivity(),
                            "Checking...",
                            imageBytes, profileJson));
        }
        else
        {
            try
            {
                saveProfile(profileJson);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    final void showPhotoSourceDialog()
    {
        // Order matters: PhotoSourceListener treats index 0 as the camera and any other index as
        // the gallery.
        String[] sources = new String[] { "拍照", "图片" };
        ArrayAdapter<String> sourceAdapter = new ArrayAdapter<String>(
                getActivity(),
                android.R.layout.select_dialog_item,
                sources);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择图片");
        builder.setAdapter(sourceAdapter, new PhotoSourceListener(this));
        
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    final void showBirthdayDialog()
    {
        Context context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View pickerView = inflater.inflate(
                R.layout.view_date_picker, null);
        DatePicker picker = (DatePicker) pickerView.findViewById(R.id.datePicker);
        // The layout's time and date-time pickers are hidden so that only the date picker shows.
        pickerView.findViewById(R.id.timePicker).setVisibility(View.GONE);
        pickerView.findViewById(R.id.datetimePicker).setVisibility(View.GONE);
        builder.setView(pickerView);
        builder.setTitle("生日");
        
        // Initial date: the pending pick if any, else the stored birthday, else today.
        Date initialValue = birthday == null ?
                userInfo.getProfile().getBirthday()
                : birthday;
        if (initialValue == null)
        {
            Calendar initialCal = Calendar.getInstance();
            initialCal.setTimeInMillis(System.currentTimeMillis());
            // Calendar.MONTH and DatePicker both count months from 0, so the values pass through
            // unchanged.
            picker.init(initialCal.get(Calendar.YEAR),
                    initialCal.get(Calendar.MONTH),
                    initialCal.get(Calendar.DAY_OF_MONTH), null);
        }
        else
        {
            Calendar initialCal = Calendar.getInstance();
            initialCal.setTime(initialValue);
            picker.init(initialCal.get(Calendar.YEAR),
                    initialCal.get(Calendar.MONTH),
                    initialCal.get(Calendar.DAY_OF_MONTH), null);
        }
        
        // Only an OK button is set; closing the dialog any other way keeps the pending birthday as
        // it was.
        builder.setPositiveButton(R.string.button_ok, new BirthdayPickListener(this, picker));
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
}
