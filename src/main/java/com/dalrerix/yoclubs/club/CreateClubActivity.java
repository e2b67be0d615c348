/*
 * Collects a new club's sport, location and name. The sport and location fields get touch
 * listeners, and picked values come back in onActivityResult as request 2 for the sport and
 * request 1 for the map location. onActivityResult only stores values in fields. onResume calls
 * fillFields to copy the address and the sport label into the inputs, so picked values appear when
 * the activity returns to the front. The submit button's CreateClubClickListener gets this
 * activity.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.GeoPoint;
import com.dalrerix.yoclubs.model.ModelStore;
import com.dalrerix.yoclubs.model.SportType;

public class CreateClubActivity extends android.support.v4.app.FragmentActivity
{
  String address;
  ModelStore clubStore;
  String clubName;
  LinearLayout locationRow;
  EditText locationInput;
  /**
   * Set only from a map result, with lon then lat passed to the GeoPoint constructor.
   */
  GeoPoint location;
  EditText nameInput;
  AccountManager session;
  String sport;
  LinearLayout sportRow;
  private ApplicationEx app;
  private EditText sportInput;
  private Button submitButton;
  
  private void fillFields()
  {
    this.locationInput.setText(this.address);
    this.sportInput.setText(SportType.labelOf(this.sport));
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    Bundle extras;
    // Request 1 is the map picker.
    if ((1 == requestCode) && (RESULT_OK == resultCode))
    {
      extras = data.getExtras();
      this.location = new GeoPoint(extras.getDouble("lon"), extras.getDouble("lat"));
      // The address is reset first so an earlier pick is not kept. poi is read after address, so a
      // poi wins when both are present, and when neither is present the fixed default text is
      // used.
      this.address = null;
      if (extras.containsKey("address")) {
        this.address = extras.getString("address");
      }
      if (extras.containsKey("poi")) {
        this.address = extras.getString("poi");
      }
      if (this.address == null) {
        this.address = "自定义位置";
      }
    }
    if ((2 == requestCode) && (RESULT_OK == resultCode))
    {
      extras = data.getExtras();
      this.sport = extras.getString("sport");
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.app = ((ApplicationEx)getApplication());
    this.session = this.app.getServiceManager();
    this.clubStore = this.app.getModelStore();
    setContentView(R.layout.activity_create_club);
    this.sportRow = ((LinearLayout)findViewById(R.id.sport_row));
    this.sportInput = ((EditText)findViewById(R.id.club_sport));
    this.sportInput.setOnTouchListener(new SportPickerTouchListener(this));
    this.locationRow = ((LinearLayout)findViewById(R.id.club_location_row));
    this.nameInput = ((EditText)findViewById(R.id.club_name));
    this.locationInput = ((EditText)findViewById(R.id.club_location));
    this.locationInput.setOnTouchListener(new MapSearchTouchListener(this));
    
    this.submitButton = ((Button)findViewById(R.id.btnSubmit));
    this.submitButton.setOnClickListener(new CreateClubClickListener(this));
  }
  
  @Override
  protected void onPause()
  {
    super.onPause();
    com.umeng.analytics.MobclickAgent.onPause(this);
    com.umeng.analytics.MobclickAgent.onPageEnd("CreateClubActivity");
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    com.umeng.analytics.MobclickAgent.onResume(this);
    com.umeng.analytics.MobclickAgent.onPageStart("CreateClubActivity");
    // Android calls onActivityResult before onResume, so returning from a picker shows the new
    // choice here; before any pick, address and sport may still be null.
    fillFields();
  }
}
