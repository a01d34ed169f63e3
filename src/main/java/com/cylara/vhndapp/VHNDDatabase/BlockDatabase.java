/*
 * Keeps a local copy of block rows in one SQLite table and hands them back as BlockModel objects.
 * insertBlock writes a list row by row and getBlcok reads the whole table back. Both methods open
 * the database through the helper, which creates the table on first open and rebuilds it on
 * upgrade. The db field is reassigned by each call and closed before that call returns, so no
 * connection stays open between calls.
 */
package com.cylara.vhndapp.VHNDDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cylara.vhndapp.Model.BlockModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens its own file, BlockVHND.db, at version 10, so this helper's onCreate creates the table
 * whichever helper runs first.
 */
public class BlockDatabase extends SQLiteOpenHelper {

    /**
     * block_id is declared AUTOINCREMENT, but insertBlock puts it for every row, so the stored ids
     * are the ones carried by the models.
     */
    public static String CREATE_TABLE = "CREATE TABLE BLOCK (block_id Integer Primary Key AutoIncrement," +
            "block_code Integer,block_code_census Integer,block_code_nhm Integer,block_code_mcts Integer," +
            "block_code_hmis Integer,block_name Text,district_id Integer)";
    public static final String DATABASE_NAME = "BlockVHND.db";
    public static final String TABLE_NAME = "BLOCK";
    private SQLiteDatabase db;

    public BlockDatabase(Context context) {
        // Version 10 is compared with the version stored in the file; a higher number in a later
        // build makes the next open call onUpgrade.
        super(context, DATABASE_NAME, null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
        Log.e("BLOCKTABLE", CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both branches drop and recreate the table, so any upgrade discards every stored block
        // until insertBlock runs again.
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
     * An empty list still opens and closes the database. A null list throws inside the try, where
     * the exception is printed and swallowed.
     */
    public void insertBlock(List<BlockModel> block) {
        db = this.getWritableDatabase();
        try {
            if (block.size() > 0) {
                for (int i = 0; i < block.size(); i++) {
                    BlockModel blockModel = block.get(i);
                    ContentValues contentValues = new ContentValues();
                    // Because the id is supplied, a block whose id is already stored breaks the
                    // primary key. insert then returns -1 instead of throwing, so that row is
                    // skipped and the loop goes on.
                    contentValues.put("block_id", blockModel.getBlock_id());
                    contentValues.put("block_code", blockModel.getBlock_code());
                    contentValues.put("block_code_census", blockModel.getBlock_code_census());
                    contentValues.put("block_code_nhm", blockModel.getBlock_code_nhm());
                    contentValues.put("block_code_mcts", blockModel.getBlock_code_mcts());
                    contentValues.put("block_code_hmis", blockModel.getBlock_code_hmis());
                    contentValues.put("block_name", blockModel.getBlock_name());
                    contentValues.put("district_id", blockModel.getDistrict_id());

                    db.insert(TABLE_NAME, null, contentValues);
                    // Printed for every row whether or not insert succeeded, since its return
                    // value is not read.
                    Log.e("Block", "Successfully");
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
     * Never returns null: an empty table gives an empty list, and a failure part-way returns the
     * rows read before it.
     */
    public List<BlockModel> getBlcok() {
        List<BlockModel> blockLista = new ArrayList<>();
        db = this.getWritableDatabase();
        try {
            String query = "select * from " + TABLE_NAME;
            // select * yields columns in CREATE_TABLE order, which the index reads below rely on,
            // for example 0 is block_id, 6 is block_name and 7 is district_id.
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    BlockModel blockModel = new BlockModel();
                    blockModel.setBlock_id(cursor.getInt(0));
                    blockModel.setBlock_code(cursor.getInt(1));
                    blockModel.setBlock_code_census(cursor.getInt(2));
                    blockModel.setBlock_code_nhm(cursor.getInt(3));
                    blockModel.setBlock_code_mcts(cursor.getInt(4));
                    blockModel.setBlock_code_hmis(cursor.getInt(5));
                    blockModel.setBlock_name(cursor.getString(6));
                    blockModel.setDistrict_id(cursor.getInt(7));

                    blockLista.add(blockModel);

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

        return blockLista;
    }

    public void deleteBlock() {

    }
}
