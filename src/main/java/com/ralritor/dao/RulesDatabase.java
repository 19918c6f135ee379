/*
 * Keeps one process-wide greenDAO session over the rules SQLite file, guarded by the class lock.
 * getDaoSession copies the shipped file out of assets when it is missing and opens it read-write.
 * It then adds any tables the app creates itself and caches the connection and session until the
 * application context changes or the connection is closed.
 */
package com.ralritor.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Opens the junk-rules database. It ships as assets/junk_rules.db (the "rule" table RuleDao
 * reads) and is copied to the app's databases folder on first use.
 */
public final class RulesDatabase
{

    public static final String NAME = "junk_rules.db";

    /**
     * Context the cached session was opened with; a different one causes a reopen.
     */
    private static Context appContext;
    private static SQLiteDatabase database;
    private static DaoSession session;

    private RulesDatabase()
    {
    }

    /**
     * The session over the rules database. Rules load fresh on each query (no identity scope),
     * so a scan's sizes and checks never carry over to the next one.
     */
    public static synchronized DaoSession getDaoSession(Context context)
    {
        Context app = context.getApplicationContext();
        // session is checked first, so database is never read while still null.
        if (session == null || appContext != app || !database.isOpen())
        {
            appContext = app;
            File file = app.getDatabasePath(NAME);
            if (!file.exists())
            {
                copyAsset(app, file);
            }
            database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            Database db = new StandardDatabase(database);
            // ifNotExists true lets this run on every reopen without failing on tables that are
            // already there.
            DaoMaster.createAllTables(db, true);
            session = new DaoMaster(db).newSession(IdentityScopeType.None);
        }
        return session;
    }

    private static void copyAsset(Context context, File file)
    {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists())
        {
            parent.mkdirs();
        }
        // Copies into a .tmp file and renames it, so a half-written copy never sits under the real
        // name and is never opened.
        File temp = new File(file.getPath() + ".tmp");
        try (InputStream in = context.getAssets().open(NAME);
             OutputStream out = new FileOutputStream(temp))
        {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, read);
            }
        }
        catch (IOException e)
        {
            // The partial temp file is removed before the failure is thrown.
            temp.delete();
            throw new IllegalStateException("Cannot copy " + NAME, e);
        }
        if (!temp.renameTo(file))
        {
            temp.delete();
            throw new IllegalStateException("Cannot copy " + NAME);
        }
    }
}
