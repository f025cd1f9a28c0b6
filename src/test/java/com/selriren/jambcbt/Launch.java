/*
 * Starts the app the way the launcher does, by resolving the package's launch intent to an
 * activity class. It waits out the splash in real time, then builds whatever activity the splash
 * asked to start and prints that screen's title and list rows.
 */
package com.selriren.jambcbt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the manifest's launcher activity as Android would, lets the splash's 5 s
 * pass, then opens the screen it starts and prints its title and rows.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// If the manifest declares no launcher, getLaunchIntentForPackage gives null and open
		// fails on it.
		Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// The wait uses the wall clock, half a second beyond the 5 s splash delay, since the
		// splash's start is not driven by Robolectric's looper.
		Thread.sleep(5500);
		// Takes the intent the splash queued; if none was started yet this is null and open
		// throws.
		Activity list = open(shadowOf(splash).getNextStartedActivity());
		System.out.println(list.getTitle());
		ListView rows = (ListView) list.findViewById(android.R.id.list);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			System.out.println("  " + rows.getAdapter().getItem(i));
		}
	}

	/**
	 * Loads the class named in the intent's component and takes it through create, start and
	 * resume with that intent, so extras reach the new screen.
	 */
	private static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
