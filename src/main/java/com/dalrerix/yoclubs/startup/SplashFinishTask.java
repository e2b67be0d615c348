/*
 * Closes the splash screen when run; the ad callback posts it with a 2000 ms delay.
 */
package com.dalrerix.yoclubs.startup;

class SplashFinishTask implements Runnable {

	final SplashScreen splash;
	
	SplashFinishTask(SplashScreen splash) {

		this.splash = splash;
	}

	@Override
	public void run() {

		splash.finish();
	}
}
