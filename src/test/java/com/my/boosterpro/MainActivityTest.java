/*
 * Checks a cold start: MainActivity places the performance fragment, its title uses a non-default
 * typeface, and the storage permission is requested. It then destroys the activity and requires
 * every thread it started with a "Timer-" name to stop within a second.
 */
package com.my.boosterpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

/** Starts the app as a phone does: MainActivity through Robolectric's activity controller. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	@Test
	public void startShowsPerformanceScreenWithItsFontsAndAsksForStorage() throws InterruptedException {
		// Snapshot of live threads, so only threads started by this activity are checked
		// afterwards.
		Set<Thread> threadsBefore = Thread.getAllStackTraces().keySet();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof DesempenhoFragmentActivity);
		TextView title = activity.findViewById(R.id.textview2);
		assertEquals("Desempenho", title.getText().toString());
		// Proves only that a custom font was set, not which one.
		assertNotEquals(Typeface.DEFAULT, title.getTypeface());
		// Robolectric records the request; no grant is simulated.
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		
		// Closing the screen ends the fragment's timer thread.
		controller.destroy();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// java.util.Timer names its threads "Timer-" followed by a number.
			if (!threadsBefore.contains(thread) && thread.getName().startsWith("Timer-")) {
				// Waits up to one second for the thread to end before asserting.
				thread.join(1000);
				assertFalse(thread.isAlive());
			}
		}
	}
}
