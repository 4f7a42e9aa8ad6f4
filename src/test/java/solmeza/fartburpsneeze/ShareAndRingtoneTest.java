/*
 * Checks the long-press menu of the four screens that have it. Share copies the pressed clip to
 * fartsounds/fart.mp3 and opens a chooser. The ringtone, notification and alarm items copy the
 * clip to one fixed file, keep a single media row for it and make that row the system default.
 * SCREENS and SECOND_CLIPS are parallel, so each screen's second button is expected to use the
 * clip at the same index. Further tests take away the storage permission, the write-settings grant
 * or the target folder and check what the user is shown instead.
 */
package solmeza.fartburpsneeze;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class ShareAndRingtoneTest extends ScreenTestBase {

    /** The second button of each screen with the long-press menu. */
    private static View secondButton(Activity screen) {
        // Fartshare's buttons have named ids, while the other screens use the numbers 1 to 15.
        return screen.findViewById(screen instanceof Fartshare ? R.id.click2 : 2);
    }

    private static final Class<?>[] SCREENS = {Fart.class, Burp.class, Fartsongs.class, Fartshare.class};
    /**
     * Fartshare's second button is a fart, so its clip matches the Fart board's.
     */
    private static final String[] SECOND_CLIPS = {"fart2", "burp2", "song2", "fart2"};
    /**
     * Every screen and every ringtone type writes this same file, whatever the clip.
     */
    private static final String RINGTONE = "media/audio/ringtones/fartringtones2.mp3";

    @Test
    public void shareCopiesThePressedClipAndOpensTheChooserWithIt() throws Exception {
        grantStorage();
        for (int i = 0; i < SCREENS.length; i++) {
            Activity screen = open(SCREENS[i].asSubclass(Activity.class));
            longPressAndPick(secondButton(screen), SHARE);
            assertArrayEquals(raw(clip(SECOND_CLIPS[i])), stored("fartsounds/fart.mp3"));
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("audio/mp3", send.getType());
            // a content Uri that the receiving app is let read, and that names the copied clip
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // Querying the shared Uri through the resolver gives its display name and size. The
            // size must equal the raw clip's length, which shows the Uri names the fresh copy.
            try (Cursor file = screen.getContentResolver().query(stream, null, null, null, null)) {
                file.moveToFirst();
                assertEquals("fart.mp3", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                assertEquals(raw(clip(SECOND_CLIPS[i])).length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
            }
        }
    }

    @Test
    public void withoutTheStoragePermissionShareAsksForItAndSharesNothing() {
        Fart fart = open(Fart.class);
        longPressAndPick(fart.findViewById(1), SHARE);
        // Without grantStorage the share item requests the storage permission, which Robolectric
        // records as a started permission-request activity.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(fart).getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(fart).getNextStartedActivity().getAction());
        // Nothing follows the request, so no chooser was opened.
        assertNull(shadowOf(fart).getNextStartedActivity());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "fartsounds/fart.mp3").exists());
    }

    /** The media row of a copied clip, with the flags that Android reads. */
    private static Cursor row(Context context, File copy) {
        // The row is looked up by its DATA path, and exactly one row must match. Setting a clip
        // again on the same file must reuse the row rather than add another.
        Cursor row = context.getContentResolver().query(MediaStore.Audio.Media.getContentUriForPath(copy.getPath()),
                new String[] {MediaStore.MediaColumns._ID, MediaStore.Audio.Media.IS_RINGTONE,
                        MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM},
                MediaStore.MediaColumns.DATA + " = ?", new String[] {copy.getPath()}, null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        return row;
    }

    @Test
    public void setRingtoneCopiesTheClipAndMakesItTheDefault() throws Exception {
        grantStorage();
        for (int i = 0; i < SCREENS.length; i++) {
            Activity screen = open(SCREENS[i].asSubclass(Activity.class));
            longPressAndPick(secondButton(screen), SET_RINGTONE);
            assertArrayEquals(raw(clip(SECOND_CLIPS[i])), stored(RINGTONE));
            Cursor row = row(screen, new File(Environment.getExternalStorageDirectory(), RINGTONE));
            // Column 1 is IS_RINGTONE by the projection's order: _ID, then the ringtone,
            // notification and alarm flags.
            assertEquals(1, row.getInt(1));
            Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_RINGTONE);
            // The default ringtone Uri ends in the row's _ID.
            assertEquals(row.getString(0), ringtone.getLastPathSegment());
        }
    }

    @Test
    public void eachTypeKeepsTheFlagsThatTheClipAlreadyHas() {
        grantStorage();
        for (Class<?> type : SCREENS) {
            Activity screen = open(type.asSubclass(Activity.class));
            View button = secondButton(screen);
            longPressAndPick(button, SET_NOTIFICATION);
            longPressAndPick(button, SET_ALARM);
            File copy = new File(Environment.getExternalStorageDirectory(), RINGTONE);
            Cursor row = row(screen, copy);
            // After setting notification and then alarm, the flags read ringtone 0, notification 1
            // and alarm 1, so setting the alarm keeps the notification flag.
            assertEquals(type.getName(), "0 1 1", row.getInt(1) + " " + row.getInt(2) + " " + row.getInt(3));
            Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_ALARM);
            assertEquals(row.getString(0), alarm.getLastPathSegment());
            // the notification set first still points at the same row
            Uri notification = RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_NOTIFICATION);
            assertEquals(type.getName(), row.getString(0), notification.getLastPathSegment());
            row.close();
            // the four screens write the same file: the next one starts from no row
            screen.getContentResolver().delete(MediaStore.Audio.Media.getContentUriForPath(copy.getPath()), null, null);
        }
    }

    @Test
    public void withoutTheWriteSettingsGrantASnackbarOpensTheSettingsPage() {
        grantStorage();
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // MODE_ERRORED takes away the app's write-settings grant before the screen opens.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Fart fart = open(Fart.class);
        longPressAndPick(fart.findViewById(1), SET_RINGTONE);
        TextView text = (TextView) fart.findViewById(android.support.design.R.id.snackbar_text);
        // Shown in a design-library snackbar, whose manager the base class resets before each
        // test.
        assertEquals("The App needs access to your settings", text.getText().toString());
        fart.findViewById(android.support.design.R.id.snackbar_action).performClick();
        Intent settings = shadowOf(fart).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The settings page is opened for this package through a package: Uri.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void aFailedCopyShowsThatTheMemoryCardCouldNotBeWritten() throws Exception {
        grantStorage();
        File ringtones = new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones");
        ringtones.getParentFile().mkdirs();
        // A plain file where the ringtones folder belongs makes the copy into that folder fail.
        ringtones.createNewFile();
        Burp burp = open(Burp.class);
        longPressAndPick(burp.findViewById(1), SET_ALARM);
        assertEquals("Could not write to the memory card!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After the failed copy no alarm default has been set.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(burp, RingtoneManager.TYPE_ALARM));
    }
}
