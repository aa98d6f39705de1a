/*
 * Turns a touch on the thumb image into a timed scanning sequence, then opens Mood_Select. It also
 * loads a banner ad and prepares an interstitial ad. Pressing the image starts a 600 ms delay,
 * then a sliding overlay animation with vibration. Lifting the finger stops and hides the overlay.
 * The fingerDown flag is shared by the touch listener, the delayed task and the animation
 * callbacks, so the next screen opens only if the finger is held through the whole animation.
 */
package com.torbevio.fingerprint.bloodgroup.blood;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	ImageView image_slider;
	ImageView Thumb;
	TextView instruction;
	Animation animation;
	InterstitialAd interstitial;
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// le rectangle animé //
		image_slider = findViewById(R.id.ImageView1);
		Thumb = findViewById(R.id.Img_icon);
		instruction = findViewById(R.id.TextView1);
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest_banner = new AdRequest.Builder().build();
		adView.loadAd(adRequest_banner);
		
		// Prepare the Interstitial Ad
	    interstitial = new InterstitialAd(MainActivity.this);
	    // Insert the Ad Unit ID
	    interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));
	    
	    adRequest = new AdRequest.Builder().build();
	    // Load the interstitial ad
	    interstitial.loadAd(adRequest);

		image_slider.bringToFront();
		// Le rectangle est placé ainsi devant les autres widgets.

		// avoir la résolution de l'écran //
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;

		// lecteur de print du doigt //
		Thumb.setOnTouchListener(new View.OnTouchListener() {

			// Set true on ACTION_DOWN and false on ACTION_UP; the delayed task and the
			// animation-end callback read it later, so a lifted finger cancels both.
			Boolean fingerDown = false;

			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Lifting the finger resets the prompt, hides the overlay and clears its
				// animation, which ends the scan early.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					fingerDown = false;
					instruction.setText("Put your finger on the finger position and waiting a second...");
					image_slider.setVisibility(View.INVISIBLE);
					image_slider.clearAnimation();
				}
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					instruction.setText("Scanning ...");
					fingerDown = true;

					// The 600 ms delay means a quick tap never starts the animation, because
					// fingerDown is already false when the task runs.
					image_slider.postDelayed(new Runnable() {
						@Override
						public void run() {
							// Only scan if the finger is still held down
							if (fingerDown == true) {
								image_slider.setVisibility(View.VISIBLE);
								// The Y offsets run from Thumb.getY() to Thumb.getY() plus the
								// overlay height plus 120; with the thumb at 400 and a 50 px
								// overlay, the overlay slides from 400 to 570.
								animation = new TranslateAnimation(0, 0, 0
										+ Thumb.getY(), Thumb.getY()
										+ image_slider.getHeight() + 120);
								animation.setDuration(2000);
								animation.setFillAfter(true);
								// Two repeats give three 2000 ms passes, about 6 s in total, with
								// a 1500 ms vibration at the start and at each repeat.
								animation.setRepeatCount(2);

								image_slider.startAnimation(animation);
								
								animation.setAnimationListener(new Animation.AnimationListener() {

									public void onAnimationStart(Animation animation) {
										
										((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1500);
									}
									public void onAnimationRepeat(Animation animation) {
										((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1500);
									}
									public void onAnimationEnd(
											Animation animation) {
									
										if (fingerDown == true) {
											startActivity(new Intent(MainActivity.this, Mood_Select.class));
											
											
										}
									
									}

								});

							}

						}
					}, 600);
				}

				// Consuming ACTION_DOWN keeps the rest of the gesture, including ACTION_UP, coming
				// to this listener.
				return true;

			}
		});

	}
}
