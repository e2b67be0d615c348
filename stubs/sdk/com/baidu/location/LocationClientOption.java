// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption (the fix comes from a system property
// here, so no option changes it).
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Battery_Saving
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setProdName(String prodName) {
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}
}
