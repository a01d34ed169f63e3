/*
 * Local SQLite store for the app, holding one database of master tables (districts, blocks,
 * organizations, designations, indicators, subcenters, villages, ASHAs, ANMs, user groups), the
 * session and answer tables filled during field visits, and a set of incentive tables. Master
 * lists arrive as model objects and the insert methods write them row by row; the read methods
 * turn rows back into model objects, names or counts for the screens. A session row is built from
 * values kept in SharedPreference, and answers are stored per session uid and indicator with sync
 * 0. SysVHNDUpdate and SysAnswer turn the rows still at sync 0 into JSON arrays, and updateSession
 * and updateAnswer change that flag afterwards. Most methods assign the shared db field, run their
 * statement and close the handle in finally, so no handle stays open between those calls.
 */
package com.cylara.vhndapp.VHNDDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cylara.vhndapp.Model.ANMModel;
import com.cylara.vhndapp.Model.AnswerModel;
import com.cylara.vhndapp.Model.AshaSpinner;
import com.cylara.vhndapp.Model.AshasModel;
import com.cylara.vhndapp.Model.BlockModel;
import com.cylara.vhndapp.Model.DesinationModel;
import com.cylara.vhndapp.Model.DistrictMasterModel;
import com.cylara.vhndapp.Model.IndicatorModel;
import com.cylara.vhndapp.Model.OrganisationModel;
import com.cylara.vhndapp.Model.SubCenterModel;
import com.cylara.vhndapp.Model.UsergroupModel;
import com.cylara.vhndapp.Model.VHNDSESSIONMODEL;
import com.cylara.vhndapp.Model.VillageModel;
import com.cylara.vhndapp.utils.SharedPreference;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Opens NEWVHNDDATABASE.db at schema version 10 through SQLiteOpenHelper, which calls onCreate
 * when the file is first created and onUpgrade when the stored version is older. The CREATE
 * strings fix the column order, and several readers rely on that order by fetching columns by
 * position.
 */
public class ALLDATABASEVHND extends SQLiteOpenHelper {

    //  database Create
    public static final String DISTRICTTABLE = "District";
    public static final String BLOCK_TABLE = "Block";
    public static final String ORGANIZATIONTABLE = "Organization";
    public static final String DESINATIONTABLE = "Desination";
    public static final String INDICATORTABLE = "Indicator";
    public static final String SUBCENTERTABLE = "Subcenters";
    public static final String VillageTABLE = "Villages";
    public static final String ASHATABLE = "Ashas";
    public static final String ANMTABLE = "ANMs";
    /**
     * Holds the answers captured during sessions, keyed by session uid and indicator id.
     * VHND_SESSION_TABLE below holds the sessions themselves.
     */
    public static final String ANSWERTABLE = "vhnd_sessions_data";
    public static final String VHND_SESSION_TABLE = "vhnd_session";
    public static final String VHND_USERGROUP_TABLE = "vhnd_user_group";
    /**
     * getDistrcitMaster reads these columns by position, from district_id at 0 to state_id at 7,
     * with district_name at 6. insertDistrict supplies district_id itself, so AUTOINCREMENT
     * assigns an id only when none is given. A second insert of an id already present breaks the
     * primary key, and that one row is not stored.
     */
    public static String CREATE_DISTRICT = "CREATE TABLE District (" +
            "district_id INTEGER Primary Key AUTOINCREMENT," +
            "district_code INTEGER," +
            "district_census_code Integer," +
            "district_code_nhm Integer," +
            "district_code_mcts Integer," +
            "district_code_hmis Integer," +
            "district_name Text," +
            "state_id Integer)";
    /**
     * getBlcok and getBlcokWithDistrict read these columns by position: block_id at 0, the five
     * code columns at 1 to 5, block_name at 6 and district_id at 7. Inserting a column before
     * district_id would shift every one of those reads.
     */
    public static String CREATE_BLOCK = "CREATE TABLE Block (" +
            "block_id Integer Primary Key AutoIncrement," +
            "block_code Integer," +
            "block_code_census Integer," +
            "block_code_nhm Integer," +
            "block_code_mcts Integer," +
            "block_code_hmis Integer," +
            "block_name Text," +
            "district_id Integer)";
    /**
     * getOrganisation reads these three columns by position: id at 0, organization_name at 1 and
     * status at 2.
     */
    public static String CREATE_ORGANIZATION = "CREATE TABLE Organization (" +
            "id Integer Primary Key AutoIncrement," +
            "organization_name Text," +
            "status Integer)";
    /**
     * insertDesination fills designation_name from the model's position name, and getDesination
     * reads it back at position 1.
     */
    public static String CREATE_DESINATION = "CREATE TABLE Desination (" +
            "id Integer Primary Key AutoIncrement," +
            "designation_name Text," +
            "status Integer)";
    /**
     * getAttendence reads the first nine columns by position, while getIndicator reads by name.
     * status is the column that hideQuestion and ResetIndicatorStatus change, and for_attendance
     * separates attendance indicators (1) from question indicators (0). getAttendence and
     * getIndicatorCount both filter on indicator_version 'v1'. The two date defaults apply only
     * when an insert leaves them out, and insertIndiacator sets both.
     */
    public static String CREATE_INDICATOR = "CREATE TABLE Indicator (" +
            "_id Integer Primary Key AutoIncrement," +
            "indicator_text Text," +
            "indicator_type Text," +
            "indicator_options Text," +
            "indicator_group Text," +
            "status Integer," +
            "position integer," +
            "for_attendance Integer," +
            "indicator_status Text," +
            "indicator_version Text," +
            "validation Text  ,creatd_date DATETIME DEFAULT CURRENT_TIMESTAMP,updated_Date DATETIME DEFAULT CURRENT_TIMESTAMP)";
    /**
     * The readers use these positions: subcenter_id at 0, the three code columns at 1 to 3,
     * subcenter_name at 4 and block_id at 5. block_id is declared Integer, but both readers fetch
     * it as a string for the model.
     */
    public static String CREATE_SUBCENTER = "CREATE TABLE Subcenters(" +
            "subcenter_id Integer Primary Key AutoIncrement," +
            "subcenter_code_hmis Text," +
            "subcenter_code_mcts Text," +
            "subcenter_code_nhm Text," +
            "subcenter_name Text," +
            "block_id Integer)";
    /**
     * sub_center_id is declared Text, yet getVillages compares it with an unquoted integer. SQLite
     * applies the column's text affinity to that literal, so sub_center_id=12 matches a stored
     * '12'. The readers use positions 0 to 5 in the order declared here.
     */
    public static String CREATE_VILLAGE = "CREATE TABLE Villages(" +
            "village_id Integer Primary Key AutoIncrement," +
            "village_code_mcts Text," +
            "village_code_nhm Text," +
            "village_name Text," +
            "sub_center_id Text," +
            "villagerevenue_id Text)";
    /**
     * Twenty-eight columns whose order matters. getASHAS and getASHAS_ALL read positions 0 to 27,
     * and the join queries take asha_id at 0, name_of_asha at 6 and population at 20 from the
     * joined row. village_id is Text and is joined against the Integer Villages.village_id.
     */
    public static String CREATE_ASHA = "CREATE TABLE Ashas(" +
            "asha_id Integer Primary Key AUTOINCREMENT," +
            "seven_days_training Text," +
            "reason Text," +
            "percentage_of_marks_secondphase Text," +
            "name_of_branch Text," +
            "wether_currently_working Text," +
            "name_of_asha Text," +
            "ten_days_training Text," +
            "asha_mobile_no Text," +
            "no_of_adhar_card Text," +
            "details_of_other_training Text," +
            "caste_code Text," +
            "four_days_training Text," +
            "percent_marks_fourthphase Text," +
            "bank_account Text," +
            "village_id Text," +
            "working_since Text," +
            "percentage_of_marks_firstphase Text," +
            "wether_selected_as_asha Text," +
            "name_of_bank Text," +
            "population Text," +
            "response Text," +
            "twelve_days_training Text," +
            "educational_qualification Text," +
            "husband_name Text," +
            "age Text," +
            "eight_days_training Text," +
            "percnt_of_third_phase Text)";
    /**
     * getANM reads all fifteen columns by position (anm_name at 3, subcenter_id at 4), while the
     * spinner readers use column names. subcenter_id is Text, so the integer in their where
     * clauses takes text affinity, as it does for Villages.
     */
    public static String CREATE_ANM = "CREATE TABLE ANMs(" +
            "anm_id Integer Primary Key AUTOINCREMENT," +
            "anm_job_type Text," +
            "anm_training_ri Text," +
            "anm_name Text," +
            "subcenter_id Text," +
            "anm_date_of_joining Text," +
            "anm_training_nssk Text," +
            "anm_training_imnci Text," +
            "anm_cug_mobile Text," +
            "anm_caste Text," +
            "anm_training_iucd Text," +
            "anm_mobile Text," +
            "anm_age Text," +
            "anm_training_sba Text," +
            "anm_training_iycf Text)";
    /**
     * SysAnswer reads these columns by position 0 to 5: _id, vhnd_uid, indicator_group,
     * indicator_id, indicator_value, sync. SQLite does not enforce the varchar and int lengths,
     * but it does enforce NOT NULL. An insert with a null uid, indicator id or value fails, and
     * that row is not stored. The counters treat sync 0 as pending and sync 1 as sent.
     */
    public static String CREATE_ANSWER_TABLE = "CREATE TABLE vhnd_sessions_data(" +
            " _id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "vhnd_uid varchar(45) NOT NULL," +
            "indicator_group int(11) DEFAULT NULL," +
            "indicator_id int(11) NOT NULL," +
            "indicator_value varchar(5000) NOT NULL," +
            "sync integer)";
    /**
     * Readers fetch _id at position 0 and every other column by name, so columns added at the end
     * leave them undisturbed. vhnd_date has no declared type and defaults to the current
     * timestamp. insertSession writes a yyyy-MM-dd day into it, and recordSessionExist compares
     * that text with the date string it is given. sync uses the same 0 pending, 1 sent convention
     * as the answer table.
     */
    public static String CREATE_VHND_SESSION = "CREATE TABLE vhnd_session(" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "vhnd_uid Text," +
            "block_id INTEGER," +
            "sub_center_id Integer," +
            "village_id Integer," +
            "user_id Text," +
            "microplan_id INteger," +
            "lattitude double," +
            "longitude double," +
            "altitude double," +
            "accuracy double," +
            "vhnd_date DEFAULT CURRENT_TIMESTAMP," +
            "creatd_date DATETIME DEFAULT CURRENT_TIMESTAMP," +
            "updated_Date DATETIME DEFAULT CURRENT_TIMESTAMP," +
            "submission_date_time DATETIME DEFAULT CURRENT_TIMESTAMP," +
            "session_start_time DATETIME DEFAULT CURRENT_TIMESTAMP ," +
            "sync Integer ," +
            "userttype Integer, " +
            "village_asha Text, " +
            "village_population Integer, " +
            "district_id Text, " +
            "anm_id Text, " +
            "district_name Text, " +
            "block_name Text, " +
            "subcenter_name Text, " +
            "anm_name Text, " +
            "village_name Text, " +
            "asha_name Text, " +
            "other_anm Text)";

    /**
     * The table has no primary key or unique column, so every insertUsergroup call adds its rows
     * again. deleteUserType, resetAllDatabase and resetONLYMaster each empty it.
     */
    public static String CREATE_VHND_USERGROUP_TABLE = "CREATE TABLE vhnd_user_group(" +
            "id Text," +
            "usertext Text," +
            "usercode Text)";

