/*
 * Tests the quiz screen and the summary in Robolectric. Helpers build each screen from the intent
 * extras the app passes between them. Tests then drive clicks and menu items and read the started
 * intents. They swap the quiz's rnd to fix which row Next shows, and poll the main looper in real
 * time so the clock's posted ticks run.
 */
package com.selriren.jambcbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/**
	 * Returns the resumed quiz for a subject index, 0 to 5 in BANK order.
	 */
	static MainActivity quiz(int subject) {
		return open(subject).get();
	}

	/**
	 * Keeps the controller so a test can later pause, stop and destroy the screen.
	 */
	static ActivityController<MainActivity> open(int subject) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("subject", subject).putExtra("title", "Subject")
				.putExtra("length", StartTest.BANK[subject].length);
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	/**
	 * Builds a summary straight from the extras the quiz would send, skipping the quiz itself.
	 */
	static Summary summary(int correct, int attempted) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Summary.class)
				.putExtra("timeSpent", "Time Spent: 0 : 1 : 2")
				.putExtra("noAtt", attempted).putExtra("correct", correct);
		return Robolectric.buildActivity(Summary.class, intent).setup().get();
	}

	/** Makes Next bring up this row. */
	static Random row(final int index) {
		// Every nextInt call returns index whatever the bound, so all later Next presses draw the
		// same row; index must stay under the subject's four rows.
		return new Random() {
			@Override
			public int nextInt(int bound) {
				return index;
			}
		};
	}

	@Test
	public void eachSubjectOpensOnItsFirstQuestion() {
		for (int subject = 0; subject < 6; subject++) {
			MainActivity quiz = quiz(subject);
			String[] first = StartTest.BANK[subject][0];
			assertEquals(first[0], quiz.question.getText().toString());
			assertEquals(first[2], quiz.rA.getText().toString());
			assertEquals(first[5], quiz.rD.getText().toString());
		}
	}

	@Test
	public void nextScoresTheCheckedOptionAndClearsTheChoice() {
		MainActivity quiz = quiz(1);
		// Nothing is checked yet, so this only draws a random row of subject2.
		quiz.next.performClick();
		boolean inSubject = false;
		for (String[] row : Source.subject2) {
			inSubject |= row[0].equals(quiz.question.getText().toString());
		}
		assertTrue(inSubject);
		quiz.rnd = row(3); // answer A
		// Brings up row 3, whose answer is A.
		quiz.next.performClick();
		quiz.rA.performClick();
		// Scores the checked A as correct and clears the group, so the checked id is -1.
		quiz.next.performClick();
		assertEquals(1, quiz.noOfCorrect);
		assertEquals(-1, quiz.rdGroup.getCheckedRadioButtonId());
		quiz.rA.performClick(); // the same option on the next question
		assertTrue(quiz.rA.isChecked());
		// Row 3 comes back, so A is right again and the count reaches 2.
		quiz.next.performClick();
		quiz.rB.performClick(); // wrong
		// B on row 3 is wrong, so the count stays at 2.
		quiz.next.performClick();
		assertEquals(2, quiz.noOfCorrect);
		assertEquals(6, quiz.noAttempted);
	}

	@Test
	public void clockTicksEverySecondRollsOverAndStopsWhenTheScreenIsDestroyed() throws Exception {
		ActivityController<MainActivity> screen = open(0);
		MainActivity quiz = screen.get();
		// The first tick after opening moves seconds from 0 to 1.
		tick(quiz);
		assertEquals("Time Spent: 0 : 0 : 1", quiz.time.getText().toString());
		// At 5 min 59 s a tick rolls seconds to 0 and carries one minute.
		quiz.minutes = 5;
		quiz.seconds = 59;
		tick(quiz);
		assertEquals("Time Spent: 0 : 6 : 0", quiz.time.getText().toString());
		// At 59 min 59 s both fields roll over and carry one hour.
		quiz.minutes = 59;
		quiz.seconds = 59;
		tick(quiz);
		assertEquals("Time Spent: 1 : 0 : 0", quiz.time.getText().toString());
		screen.pause().stop().destroy();
		Thread.sleep(100); // lets a tick that was already under way post itself
		// Runs any tick still queued, so the text read next is final.
		shadowOf(Looper.getMainLooper()).idle();
		String last = quiz.time.getText().toString();
		// Waits the full 5 s with no change, showing no ticks are left posting.
		tick(quiz);
		assertEquals(last, quiz.time.getText().toString());
	}

	/** Waits for the clock's next tick and runs it. */
	private static void tick(MainActivity quiz) throws InterruptedException {
		// Polls every 20 ms, running queued main-thread work, until the text changes or 5 s pass;
		// a timeout returns quietly and the caller's assert reports it.
		String before = quiz.time.getText().toString();
		long start = System.currentTimeMillis();
		do {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		} while (before.equals(quiz.time.getText().toString()) && System.currentTimeMillis() - start < 5000);
	}

	@Test
	public void endOpensTheSummaryWithTheScoreAndEveryShownQuestion() {
		// Subject index 2 opens subject3, row 0, whose answer is C.
		MainActivity quiz = quiz(2);
		assertTrue(((LinearLayout) quiz.findViewById(R.id.ads)).getChildAt(0) instanceof AdView);
		quiz.rC.performClick();
		quiz.rnd = row(1);
		// Scores C as correct and shows row 1, answer A.
		quiz.next.performClick();
		quiz.rA.performClick(); // right, and still on screen at End
		quiz.minutes = 3; // set here, as a slow start may let the clock tick
		quiz.seconds = 7;
		// End counts the checked A, giving 2 of 2 and 100.00%.
		quiz.end.performClick();
		Intent intent = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Summary.class.getName(), intent.getComponent().getClassName());
		assertEquals("Time Spent: 0 : 3 : 7", intent.getStringExtra("timeSpent"));
		Summary summary = Robolectric.buildActivity(Summary.class, intent).setup().get();
		assertEquals("CONGRATULATIONS!", summary.congrats.getText().toString());
		assertEquals("100.00%", summary.percent.getText().toString());
		assertEquals("Number of questions attempted: 2", summary.noOfQuestions.getText().toString());
		assertEquals("You answered 2 Questions correctly!", summary.txtCorrect.getText().toString());
		// Each shown question is listed in order as question, blank line, letter and option, blank
		// line.
		assertEquals("Question: The SI unit of force is the\n\nAnswer: C) newton\n\n"
				+ "Question: Which of these is a vector quantity?\n\nAnswer: A) Velocity\n\n",
				summary.answers.getText().toString());
		assertTrue(((LinearLayout) summary.findViewById(R.id.summaryAd)).getChildAt(0) instanceof AdView);
		quiz.next.performClick(); // going on scores that answer once
		assertEquals(2, quiz.noOfCorrect);
	}

	@Test
	public void linkOpensTheDeveloperPage() {
		MainActivity quiz = quiz(0);
		quiz.link.performClick();
		Intent browse = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertTrue(browse.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
	}

	@Test
	public void rateOpensTheStoreOrElseTheWebPage() {
		MainActivity quiz = quiz(0);
		// With no activity checking, the market URI starts as is.
		shadowOf(quiz).clickMenuItem(R.id.rate);
		assertEquals("market://details?id=com.selriren.jambcbt", shadowOf(quiz).getNextStartedActivity().getDataString());
		String web = "http://play.google.com/store/apps/details?id=com.selriren.jambcbt";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// From here an intent no activity resolves throws ActivityNotFoundException, so the market
		// URI fails and the screen falls back to the web URL, which resolves to the registered
		// browser.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(quiz).clickMenuItem(R.id.rate);
		assertEquals(web, shadowOf(quiz).getNextStartedActivity().getDataString());
	}

	@Test
	public void aboutShowsTheDialogAndItsButtonClosesIt() {
		MainActivity quiz = quiz(0);
		shadowOf(quiz).clickMenuItem(R.id.action_settings);
		// The dialog fragment is shown through a transaction posted to the main looper, so it
		// appears only after idling.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertEquals(quiz.getString(R.string.app_name), shadowOf(about).getTitle().toString());
		about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(about.isShowing());
	}

	@Test
	public void upOpensTheSubjectList() {
		for (Activity screen : Arrays.asList(quiz(0), summary(1, 2))) {
			// The Up item on both the quiz and the summary opens the subject list.
			shadowOf(screen).clickMenuItem(android.R.id.home);
			assertEquals(MainList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
