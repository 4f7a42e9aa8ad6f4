/*
 * Plays one of thirteen rotating sound clips on each touch of the image or each shake reported by
 * shakelistener. Each interaction adds to the static MainActivity.countclick, 2 per shake and 1
 * per touch event, and an IronSource interstitial is shown and the counter reset once it reaches
 * 8. managerOfSound keeps a single MediaPlayer, releasing the previous one before creating the
 * next clip's player and advancing fartcount from 1 to 13, then wrapping to 1. IronSource is
 * initialised from onCreate after an asynchronous advertising-id lookup, and the lifecycle methods
 * pause or free the player.
 */
package solmeza.fartburpsneeze;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.ironsource.mediationsdk.IronSource;

public class Whoopee  extends Activity{

	private Activity mActivity;
	private final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
	private final String FALLBACK_USER_ID = "userId";
	MediaPlayer mp = null;
	/**
	 * Number of the next clip, kept within 1..13 by managerOfSound.
	 */
	int fartcount = 1;
	private  boolean isPauseOn = false;
	private shakelistener mShaker; 

	private SurfaceView surfaceView;
	private boolean adsdisplayed=false;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whoopee);
		mActivity = this;
		startIronSourceInitTask();
		mShaker = new shakelistener( this );
		mShaker.setOnShakeListener( new shakelistener.OnShakeListener() {
			public void onShake() {

				managerOfSound();

				// show an interstitial after enough interactions
				if(MainActivity.countclick >=8)
				{
					launchAds();

					MainActivity.countclick = 0;
				}

				// Added after any reset, so a shake that shows an ad leaves the counter at 2.
				MainActivity.countclick += 2;
			}
		});

		ImageView button1 =(ImageView) findViewById(R.id.imageView1);  
		button1.setOnTouchListener(new View.OnTouchListener(){
			// Called for each MotionEvent delivered, with no action filter, so any delivered event
			// plays a clip and counts.
			public boolean onTouch(View v, MotionEvent event) {
				managerOfSound();
				if(MainActivity.countclick >=8)
				{
					launchAds();

					MainActivity.countclick = 0;
				}

				// From 7, a touch gives 8; the next touch shows the ad, resets to 0, then counts
				// 1.
				MainActivity.countclick ++;

				// The event is left unconsumed.
				return false;

			}

		});
		surfaceView = (SurfaceView) findViewById( R.id.hiddenSurfaceView );
		// Keeps the screen awake while this view is shown.
		surfaceView.setKeepScreenOn( true );
	} 

	@Override
	public void onStop(){
		super.onStop();
	}

	/**
	 * Only one player is held: the old one is reset and released before fartcount n picks raw clip
	 * fartn.
	 */
	protected void managerOfSound() {



		if(mp!=null)
		{
			mp.reset();
			mp.release();
		}


		if(fartcount ==1)
			mp  = MediaPlayer.create(Whoopee.this, R.raw.fart1);
		else
			if(fartcount ==2)
				mp  = MediaPlayer.create(Whoopee.this, R.raw.fart2);
			else
				if(fartcount ==3)
					mp  = MediaPlayer.create(Whoopee.this, R.raw.fart3);
				else
					if(fartcount ==4)
						mp  = MediaPlayer.create(Whoopee.this, R.raw.fart4);
					else
						if(fartcount ==5)
							mp  = MediaPlayer.create(Whoopee.this, R.raw.fart5);
						else
							if(fartcount ==6)
								mp  = MediaPlayer.create(Whoopee.this, R.raw.fart6);
							else
								if(fartcount ==7)
									mp  = MediaPlayer.create(Whoopee.this, R.raw.fart7);
								else
									if(fartcount ==8)
										mp  = MediaPlayer.create(Whoopee.this, R.raw.fart8);
									else
										if(fartcount ==9)
											mp  = MediaPlayer.create(Whoopee.this, R.raw.fart9);
										else
											if(fartcount ==10)
												mp  = MediaPlayer.create(Whoopee.this, R.raw.fart10);
											else
												if(fartcount ==11)
													mp  = MediaPlayer.create(Whoopee.this, R.raw.fart11);
												else
													if(fartcount ==12)
														mp  = MediaPlayer.create(Whoopee.this, R.raw.fart12);
													else
														if(fartcount ==13)
															mp  = MediaPlayer.create(Whoopee.this, R.raw.fart13);


		mp.start();
		// 13 advances to 14 and wraps to 1, restarting the rotation.
		fartcount++;  
		if(fartcount>13)
			fartcount =1;  
	}


	@Override
	public void onBackPressed() {
	if(mp!=null)
		{
			mp.pause();
		}

		Intent intent = new Intent(Whoopee.this, MainActivity.class);
		// Returns to the menu already in the task and clears the activities above it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	

	/**
	 * Shows the interstitial and requests the next one right away.
	 */
	public void launchAds() {
		
		IronSource.showInterstitial();
		IronSource.loadInterstitial();
	}



	/**
	 * The advertising id is read in the background and passed to initIronSource on the main
	 * thread.
	 */
	private void startIronSourceInitTask() {
		AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {
				//use API to get advertising id
				String advertisingId = IronSource.getAdvertiserId(Whoopee.this);

				return advertisingId;
			}

			@Override
			protected void onPostExecute(String advertisingId) {

				// Null or empty ids fall back to the fixed user id.
				if (TextUtils.isEmpty(advertisingId)) {
					advertisingId = FALLBACK_USER_ID;
				}

				initIronSource(APP_KEY, advertisingId);

			}
		};
		task.execute();
	}


	/**
	 * The user id is set before init, then the first interstitial is requested.
	 */
	private void initIronSource(String appKey, String userId) {
		IronSource.setUserId(userId);
		IronSource.init(this, appKey);
		IronSource.loadInterstitial();
	}


	@Override
	protected void onResume() {
		super.onResume();
		IronSource.onResume(this);
		isPauseOn = false;
		super.onResume();


	}



	@Override
	protected void onPause() {
		super.onPause();
		IronSource.onPause(this);
		isPauseOn = true;
		super.onPause();

		// Pauses audio when the screen leaves the foreground; the player is kept.
		if(mp!=null)
			mp.pause();
	}

	@Override
	protected void onDestroy() {
		// Frees the player; nulling it prevents later reuse of the released instance.
		if(mp!=null)
			mp.release();
		mp = null;
		super.onDestroy();
	}
}
