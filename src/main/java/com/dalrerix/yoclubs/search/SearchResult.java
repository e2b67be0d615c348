/*
 * Pairs a club with its distance, zero by default, and formats that distance in kilometres.
 */
package com.dalrerix.yoclubs.search;

import com.dalrerix.yoclubs.model.Club;

public class SearchResult {

	double distance;
	Club club;

	public SearchResult() {

		distance = 0;
		club = null;
	}
	
	public SearchResult(Club club) {

		distance = 0;
		this.club = club;
	}

	public String formatDistance() {

		// Dividing by 1000 gives kilometres: 1500 gives "1.50km", 150000 gives "150.0km" and
		// 2500000 gives "2500km".
		double d = distance / 1000;
		return d < 100 ? String.format("%.2fkm", d) : d < 1000 ? String.format(
				"%.1fkm", d) : String.format("%.0fkm", d);
	}

	@Override
	public String toString() {

		return String.valueOf(distance) + ":" + club.getName();
	}
}
