/*
 * Defines the SQLite schema and the shared table and column names that SQLController builds its
 * queries from. There are two tables with identical columns (id, text, translated, durum) and a
 * history table. onCreate creates all three tables the first time the database is opened.
 * onUpgrade drops all three and recreates them, so any change to DATABASE_VERSION erases every
 * stored row.
 */
package com.lantator.englishendonesiatranslator.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {
// If you change the database schema, you must increment the database version.
    private static final int DATABASE_VERSION = 1;
    /**
     * This is the name of the database file that the helper opens or creates.
     */
    private static final String DATABASE_NAME = "database";

    // Database Tables
    public static final String TRANSLATION_TABLE = "translation";
    public static final String SECONDLANGUAGE_TABLE = "secondLang";
    public static final String HISTORY_TABLE = "history";

    // Common column names
    public static final String ID_COLUMN = "id";
    /**
     * durum is stored as TEXT. SQLController casts it to an integer when it sorts by it.
     */
    public static final String TEXT_DURUM = "durum";
    public static final String TEXT_COLUMN = "text";
    public static final String TRANSLATED_COLUMN = "translated";

    // History columns
    public static final String H_ID = "id";
    public static final String H_TEXT = "text";
    public static final String H_RESULT = "result";
    /**
     * favorite has TEXT affinity, but the queries compare it with the numbers 0 and 1.
     */
    public static final String H_FAVORITE = "favorite";
    public static final String H_LANG = "language";
    /**
     * date is TEXT, so ordering by it compares strings, not times.
     */
    public static final String H_DATE = "date";

    // Create Tables
    public static final String CREATE_TRANSLATION_TABLE = "CREATE TABLE " + TRANSLATION_TABLE
            + "(" +
            ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            TEXT_COLUMN + " TEXT, " +
            TRANSLATED_COLUMN + " TEXT, " +
            TEXT_DURUM + " TEXT)";

    public static final String CREATE_SECONDLANGUAGE_TABLE = "CREATE TABLE " + SECONDLANGUAGE_TABLE
            + "(" +
            ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            TEXT_COLUMN + " TEXT, " +
            TRANSLATED_COLUMN + " TEXT, " +
            TEXT_DURUM + " TEXT)";
    /**
     * The history key uses ID_COLUMN, and the value columns use the H_ constants.
     */
    public static final String CREATE_HISTORY_TABLE = "CREATE TABLE " + HISTORY_TABLE
            + "(" +
            ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            H_TEXT + " TEXT, " +
            H_RESULT + " TEXT, " +
            H_FAVORITE + " TEXT, " +
            H_LANG + " TEXT, " +
            H_DATE + " TEXT)";

    public DataBaseHelper(Context context) {
        // A null cursor factory means SQLite's default cursors are used.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TRANSLATION_TABLE);
        db.execSQL(CREATE_SECONDLANGUAGE_TABLE);
        db.execSQL(CREATE_HISTORY_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TRANSLATION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SECONDLANGUAGE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + HISTORY_TABLE);
        // The tables are recreated after the drops, so the schema matches the current constants.
        onCreate(db);
    }
}
