/*
 * Shows the home screen: a vertical list of every menu item, a horizontal strip of fixed category
 * names, a search view that filters the list, a navigation drawer and several ad placements.
 * onCreate fills the static listSearchOriginal from RemedyData, starts a native-ad request and
 * wraps that same list in a RecyclerViewAdapter. When the ad request finishes,
 * insertAdsInMenuItems splices the ads into the list and notifies the adapter, so the list then
 * mixes ModelSub items with UnifiedNativeAd objects. Several views and the adapter live in static
 * fields that onDestroy clears. A "kf" preferences file holds the launch counter behind the rate
 * prompt and a "notify" flag reset on every start.
 */
package com.cyreno.makeup.activities;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cyreno.makeup.R;
import com.cyreno.makeup.adapters.CA_main_categories;
import com.cyreno.makeup.adapters.ModelSub;
import com.cyreno.makeup.adapters.RecyclerViewAdapter;
import com.cyreno.makeup.fragments.RateAppSlider;
import com.cyreno.makeup.model.AdmobHelper;
import com.cyreno.makeup.model.AppConstants;
import com.cyreno.makeup.model.CheckWifiAndMobileData;
import com.cyreno.makeup.model.ModelCategory;
import com.cyreno.makeup.model.RemedyData;
import com.cyreno.makeup.skintone.AnalyzeActivity;
import com.cyreno.makeup.skintone.HistoryActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides hosting the screen, the activity is the drawer's item listener through
 * onNavigationItemSelected.
 */
