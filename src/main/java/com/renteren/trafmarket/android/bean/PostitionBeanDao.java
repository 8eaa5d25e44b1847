/*
 * DAO for PostitionBean with three properties: the key id as _id, then city and pid. createTable
 * is called by DaoMaster.createAllTables and runs the DDL that BeanDao.createTableSql builds from
 * them.
 */
package com.renteren.trafmarket.android.bean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class PostitionBeanDao extends BeanDao<PostitionBean> {

    public static final String TABLENAME = "POSTITION_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City = new Property(1, String.class, "city", false, "city");
        public final static Property Pid = new Property(2, String.class, "pid", false, "pid");
    }

    public PostitionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, PostitionBean.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The array order follows the ordinals 0, 1 and 2.
        db.execSQL(createTableSql(TABLENAME, ifNotExists, new Property[]{Properties.Id, Properties.City, Properties.Pid}));
    }
}
