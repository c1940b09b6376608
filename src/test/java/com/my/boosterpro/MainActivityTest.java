package com.my.boosterpro;

import static org.junit.Assert.assertEquals;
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

/** Starts the app as a phone does: MainActivity through Robolectric's activity controller. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	@Test
	public void startShowsPerformanceScreenWithItsFontsAndAsksForStorage() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof DesempenhoFragmentActivity);
		TextView title = activity.findViewById(R.id.textview2);
		assertEquals("Desempenho", title.getText().toString());
		assertNotEquals(Typeface.DEFAULT, title.getTypeface());
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
	}
}
