/*
 * Plays one of twelve bundled clips when a text button is tapped, and lets a long press choose a
 * clip for a context menu that shares it or makes it the default ringtone, notification or alarm.
 * Each tap or long press stores the chosen raw resource and title in resourcesounds and
 * titlesounds, which the menu actions later read, so a long press must come before its menu
 * action. Playback goes through a single MediaPlayer held in mp, replaced on every tap and paused
 * or released with the activity lifecycle. Taps and long presses also feed the shared
 * MainActivity.countclick counter, which shows an IronSource interstitial once it reaches 20. The
 * SDK is set up once per instance after the advertising id is fetched on a background thread.
 */
package solmeza.fartburpsneeze;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Implements InterstitialListener so the SDK reports ad events here; only the close event acts.
 */
public class Fartsongs extends AppCompatActivity implements InterstitialListener {

	/**
	 * The single active player; null until the first tap and again after onDestroy.
	 */
	MediaPlayer mp = null;

	/**
	 * Menu item ids and display order for the four context menu actions, matched in
	 * onContextItemSelected.
	 */
	private static final int MENUITEM_COMANDO_1 = 1;
	private static final int MENUITEM_COMANDO_2 = 2;
	private static final int MENUITEM_COMANDO_3 = 3;
	private static final int MENUITEM_COMANDO_4 = 4;
	private SurfaceView surfaceView;
	private Activity mActivity;
	private boolean closed = false;
	/**
	 * Raw resource and file title used by the share and ringtone actions; every tap and long press
	 * overwrites both.
	 */
	int resourcesounds = R.raw.fart1;
	String titlesounds = "fartringtones";

	private final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";

	/**
	 * User id handed to IronSource when no advertising id comes back.
	 */
	private final String FALLBACK_USER_ID = "userId";
	private boolean isPauseOn = false;
	private boolean adsdisplayed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Wires twelve buttons with the same pattern: a tap picks, plays and counts a clip; a long
		// press picks and counts without playing.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fartsongs);
		mActivity = this;
		startIronSourceInitTask();

		TextView click1 = (TextView) findViewById(R.id.click1);

		// Tap: store the selection first so a later menu action matches what was heard, then play
		// it.
		click1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resourcesounds =R.raw.song1;
				titlesounds ="fartringtones1";
				managerOfSound(1);

