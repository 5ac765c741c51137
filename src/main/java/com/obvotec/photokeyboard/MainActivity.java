/*
 * Main screen of the keyboard app. On creation it asks a REST service for ad settings, saves a
 * default keyboard look in preferences when none is stored, connects the navigation drawer and
 * shows the home fragment in container_body. Drawer taps either swap the fragment in that
 * container or start outside intents: input-method settings, sharing and the store page. The ad
 * response fills the lists and the static ad ids, which then drive a banner, an interstitial and a
 * custom image dialog. When the user returns from input-method settings, the home fragment's
 * panels are switched according to whether an input method from this package is enabled.
 */
package com.obvotec.photokeyboard;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obvotec.photokeyboard.fragment.AboutFragment;
import com.obvotec.photokeyboard.fragment.ChangeImageFragment;
import com.obvotec.photokeyboard.fragment.FontFragment;
import com.obvotec.photokeyboard.fragment.FragmentDrawer;
import com.obvotec.photokeyboard.fragment.HelpAndSupportFragment;
import com.obvotec.photokeyboard.fragment.HomeFragment;
import com.obvotec.photokeyboard.fragment.MoreAppFragment;
import com.obvotec.photokeyboard.fragment.ThemeFragment;
import com.obvotec.photokeyboard.model.AdResponse;
import com.obvotec.photokeyboard.model.Data;
import com.obvotec.photokeyboard.model.Keyboard;
import com.obvotec.photokeyboard.model.Type1Item;
import com.obvotec.photokeyboard.model.Type2Item;
import com.obvotec.photokeyboard.model.Type3Item;
import com.obvotec.photokeyboard.restclient.APIClient;
import com.obvotec.photokeyboard.restclient.RetrofitClass;
import com.obvotec.photokeyboard.utils.BaseApp;
import com.obvotec.photokeyboard.utils.SaveConstant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself with the drawer fragment, so each drawer tap arrives in onDrawerItemSelected.
 */
