/*
 * Runs a soundboard screen of fifteen tappable labels. A tap plays a bundled burp clip, and a long
 * press opens a menu that shares that clip or installs it as the ringtone, notification or alarm
 * sound. Each tap or long press first stores the chosen raw resource and title in two fields, and
 * the menu actions later read those fields to copy the clip to external storage. A click count
 * shared through MainActivity shows an interstitial ad once it reaches 20. The ad SDK is
 * initialized from onCreate after a background lookup of the advertiser id, and closing an ad
 * restarts this screen.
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
 * Also acts as the interstitial ad listener, so ad events arrive at this activity once
 * initIronSource registers it.
 */
public class Burp extends AppCompatActivity implements InterstitialListener {

    /**
     * The single player for this screen. managerOfSound replaces it on each tap, and onPause,
     * onBackPressed and onDestroy pause or release it.
     */
    MediaPlayer mp = null;
    private boolean closed = false;
    /**
     * Item ids for the context menu. onCreateContextMenu adds them and onContextItemSelected
     * switches on the same values.
     */
    private static final int MENUITEM_COMANDO_1 = 1;
    private static final int MENUITEM_COMANDO_2 = 2;
    private static final int MENUITEM_COMANDO_3 = 3;
    private static final int MENUITEM_COMANDO_4 = 4;
    /**
     * Raw resource of the clip last chosen; setRingtone and savefile copy whatever it holds. Every
     * tap and long-press handler overwrites it, so the start value only lasts until the first
     * press.
     */
    int resourcesounds = R.raw.burp1;
    /**
     * Base name for the saved ringtone file and its media title. For example, fartringtones3 gives
     * fartringtones3.mp3. It is always set together with resourcesounds.
     */
    String titlesounds = "fartringtones";
    private Activity mActivity;
    private SurfaceView surfaceView;


