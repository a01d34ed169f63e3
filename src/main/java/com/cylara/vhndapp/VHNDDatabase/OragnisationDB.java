/*
 * Keeps organisation records, each an id, a name and a status, in one SQLite table and returns
 * them as OrganisationModel objects. insertOrganisation writes a list and getOrganisation reads
 * back every row. Each call opens a writable database through the helper, stores it in the db
 * field and closes it in finally. The table is created when the file is first opened and rebuilt
 * empty on upgrade.
 */
package com.cylara.vhndapp.VHNDDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cylara.vhndapp.Model.OrganisationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens its own file, OrganisationVHND.db, at version 10.
 */
public class OragnisationDB extends SQLiteOpenHelper {
    public static String CREATE_TABLE = "CREATE TABLE organizations (id Integer Primary Key AutoIncrement,organization_name Text,status Integer)";
    public static final String DATABASE_NAME = "OrganisationVHND.db";
    private static final String TABLE_NAME = "organizations";
    private SQLiteDatabase db;

    public OragnisationDB(Context context) {
        // Bumping this version above the one stored in the file makes the next open run onUpgrade
        // and drop all organisations.
        super(context, DATABASE_NAME, null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both branches drop the table and call onCreate, so the outcome is the same either way.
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
     * A null list throws inside the try and is only printed. An empty list opens and closes the
     * database with no insert.
     */
    public void insertOrganisation(List<OrganisationModel> organisationDatum) {
        db = this.getWritableDatabase();
        try {
            if (organisationDatum.size() > 0) {
                for (int i = 0; i < organisationDatum.size(); i++) {
                    OrganisationModel organisationModel = organisationDatum.get(i);
                    ContentValues contentValues = new ContentValues();
                    // Supplying id means an id already present fails the primary key; insert then
                    // returns -1 without throwing, and the loop moves on.
                    contentValues.put("id", organisationModel.getId());
                    contentValues.put("organization_name", organisationModel.getOrganization_name());
                    contentValues.put("status", organisationModel.getStatus());
                    db.insert(TABLE_NAME, null, contentValues);
                    Log.e("insertOrganisation", "Successfully");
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

    public List<OrganisationModel> getOrganisation() {
        db = this.getWritableDatabase();
        List<OrganisationModel> organisationModelList = new ArrayList<>();
        try {
            String query = "select * from " + TABLE_NAME;
            // Columns arrive in declaration order, 0 id, 1 organization_name, 2 status, matching
            // the reads below.
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    OrganisationModel organisationModel = new OrganisationModel();
                    organisationModel.setId(cursor.getInt(0));
                    organisationModel.setOrganization_name(cursor.getString(1));
                    organisationModel.setStatus(cursor.getInt(2));
                    organisationModelList.add(organisationModel);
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

        // Empty rather than null when nothing was read.
        return organisationModelList;
    }

    public void deleteOrganisation() {

    }
}
