// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient. The device's position is the system
// property baidu.location ("lat,lon"; tests set it); with none set there is no fix. Each start() and each
// requestLocation() of a started client delivers one fix to the registered listeners on the main looper, as
// the SDK does.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
		deliver();
	}

	public void stop() {
		started = false;
	}

	/** 0 when a fix was asked for, 1 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		deliver();
		return 0;
	}

	private void deliver() {
		main.post(new Runnable() {
			@Override
			public void run() {
				String setting = System.getProperty("baidu.location");
				if (!started || setting == null) {
					return;
				}
				String[] latLon = setting.split(",");
				// Every fix here has radius 0, whereas the SDK's getRadius gives the fix's
				// accuracy radius in metres.
				BDLocation location = new BDLocation(Double.parseDouble(latLon[0].trim()),
						Double.parseDouble(latLon[1].trim()), 0f);
				List<BDLocationListener> current;
				synchronized (listeners) {
					current = new ArrayList<BDLocationListener>(listeners);
				}
				for (BDLocationListener listener : current) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}
}
