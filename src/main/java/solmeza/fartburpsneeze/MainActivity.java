/*
 * Menu screen that opens one of seven sound screens and sends each choice through an IronSource
 * interstitial when one is ready. Each button first stores its target class in the static actuall.
 * If an ad is ready, it is shown, the next one is requested, and onInterstitialAdClosed later
 * starts actuall; if not, the target starts at once. This activity registers itself as the
 * interstitial listener in initIronSource, which runs after the advertising id is fetched in the
 * background. The static countclick is the interaction counter the sound screens add to and reset
 * when they show their own ads.
 */
package solmeza.fartburpsneeze;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class MainActivity extends Activity implements InterstitialListener{
	/**
	 * Target of the pending navigation: written by each button before the ad check and read in
	 * onInterstitialAdClosed.
	 */
	public static Class actuall;
	/**
	 * Static, so every sound screen adds to and resets the same count.
	 */
	public static int countclick = 0;
	public static int countadvertising = 1;
	private Activity mActivity;
	private final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY"; 
	private final String FALLBACK_USER_ID = "userId";
	private SurfaceView surfaceView;
	private static int startads;
	private boolean adsdisplayed=false;
	private boolean isPauseOn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mActivity = this;
		startIronSourceInitTask();

	
		ImageView buttonFart =(ImageView) findViewById(R.id.imageView1);  
		buttonFart.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v)
			{  
				// Must be set before the ad is shown, because the close callback opens whatever it
				// holds.
				actuall = Fart.class;  
				// the chosen screen is opened when the ad is closed
				if(IronSource.isInterstitialReady())
				{
					// Requests a replacement right after showing, so a later choice can also go
					// through an ad.
					IronSource.showInterstitial();
					IronSource.loadInterstitial();
				}else{
					// No ad is ready: the screen opens directly and no close callback is involved.
					Intent intent = new Intent(v.getContext(),actuall);
					startActivity(intent);
				}
			} 

		});

		ImageView buttonBurp =(ImageView) findViewById(R.id.imageView2);  
		buttonBurp.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{ 
				// Same pattern as the first button, with a different target.
				actuall = Burp.class;  
				if(IronSource.isInterstitialReady())
				{
					IronSource.showInterstitial();
					IronSource.loadInterstitial();
				}else{
					Intent intent = new Intent(v.getContext(),actuall);
					startActivity(intent);
				}
			}

		});

		ImageView buttonWhoo =(ImageView) findViewById(R.id.imageView3);  
		buttonWhoo.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{  
				actuall = Whoopee.class; 
				if(IronSource.isInterstitialReady())
				{
					IronSource.showInterstitial();
					IronSource.loadInterstitial();
				}else{
					Intent intent = new Intent(v.getContext(),actuall);
					startActivity(intent);
				}
			}

		});


		ImageView buttonFartLegs =(ImageView) findViewById(R.id.imageView7);  
		buttonFartLegs.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{  
				actuall = Fartlegs.class;
				if(IronSource.isInterstitialReady())
				{
					IronSource.showInterstitial();
					IronSource.loadInterstitial();
				}else{
					Intent intent = new Intent(v.getContext(),actuall);
					startActivity(intent);
				}
			}

		}); 

		ImageView buttonFartSong =(ImageView) findViewById(R.id.imageView4);  
		buttonFartSong.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{  
				actuall = Fartsongs.class;
				if(IronSource.isInterstitialReady())
				{
					IronSource.showInterstitial();
					IronSource.loadInterstitial();
				}else{
					Intent intent = new Intent(v.getContext(),actuall);
					startActivity(intent);
				}
			}

		});

		ImageView buttonFartBomb =(ImageView) findViewById(R.id.imageView5);  
		buttonFartBomb.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{  
				// The chosen target is the countdown screen.
				actuall = Fartbomb.class;
				if(IronSource.isInterstitialReady())
				{
					IronSource.showInterstitial();
					IronSource.loadInterstitial();
				}else{
					Intent intent = new Intent(v.getContext(),actuall);
					startActivity(intent);
				}

			}

		});



		ImageView buttonFartShare =(ImageView) findViewById(R.id.imageView58);  
		buttonFartShare.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v)
			{
				actuall = Fartshare.class;  
				if(IronSource.isInterstitialReady())
				{
					IronSource.showInterstitial();
					IronSource.loadInterstitial();
				}else{
					Intent intent = new Intent(v.getContext(),actuall);
					startActivity(intent);
				}


			}

		}); 
		surfaceView = (SurfaceView) findViewById( R.id.hiddenSurfaceView );
		// Keeps the display awake while the menu is visible.
		surfaceView.setKeepScreenOn( true );
	}



	@Override
	public void onStop(){
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Ends the whole process after the default back handling, so static fields such as
		// countclick and actuall start fresh on the next launch.
		System.exit(0);

	}


	/**
	 * Only delegates to launchAds.
	 */
	public void launchStartAds() {
		launchAds();
	}


	/**
	 * Shows an interstitial, then starts loading the next.
	 */
	public void launchAds() {
		IronSource.showInterstitial();
		IronSource.loadInterstitial();
	}


	/**
	 * These callbacks are empty; of the listener events, only the close event drives navigation.
	 */
	public void onInterstitialAdReady() {	
	}


	public void onInterstitialAdShowSucceeded() {
	}

	public void onInterstitialAdShowFailed(IronSourceError error) {
	}

	public void onInterstitialAdOpened() {
	}

	/**
	 * Opens the screen stored by the last button press, finishing the deferred navigation from the
	 * show branch.
	 */
	public void onInterstitialAdClosed() {
		startActivity(new Intent(this,actuall));
	}

	public void onInterstitialAdLoadFailed(IronSourceError error) {
	}

	public void onInterstitialAdClicked() {
	}

	



	/**
	 * Fetches the advertising id in doInBackground off the main thread, and uses it in
	 * onPostExecute on the main thread.
	 */
	private void startIronSourceInitTask() {
		AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {
				//use API to get advertising id
				String advertisingId = IronSource.getAdvertiserId(MainActivity.this);

				return advertisingId;
			}

			@Override
			protected void onPostExecute(String advertisingId) {

				// A null or empty id is replaced by the fixed fallback so init still runs.
				if (TextUtils.isEmpty(advertisingId)) {
					advertisingId = FALLBACK_USER_ID;
				}

				initIronSource(APP_KEY, advertisingId);

			}
		};
		task.execute();
	}




	private void initIronSource(String appKey, String userId) {
		// The listener is registered before init and the first load, so this activity receives the
		// interstitial callbacks, including the close that drives navigation.
		IronSource.setInterstitialListener(this);
		IronSource.setUserId(userId);
		IronSource.init(this, appKey);
		IronSource.loadInterstitial();
	}



	@Override
	protected void onResume() {
		// Forwards the resume to IronSource before the framework's own handling.
		IronSource.onResume(this);
		isPauseOn = false;
		super.onResume();
	}



	@Override
	protected void onPause() {
		super.onPause();
		// Forwards the pause to IronSource.
		IronSource.onPause(this);
		isPauseOn = true;
		super.onPause();
	}




}
