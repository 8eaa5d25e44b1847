/*
 * A generic greenDAO DAO that maps entities by reflection: each Property is read and written
 * through the entity field of the same name. Property 0 is the Long key and the rest are strings.
 * Subclasses pass the entity class and build their table with createTableSql. readEntity,
 * bindValues and the key methods all depend on the properties being in the same order as the
 * table's columns.
 */
package com.renteren.trafmarket.android.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Field;

/**
 * 本地表的共同部分：主键 _id（Long，字段 id），其余列都是字符串，列名即字段名。
 * 每张表只存一行（id 固定为 1），insertOrReplace 就是更新这一行。
 */
public abstract class BeanDao<T> extends AbstractDao<T, Long> {
    private final Class<T> entityClass;

    protected BeanDao(DaoConfig config, AbstractDaoSession daoSession, Class<T> entityClass) {
        super(config, daoSession);
        this.entityClass = entityClass;
    }

    protected static String createTableSql(String table, boolean ifNotExists, Property[] properties) {
        // For table "user" with properties id, name and phone (column names equal to field names),
        // this gives CREATE TABLE "user" ("_id" INTEGER PRIMARY KEY,"name" TEXT,"phone" TEXT);.
        // Property 0's column name is not used, because the key column is written as _id.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + table + "\" (\"_id\" INTEGER PRIMARY KEY");
        for (int i = 1; i < properties.length; i++) {
            sql.append(",\"").append(properties[i].columnName).append("\" TEXT");
        }
        return sql.append(");").toString();
    }

    private Field field(Property property) {
        try {
            // getDeclaredField finds only fields declared on the entity class itself, not
            // inherited ones. The lookup is repeated on every get and set.
            Field f = entityClass.getDeclaredField(property.name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object get(T entity, Property property) {
        try {
            return field(property).get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void set(T entity, Property property, Object value) {
        try {
            field(property).set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        try {
            // newInstance needs an accessible no-argument constructor, and any failure is rethrown
            // as IllegalStateException.
            T entity = entityClass.newInstance();
            readEntity(cursor, entity, offset);
            return entity;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        // Values are read from offset onward in property order, so cursor column offset+i must
        // hold property i.
        Property[] properties = getProperties();
        set(entity, properties[0], cursor.isNull(offset) ? null : cursor.getLong(offset));
        for (int i = 1; i < properties.length; i++) {
            set(entity, properties[i], cursor.isNull(offset + i) ? null : cursor.getString(offset + i));
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        stmt.clearBindings();
        Property[] properties = getProperties();
        // A null key is left unbound, so on insert SQLite assigns the row id itself.
        Long id = (Long) get(entity, properties[0]);
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Statement slot i+1 receives property i. A null field stays unbound after clearBindings
        // and is stored as NULL, and other values are stored through toString.
        for (int i = 1; i < properties.length; i++) {
            Object value = get(entity, properties[i]);
            if (value != null) {
                stmt.bindString(i + 1, value.toString());
            }
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        set(entity, getProperties()[0], rowId);
        // The row id has just been copied into the entity's key field, so later updates and
        // deletes of that object find its row.
        return rowId;
    }

    @Override
    public Long getKey(T entity) {
        // A null entity gives a null key rather than an exception.
        return entity == null ? null : (Long) get(entity, getProperties()[0]);
    }

    @Override
    public boolean hasKey(T entity) {
        return getKey(entity) != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets greenDAO update an existing row for an entity that already has a key.
        return true;
    }
}
