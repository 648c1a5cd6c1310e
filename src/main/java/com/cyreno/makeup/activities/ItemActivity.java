/*
 * Shows one remedy's picture and title from the launching intent and toggles its favourite row in
 * the database. The button label is read back from the database after each toggle, so it always
 * reflects the stored state rather than a local flag.
 */
package com.cyreno.makeup.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyreno.makeup.R;
import com.cyreno.makeup.model.DBhelper;

/**
 * One remedy: "id" is its drawable id and "name" its title; the button marks or unmarks it as a
 * favourite.
 */
public class ItemActivity extends AppCompatActivity {
    private DBhelper db;
    private Button btnFavourite;
    private String name;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        id = getIntent().getIntExtra("id", 0);
        // Favourites are keyed by this title, so two items sharing a name share one favourite row.
        name = getIntent().getStringExtra("name");
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((ImageView) findViewById(R.id.itemImage)).setImageResource(id);
        ((TextView) findViewById(R.id.itemName)).setText(name);

        // The helper is held for the activity's life and closed in onDestroy; each click reads the
        // current state first and writes its opposite, so every tap flips it.
        db = new DBhelper(getApplicationContext());
        btnFavourite = findViewById(R.id.btnFavourite);
        btnFavourite.setOnClickListener(v -> {
            db.setFavourite(name, id, !db.isFavourite(name));
            showFavourite();
        });
        showFavourite();
    }

    /** The button's word says what a tap will do. */
    private void showFavourite() {
        btnFavourite.setText(db.isFavourite(name) ? R.string.unmark_favourite : R.string.mark_favourite);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        db.close();
    }
}
