/*
 * Shows fifteen tappable sound labels that play clips through one MediaPlayer, and every tap also
 * advances the click counter in MainActivity.countclick, which brings up an IronSource
 * interstitial once it reaches 20. A long press stores the chosen clip in resourcesounds and
 * titlesounds, then opens a context menu. That menu can share the clip, or copy it to external
 * storage, register it in MediaStore and make it the default ringtone, notification or alarm
 * sound. The long-click listener runs before Android opens the context menu, so the menu handlers
 * always read the clip just pressed. IronSource starts only after the advertiser ID is fetched off
 * the main thread, and closing an ad restarts this screen.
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

public class Fart extends AppCompatActivity implements InterstitialListener {
    /**
     * The single player for tapped clips: managerOfSound frees the old player before creating a
     * new one, and onPause, onBackPressed and onDestroy pause or release it.
     */
    MediaPlayer mp = null;
    private boolean closed = false;
    /**
     * Held only so onCreate can keep the screen awake through it.
     */
    private SurfaceView surfaceView;
    /**
     * Item IDs given to the context menu in onCreateContextMenu and matched in
     * onContextItemSelected.
     */
    private static final int MENUITEM_COMANDO_1 = 1;
    private static final int MENUITEM_COMANDO_2 = 2;
    private static final int MENUITEM_COMANDO_3 = 3;
    private static final int MENUITEM_COMANDO_4= 4;
    /**
     * The clip the menu actions act on, together with titlesounds. Every tap and long press
     * overwrites both, and setRingtone and savefile read them.
     */
    int resourcesounds = R.raw.fart1;
    /**
     * Used as the MediaStore title and as the ringtone file name, so each clip always writes to
     * the same file.
     */
    String titlesounds = "fartringtones";
    private Activity mActivity;
    /**
     * Passed to IronSource.init once the advertiser ID lookup finishes.
     */
    private final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
    /**
     * User ID given to IronSource when no advertiser ID comes back.
     */
    private final String FALLBACK_USER_ID = "userId";
    private boolean isPauseOn = false;
    private boolean adsdisplayed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fart);
        mActivity = this;
        // The ID lookup runs in the background, so the labels below are wired up and usable before
        // the ad SDK is ready.
        startIronSourceInitTask();
        TextView txt = (TextView) findViewById(R.id.click1);
        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tap handler: selects and plays clip 1, then updates the shared counter. Starting
                // from 0, taps 1 to 20 raise it to 20, and tap 21 shows an ad and resets it to 0
                // before the +1. After that it is 1, so every 20th tap shows an ad.
                resourcesounds = R.raw.fart1; titlesounds = "fartringtones1";
                managerOfSound(1);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        // A long press selects the clip without playing it and adds 3 to the counter. Returning
        // false leaves the long press unconsumed, so Android goes on to open the context menu
        // registered below.
        txt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart1;
                titlesounds = "fartringtones1";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        // The blocks for labels 2 to 15 repeat the pattern of label 1. Each passes its own number
        // to managerOfSound and sets the matching resource and title.
        TextView txt2 = (TextView) findViewById(R.id.click2);
        txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart2; titlesounds = "fartringtones2";
                managerOfSound(2);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart2;
                titlesounds = "fartringtones2";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        TextView txt3 = (TextView) findViewById(R.id.click3);
        txt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart3; titlesounds = "fartringtones3";
                managerOfSound(3);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart3;
                titlesounds = "fartringtones3";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        TextView txt4 = (TextView) findViewById(R.id.click4);
        txt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart4; titlesounds = "fartringtones4";
                managerOfSound(4);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart4;
                titlesounds = "fartringtones4";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        TextView txt5 = (TextView) findViewById(R.id.click5);
        txt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart5; titlesounds = "fartringtones5";
                managerOfSound(5);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart5;
                titlesounds = "fartringtones5";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        TextView txt6 = (TextView) findViewById(R.id.click6);
        txt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart6; titlesounds = "fartringtones6";
                managerOfSound(6);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart6;
                titlesounds = "fartringtones6";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        TextView txt7 = (TextView) findViewById(R.id.click7);
        txt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart7; titlesounds = "fartringtones7";
                managerOfSound(7);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart7;
                titlesounds = "fartringtones7";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        TextView txt8 = (TextView) findViewById(R.id.click8);
        txt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart8; titlesounds = "fartringtones8";
                managerOfSound(8);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart8;
                titlesounds = "fartringtones8";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        TextView txt9 = (TextView) findViewById(R.id.click9);
        txt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart9; titlesounds = "fartringtones9";
                managerOfSound(9);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt9.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart9;
                titlesounds = "fartringtones9";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        TextView txt10 = (TextView) findViewById(R.id.click10);
        txt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart10; titlesounds = "fartringtones10";
                managerOfSound(10);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt10.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart10;
                titlesounds = "fartringtones10";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        TextView txt11 = (TextView) findViewById(R.id.click11);
        txt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart11; titlesounds = "fartringtones11";
                managerOfSound(11);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt11.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart11;
                titlesounds = "fartringtones11";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        TextView txt12 = (TextView) findViewById(R.id.click12);
        txt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart12; titlesounds = "fartringtones12";
                managerOfSound(12);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt12.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart12;
                titlesounds = "fartringtones12";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        TextView txt13 = (TextView) findViewById(R.id.click13);
        txt13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart13; titlesounds = "fartringtones13";
                managerOfSound(13);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt13.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart13;
                titlesounds = "fartringtones13";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        TextView txt14 = (TextView) findViewById(R.id.click14);
        txt14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart14; titlesounds = "fartringtones14";
                managerOfSound(14);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt14.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart14;
                titlesounds = "fartringtones14";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        TextView txt15 = (TextView) findViewById(R.id.click15);
        txt15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resourcesounds = R.raw.fart15; titlesounds = "fartringtones15";
                managerOfSound(15);
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick + 1;

            }
        });
        txt15.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds = R.raw.fart15;
                titlesounds = "fartringtones15";
                if (MainActivity.countclick >= 20){
                    launchAds();
                    MainActivity.countclick = 0;
                }
                MainActivity.countclick = MainActivity.countclick+3;
                return false;
            }
        });
        // These IDs replace the layout IDs. Every findViewById on R.id.click1 to click15 has to
        // run before this point, or it would no longer find the labels.
        txt.setId(1);
        txt2.setId(2);
        txt3.setId(3);
        txt4.setId(4);
        txt5.setId(5);
        txt6.setId(6);
        txt7.setId(7);
        txt8.setId(8);
        txt9.setId(9);
        txt10.setId(10);
        txt11.setId(11);
        txt12.setId(12);
        txt13.setId(13);
        txt14.setId(14);
        txt15.setId(15);
        // Registration is what makes a long press open onCreateContextMenu for each label.
        registerForContextMenu(txt);
        registerForContextMenu(txt2);
        registerForContextMenu(txt3);
        registerForContextMenu(txt4);
        registerForContextMenu(txt5);
        registerForContextMenu(txt6);
        registerForContextMenu(txt7);
        registerForContextMenu(txt8);
        registerForContextMenu(txt9);
        registerForContextMenu(txt10);
        registerForContextMenu(txt11);
        registerForContextMenu(txt12);
        registerForContextMenu(txt13);
        registerForContextMenu(txt14);
        registerForContextMenu(txt15);

        // Keeping this view's screen-on flag set stops the display from sleeping while the
        // activity is shown.
        surfaceView = (SurfaceView)findViewById(R.id.hiddenSurfaceView);
        surfaceView.setKeepScreenOn(true);

    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Every label gets the same four items, in order 1 to 4. The view is not checked, because
        // the clip was already chosen by the long-click listener.
        menu.setHeaderTitle("Select function");
        menu.add(0, MENUITEM_COMANDO_1, 1, "Share");
        menu.add(0, MENUITEM_COMANDO_2, 2, "Set Ringtone");
        menu.add(0, MENUITEM_COMANDO_3, 3, "Set Notification");
        menu.add(0, MENUITEM_COMANDO_4, 4, "Set Alarm");
    }
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Share always shows "Ok"; the ringtone items show it only when setRingtone succeeds, and
        // failures show only the dialog from showMessage.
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
            // Returning false lets any other handler process items this menu did not add.
            default: return false;
        }

    }
    /**
     * Copies the selected raw clip to external storage, then merges it into the MediaStore row for
     * that path and makes it the system default for value. The caller receives false, after a
     * dialog has been shown, if either the copy or the registration step throws.
     */
    private boolean setRingtone(int value) {
        // set as ringtone
        File file;
        // The permission prompts appear asynchronously and the copy goes ahead at once. If writing
        // is not yet allowed, the FileOutputStream or the copy throws, and the catch below shows
        // the dialog and returns false.
        requestPermissions();
        try {
            InputStream ins = getBaseContext().getResources().openRawResource(resourcesounds);
            // For example, titlesounds "fartringtones3" gives <external
            // storage>/media/audio/ringtones/fartringtones3.mp3. Choosing the same clip again
            // overwrites that file.
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/media/audio/ringtones/", String.format("%s.mp3", titlesounds));
            File parent = file.getParentFile();
            Log.w("dir", parent.getAbsolutePath());
            // Missing parent folders are created first, because FileOutputStream does not create
            // directories.
            if (!parent.exists()) {
                parent.mkdirs();
            }
            OutputStream os = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1. Only the number of bytes actually
            // read is written, so a final chunk of 300 bytes writes exactly 300.
            for (int length = ins.read(buffer); length != -1; length = ins.read(buffer)) {
                os.write(buffer, 0, length);
            }
            ins.close();
            os.close();
        } catch (Exception e) {
            // This covers opening the resource, creating the folders and writing. In each of these
            // cases nothing has been registered yet.
            Log.w("error", e.getMessage());
            showMessage("Could not write to the memory card!");
            return false;
        }
        // Insert it into the database
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        String[] columns = new String[]{MediaStore.Audio.Media.DATA, MediaStore.MediaColumns._ID,
                MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM,
                MediaStore.Audio.Media.IS_MUSIC,
                MediaStore.Audio.Media.IS_NOTIFICATION};
        // Looks up any existing row whose DATA column equals the file's path. For a file not yet
        // indexed the cursor is empty, and every cur value stays null.
        Cursor cursor = getContentResolver().query(uri, columns,
                String.format("%s = \"%s\"", MediaStore.MediaColumns.DATA,
                        file.getAbsolutePath()), null, null);
        String curRing = null, curAlarm = null, curNotif = null, curMusic = null, curId = null;
        // If several rows match, the loop keeps the values of the last one.
        while (cursor.moveToNext()) {
            // some cursor values can be NULL
            curRing = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE));
            curAlarm = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_ALARM));
            curNotif = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION));
            curMusic = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
            curId = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
        }
        cursor.close();
        // A flag counts as set only when the column reads "1". A null or any other value is false,
        // which is the case for a new file.
        boolean isRingtone = curRing != null && curRing.equals("1");
        boolean isAlarm = curAlarm != null && curAlarm.equals("1");
        boolean isNotification = curNotif != null && curNotif.equals("1");
        boolean isMusic = curMusic != null && curMusic.equals("1");
        // Only the requested type is forced on, and the flags read above keep their values. For
        // example, a file already set as ringtone and now set as alarm keeps IS_RINGTONE true and
        // gains IS_ALARM. Types other than these three change no flag.
        switch (value) {
            case RingtoneManager.TYPE_RINGTONE: isRingtone = true; break;
            case RingtoneManager.TYPE_NOTIFICATION: isNotification = true; break;
            case RingtoneManager.TYPE_ALARM: isAlarm = true; break;
        }
        try {
            // The title shown in system sound pickers comes from titlesounds.
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            cv.put(MediaStore.MediaColumns.TITLE, titlesounds);
            cv.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            cv.put(MediaStore.Audio.Media.ARTIST, "SoundBoard");
            cv.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
            cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
            cv.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
            cv.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);
            // The row for this path is updated in place, so the media database holds one entry per
            // file, carrying the merged flags, and a default set earlier still points at it; a file
            // with no row yet gets one.
            Uri newUri = curId != null && getContentResolver().update(uri, cv,
                    MediaStore.MediaColumns.DATA + " = ?", new String[]{file.getAbsolutePath()}) > 0
                    ? Uri.withAppendedPath(uri, curId) : getContentResolver().insert(uri, cv);
            // The default for the chosen type points at that row, so the update or insert must
            // happen before this call.
            RingtoneManager.setActualDefaultRingtoneUri(this, value, newUri);
        } catch (Exception e) {
            // This also catches a refused settings write from setActualDefaultRingtoneUri, the
            // case the Snackbar in requestPermissions leads the user to grant.
            Log.w("error", e.getMessage());
            showMessage("Unable to set audio" + e);
            return false;
        }
        return true;
    }
    private void showMessage(String msg) {
        // A message-only dialog with no buttons. Back or a tap outside closes it.
        new AlertDialog.Builder(this).setMessage(msg).show();
    }
    @Override
    public void onContextMenuClosed(Menu menu){
        // Fires on every close of the context menu, including right after an item was chosen.
        Toast.makeText(this, "Menu closed!", Toast.LENGTH_SHORT).show();
    }
    /**
     * Plays clip numero, where 1 to 15 match the labels. MediaPlayer.create returns a prepared
     * player, so start can follow at once.
     */
    protected void managerOfSound(int numero){
        // Releasing the previous player first keeps a single player alive, so a new tap cuts off
        // the clip that is still playing instead of layering on it.
        if(mp != null){mp.reset(); mp.release();}
        if(numero == 1){ mp = MediaPlayer.create(this, R.raw.fart1);
        }else if (numero == 2){ mp = MediaPlayer.create(this, R.raw.fart2);
        }else if (numero == 3){ mp = MediaPlayer.create(this, R.raw.fart3);
        }else if (numero == 4){ mp = MediaPlayer.create(this, R.raw.fart4);
        }else if (numero == 5){ mp = MediaPlayer.create(this, R.raw.fart5);
        }else if (numero == 6){ mp = MediaPlayer.create(this, R.raw.fart6);
        }else if (numero == 7){ mp = MediaPlayer.create(this, R.raw.fart7);
        }else if (numero == 8){ mp = MediaPlayer.create(this, R.raw.fart8);
        }else if (numero == 9){ mp = MediaPlayer.create(this, R.raw.fart9);
        }else if (numero == 10){ mp = MediaPlayer.create(this, R.raw.fart10);
        }else if (numero == 11){ mp = MediaPlayer.create(this, R.raw.fart11);
        }else if (numero == 12){ mp = MediaPlayer.create(this, R.raw.fart12);
        }else if (numero == 13){ mp = MediaPlayer.create(this, R.raw.fart13);
        }else if (numero == 14){ mp = MediaPlayer.create(this, R.raw.fart14);
        }else if (numero == 15){ mp = MediaPlayer.create(this, R.raw.fart15);
        }
        mp.start();
    }
    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity and closes activities above
        // it. finish removes this screen in case it was not among them.
        if(mp != null) {mp.pause();}
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * Of the listener callbacks, only onInterstitialAdClosed does anything. The empty ones exist
     * because InterstitialListener requires them.
     */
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
        // Closing an ad starts a new instance of this same screen in place of this one.
        Intent i = new Intent(this, Fart.class);
        startActivity(i);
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

    public void launchAds(){
        // The next interstitial is requested right after showing one, so that a later launchAds
        // call has an ad ready.
        IronSource.showInterstitial();
        IronSource.loadInterstitial();

    }
    /**
     * getAdvertiserId does blocking work, so it runs in doInBackground. onPostExecute runs back on
     * the main thread, where init takes place.
     */
    private void startIronSourceInitTask() {
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return IronSource.getAdvertiserId(Fart.this);
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                // A null or empty ID falls back to FALLBACK_USER_ID.
                String userId = TextUtils.isEmpty(advertisingId) ? FALLBACK_USER_ID : advertisingId;
                // Init IronSource
                initIronSource(APP_KEY, userId);
            }
        };
        task.execute();
    }
    /**
     * The listener is registered before init and loading so this activity receives every ad
     * callback. The first interstitial is loaded here for launchAds to show. Each onCreate runs
     * this again, including the new instance started when an ad closes.
     */
    private void initIronSource(String applicationKey, String userId) {

        IronSource.setInterstitialListener(this);
        IronSource.setUserId(userId);
        IronSource.init(this, applicationKey);
        IronSource.loadInterstitial();

    }
    @Override
    protected void onResume() {
        // isPauseOn mirrors the visible state. onPause sets it and onResume clears it.
        isPauseOn = false;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isPauseOn = true;
        super.onPause();
        // Audio stops when the screen leaves the foreground. onResume does not restart it, so the
        // clip stays paused.
        if(mp != null) {mp.pause();}
    }
    @Override
    protected void onDestroy() {
        // Releasing the player frees its native resources, and setting the field to null stops
        // later code from reaching the released player.
        if(mp != null) {mp.release(); mp = null;}
        super.onDestroy();
    }
    /**
     * Without storage permission, this only asks for it and shares nothing, and the user must
     * choose Share again once it is granted. With permission, it copies the selected clip to a
     * fixed file and offers it to other apps. The caller shows "Ok" in both cases.
     */
    public void sharecode(){
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE); if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }else {
            // Each share overwrites the same fart.mp3, so the file always holds the most recently
            // shared clip.
            savefile(true);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The authority is the package name plus ".fileprovider". It has to match the
            // FileProvider declared for this app, and that provider's paths must cover the
            // fartsounds folder.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory().toString() + "/fartsounds/fart.mp3")));
            // Without this read grant, the receiving app could not open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("audio/mp3"); // Audio is MP3
            startActivity(Intent.createChooser(shareIntent, "Fart!!!"));
        }
    }
    /**
     * Copies the selected raw clip into the fartsounds folder, as fart.mp3 when mp3 is true or as
     * fart with no extension otherwise. sharecode passes true.
     */
    public void savefile(boolean mp3){
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fartsounds/";
        File folder = new File(path);
        // mkdirs does nothing when the folder already exists, and its result is not checked. A
        // missing folder surfaces as an exception when the stream is opened.
        folder.mkdirs();
        File file;
        if(mp3){ file = new File(folder, "fart.mp3"); }else { file = new File(folder, "fart"); }
        InputStream in = getResources().openRawResource(resourcesounds);
        try{
            FileOutputStream out = new FileOutputStream(file);
            byte[] buff = new byte[1024];
            int read = 0;
            while ((read = in.read(buff, 0, buff.length)) != -1) {
                out.write(buff, 0, read);
            }
            in.close();
            out.close();
        } catch (IOException e) {Log.e("Failed to save file: ", "###");}

    }
    private void requestPermissions() {
        // Below API 23, both permissions are settled at install time, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Storage permission is requested with code 0. The dialog is asynchronous, and this
            // method returns before the user answers.
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE); if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]
                        {android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);}
            // Permission to write settings cannot be granted through a runtime dialog. The user
            // has to switch it on in the system screen that the Snackbar action opens, and without
            // it, setting a default sound fails in setRingtone's catch.
            if (!android.provider.Settings.System.canWrite(this)) {
                // LENGTH_INDEFINITE keeps the bar visible until the user taps OK or swipes it
                // away.
                Snackbar.make(findViewById(R.id.TableLayout1),
                        "The App needs access to your settings", Snackbar.LENGTH_INDEFINITE)
                        .setAction("OK", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Context context = v.getContext();
                                Intent intent =
                                        new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS); intent.setData(Uri.parse("package:" + context.getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();
            }
        }
    }

}
