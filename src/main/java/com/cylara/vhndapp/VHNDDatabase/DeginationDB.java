/*
 * Stores designation records, each an id, a name and a status, in one SQLite table and returns
 * them as DesinationModel objects. insertDesination writes a list and getDesination reads every
 * row back. Each method opens the database through the helper and closes it in a finally block.
 * The table is made on the file's first open and dropped and rebuilt whenever onUpgrade runs.
 */
package com.cylara.vhndapp.VHNDDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cylara.vhndapp.Model.DesinationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens its own file, DesignationVHND.db, at version 10; DATABASE_VERSION 13 is not passed to the
 * constructor.
 */
public class DeginationDB extends SQLiteOpenHelper {
    public static String CREATE_TABLE = "CREATE TABLE designations (id Integer Primary Key AutoIncrement,designation_name Text,status Integer)";
    public static final String DATABASE_NAME = "DesignationVHND.db";
    private static final String TABLE_NAME = "designations";
    public static final int DATABASE_VERSION = 13;
    private SQLiteDatabase db;

    public DeginationDB(Context context) {
        // Raising this literal above the version stored in the file makes the next open call
        // onUpgrade, which empties the table.
        super(context, DATABASE_NAME, null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both branches are identical: the table is dropped and recreated empty.
        if (newVersion > oldVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        } else {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }

    /**
     * A null list throws inside the try and is only printed; an empty list opens and closes the
     * database without writing anything.
     */
    public void insertDesination(List<DesinationModel> desination) {
        db = this.getWritableDatabase();
        try {
            if (desination.size() > 0) {
                for (int i = 0; i < desination.size(); i++) {
                    DesinationModel desinationMOdel = desination.get(i);
                    ContentValues contentValues = new ContentValues();
                    // The id is supplied rather than generated. Inserting an id that already
                    // exists fails the primary key, and insert returns -1 without throwing, so the
                    // loop continues.
                    contentValues.put("id", desinationMOdel.getId());
                    // designation_name is filled from the model's getPosition_name.
                    contentValues.put("designation_name", desinationMOdel.getPosition_name());
                    contentValues.put("status", desinationMOdel.getStatus());
                    db.insert(TABLE_NAME, null, contentValues);
                    Log.e("Designation", "Successfully");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

    }

    public List<DesinationModel> getDesination() {
        List<DesinationModel> list = new ArrayList<>();
        db = this.getWritableDatabase();
        try {
            String query = "select * from " + TABLE_NAME;
            // Columns come back in declaration order, 0 id, 1 designation_name, 2 status, matching
            // the getInt and getString indexes below.
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    DesinationModel desinationModel = new DesinationModel();
                    desinationModel.setId(cursor.getInt(0));
                    desinationModel.setPosition_name(cursor.getString(1));
                    desinationModel.setStatus(cursor.getInt(2));
                    list.add(desinationModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }


        return list;
    }

    public void deleteDesination() {

    }
}
