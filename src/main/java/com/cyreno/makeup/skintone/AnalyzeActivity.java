package com.cyreno.makeup.skintone;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyreno.makeup.R;
import com.cyreno.makeup.model.DBhelper;

import java.io.InputStream;

/**
 * Works out the skin tone of a photo the user picks from the colour of its central part, shows it
 * and saves it for HistoryActivity.
 */
public class AnalyzeActivity extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;
    /** Lowest lightness (0-255) of each tone, lightest first; below the last is the last. */
    private static final int[] TONE_LIGHTNESS = {200, 160, 120, 80, 0};
    private static final String[] TONES = {"Fair", "Light", "Medium", "Tan", "Deep"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analyze);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.btnPick).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) return;
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
        }
        if (bitmap == null) {
            Toast.makeText(this, R.string.no_image, Toast.LENGTH_SHORT).show();
            return;
        }
        int color = centreColor(bitmap);
        String tone = toneName(color);
        TextView tvTone = findViewById(R.id.tvTone);
        tvTone.setText(tone);
        findViewById(R.id.viewColor).setBackgroundColor(color);
        DBhelper db = new DBhelper(getApplicationContext());
        db.saveSkinTone(System.currentTimeMillis(), tone, color);
        db.close();
    }

    /** The average colour of the middle half of the image, in both directions. */
    static int centreColor(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = h / 4; y < h - h / 4; y++) {
            for (int x = w / 4; x < w - w / 4; x++) {
                int p = bitmap.getPixel(x, y);
                r += Color.red(p);
                g += Color.green(p);
                b += Color.blue(p);
                n++;
            }
        }
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /** Names the tone by the colour's lightness: the mean of its largest and smallest channel. */
    static String toneName(int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        int lightness = (Math.max(r, Math.max(g, b)) + Math.min(r, Math.min(g, b))) / 2;
        int i = 0;
        while (lightness < TONE_LIGHTNESS[i]) i++;
        return TONES[i];
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
