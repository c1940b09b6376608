package com.my.boosterpro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The launcher activity: it shows the performance screen, and asks for the storage permission
 * that the clean button needs.
 */
public class MainActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// A recreated activity gets its fragment back from the saved state.
		if (_savedInstanceState == null) {
			// The fragment goes into the activity's root content view, so this activity needs no
			// layout of its own.
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DesempenhoFragmentActivity()).commit();
		}
		// This is asked on every start until the permission is granted.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
}
