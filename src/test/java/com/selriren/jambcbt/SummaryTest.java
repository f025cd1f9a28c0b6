/*
 * Checks the summary's pass rule, its percentage text and its share intent, building each summary
 * from extras alone.
 */
package com.selriren.jambcbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

	@Test
	public void underHalfIsToldToTryAgainAndHalfPasses() {
		// 1 of 3 is 33.33%, under half, so it asks to try again.
		Summary below = QuizTest.summary(1, 3);
		assertEquals("SORRY, Try Again!", below.congrats.getText().toString());
		assertEquals("33.33%", below.percent.getText().toString());
		assertEquals("Time Spent: 0 : 1 : 2", below.timeSpent.getText().toString());
		// 2 of 4 is exactly 50%, which still counts as a pass.
		assertEquals("CONGRATULATIONS!", QuizTest.summary(2, 4).congrats.getText().toString());
	}

	@Test
	public void shareSendsTheScoreAsPlainText() {
		// 3 of 4 gives 75.00%, which the shared text begins with.
		Summary summary = QuizTest.summary(3, 4);
		summary.fbShare.performClick();
		Intent send = shadowOf(summary).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("UNBELIEVABLE! 75.00%\nI attempted 4 questions"));
	}
}
