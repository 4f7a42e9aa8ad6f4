/*
 * Runs a soundboard screen where each fart, burp or song view plays its raw sound on tap through
 * one shared MediaPlayer, and the fifteen fart views open a long-press menu that shares the sound
 * or sets it as ringtone, notification or alarm. Tap and long-press handlers first store the
 * chosen resource and title in resourcesounds and titlesounds, which managerOfSound, sharecode,
 * savefile and setRingtone then read, so those fields must be set before any of them runs. Sharing
 * copies the resource to a fixed file on external storage and sends it through a FileProvider uri.
 * Setting a tone copies it under its title, records it in MediaStore and makes it the system
 * default. Every tap or long press also advances the static MainActivity.countclick, and once it
 * reaches 20 the next one shows an IronSource interstitial; the SDK is initialized asynchronously
 * from onCreate.
 */
package solmeza.fartburpsneeze;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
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
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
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
 * Implements InterstitialListener so IronSource reports ad events to this activity; initIronSource
 * registers it, and of the callbacks only onInterstitialAdClosed does anything.
 */
public class Fartshare extends AppCompatActivity implements InterstitialListener {
    private SurfaceView surfaceView;
    private Activity mActivity;
    /**
     * The single player for the screen: managerOfSound resets and releases the previous player
     * before creating the next, so a new tap stops the sound already playing, and onDestroy
     * releases the last one.
     */
    MediaPlayer mp=null;
    private boolean closed = false;
    /**
     * The raw resource last picked by a tap or long press. savefile and setRingtone both copy from
     * it, so the context menu acts on whichever view set it most recently; before any tap it holds
     * fart1.
     */
    int resourcesounds= R.raw.fart1;
    /**
     * Base name for the ringtone copy: setRingtone writes <titlesounds>.mp3 and stores the same
     * string as the MediaStore TITLE. The values are reused across fart, burp and song views, e.g.
     * click1 and click111 both set fartringtones1. Every handler replaces the initial value before
     * it is read.
     */
    String titlesounds="fartringtones";

    /**
     * Item ids for the context menu built in onCreateContextMenu and matched in
     * onContextItemSelected: 1 is Share, 2 Set Ringtone, 3 Set Notification and 4 Set Alarm. The
     * same numbers are passed there as the display order.
     */
    private static final int MENUITEM_COMANDO_1 = 1;
    private static final int MENUITEM_COMANDO_2 = 2;
    private static final int MENUITEM_COMANDO_3 = 3;
    private static final int MENUITEM_COMANDO_4= 4;
    //IRONSOURCE TOOLS
    private final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
    /**
     * User id given to IronSource when the advertiser id lookup comes back null or empty.
     */
    private final String FALLBACK_USER_ID = "userId";
    private boolean isPauseOn = false;
    private boolean adsdisplayed=false;

    @TargetApi(Build.VERSION_CODES.KITKAT)

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // The layout must contain every click id looked up below, plus hiddenSurfaceView and the
        // TableLayout1 view that requestPermissions anchors its snackbar to. A null from
        // findViewById for any of them throws on the next call made on that view.
        setContentView(R.layout.fartshare);
        mActivity = this;

        // Starts the asynchronous IronSource setup; init and the first interstitial load happen
        // later in onPostExecute, not during onCreate.
        startIronSourceInitTask();

        TextView click1 = (TextView)findViewById(R.id.click1);
        // Each tap stores its sound's resource and title, plays the sound, and then advances the
        // shared ad counter.
        click1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are set before managerOfSound because its sharecode call copies
                // resourcesounds; setting them afterwards would share the previously selected
                // sound.
                resourcesounds= R.raw.fart1;titlesounds="fartringtones1";
                // Code 1 selects fart1 in managerOfSound's chain of codes.
                managerOfSound(1);

