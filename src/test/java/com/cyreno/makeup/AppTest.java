/*
 * Robolectric tests that drive the app's screens: MainActivity's category strip, its remedy list
 * with native ads mixed in, search filtering and the request card, the drawer and the back dialog,
 * plus SubActivity, ItemActivity favourites, the rate sheet, AboutUs and CA_home. Helpers build
 * activities, advance the main looper so delayed ads and the rate timer fire, force a layout so
 * rows have views, and read the next started intent. MainActivity's static cardRequest and
 * etSearch are read directly.
 */
package com.cyreno.makeup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyreno.makeup.activities.AboutUs;
import com.cyreno.makeup.activities.ItemActivity;
import com.cyreno.makeup.activities.MainActivity;
import com.cyreno.makeup.activities.SubActivity;
import com.cyreno.makeup.adapters.CA_home;
import com.cyreno.makeup.fragments.RateAppSlider;
import com.cyreno.makeup.model.DBhelper;
import com.cyreno.makeup.model.ModelOffline;
import com.cyreno.makeup.skintone.AnalyzeActivity;
import com.cyreno.makeup.skintone.HistoryActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Store page address that every rate action is expected to open.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.cyreno.makeup";
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds MainActivity through its full start-up and then lets the delayed native ads arrive.
     */
    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        adsArrive();
        return main;
    }

    /** The native ads come a second after the request, once their list has been laid out. */
    private static void adsArrive() {
        // Advances the main looper's clock by one second, running the callbacks posted for that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lays every row out, so each position has its view. */
    private static View row(RecyclerView list, int position) {
        // A fixed exact size of 480 by 20000 is tall enough to lay out every row of these lists at
        // once; without a layout findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position) {
        // Remedy and ad rows both show their text in the kitchen_name view, so this reads either
        // kind.
        return ((TextView) row(list, position).findViewById(R.id.kitchen_name)).getText().toString();
    }

    private Intent nextStarted() {
        // Takes the next recorded intent started from the application, or null if there is none;
        // each call consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static SearchView openSearch(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The search view is the toolbar menu item's action view; clicking its search button
        // expands it, after which the category strip is expected hidden.
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        search.findViewById(R.id.search_button).performClick();
        return search;
    }

    private SharedPreferences kf() {
        // Preferences file where MainActivity keeps its start count, as a string under the key
        // rate.
        return app.getSharedPreferences("kf", Context.MODE_PRIVATE);
    }

    @Test
    public void startShowsStripRemediesWithAdsAndBanner() {
        // Built without letting the ads arrive, so the list first holds only remedies.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView strip = main.findViewById(R.id.catlist);
        // Eight chips in the strip; the one at position 6 is Arms & Feet.
        assertEquals(8, strip.getAdapter().getItemCount());
        assertEquals("Arms & Feet", ((TextView) row(strip, 6).findViewById(R.id.title)).getText().toString());
        RecyclerView list = main.findViewById(R.id.klist);
        assertEquals("Facial Hair Removal", rowText(list, 0));
        adsArrive();
        // The loop expects an ad at every fourth position from 0 through 16, five ads in all, so
        // the 18 remedies plus ads make 23 rows.
        assertEquals(18 + MainActivity.NUMBER_OF_ADS, list.getAdapter().getItemCount());
        for (int position = 0; position < 23; position++) {
            assertEquals(position % 4 == 0 && position <= 16, rowText(list, position).startsWith("Sponsored"));
        }
        assertEquals("Ad", ((TextView) main.findViewById(R.id.adView)).getText().toString());
        // The first start stores the count as the string 1.
        assertEquals("1", kf().getString("rate", null));
    }

    @Test
    public void remedyRowOpensItemAndAdRowNothing() {
        RecyclerView list = startMain().findViewById(R.id.klist);
        // Position 0 is an ad, so clicking it starts nothing; position 1 holds the first remedy.
        row(list, 0).performClick();
        assertNull(nextStarted());
        row(list, 1).performClick();
        Intent item = nextStarted();
        assertEquals(ItemActivity.class.getName(), item.getComponent().getClassName());
        // The id extra carries the remedy's drawable id, not a row index.
        assertEquals(R.drawable.face_hair_removal, item.getIntExtra("id", 0));
        assertEquals("Facial Hair Removal", item.getStringExtra("name"));
    }

    @Test
    public void chipsOpenTheirListsAndUpCloses() {
        RecyclerView strip = startMain().findViewById(R.id.catlist);
        // Chip 2 is Face, and its position is sent as the category id.
        row(strip, 2).performClick();
        Intent face = nextStarted();
        assertEquals(2, face.getIntExtra("id", -1));
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, face).setup().get();
        assertEquals("Face", sub.getSupportActionBar().getTitle().toString());
        RecyclerView list = sub.findViewById(R.id.list_sub);
        assertEquals("Facial Hair Removal", rowText(list, 0));
        adsArrive();
        // Three remedies plus three ads make 6 rows, with the first remedy pushed to position 1
        // and the last remedy ending the list.
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(rowText(list, 0).startsWith("Sponsored"));
        assertEquals("Facial Hair Removal", rowText(list, 1));
        assertEquals("Glowing Face", rowText(list, 5));
        // The up arrow finishes the sub screen.
        shadowOf(sub).clickMenuItem(android.R.id.home);
        assertTrue(sub.isFinishing());

        row(strip, 0).performClick();
        SubActivity fresh = Robolectric.buildActivity(SubActivity.class, nextStarted()).setup().get();
        RecyclerView newList = fresh.findViewById(R.id.list_sub);
        assertEquals(6, newList.getAdapter().getItemCount());
        assertEquals("Eye Lashes Growth", rowText(newList, 5));
    }

    @Test
    public void favouritesListReloadsAfterAChange() {
        // Category id 1 named Favorite is the favourites list, read from the database, which holds
        // no favourites yet.
        Intent favourites = new Intent(app, SubActivity.class).putExtra("id", 1).putExtra("name", "Favorite");
        ActivityController<SubActivity> empty = Robolectric.buildActivity(SubActivity.class, favourites).setup();
        assertEquals(0, ((RecyclerView) empty.get().findViewById(R.id.list_sub)).getAdapter().getItemCount());

        for (String name : new String[]{"Long Hair", "Acne"}) {
            // Both items use the acne drawable; favourites are keyed by name, so they make two
            // rows.
            Intent open = new Intent(app, ItemActivity.class).putExtra("id", R.drawable.skin_acne).putExtra("name", name);
            ItemActivity item = Robolectric.buildActivity(ItemActivity.class, open).setup().get();
            TextView button = item.findViewById(R.id.btnFavourite);
            assertEquals(item.getString(R.string.mark_favourite), button.getText().toString());
            button.performClick();
            assertEquals(item.getString(R.string.unmark_favourite), button.getText().toString());
        }
        // Marking Acne again hits the title key and is ignored, so the count stays at 2.
        try (DBhelper db = new DBhelper(app)) {
            db.setFavourite("Acne", R.drawable.skin_acne, true);
        }
        ActivityController<SubActivity> controller = Robolectric.buildActivity(SubActivity.class, favourites).setup();
        RecyclerView list = controller.get().findViewById(R.id.list_sub);
        assertEquals(2, list.getAdapter().getItemCount());
        // Favourites are sorted by title, so Acne precedes Long Hair.
        assertEquals("Acne", rowText(list, 0));

        row(list, 0).performClick();
        ItemActivity acne = Robolectric.buildActivity(ItemActivity.class, nextStarted()).setup().get();
        acne.findViewById(R.id.btnFavourite).performClick();
        // Pausing and resuming the list's activity makes it reload favourites, which no longer
        // include Acne after the toggle.
        controller.pause().resume();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Long Hair", rowText(list, 0));
    }

    @Test
    public void searchFiltersInPlaceAndCloseRestores() {
        MainActivity main = startMain();
        SearchView search = openSearch(main);
        View strip = main.findViewById(R.id.catlist_layout);
        assertEquals(View.GONE, strip.getVisibility());
        RecyclerView list = main.findViewById(R.id.klist);

        // Case is ignored: HAIR matches Facial Hair Removal, Long Hair and Hair Straighten and
        // drops every ad, so row 1 is Long Hair.
        search.setQuery("HAIR", false);
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        assertEquals("Long Hair", nextStarted().getStringExtra("name"));
        // A query with matches keeps the request card hidden.
        assertEquals(View.GONE, MainActivity.cardRequest.getVisibility());

        search.setQuery("zzz", false);
        // No title contains zzz, so the list empties and the request card is revealed.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, MainActivity.cardRequest.getVisibility());

        // Closing the search clears the query, which refilters with empty text and restores all 23
        // rows, ads included, from the copy made at the first filter.
        search.findViewById(R.id.search_close_btn).performClick();
        assertEquals("", search.getQuery().toString());
        assertEquals(View.GONE, MainActivity.cardRequest.getVisibility());
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(23, list.getAdapter().getItemCount());
        assertTrue(rowText(list, 0).startsWith("Sponsored"));
    }

    @Test
    public void requestNeedsTheNetworkThenThanks() {
        MainActivity main = startMain();
        SearchView search = openSearch(main);
        search.setQuery("zzz", false);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, submitting only shows the offline toast and leaves the card and
        // the query as they were.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.tvReqSubmit).performClick();
        assertEquals(main.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, MainActivity.cardRequest.getVisibility());
        assertEquals("zzz", search.getQuery().toString());

        // A connected Wi-Fi network lets the request go through: the card hides, etSearch shows
        // the thanks text and the query is cleared.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.findViewById(R.id.tvReqSubmit).performClick();
        assertEquals(View.GONE, MainActivity.cardRequest.getVisibility());
        assertEquals(main.getString(R.string.feedback_done2), MainActivity.etSearch.getText().toString());
        assertEquals("", search.getQuery().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity main = startMain();
        // On a device that is not a television the toolbar carries the drawer icon.
        assertNotNull(((Toolbar) main.findViewById(R.id.toolbar)).getNavigationIcon());
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Each drawer item starts its own screen; Rate opens the store page.
        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals(STORE, nextStarted().getDataString());
        nav.getMenu().performIdentifierAction(R.id.nav_about, 0);
        assertEquals(AboutUs.class.getName(), nextStarted().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_skintone_analyse, 0);
        assertEquals(AnalyzeActivity.class.getName(), nextStarted().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_skintone_history, 0);
        assertEquals(HistoryActivity.class.getName(), nextStarted().getComponent().getClassName());

        nav.getMenu().performIdentifierAction(R.id.nav_more, 0);
        // More first tries a market: link.
        assertTrue(nextStarted().getDataString().startsWith("market://"));
        // With no store app, the More item falls back to the web page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample%20Developer"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // checkActivities(true) makes starting an intent that no activity handles fail, so More
        // must fall back to the web link, the only intent given a handler here.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        nav.getMenu().performIdentifierAction(R.id.nav_more, 0);
        assertEquals(web.getDataString(), nextStarted().getDataString());
    }

    /**
     * The television qualifier sets a television UI mode, so the toolbar has no drawer icon and
     * drawer items start nothing.
     */
    @Test
    @Config(qualifiers = "+television")
    public void televisionHasNoDrawer() {
        MainActivity main = startMain();
        assertNull(((Toolbar) main.findViewById(R.id.toolbar)).getNavigationIcon());
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_about, 0);
        assertNull(nextStarted());
    }

    @Test
    public void backShowsStripThenExitDialog() {
        MainActivity main = startMain();
        openSearch(main);
        // After one back the strip is visible again and the exit dialog is the latest shown; its
        // positive button opens the store page without finishing.
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.findViewById(R.id.catlist_layout).getVisibility());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog click posted before checking its effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE, nextStarted().getDataString());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The negative button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateSliderShowsTenSecondsIntoTheFifthStart() {
        // A stored count of 4 makes this start the fifth.
        kf().edit().putString("rate", "4").commit();
        MainActivity main = startMain();
        // The sheet appears ten seconds into the start, as the only fragment, and its rate button
        // opens the store page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("5", kf().getString("rate", null));
        RateAppSlider slider = (RateAppSlider) main.getSupportFragmentManager().getFragments().get(0);
        slider.getDialog().findViewById(R.id.btnRateNow).performClick();
        assertEquals(STORE, nextStarted().getDataString());
    }

    @Test
    public void rateSliderSkippedWhenPausedMeanwhile() {
        kf().edit().putString("rate", "4").commit();
        // Paused before the ten seconds pass, the activity still counts the start but adds no
        // sheet.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().pause().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("5", kf().getString("rate", null));
        assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
        // The version string wraps the package's version name.
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }

    @Test
    public void caHomeBindsRowsAndReportsClicks() {
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        // CA_home is given a one-row list directly, outside any activity.
        CA_home adapter = new CA_home(app, Collections.singletonList(new ModelOffline("Acne", R.drawable.skin_acne)));
        int[] clicked = {-1};
        adapter.setOnItemClickListener((view, position) -> clicked[0] = position);
        list.setAdapter(adapter);
        assertEquals("Acne", rowText(list, 0));
        // Clicks come from the cardview_layout view inside the row and report the row's position.
        row(list, 0).findViewById(R.id.cardview_layout).performClick();
        assertEquals(0, clicked[0]);
    }
}
