package com.fenvadex.callingscreen.yp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The saved themes, one table in one database file. Every value goes in as a parameter.
 */
public class DBhelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "callingscreen.db";
    private static final String TABLE = "fav_theme";
    private static final String COL_ID = "id";
    private static final String COL_URI = "uri_data";
    private static final String COL_TYPE = "check_type";
    private static final String COL_CHECK = "check_status";

    public DBhelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_URI + " TEXT, " + COL_TYPE + " TEXT, " + COL_CHECK + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Makes sure the database file and its table exist.
     */
    public void createDatabase() throws IOException {
        try {
            getWritableDatabase();
        } catch (SQLiteException e) {
            throw new IOException("Cannot create the database", e);
        }
    }

    public void openDatabase() {
        getWritableDatabase();
    }

    public void insertData(String uri, String type, String check) {
        ContentValues values = new ContentValues();
        values.put(COL_URI, uri);
        values.put(COL_TYPE, type);
        values.put(COL_CHECK, check);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Every row in insertion order; an empty list when there is none.
     */
    public ArrayList<Fav_model> getAllData() {
        ArrayList<Fav_model> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, COL_ID)) {
            while (cursor.moveToNext()) {
                Fav_model model = new Fav_model();
                model.setId(cursor.getInt(cursor.getColumnIndexOrThrow(COL_ID)));
                model.setUriData(cursor.getString(cursor.getColumnIndexOrThrow(COL_URI)));
                model.setCheck_type(cursor.getString(cursor.getColumnIndexOrThrow(COL_TYPE)));
                model.setCheck(cursor.getString(cursor.getColumnIndexOrThrow(COL_CHECK)));
                list.add(model);
            }
        }
        return list;
    }

    public void updateData(String id, int check) {
        ContentValues values = new ContentValues();
        values.put(COL_CHECK, String.valueOf(check));
        getWritableDatabase().update(TABLE, values, COL_ID + " = ?", new String[]{id});
    }
}
