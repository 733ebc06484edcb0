/*
 * Reads the disabled group and id lists, each stored as one "$"-joined string in the first row of
 * the pref table. The eager singleton gets its helper from init, which must run before any query.
 * closeDb hands back to the helper, which closes the database and drops its shared instance.
 */
package com.garvoza.zbx.huanxin.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class PrefDbManager {
    private DemoDbHelper dbHelper;
    private static PrefDbManager instance = new PrefDbManager();
    public synchronized static PrefDbManager getInstance(){
        return instance;
    }
    void init(Context context) {
        dbHelper = DemoDbHelper.getInstance(context);
    }

    /**
     * Returns null rather than an empty list when the table has no rows or the column is null or
     * empty; for example "g1$g2" yields [g1, g2].
     */
    private synchronized List<String> queryPrefList(String column) {
        List<String> ls = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The column name is concatenated into the SQL; the two public getters pass only fixed
        // column names.
        Cursor cursor = db.rawQuery("select " + column + " from " + DemoDbHelper.PREF_TABLE_NAME, null);
        if (cursor.moveToFirst()) {
            String col_ids = cursor.getString(0);
            // Each branch closes the cursor itself before any list is built.
            if (col_ids == null || col_ids.equals("")) {
                cursor.close();
            } else {
                cursor.close();
                // split takes a regular expression, so the "$" separator is escaped to be
                // matched literally.
                String[] ids = col_ids.split("\\$");
                if (ids != null && ids.length > 0) {
                    ls = new ArrayList<String>();
                    for (String id : ids) {
                        ls.add(id);
                    }
                }
            }
        } else {
            cursor.close();
        }
        return ls;
    }

    public List<String> getDisabledGroups() {
        return queryPrefList("disabled_groups");
    }

    public List<String> getDisabledIds() {
        return queryPrefList("disabled_ids");
    }


    public synchronized void closeDb() {
        if (dbHelper != null) {
            // Leaves dbHelper set, so a later query calls getReadableDatabase on the released
            // helper object.
            dbHelper.releaseInstance();
        }
    }
}