				// The threshold is tested before the increment, so from 0 the 21st tap shows the
				// ad; the counter then goes 20 → 0 → 1.
				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick++;
			}
		});
		// Long press sets the same selection without starting playback.
		click1.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {

				resourcesounds = R.raw.song1;
				titlesounds = "fartringtones1";

				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				// A long press weighs three taps; at 20 it resets to 0 and then becomes 3.
				MainActivity.countclick = MainActivity.countclick + 3;
				// Returning false leaves the press unconsumed, so the context menu registered
				// below opens and reads the selection just stored.
				return false;
			}

		});

		// Buttons 2 to 12 repeat the pattern; their raw resource must agree with what
		// managerOfSound plays for the same number.
		TextView click2 = (TextView) findViewById(R.id.click2);
		click2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resourcesounds =R.raw.song2;
				titlesounds ="fartringtones2";
				managerOfSound(2);
				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick++;
			}

		});

		click2.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				resourcesounds =R.raw.song2;
				titlesounds ="fartringtones2";

				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick = MainActivity.countclick + 3;
				return false;
			}

		});

		TextView click3 = (TextView) findViewById(R.id.click3);
		click3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resourcesounds =R.raw.song3;
				titlesounds ="fartringtones3";
				managerOfSound(3);
				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick++;

			}
		});

		click3.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				resourcesounds =R.raw.song3;
				titlesounds ="fartringtones3";

				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick = MainActivity.countclick + 3;
				return false;
			}

		});

		// Buttons 4, 7 and 10 reuse song1, matching managerOfSound(4), (7) and (10), but keep
		// distinct titles so each saves to its own file.
		TextView click4 = (TextView) findViewById(R.id.click4);
		click4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resourcesounds =R.raw.song1;
				titlesounds ="fartringtones4";
				managerOfSound(4);
				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick++;
			}

		});

		click4.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				resourcesounds = R.raw.song1;
				titlesounds ="fartringtones4";

				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick = MainActivity.countclick + 3;
				return false;
			}

		});

		TextView click5 = (TextView) findViewById(R.id.click5);
		click5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resourcesounds =R.raw.song2;
				titlesounds ="fartringtones5";
				managerOfSound(5);
				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick++;
			}

		});

		click5.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				resourcesounds =R.raw.song2;
				titlesounds ="fartringtones5";

				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick = MainActivity.countclick + 3;
				return false;
			}

		});

		TextView click6 = (TextView) findViewById(R.id.click6);
		click6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resourcesounds =R.raw.song3;
				titlesounds ="fartringtones6";
				managerOfSound(6);
				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick++;
			}

		});

		click6.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				resourcesounds =R.raw.song3;
				titlesounds ="fartringtones6";

				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick = MainActivity.countclick + 3;
				return false;
			}

		});

		TextView click7 = (TextView) findViewById(R.id.click7);
		click7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resourcesounds =R.raw.song1;
				titlesounds ="fartringtones7";
				managerOfSound(7);
				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick++;
			}

		});

		click7.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				resourcesounds =R.raw.song1;
				titlesounds ="fartringtones7";

				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick = MainActivity.countclick + 3;
				return false;
			}

		});

		TextView click8 = (TextView) findViewById(R.id.click8);
		click8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resourcesounds =R.raw.song2;
				titlesounds ="fartringtones8";
				managerOfSound(8);
				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick++;
			}

		});

		click8.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				resourcesounds =R.raw.song2;
				titlesounds ="fartringtones8";

				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick = MainActivity.countclick + 3;
				return false;
			}

		});

		TextView click9 = (TextView) findViewById(R.id.click9);
		click9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resourcesounds =R.raw.song3;
				titlesounds ="fartringtones9";
				managerOfSound(9);
				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick++;
			}

		});

		click9.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				resourcesounds =R.raw.song3;
				titlesounds ="fartringtones9";

				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick = MainActivity.countclick + 3;
				return false;
			}

		});

		TextView click10 = (TextView) findViewById(R.id.click10);
		click10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resourcesounds =R.raw.song1;
				titlesounds ="fartringtones10";
				managerOfSound(10);
				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick++;
			}

		});

		click10.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				resourcesounds =R.raw.song1;
				titlesounds ="fartringtones10";

				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick = MainActivity.countclick + 3;
				return false;
			}

		});

		TextView click11 = (TextView) findViewById(R.id.click11);
		click11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resourcesounds =R.raw.song2;
				titlesounds ="fartringtones11";
				managerOfSound(11);
				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick++;
			}

		});

		click11.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				resourcesounds =R.raw.song2;
				titlesounds ="fartringtones11";

				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick = MainActivity.countclick + 3;
				return false;
			}

		});

		TextView click12 = (TextView) findViewById(R.id.click12);
		click12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resourcesounds =R.raw.song3;
				titlesounds ="fartringtones12";
				managerOfSound(12);
				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick++;
			}
		});
		click12.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				resourcesounds =R.raw.song3;
				titlesounds ="fartringtones12";
				if (MainActivity.countclick >= 20) {
					launchAds();
					MainActivity.countclick = 0;
				}
				MainActivity.countclick = MainActivity.countclick + 3;
				return false;
			}
		});

		// These calls replace the layout ids, so they must follow every findViewById lookup above;
		// after this the R.id.clickN lookups would no longer find the views.
		click1.setId(1);
		click2.setId(2);
		click3.setId(3);
		click4.setId(4);
		click5.setId(5);
		click6.setId(6);
		click7.setId(7);
		click8.setId(8);
		click9.setId(9);
		click10.setId(10);
		click11.setId(11);
		click12.setId(12);

		// Registering makes a long press open the menu built in onCreateContextMenu once
		// onLongClick returns false.
		registerForContextMenu(click1);
		registerForContextMenu(click2);
		registerForContextMenu(click3);
		registerForContextMenu(click4);
		registerForContextMenu(click5);
		registerForContextMenu(click6);
		registerForContextMenu(click7);
		registerForContextMenu(click8);
		registerForContextMenu(click9);
		registerForContextMenu(click10);
		registerForContextMenu(click11);
		registerForContextMenu(click12);

		surfaceView = (SurfaceView) findViewById(R.id.hiddenSurfaceView);
		surfaceView.setKeepScreenOn(true); //keeps the screen awake, call this after contentView is set



	} //End Oncreate




	/**
	 * Every button gets the same four items; the view is not consulted because the clip was
	 * already chosen by the long press.
	 */
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle("Select function");
		menu.add(Menu.NONE, MENUITEM_COMANDO_1, 1, "Share");
		menu.add(Menu.NONE, MENUITEM_COMANDO_2, 2, "Set Ringtone");
		menu.add(Menu.NONE, MENUITEM_COMANDO_3, 3, "Set Notification");
		menu.add(Menu.NONE, MENUITEM_COMANDO_4, 4, "Set Alarm");
	}

	/**
	 * Dispatches on the item ids set in onCreateContextMenu; any other id returns false so the
	 * selection is not consumed.
	 */
	public boolean onContextItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case MENUITEM_COMANDO_1:
			sharecode();
			// sharecode reports no result, so this toast shows even when it only asked for the
			// storage grant.
			Toast.makeText(this, "Ok", Toast.LENGTH_SHORT).show();

				return true;
			case MENUITEM_COMANDO_2:
			// setRingtone uses the RingtoneManager type both to pick which flag to raise and as the
			// type passed to setActualDefaultRingtoneUri.
			if (setRingtone(RingtoneManager.TYPE_RINGTONE))
				Toast.makeText(this, "Ok", Toast.LENGTH_SHORT).show();


				return true;
			case MENUITEM_COMANDO_3:
			if (setRingtone(RingtoneManager.TYPE_NOTIFICATION))
				Toast.makeText(this, "Ok", Toast.LENGTH_SHORT).show();

				return true;
			case MENUITEM_COMANDO_4:
			if (setRingtone(RingtoneManager.TYPE_ALARM))
				Toast.makeText(this, "Ok", Toast.LENGTH_SHORT).show();

				return true;
		}
		// Reached only for item ids other than the four above.
		return false;
	}

	/**
	 * Copies the selected raw clip to external storage, registers it in the media store with the
	 * flag for ringtoneType, and sets it as that system default; returns true only if every step
	 * succeeds.
	 */
	private boolean setRingtone(int ringtoneType) {

		// The permission dialog and Snackbar do not block, so the copy below runs at once with
		// whatever grants are already held.
		requestPermissions();
		boolean ok = false;
		File file = null;
			try {
				// The stream is opened inside the try, so a bad resource id also lands in the
				// catch.
				InputStream fIn = this.getBaseContext().getResources().openRawResource(
						this.resourcesounds);

				String path = Environment
						.getExternalStorageDirectory()
						.getAbsolutePath() + "/media/audio/ringtones/";

				// Example: titlesounds "fartringtones3" gives <external
				// storage>/media/audio/ringtones/fartringtones3.mp3; each button writes its own
				// file and overwrites only its own earlier copy.
				file = new File(path,String.format("%s.mp3", titlesounds));
				File parent = file.getParentFile();
				Log.w("dir",parent.getAbsolutePath());
				if(!parent.exists()){
					// Creates any missing directories in the path; its result is not checked, so a
					// failure shows up when the stream opens.
					parent.mkdirs();
				}

				int i;

				// Each pass writes exactly the i bytes read, so a 2500-byte clip goes out as 1024,
				// 1024 and 452.
				FileOutputStream save = new FileOutputStream(file);
				byte[] buff = new byte[1024];
				while ((i = fIn.read(buff)) != -1) {
					save.write(buff, 0, i);

				}
				fIn.close();
				save.close();

				// Set only after both streams close, so ok means the whole clip is on disk.
				ok = true;
			} catch (Exception e) {
				ok = false;
				Log.w("error",e.getMessage());
				// Any copy failure leaves ok false and skips the media store step.
				showMessage("Could not write to the memory card!");
			}

		// file is non-null here, because ok only becomes true after file has been assigned and
		// written.
		if (ok) { // We moved the file to SD card
			// For a path on external storage this yields the external audio table, which is both
			// queried and written below.
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());

			// Read the current flags of the file in the media store
			String[] proj = { MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID,
					MediaStore.Audio.Media.IS_RINGTONE,
					MediaStore.Audio.Media.IS_ALARM,
					MediaStore.Audio.Media.IS_MUSIC,
					MediaStore.Audio.Media.IS_NOTIFICATION,}; //Which columns to return
			// Matches the row by file path; the first time a file is saved there is usually no
			// row, so id stays null and the insert branch is taken.
			Cursor mCursor = this.getContentResolver().query(uri, proj, MediaStore.MediaColumns.DATA + " = ?", new String[]{file.getAbsolutePath()}, null);

			String curRing =null;
			String curAlarm=null;
			String curNotif=null;
			String curMusic=null;
			String id=null;
			// With several matching rows, the values of the last row win.
			while(mCursor.moveToNext()){
				 curRing = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE));
				 curAlarm = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.IS_ALARM));
				 curNotif = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION));
				 curMusic = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
				 id = mCursor.getString(mCursor.getColumnIndex(MediaStore.MediaColumns._ID));
			}
			mCursor.close();
			boolean  isRingtone = false;
			boolean  isAlarm = false;
			boolean  isNotification= false;
			boolean  isMusic = false;
			// Flags come back as "1" or "0" strings; a missing row leaves them null and so false.
			if(curRing!=null)
				isRingtone = curRing.equals("1");
			if(curAlarm!=null)
				isAlarm = curAlarm.equals("1");
			if(curNotif!=null)
				isNotification = curNotif.equals("1");
			if(curMusic!=null)
				isMusic = curMusic.equals("1");

			// Only the chosen flag is raised and the others keep their stored value; a clip
			// already a ringtone stays one when later set as alarm.
			if (ringtoneType == RingtoneManager.TYPE_RINGTONE) {
				isRingtone= true;
			} else if (ringtoneType == RingtoneManager.TYPE_ALARM) {
				isAlarm = true;
			} else if (ringtoneType == RingtoneManager.TYPE_NOTIFICATION) {
				isNotification= true;
				}

			try {

				ContentValues values = new ContentValues();
				// The DATA path is what the update selection and later queries match on, so it
				// must equal the copied file's path.
				values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
				values.put(MediaStore.MediaColumns.TITLE, titlesounds);
				values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
				values.put(MediaStore.Audio.Media.ARTIST, "SoundBoard");
				values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
				values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
				values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
				values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);

				// Update the file's row in the media store in place, so a default set earlier keeps
				// pointing at it; a file with no row yet is inserted
				Uri row = id != null && this.getContentResolver().update(uri, values, MediaStore.MediaColumns.DATA + " = ?", new String[]{file.getAbsolutePath()}) > 0
						? Uri.withAppendedPath(uri, id) : getContentResolver().insert(uri, values);

				// The row's content Uri becomes the default for ringtoneType. Writing system
				// settings requires the WRITE_SETTINGS grant that requestPermissions sends the user
				// to. Without it, the exception lands in the catch below.
				RingtoneManager.setActualDefaultRingtoneUri(this,ringtoneType, row);
				// Also reached after an update, so ok reflects this second stage too.
				ok = true;
			} catch (Exception t) {
				ok = false;
				Log.w("error",t.getMessage());
				showMessage("Unable to set audio" + t);
			}
		}

		// False if either the copy or the media store and settings step threw.
		return ok;
	}

	/**
	 * Shows a plain dialog with no buttons; the user dismisses it by touching outside or going
	 * back.
	 */
	private void showMessage(String message) {
		new AlertDialog.Builder(this).setMessage(message).show();
	}



	/**
	 * Called whenever the context menu goes away, whether or not an item was picked.
	 */
	public void onContextMenuClosed(Menu menu){
		Toast.makeText(this, "Menu closed!", Toast.LENGTH_SHORT).show();
	}

	/*
	Recycle Mediaplayer
	 */
	protected void managerOfSound(int sound) {

		// The old player is freed before a new one is made, so a tap during playback cuts the clip
		// off and restarts with the new one.
		if (mp != null) {
			// Restart MediaPlayer each time we play Mp3
			mp.reset();
			mp.release();

		}

		// Buttons cycle through three clips: 1, 4, 7, 10 play song1; 2, 5, 8, 11 play song2; 3, 6,
		// 9, 12 play song3; callers pass only 1 to 12.
		if (sound == 1) {

			mp = MediaPlayer.create(this, R.raw.song1);
		} else if (sound == 2) {
			mp = MediaPlayer.create(this, R.raw.song2);

		} else if (sound == 3) {
			mp = MediaPlayer.create(this, R.raw.song3);

		}  else if (sound == 4) {
			mp = MediaPlayer.create(this, R.raw.song1);

		} else if (sound == 5) {
			mp = MediaPlayer.create(this, R.raw.song2);

		} else if (sound == 6) {
			mp = MediaPlayer.create(this, R.raw.song3);

		} else if (sound == 7) {
			mp = MediaPlayer.create(this, R.raw.song1);

		} else if (sound == 8) {
			mp = MediaPlayer.create(this, R.raw.song2);

		} else if (sound == 9) {
			mp = MediaPlayer.create(this, R.raw.song3);

		} else if (sound == 10) {
			mp = MediaPlayer.create(this,R.raw.song1);

		} else if (sound == 11) {
			mp = MediaPlayer.create(this, R.raw.song2);

		} else if (sound == 12) {
			mp = MediaPlayer.create(this, R.raw.song3);

		}
		// Plays once from the start; nothing sets looping.
		mp.start();
	}


	/**
	 * Stops playback and returns to MainActivity instead of the default back behaviour.
	 */
	@Override
	public void onBackPressed() {

		if (mp != null) {
			mp.pause();
		}
		Intent myIntent = new Intent(this, MainActivity.class);
		// CLEAR_TOP brings an existing MainActivity to the front and removes activities stacked
		// above it.
		myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(myIntent);
		finish();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Shows the loaded ad, then starts loading the next one so a later threshold has an ad ready.
	 */
	public void launchAds() {

		IronSource.showInterstitial();
		IronSource.loadInterstitial();

	}

	//////THE NEXT LINES ARE FOR INTERSTITIAL/////
	//*********************************************//
	private void startIronSourceInitTask() {
		//init the IronSource SDK

		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				// Runs on a background thread; the id arrives in onPostExecute on the main thread,
				// where the SDK setup runs.
				return IronSource.getAdvertiserId(Fartsongs.this);
			}

			@Override
			protected void onPostExecute(String advertisingId) {
				// TextUtils.isEmpty covers both null and "", so either falls back to
				// FALLBACK_USER_ID.
				String userId = TextUtils.isEmpty(advertisingId) ? FALLBACK_USER_ID : advertisingId;
				initIronSource(APP_KEY, userId);
			}
		}.execute();
	}
	/**
	 * Listener and user id are set before init so no callback is missed, then the first ad starts
	 * loading ahead of the first threshold.
	 */
	private void initIronSource(String appKey, String userId) {
		//set the InterstitialListener so listener can get the callbacks
		IronSource.setInterstitialListener(this);
		//set the user id for S2S callbacks
		IronSource.setUserId(userId);
		IronSource.init(this, appKey);
		//Load the interstitial ad
		IronSource.loadInterstitial();
	}

	@Override
	protected void onResume(){
		// Forwards each resume and pause to IronSource, which expects these lifecycle calls.
		IronSource.onResume(this);
		isPauseOn = false ;
		super.onResume();
	}
	@Override
	protected void onPause(){
		IronSource.onPause(this);
		isPauseOn = true;
		super.onPause();
		// Paused, not released, so the player survives; nothing resumes it on onResume, so the
		// clip stays paused until the next tap.
		if (mp!=null){
			mp.pause();

		}

	}

	@Override
	protected void onDestroy(){
		// Frees the native player; nulling it makes later null checks skip the dead object.
		if (mp!=null){
			mp.release();
			mp = null;
		}
		super.onDestroy();
	}

	@Override
	public void onInterstitialAdReady() {
		//The method is called once the Interstitial Ad is ready to be shown
	}

	@Override
	public void onInterstitialAdLoadFailed(IronSourceError error) {
		//The method is called if the interstitial ad loading has failed

	}

	@Override
	public void onInterstitialAdOpened() {
		//The method is called when the Interstitial Ad is opened
	}

	/**
	 * Each closed ad starts a fresh instance of this screen in place of the current one.
	 */
	@Override
	public void onInterstitialAdClosed() {
		// Reopen this screen once the ad is closed
		Intent intent = new Intent(this, Fartsongs.class);

		// The new instance re-runs onCreate, including SDK setup; finish removes the current one.
		this.startActivity(intent);
		finish();

	}

	@Override
	public void onInterstitialAdShowSucceeded() {
		//The method is called once the Interstitial Ad has been successfully shown to the user.
	}

	@Override
	public void onInterstitialAdShowFailed(IronSourceError error) {
		//The method is called once the Interstitial Ad has failed to show.
	}

	@Override
	public void onInterstitialAdClicked() {
		//The method is called once a click has been made by end user.
	}



	public void sharecode() {


		// Checked at call time; a grant given after the dialog only takes effect on the next
		// share.
		int permissionCheck = ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);

		// Without the grant, the user is only asked for it, and the share must be retried.
		if(permissionCheck==PackageManager.PERMISSION_GRANTED){
			// permission granted
			savefile(true);
			Intent intent = new Intent(Intent.ACTION_SEND);
			// This path must be the file savefile(true) just wrote, or the shared content will not
			// be the selected clip.
			File file = new File(Environment.getExternalStorageDirectory().toString() + "/fartsounds/fart.mp3");
			// getUriForFile resolves only through a provider declared with this authority whose
			// paths cover this directory, otherwise it throws.
			intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
			// Lets the receiving app open the content Uri without holding storage permission
			// itself.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setType("audio/mp3");
			startActivity(Intent.createChooser(intent, "Fart!!!"));
		}else{
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},0);
		}


	}

	/**
	 * Copies the selected raw clip into a fixed fartsounds folder, overwriting the previous copy
	 * each time.
	 */
	public void savefile(boolean mp3) {
		File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/fartsounds/");

		dir.mkdirs();
		File file = null;
		// The flag only picks the file name, with or without the .mp3 extension; the bytes are the
		// same.
		if (mp3) {
			file = new File(dir, "fart.mp3");

		} else {
			file = new File(dir, "fart");

		}
		// Opened outside the try, so only the copy loop's IOException is caught and logged.
		InputStream in = getResources().openRawResource(resourcesounds);

		try {
			// Same buffered copy as setRingtone: each pass writes only the count actually read,
			// until read returns -1.
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int count = in.read(buffer, 0,
					buffer.length);
			while (count != -1) {
				out.write(buffer, 0, count);
				count = in.read(buffer, 0,
						buffer.length);
			}
			in.close();

			out.close();
		} catch (IOException e) {
			Log.e("Failed to save file: ", "###");
		}

	}


	/**
	 * Asks for the two grants setRingtone depends on: storage access for the copy and
	 * system-settings access for changing a default.
	 */
	private void requestPermissions(){

		// Below Android M, permissions are granted at install and Settings.System.canWrite does
		// not exist, so the whole block is skipped.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// only ask if the permission is not granted yet
			if(ContextCompat.checkSelfPermission(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED) {
				// Request code 0 is the same one sharecode uses.
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},0);
			}
			// WRITE_SETTINGS cannot be asked for with a dialog, so the user is sent to the system
			// screen for it.
			if (!Settings.System.canWrite(this)) {
				// LENGTH_INDEFINITE keeps the prompt visible until the user acts on it or it is
				// dismissed.
				Snackbar snack = Snackbar.make(findViewById(R.id.TableLayout1), "The App needs access to your settings", Snackbar.LENGTH_INDEFINITE)
						.setAction("OK", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Context context = v.getContext();
								// The package: Uri opens the settings page for this app rather
								// than the general list.
								Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
								intent.setData(Uri.parse("package:" + context.getPackageName()));
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
							}
						});

				snack.show();
			}
		}
	}





}
