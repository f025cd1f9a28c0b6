/*
 * Tests the splash, the subject list and the back-press rule shared by the list, quiz and summary.
 * BANK is the test suite's own copy of the subject order, against which the list's extras are
 * checked.
 */
package com.selriren.jambcbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Index i matches list position i and the quiz's "subject" extra.
	 */
	static final String[][][] BANK = {Source.subject1, Source.subject2, Source.subject3,
			Source.subject4, Source.subject5, Source.subject6};

	@Test
	public void splashShowsItsImageThenOpensTheSubjectListAfterFiveSeconds() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		ImageView image = (ImageView) splash.findViewById(R.id.imageView1);
		assertEquals(R.drawable.cbt_back, shadowOf(image.getDrawable()).getCreatedFromResId());
		long start = System.currentTimeMillis();
		// Polls the wall clock for up to 15 s until the splash has started something.
		while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() - start < 15000) {
			Thread.sleep(50);
		}
		// Allows half a second under the 5 s delay for timing slack.
		assertTrue(System.currentTimeMillis() - start >= 4500);
		assertEquals(MainList.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eachSubjectOpensTheQuizWithItsPositionTitleAndLength() {
		MainList list = Robolectric.buildActivity(MainList.class).setup().get();
		assertEquals(6, list.getListAdapter().getCount());
		for (int position = 0; position < 6; position++) {
			// Clicks position n with a null view and id n, as a real tap on row n would.
			list.getListView().performItemClick(null, position, position);
			Intent quiz = shadowOf(list).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), quiz.getComponent().getClassName());
			assertEquals(position, quiz.getIntExtra("subject", -1));
			assertEquals(list.getListAdapter().getItem(position), quiz.getStringExtra("title"));
			assertEquals(BANK[position].length, quiz.getIntExtra("length", 0));
		}
	}

	@Test
	public void firstBackPressWarnsAndTheSecondGoesHome() {
		Activity[] screens = {Robolectric.buildActivity(MainList.class).setup().get(),
				QuizTest.quiz(0), QuizTest.summary(1, 2)};
		for (Activity screen : screens) {
			// Clears earlier toasts so the check sees only this screen's.
			ShadowToast.reset();
			screen.onBackPressed();
			assertEquals("Press back again to Exit", ShadowToast.getTextOfLatestToast());
			// The first press only warns and starts nothing.
			assertNull(shadowOf(screen).getNextStartedActivity());
			screen.onBackPressed();
			Intent home = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_MAIN, home.getAction());
			assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		}
	}
}
