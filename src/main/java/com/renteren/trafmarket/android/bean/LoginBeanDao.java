/*
 * DAO for LoginBean. Properties lists nine columns with ordinals 0 to 8, and createTable, run from
 * DaoMaster.createAllTables, executes the DDL that BeanDao.createTableSql builds from them. Column
 * names equal the field names, except the key, which is stored as _id.
 */
package com.renteren.trafmarket.android.bean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class LoginBeanDao extends BeanDao<LoginBean> {

    public static final String TABLENAME = "LOGIN_BEAN";

    public static class Properties {
        /**
         * The only primary-key property; the entity presets its id to 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "uid");
        public final static Property Nname = new Property(2, String.class, "nname", false, "nname");
        public final static Property Phone = new Property(3, String.class, "phone", false, "phone");
        public final static Property Portait = new Property(4, String.class, "portait", false, "portait");
        public final static Property RealName = new Property(5, String.class, "real_name", false, "real_name");
        public final static Property Uname = new Property(6, String.class, "uname", false, "uname");
        /**
         * Column for empty_passwd; like every non-key column here, it is String-typed.
         */
        public final static Property EmptyPasswd = new Property(7, String.class, "empty_passwd", false, "empty_passwd");
        public final static Property City = new Property(8, String.class, "city", false, "city");
    }

    public LoginBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LoginBean.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The array follows the ordinal order, so keep the two in step when adding a column.
        db.execSQL(createTableSql(TABLENAME, ifNotExists, new Property[]{Properties.Id, Properties.Uid, Properties.Nname, Properties.Phone, Properties.Portait, Properties.RealName, Properties.Uname, Properties.EmptyPasswd, Properties.City}));
    }
}
