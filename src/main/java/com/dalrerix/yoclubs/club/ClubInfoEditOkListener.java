/*
 * Dialog button listener that makes the edit fragment save its input text; which button was
 * pressed is ignored.
 */
package com.dalrerix.yoclubs.club;

import android.content.DialogInterface;

class ClubInfoEditOkListener
  implements DialogInterface.OnClickListener
{
  final ClubInfoEditFragment owner;
  
  ClubInfoEditOkListener(ClubInfoEditFragment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.owner.saveInputText();
  }
}
