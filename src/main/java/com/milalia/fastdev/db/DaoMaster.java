/*
 * Entry point for a greenDAO database at schema version 1. It wraps either a raw Android SQLite
 * handle or a greenDAO Database, and hands out DaoSession objects that share that same connection.
 */
package com.milalia.fastdev.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO 数据库入口 (当前没有实体, 没有表)
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android handle so both constructors end in the Database-based one.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The identity scope type is not used, so this builds the same session as newSession().
        return new DaoSession(db);
    }

    /**
     * 打开名为 name 的数据库 (没有实体, 不建表)
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
    }
}
