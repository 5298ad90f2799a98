/*
 * Hosts the main screen. Each drawer row, picked by a tap or by the notification type in the
 * launch intent, swaps a HomeFragment carrying a page address and title into content_frame, while
 * the settings row opens SettingActivity instead. Mobile Ads initialization starts the banner
 * load, which in turn requests the first interstitial. Drawer taps and the back key share that
 * interstitial; once shown, it is cleared and re-requested from its shown callback. Back steps
 * through the fragment's web history and, when none is left, leads to an exit dialog after any
 * ready interstitial.
 */
package velbetor.matka;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Random;

import velbetor.matka.Internal_storage.Mypreference;
import velbetor.matka.fragment.HomeFragment;
import velbetor.matka.navigation_drawer.DrawerItemCustomAdapter;
import velbetor.matka.navigation_drawer.DrawerMenuHelper;

public class MainActivity extends AppCompatActivity {
    private static final int PERIOD = 2000;
    public ListView mDrawerList;
    private DrawerLayout mDrawerLayout;
    private FrameLayout content_frame;
    private ArrayList<DrawerMenuHelper> arrayList;
    private DrawerItemCustomAdapter adapter;
    private ImageView menu_btn;
    private RelativeLayout main_layout;
    private int selected_position = 0;
    private KProgressHUD loading;
    private TextView page_title, version_text;
    private int clicks = 0;
    /**
     * Null until a load succeeds, and null again after a load fails or an ad is shown; every show
     * site checks it first.
     */
    private InterstitialAd mInterstitialAd;

