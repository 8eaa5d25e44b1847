/*
 * DAO for Demo rows in the DEMO table. createTable is called from DaoMaster.createAllTables and
 * runs the DDL that BeanDao.createTableSql builds from the single key property.
 */
package com.renteren.trafmarket.android.bean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class DemoDao extends BeanDao<Demo> {

    public static final String TABLENAME = "DEMO";

    public static class Properties {
        /**
         * Maps field id at ordinal 0 to the primary-key column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public DemoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, Demo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL(createTableSql(TABLENAME, ifNotExists, new Property[]{Properties.Id}));
    }
}
