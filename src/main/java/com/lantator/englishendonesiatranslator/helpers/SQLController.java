/*
 * Gives read, insert, update, delete and count access to the two word tables and the history table
 * that DataBaseHelper defines. open must be called before any other method, because it creates the
 * helper and the writable database that every query uses. close closes the helper. The list
 * getters turn each row into a model by column index. The Cursor readers return cursors moved to
 * the first row and leave closing them to the caller. Word lists are sorted by durum as a number,
 * and history is sorted by date, newest string first.
 */
package com.lantator.englishendonesiatranslator.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lantator.englishendonesiatranslator.models.FLModel;
import com.lantator.englishendonesiatranslator.models.HistoryModel;
import com.lantator.englishendonesiatranslator.models.SLModel;

import java.util.ArrayList;
import java.util.List;

public class SQLController
{
    private DataBaseHelper dbhelper;
    private Context context;
    /**
     * database stays null until open runs, and every query method uses it.
     */
    private SQLiteDatabase database;

    public SQLController(Context c)
    {
        context = c;
    }

    /**
     * Returns this so the call can be chained onto the constructor. getWritableDatabase may run
     * DataBaseHelper's onCreate or onUpgrade on first use.
     */
    public SQLController open() throws SQLException
    {
        dbhelper = new DataBaseHelper(context);
        database = dbhelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        // Closing the helper also closes the database it returned, so open must run again before
        // the controller is reused.
        dbhelper.close();
    }

    public Cursor readData()
    {
        // The order here is id, text, durum, translated, which differs from the order
        // getAllFirst uses, so callers reading by index must match this list.
        String[] allColumns = new String[]{DataBaseHelper.ID_COLUMN, DataBaseHelper.TEXT_COLUMN, DataBaseHelper.TEXT_DURUM, DataBaseHelper.TRANSLATED_COLUMN};
        // Every clause argument is null: there is no filter, grouping, order or limit.
        Cursor c = database.query(DataBaseHelper.TRANSLATION_TABLE, allColumns, null, null, null, null, null, null);
        if (c != null)
        {
            // moveToFirst lets the caller read the first row directly. On an empty table it
            // returns false, so callers should check getCount first.
            c.moveToFirst();
        }
        return c;
    }
    public Cursor readDataSecond()
    {
        // The column order here matches readData, but the query runs on the secondLang table.
        String[] allColumns = new String[]{DataBaseHelper.ID_COLUMN, DataBaseHelper.TEXT_COLUMN, DataBaseHelper.TEXT_DURUM, DataBaseHelper.TRANSLATED_COLUMN};
        Cursor c = database.query(DataBaseHelper.SECONDLANGUAGE_TABLE, allColumns, null, null, null, null, null, null);
        if (c != null)
        {
            c.moveToFirst();
        }
        return c;
    }



    /**
     * A null WHERE clause deletes every row in the translation table. The method returns true only
     * if at least one row was removed, so an already empty table gives false.
     */
    public boolean listeyiBosaltById()

