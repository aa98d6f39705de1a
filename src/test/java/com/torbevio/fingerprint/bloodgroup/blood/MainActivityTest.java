/*
 * Drives MainActivity under Robolectric with frames paused. Each test feeds touch events to the
 * Thumb view and advances the main looper clock, then checks the instruction text, the slider's
 * visibility and animation, the vibration, and whether Mood_Select is started. The pad must rest
 * until touched, hold still for more than 599 ms before the slider shows, and open the result only
 * if the finger stays down.
 */
package com.torbevio.fingerprint.bloodgroup.blood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity;

	@Before
	public void launchFromLauncher() {
		// Frames only as the clock advances, so the scan's first pass takes its 2 s as on a device.
		ShadowChoreographer.setPaused(true);
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launch intent comes from the package manager, so this confirms the manifest makes
		// MainActivity the launcher entry.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		idle(100); // the first frames lay the pad out before a finger touches it
	}

	void touchThumb(int action) {
		// Down and event times both use uptimeMillis, the clock the paused looper advances, so
		// touch times line up with the idled time.
		long now = SystemClock.uptimeMillis();
		// Point (10, 10) lies inside the Thumb view once it is laid out, which is why setup idles
		// 100 ms first.
		activity.Thumb.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	/** Lets the clock run in 1 ms steps, so that each frame on the way is drawn. */
	void idle(long millis) {
		for (long i = 0; i < millis; i++) {
			ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * The resting state is checked both after launch and right after a lift, so a lift must
	 * restore the prompt and hide the slider at once.
	 */
	void assertPadAtRest() {
		assertEquals("Put your finger on the finger position and waiting a second...", activity.instruction.getText().toString());
		assertEquals(View.INVISIBLE, activity.image_slider.getVisibility());
		assertNull(activity.image_slider.getAnimation());
	}

	@Test
	public void launcherOpensThePad() {
		assertEquals(View.VISIBLE, activity.Thumb.getVisibility());
		assertPadAtRest();
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		assertNotNull(activity.interstitial);
	}

	@Test
	public void holdingTheFingerScansThenOpensTheResult() {
		touchThumb(MotionEvent.ACTION_DOWN);
		assertEquals("Scanning ...", activity.instruction.getText().toString());
		idle(599);
		assertEquals(View.INVISIBLE, activity.image_slider.getVisibility());

		// This makes 999 ms since the touch: the slider shows somewhere between 600 and 999 ms.
		idle(400);
		assertEquals(View.VISIBLE, activity.image_slider.getVisibility());
		assertEquals(activity.animation, activity.image_slider.getAnimation());
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(1500, shadowOf(vibrator).getMilliseconds());
		// At 999 ms the result screen has not opened yet.
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The result opens by 7999 ms after the touch.
		idle(7000);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Mood_Select.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void liftingBeforeTheScanStartsCancelsIt() {
		touchThumb(MotionEvent.ACTION_DOWN);
		// The lift comes at 300 ms, before the slider appears at 600 ms or later.
		idle(300);
		touchThumb(MotionEvent.ACTION_UP);
		// 8000 ms is longer than the 7999 ms the full path needs, so any task left over from the
		// cancelled touch would have run by now.
		idle(8000);
		assertPadAtRest();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void liftingDuringTheScanStopsItAndOpensNothing() {
		touchThumb(MotionEvent.ACTION_DOWN);
		idle(1000);
		assertEquals(View.VISIBLE, activity.image_slider.getVisibility());
		touchThumb(MotionEvent.ACTION_UP);
		assertPadAtRest();
		idle(8000);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
