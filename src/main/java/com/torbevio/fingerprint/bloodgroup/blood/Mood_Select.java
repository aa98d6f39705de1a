package com.torbevio.fingerprint.bloodgroup.blood;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Result screen: plays a bell, picks a random entry from random_array and shows the picture that
 * matches it.
 */
public class Mood_Select extends Activity {
	MediaPlayer myMediaPlayer = null;
	String[] array;
	String[] arrayImg;
	String randomStr;
	String randomStrImg;
	TextView moodText;
	InterstitialAd interstitial;
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mood);
		myMediaPlayer = MediaPlayer.create(this, R.raw.bell);
		myMediaPlayer.start();

		Button button = findViewById(R.id.btnback);
		// Capture button clicks
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Go back to your Activity
				Intent homeIntent = new Intent(Mood_Select.this, MainActivity.class);
				// If MainActivity is already in the task, the activities above it, this one
				// included, are finished instead of a new copy being stacked.
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(homeIntent);
			}
		});
		// Banner ad
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest_banner = new AdRequest.Builder().build();
		adView.loadAd(adRequest_banner);

		// Prepare the Interstitial Ad
		interstitial = new InterstitialAd(Mood_Select.this);
		// Insert the Ad Unit ID
		interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));

		adRequest = new AdRequest.Builder().build();
		// Load the interstitial ad
		interstitial.loadAd(adRequest);

		// Show the interstitial as soon as it has loaded
		interstitial.setAdListener(new AdListener() {
			// Runs once loading finishes, so the ad shows without a user action.
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

		TextView moodText = findViewById(R.id.bt);
		ImageView imageView1 = findViewById(R.id.imageView1);

		// Get our string array from the resources
		array = getApplicationContext().getResources().getStringArray(R.array.random_array);

		// Pick a random value for our random array.
		Random r = new Random();
		// The index falls in 0 to length-1; an empty array makes nextInt throw.
		randomStr = array[r.nextInt(array.length)];

		// Show the picture matching the picked value.
		if (randomStr.contentEquals("Sober")) {
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p1));
		} else if (randomStr.contentEquals("Buzzed !")) {
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p2));
		} else if (randomStr.contentEquals("Drunk !!")) {
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p3));
		} else if (randomStr.contentEquals("Wasted !!!")) {
			imageView1.setImageDrawable(getResources().getDrawable(R.drawable.p4));
		}

		moodText.setText(randomStr);

	}

	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		myMediaPlayer.release();
	}

}
