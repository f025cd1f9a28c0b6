/*
 * Shows the cbt_back image full screen, then opens MainList after five seconds using a Timer whose
 * task runs on the Timer's own thread.
 */
package com.selriren.jambcbt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends Activity {

	ImageView imv;
	Timer t;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		imv = (ImageView) findViewById(R.id.imageView1);

		Drawable dd = getResources().getDrawable(R.drawable.cbt_back);

		imv.setImageDrawable(dd);

		t = new Timer();

		t.schedule(new TimerTask() {

			@Override
			public void run() {
				Intent i = new Intent(Splash.this, MainList.class);
				startActivity(i);
				// Cancelling inside the task ends the Timer's thread once its single job has run;
				// nothing here finishes the splash itself.
				t.cancel();
			}
		}, 5000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash that is gone, or recreated with its own timer, opens no list.
		t.cancel();
	}

}
