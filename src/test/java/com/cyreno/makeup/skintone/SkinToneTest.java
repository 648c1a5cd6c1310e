/*
 * Drives the skin-tone flow through the analysis screen's own picker button and activity result,
 * then reads the tone label back. A history screen built afterwards in the same test is checked
 * for the rows and empty message those picks should leave. Tone bands are checked apart from any
 * image, straight against the static toneName. The picked images are real PNGs made in memory and
 * served through the shadow content resolver, so the activity decodes them as it would on a
 * device.
 */
package com.cyreno.makeup.skintone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreno.makeup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Real image decoding, so an unreadable file gives no bitmap.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SkinToneTest {

    /** A PNG of one colour with a black border, which the centre average leaves out. */
    private static byte[] png(int rgb) throws Exception {
        // Pixels 2 to 5 on each axis, a 4×4 centre block, take the colour. A new TYPE_INT_RGB
        // image starts all zero, so the ring around it stays black.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int y = 2; y < 6; y++) for (int x = 2; x < 6; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Picks a photo through the activity's picker: null bytes for a cancelled pick. */
    private static void pick(AnalyzeActivity analyze, String name, byte[] bytes) {
        analyze.findViewById(R.id.btnPick).performClick();
        // getNextStartedActivity takes the intent the click fired, and the assertion checks it
        // asks for content.
        Intent request = shadowOf(analyze).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        if (bytes == null) {
            // Replies to that same request with no data, the path the cancel test expects to end
            // in the no_image toast.
            shadowOf(analyze).receiveResult(request, Activity.RESULT_CANCELED, null);
            return;
        }
        Uri uri = Uri.parse("content://media/" + name);
        // Each pick uses its own uri, so the bytes registered for one pick are not served to
        // another.
        shadowOf(analyze.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        shadowOf(analyze).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static String tone(View view) {
        // Works on any view holding a tvTone, both the analysis window and a single history row.
        return ((TextView) view.findViewById(R.id.tvTone)).getText().toString();
    }

    @Test
    public void picksAreNamedSavedAndListedNewestFirst() throws Exception {
        AnalyzeActivity analyze = Robolectric.buildActivity(AnalyzeActivity.class).setup().get();
        // For 0xF0E0D0 the largest channel is 240 and the smallest 208, so lightness is 224, at
        // least 200, which is Fair.
        pick(analyze, "light", png(0xF0E0D0));
        assertEquals("Fair", tone(analyze.getWindow().getDecorView()));
        // For 0x402820 the largest channel is 64 and the smallest 32, so lightness is 48, below
        // 80, which is Deep.
        pick(analyze, "dark", png(0x402820));
        assertEquals("Deep", tone(analyze.getWindow().getDecorView()));

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        LinearLayout list = history.findViewById(R.id.historyList);
        // Two picks give exactly two rows, with the later pick on top.
        assertEquals(2, list.getChildCount());
        assertEquals("Deep", tone(list.getChildAt(0)));
        assertEquals("Fair", tone(list.getChildAt(1)));
        assertEquals(View.GONE, history.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void cancelledOrUnreadablePickSavesNothing() {
        AnalyzeActivity analyze = Robolectric.buildActivity(AnalyzeActivity.class).setup().get();
        pick(analyze, "cancelled", null);
        assertEquals(analyze.getString(R.string.no_image), ShadowToast.getTextOfLatestToast());
        // Clears the cancel's toast, so the next check can only pass on a toast from the
        // unreadable pick.
        ShadowToast.reset();
        pick(analyze, "text", "not a picture".getBytes());
        assertEquals(analyze.getString(R.string.no_image), ShadowToast.getTextOfLatestToast());
        // The text bytes decode to no bitmap, so the tone label keeps its empty starting text.
        assertEquals("", tone(analyze.getWindow().getDecorView()));

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(0, ((LinearLayout) history.findViewById(R.id.historyList)).getChildCount());
        // With nothing saved, the empty-state message shows in place of rows.
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void toneScaleBounds() {
        assertEquals("Fair", AnalyzeActivity.toneName(Color.WHITE));
        // Equal channels make lightness equal the channel value. 200 and 199 mark the Fair and
        // Light edge, and each band below is 40 wide: Light to 160, Medium to 120, Tan to 80, and
        // Deep below that.
        assertEquals("Fair", AnalyzeActivity.toneName(Color.rgb(200, 200, 200)));
        assertEquals("Light", AnalyzeActivity.toneName(Color.rgb(199, 199, 199)));
        assertEquals("Medium", AnalyzeActivity.toneName(Color.rgb(159, 159, 159)));
        assertEquals("Tan", AnalyzeActivity.toneName(Color.rgb(119, 119, 119)));
        assertEquals("Deep", AnalyzeActivity.toneName(Color.rgb(79, 79, 79)));
        assertEquals("Deep", AnalyzeActivity.toneName(Color.BLACK));
        // Lightness is the mean of the largest and smallest channel: (255 + 145) / 2 = 200.
        assertEquals("Fair", AnalyzeActivity.toneName(Color.rgb(255, 200, 145)));
    }
}