@SuppressWarnings("WeakerAccess")
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned in otherTasks and nulled in onDestroy; hidden again when feedback is sent or the
     * search is cleared.
     */
    public static CardView cardRequest;
    /**
     * Reset to an empty string in onDestroy.
     */
    @SuppressWarnings("CanBeFinal")
    @NonNull
    public static String filterFlag="";
    public static TextView tvReqSubmit;
    public static EditText etSearch;
    /**
     * Backs the main RecyclerView and is shared with its adapter as the same object, so insertions
     * show up after a notify. Being static it outlives an activity instance; onDestroy removes
     * that instance's ads from it.
     */
    private static List<Object> listSearchOriginal = new ArrayList<>();
    @NonNull
    private static List<ModelCategory> listCategories = new ArrayList<>();
    @Nullable
    private static RecyclerViewAdapter cadapter;
    @Nullable
    private static CoordinatorLayout cLayout;
    /**
     * Count passed to the single loadAds call. With 100 menu items and 5 ads returned,
     * insertAdsInMenuItems spaces them 100 / 5 + 1 = 21 rows apart.
     */
    public static final int NUMBER_OF_ADS = 5;
    FirebaseAnalytics firebaseAnalytics;
    Toolbar toolbar;
    RelativeLayout catlist_layout;
    private RecyclerView ls;
    private RecyclerView rvCategories;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private int isEnglish;
    private AdLoader adLoader;
    /**
     * Filled by the ad loader callbacks; each entry is destroyed in onDestroy.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * Holds the latest non-null search text, which the feedback button sends as the event
     * parameter.
     */
    @SuppressWarnings("CanBeFinal")
    @Nullable
    private String SearchNotFoundText = "";
    /**
     * Any queued callbacks are dropped and the handler is nulled in onDestroy.
     */
    @SuppressWarnings({"visibility"})
    @Nullable
    private Handler handler = new Handler();
    private SearchView searchView;
    /**
     * Set in onPause; the rate timer reads it and skips the slider once the activity has been
     * paused.
     */
    boolean flagOnPause = false;

    /**
     * Order matters: the layout managers are set before any adapter, the list is filled before the
     * adapter wraps it, and the ad request starts before the adapter exists, so late ads rely on
     * the notify in insertAdsInMenuItems.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Ad SDK setup comes before the banner, native and interstitial requests made later.
        MobileAds.initialize(this,getString(R.string.admob_appid));

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // A session counts after 2000 ms of use and ends after 300000 ms (five minutes) in the
        // background.
        firebaseAnalytics.setMinimumSessionDuration(2000);
        firebaseAnalytics.setSessionTimeoutDuration(300000);
        cLayout = findViewById(R.id.cLayout);
        catlist_layout = findViewById(R.id.catlist_layout);
        // The adapter is static and can outlive a previous instance, so it is reset before this
        // activity builds its own in loadMenuItemsToList.
        cadapter = null;   //RecyclerView Adapter
        ls = findViewById(R.id.klist); //RecyclerView

        rvCategories = findViewById(R.id.catlist); //RecyclerView
        // One span gives a single-column vertical list.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        ls.setLayoutManager(gridLayoutManager);
        //Disable change animations
        RecyclerView.ItemAnimator animator = ls.getItemAnimator();
        // Turning off change animations makes a rebound row redraw in place instead of
        // cross-fading.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }


        // The category strip is one horizontal row; the null check and catch let a layout without
        // catlist still start.
        try {
            StaggeredGridLayoutManager gridLayoutMgr = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            if (rvCategories != null) {
                rvCategories.setLayoutManager(gridLayoutMgr);
            }
        } catch (Exception ignored) {
        }
        //RecyclerView Category Ends******************************************


        //Load Categories to the category list
        loadCategoriesToList();

        //Load Menu Items to the Main List
        RemedyData obj = new RemedyData();
        // Clearing first means ad counts reflect only the load started below.
        if (mNativeAds != null) mNativeAds.clear();
        obj.populateSubList(1000, listSearchOriginal); //Pass any number to get All the Menu Items

        //	Native Ads
        loadNativeAds();

        // Taps on rows are wired here; banner, feedback button and drawer follow in otherTasks.
        loadMenuItemsToList();
        otherTasks();
        showRateDialog();
    }

    /**
     * A launch counter is stored as a string under "rate". Launches reading 0 to 3 just add one;
     * the launch reading 4 waits 10 s, stores 5 and shows the slider if the activity was not
     * paused; from 5 on nothing happens, so the slider appears on the fifth launch at most once.
     */
    void showRateDialog() {
        SharedPreferences pref = getSharedPreferences("kf", MODE_PRIVATE);
        rate_status = Integer.parseInt(pref.getString("rate", "0"));
        if (rate_status == 4) {
            //show slider after 10 seconds
            new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // The counter moves to 5 even when the slider is skipped, so a pause during
                    // the wait means the prompt is not offered again.
                    rate_status++;
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putString("rate", String.valueOf(rate_status));
                    edit.apply();
                    if (!flagOnPause)
                        launchRateAppSlider();
                }
            }.start();
        } else if (rate_status < 5) {
            rate_status++;
            SharedPreferences.Editor edit = pref.edit();
            edit.putString("rate", String.valueOf(rate_status));
            edit.apply();
        }
    }

    void launchRateAppSlider() {
        // Shown as a dialog fragment through the support fragment manager.
        RateAppSlider rateAppSlider = new RateAppSlider(false);
        rateAppSlider.show(getSupportFragmentManager(), rateAppSlider.getTag());
    }


    /**
     * Builds a fresh adapter over listSearchOriginal and attaches it; the static field is replaced
     * so filtering and ad notifies reach this instance's adapter.
     */
    private void loadMenuItemsToList() {
        try {
            if (cadapter != null) {
                cadapter = null;
            }


            cadapter = new RecyclerViewAdapter(getApplicationContext(), listSearchOriginal);

            ls.setAdapter(cadapter);
            cadapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        if (listSearchOriginal.get(position) instanceof ModelSub) {
                            Intent intent = new Intent(MainActivity.this, ItemActivity.class);
                            ModelSub myModelSub = (ModelSub) listSearchOriginal.get(position);
                            intent.putExtra("id", myModelSub.getImage());
                            intent.putExtra("name", myModelSub.getTitle());
                            startActivity(intent);
                        }
                    } catch (ArrayIndexOutOfBoundsException ignored) {

                    }
                }
            });


        } catch (Exception ignored) {
        }
    }

    /**
     * Fills the category strip from eight fixed names, each used as both name and page title. If
     * anything throws, the strip's container is hidden.
     */
    private void loadCategoriesToList()  {
        String[] arrMainCategories = {"New", "Favorite", "Face", "Hair", "Eyes", "Skin", "Arms & Feet", "Body"};

        try {
            // Cleared because the static list would otherwise grow by eight entries on every
            // onCreate.
            listCategories.clear();
            for (int i = 0; i < (arrMainCategories).length; i++) {

                ModelCategory nwMod = new ModelCategory();

                nwMod.setName(arrMainCategories[i]);
                nwMod.setPageTitle(arrMainCategories[i]);

                listCategories.add(nwMod);
            }
            CA_main_categories categoriesAdapter = new CA_main_categories(getApplicationContext(), listCategories);
            Log.e("testAnz","isEnlish"+isEnglish);
            rvCategories.setAdapter(categoriesAdapter);


        } catch (Exception ignored) {
            if (catlist_layout != null) {
                catlist_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Flips the category strip between shown and gone; with no categories or no container it does
     * nothing.
     */
    private void toggleShowHideCategoryLayout() {
        if (listCategories.size() > 0 && catlist_layout != null) {
            if (catlist_layout.getVisibility() == View.VISIBLE) {
                catlist_layout.setVisibility(View.GONE);
            } else {
                if (catlist_layout != null) {
                    catlist_layout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Loads the home banner, resets the "notify" flag to "0", binds the feedback card and, on
     * non-TV devices, wires the drawer toggle and navigation listener.
     */
    void otherTasks(){


        //Google AdMob
        mAdView = findViewById(R.id.adView);
        try {
            new AdmobHelper().loadBannerAd(getApplicationContext(), this, mAdView, getResources().getString(R.string.admob_bannerhome));
        } catch (Exception ignored) {
        }


        SharedPreferences pref = this.getSharedPreferences("kf", MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("notify", "0");
        edit.apply();
        etSearch=findViewById(R.id.etSearch);
        cardRequest = findViewById(R.id.cardRequest);
        tvReqSubmit = findViewById(R.id.tvReqSubmit);

        // Feedback only goes out when a connection exists. It logs the last search text as an
        // analytics event, resets and collapses the search view, hides the card, shows a thank-you
        // text in etSearch and requests an interstitial. searchView is assigned in
        // onCreateOptionsMenu, so this click relies on the options menu having been built.
        if (tvReqSubmit != null) {
            tvReqSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isInternetExist = new CheckWifiAndMobileData(getApplicationContext()).isConnectingToInternet();
                    if (isInternetExist) {
                                Bundle bundle = new Bundle();
                                bundle.putString("beauty_main_feedback", SearchNotFoundText);
                                firebaseAnalytics.logEvent("beauty_feedback", bundle);
                                searchView.setQuery("", false);
                                searchView.clearFocus();
                                cardRequest.setVisibility(View.GONE);
                                etSearch.setText(getString(R.string.feedback_done2));
                            searchView.setIconified(true);
                                loadInterstitialAd();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.no_net), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // On a TV all three stay null and the null checks below skip the drawer wiring.
        DrawerLayout drawer = null;
        if (!AppConstants.isTvOrNot(MainActivity.this)) {
            drawer = findViewById(R.id.drawer_layout);
        }
        ActionBarDrawerToggle toggle = null;
        if (!AppConstants.isTvOrNot(MainActivity.this)) {
            toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        }
        NavigationView navigationView = null;
        if (!AppConstants.isTvOrNot(MainActivity.this)) {
            navigationView = findViewById(R.id.nav_view);
        }
        if (drawer != null && toggle != null) {
            drawer.addDrawerListener(toggle);
            toggle.syncState();
        }
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
        }
    }

    int rate_status = 0;

    /**
     * Creates a new interstitial per call and shows it as soon as it loads. On a TV no request is
     * made, so onAdLoaded never runs and nothing is shown.
     */
    private void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_home));
        AdRequest adRequestI = new AdRequest.Builder().addTestDevice(getResources().getString(R.string.admobTestDevId)).build();
        if (!AppConstants.isTvOrNot(this)) {
            mInterstitialAd.loadAd(adRequestI);
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }

    /**
     * Uses the static cLayout so it can be called without an instance. After onDestroy cLayout is
     * null; the resulting exception is caught and the message silently dropped.
     */
    static void networkUnavailableSnackBar(@NonNull String message) {
        try {

            // The action has no listener, so tapping it only dismisses the snackbar.
            Snackbar snackbar = Snackbar.make(cLayout, message, Snackbar.LENGTH_LONG)
                    .setAction("Action", null);
            snackbar.show();
        } catch (NullPointerException | IllegalArgumentException ignored) {
        }

    }

    public static int videoAdClickCount = 0;
    /**
     * Pauses the banner and asks before leaving: Rate opens the store listing, Exit finishes the
     * activity. The banner resumes only in onResume.
     */
    void createDialog() {
        if (mAdView != null) {
            mAdView.pause();
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setTitle("Exit");
        alertDialogBuilder
                .setMessage("Are you sure to exit Hey Beautiful App? Please Rate your app experience.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyreno.makeup"));
                        startActivity(marketIntent);
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finish();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show alert
        alertDialog.show();

    }

    //Stop Handler messages
    @Override
    public void onDestroy() {
        // Destroying the native ads and then removing them from the static list keeps a later
        // instance from binding ads that were already destroyed.
        super.onDestroy();
        filterFlag="";
        // The static views and adapter would otherwise keep the destroyed activity's view tree
        // reachable. networkUnavailableSnackBar has to tolerate cLayout being null afterwards.
        cLayout=null;
        cardRequest = null;
        tvReqSubmit = null;
        etSearch = null;
        cadapter = null;
        for (UnifiedNativeAd ad : mNativeAds) {
            ad.destroy();
        }
        listSearchOriginal.removeAll(mNativeAds);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // Marks the activity as paused for the pending rate timer before the banner is paused.
        flagOnPause = true;
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * super is not called, so Back alone never closes the screen; it restores the category strip
     * and leaves the choice to the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (catlist_layout != null && catlist_layout.getVisibility() == View.GONE) {
            catlist_layout.setVisibility(View.VISIBLE);
        }
        createDialog(); //to show some dialog
    }


    /**
     * Inserts the Native Ads into the Menu Items Lists
     */
    private void insertAdsInMenuItems() {
        // Spaces the ads evenly from the top of the list. With 20 items and 5 ads the offset is 20
        // / 5 + 1 = 5, giving ads at indexes 0, 5, 10, 15 and 20. Each index counts in the growing
        // list, and (ads - 1) * offset never exceeds the size before the last insert, so add never
        // goes out of range.
        if (mNativeAds.size() <= 0) {
            return;
        }

        int offset = (listSearchOriginal.size() / mNativeAds.size()) + 1;
        int index = 0;
        for (UnifiedNativeAd ad : mNativeAds) {
            listSearchOriginal.add(index, ad);
            index = index + offset;
        }
        // The ads arrive after the adapter was set on the list, so it is told of the new rows.
        if (cadapter != null) {
            cadapter.notifyDataSetChanged();
        }
    }

    /**
     * Populate the Native Banners List
     */
    private void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_home));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        mNativeAds.add(unifiedNativeAd);
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).build();

        // Load the native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);

    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Inflate the options menu from XML
        getMenuInflater().inflate(R.menu.main, menu);

        // Get the SearchView and set the searchable configuration
        // Assumes current activity is the searchable activity

        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
                SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
                searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();

                if (searchView != null) {
                    // getComponentName() refers to this Activity
                    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                    searchView.setOnSearchClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleShowHideCategoryLayout();
                        }
                    });
                    SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextChange(@Nullable String newText) {
                            if (newText != null) {
                                if (cadapter != null) {
                                    cadapter.filter(newText);
                                }
                                SearchNotFoundText = newText;
                            }
                            return true;
                        }

                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            cadapter.filter(query);
                            return true;
                        }
                    };
                    searchView.setOnQueryTextListener(queryTextListener);

                    // ADD the clear (x) on click listener:
                    ImageView closeMyImage = searchView.findViewById(R.id.search_close_btn);
                    // The close button is the search view's own clear icon, found by its standard
                    // id and given new behavior.
                    closeMyImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            searchView.setQuery("", false);
                            searchView.clearFocus();
                            if (cardRequest != null) {
                                cardRequest.setVisibility(View.GONE);
                                etSearch.setText("");
                                if (listCategories.size() > 0) {
                                    toggleShowHideCategoryLayout();
                                }
                            }
                            searchView.setIconified(true);

                        }
                    });
                }
            }

        } catch (Exception ignored) {
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_rate) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyreno.makeup"));
            startActivity(marketIntent);

        } else if (id == R.id.nav_more) {
            try {
                startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample%20Developer")));

            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id="+"Sample%20Developer")));
            }
        } else if (id == R.id.nav_about) {
            Intent intent = new Intent(this, AboutUs.class);
            startActivity(intent);

        } else if(id==R.id.nav_skintone_analyse){
            Intent i=new Intent(this, AnalyzeActivity.class);
            startActivity(i);

        }else if(id==R.id.nav_skintone_history){
            Intent i=new Intent(this, HistoryActivity.class);
            startActivity(i);

        }

        return true;
    }


}
