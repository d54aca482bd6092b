/*
 * Exposes the DaoSession through which the local database is reached.
 */
package com.milalia.fastdev.base;

import com.milalia.fastdev.db.DaoSession;

/**
 * 本地数据库
 * @param <T>
 */
public interface IDataBase<T> {
    public DaoSession getDaoSession();
}