    private long lastPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.left_drawer);

        content_frame = findViewById(R.id.content_frame);
        menu_btn = findViewById(R.id.menu_btn);
        main_layout = findViewById(R.id.main_layout);
        page_title = findViewById(R.id.page_title);
        version_text = findViewById(R.id.version_text);

        arrayList = new ArrayList<>();

        arrayList.clear();
        // The second argument runs 0 to 7 in list order, matching the positions selectItem
        // switches on: rows 0 to 6 open pages and row 7 is settings.
        arrayList.add(new DrawerMenuHelper(R.mipmap.ic_launcher, 0, "Home"));
        arrayList.add(new DrawerMenuHelper(R.mipmap.ic_launcher, 1, "Live result"));
        arrayList.add(new DrawerMenuHelper(R.mipmap.ic_launcher, 2, "Final Ank"));
        arrayList.add(new DrawerMenuHelper(R.mipmap.ic_launcher, 3, "Satta King"));
        arrayList.add(new DrawerMenuHelper(R.mipmap.ic_launcher, 4, "Tips & tricks"));
        arrayList.add(new DrawerMenuHelper(R.mipmap.ic_launcher, 5, "Free game menu"));
        arrayList.add(new DrawerMenuHelper(R.mipmap.ic_launcher, 6, "Matka chart"));

        arrayList.add(new DrawerMenuHelper(R.mipmap.ic_launcher, 7, "Settings"));

        adapter = new DrawerItemCustomAdapter(this, R.layout.list_view_item_row, arrayList);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        mDrawerList.setAdapter(adapter);

        // Simulates a tap on the row chosen by Open_menu, so the first page loads through the same
        // listener as a user tap; e.g. noti_type "final_ank" gives position 2. mInterstitialAd is
        // still null at this point, so the listener reaches selectItem at once whichever way its
        // coin falls.
        mDrawerList.performItemClick(
                mDrawerList.getAdapter().getView(Open_menu(getIntent().getStringExtra("noti_type")), null, null),
                Open_menu(getIntent().getStringExtra("noti_type")),
                mDrawerList.getItemIdAtPosition(Open_menu(getIntent().getStringExtra("noti_type")))
        );

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Shifts the main content by the drawer's visible width so it slides along with
                // the drawer instead of being covered; e.g. a 300 px drawer at offset 0.5 moves it
                // 150 px.
                float moveFactor = (drawerView.getWidth() * slideOffset);
                main_layout.setTranslationX(moveFactor);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        version_text.setText("Version : " + BuildConfig.VERSION_NAME);

        menu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        // Runs only while no "blank" value is stored: it sets the marker and turns on the "true"
        // boolean that SettingActivity's switch shows, so later launches leave that flag as the
        // user set it.
        String blank = new Mypreference(MainActivity.this).getString("blank");

        if (blank.isEmpty()) {
            new Mypreference(MainActivity.this).setString("blank", "on");
            new Mypreference(MainActivity.this).setBoolean("true", true);
        }

        // The banner, and through it the first interstitial, is requested only after the SDK
        // reports that initialization is complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                load_banner_ad();
            }
        });

    }

    /**
     * Loads the banner into the adView slot and then starts the first interstitial request; the
     * listener overrides are empty, so banner outcomes change nothing here.
     */
    public void load_banner_ad() {

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        });

        load_fullscreen_ads();
    }

    /**
     * Requests an interstitial asynchronously, using the fullscreen string resource as the ad unit
     * id. Success stores it in mInterstitialAd and failure sets it to null; callers never wait for
     * the result.
     */
    public void load_fullscreen_ads() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.fullscreen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Maps the noti_type extra to a drawer position: "live_result" gives 1, "final_ank" 2 and
     * "single_ank" 3; null or any other value gives 0, the home row.
     */
    public int Open_menu(String noti_type) {
        if (noti_type == null) {
            return 0;
        } else if (noti_type.equals("live_result")) {
            return 1;
        } else if (noti_type.equals("final_ank")) {
            return 2;
        } else if (noti_type.equals("single_ank")) {
            return 3;
        }
        return 0;
    }

    public void set_page_title(String title) {
        page_title.setText(title);
    }

    /**
     * Prefixes "Full screen " to msg before showing it as a short toast.
     */
    public void show_tost(String msg) {
        Toast.makeText(MainActivity.this, "Full screen " + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rows 0 to 6 build a HomeFragment whose arguments carry the page address under "load_url" and
     * the title under "page_title", then close the drawer; after the switch, the fragment replaces
     * whatever is in content_frame.
     */
    public void selectItem(int position) {
        Fragment fragment = null;
        Bundle args;
        switch (position) {

            case 0:
                args = new Bundle();
                args.putString("load_url", "https://www.results-site.example/");
                args.putString("page_title", "Home");
                fragment = new HomeFragment();
                fragment.setArguments(args);
                mDrawerLayout.closeDrawer(GravityCompat.START);

                break;
            case 1:
                args = new Bundle();
                args.putString("load_url", "https://www.results-site.example/matka_result.php");
                args.putString("page_title", "Live Result");
                fragment = new HomeFragment();
                fragment.setArguments(args);
                mDrawerLayout.closeDrawer(GravityCompat.START);

                break;

            case 2:
                args = new Bundle();
                args.putString("load_url", "https://www.results-site.example/final-ank.php");
                args.putString("page_title", "Final Ank");
                fragment = new HomeFragment();
                fragment.setArguments(args);
                mDrawerLayout.closeDrawer(GravityCompat.START);

                break;
            case 3:
                args = new Bundle();
                args.putString("load_url", "https://www.results-site.example/sattaking.php");
                args.putString("page_title", "Satta King");
                fragment = new HomeFragment();
                fragment.setArguments(args);
                mDrawerLayout.closeDrawer(GravityCompat.START);

                break;
            case 4:
                args = new Bundle();
                args.putString("load_url", "https://www.results-site.example/satta_matka_trick.php");
                args.putString("page_title", "Tips & tricks");
                fragment = new HomeFragment();
                fragment.setArguments(args);
                mDrawerLayout.closeDrawer(GravityCompat.START);

                break;
            case 5:
                args = new Bundle();
                args.putString("load_url", "https://www.results-site.example/satta_matka_free_game.php");
                args.putString("page_title", "Free game menu");
                fragment = new HomeFragment();
                fragment.setArguments(args);
                mDrawerLayout.closeDrawer(GravityCompat.START);

                break;
            case 6:
                args = new Bundle();
                args.putString("load_url", "https://www.results-site.example/satta_matka_chart.php");
                args.putString("page_title", "Matka chart");
                fragment = new HomeFragment();
                fragment.setArguments(args);
                mDrawerLayout.closeDrawer(GravityCompat.START);

                // fall through: settings opens an activity, not a fragment
            case 7:
                // Row 6 arrives here by falling through, fails this check and breaks with its
                // fragment intact. Row 7 opens SettingActivity and falls on into default, which
                // nulls fragment, so no transaction is made and the log line runs.
                if (position == 7) {
                    startActivity(new Intent(MainActivity.this, SettingActivity.class));
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    break;
                }

            // Any position outside 0 to 7 also lands here and only logs.
            default:
                fragment = null;
                break;
        }

        // Replacing rather than adding keeps one fragment in content_frame, and onKeyDown's cast
        // to HomeFragment depends on that.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        } else {
            Log.e("Dashboard", "Error in creating fragment");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on; every other key passes through to the final return.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // The cast holds because selectItem only ever places HomeFragment instances in
                    // content_frame.
                    HomeFragment myFragment = (HomeFragment) getSupportFragmentManager()
                            .findFragmentById(R.id.content_frame);
                    if (myFragment.getWeb_view().canGoBack()) {
                        // With history present, the page steps back only when nextInt(2) returns
                        // 1, so about half of back presses move it back and the rest change
                        // nothing.
                        if (new Random().nextInt(2) != 0) {
                            myFragment.getWeb_view().goBack();
                        }
                    } else {

                        // With no history left, a ready interstitial is shown and the exit dialog
                        // follows its dismissal or its failure to show. With none ready, a new one
                        // is requested and the dialog appears at once.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(this);
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    show_exit_dialog();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    show_exit_dialog();
                                }

                                // Clearing the reference as soon as the ad shows stops the same ad
                                // from being shown again, and the reload readies the next one.
                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    mInterstitialAd = null;
                                    load_fullscreen_ads();
                                }
                            });
                        } else {

                            load_fullscreen_ads();
                            show_exit_dialog();
                        }

                    }
                    break;

            }
        }

        // Returns false for every key, handled or not, so the event is reported as not consumed.
        return false;
    }

    /**
     * Builds a cancelable dialog without a title from the exit_dialog layout: Cancel only
     * dismisses it, and OK dismisses it and finishes the activity.
     */
    public void show_exit_dialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(MainActivity.this);
        View promptView = layoutInflater.inflate(R.layout.exit_dialog, null);
        final TextView cancel_text = promptView.findViewById(R.id.cancel_text);
        final TextView ok_text = promptView.findViewById(R.id.ok_text);

        final RelativeLayout cancel_btn = promptView.findViewById(R.id.cancel_btn);
        final RelativeLayout ok_btn = promptView.findViewById(R.id.ok_btn);

        final Dialog exit_dialog = new Dialog(MainActivity.this, R.style.MyAlertDialogTheme);
        exit_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exit_dialog.setContentView(promptView);
        exit_dialog.setCancelable(true);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        exit_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exit_dialog.dismiss();
            }
        });
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exit_dialog.dismiss();
                finish();

            }
        });
        exit_dialog.show();
        // The width is set after show(), once the window exists, so the dialog spans the screen
        // width while its height wraps the content.
        exit_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each call creates a new spinner that the user cannot cancel and keeps only the latest one in
     * loading.
     */
    public void show_loading() {
        loading = new KProgressHUD(MainActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * Must follow show_loading, since loading is assigned only there; it dismisses only the most
     * recently created spinner.
     */
    public void hide_loading() {
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Every drawer tap first closes the drawer. When nextInt(2) returns 0, it tries an
     * interstitial: navigation to the tapped row waits for the ad to be dismissed or to fail to
     * show, or happens at once with a new request if no ad is loaded. Otherwise it navigates
     * straight away.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            if (new Random().nextInt(2) == 0) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);

                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            selectItem(position);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            selectItem(position);
                        }

                        // Same clear-and-reload step as the back-key path, so each loaded ad is
                        // shown once.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            mInterstitialAd = null;
                            load_fullscreen_ads();
                        }
                    });
                } else {
                    load_fullscreen_ads();
                    selectItem(position);
                }

            } else {
                selectItem(position);
            }

        }
    }

}
