/*
 * Shows one sub-list of remedies chosen by the "id" extra: id 0 builds a fixed six-item list, id 1
 * loads favourites from the database, and any other id asks RemedyData for that category and also
 * requests native ads. Every path fills the static listSubMenu, which the RecyclerViewAdapter
 * displays directly, so later changes show once the adapter is notified. Loaded ads are spliced
 * into that same list, and onDestroy takes them out again. Tapping a ModelSub row opens
 * ItemActivity, and on return a favourites screen reloads its rows.
 */
package com.cyreno.makeup.activities;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cyreno.makeup.R;
import com.cyreno.makeup.adapters.ModelSub;
import com.cyreno.makeup.adapters.RecyclerViewAdapter;
import com.cyreno.makeup.model.AdmobHelper;
import com.cyreno.makeup.model.CheckWifiAndMobileData;
import com.cyreno.makeup.model.DBhelper;
import com.cyreno.makeup.model.RemedyData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class SubActivity extends AppCompatActivity  {

    private RecyclerView recycler_view;
    /**
     * Static, so it outlives each SubActivity instance and is shared by all of them; it mixes
     * ModelSub rows with UnifiedNativeAd objects, which is why clicks check the element type.
     */
    public static List<Object> listSubMenu = new ArrayList<>();

    RecyclerViewAdapter adapter_cat;
    private AdView mAdView;

    /**
     * Number of native ads requested in one loadAds call; fewer may arrive, and
     * insertAdsInMenuItems spaces out whatever did arrive.
     */
    public static final int NUMBER_OF_ADS = 3;

    private AdLoader adLoader;

    /**
     * Ads delivered by adLoader for this screen, kept so they can be inserted into listSubMenu and
     * destroyed in onDestroy.
     */
    private List<UnifiedNativeAd> nativeAdList = new ArrayList<>();
    AdRequest adRequest;



    CheckWifiAndMobileData CMD ;

    String name =  "";
    int id =  0;
    /**
     * Set once the user opens an item from the favourites screen, so onResume reloads favourites
     * only after a visit to ItemActivity could have changed them.
     */
    boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sub);
        MobileAds.initialize(this, getString(R.string.admob_appid));



        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            id = extra.getInt("id");
            name = extra.getString("name");
        }

        // getString returns null when the extras lack "name", so the title is replaced only when a
        // name arrived; with no extras at all, name keeps "" and the title becomes empty.
        if (name != null) {
            getSupportActionBar().setTitle(name);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // id picks the source: 0 and 1 are built here, and every other value is a category handed
        // to RemedyData; only that last path loads native ads.
        if (id == 0) {
            populateNewList();
        } else if (id == 1) {
            populateFavList();
        } else {
            RemedyData objRemedyData = new RemedyData();
            if (nativeAdList != null )
            {
                nativeAdList.clear();
            }
            // The list is filled before loadNativeAds starts, so the ads that arrive later are
            // spread over this category's rows.
            objRemedyData.populateSubList(id,listSubMenu);

            loadNativeAds();
        }

        recycler_view = findViewById(R.id.list_sub);
        // One span in vertical orientation gives a single-column list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);

        recycler_view.setLayoutManager(manager);
        RecyclerView.ItemAnimator animator = recycler_view.getItemAnimator();
        // Turning off change animations keeps notifyDataSetChanged from cross-fading rows when ads
        // are inserted or favourites reloaded.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // The adapter is built on listSubMenu itself; insertAdsInMenuItems notifies it of the ads
        // that are added after loading.
        loadMenuItemsToList();



        mAdView = findViewById(R.id.adView);
        CMD = new CheckWifiAndMobileData(getApplicationContext());


            // Banner loading is handed to AdmobHelper with the sub-screen banner unit.
            new AdmobHelper().loadBannerAd(getApplicationContext(), this, mAdView,getResources().getString(R.string.admob_bannersub));

    }

    private void insertAdsInMenuItems() {
        // Nothing is inserted when every ad request failed, so the adapter shows only the plain
        // rows.
        if (nativeAdList.size() <= 0) {
            return;
        }

        // Spread the loaded ads evenly through the list
        int offset = (listSubMenu.size() / nativeAdList.size()) + 1;
        // With 10 rows and 3 ads the offset above is 10/3+1 = 4, so ads land at indices 0, 4 and 8
        // of the growing list; with a single ad the offset is 11 and that ad goes first. The +1
        // counts the ad inserted before each gap.
        int index = 0;
        for (UnifiedNativeAd ad : nativeAdList) {
            listSubMenu.add(index, ad);
            index = index + offset;
        }
        if (adapter_cat != null) {
            adapter_cat.notifyDataSetChanged();
        }
    }

    /**
     * Both callbacks insert only once adLoader reports it has stopped loading, so the list changes
     * a single time after the last of the NUMBER_OF_ADS responses, whether that last one succeeded
     * or failed.
     */
    private void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_home));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // A native ad loaded successfully, check if the ad loader has finished loading
                        // and if so, insert the ads into the list.
                        nativeAdList.add(unifiedNativeAd);
                        // adLoader is read inside the callback, which runs only after build() has
                        // assigned it.
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A native ad failed to load, check if the ad loader has finished loading
                        // and if so, insert the ads into the list.
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).build();

        // Load the Native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
    }

    /**
     * Reads favourite rows through DBhelper and swaps them into listSubMenu in place, so an
     * adapter already holding the list sees them after notifyDataSetChanged. If DBhelper hands
     * back no database, one is opened read-write at DB_PATH; whichever handle sdb holds is closed
     * afterwards.
     */
    void populateFavList()
    {
        DBhelper db = new DBhelper(getApplicationContext());
        SQLiteDatabase sdb = db.getDB();
        if (sdb == null)
            sdb = SQLiteDatabase.openDatabase(db.DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);

        if (listSubMenu != null) {
            listSubMenu.clear();
            listSubMenu.addAll(db.getFavListFromDB());
        }

        if (sdb != null && sdb.isOpen())
            sdb.close();
    }

    /**
     * Fixed list of six ModelSub entries, each a title with a drawable whose resource id later
     * goes to ItemActivity as its "id".
     */
    void populateNewList()
    {
        if (listSubMenu != null)
        {
            listSubMenu.clear();
            ModelSub m;
            m = new ModelSub("Body Scrub", R.drawable.body_scrub);
            listSubMenu.add(m);
            m = new ModelSub("Facial Hair Removal", R.drawable.face_hair_removal);
            listSubMenu.add(m);
            m = new ModelSub("Uneven Skin Tone", R.drawable.face_uneven_skintone);
            listSubMenu.add(m);
            m = new ModelSub("Long Hair", R.drawable.hair_longhair);
            listSubMenu.add(m);
            m = new ModelSub("Hair Straighten", R.drawable.hair_straighten);
            listSubMenu.add(m);
            m = new ModelSub("Eye Lashes Growth", R.drawable.eyes_eyelash);
            listSubMenu.add(m);
        }
    }

    /**
     * Builds the adapter on the current listSubMenu; onCreate calls it once, after the list has
     * been filled.
     */
    private void loadMenuItemsToList() {
        try {
            adapter_cat = null;
            adapter_cat = new RecyclerViewAdapter(getApplicationContext(), listSubMenu);
            recycler_view.setAdapter(adapter_cat);

            adapter_cat.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    try {
                        // Marks that favourites may change while ItemActivity is open, which
                        // triggers the reload in onResume.
                        if (id == 1)
                            flag = true;

                        // Ad entries are skipped, so tapping a native ad row opens no item.
                        if (listSubMenu.get(position) instanceof ModelSub)
                        {
                            Intent intent = new Intent(SubActivity.this, ItemActivity.class);
                            ModelSub temp = (ModelSub) listSubMenu.get(position);
                            // ItemActivity receives the row's drawable resource id as "id", not a
                            // list index.
                            intent.putExtra("id", temp.getImage());
                            intent.putExtra("name", temp.getTitle());
                            startActivity(intent);
                        }
                    } catch (Exception ex) {
                        Log.e("SubActivity", "Opening the item failed", ex);
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        // onPause, onResume and onDestroy forward to the banner so it stops, restarts and releases
        // its resources along with the activity.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        super.onOptionsItemSelected(item);
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen;
        // the result of the earlier super call is ignored.
        switch (item.getItemId()) {

            case android.R.id.home: {
                finish();
                return true;
            }

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // Reloads only on the favourites screen and only after an item was opened; the first
        // resume after onCreate skips it because flag starts false.
        if (id == 1 && flag) {
            populateFavList();
            if (adapter_cat != null) {
                adapter_cat.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
        // listSubMenu is static, so the ads are destroyed and removed from it here; otherwise the
        // list would keep destroyed ad objects after this screen closes.
        for (UnifiedNativeAd ad : nativeAdList) {
            ad.destroy();
        }
        listSubMenu.removeAll(nativeAdList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating any menu, so the action bar carries only the title and
        // the up arrow.
        return true;
    }
}
