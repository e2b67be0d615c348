package com.dalrerix.yoclubs.game;

import java.util.Date;

import com.dalrerix.yoclubs.model.GeoPoint;
import com.dalrerix.yoclubs.model.Timestamped;

/**
 * A Timestamped with no time, target or address, so every fallback in the pickers yields null and
 * nothing is prefilled.
 */
class EmptyPlan implements Timestamped {
	
	final PlanFragment fragment;

	EmptyPlan(PlanFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Every getter returns null, so callers must accept a null time, target and address.
	 */
	@Override
	public Date getTimestamp() {
		return null;
	}

	@Override
	public GeoPoint getTarget() {
		return null;
	}

	@Override
	public String getAddress() {
		return null;
	}
	
}
