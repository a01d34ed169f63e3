/*
 * Stores indicator definitions, each with text, type, options, group and status, in one SQLite
 * table and returns them as IndicatorModel objects. insertIndiacator writes a list and
 * getIndicator reads every row back, each call opening the database and closing it in finally. The
 * table is created on the file's first open. onUpgrade drops it and creates it again, so upgrading
 * clears it.
 */
package com.cylara.vhndapp.VHNDDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cylara.vhndapp.Model.IndicatorModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens its own file, IndicatorVHND.db, at version 10; DATABASE_VERSION 13 is not used by the
 * constructor.
 */
public class IndiacatorDB extends SQLiteOpenHelper {
    /**
     * status is declared Text, yet getIndicator reads it with getInt, which relies on SQLite
     * converting the stored text to a number.
     */
    public static String CREATE_TABLE = "CREATE TABLE Indicator (_id Integer Primary Key AutoIncrement," +
            "indicator_text Text,indicator_type Text,indicator_options Text" +
            ",indicator_group Text,status Text)";
    public static final String DATABASE_NAME = "IndicatorVHND.db";
    private static final String TABLE_NAME = "Indicator";
    public static final int DATABASE_VERSION = 13;
    private SQLiteDatabase db;

    public IndiacatorDB(Context context) {
        // The version handed to the helper is the literal 10; only this value decides when
        // onUpgrade runs.
        super(context, DATABASE_NAME, null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The same drop-and-recreate runs in both branches.
        if (newVersion > oldVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        } else {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }
    }

    ;

    /**
     * An empty list writes nothing, and a null list raises an exception that is caught, printed
     * and not rethrown.
     */
    public void insertIndiacator(List<IndicatorModel> indiacator) {
        db = this.getWritableDatabase();
        try {
            if (indiacator.size() > 0) {
                for (int i = 0; i < indiacator.size(); i++) {
                    IndicatorModel indicatorModel = indiacator.get(i);
                    ContentValues contentValues = new ContentValues();
                    // _id is supplied from the model, so a repeated _id fails the primary key;
                    // insert returns -1 without throwing and later rows are still tried.
                    contentValues.put("_id", indicatorModel.get_id());
                    contentValues.put("indicator_text", indicatorModel.getIndicator_text());
                    contentValues.put("indicator_type", indicatorModel.getIndicator_type());
                    contentValues.put("indicator_options", indicatorModel.getIndicator_options());
                    contentValues.put("indicator_group", indicatorModel.getIndicator_group());
                    contentValues.put("status", indicatorModel.getStatus());
                    db.insert(TABLE_NAME, null, contentValues);
                    // Printed for every row, since the result of insert is not checked.
                    Log.e("Indicator", "Successfully");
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

    public List<IndicatorModel> getIndicator() {
        List<IndicatorModel> indicatorModelList = new ArrayList<>();
        db = this.getWritableDatabase();

        try {
            String query = "select * from " + TABLE_NAME;
            // Positions follow CREATE_TABLE: 0 _id, 1 indicator_text, 2 indicator_type, 3
            // indicator_options, 4 indicator_group, 5 status.
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    IndicatorModel indicatorModel = new IndicatorModel();
                    indicatorModel.set_id(cursor.getInt(0));
                    indicatorModel.setIndicator_text(cursor.getString(1));
                    indicatorModel.setIndicator_type(cursor.getString(2));
                    indicatorModel.setIndicator_options(cursor.getString(3));
                    indicatorModel.setIndicator_group(cursor.getString(4));
                    // A status stored as numeric text such as "1" reads back as 1; a NULL reads
                    // back as 0.
                    indicatorModel.setStatus(cursor.getInt(5));
                    indicatorModelList.add(indicatorModel);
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

        return indicatorModelList;
    }

    public void deleteIndicator() {

    }
}