public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener, View.OnClickListener {

    private static final String TAG = "MainActivity";
    private Toolbar mToolbar;
    private FragmentDrawer drawerFragment;
    /**
     * setView creates the screen fragments once and reuses them on every replace. The help
     * fragment is the one exception, recreated on each visit.
     */
    private HomeFragment homeFragment;
    private FragmentManager fragmentManager;
    /**
     * A FragmentTransaction can be committed only once, so each screen switch begins a new one and
     * stores it here.
     */
    private FragmentTransaction transaction;
    private ThemeFragment themeFragment;
    private ChangeImageFragment changeImageFragment;
    private FontFragment fontFragment;
    private AboutFragment aboutFragment;
    private MoreAppFragment moreAppFragment;
    private HelpAndSupportFragment helpAndSupportFragment;
    /**
     * Stays null until an ad response supplies a full-screen id, so any caller must check it
     * before use.
     */
    public InterstitialAd mInterstitialAd;
    private AdView adView;
    private LinearLayout linearLayout;

    /**
     * CallAdAPI recreates these lists on each call, and they stay empty until the asynchronous
     * response arrives. getType3 is static, so it is shared by every instance of this activity.
     */
    public ArrayList<Data> getAllData;
    public ArrayList<Type1Item> getType1;
    public ArrayList<Type2Item> getType2;
    public static ArrayList<Type3Item> getType3;
    /**
     * An empty string means the response supplied no id. Nothing here resets these fields, so
     * because they are static they keep values from an earlier response.
     */
    public static String appId = "";
    public static String bannerAddId = "";
    public static String fullScreenAddId = "";

    /**
     * Static and assigned in setView; onDrawerItemSelected uses it to log drawer events.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs after setContentView because every findViewById inside setView needs the inflated
        // layout.
        setView();
    }

    public void setView() {

        linearLayout = findViewById(R.id.lvMain);

        // The request is asynchronous, so linearLayout is assigned first to be ready when the
        // response adds the banner.
        CallAdAPI();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The default keyboard is written only when nothing is saved, so a look the user chose is
        // never overwritten here.
        if (BaseApp.getInstance().getPreferences().getKeyboardData() != null) {
            Log.d(TAG, "setView: not null");

        } else {

            // Gives the border shape a one-pixel stroke in the same color value used below for the
            // key text and the border color.
            GradientDrawable bgShape = (GradientDrawable) getResources().getDrawable(R.drawable.border);
            bgShape.setStroke(1, Color.parseColor("#ffb759"));
            Log.d(TAG, "setView: null");
            Keyboard keyboard = new Keyboard();
            keyboard.setKeyBackGround("000000");
            keyboard.setTextBackgroundAlpha(51);
            keyboard.setKeyTextColor(Color.parseColor("#ffb759"));
            keyboard.setFlag("drawable");
            keyboard.setFont("helvetic_aneue.ttf");
            keyboard.setBGBorderColor(Color.parseColor("#ffb759"));
            keyboard.setKeyBackgroundImageDrawable(R.drawable.gold_bullet_bg);
            BaseApp.getInstance().getPreferences().setKeyboardData(keyboard);
        }

        // The drawer fragment comes from the layout, so it is looked up by id rather than created.
        // setUp connects it to the DrawerLayout and the toolbar.
        drawerFragment = (FragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setDrawerListener(this);

        changeImageFragment = new ChangeImageFragment();
        themeFragment = new ThemeFragment();
        fontFragment = new FontFragment();
        aboutFragment = new AboutFragment();
        moreAppFragment = new MoreAppFragment();
        helpAndSupportFragment = new HelpAndSupportFragment();

        homeFragment = new HomeFragment();
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        // The home screen is the first content shown. onDrawerItemSelected shows it again for
        // position 0.
        transaction.replace(R.id.container_body, homeFragment).commit();

    }

    /**
     * Builds a dialog that the user cannot cancel and shows it only after Glide has delivered the
     * image, so it never appears empty. It closes through the close icon or a tap on the ad, which
     * also opens the link.
     */
    public void showCustomAd(String imagePath, String link) {

        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Android requires window features to be requested before content is set, so this call
        // comes before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close the dialog; only the two click listeners
        // below dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_type_2_ad);

        AppCompatImageView imvAd = dialog.findViewById(R.id.img_ad);
        AppCompatImageView imvClose = dialog.findViewById(R.id.img_close);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int screeenWidth = displayMetrics.widthPixels;

        Glide.with(this)
                .load(imagePath)
                .apply(new RequestOptions().override(screeenWidth * 640 / 720, screenHeight * 1080 / 1280).fitCenter())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false keeps Glide's default failure handling. The dialog then
                        // is never shown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Keeps the dialog from being shown twice and from being shown for an
                        // activity that is finishing.
                        if (dialog != null && !dialog.isShowing() && !isFinishing()) {
                            dialog.show();
                        }

                        // Returning false lets Glide put the drawable into imvAd as usual.
                        return false;
                    }
                })
                .into(imvAd);


        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        imvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the link opens, so it is not left behind when the
                // user comes back.
                dialog.dismiss();
                // link is parsed as given; if no app handles the resulting URI, the user is told.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Clears the ad lists and sends one asynchronous request with fixed arguments. Retrofit runs
     * the callback on the main thread, which is why it can build views and show dialogs.
     */
    public void CallAdAPI() {

        getAllData = new ArrayList<>();
        getType1 = new ArrayList<>();
        getType2 = new ArrayList<>();
        getType3 = new ArrayList<>();

        APIClient.getClient().create(RetrofitClass.class)
                .adResponse("Z4YDF", "0")
                .enqueue(new Callback<AdResponse>() {
                    @Override
                    public void onResponse(Call<AdResponse> call, Response<AdResponse> response) {
                        // The body is null when the call fails at the HTTP level or cannot be
                        // parsed. If so, or if the server reports no success, nothing is done.
                        if (response.body() != null && response.body().isSuccess()) {
                            Log.d(TAG, "onResponse: " + response.body().getMessage());
                            getAllData.add(response.body().getData());
                            if (response.body().getData().getType1() != null) {
                                getType1.addAll(response.body().getData().getType1());

                                // The loop variable shadows the list field, so inside the loop
                                // getType1 means the current item. Later entries overwrite earlier
                                // ones. Example: a banner entry (appA, b1) followed by a
                                // full-screen entry (appB, f1) gives appId appB, bannerAddId b1
                                // and fullScreenAddId f1.
                                for (Type1Item getType1 : getType1) {

                                    if (getType1.getPlatformType().equalsIgnoreCase(SaveConstant.banner)) {
                                        appId = getType1.getAppid();
                                        bannerAddId = getType1.getAdsid();
                                    }

                                    if (getType1.getPlatformType().equalsIgnoreCase(SaveConstant.fullScreen)) {
                                        appId = getType1.getAppid();
                                        fullScreenAddId = getType1.getAdsid();
                                    }
                                }

                                // A non-empty appId initializes ads; the banner is created only
                                // when a banner entry gave its id.
                                if (!appId.equals("")) {
                                    MobileAds.initialize(MainActivity.this, appId);
                                }
                                if (!bannerAddId.equals("")) {
                                    adView = new AdView(MainActivity.this);
                                    // SMART_BANNER lets the ad SDK size the banner to the screen
                                    // width.
                                    adView.setAdSize(AdSize.SMART_BANNER);
                                    adView.setAdUnitId(bannerAddId);
                                    // Create an ad request. Check logcat output for the hashed device ID to
                                    // get test ads on a physical device. e.g.
                                    // "Use AdRequest.Builder.addTestDevice("ABCDEF012345") to get test ads on this device."
                                    AdRequest adRequest = new AdRequest.Builder()
                                            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                                            .addTestDevice("216CE697E97E482B0927234048EDDA64")
                                            .build();

                                    // Start loading the ad in the background.
                                    adView.loadAd(adRequest);
                                    // The banner goes at the end of lvMain, full width and as tall
                                    // as the ad content.
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    linearLayout.addView(adView, lp);
                                }

                                // The interstitial is only loaded here. It is shown elsewhere
                                // through the public mInterstitialAd field.
                                if (!fullScreenAddId.equals("")) {
                                    mInterstitialAd = new InterstitialAd(MainActivity.this);
                                    mInterstitialAd.setAdUnitId(fullScreenAddId);
                                    // Set an AdListener for the InterstitialAd.
                                    mInterstitialAd.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            super.onAdClosed();
                                            // An interstitial is used once per load, so a new ad
                                            // is requested on close to have one ready for the next
                                            // show.
                                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                                        }
                                    });
                                    // Request an ad for the interstitial.
                                    AdRequest interstitialRequest = new AdRequest.Builder().build();
                                    mInterstitialAd.loadAd(interstitialRequest);
                                }
                            }

                            // This is outside the type-1 branch, so the custom dialog ad can
                            // appear even when no ad-network entries came back. Only the first
                            // type-2 entry is shown.
                            if (response.body().getData().getType2() != null) {
                                getType2.addAll(response.body().getData().getType2());
                                if (getType2 != null && getType2.size() > 0) {
                                    showCustomAd(getType2.get(0).getImagePath(), getType2.get(0).getLink());
                                }
                            }

                            if (response.body().getData().getType3() != null) {
                                // Stored in the static list for other screens; this class does not
                                // read it.
                                getType3.addAll(response.body().getData().getType3());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<AdResponse> call, Throwable t) {
                        // A failed request is only logged. The ad ids keep their earlier values
                        // and no ad views are created.
                        Log.d(TAG, "onFailure: " + t.getMessage());
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result for request 1002 switches the content to the change-image screen.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            Log.d("TTT", "onActivityResult: MAin: " + requestCode);
            loadChnageImageFragmnet();
        } else if (requestCode == 111) {
            Log.d(TAG, "onActivityResult: " + isInputEnabled());
            // The binding belongs to the home fragment's view, so it is touched only while that
            // fragment is visible.
            if (homeFragment != null && homeFragment.isVisible()) {
                Log.d(TAG, "onActivityResult: home current");
                // Enabled: the keyboard section is dimmed to half opacity and disabled, and the
                // input section is shown. Not enabled: the input section is hidden and the
                // keyboard section is restored to full opacity.
                if (isInputEnabled()) {
                    homeFragment.binding.constraintLayoutKeyboard.setAlpha(0.5f);
                    homeFragment.binding.constraintLayoutKeyboard.setEnabled(false);
                    homeFragment.binding.constraintLayoutInput.setVisibility(View.VISIBLE);
                } else {
                    homeFragment.binding.constraintLayoutInput.setVisibility(View.GONE);
                    homeFragment.binding.constraintLayoutKeyboard.setEnabled(true);
                    homeFragment.binding.constraintLayoutKeyboard.setAlpha(1f);
                }
            }
        }
    }

    /**
     * Scans the enabled input methods for an id containing this app's package name. An empty list
     * or no match returns false.
     */
    public boolean isInputEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> imes = imm.getEnabledInputMethodList();
        boolean enabled = false;
        int size = imes.size();
        for (int i = 0; i < size; i++) {
            InputMethodInfo currentIme = imes.get(i);
            Log.d("INPUT ID", String.valueOf(currentIme.getId()));
            // A substring match, so any enabled input method whose id contains the package name
            // counts. The loop has no break, but the result is the same.
            if (currentIme.getId().contains(getPackageName())) {
                enabled = true;
            }
        }

        return enabled;
    }

    @Override
    public void onDestroy() {
        // The banner exists only if the ad response supplied a banner id, hence the null check.
        if (adView != null) {
            // adView is built only when the response carries a banner id. destroy releases it
            // before the activity goes away.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        Log.d(TAG, "onDrawerItemSelected: " + position);

        if (position == 0) {
            mFirebaseAnalytics.logEvent("drawer_home", null);
            mToolbar.setTitle("");
            fragmentManager = getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container_body, homeFragment).commit();

        } else if (position == 1) {
            // Started for a result so that onActivityResult can update the home screen under
            // request 111.
            startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 111);
        } else if (position == 2) {
            mFirebaseAnalytics.logEvent("drawer_change_image", null);
            loadChnageImageFragmnet();
        } else if (position == 3) {
            mFirebaseAnalytics.logEvent("drawer_theme", null);
            loadThemeFragmnet();
        } else if (position == 4) {
            mFirebaseAnalytics.logEvent("drawer_font_style", null);
            loadFontFragmnet();
        } else if (position == 5) {

            try {
                // Shares a plain-text store link built from the package name. Any exception raised
                // while starting the chooser is ignored.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "PhotoKeyboard");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {
            }

        } else if (position == 6) {
            launchMarket();
        } else if (position == 7) {
            mToolbar.setTitle("More Apps");
            fragmentManager = getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container_body, moreAppFragment).commit();
        } else if (position == 8) {
            // Unlike the other screens, a new help fragment is created on each selection.
            helpAndSupportFragment = new HelpAndSupportFragment();
            mToolbar.setTitle("Help & Support");
            fragmentManager = getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container_body, helpAndSupportFragment).commit();
        } else if (position == 9) {
            mToolbar.setTitle("About Us");
            fragmentManager = getSupportFragmentManager();
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container_body, aboutFragment).commit();

        }

    }

    @Override
    public void onBackPressed() {
        // setBack is a static marker. When it holds "font", back returns to the change-image
        // screen instead of asking to exit. It is cleared first so the next back press shows the
        // exit prompt.
        if (SaveConstant.setBack.equalsIgnoreCase("font")) {
            SaveConstant.setBack = "";
            loadChnageImageFragmnet();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to exit?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming moves the task to the background and then ends the
                            // process.
                            MainActivity.this.moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Log.d("MainActivity", "Aborting mission...");
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Opens this app's store page through a market URI, with a toast if no installed app can
     * handle it.
     */
    public void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Each load method sets the toolbar title, begins a new transaction and replaces the container
     * with the fragment instance cached in setView.
     */
    public void loadChnageImageFragmnet() {
        mToolbar.setTitle("Change Image");
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_body, changeImageFragment).commit();
    }

    public void loadThemeFragmnet() {
        mToolbar.setTitle("Themes");
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_body, themeFragment).commit();
    }

    public void loadFontFragmnet() {
        mToolbar.setTitle("Choose Font Style");
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container_body, fontFragment).commit();
    }

}
