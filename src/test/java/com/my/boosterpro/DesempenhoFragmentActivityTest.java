/*
 * Drives the performance screen through a whole MainActivity built by Robolectric, checking the
 * fragment only from its views and effects: the two seek bars' labels, the confirmation dialog on
 * the second bar's top level, the icon tint helper, the display button's intent and what the clean
 * button does to external storage. Each test gets a fresh activity from start(), so no view state
 * carries over. After dialog and button clicks the main looper is idled so posted work runs before
 * the assertions.
 */
package com.my.boosterpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DesempenhoFragmentActivityTest {
	
	/**
	 * Rebuilt before every test; the fragment under test sits inside it under
	 * android.R.id.content.
	 */
	private MainActivity activity;
	
	@Before
	public void start() {
		// setup() runs create, start and resume, so the fragment's views exist when the tests look
		// them up.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}
	
	/**
	 * Throws ClassCastException if the id belongs to a view that is not a TextView.
	 */
	private String text(int _id) {
		return ((TextView) activity.findViewById(_id)).getText().toString();
	}
	
	@Test
	public void seekbar1ShowsProgressAgainstHundred() {
		((SeekBar) activity.findViewById(R.id.seekbar1)).setProgress(45);
		// Example: progress 45 gives the label "45 - 100".
		assertEquals("45 - 100", text(R.id.textview6));
	}
	
	@Test
	public void seekbar2LabelsLevelsAndConfirmsTheMaximum() {
		SeekBar seekbar2 = activity.findViewById(R.id.seekbar2);
		seekbar2.setProgress(1);
		assertEquals("Médio", text(R.id.textview8));
		seekbar2.setProgress(2);
		assertEquals("Eficiente", text(R.id.textview8));
		
		// Level 3 does not relabel at once; it opens a dialog, and the label keeps the previous
		// level until the user confirms.
		seekbar2.setProgress(3);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Eficiente", text(R.id.textview8));
		// Cancelling must put the bar back to 2 and leave the label unchanged.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Eficiente", text(R.id.textview8));
		assertEquals(2, seekbar2.getProgress());
		
		seekbar2.setProgress(3);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Máximo", text(R.id.textview8));
		assertEquals(3, seekbar2.getProgress());
	}
	
	@Test
	public void iconColourTintsTheImage() {
		// A fresh ImageView with a GradientDrawable keeps the helper apart from the layout's own
		// images.
		ImageView image = new ImageView(activity);
		image.setImageDrawable(new GradientDrawable());
		((DesempenhoFragmentActivity) activity.getSupportFragmentManager().findFragmentById(android.R.id.content))._Icon_Colour(image, "#00FF00");
		// PorterDuffColorFilter equality compares colour and mode, so the filter must be green
		// with SRC_IN exactly.
		assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN), image.getDrawable().getColorFilter());
	}
	
	@Test
	public void displayButtonOpensDisplayActivity() {
		activity.findViewById(R.id.button1).performClick();
		// The intent is recorded rather than launched; the test then checks its action, its target
		// class, that the manifest resolves it, and that DisplayActivity starts without finishing.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(DisplayActivity.class.getName(), started.getComponent().getClassName());
		assertNotNull(activity.getPackageManager().resolveActivity(started, 0));
		assertFalse(Robolectric.buildActivity(DisplayActivity.class, started).setup().get().isFinishing());
	}
	
	@Test
	public void cleanButtonDeletesTheListedFoldersOnly() throws IOException {
		File root = Environment.getExternalStorageDirectory();
		// Each listed folder gets one file, so only a recursive delete removes it.
		String[] listed = {".estrongs", "Android/data/com.dts.freefireth/cache", "Pictures/.thumbnails", ".thumbnails", "Android/data/com.dts.freefireth/files/ImageCache"};
		for (String _path : listed) {
			File folder = new File(root, _path);
			assertTrue(folder.mkdirs());
			assertTrue(new File(folder, "file").createNewFile());
		}
		// A sibling folder that is not on the list must survive the clean.
		File other = new File(root, "Android/data/com.dts.freefireth/files/Other");
		assertTrue(other.mkdirs());
		
		activity.findViewById(R.id.button2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		
		for (String _path : listed) {
			assertFalse(_path, new File(root, _path).exists());
		}
		assertFalse(new File(root, "MIUI").exists());
		assertTrue(other.isDirectory());
		// The clean also writes exactly this text into a file named sdcard at the storage root.
		assertEquals("setLag = new >70% // 005B89 // Decodinh utf=8", new String(Files.readAllBytes(new File(root, "sdcard").toPath()), "UTF-8"));
		// Robolectric's shadow vibrator records the last vibration length in milliseconds.
		assertEquals(350, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals("Limpeza concluída!", text(com.google.android.material.R.id.snackbar_text));
	}
}