    /*----------------Incetive CREATEquerys--------------------------*/
    String CREATE_TABLE_table_urban_incentive_heads = "CREATE TABLE urban_incentive_heads ( " +
            "id INTEGER," +
            "head_name  TEXT," +
            "head_details TEXT," +
            "head_type TEXT," +
            "head_hindi TEXT," +
            "head_for TEXT," +
            "fmr_code TEXT, " +
            "component_code TEXT," +
            "status TEXT)";

    /**
     * A sub head points to its head through head_id, which is kept here as TEXT.
     */
    String CREATE_TABLE_table_urban_incentive_sub_heads = "CREATE TABLE urban_incentive_sub_heads ( " +
            "id INTEGER," +
            "head_id  TEXT," +
            "subhead_name TEXT," +
            "subhead_details TEXT, " +
            "subhead_type TEXT, " +
            "subhead_hindi TEXT, " +
            "fmr_code TEXT," +
            "component_code TEXT," +
            "status TEXT)";

    /**
     * A rate points to a head and a sub head through text ids. The starting month and year are
     * also stored as TEXT.
     */
    String CREATE_TABLE_table_urban_incentive_rate = "CREATE TABLE urban_incentive_rate ( " +
            "id INTEGER," +
            "head_id  TEXT," +
            "subhead_id  TEXT," +
            "unit_rate TEXT," +
            "update_rate TEXT, " +
            "frm_month TEXT," +
            "frm_year TEXT," +
            "status TEXT)";

    /**
     * The only incentive table with an AUTOINCREMENT key. The ids, unit, rate and total are
     * INTEGER columns, and every date column is TEXT.
     */
    String CREATE_TABLE_table_urban_incentive_entry = "CREATE TABLE urban_incentive_entry ( " +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "subcenter_id  INTEGER," +
            "block_id  INTEGER," +
            "head_id INTEGER," +
            "anm_id INTEGER, " +
            "asha_id INTEGER, " +
            "district_id INTEGER," +
            "subhead_id INTEGER," +
            "unit INTEGER," +
            "rate INTEGER," +
            "total INTEGER," +
            "month INTEGER," +
            "year INTEGER," +
            "financial_year INTEGER," +
            "freeze_date TEXT," +
            "submit_date TEXT," +
            "approve_date TEXT," +
            "payment_date TEXT," +
            "asha_date TEXT," +
            "anm_date TEXT," +
            "rejection_date TEXT," +
            "incentive_status INTEGER," +
            "anm_status INTEGER," +
            "sync INTEGER," +
            "created_for TEXT," +
            "insert_date TEXT ," +
            "update_date TEXT )";

    /**
     * Today's date as dd-MM-yyyy, set once by the constructor. The order differs from the
     * yyyy-MM-dd dateFormat used for stored rows.
     */
    private String dateNew;

    /**
     * All instances share the one database file. SQLiteOpenHelper opens it lazily, so onCreate or
     * onUpgrade runs on the first getWritableDatabase or getReadableDatabase call, not here.
     */
    public ALLDATABASEVHND(Context ctx) {
        // Raising the version from 10 makes onUpgrade drop and recreate every table on the next
        // open. That erases sessions and answers that have not been synced yet.
        super(ctx, "NEWVHNDDATABASE.db", null, 10);
        // insertSession needs the context for its SharedPreference reads.
        this.ctx = ctx;
        sp = new SharedPreference();
        dateNew = current_date();
    }


    // Current Date
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Captured when the instance is created, not when a row is written. A helper kept alive across
     * midnight stamps new indicators with the earlier day.
     */
    Date date = new Date();
    /**
     * Shared handle that most methods assign from getWritableDatabase or getReadableDatabase and
     * close in their finally block. A call to another method of this class reassigns and closes
     * it, so nesting such calls affects the outer method's handle.
     */
    SQLiteDatabase db;
    /**
     * insertSession reads every session field through this helper, using ctx.
     */
    SharedPreference sp;
    Context ctx;

//     database Create

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No table declares a foreign key, so the order of these statements does not matter.
        db.execSQL(CREATE_DISTRICT);
        db.execSQL(CREATE_BLOCK);
        db.execSQL(CREATE_ORGANIZATION);
        db.execSQL(CREATE_DESINATION);
        db.execSQL(CREATE_INDICATOR);
        db.execSQL(CREATE_SUBCENTER);
        db.execSQL(CREATE_VILLAGE);
        db.execSQL(CREATE_ASHA);
        db.execSQL(CREATE_ANM);
        db.execSQL(CREATE_ANSWER_TABLE);
        db.execSQL(CREATE_VHND_SESSION);
        db.execSQL(CREATE_VHND_USERGROUP_TABLE);

