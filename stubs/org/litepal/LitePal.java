// Stand-in for LitePal (org.litepal), which no registry serves: initialize and update only.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.Locale;

/**
 * Keeps the context and the database named in assets/litepal.xml; update runs a real SQL update.
 */
public class LitePal {
    private static Context context;
    private static String dbName;

    public static void initialize(Context ctx) {
        context = ctx;
        try {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(ctx.getAssets().open("litepal.xml"), "UTF-8");
            while (p.next() != XmlPullParser.END_DOCUMENT) {
                if ("dbname".equals(p.getName()) && p.getEventType() == XmlPullParser.START_TAG) {
                    dbName = p.getAttributeValue(null, "value") + ".db";
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Updates the row with this id in the table named after the class; returns the rows changed.
     */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(dbName).getPath(),
                null, SQLiteDatabase.OPEN_READWRITE)) {
            return db.update(modelClass.getSimpleName().toLowerCase(Locale.ROOT), values, "id = ?",
                    new String[]{String.valueOf(id)});
        }
    }
}
