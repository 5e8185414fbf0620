/*
 * Maps SearchHistory objects to rows of SEARCH_HISTORY for greenDAO. The ordinals in Properties
 * give both the bind index, which is the ordinal plus one, and the cursor offset used when
 * reading, and createTable lists the columns in the same order. Nullable strings are left unbound
 * when null, and the two booleans are stored as the integers 1 and 0. An insert without an id lets
 * SQLite assign the key, which updateKeyAfterInsert copies back into the entity.
 */
package com.search.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralleria.customer.model.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the SEARCH_HISTORY table (entity SearchHistory).
 */
public class SearchHistoryDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /**
     * The entity's properties, as columns of the table.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id AUTOINCREMENT primary key; its Long type lets an entity that has
         * not been inserted carry null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property Keyword_type = new Property(2, int.class, "keyword_type", false, "KEYWORD_TYPE");
        public final static Property Search_location = new Property(3, String.class, "search_location", false, "SEARCH_LOCATION");
        public final static Property Search_time = new Property(4, String.class, "search_time", false, "SEARCH_TIME");
        public final static Property Shop_id = new Property(5, int.class, "shop_id", false, "SHOP_ID");
        /**
         * The two boolean properties sit at ordinals 6 and 7 and are held in INTEGER columns,
         * because SQLite has no boolean type.
         */
        public final static Property Show = new Property(6, boolean.class, "show", false, "SHOW");
        public final static Property Upload = new Property(7, boolean.class, "upload", false, "UPLOAD");
    }

    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryDao(DaoConfig config, SearchDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The int and boolean fields are NOT NULL columns and the String fields are nullable TEXT,
        // matching which values bindValues may leave unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"KEYWORD\" TEXT,"
                + "\"KEYWORD_TYPE\" INTEGER NOT NULL ,"
                + "\"SEARCH_LOCATION\" TEXT,"
                + "\"SEARCH_TIME\" TEXT,"
                + "\"SHOP_ID\" INTEGER NOT NULL ,"
                + "\"SHOW\" INTEGER NOT NULL ,"
                + "\"UPLOAD\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Clearing is needed because the statement is reused; any index that is not bound
        // afterwards is written as NULL, which is how null keywords, locations, times and ids are
        // stored.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
        // Bind indexes follow ordinal + 1, so KEYWORD_TYPE, with ordinal 2, binds at 3 even when
        // the keyword before it was skipped.
        stmt.bindLong(3, entity.getKeyword_type());
        String searchLocation = entity.getSearch_location();
        if (searchLocation != null) {
            stmt.bindString(4, searchLocation);
        }
        String searchTime = entity.getSearch_time();
        if (searchTime != null) {
            stmt.bindString(5, searchTime);
        }
        stmt.bindLong(6, entity.getShop_id());
        // true is stored as 1 and false as 0.
        stmt.bindLong(7, entity.getShow() ? 1L : 0L);
        stmt.bindLong(8, entity.getUpload() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is read from the row's first column; offset allows the row to begin partway
        // along the cursor.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected SearchHistory readEntity(Cursor cursor, int offset) {
        SearchHistory entity = new SearchHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        // Each nullable column is checked with isNull first, so a NULL column gives a null field
        // rather than being read as text.
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKeyword_type(cursor.getInt(offset + 2));
        entity.setSearch_location(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSearch_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShop_id(cursor.getInt(offset + 5));
        // Any non-zero stored value reads back as true, so only 0 gives false.
        entity.setShow(cursor.getShort(offset + 6) != 0);
        entity.setUpload(cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // rowId is the id SQLite gave the row; writing it back lets later updates and deletes of
        // the same object find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistory entity) {
        // A null entity and one not yet inserted both give a null key.
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
