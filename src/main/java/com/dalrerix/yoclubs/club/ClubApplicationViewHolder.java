/*
 * Binds one club-application row. load() resets the row, keeps the item when it is a notification,
 * and asks the account manager for the application, with this holder as the task that receives the
 * result. onResponse hands the result to bindApplication, which sets the button and status text
 * from the status code, starts separate user and club lookups through two callbacks, and marks the
 * kept notification read. cancel() clears the button and cancels both sub-callbacks before the
 * base task.
 */
package com.dalrerix.yoclubs.club;

import android.content.Context;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.http.UrlSource;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.data.AccountClubNotification;
import com.dalrerix.yoclubs.data.AccountClubNotificationDao;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.model.ClubApplication;
import com.dalrerix.yoclubs.model.User;

class ClubApplicationViewHolder extends  CancellableTask{
	Context context;
	TextView nameText;
	TextView clubNameText;
	TextView descText;
	TextView statusText;
	Button joinButton;
	HttpImageView logo;
	LinearLayout container;
	HttpImageRequest requester;
	AccountManager dataManager;
	UserInfoCallback userCallback;
	AcceptCallback clubCallback; 
	ClubApplication application;
	boolean isOwner = false;
	private AccountClubNotification notification;
	private AccountClubNotificationDao dao;
	final ClubApplicationAdapter adapter;
	
	public ClubApplicationViewHolder(ClubApplicationAdapter adapter, Context context) {
		this.adapter=adapter;
		this.context=context;
		ApplicationEx app = (ApplicationEx)this.context.getApplicationContext();
		requester = app.getImageLoader();
		dataManager=app.getServiceManager();
		userCallback = new UserInfoCallback(this);
		clubCallback = new AcceptCallback(this);
		dao = app.getDataStore().getAccountClubNotificationDao();
	}
	
	public void load(UrlSource item){
		// Cancelling first blanks and disables the button and stops the user and club lookups
		// started for the previous item.
		cancel();
		// For other UrlSource types the notification field keeps whatever it held before.
		if(item instanceof AccountClubNotification){
			notification = (AccountClubNotification)item;
		}
		dataManager.loadApplication(item.getUrl(), adapter.applStore, this);
		
	}

	
	public void onApplicationLoaded(ClubApplication appl) {
		
	}
	/**
	 * deliver routes to onApplicationLoaded, which does nothing, so binding happens only through
	 * onResponse.
	 */
	@Override
	public void deliver(Object obj) {
		onApplicationLoaded((ClubApplication)obj);
	}

	
	public void bindApplication(ClubApplication item) {
		// A null application only sets the button to the request-expired label and leaves the
		// other views as they were.
		if (item == null) {
			  Log.v("ApplicationAdapter", "appl is null");
			this.joinButton.setText("请求已失效");
		} else {
			this.application = item;
			// isOwner is true when the applicant's id equals the account manager's user id.
			isOwner = item.getUser().getId().equals(dataManager.getUserId());	
			
			int status = item.getStatus();
			// Statuses 1, 2 and 3 map to the joined, rejected and quit labels, and any other value
			// blanks the button.
			switch(status){
			case 1:
				this.joinButton.setText("已加入");
				break;
			case 2:
				this.joinButton.setText("已拒绝");
				break;
			case 3:
				this.joinButton.setText("已退出");
				break;
			default:
				this.joinButton.setText("");
				break;
			}
			descText.setText(item.getText());
			// Only status 3 switches the verb to the left-the-club wording; every other status
			// reads as a join request.
			if(status==3){
				statusText.setText("退出了");
			}else{
				statusText.setText("请求加入");
			}
			 
			
			// 申请人头像、姓名
			User user = item.getUser();
			// The applicant's avatar and name arrive later through userCallback, and the club
			// through clubCallback.
			dataManager.loadUser(user.getId(), false,userCallback);
			// 社团 姓名
			Club club = item.getClub();
			dataManager.loadClub(club.getClubId(), clubCallback);
			// 更新记录状态
			if(dao!=null&&notification!=null){
				notification.setNotRead(false);
				notification.setNewup(false);
				dao.updateInTx(new AccountClubNotification[]{notification});
			}
		}
	}
	@Override
	public void onResponse(Object obj) {
		bindApplication((ClubApplication)obj);
		
	}
	@Override
	public void cancel() {
		joinButton.setEnabled(false);
		joinButton.setText("");
		joinButton.setTextColor(context.getResources().getColor(R.color.text_gray));
		clubCallback.cancel();
		userCallback.cancel();
		// The base task is cancelled last, after both sub-lookups.
		super.cancel();
	}
	
}
