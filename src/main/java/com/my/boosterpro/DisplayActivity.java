package com.my.boosterpro;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that the performance screen's display button opens. It has no content of its own yet.
 */
public class DisplayActivity extends AppCompatActivity {
}
