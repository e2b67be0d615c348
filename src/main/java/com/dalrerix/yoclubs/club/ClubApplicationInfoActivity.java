/*
 * Shows a single club application. onCreate reads the applid extra, builds an
 * ApplicationInfoPresenter, gives it the status, date, reason, name, avatar and row views from the
 * layout, and asks the account manager to load the application into the appls child store with the
 * presenter as receiver. onDestroy cancels the presenter before the activity is torn down, and
 * pause and resume report the page to the analytics agent.
 */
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

public class ClubApplicationInfoActivity extends Activity {
  ApplicationEx app;
  /**
   * The child store named appls of the app model store; it is looked up rather than created, and
   * this activity never detaches it.
   */
  private ModelStore applStore;
  private ApplicationInfoPresenter infoViews;
  private AccountManager session;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_application_info);
    this.app = ((ApplicationEx)getApplication());
    this.session = this.app.getServiceManager();
    this.applStore = this.app.getModelStore().getChild("appls");
    Intent intent = getIntent();
    
    if (intent != null) {
      String applId = intent.getStringExtra("applid");
      this.infoViews = new ApplicationInfoPresenter(this, this);
      this.infoViews.statusView = ((TextView)findViewById(R.id.application_info_user));
      this.infoViews.dateView = ((TextView)findViewById(R.id.application_info_created));
      this.infoViews.reasonView = ((TextView)findViewById(R.id.application_info_description));
      this.infoViews.nameView = ((TextView)findViewById(R.id.user_text));
      this.infoViews.avatarView = ((HttpImageView)findViewById(R.id.user_logo));
      this.infoViews.buttonRow = ((LinearLayout)findViewById(R.id.application_info_container));
      this.infoViews.userRow = ((LinearLayout)findViewById(R.id.user_view));
      // The presenter's views are all assigned before this call, so they are in place by the time
      // the presenter receives the loaded application.
      this.session.loadApplication(applId, this.applStore, this.infoViews);
    }
  }
  
  @Override
  public void onDestroy() {
    this.infoViews.cancel();
    super.onDestroy();
  }
  
  @Override
  protected void onPause() {
    super.onPause();
    com.umeng.analytics.MobclickAgent.onPause(this);
    com.umeng.analytics.MobclickAgent.onPageEnd("ClubApplInfoActivity");
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    com.umeng.analytics.MobclickAgent.onResume(this);
    com.umeng.analytics.MobclickAgent.onPageStart("ClubApplInfoActivity");
  }
}
