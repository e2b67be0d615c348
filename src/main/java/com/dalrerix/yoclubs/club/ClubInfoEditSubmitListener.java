/*
 * Click listener that submits the edit fragment's changes through its views holder.
 */
package com.dalrerix.yoclubs.club;

import android.view.View;

import org.json.JSONException;

class ClubInfoEditSubmitListener
  implements View.OnClickListener
{
  final ClubInfoEditFragment owner;
  
  ClubInfoEditSubmitListener(ClubInfoEditFragment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View v)
  {
    try
    {
      this.owner.views.submitChanges();
    }
    catch (JSONException e)
    {
      // A JSONException is only printed, and the click does nothing else.
      e.printStackTrace();
    }
  }
}
