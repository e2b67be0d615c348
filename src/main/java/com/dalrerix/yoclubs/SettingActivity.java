/*
 * Settings screen that shows the activity_setting layout and looks up its save button, returning
 * early when the layout has none. It keeps no other state.
 */
package com.dalrerix.yoclubs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class SettingActivity extends Activity {

	private ApplicationEx app;
	private Button saveButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (ApplicationEx) getApplication();
		setContentView(R.layout.activity_setting);
		saveButton=(Button)findViewById(R.id.save_setting);
		if(saveButton==null){
			return;
		}
	}
}
