/*
 * Forwards each swipe-to-refresh callback to refreshAll on the owning MyHomeFragment, adding no
 * logic of its own.
 */
package com.dalrerix.yoclubs;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListenerAdapter implements SwipeRefreshLayout.OnRefreshListener {

	final MyHomeFragment owner;
	
	RefreshListenerAdapter(MyHomeFragment owner){
		this.owner=owner;
	}
	@Override
	public void onRefresh() {
		owner.refreshAll();
	}

}
