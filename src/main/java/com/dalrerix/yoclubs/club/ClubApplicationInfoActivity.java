package com.dalrerix.yoclubs.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.ModelStore;

/**
 * Shows one club application, identified by the "applid" extra, and loads it into the presenter's
 * views.
 */
public class ClubApplicationInfoActivity extends Activity {
  ApplicationEx app;
  private ModelStore applStore;
  private ApplicationInfoPresenter infoViews;
  private AccountManager session;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_application_info);
    this.app = ((ApplicationEx)getApplication());
    this.session = this.app.getServiceManager();
    // Uses the existing "appls" child store rather than creating one, so this screen shares
    // application records with the list screen.
    this.applStore = this.app.getUserSession().getChild("appls");
    Intent intent = getIntent();
    
    // With no intent, infoViews stays null and onDestroy would dereference it.
    if (intent != null) {
      String applId = intent.getStringExtra("applid");
      this.infoViews = new ApplicationInfoPresenter(this, this);
      this.infoViews.f = ((TextView)findViewById(R.id.application_info_user));
      this.infoViews.g = ((TextView)findViewById(R.id.application_info_created));
      this.infoViews.h = ((TextView)findViewById(R.id.application_info_description));
      this.infoViews.d = ((TextView)findViewById(R.id.user_text));
      this.infoViews.c = ((HttpImageView)findViewById(R.id.user_logo));
      this.infoViews.i = ((LinearLayout)findViewById(R.id.application_info_container));
      this.infoViews.e = ((LinearLayout)findViewById(R.id.user_view));
      // The presenter's view fields must all be assigned before loading, since the load result is
      // delivered to the presenter.
      this.session.loadApplication(applId, this.applStore, this.infoViews);
    }
  }
  
  @Override
  public void onDestroy() {
    // Releases the presenter before the activity tears down.
    this.infoViews.release();
    super.onDestroy();
  }
  
  @Override
  protected void onPause() {
    super.onPause();
    com.umeng.a.b_2.a(this);
    com.umeng.a.b_2.b("ClubApplInfoActivity");
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    com.umeng.a.b_2.b(this);
    com.umeng.a.b_2.a("ClubApplInfoActivity");
  }
}
