/*
 * Sets up the search database for greenDAO. The constructor registers both DAO classes so that
 * daoConfigMap holds a table config for each, and every new session clones those configs. The
 * static create and drop helpers run each DAO's DDL in a fixed order. The open helpers call them
 * when the database file is first created, or when its stored version differs from SCHEMA_VERSION.
 */
package com.search.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry of the search database (schema version 1): creates its tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * This number is stored in the database file, and DevOpenHelper's upgrade runs whenever a
     * file's number differs from it, for example a file at 1 opened after this becomes 2.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        SearchHistoryDao.createTable(db, ifNotExists);
        GlobalCartDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        SearchHistoryDao.dropTable(db, ifExists);
        GlobalCartDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class becomes a key of daoConfigMap, and SearchDaoSession looks up both
        // of them by class, so a DAO registered here must also be built there.
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(GlobalCartDao.class);
    }

    @Override
    public SearchDaoSession newSession() {
        // With the session identity scope, loading the same key twice within one session returns
        // the same entity object.
        return new SearchDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public SearchDaoSession newSession(IdentityScopeType type) {
        return new SearchDaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is used because onCreate only runs on a new file, where neither table can
            // exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * For development: an upgrade drops all tables and creates them again.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // A version change loses every row of both tables, since nothing is copied before the
            // drop.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
