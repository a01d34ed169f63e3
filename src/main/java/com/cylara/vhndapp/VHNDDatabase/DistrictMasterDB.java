/*
 * Caches district rows, each with its codes, name and state_id, in one SQLite table and returns
 * them as DistrictMasterModel objects. insertDistrict writes a list one row at a time and
 * getDistrcitMaster reads the full table back. Each method takes a writable database from the
 * helper, keeps it in the db field only for that call, and closes it in finally. An upgrade drops
 * the table and recreates it empty.
 */
package com.cylara.vhndapp.VHNDDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cylara.vhndapp.Model.DistrictMasterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses its own file, DistrictVHND.db, at version 10, so its onCreate runs on the file's first
 * open.
 */
public class DistrictMasterDB extends SQLiteOpenHelper {
    /**
     * district_id is AUTOINCREMENT, but insertDistrict always sets it from the model, so ids match
     * the supplied data rather than the insert order.
     */
    public static String CREATE_TABLE = "CREATE TABLE Districtmaster (district_id INTEGER Primary Key AUTOINCREMENT," +
            "district_code INTEGER,district_census_code Integer,district_code_nhm Integer" +
            ",district_code_mcts Integer,district_code_hmis Integer,district_name Text,state_id Integer)";
    public static final String DATABASE_NAME = "DistrictVHND.db";
    private static final String TABLE_NAME = "Districtmaster";
    private SQLiteDatabase db;

    public DistrictMasterDB(Context context) {
        // The stored version is compared with 10 on open; a larger value later triggers onUpgrade
        // and loses all rows.
        super(context, DATABASE_NAME, null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Either branch drops and recreates the table, so the version comparison does not change
        // the result.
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
     * Nothing is written for an empty list. A null list causes an exception that is caught and
     * printed, after which the database is still closed.
     */
    public void insertDistrict(List<DistrictMasterModel> districtMaster) {
        db = this.getWritableDatabase();
        try {
            if (districtMaster.size() > 0) {
                for (int i = 0; i < districtMaster.size(); i++) {
                    DistrictMasterModel districtMasterModel = districtMaster.get(i);
                    ContentValues contentValues = new ContentValues();
                    // A duplicate district_id makes insert return -1 without throwing, so only
                    // that row is lost and the loop goes on.
                    contentValues.put("district_id", districtMasterModel.getDistrict_id());
                    contentValues.put("district_code", districtMasterModel.getDistrict_code());
                    contentValues.put("district_census_code", districtMasterModel.getDistrict_census_code());
                    contentValues.put("district_code_nhm", districtMasterModel.getDistrict_code_nhm());
                    contentValues.put("district_code_mcts", districtMasterModel.getDistrict_code_mcts());
                    contentValues.put("district_code_hmis", districtMasterModel.getDistrict_code_hmis());
                    contentValues.put("district_name", districtMasterModel.getDistrict_name());
                    contentValues.put("state_id", districtMasterModel.getState_id());
                    db.insert(TABLE_NAME, null, contentValues);
                    // Printed after each insert call regardless of its outcome.
                    Log.e("DisMastet", "Successfully");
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

    /**
     * Returns an empty list rather than null when the table is empty or the query fails before any
     * row is read.
     */
    public List<DistrictMasterModel> getDistrcitMaster() {
        List<DistrictMasterModel> districtMasterModelList = new ArrayList<>();
        db = this.getWritableDatabase();
        try {
            String query = "select * from " + TABLE_NAME;
            // The reads below use column positions from select *, in CREATE_TABLE order: 0
            // district_id, 1 district_code, 6 district_name, 7 state_id. Reordering the schema
            // would shift every field.
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    DistrictMasterModel masterModel = new DistrictMasterModel();
                    // getInt returns 0 for a NULL column, so an absent code reads back as 0.
                    masterModel.setDistrict_id(cursor.getInt(0));
                    masterModel.setDistrict_code(cursor.getInt(1));
                    masterModel.setDistrict_census_code(cursor.getInt(2));
                    masterModel.setDistrict_code_nhm(cursor.getInt(3));
                    masterModel.setDistrict_code_mcts(cursor.getInt(4));
                    masterModel.setDistrict_code_hmis(cursor.getInt(5));
                    masterModel.setDistrict_name(cursor.getString(6));
                    masterModel.setState_id(cursor.getInt(7));
                    districtMasterModelList.add(masterModel);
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


        return districtMasterModelList;
    }

    public void deleteDistrict() {

    }
}
