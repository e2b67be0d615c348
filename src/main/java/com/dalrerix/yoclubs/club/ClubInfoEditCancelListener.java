package com.dalrerix.yoclubs.club;

import android.content.DialogInterface;

/**
 * A dialog button that keeps the current input instead of dropping it.
 */
class ClubInfoEditCancelListener
  implements DialogInterface.OnClickListener
{
  final ClubInfoEditFragment owner;
  
  ClubInfoEditCancelListener(ClubInfoEditFragment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.owner.saveInputText();
  }
}
