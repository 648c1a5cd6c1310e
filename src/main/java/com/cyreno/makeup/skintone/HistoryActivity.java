/*
 * Reads every saved skin tone result once, on creation, and inflates one row per result into a
 * plain linear layout, newest first, showing an empty message when there are none.
 */
package com.cyreno.makeup.skintone;

import android.database.Cursor;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyreno.makeup.R;
import com.cyreno.makeup.model.DBhelper;

/**
 * Lists the saved skin tone results, newest first, each with its date, tone and colour.
 */
public class HistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayout historyList = findViewById(R.id.historyList);
        DBhelper db = new DBhelper(getApplicationContext());
        // The cursor comes open from the helper and is closed by try-with-resources before the
        // helper itself is closed.
        try (Cursor c = db.getSkinToneHistory()) {
            while (c.moveToNext()) {
                // Passing the parent with attachToRoot false gives the row its layout params
                // without attaching it; addView below adds it.
                View row = getLayoutInflater().inflate(R.layout.list_item_history, historyList, false);
                ((TextView) row.findViewById(R.id.tvDate)).setText(DateFormat.format("yyyy-MM-dd HH:mm", c.getLong(0)));
                ((TextView) row.findViewById(R.id.tvTone)).setText(c.getString(1));
                row.findViewById(R.id.viewColor).setBackgroundColor(c.getInt(2));
                historyList.addView(row);
            }
        }
        db.close();
        // The empty message is chosen by counting the rows added in the loop, so zero saved
        // results shows it.
        findViewById(R.id.tvEmpty).setVisibility(historyList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
