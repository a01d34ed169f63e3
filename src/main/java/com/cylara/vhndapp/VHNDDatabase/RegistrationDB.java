/*
 * Stores app user registrations in one UserRegistration table of the SQLite file VHND.db. The
 * helper creates the table on first open, and a schema version change drops and recreates it, so
 * stored rows are lost. Each public method opens its own database handle through the helper:
 * inserRegisration writes one row, validate counts rows holding a mobile number, and deleteUser
 * empties the table.
 */
package com.cylara.vhndapp.VHNDDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RegistrationDB extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "VHND.db";
    private SQLiteDatabase db;
    DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Captured once when the helper is constructed and never reassigned, so every row inserted
     * through the same instance gets the same creatd_date and updated_Date text.
     */
    Date date = new Date();


    public RegistrationDB(Context context) {
        super(context, DATABASE_NAME, null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The timestamp defaults apply only when an insert omits those columns, and
        // inserRegisration always supplies them in yyyy/MM/dd HH:mm:ss form.
        db.execSQL("CREATE TABLE UserRegistration (id Integer Primary Key AutoIncrement," +
                "districtName Text, " +
                "blockName Text, " +
                "subBlockName Text,anmname Text,Mobilenumber Integer, password Text,ImagePath Text," +
                "registrationType Text,creatd_date DATETIME DEFAULT CURRENT_TIMESTAMP,updated_Date DATETIME DEFAULT CURRENT_TIMESTAMP)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Both branches drop and recreate the table, so the direction of the version change makes
        // no difference and existing registrations are lost.
        if (newVersion > oldVersion) {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS UserRegistration");
            onCreate(sqLiteDatabase);
        } else {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS UserRegistration");
            // Create tables again
            onCreate(sqLiteDatabase);
        }
    }


    public long inserRegisration(String districtName,
                                 String blockName, String subBlockName,
                                 String anmname, String Mobilenumber,
                                 String password, String imagpath,String registrationType) {
        long rowId = 0;
        db = this.getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("districtName", districtName);
            contentValues.put("blockName", blockName);
            contentValues.put("subBlockName", subBlockName);
            contentValues.put("anmname", anmname);
            contentValues.put("Mobilenumber", Mobilenumber);
            contentValues.put("password", password);
            contentValues.put("ImagePath", imagpath);
            contentValues.put("registrationType", registrationType);
            contentValues.put("creatd_date", dateFormat.format(date));
            contentValues.put("updated_Date", dateFormat.format(date));

            // SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing,
            // so callers can see -1 as well as the 0 returned from the catch block.
            rowId = db.insert("UserRegistration", null, contentValues);
            Log.e("UserRegistration", "Successfully" + rowId);
        } catch (Exception e) {
            Log.e("InsertException", e.toString());

            return 0;
        } finally {
            if (db != null)
                db.close(); // Closing database connection
        }

        return rowId;

    }

    public int validate(String Mobilenumber) {
        db = this.getReadableDatabase();
        // Returns how many rows hold this mobile number: 0 means it is not registered yet, and a
        // value above 1 is possible because the column has no unique constraint.
        Cursor cursor = db.rawQuery("select count(*) from UserRegistration where Mobilenumber=?", new String[]{String.valueOf(Mobilenumber)});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        Log.e("Count", "" + count);
        return count;
    }


    public void deleteUser() {
        db = this.getReadableDatabase();
        // Removes every row but keeps the table, so the AUTOINCREMENT counter that SQLite keeps in
        // sqlite_sequence is not reset.
        db.execSQL("delete from UserRegistration");
        db.close();
    }

}
