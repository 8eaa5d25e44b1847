/*
 * DAO for LoactionBean. Properties describes all eighteen columns. createTable, run from
 * DaoMaster.createAllTables, executes the DDL that BeanDao.createTableSql builds from those
 * properties in array order. The key id maps to column _id, and every other field maps to a column
 * named exactly like the field. Adding a field to LoactionBean needs a new Property with the next
 * ordinal and an entry in the createTable array.
 */
package com.renteren.trafmarket.android.bean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class LoactionBeanDao extends BeanDao<LoactionBean> {

    public static final String TABLENAME = "LOACTION_BEAN";

    /**
     * Arguments are ordinal, Java type, field name, primary-key flag and column name; the ordinals
     * run 0 to 17 without gaps.
     */
    public static class Properties {
        /**
         * Only Id sets the primary-key flag, and its column is _id rather than id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GpsStatus = new Property(1, String.class, "gps_status", false, "gps_status");
        public final static Property Floor = new Property(2, String.class, "floor", false, "floor");
        public final static Property BuildingId = new Property(3, String.class, "building_id", false, "building_id");
        public final static Property AoiName = new Property(4, String.class, "aoi_name", false, "aoi_name");
        public final static Property AdCode = new Property(5, String.class, "ad_code", false, "ad_code");
        public final static Property CityCode = new Property(6, String.class, "city_code", false, "city_code");
        public final static Property StreetNum = new Property(7, String.class, "street_num", false, "street_num");
        public final static Property Street = new Property(8, String.class, "street", false, "street");
        public final static Property District = new Property(9, String.class, "district", false, "district");
        public final static Property City = new Property(10, String.class, "city", false, "city");
        public final static Property Prov = new Property(11, String.class, "prov", false, "prov");
        public final static Property Country = new Property(12, String.class, "country", false, "country");
        public final static Property Address = new Property(13, String.class, "address", false, "address");
        public final static Property Accuracy = new Property(14, String.class, "accuracy", false, "accuracy");
        public final static Property Longitude = new Property(15, String.class, "longitude", false, "longitude");
        public final static Property Latitude = new Property(16, String.class, "latitude", false, "latitude");
        /**
         * Ordinal 17 is the last, so a new column would take 18.
         */
        public final static Property LocationType = new Property(17, String.class, "location_type", false, "location_type");
    }

    public LoactionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LoactionBean.class);
    }

    /**
     * ifNotExists comes from createAllTables; OpenHelper.onCreate passes false. The array must
     * list every property, or that column is missing from the table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL(createTableSql(TABLENAME, ifNotExists, new Property[]{Properties.Id, Properties.GpsStatus, Properties.Floor, Properties.BuildingId, Properties.AoiName, Properties.AdCode, Properties.CityCode, Properties.StreetNum, Properties.Street, Properties.District, Properties.City, Properties.Prov, Properties.Country, Properties.Address, Properties.Accuracy, Properties.Longitude, Properties.Latitude, Properties.LocationType}));
    }
}
