/*
 * Shows the results of a quiz attempt: counts and time come from the launching Intent's extras
 * "timeSpent", "noAtt" and "correct", and the answered questions come from the static
 * MainActivity.correctList. The same figures feed both the on-screen text and a plain-text share
 * message. A banner ad is added in code, and onStart and onStop report visibility to the analytics
 * tracker.
 */
package com.selriren.jambcbt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Formatter;

public class Summary extends Activity {

	TextView timeSpent;
	TextView noOfQuestions;
	TextView txtCorrect;
	TextView percent;
	TextView congrats;
	TextView answers;
	/**
	 * Refers to MainActivity's static list itself. Each array needs at least three elements, which
	 * are read below as question, answer label and answer text.
	 */
	ArrayList<String[]> correct = MainActivity.correctList;
	/**
	 * Back presses seen by this activity. It only grows, so every press after the first one goes
	 * home.
	 */
	int count = 0;
	Button fbShare;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.summary);
		setTitle("Summary");
		getActionBar().setDisplayHomeAsUpEnabled(true);
		congrats = (TextView) findViewById(R.id.txtCongrats);
		timeSpent = (TextView) findViewById(R.id.txtTimeSpent);
		noOfQuestions = (TextView) findViewById(R.id.txtNoOfQuestions);
		txtCorrect = (TextView) findViewById(R.id.textCorrect);
		percent = (TextView) findViewById(R.id.percentage);
		answers = (TextView) findViewById(R.id.txtAnswers);

		Intent i = getIntent();

		timeSpent.setText(i.getStringExtra("timeSpent"));
		noOfQuestions.setText("Number of questions attempted: "
				+ i.getIntExtra("noAtt", 0));
		txtCorrect.setText("You answered " + i.getIntExtra("correct", 0)
				+ " Questions correctly!");
		Formatter fm = new Formatter();
		// Example: correct 7 with noAtt 8 gives 0.875 * 100, which is formatted as "87.50". The
		// int is cast to double before dividing, so the fraction is kept.
		Formatter pc = fm.format(
				"%.2f",
				((double) i.getIntExtra("correct", 0) / i
						.getIntExtra("noAtt", 0)) * 100.00);
		percent.setText(pc.toString() + "%");

		String greeting;

		// The same ratio is recomputed here. The test is strictly less than 50, so 4 of 8 (exactly
		// 50.00) takes the congratulations branch.
		if (((double) i.getIntExtra("correct", 0) / i.getIntExtra("noAtt", 0))
				* 100.00 < 50.00) {

			congrats.setText("SORRY, Try Again!");
			greeting = "TOO Bad!";
		} else {
			congrats.setText("CONGRATULATIONS!");
			greeting = "UNBELIEVABLE!";
		}

		// Declared final so the click listener below can capture it. It reuses the formatted
		// percentage, so the shared text matches the figures on screen.
		final String summaryText = greeting + " " + pc.toString()
				+ "%\nI attempted " + i.getIntExtra("noAtt", 0)
				+ " questions on JAMB CBT " + "and answered "
				+ i.getIntExtra("correct", 0) + " questions correctly!" + "\n";

		fbShare = (Button) findViewById(R.id.btnFb);

		// Sends the summary plus a download line as plain text through ACTION_SEND, and the system
		// resolves which app receives it.
		fbShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								summaryText
										+ " \n\nDownload JAMB CBT Now to check your score!  "
										+ "http://app-download.example/");
				sendIntent.setType("text/plain");
				startActivity(sendIntent);

			}
		});

		// With an empty list the answers view keeps whatever text the layout gives it. Each loop
		// pass appends one block of the form "Question: q", a blank line, then "Answer: label)
		// text".
		if (correct.size() > 0) {
			String correctString = "";
			for (int j = 0; j < correct.size(); j++) {
				correctString = correctString + "Question: "
						+ correct.get(j)[0] + "\n\n" + "Answer: "
						+ correct.get(j)[1] + ") " + correct.get(j)[2]
						+ "\n\n";

			}
			answers.setText(correctString);

		}
		String admobId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

		// The banner is created in code and placed into the summaryAd container from the layout.
		// The request marks the emulator as a test device.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(admobId);
		LinearLayout layout = (LinearLayout) findViewById(R.id.summaryAd);
		layout.addView(adView);
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addKeyword("Fashion").addKeyword("Education")
				.addKeyword("Dating").build();
		adView.loadAd(adRequest);

		// Initialize instance member variables.
		easyTracker = EasyTracker.getInstance();

	}

	/**
	 * This initializer runs at construction, before onCreate assigns the tracker. onStart and
	 * onStop fetch the instance themselves rather than reading this field.
	 */
	private EasyTracker easyTracker = null;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		// The Up button opens a new MainList, and the item is still passed to the superclass,
		// whose result is returned.
		case android.R.id.home:
			Intent i = new Intent(this, MainList.class);
			startActivity(i);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {

		count++;
		// The first press only warns. Later presses launch the home screen with NEW_TASK instead
		// of finishing, so this activity stays in its task.
		if ((count < 2)) {
			Toast.makeText(this, "Press back again to Exit", Toast.LENGTH_LONG)
					.show();
		} else {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

	}

	/* Track each app start when the app is visible. */
	@Override
	public void onStart() {

		super.onStart();
		// Activity is starting, report it to the tracker.
		EasyTracker.getInstance().activityStart(this);
	}

	/* Stop the analytics tracking. */
	@Override
	public void onStop() {
		super.onStop();
		// Activity is stopping, Stop GA measurements
		EasyTracker.getInstance().activityStop(this);
	}
}