        // The incentive tables are created and dropped together with the rest, so the same version
        // number governs them.
        db.execSQL(CREATE_TABLE_table_urban_incentive_entry);
        db.execSQL(CREATE_TABLE_table_urban_incentive_rate);
        db.execSQL(CREATE_TABLE_table_urban_incentive_sub_heads);
        db.execSQL(CREATE_TABLE_table_urban_incentive_heads);
    }

    /**
     * Formats the moment of the call as a two-digit day, two-digit month and four-digit year
     * joined by hyphens.
     */
    private String current_date() {
        Calendar c = Calendar.getInstance();
        // Locale.ENGLISH keeps the output in ASCII digits whatever the device locale is.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        return df.format(c.getTime());
    }


    /**
     * Any move to a newer version discards all local data. Every table, including unsynced
     * sessions and answers, is dropped and then rebuilt empty by onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets each drop succeed even when an older schema never had that table.
        db.execSQL("DROP TABLE IF EXISTS " + DISTRICTTABLE);
        db.execSQL("DROP TABLE IF EXISTS " + BLOCK_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ORGANIZATIONTABLE);
        db.execSQL("DROP TABLE IF EXISTS " + DESINATIONTABLE);
        db.execSQL("DROP TABLE IF EXISTS " + INDICATORTABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SUBCENTERTABLE);
        db.execSQL("DROP TABLE IF EXISTS " + VillageTABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ASHATABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ANMTABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ANSWERTABLE);
        db.execSQL("DROP TABLE IF EXISTS " + VHND_SESSION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + VHND_USERGROUP_TABLE);

        db.execSQL("DROP TABLE IF EXISTS urban_incentive_entry");
        db.execSQL("DROP TABLE IF EXISTS urban_incentive_rate");
        db.execSQL("DROP TABLE IF EXISTS urban_incentive_sub_heads");
        db.execSQL("DROP TABLE IF EXISTS urban_incentive_heads");

        // Rebuilds the current schema on the same handle, inside the transaction that
        // SQLiteOpenHelper holds during an upgrade.
        onCreate(db);


    }

    /**
     * Clears the indicators, subcenters, villages, ASHAs, ANMs, sessions, answers and user groups.
     * It keeps District, Block, Organization and Desination rows and the incentive tables. Unlike
     * most methods here, it leaves the handle open.
     */
    public void resetAllDatabase() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE From " + INDICATORTABLE);
        db.execSQL("DELETE From " + SUBCENTERTABLE);
        db.execSQL("DELETE From " + VillageTABLE);
        db.execSQL("DELETE From " + ASHATABLE);
        db.execSQL("DELETE From " + ANMTABLE);
        db.execSQL("DELETE From " + ANSWERTABLE);
        db.execSQL("DELETE From " + VHND_SESSION_TABLE);
        db.execSQL("DELETE From " + VHND_USERGROUP_TABLE);

    }

    /**
     * Clears the district, block, organization, designation and user group lists. User groups are
     * the one table emptied by both resets. Sessions, answers and the lower-level location tables
     * are left as they are.
     */
    public void resetONLYMaster() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE From " + DISTRICTTABLE);
        db.execSQL("DELETE From " + BLOCK_TABLE);
        db.execSQL("DELETE From " + ORGANIZATIONTABLE);
        db.execSQL("DELETE From " + DESINATIONTABLE);
        db.execSQL("DELETE From " + VHND_USERGROUP_TABLE);

    }

    //Insert District
    public void insertDistrict(List<DistrictMasterModel> district_master_data) {
        // Writes one row per model in list order, and an empty list writes nothing. Each db.insert
        // runs on its own with no surrounding transaction, so a row that fails is skipped while
        // the others are committed one by one.
        db = this.getWritableDatabase();
        try {
            if (district_master_data.size() > 0) {
                for (int i = 0; i < district_master_data.size(); i++) {
                    DistrictMasterModel p = district_master_data.get(i);
                    ContentValues values = new ContentValues();
                    // Passing the server's id into the AUTOINCREMENT key keeps local district ids
                    // equal to the ids that Block rows carry in district_id.
                    values.put("district_id", p.getDistrict_id());
                    values.put("district_code", p.getDistrict_code());
                    values.put("district_census_code", p.getDistrict_census_code());
                    values.put("district_code_nhm", p.getDistrict_code_nhm());
                    values.put("district_code_mcts", p.getDistrict_code_mcts());
                    values.put("district_code_hmis", p.getDistrict_code_hmis());
                    values.put("district_name", p.getDistrict_name());
                    values.put("state_id", p.getState_id());
                    db.insert(DISTRICTTABLE, null, values);
                    Log.e("DisMastet", "Successfully");
                }
            }
        } catch (Exception e) {
            // Errors are printed and not rethrown. Rows inserted before the failure stay in the
            // table.
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }

    //    Get DistrictMaster
    public List<DistrictMasterModel> getDistrcitMaster() {
        // Returns every district sorted by name, building each model from column positions as laid
        // out in CREATE_DISTRICT. An empty table gives an empty list, and an error gives whatever
        // was read before it.
        List<DistrictMasterModel> baseOneList = new ArrayList<DistrictMasterModel>();
        db = this.getWritableDatabase();
        try {
            // ORDER BY on text uses binary collation, so a name starting with 'B' sorts before one
            // starting with 'a'.
            String selectQuery = "select * from " + DISTRICTTABLE + "  order By district_name ASC ";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                // moveToFirst returns false for an empty result, which skips the loop entirely.
                if (cursor.moveToFirst()) {
                    do {
                        DistrictMasterModel baseOneshow = new DistrictMasterModel();
                        baseOneshow.setDistrict_id(cursor.getInt(0));
                        baseOneshow.setDistrict_code(cursor.getInt(1));
                        baseOneshow.setDistrict_census_code(cursor.getInt(2));
                        baseOneshow.setDistrict_code_nhm(cursor.getInt(3));
                        baseOneshow.setDistrict_code_mcts(cursor.getInt(4));
                        baseOneshow.setDistrict_code_hmis(cursor.getInt(5));
                        baseOneshow.setDistrict_name(cursor.getString(6));
                        baseOneshow.setState_id(cursor.getInt(7));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    /**
     * Looks up the name of one district and returns an empty string when no row has that id.
     * district_id is the primary key, so at most one row matches.
     */
    public String getDistrcitMaster(int districtID) {
        String DistrictName = "";
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + DISTRICTTABLE + " where  district_id=" + districtID;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Position 6 is district_name in CREATE_DISTRICT.
                        DistrictName = cursor.getString(6);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return DistrictName;
    }

    //Insert Block
    public void insertBlock(List<BlockModel> block_master_data) {
        // Same pattern as insertDistrict: one insert per model, a failing row is skipped, and the
        // server's block ids are kept as keys.
        db = this.getWritableDatabase();
        try {
            if (block_master_data.size() > 0) {
                for (int i = 0; i < block_master_data.size(); i++) {
                    BlockModel p = block_master_data.get(i);
                    ContentValues values = new ContentValues();
                    values.put("block_id", p.getBlock_id());
                    values.put("block_code", p.getBlock_code());
                    values.put("block_code_census", p.getBlock_code_census());
                    values.put("block_code_nhm", p.getBlock_code_nhm());
                    values.put("block_code_mcts", p.getBlock_code_mcts());
                    values.put("block_code_hmis", p.getBlock_code_hmis());
                    values.put("block_name", p.getBlock_name());
                    values.put("district_id", p.getDistrict_id());
                    db.insert(BLOCK_TABLE, null, values);
                    Log.e("Block", "Successfully");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }

    //    Get Block
    public List<BlockModel> getBlcok() {
        // Returns all blocks sorted by block_name, with each model filled from column positions.
        List<BlockModel> baseOneList = new ArrayList<BlockModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + BLOCK_TABLE + "  order By block_name ASC ";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        BlockModel baseOneshow = new BlockModel();
                        baseOneshow.setBlock_id(cursor.getInt(0));
                        baseOneshow.setBlock_code(cursor.getInt(1));
                        baseOneshow.setBlock_code_census(cursor.getInt(2));
                        baseOneshow.setBlock_code_nhm(cursor.getInt(3));
                        baseOneshow.setBlock_code_mcts(cursor.getInt(4));
                        baseOneshow.setBlock_code_hmis(cursor.getInt(5));
                        baseOneshow.setBlock_name(cursor.getString(6));
                        baseOneshow.setDistrict_id(cursor.getInt(7));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    /**
     * Returns the block name for an id, or an empty string when no row has it.
     */
    public String getBlockName(int blockID) {
        String blockName = "";
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + BLOCK_TABLE + " where block_id= " + blockID;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        blockName = cursor.getString(6);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return blockName;
    }

    //    Get Block
    public List<BlockModel> getBlcokWithDistrict(int districtID) {
        // Returns the blocks of one district in table order, whereas getBlcok sorts by name.
        // districtID is concatenated as an int, so the comparison with district_id is numeric.
        List<BlockModel> baseOneList = new ArrayList<BlockModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + BLOCK_TABLE + " where district_id =" + districtID;
            Log.e("Query", selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        BlockModel baseOneshow = new BlockModel();
                        baseOneshow.setBlock_id(cursor.getInt(0));
                        baseOneshow.setBlock_code(cursor.getInt(1));
                        baseOneshow.setBlock_code_census(cursor.getInt(2));
                        baseOneshow.setBlock_code_nhm(cursor.getInt(3));
                        baseOneshow.setBlock_code_mcts(cursor.getInt(4));
                        baseOneshow.setBlock_code_hmis(cursor.getInt(5));
                        baseOneshow.setBlock_name(cursor.getString(6));
                        baseOneshow.setDistrict_id(cursor.getInt(7));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //Insert Organization
    public void insertOrganisation(List<OrganisationModel> organization_master_data) {
        // Writes one row per organization, keeping the server id as the key. An empty list writes
        // nothing.
        db = this.getWritableDatabase();
        try {
            if (organization_master_data.size() > 0) {
                for (int i = 0; i < organization_master_data.size(); i++) {
                    OrganisationModel p = organization_master_data.get(i);
                    ContentValues values = new ContentValues();
                    values.put("id", p.getId());
                    values.put("organization_name", p.getOrganization_name());
                    values.put("status", p.getStatus());
                    db.insert(ORGANIZATIONTABLE, null, values);
                    Log.e("insertOrganisation", "Successfully");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }

    //      Fetch  Organization
    public List<OrganisationModel> getOrganisation() {
        // Returns the organizations in table order, with no sorting.
        List<OrganisationModel> baseOneList = new ArrayList<OrganisationModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + ORGANIZATIONTABLE;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        OrganisationModel baseOneshow = new OrganisationModel();
                        baseOneshow.setId(cursor.getInt(0));
                        baseOneshow.setOrganization_name(cursor.getString(1));
                        baseOneshow.setStatus(cursor.getInt(2));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }


    //Insert Desination
    public void insertDesination(List<DesinationModel> desination_master_data) {
        // Stores each model's position name in the designation_name column, keeping the server id
        // as the key.
        db = this.getWritableDatabase();
        try {
            if (desination_master_data.size() > 0) {
                for (int i = 0; i < desination_master_data.size(); i++) {
                    DesinationModel p = desination_master_data.get(i);
                    ContentValues values = new ContentValues();
                    values.put("id", p.getId());
                    values.put("designation_name", p.getPosition_name());
                    values.put("status", p.getStatus());
                    db.insert(DESINATIONTABLE, null, values);
                    Log.e("Designation", "Successfully");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }

    //      Fetch  Desination
    public List<DesinationModel> getDesination() {
        // Returns the designations in table order. The name is read back at position 1 into the
        // model's position name.
        List<DesinationModel> baseOneList = new ArrayList<DesinationModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + DESINATIONTABLE;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        DesinationModel baseOneshow = new DesinationModel();
                        baseOneshow.setId(cursor.getInt(0));
                        baseOneshow.setPosition_name(cursor.getString(1));
                        baseOneshow.setStatus(cursor.getInt(2));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //Insert Indicator
    public void insertIndiacator(List<IndicatorModel> indiacator_master_data) {
        // Writes each indicator and sets both date columns to the day this helper instance was
        // created (the date field), formatted as yyyy-MM-dd.
        db = this.getWritableDatabase();
        try {
            if (indiacator_master_data.size() > 0) {
                Log.d("@@@@@devuser", "insertIndiacator");

                for (int i = 0; i < indiacator_master_data.size(); i++) {
                    IndicatorModel p = indiacator_master_data.get(i);
                    ContentValues values = new ContentValues();
                    // _id comes from the server list, so it equals the indicator_id stored in
                    // answer rows and joined in getAnswer.
                    values.put("_id", p.get_id());
                    values.put("indicator_text", p.getIndicator_text());
                    values.put("indicator_type", p.getIndicator_type());
                    values.put("indicator_options", p.getIndicator_options());
                    values.put("indicator_group", p.getIndicator_group());
                    values.put("status", p.getStatus());
                    values.put("position", p.getPosition());
                    values.put("validation", p.getValidation());
                    values.put("for_attendance", p.getFor_attendence());
                    values.put("indicator_status", p.getIndicator_status());
                    values.put("indicator_version", p.getIndicator_version());
                    // These two values replace the CURRENT_TIMESTAMP defaults with a date-only
                    // string.
                    values.put("creatd_date", dateFormat.format(date));
                    values.put("updated_Date", dateFormat.format(date));
                    db.insert(INDICATORTABLE, null, values);
                    Log.e("Indicator", "Successfully");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }

    //        Fetch  Attendence
    public List<IndicatorModel> getAttendence() {
        // Returns the attendance indicators of version v1 in table order. The filter quotes '1',
        // but for_attendance has INTEGER affinity, so SQLite turns the literal into the number 1
        // before comparing. Validation and version are not copied into the models.
        List<IndicatorModel> baseOneList = new ArrayList<IndicatorModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + INDICATORTABLE + " where for_attendance = '1' and indicator_version='v1'";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        IndicatorModel baseOneshow = new IndicatorModel();
                        baseOneshow.set_id(cursor.getInt(0));
                        baseOneshow.setIndicator_text(cursor.getString(1));
                        baseOneshow.setIndicator_type(cursor.getString(2));
                        baseOneshow.setIndicator_options(cursor.getString(3));
                        baseOneshow.setIndicator_group(cursor.getString(4));
                        baseOneshow.setStatus(cursor.getInt(5));
                        // Columns 6 to 8 are position, for_attendance and indicator_status in
                        // CREATE_INDICATOR.
                        baseOneshow.setPosition(cursor.getInt(6));
                        baseOneshow.setFor_attendence(cursor.getInt(7));
                        baseOneshow.setIndicator_status(cursor.getString(8));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //      Fetch  indicator
    public List<IndicatorModel> getIndicator(String group) {
        // Returns the active question indicators of one group, ordered by position. A row must
        // have indicator_status '1', status '1' (not hidden by hideQuestion) and for_attendance 0.
        // Columns are looked up by name, so this reader does not depend on column order. Position
        // is used for sorting but is not copied into the model.
        List<IndicatorModel> baseOneList = new ArrayList<IndicatorModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + INDICATORTABLE + "  where indicator_status='1' and status='1' and " +
                    " for_attendance =0 and indicator_group=? order by position";
            Log.d("@@@@QueryIndicator", selectQuery);
            // String.valueOf turns a null group into the text null, which matches no row instead
            // of throwing.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(group)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        IndicatorModel baseOneshow = new IndicatorModel();
                        baseOneshow.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                        baseOneshow.setIndicator_text(cursor.getString(cursor.getColumnIndex("indicator_text")));
                        baseOneshow.setIndicator_type(cursor.getString(cursor.getColumnIndex("indicator_type")));
                        baseOneshow.setIndicator_options(cursor.getString(cursor.getColumnIndex("indicator_options")));
                        baseOneshow.setIndicator_group(cursor.getString(cursor.getColumnIndex("indicator_group")));
                        baseOneshow.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                        baseOneshow.setFor_attendence(cursor.getInt(cursor.getColumnIndex("for_attendance")));
                        baseOneshow.setValidation(cursor.getString(cursor.getColumnIndex("validation")));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //Insert Subcenter
    public void insertSubcenter(List<SubCenterModel> subcenters_master_data) {
        // Writes one row per subcenter, keeping the server's subcenter id as the key and block_id
        // as the link to Block.
        db = this.getWritableDatabase();
        try {
            if (subcenters_master_data.size() > 0) {
                for (int i = 0; i < subcenters_master_data.size(); i++) {
                    SubCenterModel p = subcenters_master_data.get(i);
                    ContentValues values = new ContentValues();
                    values.put("subcenter_id", p.getSubcenter_id());
                    values.put("subcenter_code_hmis", p.getSubcenter_code_hmis());
                    values.put("subcenter_code_mcts", p.getSubcenter_code_mcts());
                    values.put("subcenter_code_nhm", p.getSubcenter_code_nhm());
                    values.put("subcenter_name", p.getSubcenter_name());
                    values.put("block_id", p.getBlockid());
                    db.insert(SUBCENTERTABLE, null, values);
                    Log.e("subcenter", "Successfully");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }


    //      Fetch  subcenter
    public List<SubCenterModel> getSubCenter() {
        // Returns every subcenter sorted by name, with each model filled from column positions.
        List<SubCenterModel> baseOneList = new ArrayList<SubCenterModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + SUBCENTERTABLE + "  order By subcenter_name ASC ";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        SubCenterModel baseOneshow = new SubCenterModel();
                        baseOneshow.setSubcenter_id(cursor.getInt(0));
                        baseOneshow.setSubcenter_code_hmis(cursor.getString(1));
                        baseOneshow.setSubcenter_code_mcts(cursor.getString(2));
                        baseOneshow.setSubcenter_code_nhm(cursor.getString(3));
                        baseOneshow.setSubcenter_name(cursor.getString(4));
                        baseOneshow.setBlockid(cursor.getString(5));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //      Fetch  subcenter
    public List<SubCenterModel> getSubcenterList(int blockID) {
        // Returns the subcenters of one block in table order. block_id has INTEGER affinity, so
        // the concatenated int is compared numerically.
        List<SubCenterModel> baseOneList = new ArrayList<SubCenterModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + SUBCENTERTABLE + "   where  block_id= " + blockID;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        SubCenterModel baseOneshow = new SubCenterModel();
                        baseOneshow.setSubcenter_id(cursor.getInt(0));
                        baseOneshow.setSubcenter_code_hmis(cursor.getString(1));
                        baseOneshow.setSubcenter_code_mcts(cursor.getString(2));
                        baseOneshow.setSubcenter_code_nhm(cursor.getString(3));
                        baseOneshow.setSubcenter_name(cursor.getString(4));
                        baseOneshow.setBlockid(cursor.getString(5));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //      Fetch  indicator count
    public int getIndicatorCount() {
        // Counts question indicators (for_attendance 0) of type '0' that are active and of version
        // v1. It loads the matching rows and takes the cursor's row count rather than running
        // COUNT(*). status is not in the filter, so questions hidden by hideQuestion are still
        // counted.
        int count = 0;
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + INDICATORTABLE + "  where  for_attendance =0 AND indicator_type='0' " +
                    "  and indicator_status='1'   and indicator_version='v1'";
            Cursor cursor = db.rawQuery(selectQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    //      Fetch  subcenter count
    public int getSubcenterData() {
        // Returns the number of rows in Subcenters. Both an empty table and a caught error give 0.
        int count = 0;
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + SUBCENTERTABLE;
            Cursor cursor = db.rawQuery(selectQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }


    //Get Subcenter
    public String getSubCenter(int subcenterID) {
        // Returns the name of one subcenter, read by column name, or an empty string when the id
        // is not present.
        String subcenterName = "";
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + SUBCENTERTABLE + " where subcenter_id= " + subcenterID;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        subcenterName = cursor.getString(cursor.getColumnIndex("subcenter_name"));
                        Log.e("Subcentername", subcenterName);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return subcenterName;
    }

    //Delete SubCenter
    public void deleteSubCenter() {
        // Empties Subcenters. An SQL error is logged with the exception text instead of being
        // printed as a stack trace.
        db = this.getReadableDatabase();
        try {
            db.execSQL("Delete From " + SUBCENTERTABLE);
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Insert Village
    public void insertVillages(List<VillageModel> villages_master_data) {
        // Writes one row per village. sub_center_id and villagerevenue_id go into Text columns, so
        // numeric ids are stored as text.
        db = this.getWritableDatabase();
        try {
            if (villages_master_data.size() > 0) {
                for (int i = 0; i < villages_master_data.size(); i++) {
                    VillageModel p = villages_master_data.get(i);
                    ContentValues values = new ContentValues();
                    values.put("village_id", p.getVillage_id());
                    values.put("village_code_mcts", p.getVillage_code_mcts());
                    values.put("village_code_nhm", p.getVillage_code_nhm());
                    values.put("village_name", p.getVillage_name());
                    values.put("sub_center_id", p.getSub_center_id());
                    values.put("villagerevenue_id", p.getVillagerevenue_id());
                    db.insert(VillageTABLE, null, values);
                    Log.e("village", "Successfully");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Get Village
    public List<VillageModel> getVillages(int subcenterID) {
        // Returns the villages of one subcenter, with each model filled from positions 0 to 5. The
        // unquoted id takes the Text column's affinity, as described at CREATE_VILLAGE.
        List<VillageModel> baseOneList = new ArrayList<VillageModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + VillageTABLE + " where sub_center_id=" + subcenterID;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        VillageModel baseOneshow = new VillageModel();
                        baseOneshow.setVillage_id(cursor.getInt(0));
                        baseOneshow.setVillage_code_mcts(cursor.getString(1));
                        baseOneshow.setVillage_code_nhm(cursor.getString(2));
                        baseOneshow.setVillage_name(cursor.getString(3));
                        baseOneshow.setSub_center_id(cursor.getString(4));
                        baseOneshow.setVillagerevenue_id(cursor.getString(5));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    /**
     * Returns the village name for an id, or an empty string when no row has it.
     */
    public String getVillageName(int villageID) {
        String villagename = "";
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + VillageTABLE + "  where  village_id=" + villageID;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        villagename = cursor.getString(cursor.getColumnIndex("village_name"));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return villagename;
    }

    // Get Asha Name
    public String getAshaName(int ashaID) {
        // Selects only name_of_asha, so the single column is fetched by name. Returns an empty
        // string when no ASHA has the id.
        String ashaname = "";
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select name_of_asha from " + ASHATABLE + "  where  asha_id=" + ashaID;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        ashaname = cursor.getString(cursor.getColumnIndex("name_of_asha"));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return ashaname;
    }


    /**
     * Returns the ANM name for an id, or an empty string when none matches.
     */
    public String getAnmName(int anmID) {
        String anmname = "";
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select anm_name from " + ANMTABLE + "  where  anm_id=" + anmID;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        anmname = cursor.getString(cursor.getColumnIndex("anm_name"));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return anmname;
    }


    //Delete Village
    public void deleteVillage() {
        // Empties Villages. The ASHA rows that point at those villages are left in place.
        db = this.getReadableDatabase();
        try {
            db.execSQL("Delete From " + VillageTABLE);
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Delete ANSWER
    public void deleteVHNDAnswer() {
        // Removes every answer row, whether synced or not.
        db = this.getReadableDatabase();
        try {
            db.execSQL("Delete From " + ANSWERTABLE);
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Delete Session Table
    public void deleteVHNDSession() {
        // Removes every session row. Answer rows are kept until deleteVHNDAnswer or deleteANSWER
        // removes them.
        db = this.getReadableDatabase();
        try {
            db.execSQL("Delete From " + VHND_SESSION_TABLE);
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Insert ASHA
    public void insertAsha(List<AshasModel> ashas_master_data) {
        // Writes all twenty-eight ASHA fields for each model, keeping the server's asha_id as the
        // key.
        db = this.getWritableDatabase();
        try {
            if (ashas_master_data.size() > 0) {
                for (int i = 0; i < ashas_master_data.size(); i++) {
                    AshasModel p = ashas_master_data.get(i);
                    ContentValues values = new ContentValues();
                    values.put("asha_id", p.getAsha_id());
                    values.put("seven_days_training", p.getSeven_days_training());
                    values.put("reason", p.getReason());
                    values.put("percentage_of_marks_secondphase", p.getPercentage_of_marks_secondphase());
                    values.put("name_of_branch", p.getName_of_branch());
                    values.put("wether_currently_working", p.getWether_currently_working());
                    values.put("name_of_asha", p.getName_of_asha());
                    values.put("ten_days_training", p.getTen_days_training());
                    values.put("asha_mobile_no", p.getAsha_mobile_no());
                    values.put("no_of_adhar_card", p.getNo_of_adhar_card());
                    values.put("details_of_other_training", p.getDetails_of_other_training());
                    values.put("caste_code", p.getCaste_code());
                    values.put("four_days_training", p.getFour_days_training());
                    values.put("percent_marks_fourthphase", p.getPercent_marks_fourthphase());
                    values.put("bank_account", p.getBank_account());
                    values.put("village_id", p.getVillage_id());
                    values.put("working_since", p.getWorking_since());
                    values.put("percentage_of_marks_firstphase", p.getPercentage_of_marks_firstphase());
                    values.put("wether_selected_as_asha", p.getWether_selected_as_asha());
                    values.put("name_of_bank", p.getName_of_bank());
                    values.put("population", p.getPopulation());
                    values.put("response", p.getResponse());
                    values.put("twelve_days_training", p.getTwelve_days_training());
                    values.put("educational_qualification", p.getEducational_qualification());
                    values.put("husband_name", p.getHusband_name());
                    values.put("age", p.getAge());
                    values.put("eight_days_training", p.getEight_days_training());
                    values.put("percnt_of_third_phase", p.getPercnt_of_third_phase());
                    db.insert(ASHATABLE, null, values);
                    Log.e("asha", "Successfully");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Get ASHA
    public List<AshasModel> getASHAS(int villageID) {
        // Returns the ASHAs of one village as full models read from positions 0 to 27. village_id
        // is Text, so the unquoted id takes text affinity, as in getVillages.
        List<AshasModel> baseOneList = new ArrayList<AshasModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + ASHATABLE + " where village_id=" + villageID;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        AshasModel baseOneshow = new AshasModel();
                        baseOneshow.setAsha_id(cursor.getInt(0));
                        baseOneshow.setSeven_days_training(cursor.getString(1));
                        baseOneshow.setReason(cursor.getString(2));
                        baseOneshow.setPercentage_of_marks_secondphase(cursor.getString(3));
                        baseOneshow.setName_of_branch(cursor.getString(4));
                        baseOneshow.setWether_currently_working(cursor.getString(5));
                        baseOneshow.setName_of_asha(cursor.getString(6));
                        baseOneshow.setTen_days_training(cursor.getString(7));
                        baseOneshow.setAsha_mobile_no(cursor.getString(8));
                        baseOneshow.setNo_of_adhar_card(cursor.getString(9));
                        baseOneshow.setDetails_of_other_training(cursor.getString(10));
                        baseOneshow.setCaste_code(cursor.getString(11));
                        baseOneshow.setFour_days_training(cursor.getString(12));
                        baseOneshow.setPercent_marks_fourthphase(cursor.getString(13));
                        baseOneshow.setBank_account(cursor.getString(14));
                        baseOneshow.setVillage_id(cursor.getString(15));
                        baseOneshow.setWorking_since(cursor.getString(16));
                        baseOneshow.setPercentage_of_marks_firstphase(cursor.getString(17));
                        baseOneshow.setWether_selected_as_asha(cursor.getString(18));
                        baseOneshow.setName_of_bank(cursor.getString(19));
                        baseOneshow.setPopulation(cursor.getString(20));
                        baseOneshow.setResponse(cursor.getString(21));
                        baseOneshow.setTwelve_days_training(cursor.getString(22));
                        baseOneshow.setEducational_qualification(cursor.getString(23));
                        baseOneshow.setHusband_name(cursor.getString(24));
                        baseOneshow.setAge(cursor.getString(25));
                        baseOneshow.setEight_days_training(cursor.getString(26));
                        baseOneshow.setPercnt_of_third_phase(cursor.getString(27));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //Get ASHA ALL
    public List<AshasModel> getASHAS_ALL() {
        // Returns every ASHA sorted by name, mapped exactly as in getASHAS.
        List<AshasModel> baseOneList = new ArrayList<AshasModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + ASHATABLE + " order by name_of_asha asc";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        AshasModel baseOneshow = new AshasModel();
                        baseOneshow.setAsha_id(cursor.getInt(0));
                        baseOneshow.setSeven_days_training(cursor.getString(1));
                        baseOneshow.setReason(cursor.getString(2));
                        baseOneshow.setPercentage_of_marks_secondphase(cursor.getString(3));
                        baseOneshow.setName_of_branch(cursor.getString(4));
                        baseOneshow.setWether_currently_working(cursor.getString(5));
                        baseOneshow.setName_of_asha(cursor.getString(6));
                        baseOneshow.setTen_days_training(cursor.getString(7));
                        baseOneshow.setAsha_mobile_no(cursor.getString(8));
                        baseOneshow.setNo_of_adhar_card(cursor.getString(9));
                        baseOneshow.setDetails_of_other_training(cursor.getString(10));
                        baseOneshow.setCaste_code(cursor.getString(11));
                        baseOneshow.setFour_days_training(cursor.getString(12));
                        baseOneshow.setPercent_marks_fourthphase(cursor.getString(13));
                        baseOneshow.setBank_account(cursor.getString(14));
                        baseOneshow.setVillage_id(cursor.getString(15));
                        baseOneshow.setWorking_since(cursor.getString(16));
                        baseOneshow.setPercentage_of_marks_firstphase(cursor.getString(17));
                        baseOneshow.setWether_selected_as_asha(cursor.getString(18));
                        baseOneshow.setName_of_bank(cursor.getString(19));
                        baseOneshow.setPopulation(cursor.getString(20));
                        baseOneshow.setResponse(cursor.getString(21));
                        baseOneshow.setTwelve_days_training(cursor.getString(22));
                        baseOneshow.setEducational_qualification(cursor.getString(23));
                        baseOneshow.setHusband_name(cursor.getString(24));
                        baseOneshow.setAge(cursor.getString(25));
                        baseOneshow.setEight_days_training(cursor.getString(26));
                        baseOneshow.setPercnt_of_third_phase(cursor.getString(27));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //Get ASHA For Subcenter after selection
    public List<AshasModel> getAshaVaAttenden(int subcenterID) {
        // Joins each ASHA to its village and that village to its subcenter, listing the ASHAs of
        // one subcenter. SELECT * returns the Ashas columns first, so positions 0, 6 and 20 are
        // still asha_id, name_of_asha and population. SQLite matches table names without regard to
        // case, so villages refers to Villages.
        List<AshasModel> baseOneList = new ArrayList<AshasModel>();
        db = this.getWritableDatabase();
        try {
            // The unqualified subcenter_id exists only in Subcenters, so it is not ambiguous
            // across the three joined tables.
            String selectQuery = "SELECT * FROM Ashas INNER JOIN Villages ON Ashas.village_id = villages.village_id INNER JOIN Subcenters ON Subcenters.subcenter_id = villages.sub_center_id WHERE subcenter_id =" + subcenterID;
            Log.d("@@@QueryAshaBySubcenter", selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        AshasModel baseOneshow = new AshasModel();
                        baseOneshow.setAsha_id(cursor.getInt(0));
                        baseOneshow.setName_of_asha(cursor.getString(6));
                        baseOneshow.setPopulation(cursor.getString(20));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //    For Asha Spinner
    public List<AshaSpinner> getAshaBySubcenter(int subcenterId) {
        // Uses the same join as getAshaVaAttenden but builds spinner entries, with only id and
        // name filled.
        List<AshaSpinner> baseOneList = new ArrayList<AshaSpinner>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "SELECT * FROM Ashas INNER JOIN Villages ON Ashas.village_id = villages.village_id INNER JOIN Subcenters ON Subcenters.subcenter_id = villages.sub_center_id WHERE subcenter_id =" + subcenterId;
            Log.d("@@@QueryAshaSpinner", selectQuery);

            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        AshaSpinner baseOneshow = new AshaSpinner();
                        baseOneshow.setAsha_id(cursor.getInt(0));
                        baseOneshow.setName_of_asha(cursor.getString(6));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
                // The '--Select--' entry with id 0 is appended after the real ASHAs, so it is the
                // last item. It is added whenever the cursor is non-null, so a subcenter with no
                // ASHAs yields a one-item list.
                AshaSpinner baseOneshow = new AshaSpinner();
                baseOneshow.setName_of_asha("--Select--");
                baseOneshow.setAsha_id(0);
                baseOneList.add(baseOneshow);

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //Get all ASHAs ordered by name
    public List<AshasModel> getAshaForSubcenter() {
        // Takes no subcenter. Returns every ASHA sorted by name, with only id and name set.
        List<AshasModel> baseOneList = new ArrayList<AshasModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "SELECT * FROM Ashas order by name_of_asha asc";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        AshasModel baseOneshow = new AshasModel();
                        baseOneshow.setAsha_id(cursor.getInt(0));
                        baseOneshow.setName_of_asha(cursor.getString(6));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //Delete Asha
    public void deleteAsha() {
        // Empties Ashas, so the ASHA joins and name lookups return nothing until insertAsha runs
        // again.
        db = this.getReadableDatabase();
        try {
            db.execSQL("Delete From " + ASHATABLE);
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Delete Indicator
    public void deleteIndicator() {
        // Also discards the hide states set by hideQuestion, because they live in the status
        // column.
        db = this.getReadableDatabase();
        try {
            db.execSQL("Delete From " + INDICATORTABLE);
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Delete  usertype
    public void deleteUserType() {
        // Empties the user group table, which has no key, so the next insertUsergroup starts with
        // no duplicates.
        db = this.getReadableDatabase();
        try {
            db.execSQL("Delete From " + VHND_USERGROUP_TABLE);
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Insert ANM
    public void insertANM(List<ANMModel> anms_master_data) {
        // Writes each ANM, keeping the server's anm_id as the key. subcenter_id goes into a Text
        // column.
        db = this.getWritableDatabase();
        try {
            if (anms_master_data.size() > 0) {
                for (int i = 0; i < anms_master_data.size(); i++) {
                    ANMModel p = anms_master_data.get(i);
                    ContentValues values = new ContentValues();
                    values.put("anm_id", p.getAnm_id());
                    values.put("anm_job_type", p.getAnm_job_type());
                    values.put("anm_training_ri", p.getAnm_training_ri());
                    values.put("anm_name", p.getAnm_name());
                    values.put("anm_date_of_joining", p.getAnm_date_of_joining());
                    values.put("subcenter_id", p.getsubcenter_id());
                    values.put("anm_training_nssk", p.getAnm_training_nssk());
                    values.put("anm_training_imnci", p.getAnm_training_imnci());
                    values.put("anm_cug_mobile", p.getAnm_cug_mobile());
                    values.put("anm_caste", p.getAnm_caste());
                    values.put("anm_training_iucd", p.getAnm_training_iucd());
                    values.put("anm_mobile", p.getAnm_mobile());
                    values.put("anm_age", p.getAnm_age());
                    values.put("anm_training_sba", p.getAnm_training_sba());
                    values.put("anm_training_iycf", p.getAnm_training_iycf());
                    db.insert(ANMTABLE, null, values);
                    Log.e("anm", "Successfully");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }


    //Get ANMs of a subcenter
    public List<ANMModel> getANM(int subcenterID) {
        // Returns the ANMs of one subcenter as full models read from positions 0 to 14.
        List<ANMModel> baseOneList = new ArrayList<ANMModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + ANMTABLE + " where subcenter_id=" + subcenterID;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        ANMModel baseOneshow = new ANMModel();
                        baseOneshow.setAnm_id(cursor.getInt(0));
                        baseOneshow.setAnm_job_type(cursor.getString(1));
                        baseOneshow.setAnm_training_ri(cursor.getString(2));
                        baseOneshow.setAnm_name(cursor.getString(3));
                        baseOneshow.setAnm_subcenter_id(cursor.getString(4));
                        baseOneshow.setAnm_date_of_joining(cursor.getString(5));
                        baseOneshow.setAnm_training_nssk(cursor.getString(6));
                        baseOneshow.setAnm_training_imnci(cursor.getString(7));
                        baseOneshow.setAnm_cug_mobile(cursor.getString(8));
                        baseOneshow.setAnm_caste(cursor.getString(9));
                        baseOneshow.setAnm_training_iucd(cursor.getString(10));
                        baseOneshow.setAnm_mobile(cursor.getString(11));
                        baseOneshow.setAnm_age(cursor.getString(12));
                        baseOneshow.setAnm_training_sba(cursor.getString(13));
                        baseOneshow.setAnm_training_iycf(cursor.getString(14));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //Get Select ANM For Spinner on baseof subcenter
//    For ANM Spinner
    public List<ANMModel> getANMBy_Subcenter(int subcenter) {
        List<ANMModel> baseOneList = new ArrayList<ANMModel>();
        // This method works on a local handle that hides the field, so the shared db field is left
        // as it was.
        SQLiteDatabase db = this.getWritableDatabase();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + ANMTABLE + " where subcenter_id=" + subcenter;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        ANMModel baseOneshow = new ANMModel();
                        // anm_id is the integer key, so its text form always parses.
                        baseOneshow.setAnm_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("anm_id"))));
                        baseOneshow.setAnm_name(cursor.getString(cursor.getColumnIndex("anm_name")));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
                // This entry is appended whenever the cursor is non-null. A subcenter with no ANMs
                // therefore returns one entry, 'Other' with id 0.
                ANMModel baseOneshow = new ANMModel();
                baseOneshow.setAnm_name("Other");
                baseOneshow.setAnm_id(0);
                baseOneList.add(baseOneshow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //OTHER ANM For All ANM
    public List<ANMModel> getOther_AllANM() {
        // Returns every ANM with only id and name, and adds no placeholder entry.
        List<ANMModel> baseOneList = new ArrayList<ANMModel>();
        // Uses a local handle, like getANMBy_Subcenter, leaving the db field untouched.
        SQLiteDatabase db = this.getWritableDatabase();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + ANMTABLE;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        ANMModel baseOneshow = new ANMModel();
                        baseOneshow.setAnm_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("anm_id"))));
                        baseOneshow.setAnm_name(cursor.getString(cursor.getColumnIndex("anm_name")));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //Delete ANM
    public void deleteANM() {
        // Empties ANMs, so getAnmName returns an empty string for every id afterwards.
        db = this.getReadableDatabase();
        try {
            db.execSQL("Delete From " + ANMTABLE);
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    // When openDb is set, reopens the shared connection read-only before checking
    public boolean isTableExists(String tableName, boolean openDb) {
        // When openDb is false, the query runs on whatever handle the db field already holds, so
        // the caller must have left it open.
        if (openDb) {
            // Opens a handle only when the field is empty or was closed by an earlier method's
            // finally block.
            if (db == null || !db.isOpen()) {
                db = getReadableDatabase();
            }

            // A handle that reports it is writable is closed and requested again through
            // getReadableDatabase.
            if (!db.isReadOnly()) {
                db.close();
                db = getReadableDatabase();
            }
        }

        // sqlite_master lists every table and index under its tbl_name, and DISTINCT folds a table
        // and its indexes into one row. The = comparison is binary, so asking for 'villages' does
        // not find 'Villages'.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{String.valueOf(tableName)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        // Unlike most methods here, the handle is left open in every case.
        return false;
    }

    //Insert Answer
    public void InsertAnswer(String vhnd_uid, String indicator_group, String indicator_id, String indicator_value) {
        // Stores one answer for a session uid and indicator with sync 0, so SysAnswer treats it as
        // pending. Any existing row for the same uid and indicator is kept, so replacing a value
        // needs deleteANSWERWithEXITS first.
        db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("vhnd_uid", vhnd_uid);
            // indicator_group and indicator_id arrive as strings. The int columns' affinity stores
            // numeric text such as '12' as the integer 12.
            values.put("indicator_group", indicator_group);
            values.put("indicator_id", indicator_id);
            values.put("indicator_value", indicator_value);
            values.put("sync", 0);
            db.insert(ANSWERTABLE, null, values);
            Log.e("ANSWERTABLE", "Successfully");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }

    //      Fetch  answers of a session
    public List<AnswerModel> getAnswer(String vhnd_uid) {
        // Returns the question answers of one session together with their indicator text, ordered
        // by indicator position. The inner join drops any answer whose indicator_id has no
        // Indicator row, for example after deleteIndicator, and leaves out attendance indicators.
        List<AnswerModel> baseOneList = new ArrayList<AnswerModel>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "SELECT  b.indicator_text, a.indicator_value,b._id,b.position  FROM "
                    + INDICATORTABLE + " b INNER JOIN " + ANSWERTABLE
                    + " a ON a.indicator_id=b._id WHERE a."
                    + "vhnd_uid= ? "
                    + "and b." + "for_attendance = '0' order by  b.position asc";
            Log.e("SQL", selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vhnd_uid)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        AnswerModel baseOneshow = new AnswerModel();
                        baseOneshow.setIndicator_text(cursor.getString(0));
                        baseOneshow.setIndicator_value(cursor.getString(1));
                        // Column 2 is the Indicator key, an integer, so parsing its text form
                        // succeeds.
                        baseOneshow.set_id(Integer.parseInt(cursor.getString(2)));

                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //Get Answer
    public ArrayList<AshasModel> getAnswerAttendence(String uid, int indicatorID) {
        // Turns attendance answers into ASHA models. Each stored value is a comma-separated list
        // of ASHA ids, and each id becomes one model named through getAshaName. For example, the
        // value '12,15' gives two models, with ids 12 and 15.
        ArrayList<AshasModel> baseOneList = new ArrayList<AshasModel>();
        db = this.getWritableDatabase();
        try {
            String query = "select  indicator_value  from " + ANSWERTABLE + "  where  " + "vhnd_uid = ? and indicator_id= " + indicatorID;
            Log.e("SQL", query);
            Cursor cur = db.rawQuery(query, new String[]{String.valueOf(uid)});
            if (cur != null) {
                if (cur.moveToFirst()) {
                    do {
                        String value = cur.getString(cur.getColumnIndex("indicator_value"));
                        // split drops trailing empty strings, so '12,15,' still yields two ids. A
                        // single id such as '7' splits into one element and takes the same branch.
                        String[] valuesSplit = value.split(",");
                        if (valuesSplit.length > 0) {
                            for (int i = 0; i < valuesSplit.length; i++) {
                                AshasModel baseOneshow = new AshasModel();
                                // A space after a comma, as in '12, 15', makes parseInt fail on '
                                // 15'. The catch below then returns the models built up to that
                                // point.
                                baseOneshow.setAsha_id(Integer.parseInt(valuesSplit[i]));
                                baseOneshow.setName_of_asha(getAshaName(Integer.parseInt(valuesSplit[i])));

                                baseOneList.add(baseOneshow);
                            }
                        } else {
                            AshasModel baseOneshow = new AshasModel();
                            baseOneshow.setAsha_id(Integer.parseInt(value));
                            baseOneshow.setName_of_asha(getAshaName(Integer.parseInt(value)));

                            baseOneList.add(baseOneshow);
                        }
                    } while (cur.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }


    //Delete answer
    public void deleteANSWERWithEXITS(String uid, int indicatorID) {
        // Removes every answer row of one session and indicator. The uid is bound as a parameter,
        // and the int indicator id is concatenated into the SQL.
        db = this.getReadableDatabase();
        try {
            db.execSQL("Delete From " + ANSWERTABLE + " where  vhnd_uid = ? AND  indicator_id = " + indicatorID, new Object[]{String.valueOf(uid)});
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Exist Record Get
    public int ANSWEREXITS(String uid, int indicatorID) {
        // Counts the answer rows for a session uid and indicator. 0 means none is stored yet, and
        // a count above 1 is possible because InsertAnswer does not replace rows.
        int count = 0;
        db = this.getReadableDatabase();
        try {
            String selectQuery = "Select *  From " + ANSWERTABLE + " where  vhnd_uid =? AND  indicator_id =" + indicatorID;
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    //Update sync state of one answer
    public void updateAnswer(String uid, int indicatorID, int sync) {
        // Sets the sync flag on all answer rows of one session and indicator. For example, sync 1
        // removes them from SysAnswer and AnswerCount and adds them to recordAnswerUpdate's count.
        db = this.getReadableDatabase();
        try {
            db.execSQL("Update " + ANSWERTABLE + " set  sync = " + sync + "  where  " + "vhnd_uid = ? " + "AND" + "  indicator_id = " + indicatorID, new Object[]{String.valueOf(uid)});
            Log.e("Update SessionData", uid);
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }


    //Update session
    public void updateSession(String uid, int sync) {
        // Sets sync on every session row with this uid. With 1, the row leaves SysVHNDUpdate and
        // SessionCount and is counted by recordSessionUpdate.
        db = this.getReadableDatabase();
        try {
            db.execSQL("Update " + VHND_SESSION_TABLE + " set  sync = " + sync + "  where  " + "vhnd_uid = ?", new Object[]{String.valueOf(uid)});
            Log.e("Update Session", uid);
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Record Session Update Final
    public int recordSessionUpdate() {
        // Counts the sessions already marked as sent (sync 1) by loading them and reading the
        // cursor's row count.
        db = this.getReadableDatabase();
        int count = 0;
        try {
            // Select All Query
            String selectQuery = "Select *  From " + VHND_SESSION_TABLE + " where sync=1";
            Cursor cursor = db.rawQuery(selectQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    //Select Count for record sesion
    public int recordSessionExist(int village,String createDate) {
        // Counts the sessions recorded for one village on one day. vhnd_date is compared as text,
        // so for rows written by insertSession, createDate must be yyyy-MM-dd. A dd-MM-yyyy string
        // such as current_date builds matches none of them.
        db = this.getReadableDatabase();
        int count = 0;
        try {
            // Select All Query
            String selectQuery = "Select *  From " + VHND_SESSION_TABLE + " where village_id = " + village + " AND vhnd_date  = ?";
            Log.d("###VHND_SESSION_TABLE", selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(createDate)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    //    Record Answer Update Final
    public int recordAnswerUpdate() {
        // Counts the answer rows already marked as sent (sync 1).
        db = this.getReadableDatabase();
        int count = 0;
        try {
            // Select All Query
            String selectQuery = "Select *  From " + ANSWERTABLE + " where sync=1";
            Cursor cursor = db.rawQuery(selectQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    //    Unsynced session count
    public int SessionCount() {
        // Counts pending sessions (sync 0), which are the same rows SysVHNDUpdate serializes.
        db = this.getReadableDatabase();
        int count = 0;
        try {
            // Select All Query
            String selectQuery = "Select *  From " + VHND_SESSION_TABLE + " where  sync=0";
            Cursor cursor = db.rawQuery(selectQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    //    Answer Count
    public int AnswerCount() {
        // Counts pending answers whose value is not 0. indicator_value has text affinity, so the
        // literal 0 is compared as the text '0'. A stored '0' is left out, while '00' or an empty
        // string is counted.
        db = this.getReadableDatabase();
        int count = 0;
        try {
            // Select All Query
            String selectQuery = "Select *  From " + ANSWERTABLE + " where indicator_value!=0 and sync =0";
            Cursor cursor = db.rawQuery(selectQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    //Count answers holding the given ASHA for a session and indicator
    public int ASHAEXITS(String uid, String indicatorID, String ashaid) {
        // Counts the answer rows of a session and indicator whose whole value equals one ASHA id.
        // A comma-joined value such as '12,15' does not match '12'. indicator_id's INTEGER
        // affinity turns the bound text '5' into 5 for the comparison.
        db = this.getReadableDatabase();
        int count = 0;
        try {
            // Select All Query
            String selectQuery = "Select *  From " + ANSWERTABLE + " where vhnd_uid =? and indicator_id = ? and indicator_value = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(uid), String.valueOf(indicatorID), String.valueOf(ashaid)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    //Delete the answer holding the given ASHA for a session and indicator
    public int ASHADELETEEXIST(String uid, String indicatorID, String ashaid) {
        // Deletes the rows matched the same way as ASHAEXITS: session uid, indicator id and the
        // exact value.
        db = this.getReadableDatabase();
        int count = 0;
        try {
            String selectQuery = "Delete   From " + ANSWERTABLE + " where vhnd_uid =? and indicator_id = ? and indicator_value = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(uid), String.valueOf(indicatorID), String.valueOf(ashaid)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    //Delete all answers of a session
    public int ASHA_PENDING_CLEAR(String uid) {
        // Deletes every answer row of one session, whatever its indicator or sync state.
        db = this.getReadableDatabase();
        int count = 0;
        try {
            String selectQuery = "Delete   From " + ANSWERTABLE + " where vhnd_uid =?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(uid)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    //Insert Session data
    public void insertSession() {
        // The submission time is taken at the moment of the call, with seconds. The day fields
        // below use the same moment.
        DateFormat dateFormatWithTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date dateObjWithTime = new Date();
        // Builds the whole session row from SharedPreference entries set earlier, under keys such
        // as sessionid and sessionvillageid. vhnd_uid is the value shared with the session's
        // answer rows, and deleteVHND and deleteANSWER both select by it.
        db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("vhnd_uid", sp.getValue(ctx, "sessionid"));
            values.put("block_id", sp.getValue(ctx, "sessionblockid"));
            values.put("sub_center_id", sp.getValue(ctx, "sessionsubcenterid"));
            values.put("village_id", sp.getValue(ctx, "sessionvillageid"));
            values.put("user_id", sp.getValue(ctx, "sessionmobileid"));
            // microplan_id is fixed at 0 for sessions captured on the device.
            values.put("microplan_id", 0);
            values.put("lattitude", sp.getValue(ctx, "sessionlatitude"));
            values.put("longitude", sp.getValue(ctx, "sessionlongitude"));
            values.put("altitude", sp.getValue(ctx, "sessionaltitude"));
            values.put("accuracy", sp.getValue(ctx, "sessionaccuracy"));
            // dateFormat drops the time, so vhnd_date, creatd_date and updated_Date all hold
            // yyyy-MM-dd, the form recordSessionExist compares against.
            values.put("vhnd_date", dateFormat.format(dateObjWithTime));
            values.put("creatd_date", dateFormat.format(dateObjWithTime));
            values.put("updated_Date", dateFormat.format(dateObjWithTime));
            values.put("submission_date_time", dateFormatWithTime.format(dateObjWithTime));
            // A new session starts as pending, and SysVHNDUpdate picks it up until updateSession
            // changes sync.
            values.put("sync", 0);
            values.put("userttype", sp.getValue(ctx, "sessionusertype"));
            values.put("village_asha", sp.getValue(ctx, "sessionashaname"));
            values.put("village_population", sp.getValue(ctx, "sessionvillagepopulation"));
            values.put("district_id", sp.getValue(ctx, "sessiondistrict"));
            values.put("anm_id", sp.getValue(ctx, "sessionanm"));
            values.put("district_name", sp.getValue(ctx, "district_name"));
            values.put("block_name", sp.getValue(ctx, "block_name"));
            values.put("subcenter_name", sp.getValue(ctx, "subcenter_name"));
            values.put("anm_name", sp.getValue(ctx, "anm_name"));
            values.put("village_name", sp.getValue(ctx, "village_name"));
            values.put("asha_name", sp.getValue(ctx, "asha_name"));
            // session_start_time comes from preferences rather than the clock, which replaces the
            // column's CURRENT_TIMESTAMP default.
            values.put("session_start_time", sp.getValue(ctx, "session_start_time"));
            values.put("other_anm", sp.getValue(ctx, "other_anm"));

            // There is no duplicate check, so calling this twice with the same preferences stores
            // two rows with the same vhnd_uid.
            db.insert(VHND_SESSION_TABLE, null, values);
            Log.e("Session", "Successfully");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Get VHND ID
    public List<VHNDSESSIONMODEL> getVHNDID(String userid) {
        // Returns the sessions recorded by one user, newest submission first. For rows from
        // insertSession, submission_date_time is yyyy-MM-dd HH:mm:ss text, and text order then
        // matches time order. session_start_time, userttype and other_anm are not copied into the
        // model.
        List<VHNDSESSIONMODEL> baseOneList = new ArrayList<VHNDSESSIONMODEL>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + VHND_SESSION_TABLE + " where  user_id = ?" +
                    "  ORDER BY  submission_date_time  desc  ";

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userid)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        VHNDSESSIONMODEL baseOneshow = new VHNDSESSIONMODEL();
                        baseOneshow.set_id(cursor.getInt(0));
                        baseOneshow.setVhnd_uid(cursor.getString(cursor.getColumnIndex("vhnd_uid")));
                        baseOneshow.setBlock_id(cursor.getInt(cursor.getColumnIndex("block_id")));
                        baseOneshow.setSub_center_id(cursor.getInt(cursor.getColumnIndex("sub_center_id")));
                        baseOneshow.setVillage_id(cursor.getInt(cursor.getColumnIndex("village_id")));
                        baseOneshow.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                        baseOneshow.setMicroplan_id(cursor.getInt(cursor.getColumnIndex("microplan_id")));
                        // The REAL coordinate columns are read as strings, so a stored 25.5 comes
                        // back as '25.5'.
                        baseOneshow.setLattitude(cursor.getString(cursor.getColumnIndex("lattitude")));
                        baseOneshow.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                        baseOneshow.setAltitude(cursor.getString(cursor.getColumnIndex("altitude")));
                        baseOneshow.setAccuracy(cursor.getString(cursor.getColumnIndex("accuracy")));
                        baseOneshow.setVhnd_date(cursor.getString(cursor.getColumnIndex("vhnd_date")));
                        baseOneshow.setSubmission_date_time(cursor.getString(cursor.getColumnIndex("submission_date_time")));
                        baseOneshow.setVillageasha(cursor.getString(cursor.getColumnIndex("village_asha")));
                        baseOneshow.setVillagepopulation(cursor.getInt(cursor.getColumnIndex("village_population")));
                        baseOneshow.setDistrict_id(cursor.getString(cursor.getColumnIndex("district_id")));
                        baseOneshow.setAnm_id(cursor.getString(cursor.getColumnIndex("anm_id")));
                        baseOneshow.setDistrictName(cursor.getString(cursor.getColumnIndex("district_name")));
                        baseOneshow.setBlockName(cursor.getString(cursor.getColumnIndex("block_name")));
                        baseOneshow.setSubcenterName(cursor.getString(cursor.getColumnIndex("subcenter_name")));
                        baseOneshow.setAnmName(cursor.getString(cursor.getColumnIndex("anm_name")));
                        baseOneshow.setVillageName(cursor.getString(cursor.getColumnIndex("village_name")));
                        baseOneshow.setAshaName(cursor.getString(cursor.getColumnIndex("asha_name")));
                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //Get VHND ID
    public List<VHNDSESSIONMODEL> getVHNDID1(String vhndUid) {
        // Uses the same mapping as getVHNDID but selects by session uid. vhnd_uid is not unique,
        // so every row sharing it is returned in table order.
        List<VHNDSESSIONMODEL> baseOneList = new ArrayList<VHNDSESSIONMODEL>();
        db = this.getWritableDatabase();
        try {
            String selectQuery = "select * from " + VHND_SESSION_TABLE + "  where  vhnd_uid = ?";

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(vhndUid)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        VHNDSESSIONMODEL baseOneshow = new VHNDSESSIONMODEL();
                        baseOneshow.set_id(cursor.getInt(0));
                        baseOneshow.setVhnd_uid(cursor.getString(cursor.getColumnIndex("vhnd_uid")));
                        baseOneshow.setBlock_id(cursor.getInt(cursor.getColumnIndex("block_id")));
                        baseOneshow.setSub_center_id(cursor.getInt(cursor.getColumnIndex("sub_center_id")));
                        baseOneshow.setVillage_id(cursor.getInt(cursor.getColumnIndex("village_id")));
                        baseOneshow.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                        baseOneshow.setMicroplan_id(cursor.getInt(cursor.getColumnIndex("microplan_id")));
                        baseOneshow.setLattitude(cursor.getString(cursor.getColumnIndex("lattitude")));
                        baseOneshow.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                        baseOneshow.setAltitude(cursor.getString(cursor.getColumnIndex("altitude")));
                        baseOneshow.setAccuracy(cursor.getString(cursor.getColumnIndex("accuracy")));
                        baseOneshow.setVhnd_date(cursor.getString(cursor.getColumnIndex("vhnd_date")));
                        baseOneshow.setSubmission_date_time(cursor.getString(cursor.getColumnIndex("submission_date_time")));
                        baseOneshow.setVillageasha(cursor.getString(cursor.getColumnIndex("village_asha")));
                        baseOneshow.setVillagepopulation(cursor.getInt(cursor.getColumnIndex("village_population")));
                        baseOneshow.setDistrict_id(cursor.getString(cursor.getColumnIndex("district_id")));
                        baseOneshow.setAnm_id(cursor.getString(cursor.getColumnIndex("anm_id")));
                        baseOneshow.setDistrictName(cursor.getString(cursor.getColumnIndex("district_name")));
                        baseOneshow.setBlockName(cursor.getString(cursor.getColumnIndex("block_name")));
                        baseOneshow.setSubcenterName(cursor.getString(cursor.getColumnIndex("subcenter_name")));
                        baseOneshow.setAnmName(cursor.getString(cursor.getColumnIndex("anm_name")));
                        baseOneshow.setVillageName(cursor.getString(cursor.getColumnIndex("village_name")));
                        baseOneshow.setAshaName(cursor.getString(cursor.getColumnIndex("asha_name")));

                        baseOneList.add(baseOneshow);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return baseOneList;
    }

    //Delete VHND
    public void deleteVHND(String vhnd_sessionid) {
        // Removes the session rows for one uid. Their answers are removed separately by
        // deleteANSWER.
        db = this.getReadableDatabase();
        try {
            db.execSQL("Delete From " + VHND_SESSION_TABLE + " where  vhnd_uid= ?", new Object[]{String.valueOf(vhnd_sessionid)});
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Delete Answer
    public void deleteANSWER(String vhnd_sessionid) {
        // Removes every answer row of one session, synced or not.
        db = this.getReadableDatabase();
        try {
            db.execSQL("Delete From " + ANSWERTABLE + " where  vhnd_uid= ?", new Object[]{String.valueOf(vhnd_sessionid)});
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Unsynced sessions as JSON
    public JSONArray SysVHNDUpdate() {
        // Serializes every pending session (sync 0) into one JSON object per row. Identity,
        // location and date fields are copied as strings. The named detail fields are first set to
        // empty strings (village_population to 0) and replaced only when the column is not null,
        // so each object carries every key.
        db = this.getWritableDatabase();
        JSONArray sessionArray = new JSONArray();
        try {
            // sync = '0' matches the integer 0 because the column's INTEGER affinity converts the
            // quoted literal.
            final String selectQuery = "select * from " + VHND_SESSION_TABLE + " where  sync = '0'";
            Cursor c = db.rawQuery(selectQuery, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        JSONObject sessionJson = new JSONObject();
                        sessionJson.put("vhnd_uid", c.getString(c.getColumnIndex("vhnd_uid")));
                        sessionJson.put("block_id", c.getString(c.getColumnIndex("block_id")));
                        sessionJson.put("sub_center_id", c.getString(c.getColumnIndex("sub_center_id")));
                        sessionJson.put("village_id", c.getString(c.getColumnIndex("village_id")));
                        sessionJson.put("user_id", c.getString(c.getColumnIndex("user_id")));
                        sessionJson.put("microplan_id", c.getString(c.getColumnIndex("microplan_id")));
                        sessionJson.put("lattitude", c.getString(c.getColumnIndex("lattitude")));
                        sessionJson.put("longitude", c.getString(c.getColumnIndex("longitude")));
                        sessionJson.put("altitude", c.getString(c.getColumnIndex("altitude")));
                        sessionJson.put("accuracy", c.getString(c.getColumnIndex("accuracy")));
                        sessionJson.put("vhnd_date", c.getString(c.getColumnIndex("vhnd_date")));
                        sessionJson.put("creatd_date", c.getString(c.getColumnIndex("creatd_date")));
                        sessionJson.put("updated_Date", c.getString(c.getColumnIndex("updated_Date")));
                        sessionJson.put("submission_date_time", c.getString(c.getColumnIndex("submission_date_time")));
                        // Because of the where clause, this is the stored 0 in text form.
                        sessionJson.put("sync", c.getString(c.getColumnIndex("sync")));
                        sessionJson.put("indicator_version", "v1");
                        sessionJson.put("session_start_time", c.getString(c.getColumnIndex("session_start_time")));

                        sessionJson.put("district_id", "");
                        sessionJson.put("anm_id", "");
                        sessionJson.put("district_name", "");
                        sessionJson.put("block_name", "");
                        sessionJson.put("subcenter_name", "");
                        sessionJson.put("village_name", "");
                        sessionJson.put("anm_name", "");
                        sessionJson.put("asha_name", "");
                        // The JSON key is OtherAnm, while the column is other_anm. The default and
                        // the value below both use the JSON key.
                        sessionJson.put("OtherAnm", "");
                        sessionJson.put("userttype", "");
                        if (c.getString(c.getColumnIndex("userttype")) != null) {
                            sessionJson.put("userttype", c.getString(c.getColumnIndex("userttype")));
                        }
                        sessionJson.put("village_population", 0);
                        if (c.getString(c.getColumnIndex("village_population")) != null) {
                            // Read with getInt so that the population goes out as a JSON number
                            // rather than text.
                            sessionJson.put("village_population", c.getInt(c.getColumnIndex("village_population")));
                        }
                        sessionJson.put("village_asha", "");
                        if (c.getString(c.getColumnIndex("village_asha")) != null) {
                            sessionJson.put("village_asha", c.getString(c.getColumnIndex("village_asha")));
                        }

                        if (c.getString(c.getColumnIndex("district_id")) != null) {
                            sessionJson.put("district_id", c.getString(c.getColumnIndex("district_id")));
                        }
                        if (c.getString(c.getColumnIndex("anm_id")) != null) {
                            sessionJson.put("anm_id", c.getString(c.getColumnIndex("anm_id")));
                        }
                        if (c.getString(c.getColumnIndex("district_name")) != null) {
                            sessionJson.put("district_name", c.getString(c.getColumnIndex("district_name")));
                        }
                        if (c.getString(c.getColumnIndex("block_name")) != null) {
                            sessionJson.put("block_name", c.getString(c.getColumnIndex("block_name")));
                        }
                        if (c.getString(c.getColumnIndex("subcenter_name")) != null) {
                            sessionJson.put("subcenter_name", c.getString(c.getColumnIndex("subcenter_name")));
                        }
                        if (c.getString(c.getColumnIndex("village_name")) != null) {
                            sessionJson.put("village_name", c.getString(c.getColumnIndex("village_name")));
                        }
                        if (c.getString(c.getColumnIndex("anm_name")) != null) {
                            sessionJson.put("anm_name", c.getString(c.getColumnIndex("anm_name")));
                        }
                        if (c.getString(c.getColumnIndex("asha_name")) != null) {
                            sessionJson.put("asha_name", c.getString(c.getColumnIndex("asha_name")));
                        }

                        if (c.getString(c.getColumnIndex("other_anm")) != null) {
                            sessionJson.put("OtherAnm", c.getString(c.getColumnIndex("other_anm")));
                        }
                        sessionArray.put(sessionJson);
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            // A JSON or cursor error stops the loop, and the sessions already added are still
            // returned.
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return sessionArray;
    }

    //Unsynced answers as JSON
    public JSONArray SysAnswer() {
        // Serializes every pending answer (sync '0') by column position, in the order declared in
        // CREATE_ANSWER_TABLE.
        db = this.getWritableDatabase();
        JSONArray answerArray = new JSONArray();
        try {
            final String selectQuery = "select * from " + ANSWERTABLE + " where sync='0'";
            Cursor c = db.rawQuery(selectQuery, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    do {
                        JSONObject answerJson = new JSONObject();
                        answerJson.put("_id", c.getInt(0));
                        answerJson.put("vhnd_uid", c.getString(1));
                        answerJson.put("indicator_group", c.getInt(2));
                        answerJson.put("indicator_id", c.getInt(3));
                        // The value is URL-encoded as UTF-8 before sending. For example, 'a b,c'
                        // becomes 'a+b%2Cc', and Hindi text becomes percent-encoded bytes. The
                        // column is NOT NULL, so encode is never handed a null here.
                        answerJson.put("indicator_value", URLEncoder.encode(c.getString(4), "UTF-8"));
                        answerJson.put("sync", c.getInt(5));

                        answerArray.put(answerJson);
                    } while (c.moveToNext());
                }
            }
        } catch (Exception e) {
            // An encoding or JSON error ends the loop early, and the answers already added are
            // returned.
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
        return answerArray;
    }

    /**
     * Stores answer rows received as models, keeping their _id and sync values as given, unlike
     * InsertAnswer, which always starts at 0. A row whose _id already exists breaks the primary
     * key and is skipped.
     */
    public void insertsessiondata(List<AnswerModel> session_data_model) {
        db = this.getWritableDatabase();
        try {
            if (session_data_model.size() > 0) {
                for (int i = 0; i < session_data_model.size(); i++) {
                    AnswerModel p = session_data_model.get(i);
                    ContentValues values = new ContentValues();
                    values.put("_id", p.get_id());
                    values.put("vhnd_uid", p.getVhnd_uid());
                    values.put("indicator_id", p.getIndicator_id());
                    values.put("indicator_value", p.getIndicator_value());
                    values.put("indicator_group", p.getIndicator_group());
                    values.put("sync", p.getSync());
                    db.insert(ANSWERTABLE, null, values);
                    Log.e("SessionData", "Successfully");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Insert Session
    public void insertsession(List<VHNDSESSIONMODEL> session_model) {
        // Stores session rows received as models, keeping _id, dates and sync as given.
        // creatd_date and updated_Date are not set here, so they take the CURRENT_TIMESTAMP
        // default, which SQLite writes as UTC text.
        db = this.getWritableDatabase();

        try {
            if (session_model.size() > 0) {
                for (int i = 0; i < session_model.size(); i++) {
                    VHNDSESSIONMODEL p = session_model.get(i);
                    ContentValues values = new ContentValues();
                    values.put("_id", p.get_id());
                    values.put("vhnd_uid", p.getVhnd_uid());
                    values.put("user_id", p.getUser_id());
                    values.put("altitude", p.getAltitude());
                    values.put("village_id", p.getVillage_id());
                    values.put("vhnd_date", p.getVhnd_date());
                    values.put("lattitude", p.getLattitude());
                    values.put("accuracy", p.getAccuracy());
                    values.put("sub_center_id", p.getSub_center_id());
                    values.put("block_id", p.getBlock_id());
                    values.put("microplan_id", p.getMicroplan_id());
                    values.put("submission_date_time", p.getSubmission_date_time());
                    values.put("session_start_time", p.getSession_start_time());
                    values.put("longitude", p.getLongitude());
                    values.put("sync", p.getSync());
                    values.put("district_id", p.getDistrict_id());
                    values.put("anm_id", p.getAnm_id());
                    values.put("district_name", p.getDistrictName());
                    values.put("block_name", p.getBlockName());
                    values.put("subcenter_name", p.getSubcenterName());
                    values.put("village_name", p.getVillageName());
                    values.put("anm_name", p.getAnmName());
                    values.put("asha_name", p.getAshaName());
                    values.put("userttype", p.getUserttype());
                    values.put("village_population", p.getVillagepopulation());
                    values.put("village_asha", p.getVillage_asha());

                    values.put("other_anm", p.getOther_anm());

                    db.insert(VHND_SESSION_TABLE, null, values);
                    Log.e("@SessionUpdatedValue", p.getSubmission_date_time());
                    Log.e("Session", "Successfully");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Insert Usergourp
    public void insertUsergroup(List<UsergroupModel> usergroups) {
        // Appends the user groups. The table has no key, so loading the same list twice doubles
        // the rows.
        db = this.getWritableDatabase();
        try {
            if (usergroups.size() > 0) {
                for (int i = 0; i < usergroups.size(); i++) {
                    UsergroupModel p = usergroups.get(i);
                    ContentValues values = new ContentValues();
                    values.put("id", p.getId());
                    values.put("usertext", p.getUsertext());
                    values.put("usercode", p.getUsercode());
                    db.insert(VHND_USERGROUP_TABLE, null, values);
                    Log.e("Usergroup", "Successfully");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.close();
        }
    }

    //Session Count
    public int getSessionCount() {
        // Counts all sessions, whether synced or not.
        db = this.getReadableDatabase();
        int count = 0;
        try {
            // Select All Query
            String selectQuery = "Select * " + "FROM " + VHND_SESSION_TABLE;
            Cursor cursor = db.rawQuery(selectQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    //Count of "yes" answers for an indicator
    public int getCountByID_Yes(String id) {
        // Counts the answers to one indicator across all sessions whose value is exactly the Hindi
        // yes in the query. Any other spelling or added spaces are not counted.
        db = this.getReadableDatabase();
        int count = 0;
        try {
            String selectQuery = "SELECT * FROM  vhnd_sessions_data where indicator_value='हाँ' and " +
                    "indicator_id= ?";

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    /**
     * Applies the same indicator filter as getCountByID_Yes without the value test, so for the
     * same id its result is never smaller.
     */
    public int getCountByIDOnly(String Id) {
        db = this.getReadableDatabase();
        int count = 0;
        try {
            String selectQuery = "SELECT * FROM  vhnd_sessions_data where  indicator_id= ?";

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(Id)});
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    //Return sum of All the answer
    public int getSumByID(String id) {
        // Sums indicator_value for one indicator across all sessions, on a local handle that
        // leaves the db field alone. The aggregate returns exactly one row, so the loop body runs
        // once. With no matching rows, sum gives NULL and the method returns 0.
        SQLiteDatabase db = this.getWritableDatabase();
        int sum = 0;
        String selectQuery = "SELECT sum(indicator_value)as total FROM  vhnd_sessions_data " +
                "where  indicator_id= ?";
        Log.d("@@Query", selectQuery);
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        try {
            if (c != null) {
                if (c.moveToFirst()) {
                    do {

                        String total = c.getString(c.getColumnIndex("total"));
                        if (total == null) {
                            sum = 0;
                        } else {
                            // Sums can come back with a decimal part, such as "3.5"; the whole
                            // part is returned.
                            sum = (int) Double.parseDouble(total);
                        }
                    } while (c.moveToNext());
                }
            }
            db.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return sum;
    }

    //    Asha Present Total Count
    public int getAshaPresent() {
        // Counts pairs of an answer row and a session row where the answer's value equals that
        // session's village_asha text, across every session and indicator. An answer matching two
        // sessions is counted twice.
        db = this.getReadableDatabase();
        int count = 0;
        try {
            String selectQuery = "SELECT * FROM " + ANSWERTABLE + " d " +
                    "inner join  vhnd_session s on d.indicator_value=s.village_asha";

            Cursor cursor = db.rawQuery(selectQuery, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
        return count;
    }

    //Hide Question
    public void hideQuestion(int _id, int hide) {
        // Writes the given value into status for one indicator. getIndicator lists only status
        // '1', so a value such as 0 hides the question until ResetIndicatorStatus or a later call
        // with 1.
        db = this.getReadableDatabase();
        try {
            String update = "Update " + INDICATORTABLE + " set"
                    + "  status = " + hide + "  where " + " _id = " + _id;
            db.execSQL(update);
            Log.e("DB SQL", update);
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    //reset hide question status
    public void ResetIndicatorStatus() {
        // Sets status back to 1 for every indicator, undoing all hideQuestion calls. The quoted
        // '1' is stored as the integer 1 under the column's INTEGER affinity.
        db = this.getReadableDatabase();
        try {
            String update = "Update " + INDICATORTABLE + " set"
                    + "  status = '1'";
            db.execSQL(update);
        } catch (Exception e) {
            Log.e("DB Exception", e.toString());
        } finally {
            if (db != null)
                db.close();
        }
    }

    //      Fetch  user groups
    public List<UsergroupModel> getuserDetails() {
        // Reads usertext and usercode for every user group, without copying the id column. It runs
        // on a local handle with no try block, so a query error reaches the caller.
        List<UsergroupModel> baseOneList = new ArrayList<UsergroupModel>();
        String selectQuery = "select * from " + VHND_USERGROUP_TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                UsergroupModel baseOneshow = new UsergroupModel();
                baseOneshow.setUsertext(cursor.getString(cursor.getColumnIndex("usertext")));
                baseOneshow.setUsercode(cursor.getString(cursor.getColumnIndex("usercode")));

                baseOneList.add(baseOneshow);
            } while (cursor.moveToNext());
        }
        db.close();
        return baseOneList;
    }

    //    To get ASHA Name by ASHA ID
    public String getAshaNamebyID(String AshaId) {
        // Performs the same lookup as getAshaName but binds the id as a string and turns a null
        // name into an empty string. The bound text meets asha_id's INTEGER affinity, so '12'
        // matches id 12.
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "Select name_of_asha from  " + ASHATABLE + " where asha_id=?";
        Log.d("@@Query", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AshaId)});
        String ashName = "";
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        ashName = cursor.getString(cursor.getColumnIndex("name_of_asha"));
                        if (ashName == null) {
                            ashName = "";
                        }
                    } while (cursor.moveToNext());
                }
            }
            db.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return ashName;
    }


    //    for Checking Other ANM
    public String checkOtherANM(String UID) {
        // Returns the other_anm text stored on the session with this uid. It gives an empty string
        // when the row is missing or the value is null, and if several rows share the uid, the
        // last one read wins.
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT other_anm FROM vhnd_session where vhnd_uid=?";
        Log.d("@@Query", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(UID)});
        String otherValues = "";
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        otherValues = cursor.getString(cursor.getColumnIndex("other_anm"));
                        if (otherValues == null) {
                            otherValues = "";
                        }
                    } while (cursor.moveToNext());

                }
            }
            cursor.close();
            db.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return otherValues;
    }
}
