/*
 * Stores question rows, each with indicator text, type, option, group, two timestamps and a
 * status, in one SQLite table created in onCreate. insertQuestion appends a list with generated
 * ids and explicit timestamps. getQuestion returns every row as QuestionModel objects, and
 * deleteQuestion empties the table. Each method opens a writable database and closes it before
 * returning.
 */
package com.cylara.vhndapp.VHNDDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cylara.vhndapp.Model.QuestionModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QuestionDB extends SQLiteOpenHelper {
    private SQLiteDatabase db;
    public static final String DATABASE_NAME = "QuestionVHND.db";
    /**
     * Passed to the helper as the stored schema version; raising it makes the next open call
     * onUpgrade, which rebuilds the table empty.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Slash-separated local date and time; the rows written by insertQuestion carry this format
     * instead of the column defaults.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    /**
     * Taken again at each insertQuestion call, so the rows of one call share its time.
     */
    Date date = new Date();


    public QuestionDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The CURRENT_TIMESTAMP defaults apply only when a row omits the date columns, which
        // insertQuestion never does.
        db.execSQL("CREATE TABLE Questions (id Integer Primary Key AUTOINCREMENT,Indicator_text Text," +
                "Indicator_type Integer,Indicator_option text,Indicator_group Text,Created_Date DATETIME DEFAULT CURRENT_TIMESTAMP," +
                "Updated_Date DATETIME DEFAULT CURRENT_TIMESTAMP, Status Text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version above 0 passes, so every upgrade drops and recreates Questions.
        if (newVersion > 0) {
            db.execSQL("DROP TABLE IF EXISTS Questions ");
            onCreate(db);
        }
    }

    /**
     * Errors are logged with their message only. The database is closed in finally even if an
     * insert throws.
     */
    public void insertQuestion(List<QuestionModel> list) {
        db = this.getWritableDatabase();
        date = new Date();
        try {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    QuestionModel questionModel = list.get(i);
                    ContentValues values = new ContentValues();
                    // id is not put, so AUTOINCREMENT assigns a new id to each row, and repeated
                    // questions are stored again rather than rejected.
                    values.put("Indicator_text", questionModel.getIndicator_text());
                    values.put("Indicator_type", questionModel.getIndicator_type());
                    values.put("Indicator_option", questionModel.getIndicator_option());
                    values.put("Indicator_group", questionModel.getIndicator_group());
                    values.put("Created_Date", dateFormat.format(date));
                    values.put("Updated_Date", dateFormat.format(date));
                    // The key "status" matches the Status column because SQLite column names
                    // ignore case.
                    values.put("status", questionModel.getStatus());
                    db.insert("Questions", null, values);
                    Log.e("QuestionsInsert", "Successfully");
                }
            }
        } catch (Exception e) {
            Log.e("InsertException",e.toString());
        } finally {
            if (db != null) {
                db.close();
            }
        }

    }

    public List<QuestionModel> getQuestion() {
        List<QuestionModel> list = new ArrayList<>();
        db = this.getWritableDatabase();
        String query = "select * from Questions";
        // Columns come back in CREATE order: 0 id, 1 Indicator_text, 2 Indicator_type, 3
        // Indicator_option, 4 Indicator_group, 5 Created_Date, 6 Updated_Date, 7 Status.
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                QuestionModel model = new QuestionModel();
                model.setId(cursor.getInt(0));
                model.setIndicator_text(cursor.getString(1));
                model.setIndicator_type(cursor.getInt(2));
                model.setIndicator_option(cursor.getString(3));
                model.setIndicator_group(cursor.getString(4));
                model.setCreated_Date(cursor.getString(5));
                model.setUpdated_Date(cursor.getString(6));
                model.setStatus(cursor.getString(7));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public void deleteQuestion() {
        db = this.getWritableDatabase();
        // Removes every row but keeps the table. Under AUTOINCREMENT, new ids continue above the
        // highest id ever used rather than starting again from 1.
        String query = "DELETE  FROM Questions";
        db.execSQL(query);
        db.close();
    }
}
