/*
 * Maps GlobalCart objects to rows of GLOBAL_CART for greenDAO. Properties fixes each field's
 * ordinal. That ordinal plus one is its bind index in bindValues, and it is also its column offset
 * in readEntity, while createTable declares the columns in that same order, so all three must
 * change together. An insert leaves the key unbound when the entity has no id, SQLite assigns one,
 * and updateKeyAfterInsert writes it back into the entity.
 */
package com.search.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralleria.customer.model.GlobalCart;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the GLOBAL_CART table (entity GlobalCart).
 */
public class GlobalCartDao extends AbstractDao<GlobalCart, Long> {

    public static final String TABLENAME = "GLOBAL_CART";

    /**
     * The entity's properties, as columns of the table.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id AUTOINCREMENT primary key; its Long type lets a new entity carry
         * null until it is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City_id = new Property(1, int.class, "city_id", false, "CITY_ID");
        public final static Property Shop_id = new Property(2, int.class, "shop_id", false, "SHOP_ID");
        public final static Property Food_node_id = new Property(3, int.class, "food_node_id", false, "FOOD_NODE_ID");
        public final static Property Food_node_json = new Property(4, String.class, "food_node_json", false, "FOOD_NODE_JSON");
        public final static Property Food_node_key = new Property(5, String.class, "food_node_key", false, "FOOD_NODE_KEY");
        public final static Property Food_node_count = new Property(6, int.class, "food_node_count", false, "FOOD_NODE_COUNT");
    }

    public GlobalCartDao(DaoConfig config) {
        super(config);
    }

    public GlobalCartDao(DaoConfig config, SearchDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // int fields map to NOT NULL INTEGER columns and String fields to nullable TEXT, which is
        // why bindValues may skip only the id and the two strings.
        db.execSQL("CREATE TABLE " + constraint + "\"GLOBAL_CART\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"CITY_ID\" INTEGER NOT NULL ,"
                + "\"SHOP_ID\" INTEGER NOT NULL ,"
                + "\"FOOD_NODE_ID\" INTEGER NOT NULL ,"
                + "\"FOOD_NODE_JSON\" TEXT,"
                + "\"FOOD_NODE_KEY\" TEXT,"
                + "\"FOOD_NODE_COUNT\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GLOBAL_CART\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GlobalCart entity) {
        // Statements are reused between rows, so earlier bindings must be cleared; an index left
        // unbound is then written as NULL, which is how a null id or a null string is stored.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The bind index is the property ordinal plus one, so CITY_ID, with ordinal 1, binds at
        // index 2.
        stmt.bindLong(2, entity.getCity_id());
        stmt.bindLong(3, entity.getShop_id());
        stmt.bindLong(4, entity.getFood_node_id());
        String json = entity.getFood_node_json();
        if (json != null) {
            stmt.bindString(5, json);
        }
        String key = entity.getFood_node_key();
        if (key != null) {
            stmt.bindString(6, key);
        }
        stmt.bindLong(7, entity.getFood_node_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GlobalCart entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the row's first column, and offset lets the row start partway along a wider
        // cursor.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected GlobalCart readEntity(Cursor cursor, int offset) {
        GlobalCart entity = new GlobalCart();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, GlobalCart entity, int offset) {
        // offset + n reads the column of ordinal n; with offset 0, for example, SHOP_ID comes from
        // column 2 and FOOD_NODE_COUNT from column 6.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setCity_id(cursor.getInt(offset + 1));
        entity.setShop_id(cursor.getInt(offset + 2));
        entity.setFood_node_id(cursor.getInt(offset + 3));
        entity.setFood_node_json(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFood_node_key(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFood_node_count(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(GlobalCart entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it in the entity makes later updates
        // and deletes of this object target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GlobalCart entity) {
        // A null entity and an entity not yet inserted both give a null key.
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(GlobalCart entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
