/*
 * Opens the club info screen for a tapped nearby-club row, putting the club's id in the club
 * extra.
 */
package com.dalrerix.yoclubs.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalrerix.yoclubs.club.ClubInfoActivity;

class NearClubClickListener implements AdapterView.OnItemClickListener {

	final NearClubFragment fragment;
	
	NearClubClickListener(NearClubFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes fragment.clubs, the same list refreshAdapter gives the adapter; a
		// null entry opens nothing.
		SearchResult item = (SearchResult) fragment.clubs.get(position);
		if(item != null) {

			Intent intent = new Intent(fragment.getActivity(),
					ClubInfoActivity.class);

			intent.putExtra("club", item.club.getClubId());
			fragment.startActivity(intent);
		}
	}

}
