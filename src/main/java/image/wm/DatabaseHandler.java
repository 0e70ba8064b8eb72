/*
 * Stores watermark templates in one SQLite table and converts rows to and from TemplateInfo.
 * getDbHandler hands out a single shared helper. toValues turns a TemplateInfo's fields into
 * columns for insert and update, and query turns matching rows back into TemplateInfo objects
 * ordered by id, highest first. Ids are assigned by SQLite, so a caller learns a new template's id
 * only from insertTemplateInfo's return value.
 */
package image.wm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import image.wm.model.TemplateInfo;

/**
 * The app's database: one table holding the watermark templates.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "templates.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_TEMPLATE = "TEMPLATES";

    private static DatabaseHandler dbHandler;
    private final Context appContext;

    private DatabaseHandler(Context appContext) {
        super(appContext, DATABASE_NAME, null, DATABASE_VERSION);
        this.appContext = appContext;
    }

    /**
     * The one shared handler, held on the application context and opened when it is made; a new
     * application gets a new one.
     */
    public static synchronized DatabaseHandler getDbHandler(Context context) {
        // Compares by identity with the current application context, so the same helper is reused
        // across activities. Calling getWritableDatabase right away makes onCreate run now instead
        // of on the first query.
        if (dbHandler == null || dbHandler.appContext != context.getApplicationContext()) {
            dbHandler = new DatabaseHandler(context.getApplicationContext());
            dbHandler.getWritableDatabase();
        }
        return dbHandler;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT makes SQLite keep ids growing, so the id of a deleted template is not
        // handed out again.
        db.execSQL("CREATE TABLE " + TABLE_TEMPLATE + " (TEMPLATE_ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " TYPE TEXT, TEMP_PATH TEXT, RATIO TEXT, TEXTURE INTEGER, TEXT TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores a new template and returns its id.
     */
    public int insertTemplateInfo(TemplateInfo info) {
        // SQLite returns the new row id as a long, or -1 when the insert fails; the int cast keeps
        // -1 as -1.
        return (int) getWritableDatabase().insert(TABLE_TEMPLATE, null, toValues(info));
    }

    /**
     * Rewrites the template with info's id.
     */
    public void updateTemplateInfo(TemplateInfo info) {
        // Overwrites every column except TEMPLATE_ID. An id that matches no row changes nothing
        // and raises no error.
        getWritableDatabase().update(TABLE_TEMPLATE, toValues(info), "TEMPLATE_ID = ?",
                new String[]{String.valueOf(info.getTEMPLATE_ID())});
    }

    /**
     * The template with this id, or null when there is none.
     */
    public TemplateInfo getTemplateInfo(int id) {
        // TEMPLATE_ID is the primary key, so the list holds at most one template.
        ArrayList<TemplateInfo> list = query("TEMPLATE_ID = ?", String.valueOf(id));
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The templates of this type, newest first.
     */
    public ArrayList<TemplateInfo> getTemplateListDes(String type) {
        return query("TYPE = ?", type);
    }

    public void deleteTemplateInfo(int id) {
        getWritableDatabase().delete(TABLE_TEMPLATE, "TEMPLATE_ID = ?", new String[]{String.valueOf(id)});
    }

    private ArrayList<TemplateInfo> query(String selection, String arg) {
        ArrayList<TemplateInfo> list = new ArrayList<>();
        // Passing null for the columns reads every column. The single arg binds the one ?
        // placeholder, so each selection handed to query must contain exactly one.
        Cursor cursor = getReadableDatabase().query(TABLE_TEMPLATE, null, selection, new String[]{arg},
                null, null, "TEMPLATE_ID DESC");
        while (cursor.moveToNext()) {
            TemplateInfo info = new TemplateInfo();
            // Columns are found by name, so their order in onCreate does not matter. A NULL text
            // column comes back as null, and a NULL integer column comes back as 0.
            info.setTEMPLATE_ID(cursor.getInt(cursor.getColumnIndex("TEMPLATE_ID")));
            info.setTYPE(cursor.getString(cursor.getColumnIndex("TYPE")));
            info.setTEMP_PATH(cursor.getString(cursor.getColumnIndex("TEMP_PATH")));
            info.setRATIO(cursor.getString(cursor.getColumnIndex("RATIO")));
            info.setTEXTURE(cursor.getInt(cursor.getColumnIndex("TEXTURE")));
            info.setTEXT(cursor.getString(cursor.getColumnIndex("TEXT")));
            list.add(info);
        }
        cursor.close();
        return list;
    }

    /**
     * TEMPLATE_ID is left out, so an insert lets SQLite assign it and an update never rewrites the
     * key.
     */
    private ContentValues toValues(TemplateInfo info) {
        ContentValues values = new ContentValues();
        values.put("TYPE", info.getTYPE());
        values.put("TEMP_PATH", info.getTEMP_PATH());
        values.put("RATIO", info.getRATIO());
        values.put("TEXTURE", info.getTEXTURE());
        values.put("TEXT", info.getTEXT());
        return values;
    }
}