    {
        int deletedRow = database.delete(DataBaseHelper.TRANSLATION_TABLE, null, null);
        if (deletedRow > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    public boolean listeyiBosaltSecondById()

    {
        // The same as listeyiBosaltById, but for the secondLang table.
        int deletedRow = database.delete(DataBaseHelper.SECONDLANGUAGE_TABLE, null, null);
        if (deletedRow > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }



    public void delete_byID(int id)
    {
        // The id is joined into the WHERE text. An id with no matching row deletes nothing.
        database.delete(DataBaseHelper.TRANSLATION_TABLE, DataBaseHelper.ID_COLUMN + "=" + id, null);
    }
    public void deleteSecond_byID(int id)
    {
        database.delete(DataBaseHelper.SECONDLANGUAGE_TABLE, DataBaseHelper.ID_COLUMN + "=" + id, null);
    }

    /**
     * The id column autoincrements, so it is not set here. insert returns the new row id, or -1 if
     * the insert fails.
     */
    public long insertFirstLanguage(FLModel model)
    {
        ContentValues cv = new ContentValues();
        cv.put(DataBaseHelper.TEXT_COLUMN, model.getfirstLan());
        cv.put(DataBaseHelper.TRANSLATED_COLUMN, model.getsecondLan());
        cv.put(DataBaseHelper.TEXT_DURUM, model.getDurum());
        return database.insert(DataBaseHelper.TRANSLATION_TABLE, null, cv);
    }
    public long insertSecondLanguage(SLModel model)
    {
        ContentValues cv = new ContentValues();
        cv.put(DataBaseHelper.TEXT_COLUMN, model.getfirstLan());
        cv.put(DataBaseHelper.TRANSLATED_COLUMN, model.getsecondLan());
        cv.put(DataBaseHelper.TEXT_DURUM, model.getDurum());
        return database.insert(DataBaseHelper.SECONDLANGUAGE_TABLE, null, cv);
    }

    /**
     * Copies all five value columns. The history id is assigned by the table.
     */
    public long InsertHistory(HistoryModel model)
    {
        ContentValues cv = new ContentValues();
        cv.put(DataBaseHelper.H_TEXT, model.getText());
        cv.put(DataBaseHelper.H_RESULT, model.getResult());
        cv.put(DataBaseHelper.H_FAVORITE, model.getFavorite());
        cv.put(DataBaseHelper.H_LANG, model.getLang());
        cv.put(DataBaseHelper.H_DATE, model.getDate());
        return database.insert(DataBaseHelper.HISTORY_TABLE, null, cv);
    }

    public void DeleteAllHistory()
    {
            // Deletes non-favorite history and keeps favorites. Because favorite has TEXT
            // affinity, SQLite compares the literal 0 as the text '0'.
            database.execSQL("Delete from " +DataBaseHelper.HISTORY_TABLE+" where "
            +DataBaseHelper.H_FAVORITE+"=0");
    }
    public void DeleteAllFavorite()
    {
        // The opposite filter: this deletes only the rows whose favorite is 1.
        database.execSQL("Delete from " +DataBaseHelper.HISTORY_TABLE+" where "
                +DataBaseHelper.H_FAVORITE+"=1");
    }
    public Cursor ReadHistory()
    {
        // "*" returns the columns in table order: id, text, result, favorite, language, date.
        String[] allColumns = new String[]{"*"};
        Cursor c = database.query(DataBaseHelper.HISTORY_TABLE, allColumns, null, null, null, null, null, null);
        if (c != null)
        {
            c.moveToFirst();
        }
        return c;
    }

    public List<HistoryModel> GetAllHistory() {
        List<HistoryModel> listHistoryModel = new ArrayList<HistoryModel>();
        Cursor cursor = database.query(DataBaseHelper.HISTORY_TABLE, new String[]{DataBaseHelper.H_ID, DataBaseHelper.H_TEXT, DataBaseHelper.H_RESULT,
                        DataBaseHelper.H_FAVORITE, DataBaseHelper.H_LANG, DataBaseHelper.H_DATE},
                null, null, null, null, DataBaseHelper.H_DATE+" desc");
        // A fresh query cursor sits before the first row, so moveToNext visits every row from the
        // first. An empty table returns an empty list.
        while (cursor.moveToNext()) {
            HistoryModel historymodel = new HistoryModel();
            historymodel.setId(cursor.getInt(0));
            historymodel.setText(cursor.getString(1));
            historymodel.setResult(cursor.getString(2));
            historymodel.setFavorite(cursor.getString(3));
            // The language column is read with getInt even though it is declared TEXT.
            historymodel.setLang(cursor.getInt(4));
            historymodel.setDate(cursor.getString(5));
            listHistoryModel.add(historymodel);
        }
        cursor.close();
        return listHistoryModel;
    }
    public List<HistoryModel> GetAllFavorite() {
        List<HistoryModel> listHistoryModel = new ArrayList<HistoryModel>();
        // select * relies on the table's column order to match the indexes 0 to 5 read below.
        Cursor cursor = database.rawQuery("select * from " + DataBaseHelper.HISTORY_TABLE + " where " + DataBaseHelper.H_FAVORITE
                + " = 1 order by "+DataBaseHelper.H_DATE+" desc", null);

        while (cursor.moveToNext()) {
            HistoryModel historymodel = new HistoryModel();
            historymodel.setId(cursor.getInt(0));
            historymodel.setText(cursor.getString(1));
            historymodel.setResult(cursor.getString(2));
            historymodel.setFavorite(cursor.getString(3));
            historymodel.setLang(cursor.getInt(4));
            historymodel.setDate(cursor.getString(5));
            listHistoryModel.add(historymodel);
        }
        cursor.close();
        return listHistoryModel;
    }
    public List<FLModel> getAllFirst() {
        List<FLModel> listFLModel = new ArrayList<FLModel>();
        // Here the order is id, text, translated, durum, which matches the indexes read below.
        Cursor cursor = database.query(DataBaseHelper.TRANSLATION_TABLE, new String[]{DataBaseHelper.ID_COLUMN,
                        DataBaseHelper.TEXT_COLUMN, DataBaseHelper.TRANSLATED_COLUMN, DataBaseHelper.TEXT_DURUM},
                null, null, null, null, "CAST(durum as integer) asc");
        while (cursor.moveToNext()) {
            FLModel first = new FLModel();
            first.setId(cursor.getInt(0));
            first.setfirstLan(cursor.getString(1));
            first.setsecondLan(cursor.getString(2));
            first.setDurum(cursor.getString(3));
            listFLModel.add(first);
        }
        cursor.close();
        return listFLModel;
    }
    public List<SLModel> getAllSecond() {
        List<SLModel> listSLModel = new ArrayList<SLModel>();
        Cursor cursor = database.query(DataBaseHelper.SECONDLANGUAGE_TABLE, new String[]{DataBaseHelper.ID_COLUMN,
                        DataBaseHelper.TEXT_COLUMN, DataBaseHelper.TRANSLATED_COLUMN, DataBaseHelper.TEXT_DURUM},
                null, null, null, null, "CAST(durum as integer) asc");
        while (cursor.moveToNext()) {
            SLModel second = new SLModel();
            second.setId(cursor.getInt(0));
            second.setfirstLan(cursor.getString(1));
            second.setsecondLan(cursor.getString(2));
            second.setDurum(cursor.getString(3));
            listSLModel.add(second);
        }
        cursor.close();
        return listSLModel;
    }
    public int countAllFirst() {
        // Counts rows by loading every row and calling getCount.
        String countQuery = "SELECT  * FROM " + DataBaseHelper.TRANSLATION_TABLE;
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    public int countAllsecond() {
        String countQuery = "SELECT  * FROM " + DataBaseHelper.SECONDLANGUAGE_TABLE;
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    public int countByDurumValue(String durum) {
        // durum is passed as a bound argument. A null durum becomes the text "null" through
        // String.valueOf.
        Cursor cursor = database.rawQuery("select * from " + DataBaseHelper.TRANSLATION_TABLE + " where " + DataBaseHelper.TEXT_DURUM + "=?", new String[]{String.valueOf(durum)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    public int countSecondByDurumValue(String durum) {
        Cursor cursor = database.rawQuery("select * from " + DataBaseHelper.SECONDLANGUAGE_TABLE + " where " + DataBaseHelper.TEXT_DURUM + "=?", new String[]{String.valueOf(durum)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    public long UpdateHistory(HistoryModel model) {
        // The id must exist: with no matching row the cursor has no current row, and c.getInt(0)
        // below fails.
        Cursor c = database.rawQuery("select * from " + DataBaseHelper.HISTORY_TABLE + " where " + DataBaseHelper.ID_COLUMN + "='" + model.getId() + "'", null);
        if (c != null) {
            c.moveToFirst();
        }

        ContentValues args = new ContentValues();
        args.put(DataBaseHelper.H_FAVORITE, model.getFavorite());
        // Only favorite is written. update returns the number of changed rows, which is 1 when the
        // id is found.
        long x = database.update(DataBaseHelper.HISTORY_TABLE, args, DataBaseHelper.ID_COLUMN + " = ?", new String[]{String.valueOf(c.getInt(0))});
        c.close();
        Log.d("Update Result:", "=" + x);
        return x;
    }


    public long updateFirstById(FLModel model) {
        // The row must exist for c.getInt(0) to succeed. The id is read back from that row and
        // used in the update.
        Cursor c = database.rawQuery("select * from " + DataBaseHelper.TRANSLATION_TABLE + " where " + DataBaseHelper.ID_COLUMN + "='" + model.getId() + "'", null);
        if (c != null) {
            c.moveToFirst();
        }
        ContentValues args = new ContentValues();
        args.put(DataBaseHelper.TEXT_COLUMN, model.getfirstLan());
        args.put(DataBaseHelper.TRANSLATED_COLUMN, model.getsecondLan());
        args.put(DataBaseHelper.TEXT_DURUM, model.getDurum());
        // Overwrites text, translated and durum of the row. The id stays unchanged.
        long x = database.update(DataBaseHelper.TRANSLATION_TABLE, args, DataBaseHelper.ID_COLUMN + " = ?", new String[]{String.valueOf(c.getInt(0))});
        c.close();
        Log.d("Update Result:", "=" + x);
        return x;
    }
    public long updateSecondById(SLModel model) {
        // The same lookup-then-update pattern as updateFirstById, on the secondLang table.
        Cursor c = database.rawQuery("select * from " + DataBaseHelper.SECONDLANGUAGE_TABLE + " where " + DataBaseHelper.ID_COLUMN + "='" + model.getId() + "'", null);
        if (c != null) {
            c.moveToFirst();
        }
        ContentValues args = new ContentValues();
        args.put(DataBaseHelper.TEXT_COLUMN, model.getfirstLan());
        args.put(DataBaseHelper.TRANSLATED_COLUMN, model.getsecondLan());
        args.put(DataBaseHelper.TEXT_DURUM, model.getDurum());
        long x = database.update(DataBaseHelper.SECONDLANGUAGE_TABLE, args, DataBaseHelper.ID_COLUMN + " = ?", new String[]{String.valueOf(c.getInt(0))});
        c.close();
        Log.d("Update Result:", "=" + x);
        return x;
    }
}
