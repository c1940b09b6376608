/*
 * Builds a performance-settings screen: it inflates a layout, binds its controls, styles them and
 * reacts to user input. onCreateView inflates the view, initialize looks up the widgets and
 * attaches listeners, and initializeLogic then applies fonts and button backgrounds; that order is
 * required because the styling code reads the fields initialize sets. The first seek bar mirrors
 * its value into a label, while the second maps levels 0 to 3 to names and asks for confirmation
 * before accepting level 3. One button opens DisplayActivity; the other vibrates, deletes a fixed
 * list of folders under external storage, writes a small text file and reports with a Snackbar.
 */
package com.my.boosterpro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import java.util.Timer;
import java.util.TimerTask;

public class DesempenhoFragmentActivity extends Fragment {
	
	/**
	 * Cancelled in onDestroy; a cancelled Timer cannot schedule tasks again, so a new fragment
	 * instance gets a fresh one.
	 */
	private Timer _timer = new Timer();
	
	private String fontName = "";
	private String typeace = "";
	private double mem_max = 0;
	private double mem_usage = 0;
	private String out = "";
	
	/**
	 * One Intent is reused for every press of button1; its action and target class are set again
	 * before each start.
	 */
	private Intent it = new Intent();
	
	private ScrollView vscroll1;
	private LinearLayout linear2;
	private TextView textview2;
	private LinearLayout linear5;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private LinearLayout linear10;
	private LinearLayout linear11;
	private TextView textview11;
	private LinearLayout linear12;
	private LinearLayout linear16;
	private TextView textview12;
	private LinearLayout linear21;
	private LinearLayout linear4;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private TextView textview3;
	private Switch switch2;
	private TextView textview4;
	private Switch switch1;
	private TextView textview5;
	private TextView textview6;
	private SeekBar seekbar1;
	private TextView textview7;
	private TextView textview8;
	private SeekBar seekbar2;
	private LinearLayout linear13;
	private LinearLayout linear14;
	private LinearLayout linear15;
	private TextView textview9;
	private Switch switch3;
	private TextView textview10;
	private Switch switch4;
	private LinearLayout linear22;
	private Button button1;
	private Button button2;
	/**
	 * A single builder is shared by every confirmation for level 3, so its message and buttons are
	 * set anew each time that level is reached.
	 */
	private AlertDialog.Builder dialog;
	private Vibrator vib;
	private TimerTask timer;
	
	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View _view = _inflater.inflate(R.layout.desempenho_fragment, _container, false);
		// Must run before initializeLogic, which dereferences the view fields this call assigns.
		initialize(_savedInstanceState, _view);
		initializeLogic();
		return _view;
	}
	
	private void initialize(Bundle _savedInstanceState, View _view) {
		vscroll1 = (ScrollView) _view.findViewById(R.id.vscroll1);
		linear2 = (LinearLayout) _view.findViewById(R.id.linear2);
		textview2 = (TextView) _view.findViewById(R.id.textview2);
		linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
		linear8 = (LinearLayout) _view.findViewById(R.id.linear8);
		linear9 = (LinearLayout) _view.findViewById(R.id.linear9);
		linear10 = (LinearLayout) _view.findViewById(R.id.linear10);
		linear11 = (LinearLayout) _view.findViewById(R.id.linear11);
		textview11 = (TextView) _view.findViewById(R.id.textview11);
		linear12 = (LinearLayout) _view.findViewById(R.id.linear12);
		linear16 = (LinearLayout) _view.findViewById(R.id.linear16);
		textview12 = (TextView) _view.findViewById(R.id.textview12);
		linear21 = (LinearLayout) _view.findViewById(R.id.linear21);
		linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
		linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
		linear7 = (LinearLayout) _view.findViewById(R.id.linear7);
		textview3 = (TextView) _view.findViewById(R.id.textview3);
		switch2 = (Switch) _view.findViewById(R.id.switch2);
		textview4 = (TextView) _view.findViewById(R.id.textview4);
		switch1 = (Switch) _view.findViewById(R.id.switch1);
		textview5 = (TextView) _view.findViewById(R.id.textview5);
		textview6 = (TextView) _view.findViewById(R.id.textview6);
		seekbar1 = (SeekBar) _view.findViewById(R.id.seekbar1);
		textview7 = (TextView) _view.findViewById(R.id.textview7);
		textview8 = (TextView) _view.findViewById(R.id.textview8);
		seekbar2 = (SeekBar) _view.findViewById(R.id.seekbar2);
		linear13 = (LinearLayout) _view.findViewById(R.id.linear13);
		linear14 = (LinearLayout) _view.findViewById(R.id.linear14);
		linear15 = (LinearLayout) _view.findViewById(R.id.linear15);
		textview9 = (TextView) _view.findViewById(R.id.textview9);
		switch3 = (Switch) _view.findViewById(R.id.switch3);
		textview10 = (TextView) _view.findViewById(R.id.textview10);
		switch4 = (Switch) _view.findViewById(R.id.switch4);
		linear22 = (LinearLayout) _view.findViewById(R.id.linear22);
		button1 = (Button) _view.findViewById(R.id.button1);
		button2 = (Button) _view.findViewById(R.id.button2);
		// getContext() is non-null here because onCreateView only runs while the fragment is
		// attached.
		dialog = new AlertDialog.Builder(getContext());
		vib = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
		
		switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				
			}
		});
		
		switch1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				
			}
		});
		
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _param1, int _progressValue, boolean _param3) {
				// Appends a fixed suffix to the raw progress, so dragging to 40 shows "40 - 100".
				textview6.setText(String.valueOf(_progressValue).concat(" - 100"));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
		});
		
		seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _param1, int _progressValue, boolean _param3) {
				// Levels 0, 1 and 2 update the label directly; any value outside 0 to 3 leaves it
				// unchanged.
				if (_progressValue == 0) {
					textview8.setText("Desativado");
				}
				if (_progressValue == 1) {
					textview8.setText("Médio");
				}
				if (_progressValue == 2) {
					textview8.setText("Eficiente");
				}
				// For level 3 the label is not changed yet; setCancelable(false) forces the user
				// to pick one of the two buttons before the dialog closes.
				if (_progressValue == 3) {
					dialog.setCancelable(false);
					dialog.setMessage("Usar o máximo do núcleo pode fazer com que o celular descarregue mais rápido. Deseja continuar?");
					dialog.setPositiveButton("CONTINUAR", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							textview8.setText("Máximo");
							// The bar already sits at 3, so this call leaves the value unchanged
							// and the listener is not entered again, which avoids reopening the
							// dialog.
							seekbar2.setProgress(3);
						}
					});
					dialog.setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							textview8.setText("Eficiente");
							// Moving back to 2 fires onProgressChanged again, which sets the same
							// "Eficiente" label through the level-2 branch.
							seekbar2.setProgress(2);
						}
					});
					// A new dialog is built from the shared builder on every pass, so dragging
					// away from 3 and back shows the prompt again.
					dialog.create().show();
				}
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
		});
		
		switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				
			}
		});
		
		switch4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				it.setAction(Intent.ACTION_VIEW);
				// The explicit class decides which screen opens; the ACTION_VIEW action is carried
				// along but plays no part in choosing the target.
				it.setClass(getContext(), DisplayActivity.class);
				startActivity(it);
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Vibrates for 350 milliseconds as feedback before the file work starts on the UI
				// thread.
				vib.vibrate(350);
				// Each target path is built by appending a fixed relative path to the external
				// storage root returned by FileUtil; the deletions run one after another in this
				// order.
				FileUtil.deleteFile(FileUtil.getExternalStorageDir().concat("/.estrongs"));
				FileUtil.deleteFile(FileUtil.getExternalStorageDir().concat("/MIUI"));
				FileUtil.deleteFile(FileUtil.getExternalStorageDir().concat("/Android/data/com.dts.freefireth/cache"));
				FileUtil.deleteFile(FileUtil.getExternalStorageDir().concat("/Pictures/.thumbnails"));
				FileUtil.deleteFile(FileUtil.getExternalStorageDir().concat("/.thumbnails"));
				FileUtil.deleteFile(FileUtil.getExternalStorageDir().concat("/Android/data/com.dts.freefireth/files/ImageCache"));
				// Writes fixed text to a file named "sdcard" directly under the storage root.
				FileUtil.writeFile(FileUtil.getExternalStorageDir().concat("/sdcard"), "setLag = new >70% // 005B89 // Decodinh utf=8");
				// Anchored to linear2 so the Snackbar can find a parent to attach to; the action
				// has an empty label and does nothing when clicked.
				Snackbar.make(linear2, "Limpeza concluída!", Snackbar.LENGTH_SHORT)
						.setAction("", new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						
					}
				}).show();
			}
		});
	}
	
	private void initializeLogic() {
		_fontes();
		// SRC_IN keeps the thumb's own shape and alpha but replaces its colour with white; both
		// bars get the same tint.
		seekbar1.getThumb().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
		seekbar2.getThumb().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
		// Both buttons get a red rounded background with a 15-pixel corner radius wrapped in a
		// ripple.
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColor(Color.parseColor("#E81123"));
		GG.setCornerRadius(15);
		// A ColorStateList with one empty state set matches every state, so the ripple always uses
		// the dark grey colour; the null mask lets the ripple follow the content drawable's
		// bounds.
		android.graphics.drawable.RippleDrawable RE = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{Color.parseColor("#FF212121")}), GG, null);
		button2.setBackground(RE);
		// A separate drawable pair is built for button1 because drawables keep per-view state such
		// as bounds and ripple progress.
		android.graphics.drawable.GradientDrawable GG1 = new android.graphics.drawable.GradientDrawable();
		GG1.setColor(Color.parseColor("#E81123"));
		GG1.setCornerRadius(15);
		android.graphics.drawable.RippleDrawable RE1 = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{Color.parseColor("#FF212121")}), GG1, null);
		button1.setBackground(RE1);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the timer's background thread when the fragment is destroyed.
		_timer.cancel();
	}
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		// Passes results straight to the base class without handling any request code.
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	public void _Icon_Colour(final ImageView _imv, final String _hex) {
		// parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
		// IllegalArgumentException for anything else; the filter tints the image's current
		// drawable in place.
		_imv.getDrawable().setColorFilter(Color.parseColor(_hex), PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * Loads each font from assets on every call; a missing file makes createFromAsset throw.
	 */
	public void _fontes() {
		// The heading label uses the regular font, and every other label and both buttons use the
		// light font.
		textview2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/font_regular.ttf"), Typeface.NORMAL);
		textview11.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/hevo_light.ttf"), Typeface.NORMAL);
		textview3.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/hevo_light.ttf"), Typeface.NORMAL);
		textview4.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/hevo_light.ttf"), Typeface.NORMAL);
		textview5.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/hevo_light.ttf"), Typeface.NORMAL);
		textview6.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/hevo_light.ttf"), Typeface.NORMAL);
		textview7.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/hevo_light.ttf"), Typeface.NORMAL);
		textview8.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/hevo_light.ttf"), Typeface.NORMAL);
		textview9.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/hevo_light.ttf"), Typeface.NORMAL);
		textview10.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/hevo_light.ttf"), Typeface.NORMAL);
		textview12.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/hevo_light.ttf"), Typeface.NORMAL);
		button1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/hevo_light.ttf"), Typeface.NORMAL);
		button2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/hevo_light.ttf"), Typeface.NORMAL);
	}
}
