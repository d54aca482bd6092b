/*
 * greenDAO session over a given Database, with no DAOs registered on it.
 */
package com.milalia.fastdev.db;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * greenDAO 会话 (当前没有实体, 没有注册Dao)
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db) {
        super(db);
    }
}