    /**
     * Passed to IronSource.init when the ad SDK starts.
     */
    private final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
    /**
     * User id sent to the ad SDK when the advertiser id lookup yields nothing.
     */
    private final String FALLBACK_USER_ID = "userId";
    private boolean isPauseOn = false;
    private boolean adsdisplayed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.burp);
        mActivity = this;

        // Starts ad setup without blocking. The advertiser id is fetched off the main thread and
        // the SDK is initialized afterwards, while the layout wiring below goes on.
        startIronSourceInitTask();

        // Every label is wired the same way. Only the clip, the title and the number handed to
        // managerOfSound differ.
        TextView click1;
        click1 = (TextView) findViewById(R.id.click1);
        click1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resourcesounds = R.raw.burp1;
                titlesounds = "fartringtones1";
                // The number must select the same raw resource that was set just above, so the
                // clip that is heard is the one that gets shared or saved.
                managerOfSound(1);

                // The shared count is checked before it is increased. At 19, a tap only lifts it
                // to 20. The next tap shows the ad, resets the count to 0 and then counts itself,
                // leaving 1.
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        // A long press records the clip without playing it, so the menu actions work on the label
        // that was pressed.
        click1.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp1;
                titlesounds = "fartringtones1";
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                // A long press counts as three taps. For example, 18 becomes 21, so the next press
                // of either kind shows an ad. After a reset here, the count ends at 3.
                MainActivity.countclick = MainActivity.countclick + 3;
                // Returning false leaves the long press unconsumed, which lets Android go on to
                // show the context menu registered below. Returning true would suppress the menu.
                return false;
            }
        });




        TextView click2;
        click2 = (TextView) findViewById(R.id.click2);
        click2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                resourcesounds = R.raw.burp2;
                titlesounds = "fartringtones2";
                managerOfSound(2);

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }


        });
        click2.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp2;
                titlesounds = "fartringtones2";
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });

        TextView click3;
        click3 = (TextView) findViewById(R.id.click3);
        click3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                resourcesounds = R.raw.burp3;
                titlesounds = "fartringtones3";
                managerOfSound(3);

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        click3.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp3;
                titlesounds = "fartringtones3";
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });

        TextView click4;
        click4 = (TextView) findViewById(R.id.click4);
        click4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                resourcesounds = R.raw.burp4;
                titlesounds = "fartringtones4";
                managerOfSound(4);

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        click4.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp4;
                titlesounds = "fartringtones4";

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });

        TextView click5;
        click5 = (TextView) findViewById(R.id.click5);
        click5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resourcesounds = R.raw.burp5;
                titlesounds = "fartringtones5";
                managerOfSound(5);

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        click5.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp5;
                titlesounds = "fartringtones5";
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });

        TextView click6;
        click6 = (TextView) findViewById(R.id.click6);
        click6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resourcesounds = R.raw.burp6;
                titlesounds = "fartringtones6";
                managerOfSound(6);
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        click6.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp6;
                titlesounds = "fartringtones6";
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });

        TextView click7;
        click7 = (TextView) findViewById(R.id.click7);
        click7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resourcesounds = R.raw.burp7;
                titlesounds = "fartringtones7";

                managerOfSound(7);
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        click7.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp7;
                titlesounds = "fartringtones7";
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });


        TextView click8;
        click8 = (TextView) findViewById(R.id.click8);
        click8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resourcesounds = R.raw.burp8;
                titlesounds = "fartringtones8";

                managerOfSound(8);
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        click8.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp8;
                titlesounds = "fartringtones8";
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });



        TextView click9;
        click9 = (TextView) findViewById(R.id.click9);
        click9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resourcesounds = R.raw.burp9;
                titlesounds = "fartringtones9";
                managerOfSound(9);

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        click9.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp9;
                titlesounds = "fartringtones9";

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });

        TextView click10;
        click10 = (TextView) findViewById(R.id.click10);
        click10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resourcesounds = R.raw.burp10;
                titlesounds = "fartringtones10";
                managerOfSound(10);

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        click10.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp10;
                titlesounds = "fartringtones10";

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });

        TextView click11;
        click11 = (TextView) findViewById(R.id.click11);
        click11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resourcesounds = R.raw.burp11;
                titlesounds = "fartringtones11";
                managerOfSound(11);

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        click11.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp11;
                titlesounds = "fartringtones11";

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });

        TextView click12;
        click12 = (TextView) findViewById(R.id.click12);
        click12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resourcesounds = R.raw.burp12;
                titlesounds = "fartringtones12";
                managerOfSound(12);

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        click12.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp12;
                titlesounds = "fartringtones12";

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });

        TextView click13;
        click13 = (TextView) findViewById(R.id.click13);
        click13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plays burp1 again but keeps its own title, so its ringtone file is
                // fartringtones13.mp3, separate from the one the first label writes.
                resourcesounds = R.raw.burp1;
                titlesounds = "fartringtones13";
                managerOfSound(13);

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        click13.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp1;
                titlesounds = "fartringtones13";
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });

        TextView click14;
        click14 = (TextView) findViewById(R.id.click14);
        click14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plays and saves burp4, as managerOfSound(14) picks burp4.
                resourcesounds = R.raw.burp4;
                titlesounds = "fartringtones14";
                managerOfSound(14);

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        click14.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp4;
                titlesounds = "fartringtones14";
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });

        TextView click15;
        click15 = (TextView) findViewById(R.id.click15);
        click15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reuses burp7, as managerOfSound(15) does, but gives it its own file title.
                resourcesounds = R.raw.burp7;
                titlesounds = "fartringtones15";
                managerOfSound(15);

                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick++;
            }
        });
        click15.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.burp7;
                titlesounds = "fartringtones15";
                if(MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 3;
                return false;
            }
        });

        // Replaces each label's layout id with 1 to 15 once its listeners are set. The listeners
        // keep working because they are attached to the view objects, not looked up by id.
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
        click13.setId(13);
        click14.setId(14);
        click15.setId(15);




        // Makes a long press on each label open the menu built in onCreateContextMenu. This
        // happens after the long-click listener has stored that label's clip.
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
        registerForContextMenu(click13);
        registerForContextMenu(click14);
        registerForContextMenu(click15);

        // Keeps the display from turning off while this view is visible.
        surfaceView = (SurfaceView)findViewById(R.id.hiddenSurfaceView);
        surfaceView.setKeepScreenOn(true);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo){
        // The same four items appear for every label. The clip they act on comes from the fields
        // set by the long press, not from v.
        menu.setHeaderTitle("Select function");
        menu.add(0, MENUITEM_COMANDO_1, 1, "Share");
        menu.add(0, MENUITEM_COMANDO_2, 2, "Set Ringtone");
        menu.add(0, MENUITEM_COMANDO_3, 3, "Set Notification");
        menu.add(0, MENUITEM_COMANDO_4, 4, "Set Alarm");
    }
    @Override
    public boolean onContextItemSelected(MenuItem item){
        // Share reports Ok every time, even when it only asked for storage access. The three sound
        // settings report Ok only when setRingtone returns true. Other ids return false so they
        // fall through to default handling.
        switch (item.getItemId()) {
            case MENUITEM_COMANDO_1:
                sharecode();
                Toast.makeText(this, "Ok", Toast.LENGTH_SHORT).show();
                return true;
            case MENUITEM_COMANDO_2:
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
        return false;
    }

    /**
     * Copies the selected clip to the public ringtones folder, records it in MediaStore and makes
     * it the system default for the given RingtoneManager type. It returns false, after showing a
     * dialog, if the copy step or the MediaStore and settings step throws.
     */
    private boolean setRingtone(int ringtonetype){
        // Permission prompts run asynchronously. This method does not wait for them and copies
        // with whatever access is granted at this moment.
        requestPermissions();
        File sdfile;
        try {
            InputStream rawinputStream = getBaseContext().getResources().openRawResource(resourcesounds);
            String folderName = "/media/audio/ringtones/";

            // The file name comes from titlesounds, so each label writes its own file and a repeat
            // press overwrites that same file.
            sdfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + folderName, String.format("%s.mp3", titlesounds));

            File dir = sdfile.getParentFile();
            Log.w("dir",dir.getAbsolutePath());
            // Creates the ringtones folder on first use, before the output stream opens a file
            // inside it.
            if (!dir.exists())
                dir.mkdirs();

            FileOutputStream fileOutputStream = new FileOutputStream(sdfile);
            byte[] buf = new byte[1024];
            int i;

            // Copies in 1 KB chunks until read returns -1. Only the i bytes actually read are
            // written, so the last partial chunk is not padded.
            for (i = rawinputStream.read(buf); i != -1; i = rawinputStream
                    .read(buf)) {
                fileOutputStream.write(buf, 0, i);
            }
            rawinputStream.close();
            fileOutputStream.close();
        }  catch (Exception ex) {
         Log.w("error",ex.getMessage());
            showMessage("Could not write to the memory card!");
            return false;
        }

        // Picks the MediaStore audio table that matches this path; the same table is used for both
        // the lookup and the write below.
        Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(sdfile.getAbsolutePath());
        String[] projection = {
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID, MediaStore.Audio.Media.IS_RINGTONE,
                MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_MUSIC,
                MediaStore.Audio.Media.IS_NOTIFICATION};
        // Finds any rows already recorded for exactly this file path.
        Cursor cursor = getContentResolver().query(contentUri, projection, MediaStore.MediaColumns.DATA + " = " + "\""
                + sdfile.getAbsolutePath() + "\"", null, null);
        // Keep the flags the existing media entry already has; the last matching row wins
        boolean isRingtone = false, isAlarm = false, isNotification = false, isMusic = false;
        String id = null;
        while (cursor.moveToNext()) {
            isRingtone = "1".equals(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE)));
            isAlarm = "1".equals(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_ALARM)));
            isNotification = "1".equals(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION)));
            isMusic = "1".equals(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC)));
            id = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
        }
        cursor.close();
        // Turns on only the flag for the requested type, and the other flags keep their stored
        // values. For example, setting a clip as ringtone and then as notification leaves its row
        // with both flags true.
        switch (ringtonetype) {
            case RingtoneManager.TYPE_ALARM:
                isAlarm = true;
                break;
            case RingtoneManager.TYPE_NOTIFICATION:
                isNotification = true;
                break;
            case RingtoneManager.TYPE_RINGTONE:
                isRingtone = true;
                break;
        }

        try {
            ContentValues values = new ContentValues();
            // DATA ties the row to the copied file. The title shown in ringtone pickers is
            // titlesounds.
            values.put(MediaStore.MediaColumns.DATA, sdfile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, titlesounds);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.Audio.Media.ARTIST, "SoundBoard");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
            values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
            values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);
            // Updates the row for this path in place, so repeated saves do not leave duplicate media
            // rows for the same file and a default set earlier keeps pointing at it. A file with no
            // row yet is inserted.
            Uri newUri = id != null && getContentResolver().update(contentUri, values,
                    MediaStore.MediaColumns.DATA + " = ?", new String[]{sdfile.getAbsolutePath()}) > 0
                    ? Uri.withAppendedPath(contentUri, id) : getContentResolver().insert(contentUri, values);
            // Points the default for the requested type at the row's content Uri rather than at
            // the file path. Any exception here also goes to the dialog below.
            RingtoneManager.setActualDefaultRingtoneUri(this, ringtonetype, newUri);
            return true;
        } catch (Exception e) {
            Log.w("error",e.getMessage());
            // The dialog text appends the exception itself, so it shows the exception's class and
            // message.
            showMessage("Unable to set audio"+e);
        }
        return false;
    }

    /**
     * Builds a dialog with a message and no buttons, so it closes only by being cancelled, for
     * example with back.
     */
    private void showMessage(String message){
        new AlertDialog.Builder(this)
                .setMessage(message)
                .show();
    }

    @Override
    public void onContextMenuClosed(Menu menu){
        // Runs whenever the menu goes away, including after an item is chosen, so choosing an item
        // also shows this toast.
        Toast.makeText(this, "Menu closed!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Frees the previous player before creating the next one, so only one player is held and a new
     * tap cuts off a sound that is still playing. Numbers 13, 14 and 15 reuse burp1, burp4 and
     * burp7, matching the resources the click handlers save.
     */
    protected void managerOfSound(int num) {
        if (mp != null) {
            // reset followed by release returns the old player's resources before a new player is
            // made.
            mp.reset();
            mp.release();
        }
        if (num == 1) {
            mp = MediaPlayer.create(this, R.raw.burp1);
        } else if (num == 2) {
            mp = MediaPlayer.create(this, R.raw.burp2);
        } else if (num == 3) {
            mp = MediaPlayer.create(this, R.raw.burp3);
        } else if (num == 4) {
            mp = MediaPlayer.create(this, R.raw.burp4);
        } else if (num == 5) {
            mp = MediaPlayer.create(this, R.raw.burp5);
        } else if (num == 6) {
            mp = MediaPlayer.create(this, R.raw.burp6);
        } else if (num == 7) {
            mp = MediaPlayer.create(this, R.raw.burp7);
        } else if (num == 8) {
            mp = MediaPlayer.create(this, R.raw.burp8);
        } else if (num == 9) {
            mp = MediaPlayer.create(this, R.raw.burp9);
        } else if (num == 10) {
            mp = MediaPlayer.create(this, R.raw.burp10);
        } else if (num == 11) {
            mp = MediaPlayer.create(this, R.raw.burp11);
        } else if (num == 12) {
            mp = MediaPlayer.create(this, R.raw.burp12);
        } else if (num == 13) {
            mp = MediaPlayer.create(this, R.raw.burp1);
        } else if (num == 14) {
            mp = MediaPlayer.create(this, R.raw.burp4);
        } else if (num == 15) {
            mp = MediaPlayer.create(this, R.raw.burp7);
        }
        // MediaPlayer.create returns a prepared player, so start can be called right away.
        mp.start();
    }


    @Override
    public void onBackPressed() {
        if (mp != null) {
            // Pauses rather than releases the player; onDestroy, which is reached after finish,
            // releases it.
            mp.pause();
        }
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in this task, so going
        // back does not pile screens onto the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Shows the interstitial loaded earlier and at once starts loading the next one, so an ad can
     * be ready for the following threshold.
     */
    public void launchAds(){
        IronSource.showInterstitial();
        IronSource.loadInterstitial();
    }



    /**
     * getAdvertiserId runs in doInBackground, off the main thread. onPostExecute then continues on
     * the main thread with the result.
     */
    private void startIronSourceInitTask() {
        new AsyncTask<Void,Void,String>() {
            protected String doInBackground(Void... voids) {
                return IronSource.getAdvertiserId(Burp.this);
            }

            protected void onPostExecute(String advertisingId) {
                // TextUtils.isEmpty is true for both null and "", so either result falls back to
                // FALLBACK_USER_ID.
                String userId = (TextUtils.isEmpty(advertisingId)) ? FALLBACK_USER_ID : advertisingId;
                initIronSource(APP_KEY, userId);
            }
        }.execute();
    }

    /**
     * Sets the listener and user id before init. The first loadInterstitial prepares the ad that
     * the first launchAds call shows.
     */
    private void initIronSource(String appKey, String userId) {
        IronSource.setInterstitialListener(this);
        IronSource.setUserId(userId);
        IronSource.init(this, appKey);
        IronSource.loadInterstitial();
    }

    @Override
    protected void onResume() {
        isPauseOn = false;
        super.onResume();

    }

    @Override
    protected void onPause() {
        isPauseOn = true;

        super.onPause();
        // Stops playback when the screen leaves the foreground. The player object stays until the
        // next tap replaces it or onDestroy releases it.
        if (mp != null) {
            mp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mp != null) {
            // Releasing frees the player's native resources. Setting the field to null keeps later
            // null checks from reaching a released player.
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    @Override
    public void onInterstitialAdReady() {

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        // Closing the ad starts a new Burp instance and finishes this one, so no copies of this
        // screen pile up on the back stack.
        Intent intent = new Intent(this, Burp.class);
            // Starts the fresh instance before finishing this one, so the screen stays visible
            // through the swap.
            startActivity(intent);
            finish();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

    }


    @Override
    public void onInterstitialAdClicked() {

    }

    public void sharecode(){


        // Without storage write access, this only asks for it and returns. Nothing is shared until
        // Share is chosen again after access is granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(
                    this,new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},0);
        }else{


            // Overwrites fartsounds/fart.mp3 with the selected clip. The Uri below names that same
            // file, so the two paths must stay in step.
            savefile(true);

            Intent share = new Intent(Intent.ACTION_SEND);
            // The extra is a content Uri for the file, which the receiving app is allowed to read.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(
                    Environment.getExternalStorageDirectory().toString()
                            + "/fartsounds/"
                            + "fart.mp3")));
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Declares the payload as mp3 audio, so the chooser lists apps that accept audio.
            share.setType("audio/mp3");
            // createChooser shows the picker with the given title each time instead of reusing a
            // remembered default app.
            startActivity(Intent.createChooser(share, "Fart!!!"));
        }
    }

    /**
     * Copies the selected raw clip into a fartsounds folder on external storage. The file is named
     * fart.mp3 when sdCard is true and fart otherwise, and each call overwrites that file.
     */
    public void savefile(boolean sdCard){
        String folder_main = "fartsounds";
        File soundFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folder_main+"/");
        // mkdirs returns false both when the folder already exists and when creating it fails. The
        // result is not checked, and a real failure shows up as the IOException below.
        soundFolder.mkdirs();
        File soundFile = null;
        if (sdCard) {
            soundFile = new File(soundFolder, "fart.mp3");
        } else {
            soundFile = new File(soundFolder, "fart");
        }
        // Opening the raw resource sits outside the try, so only errors from opening, reading or
        // writing the output are caught and logged.
        InputStream fIn = getResources().openRawResource(resourcesounds);
        try {
            OutputStream save = new FileOutputStream(soundFile);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = fIn.read(buffer, 0, buffer.length)) != -1) {
                save.write(buffer, 0, read);
            }
            fIn.close();
            save.close();
        } catch (IOException e) {
            // The error is only logged, so the caller carries on as if the copy succeeded.
            Log.e("Failed to save file: ","###");
        }

    }

    /**
     * On API 23 and later, this asks for storage write access if it is missing. If the app may not
     * change system settings, it also shows a Snackbar whose OK action opens this app's
     * settings-access page. On older versions it does nothing.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},0);
            }
            // canWrite reports the system-settings access that changing a default ringtone needs.
            // That access is granted in a settings screen, not through a runtime prompt.
            if (!Settings.System.canWrite(this)) {

                // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed or its action is
                // tapped. It is attached to the view with id TableLayout1.
                Snackbar.make(findViewById(R.id.TableLayout1), "The App needs access to your settings", Snackbar.LENGTH_INDEFINITE)
                        .setAction("OK", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Context context = v.getContext();
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                // The package: data opens the settings screen on this app's own
                                // entry.
                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();


            }
        }

    }

}
