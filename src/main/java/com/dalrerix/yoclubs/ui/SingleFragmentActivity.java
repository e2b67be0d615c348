package com.dalrerix.yoclubs.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dalrerix.yoclubs.R;

/**
 * Hosts the one fragment that createFragment returns in the fragmentContainer of empty_activity.
 */
public class SingleFragmentActivity extends FragmentActivity {

	/**
	 * Subclasses return their screen; with no fragment (null) the activity finishes.
	 */
	protected Fragment createFragment() {
		// With this default the activity finishes at once; subclasses must override.
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty_activity);

		FragmentManager fm = getSupportFragmentManager();
		// After recreation the fragment manager restores the old fragment, so a new one is added
		// only when the container is empty.
		if (fm.findFragmentById(R.id.fragmentContainer) == null) {
			Fragment fragment = createFragment();
			if (fragment == null) {
				// Returning keeps anything more from running in a finishing activity.
				finish();
				return;
			}
			// commit runs later on the main thread, so the fragment is not yet attached when
			// onCreate returns.
			fm.beginTransaction().add(R.id.fragmentContainer, fragment).commit();
		}
	}
}
