/*
 * Reads the app's bundled SQLite data. openDatabase copies the asset file into the app's databases
 * path the first time it runs. Each query method then opens that copy read-only, runs one fixed
 * SELECT ordered by id, and maps every row to a model through a Row lambda. openDatabase must have
 * run before any query, or the read-only open fails.
 */
package com.ralvelio.paradise.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvelio.paradise.App;
import com.ralvelio.paradise.model.BrainsModel;
import com.ralvelio.paradise.model.DataModel;
import com.ralvelio.paradise.model.Question;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The asset database paradise.db: copied into the databases folder once, then read from there.
 * LitePal (assets/litepal.xml) writes to the same copy.
 */
public class SQLdm {
    private static final String DB_NAME = "paradise.db";

    /**
     * Maps the cursor's current row to one object; the column indexes follow the order of the
     * SELECT list.
     */
    private interface Row<T> {
        T read(Cursor c);
    }

    /**
     * Copies the asset database unless the copy already exists, so LitePal's updates are kept.
     */
    public void openDatabase(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        // An existing copy is never overwritten, so a newer asset database only reaches devices
        // that have no copy yet.
        if (file.exists()) {
            return;
        }
        // The databases folder may not exist yet on a fresh install, and FileOutputStream needs it
        // to exist.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream. Copying 8 KB at a time keeps memory use
            // flat whatever the file size.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static <T> List<T> query(String sql, Row<T> row) {
        List<T> list = new ArrayList<>();
        // The path comes from App's context, so these static queries need no Context argument.
        String path = App.getContext().getDatabasePath(DB_NAME).getPath();
        // try-with-resources closes the cursor and the database after each query, even when a row
        // mapper throws. Each call opens the file afresh.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                list.add(row.read(c));
            }
        }
        return list;
    }

    public static List<DataModel> queryGameNews() {
        return query("SELECT title, img, content FROM gamenews ORDER BY id", c -> {
            DataModel m = new DataModel();
            m.title = c.getString(0);
            m.img = c.getString(1);
            m.content = c.getString(2);
            return m;
        });
    }

    public static List<BrainsModel> queryBrains() {
        return query("SELECT id, content, answer, state FROM brainsmodel ORDER BY id",
                c -> new BrainsModel(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3)));
    }

    public static List<DataModel> queryFilmData() {
        return query("SELECT title, img, director, type FROM film ORDER BY id", c -> {
            DataModel m = new DataModel();
            m.title = c.getString(0);
            m.img = c.getString(1);
            m.director = c.getString(2);
            m.type = c.getInt(3);
            return m;
        });
    }

    public static List<Question> queryQuestions() {
        return query("SELECT ID, img, Question, An1, An2, An3, An4, AnswerTrue FROM question ORDER BY ID", c -> {
            Question q = new Question();
            q.ID = c.getInt(0);
            q.img = c.getString(1);
            q.Question = c.getString(2);
            q.An1 = c.getString(3);
            q.An2 = c.getString(4);
            q.An3 = c.getString(5);
            q.An4 = c.getString(6);
            q.AnswerTrue = c.getString(7);
            return q;
        });
    }
}