                // The threshold check runs before the increment. With the counter at 19, a tap
                // fails the check and leaves it at 20. The next tap shows an ad, resets the
                // counter to 0 and then counts itself, ending at 1.
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                // countclick is static on MainActivity, so the count survives the new Fartshare
                // instance started after each ad and carries over when this screen is reopened.
                MainActivity.countclick++;

            }
        });
        // A long press only selects the sound and does not play it. Returning false leaves the
        // event unconsumed, so the framework goes on to show the context menu registered for this
        // view at the end of onCreate.
        click1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Setting the fields here, before the menu opens, is what makes Share and the
                // ringtone items act on this view's sound.
                resourcesounds= R.raw.fart1;titlesounds="fartringtones1";

                // Same threshold as a tap, but long presses add 3. From 18, one long press reaches
                // 21, and the next tap or long press shows the ad; if that one is a long press,
                // the counter ends at 3 after the reset.
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });

        // Second fart view: the tap passes code 2 to play fart2, and both handlers name the
        // ringtone copy fartringtones2.
        TextView click2 = (TextView)findViewById(R.id.click2);
        click2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart2;titlesounds="fartringtones2";
                managerOfSound(2);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });

        // The same resource and title as the tap above, so the menu opened by this long press acts
        // on fart2.
        click2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart2;titlesounds="fartringtones2";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });



        // Third fart view, pairing code 3 and fart3 with the title fartringtones3.
        TextView click3 = (TextView)findViewById(R.id.click3);
        click3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart3;titlesounds="fartringtones3";
                managerOfSound(3);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });

        click3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart3;titlesounds="fartringtones3";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });

        // Fourth fart view: code 4 plays fart4, and the title fartringtones4 names its ringtone
        // file.
        TextView click4 = (TextView)findViewById(R.id.click4);
        click4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart4;titlesounds="fartringtones4";
                managerOfSound(4);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart4;titlesounds="fartringtones4";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });

        // Fifth fart view, using code 5, resource fart5 and the title fartringtones5.
        TextView click5 = (TextView)findViewById(R.id.click5);
        click5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart5;titlesounds="fartringtones5";
                managerOfSound(5);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart5;titlesounds="fartringtones5";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });

        // Sixth fart view: code 6, fart6, fartringtones6.
        TextView click6 = (TextView)findViewById(R.id.click6);
        click6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart6;titlesounds="fartringtones6";
                managerOfSound(6);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart6;titlesounds="fartringtones6";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });


        // Seventh fart view: code 7 plays fart7, and the title is fartringtones7.
        TextView click7 = (TextView)findViewById(R.id.click7);
        click7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart7;titlesounds="fartringtones7";
                managerOfSound(7);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart7;titlesounds="fartringtones7";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });

        // Eighth fart view, pairing fart8 with code 8 and the title fartringtones8.
        TextView click8 = (TextView)findViewById(R.id.click8);
        click8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart8; titlesounds="fartringtones8";
                managerOfSound(8);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart8;titlesounds="fartringtones8";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });



        // Ninth fart view: code 9 and fart9, with the ringtone file fartringtones9.mp3.
        TextView click9 = (TextView)findViewById(R.id.click9);
        click9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart9;titlesounds="fartringtones9";
                managerOfSound(9);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click9.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart9;titlesounds="fartringtones9";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });




        // Tenth fart view: code 10 plays fart10, titled fartringtones10.
        TextView click10 = (TextView)findViewById(R.id.click10);
        click10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart10;titlesounds="fartringtones10";
                managerOfSound(10);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click10.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart10;titlesounds="fartringtones10";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });


        // Eleventh fart view: code 11 and fart11. Its long-press handler increments the counter in
        // the same order as the others: check first, then add 3.
        TextView click11 = (TextView)findViewById(R.id.click11);
        click11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart11;titlesounds="fartringtones11";
                managerOfSound(11);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click11.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart11;titlesounds="fartringtones11";
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;

                return false;

            } });




        // Twelfth fart view, using code 12, fart12 and fartringtones12.
        TextView click12 = (TextView)findViewById(R.id.click12);
        click12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart12;titlesounds="fartringtones12";
                managerOfSound(12);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click12.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart12;titlesounds="fartringtones12";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });


        // Thirteenth fart view: code 13 plays fart13, and the title is fartringtones13.
        TextView click13 = (TextView)findViewById(R.id.click13);
        click13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart13;titlesounds="fartringtones13";
                managerOfSound(13);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click13.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart13;titlesounds="fartringtones13";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });



        // Fourteenth fart view, pairing code 14 with fart14 and the title fartringtones14.
        TextView click14 = (TextView)findViewById(R.id.click14);
        click14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart14;titlesounds="fartringtones14";
                managerOfSound(14);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click14.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart14;titlesounds="fartringtones14";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });



        // Fifteenth and last fart view registered for the context menu: code 15, fart15,
        // fartringtones15.
        TextView click15 = (TextView)findViewById(R.id.click15);
        click15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.fart15;titlesounds="fartringtones15";
                managerOfSound(15);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click15.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.fart15;titlesounds="fartringtones15";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });




        // First burp view: code 111 plays burp1, and the title reuses fartringtones1 from click1.
        // This view is not registered for the context menu below, so its long press only updates
        // the selection and the counter.
        TextView click111 = (TextView)findViewById(R.id.click111);
        click111.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp1;titlesounds="fartringtones1";
                managerOfSound(111);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click111.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp1;titlesounds="fartringtones1";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });


        // Code 211 selects burp2; the title fartringtones2 is the one click2 also uses.
        TextView click211 = (TextView)findViewById(R.id.click211);
        click211.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp2;titlesounds="fartringtones2";
                managerOfSound(211);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click211.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp2;titlesounds="fartringtones2";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });



        // Code 311 selects burp3, with the title fartringtones3.
        TextView click311 = (TextView)findViewById(R.id.click311);
        click311.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp3;titlesounds="fartringtones3";
                managerOfSound(311);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click311.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp3;titlesounds="fartringtones3";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });




        // Code 411 plays burp4; like the other burp views, this one has no context menu.
        TextView click411 = (TextView)findViewById(R.id.click411);
        click411.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp4;titlesounds="fartringtones4";
                managerOfSound(411);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click411.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp4;titlesounds="fartringtones4";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });


        // Code 511 plays burp5, titled fartringtones5.
        TextView click511 = (TextView)findViewById(R.id.click511);
        click511.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp5;titlesounds="fartringtones5";
                managerOfSound(511);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click511.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp5;titlesounds="fartringtones5";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });




        // Code 611 plays burp6, with the title fartringtones6.
        TextView click611 = (TextView)findViewById(R.id.click611);
        click611.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp6;titlesounds="fartringtones6";
                managerOfSound(611);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click611.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp6;titlesounds="fartringtones6";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });




        // Code 711 plays burp7; the same resource is reused by click1511.
        TextView click711 = (TextView)findViewById(R.id.click711);
        click711.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp7;titlesounds="fartringtones7";
                managerOfSound(711);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click711.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp7;titlesounds="fartringtones7";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });


        // Code 811 plays burp8, titled fartringtones8.
        TextView click811 = (TextView)findViewById(R.id.click811);
        click811.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp8;titlesounds="fartringtones8";
                managerOfSound(811);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click811.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp8;titlesounds="fartringtones8";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });



        // Code 911 plays burp9, with the title fartringtones9.
        TextView click911 = (TextView)findViewById(R.id.click911);
        click911.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp9;titlesounds="fartringtones9";
                managerOfSound(911);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click911.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp9;titlesounds="fartringtones9";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });


        // Code 1011 plays burp10, titled fartringtones10.
        TextView click1011 = (TextView)findViewById(R.id.click1011);
        click1011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp10;titlesounds="fartringtones10";
                managerOfSound(1011);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click1011.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp10;titlesounds="fartringtones10";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });


        // Code 1111 plays burp11. It differs from code 1112 used by click11112, which plays song1.
        TextView click1111 = (TextView)findViewById(R.id.click1111);
        click1111.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp11;titlesounds="fartringtones11";
                managerOfSound(1111);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click1111.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp11; titlesounds="fartringtones11";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });

        // Code 1211 plays burp12, the last distinct burp resource; the three views after it reuse
        // earlier ones.
        TextView click1211 = (TextView)findViewById(R.id.click1211);
        click1211.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp12;titlesounds="fartringtones12";
                managerOfSound(1211);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click1211.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp12;titlesounds="fartringtones12";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });


        // Code 1311 plays burp1 again, the same resource as click111, but under the title
        // fartringtones13.
        TextView click1311 = (TextView)findViewById(R.id.click1311);
        click1311.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp1;titlesounds="fartringtones13";
                managerOfSound(1311);

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click1311.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp1;titlesounds="fartringtones13";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });


        // The title fartringtones14 is paired here with burp4, the resource click411 also uses.
        TextView click1411 = (TextView)findViewById(R.id.click1411);
        click1411.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1411 plays burp4 in managerOfSound, matching this resource.
                resourcesounds= R.raw.burp4;titlesounds="fartringtones14";
                managerOfSound(1411);

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click1411.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp4;titlesounds="fartringtones14";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });



        // Code 1511 plays burp7, as click711 does, under the title fartringtones15.
        TextView click1511 = (TextView)findViewById(R.id.click1511);
        click1511.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.burp7;titlesounds="fartringtones15";
                managerOfSound(1511);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click1511.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.burp7;titlesounds="fartringtones15";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });



        // The view id click11112 passes code 1112, not its own digits, to play song1.
        TextView click11112 = (TextView)findViewById(R.id.click11112);
        click11112.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.song1;titlesounds="fartringtones1";
                managerOfSound(1112);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click11112.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.song1;titlesounds="fartringtones1";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });


        // Code 2111 plays song2, titled fartringtones2.
        TextView click2111 = (TextView)findViewById(R.id.click2111);
        click2111.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.song2;titlesounds="fartringtones2";
                managerOfSound(2111);

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click2111.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.song2;titlesounds="fartringtones2";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });

        // Code 3111 plays song3, the last code in managerOfSound's chain.
        TextView click3111 = (TextView)findViewById(R.id.click3111);
        click3111.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resourcesounds= R.raw.song3;titlesounds="fartringtones3";
                managerOfSound(3111);
                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick++;

            }
        });
        click3111.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                resourcesounds= R.raw.song3;titlesounds="fartringtones3";

                if(MainActivity.countclick>=20){launchAds();MainActivity.countclick=0;}
                MainActivity.countclick+=3;
                return false;

            } });






        // Only click1 to click15 get the menu. Registering attaches this activity as the view's
        // context menu creator, and onCreateContextMenu fills the menu when the long press goes
        // unconsumed.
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
        // setKeepScreenOn keeps the display awake while this view is attached and visible, that is
        // for as long as this screen is shown.
        surfaceView = (SurfaceView) this.findViewById(R.id.hiddenSurfaceView);
        surfaceView.setKeepScreenOn(true);

    } // Called once the activity is first created.

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenuInfo menuInfo) {

        // The menu is built fresh for each long press. In each add call, the second argument is
        // the id that onContextItemSelected switches on and the third orders the items.
        menu.setHeaderTitle("Select function");
        menu.add(0, MENUITEM_COMANDO_1, 1, "Share");
        menu.add(0, MENUITEM_COMANDO_2, 2, "Set Ringtone");
        menu.add(0, MENUITEM_COMANDO_3, 3, "Set Notification");
        menu.add(0, MENUITEM_COMANDO_4, 4, "Set Alarm");
    }



    /**
     * The "Ok" toast follows Share whether or not it succeeded, and a ringtone item only when
     * setRingtone succeeded. Failures show their own dialog from setRingtone.
     */
    public boolean onContextItemSelected(MenuItem item) {

        // Returning true marks the selection as handled; the default branch returns false for any
        // id not added in onCreateContextMenu.
        switch (item.getItemId()) {
            case MENUITEM_COMANDO_1:

                // Shares resourcesounds as last set by the long press that opened this menu.
                sharecode();
                Toast.makeText(this, "Ok", Toast.LENGTH_SHORT).show();

                return true;
            case  MENUITEM_COMANDO_2:{

                // The RingtoneManager type passed here decides which flag setRingtone turns on,
                // and it is also the type handed to setActualDefaultRingtoneUri.
                if (setRingtone(RingtoneManager.TYPE_RINGTONE))
                    Toast.makeText(this, "Ok", Toast.LENGTH_SHORT).show();

                return true;}

            case  MENUITEM_COMANDO_3:{
                if (setRingtone(RingtoneManager.TYPE_NOTIFICATION))
                    Toast.makeText(this, "Ok", Toast.LENGTH_SHORT).show();

                return true;}

            case  MENUITEM_COMANDO_4:{
                if (setRingtone(RingtoneManager.TYPE_ALARM))
                    Toast.makeText(this, "Ok", Toast.LENGTH_SHORT).show();
                return true;}
            default:

                return false; }
    }


    /*
     * Set the given sound as ringtone, notification or alarm depending on the requested type.
     *
     * @params type corresponding to the magic-macro in RingtoneManager:
     * RingtoneManager.TYPE_RINGTONE
     * RingtoneManager.TYPE_NOTIFICATION
     * RingtoneManager.TYPE_ALARM
     */
    private boolean setRingtone( int type ) {

        // Permission requests are asynchronous: this call only asks, and the copy below proceeds
        // at once. Without storage access the write throws and the first catch returns false. From
        // API level M on, without WRITE_SETTINGS, setting the default fails into the second catch.
        requestPermissions();

        // copy the sound from resources to the memory card
        File   fileTarget   = null;
        String directory    = null;


        // The whole copy sits in one try, so any failure, including an unreadable resource or an
        // unwritable directory, shows "Could not write to the memory card!" and returns false
        // before MediaStore is touched.
        try {

            // get the resource-stream
            InputStream inputStream = this.getBaseContext().getResources().openRawResource( resourcesounds );

            // set directory to the one of choice
            directory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/media/audio/ringtones/";


            // get a file handle
            fileTarget = new File( directory, String.format( "%s.mp3", titlesounds ));

            // maybe the directory doesn't exist yet, so create one
            File directoryHandle = fileTarget.getParentFile();
            Log.w("dir", directoryHandle.getAbsolutePath());

            // The result of mkdirs is not checked; if the directory still cannot be created, the
            // FileOutputStream below throws and the catch handles it.
            if( directoryHandle.exists() == false ) {
                directoryHandle.mkdirs();
            }
            // write the bytearray to the memory card
            OutputStream outputStream = new FileOutputStream( fileTarget );
            // Copies in 1024-byte chunks until read returns -1; a 2500-byte sound is written as
            // 1024, 1024 and 452 bytes. A file already at this path, such as one from an earlier
            // call with the same title, is overwritten.
            byte data[] = new byte[1024];
            int count = inputStream.read(data);
            while( count != -1 )
            {

                // writing to our outputFile
                outputStream.write(data, 0, count);

                // getting next portion
                count = inputStream.read(data);

            }

            inputStream.close();
            outputStream.close();

        } catch( Exception  e) {

            Log.w("error", e.getMessage());
            showMessage( "Could not write to the memory card!");

            return false;
        }



        // Picks the MediaStore audio table for this path; the query, the update and the fallback
        // insert all use this same table.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath( fileTarget.getAbsolutePath() );

        // We need only those columns which say whether this is a ringtone or notification or alarm
        String[] columns = { MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID, MediaStore.Audio.AudioColumns.IS_RINGTONE,
                MediaStore.Audio.AudioColumns.IS_ALARM, MediaStore.Audio.AudioColumns.IS_MUSIC,
                MediaStore.Audio.AudioColumns.IS_NOTIFICATION };

        // These stay null when no row matches, which turns every kept flag false below and sends
        // the write to insert instead of update.
        String isRingtone = null;
        String isAlarm = null;
        String isNotification = null;
        String isMusic = null;
        String id = null;

        // Since we store the data as full-path, we have to check for it with the complete path.
        String whereClause = MediaStore.MediaColumns.DATA + " = \"" +
                fileTarget.getAbsolutePath() + "\"";
        // Looks for a row whose DATA equals the copied file's absolute path. The path is placed
        // inside double quotes in the selection string, not passed as an argument.
        Cursor cursor = this.getContentResolver().query(uri, columns, whereClause,
                null, null );
        // If several rows match, the loop keeps only the last row's flags and id.
        while( cursor.moveToNext() ){

            // determine whether this is a ringtone, notification or alarm
            isRingtone = cursor.getString( cursor.getColumnIndex( MediaStore.Audio.AudioColumns.IS_RINGTONE ));
            isAlarm = cursor.getString( cursor.getColumnIndex( MediaStore.Audio.AudioColumns.IS_ALARM ));
            isNotification = cursor.getString( cursor.getColumnIndex( MediaStore.Audio.AudioColumns.IS_NOTIFICATION ));
            isMusic = cursor.getString( cursor.getColumnIndex( MediaStore.Audio.AudioColumns.IS_MUSIC ));
            id = cursor.getString( cursor.getColumnIndex( MediaStore.MediaColumns._ID ));
        }
        cursor.close();

        // keep the flags that are already set
        boolean makeRingtone = (( isRingtone != null ) && isRingtone.equals( "1" ));
        boolean makeAlarm = (( isAlarm != null ) && isAlarm.equals( "1" ));
        boolean makeNotification = (( isNotification != null ) && isNotification.equals( "1" ));
        boolean makeMusic = (( isMusic != null ) && isMusic.equals( "1" ));

        // enable the desired flag
        switch( type ) {
            case RingtoneManager.TYPE_RINGTONE:
                makeRingtone = true;
                break;
            case RingtoneManager.TYPE_NOTIFICATION:
                makeNotification = true;
                break;
            case RingtoneManager.TYPE_ALARM:
                makeAlarm = true;
                break;


            default:
                break;
        }


        // insert the file into the media database
        try {

            // Builds a complete row. The row for this path is updated in place, so there are never
            // two rows with the same DATA value and a default set earlier still points at it.
            ContentValues values = new ContentValues();

            // set the flag of choice to true and insert the database
            values.put( MediaStore.MediaColumns.DATA, fileTarget.getAbsolutePath());
            // TITLE comes from titlesounds, ARTIST is fixed to "SoundBoard", and the four boolean
            // flags include those kept from the existing row.
            values.put( MediaStore.MediaColumns.TITLE, titlesounds);
            values.put( MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put( MediaStore.Audio.AudioColumns.ARTIST, "SoundBoard");
            values.put( MediaStore.Audio.AudioColumns.IS_RINGTONE, makeRingtone );
            values.put( MediaStore.Audio.AudioColumns.IS_NOTIFICATION, makeNotification );
            values.put( MediaStore.Audio.AudioColumns.IS_ALARM, makeAlarm );
            values.put( MediaStore.Audio.AudioColumns.IS_MUSIC, makeMusic );

            // write them to the media database...
            ContentResolver resolver    = this.getContentResolver();
            // The update runs only when the query found an id. If it changes at least one row, the
            // table uri with that id appended is used; otherwise a new row is inserted and the uri
            // returned by insert is used.
            Uri            providerUri = id != null && resolver.update( uri, values, MediaStore.MediaColumns.DATA + " = ?",
                    new String[]{ fileTarget.getAbsolutePath() }) > 0 ? Uri.withAppendedPath( uri, id )
                    : resolver.insert( MediaStore.Audio.Media.getContentUriForPath( fileTarget.getAbsolutePath()), values );
            // Stores providerUri as the system default for the chosen type; the RingtoneManager
            // type constants serve directly as the type argument.
            RingtoneManager.setActualDefaultRingtoneUri( this, type, providerUri );

        } catch( Exception e ) {

            Log.w("error", e.getMessage());
            showMessage( "Unable to set audio" + e );
            return false;

        }

        // Reached only when both the file copy and the MediaStore write completed without an
        // exception.
        return true;
    }
    private void showMessage( String messageText ) {

        // The dialog has a message but no buttons; it closes on back or on a touch outside it.
        new AlertDialog.Builder( this ).setMessage( messageText ).show();

    }
    public void onContextMenuClosed (Menu menu)
    {
        // Shown each time the framework reports that the context menu has closed.
        Toast.makeText(this, "Menu closed!", Toast.LENGTH_SHORT).show();
    }
    //a method to call the right sound
    protected void managerOfSound(int theSound){
        // sharecode runs before playback. With the storage permission granted, every tap also
        // writes fart.mp3 and opens the share chooser; without it, every tap asks for the
        // permission again.
        sharecode();
        // Reset and then release stop and free the previous player before a new one is created. mp
        // is null only before the first tap or after onDestroy.
        if (mp != null) {
            mp.reset();

            mp.release();
        }
        // Maps the codes the handlers pass to resources: 1 to 15 select fart1 to fart15, 111
        // through 1211 select burp1 to burp12, 1311, 1411 and 1511 reuse burp1, burp4 and burp7,
        // and 1112, 2111 and 3111 select the three songs. The choice here does not read
        // resourcesounds.
        if (theSound==1){this.mp=MediaPlayer.create(this, R.raw.fart1);}
        else if(theSound==2){this.mp=MediaPlayer.create(this, R.raw.fart2);}
        else if(theSound==3){this.mp=MediaPlayer.create(this, R.raw.fart3);}
        else if(theSound==4){this.mp=MediaPlayer.create(this, R.raw.fart4);}
        else if(theSound==5){this.mp=MediaPlayer.create(this, R.raw.fart5);}
        else if(theSound==6){this.mp=MediaPlayer.create(this, R.raw.fart6);}
        else if(theSound==7){this.mp=MediaPlayer.create(this, R.raw.fart7);}
        else if(theSound==8){this.mp=MediaPlayer.create(this, R.raw.fart8);}
        else if(theSound==9){this.mp=MediaPlayer.create(this, R.raw.fart9);}
        else if(theSound==10){this.mp=MediaPlayer.create(this, R.raw.fart10);}
        else if(theSound==11){this.mp=MediaPlayer.create(this, R.raw.fart11);}
        else if(theSound==12){this.mp=MediaPlayer.create(this, R.raw.fart12);}
        else if(theSound==13){this.mp=MediaPlayer.create(this, R.raw.fart13);}
        else if(theSound==14){this.mp=MediaPlayer.create(this, R.raw.fart14);}
        else if(theSound==15){this.mp=MediaPlayer.create(this, R.raw.fart15);}
        else if(theSound==111){this.mp=MediaPlayer.create(this, R.raw.burp1);}
        else if(theSound==211){this.mp=MediaPlayer.create(this, R.raw.burp2);}
        else if(theSound==311){this.mp=MediaPlayer.create(this, R.raw.burp3);}
        else if(theSound==411){this.mp=MediaPlayer.create(this, R.raw.burp4);}
        else if(theSound==511){this.mp=MediaPlayer.create(this, R.raw.burp5);}
        else if(theSound==611){this.mp=MediaPlayer.create(this, R.raw.burp6);}
        else if(theSound==711){this.mp=MediaPlayer.create(this, R.raw.burp7);}
        else if(theSound==811){this.mp=MediaPlayer.create(this, R.raw.burp8);}
        else if(theSound==911){this.mp=MediaPlayer.create(this, R.raw.burp9);}
        else if(theSound==1011){this.mp=MediaPlayer.create(this, R.raw.burp10);}
        else if(theSound==1111){this.mp=MediaPlayer.create(this, R.raw.burp11);}
        else if(theSound==1211){this.mp=MediaPlayer.create(this, R.raw.burp12);}
        else if(theSound==1311){this.mp=MediaPlayer.create(this, R.raw.burp1);}
        else if(theSound==1411){this.mp=MediaPlayer.create(this, R.raw.burp4);}
        else if(theSound==1511){this.mp=MediaPlayer.create(this, R.raw.burp7);}
        else if(theSound==1112){this.mp=MediaPlayer.create(this, R.raw.song1);}
        else if(theSound==2111){this.mp=MediaPlayer.create(this, R.raw.song2);}
        else if(theSound==3111){this.mp=MediaPlayer.create(this, R.raw.song3);}


        // MediaPlayer.create returns an already prepared player, so start can follow without a
        // separate prepare call.
        mp.start();

    }
    @Override
    public void onBackPressed() {

        // Pauses rather than releases the player; finish below leads to onDestroy, which releases
        // it.
        if (mp != null) { mp.pause(); }

        Intent i  = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, a MainActivity already in the task is brought forward and the activities
        // above it are finished, instead of a second copy being stacked.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        // Finishing removes this screen, so pressing back from MainActivity does not return here.
        finish();
    }
    public void onStop()
    {
        super.onStop();
    }

    //Ads or marketing
    public void launchAds(){
        // Shows the interstitial loaded earlier, then immediately requests the next one so that a
        // later call has an ad loading. The first load comes from initIronSource.
        IronSource.showInterstitial();
        IronSource.loadInterstitial();
    }
    private void startIronSourceInitTask() {
        // The advertiser id lookup runs in doInBackground, off the main thread. onPostExecute runs
        // back on the main thread, where IronSource is set up.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return IronSource.getAdvertiserId(Fartshare.this);
            }
            @Override
            protected void onPostExecute(String advertisingId) {
                String userId;
                // TextUtils.isEmpty is true for both null and "", so either case falls back to
                // FALLBACK_USER_ID.
                if (!TextUtils.isEmpty(advertisingId)) {
                    userId = advertisingId;
                } else {
                    userId = FALLBACK_USER_ID;
                }
                initIronSource(APP_KEY, userId);
            }
        }.execute();
    }
    private void initIronSource(String appKey, String userId) {
        // The listener and user id are set before init and the first load, so this activity
        // receives the callbacks for that load.
        IronSource.setInterstitialListener(this);
        IronSource.setUserId(userId);
        IronSource.init(this, appKey);
        IronSource.loadInterstitial();
    }
    protected void onResume() {
        this.isPauseOn = false;
        super.onResume();
    }
    protected void onPause() {
        this.isPauseOn = true;
        super.onPause();
        // Pauses, not releases. The player stays in mp and is released on the next tap or in
        // onDestroy.
        if (mp != null) { mp.pause(); }
    }
    protected void onDestroy() {
        // Nulling mp after release keeps the null checks in managerOfSound and onBackPressed from
        // touching the released player.
        if (mp != null) { mp.release(); mp = null; }
        super.onDestroy();
    }
    /**
     * Starts this activity again when the ad closes, a new instance in place of this one.
     */
    @Override
    public void onInterstitialAdClosed() {
        // The new instance runs onCreate again, including a fresh IronSource setup; countclick
        // keeps its value because it is static.
        Intent intent = new Intent(this, Fartshare.class );
        startActivity(intent);
        finish();
    }

    //IronSourceError
    @Override
    public void onInterstitialAdShowFailed( IronSourceError error ) {
    }

    /**
     * These InterstitialListener callbacks are empty, so load, open, ready, show and click events
     * change nothing here.
     */
    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdReady() {
    }


    //IronSourceError
    @Override
    public void onInterstitialAdLoadFailed( IronSourceError error ) {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdClicked() {
    }
    public void sharecode() {
        // The storage permission is checked on each call. If it is not granted, a request with
        // code 0 is made and nothing is shared on this call; a later call after the grant goes
        // through the else branch.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            // savefile(true) writes resourcesounds to fartsounds/fart.mp3 on external storage, the
            // same path the FileProvider uri below names, so each share replaces the previous
            // file.
            savefile(true);
            final Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // FileProvider.getUriForFile needs a provider declared with the authority packageName
            // + ".fileprovider" whose paths cover this file; otherwise it throws
            // IllegalArgumentException.
            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory().toString() + "/fartsounds/fart.mp3")));
            // The read grant lets the receiving app open the content uri without holding a storage
            // permission of its own.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.setType("audio/mp3");
            // Wrapping the intent in a chooser shows the list of apps on every share, titled
            // "Fart!!!".
            startActivity(Intent.createChooser(sendIntent, "Fart!!!"));
        }
    }

    public void savefile(boolean withextension) {
        String filename = "fart";

        // mkdirs returns false when the directory already exists; the result is ignored, and a
        // directory that cannot be created shows up as the FileNotFoundException caught below.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/fartsounds/");
        file.mkdirs();
        File outputFile;
        // true gives fart.mp3 and false gives fart with no extension; sharecode passes true so
        // that the name matches the path it shares.
        if(withextension){
            outputFile = new File(file, filename+".mp3");
        }else{
            outputFile = new File(file, filename);
        }

        // The method returns nothing: an IOException during the copy is only logged with a fixed
        // message, and the caller carries on with whatever the file holds.
        InputStream fis = getResources().openRawResource(resourcesounds);
        OutputStream output;
        try {
            output = new FileOutputStream(outputFile);
            int read = 0;
            byte[] bytes = new byte[1024];
            // Reads up to 1024 bytes at a time and writes exactly the count returned, so the last
            // partial chunk is not padded.
            while ((read = fis.read(bytes, 0, bytes.length)) != -1) {
                output.write(bytes, 0, read);
            }
            fis.close();
            output.close();
        } catch (IOException e) {
            Log.e("Failed to save file: ","###");
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void requestPermissions() {
        // Before API level M there is no runtime grant to ask for, so on those versions the method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck2 = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }

            // check for WRITE_SETTINGS permissions
            if (!Settings.System.canWrite(this)) {
                // When canWrite is false, an indefinite snackbar stays up until it is dismissed or
                // OK is pressed. OK opens the system page where the user can allow this app to
                // modify settings; granting there does not retry setRingtone.
                Snackbar.make(findViewById(R.id.TableLayout1),
                        "The App needs access to your settings",
                        Snackbar.LENGTH_INDEFINITE).setAction("OK",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Context context = v.getContext();
                                final Intent intent =
                                        new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                // The package: uri opens the settings page for this app instead of
                                // the full list of apps.
                                intent.setData(Uri.parse("package:" + context.getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();
            }
        }
    }



}
