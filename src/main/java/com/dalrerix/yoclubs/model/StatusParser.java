/*
 * Parses each status JSON on a page into a shared Status through Status.fromJson. On a
 * JSONException it prints the stack trace and returns null instead of throwing.
 */
package com.dalrerix.yoclubs.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.dalrerix.yoclubs.sync.PageParser;

public class StatusParser implements PageParser{
	public StatusParser(ModelStore repository){		this.repository = repository;	}
	public Status parseStatus(JSONObject json) {
		Status status = null;
			try {
				status = Status.fromJson(repository, json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return status;
	}
	@Override
	public Object parse(JSONObject json) {
		return parseStatus(json);
	}
	private ModelStore repository;
}
