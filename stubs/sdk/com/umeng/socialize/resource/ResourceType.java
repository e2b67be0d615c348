// Stand-in for the Umeng social SDK's com.umeng.socialize.resource.ResourceType.
package com.umeng.socialize.resource;

public enum ResourceType {
	DRAWABLE("drawable");

	final String type;

	ResourceType(String type) {
		this.type = type;
	}
}
