package com.dalrerix.yoclubs.club;

import android.content.Context;
import android.util.Log;

import com.dalrerix.yoclubs.ToastJsonCallback;
import com.dalrerix.yoclubs.model.Club;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * After a save, rebuilds the club from the response's "club" object and closes the edit screen.
 */
class ClubInfoEditSaveCallback
  extends ToastJsonCallback
{
  final ClubInfoEditFragment owner;
  
  ClubInfoEditSaveCallback(ClubInfoEditFragment owner, Context context, String message)
  {
    super(context, message);
    this.owner = owner;
  }
  
  @Override
  public void handleResponse(JSONObject json)
    throws JSONException
  {
    Log.v("ClubInfoEditFragment", json.toString());
    // Club.fromJson is given the session store, so the stored club is updated along with this field.
    this.owner.club = Club.fromJson(this.owner.app.getModelStore(), json.getJSONObject("club"));
    this.owner.getActivity().finish();
  }
}
