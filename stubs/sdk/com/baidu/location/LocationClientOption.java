// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption.
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Battery_Saving
	}

	LocationMode locationMode = LocationMode.Battery_Saving;
	String prodName;
	boolean openGps;
	String coorType = "gcj02";
	int scanSpan;

	public void setLocationMode(LocationMode mode) {
		this.locationMode = mode;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
