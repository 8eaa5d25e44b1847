/*
 * Entry point to the greenDAO database. OpenHelper opens the named file at SCHEMA_VERSION and
 * creates the four tables on first creation. Wrapping an opened Database in a DaoMaster registers
 * the same four DAO classes, and newSession hands their configs to a DaoSession. createAllTables
 * and the constructor list the DAOs separately, so a new table must be added to both.
 */
package com.renteren.trafmarket.android.bean;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 打开数据库，建表，生成DaoSession
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * OpenHelper overrides only onCreate, so an existing database at a lower version takes the
     * helper's default upgrade path.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        LoactionBeanDao.createTable(db, ifNotExists);
        LoginBeanDao.createTable(db, ifNotExists);
        PostitionBeanDao.createTable(db, ifNotExists);
        DemoDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LoactionBeanDao.class);
        registerDaoClass(LoginBeanDao.class);
        registerDaoClass(PostitionBeanDao.class);
        registerDaoClass(DemoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: within one session, loading the same key returns the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs only for a newly created database.
            createAllTables(db, false);
        }
    }
}
