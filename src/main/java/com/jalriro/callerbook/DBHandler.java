/*
 * Keeps a local SQLite table of history entries, each with an auto-numbered id, a text value and a
 * date string, and maps its rows to History objects. The helper creates the table when the
 * database is first made, and drops and recreates it when the version changes. Every read builds
 * History objects from columns 0, 1 and 2 in the order set in onCreate. The ranged read parses
 * each date with the shared yyyy-MM-dd format and lets between decide which rows to keep.
 */
package com.jalriro.callerbook;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jalriro.callerbook.models.History;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBHandler extends SQLiteOpenHelper {

    // Database Name
    private static final String DATABASE_NAME = "History";

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // History table name
    private static final String TABLE_HISTORY = "history";


    // History Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_VALUE = "value";
    private static final String KEY_DATE = "date";

    public static final String DROP_TABLE_NAME = "DROP TABLE IF EXISTS history";

    /**
     * Shared by getRecentyHistory, which parses stored dates with it, and between, which formats
     * dates to compare whole days. A stored string in any other form makes parse throw, and that
     * ends getRecentyHistory's loop.
     */
    SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd");

    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The date column has no declared type, so SQLite keeps whatever value is put there.
        // AUTOINCREMENT keeps ids rising even after rows are deleted, so a larger id means a later
        // insert, and the ORDER BY id DESC queries rely on that.
        String CREATE_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_HISTORY + "(" + KEY_ID + "  INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_VALUE + " TEXT," + KEY_DATE + ")";
        db.execSQL(CREATE_HISTORY_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);

        // Create tables again
        onCreate(db);
    }

    /**
     * Only value and date are put, so SQLite assigns the id and any id set on the History object
     * is ignored. The connection is closed after the insert.
     */
    public void addHistory(History history) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_VALUE, history.getValue());
        values.put(KEY_DATE, history.getDate());

        // Inserting Row
        db.insert(TABLE_HISTORY, null, values);
        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }

    /**
     * The projection fixes the column order as id, value, date, which the indexes 0, 1 and 2 below
     * depend on. The id is read as a string and parsed back to an int.
     */
    public History getHistory(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_HISTORY, new String[]{KEY_ID,
                        KEY_VALUE, KEY_DATE}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        History entry = new History(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2));
        cursor.close();
        // return entry
        return entry;
    }

    /**
     * There is no ORDER BY, so SQLite chooses the row order. An empty table gives an empty list.
     */
    public List<History> getAllHistory() {
        List<History> history = new ArrayList<History>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_HISTORY;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                History entry = new History();
                entry.setID(Integer.parseInt(cursor.getString(0)));
                entry.setValue(cursor.getString(1));
                entry.setDate(cursor.getString(2));
                history.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return history;
    }



    /**
     * Reads every row newest id first and filters in Java, not in SQL, keeping rows whose parsed
     * date between accepts. Any exception, such as a date that cannot be parsed, is logged and
     * ends the loop, and the rows kept so far are returned.
     */
    public List<History> getRecentyHistory(Date startDate, Date endDate) {
        List<History> history = new ArrayList<History>();
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT  * FROM " + TABLE_HISTORY + " ORDER BY id DESC ";


            SQLiteDatabase db = this.getWritableDatabase();
            cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    History entry = new History();
                    entry.setID(Integer.parseInt(cursor.getString(0)));
                    entry.setValue(cursor.getString(1));
                    String dateStr = cursor.getString(2);

                    // A yyyy-MM-dd string parses to midnight at the start of that day, which
                    // matters for the strict comparisons in between.
                    Date date = dateFormat.parse(dateStr);

                    if (between(date,startDate,endDate) == true)
                    {
                        entry.setDate(cursor.getString(2));

                        history.add(entry);
                    }
                } while (cursor.moveToNext());
            }

        }
        catch (Exception e) {
            Log.e("sqlite exception", e.getMessage());
        }
        finally {
            if (cursor != null) cursor.close();
        }
        return history;
    }

    /**
     * When start and end format to the same day, only that day matches: with both set to
     * yesterday, a row dated yesterday passes and one dated today does not. Otherwise full
     * timestamps are compared, strictly on both sides. With start at now minus 7 days, a row dated
     * that seventh day parses to midnight, falls before start and is left out. A row dated today
     * still passes, because its midnight is before an end set to the current time.
     */
    public boolean between(Date now, Date start, Date end) {

        if (dateFormat.format(start).compareTo(dateFormat.format(end))==0)
        {
            if (dateFormat.format(now).compareTo(dateFormat.format(end))==0)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else {
            if (now != null && start != null && end != null) {
                return now.after(start) && now.before(end); //exclusive
            }}

        return false;
    }



    /**
     * Returns at most the 100 highest ids, newest first. getFirst5History below does the same with
     * a limit of 5.
     */
    public List<History> getFirst100History() {
        List<History> history = new ArrayList<History>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_HISTORY+ " ORDER BY id DESC " +" LIMIT 100";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                History entry = new History();
                entry.setID(Integer.parseInt(cursor.getString(0)));
                entry.setValue(cursor.getString(1));
                entry.setDate(cursor.getString(2));
                // Adding entry to list
                history.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return entry list
        return history;
    }

    public List<History> getFirst5History() {
        List<History> history = new ArrayList<History>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_HISTORY+ " ORDER BY id DESC " +" LIMIT 5";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                History entry = new History();
                entry.setID(Integer.parseInt(cursor.getString(0)));
                entry.setValue(cursor.getString(1));
                entry.setDate(cursor.getString(2));
                // Adding entry to list
                history.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return entry list
        return history;
    }

    /**
     * Reads backwards from an id: ids strictly below last_index, newest first, at most 100. For
     * example, last_index 250 returns ids from 249 downward, and passing the smallest id of one
     * page gives the next older page.
     */
    public List<History> getLoadedHistory(int last_index) {
        List<History> history = new ArrayList<History>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_HISTORY+ " WHERE id" + " < " + last_index + " ORDER BY id DESC " +" LIMIT 100";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                History entry = new History();
                entry.setID(Integer.parseInt(cursor.getString(0)));
                entry.setValue(cursor.getString(1));
                entry.setDate(cursor.getString(2));
                // Adding entry to list
                history.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return entry list
        return history;
    }




    /**
     * A delete with no where clause removes every row but keeps the table. Because of
     * AUTOINCREMENT, new rows get ids above the largest one used before.
     */
    public void deleteAll(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_HISTORY, null , null);
        db.close();
    }

    /**
     * Removes the table itself. The helper runs onCreate only when it creates the database file or
     * changes its version, not after this call.
     */
    public void Drop_Table(){
        SQLiteDatabase db = this.getReadableDatabase();
        String DELETE_TABLE_EVENTS_COMMAND = "DROP TABLE IF EXISTS " + TABLE_HISTORY;
        db.execSQL(DELETE_TABLE_EVENTS_COMMAND);
    }
    /**
     * Reports whether sqlite_master has at least one row whose tbl_name equals the given name.
     * When openDb is true, a closed handle is fetched again, and a handle that is not read-only is
     * closed and fetched again before the query.
     */
    public boolean isTableExists(String tableName, boolean openDb) {
        SQLiteDatabase db = this.getReadableDatabase();
        if(openDb) {
            if(db == null || !db.isOpen()) {
                db = getReadableDatabase();
            }

            if(!db.isReadOnly()) {
                db.close();
                db = getReadableDatabase();
            }
        }

        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{tableName});
        if(cursor!=null) {
            if(cursor.getCount()>0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * SQLite column names ignore case, so "ID" matches id. Returns true whatever the number of rows
     * changed.
     */
    public boolean updateData(String id,String value,String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The id is written back with the same value the where clause matches, so the key stays
        // the same while value and date are replaced.
        contentValues.put(KEY_ID,id);
        contentValues.put(KEY_VALUE,value);
        contentValues.put(KEY_DATE,date);
        db.update(TABLE_HISTORY, contentValues, "ID = ?",new String[] { id });
        return true;
    }
}
