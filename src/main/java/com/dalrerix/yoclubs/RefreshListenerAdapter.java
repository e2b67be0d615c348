package com.dalrerix.yoclubs;

import android.support.v4.widget.bm;

/**
 * Bridges the refresh callback to MyHomeFragment.refreshAll.
 */
class RefreshListenerAdapter implements bm {

	final MyHomeFragment owner;
	
	RefreshListenerAdapter(MyHomeFragment owner){
		this.owner=owner;
	}
	@Override
	public void a() {
		owner.refreshAll();
	}

}
