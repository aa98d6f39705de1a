/*
 * Opens Mood_Select under Robolectric and checks several things: the random mood label always
 * matches its picture, the bell plays, and the interstitial has loaded. It also checks that back
 * returns to MainActivity with CLEAR_TOP, and that destroy releases the player.
 */
package com.torbevio.fingerprint.bloodgroup.blood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MoodSelectTest {

	/**
	 * MediaInfo(600, 0) gives the bell a 600 ms duration and no preparation delay.
	 */
	@Before
	public void registerBell() {
		// Robolectric's MediaPlayer plays only the sources it is told of.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ "com.torbevio.fingerprint.bloodgroup.blood/" + R.raw.bell), new ShadowMediaPlayer.MediaInfo(600, 0));
	}

	Mood_Select open() {
		// setup() takes the activity through create, start and resume before the test looks at it.
		Mood_Select activity = Robolectric.buildActivity(Mood_Select.class).setup().get();
		// The interstitial finishes loading in a task posted to the main looper, so isLoaded is
		// true only after this idle.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	@Test
	public void resultRingsAndShowsTheMoodWithItsPicture() {
		List<String> moods = Arrays.asList("Sober", "Buzzed !", "Drunk !!", "Wasted !!!");
		// The two arrays are parallel, with mood i shown with pictures[i]. An unknown label gives
		// indexOf -1, so the array access throws and the test fails.
		int[] pictures = { R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4 };
		Set<String> seen = new HashSet<>();
		// The mood is random: open the screen until each of the four has shown with its own picture.
		for (int i = 0; i < 200 && seen.size() < moods.size(); i++) {
			Mood_Select activity = open();
			String mood = ((TextView) activity.findViewById(R.id.bt)).getText().toString();
			ImageView picture = activity.findViewById(R.id.imageView1);
			// The drawable's source resource id is compared, and the mood is used as the failure
			// message.
			assertEquals(mood, pictures[moods.indexOf(mood)], shadowOf(picture.getDrawable()).getCreatedFromResId());
			assertTrue(activity.myMediaPlayer.isPlaying());
			assertTrue(activity.interstitial.isLoaded());
			seen.add(mood);
		}
		// If 200 openings do not show all four moods, this comparison of sets fails.
		assertEquals(new HashSet<>(moods), seen);
	}

	@Test
	public void backReturnsToThePadOverTheStack() {
		Mood_Select activity = open();
		activity.findViewById(R.id.btnback).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// Masking keeps the check true whatever other flags the intent carries.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void destroyReleasesTheBell() {
		Mood_Select activity = Robolectric.buildActivity(Mood_Select.class).setup().destroy().get();
		// END is the MediaPlayer state reached after release().
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.myMediaPlayer).getState());
	}
}
