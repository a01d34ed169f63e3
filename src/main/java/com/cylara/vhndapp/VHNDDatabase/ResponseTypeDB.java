/*
 * Keeps a local list of question response options in the QuestionResponse table of
 * ResponseVHND.db. insertResponse adds one row stamped with the current time, and getResponse
 * reads every row back into ResponseModel objects in table order. Each method opens its own handle
 * and closes it before returning. A schema version change drops and recreates the table, which
 * discards stored options.
 */
package com.cylara.vhndapp.VHNDDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cylara.vhndapp.Model.ResponseModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ResponseTypeDB extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "ResponseVHND.db";
    public static final int DATABASE_VERSION = 13;

    private SQLiteDatabase db;
    DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    Date date = new Date();

    public ResponseTypeDB(Context context) {
        // Opens the schema at version 10. When the number stored on disk is lower, onUpgrade runs
        // and rebuilds the table.
        super(context, DATABASE_NAME, null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // getResponse reads columns by position, so this order (id, response_type,
        // response_option, response_group, status, creatd_date, updated_Date) must stay in step
        // with its indices 0 to 6.
        db.execSQL("CREATE TABLE QuestionResponse (id Integer Primary Key AutoIncrement," +
                "response_type Integer," +
                "response_option Text," +
                "response_group Integer,status Text,creatd_date DATETIME DEFAULT CURRENT_TIMESTAMP,updated_Date DATETIME DEFAULT CURRENT_TIMESTAMP)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS QuestionResponse");
            onCreate(sqLiteDatabase);
        } else {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS QuestionResponse");
            // Create tables again
            onCreate(sqLiteDatabase);
        }
    }


    public void insertResponse(int response_type, String response_option, String response_group,String status) {
        db = this.getWritableDatabase();
        // Refreshed on every call so that each inserted row carries the time of its own insert.
        date = new Date();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("response_type", response_type);
            contentValues.put("response_option", response_option);
            contentValues.put("response_group", response_group);
            contentValues.put("status",status);
            contentValues.put("creatd_date", dateFormat.format(date));
            contentValues.put("updated_Date", dateFormat.format(date));

            // The returned row id is ignored, so the caller is not told about a failed insert, and
            // exceptions are only logged.
            db.insert("QuestionResponse", null, contentValues);
            Log.e("QuestionResponse", "Successfully");
        } catch (Exception e) {
            Log.e("InsertException", e.toString());

        } finally {
            if (db != null)
                db.close(); // Closing database connection
        }

    }

    public List<ResponseModel> getResponse() {
        List<ResponseModel> responseArray = new ArrayList<>();
        ResponseModel responseModel = null;
        db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from QuestionResponse", null);

        // An empty table skips the loop and yields an empty list, never null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                responseModel = new ResponseModel();
                responseModel.setId(cursor.getInt(0));
                responseModel.setResponse_type(cursor.getInt(1));
                responseModel.setResponse_option(cursor.getString(2));
                // response_group is stored with INTEGER affinity but read back as text, so a
                // numeric group such as 3 comes back as "3".
                responseModel.setResponse_grp(cursor.getString(3));
                responseModel.setStatus(cursor.getString(4));
                responseModel.setCreated_date(cursor.getString(5));
                responseModel.setUpdated_date(cursor.getString(6));
                responseArray.add(responseModel);


            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return responseArray;
    }

}
