/*
 * Wraps the app's single SQLite file at schema version 1, holding favourites keyed by title and a
 * log of skin tone results. Every query opens the writable database through getDB; callers create
 * a helper, use it and close it. Favourites come back as a finished list, while the history comes
 * back as an open cursor that the caller must close.
 */
package com.cyreno.makeup.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyreno.makeup.adapters.ModelSub;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database: the favourite remedies and the saved skin tone results.
 */
public class DBhelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "makeup.db";
    /**
     * Absolute path of the database file, resolved from the context at construction.
     */
    public final String DB_PATH;

    public DBhelper(Context context) {
        super(context, DB_NAME, null, 1);
        DB_PATH = context.getDatabasePath(DB_NAME).getPath();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Title is the primary key, so a remedy title has at most one favourite row.
        db.execSQL("CREATE TABLE favourite (title TEXT PRIMARY KEY, image INTEGER)");
        db.execSQL("CREATE TABLE skintone (time INTEGER, tone TEXT, color INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDB() {
        return getWritableDatabase();
    }

    public List<ModelSub> getFavListFromDB() {
        List<ModelSub> list = new ArrayList<>();
        // Sorted by title, so favourites list alphabetically; try-with-resources closes the
        // cursor.
        try (Cursor c = getDB().rawQuery("SELECT title, image FROM favourite ORDER BY title", null)) {
            while (c.moveToNext()) {
                list.add(new ModelSub(c.getString(0), c.getInt(1)));
            }
        }
        return list;
    }

    public boolean isFavourite(String title) {
        try (Cursor c = getDB().rawQuery("SELECT 1 FROM favourite WHERE title = ?", new String[]{title})) {
            return c.moveToFirst();
        }
    }

    public void setFavourite(String title, int image, boolean favourite) {
        if (favourite) {
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("image", image);
            // CONFLICT_IGNORE turns marking an already-favourite title into a no-op rather than an
            // error, and the stored image stays as first saved.
            getDB().insertWithOnConflict("favourite", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } else {
            getDB().delete("favourite", "title = ?", new String[]{title});
        }
    }

    public void saveSkinTone(long time, String tone, int color) {
        ContentValues values = new ContentValues();
        values.put("time", time);
        values.put("tone", tone);
        values.put("color", color);
        getDB().insert("skintone", null, values);
    }

    /**
     * The saved skin tone results (time, tone, color), newest first.
     */
    public Cursor getSkinToneHistory() {
        // rowid breaks ties between equal times, so of two results saved in the same millisecond
        // the later insert comes first.
        return getDB().rawQuery("SELECT time, tone, color FROM skintone ORDER BY time DESC, rowid DESC", null);
    }
}
