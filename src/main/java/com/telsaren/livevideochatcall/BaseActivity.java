package com.telsaren.livevideochatcall;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Superclass of the app's screens (all but StartAct): an AppCompat activity, so the screens get
 * fragments, registerForActivityResult and the Material theme.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
