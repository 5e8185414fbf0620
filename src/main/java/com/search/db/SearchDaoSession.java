/*
 * Builds the DAOs of one session over the search database. For each table it clones the shared
 * config from DaoMaster, gives the copy its own identity scope and creates the DAO bound to this
 * session. open chains the whole setup together, going from the file name through DevOpenHelper
 * and DaoMaster to a fresh session.
 */
package com.search.db;

import android.content.Context;

import com.ralleria.customer.model.GlobalCart;
import com.ralleria.customer.model.SearchHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over the search database: hands out the DAOs of its tables.
 */
public class SearchDaoSession extends AbstractDaoSession {

    public static final String DATABASE_NAME = "search.db";

    private final SearchHistoryDao searchHistoryDao;
    private final GlobalCartDao globalCartDao;

    public SearchDaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The clone keeps this session's entity cache apart from other sessions built from the
        // same map; each lookup requires that DaoMaster registered the DAO class.
        DaoConfig searchHistoryConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryConfig.initIdentityScope(type);
        DaoConfig globalCartConfig = daoConfigMap.get(GlobalCartDao.class).clone();
        globalCartConfig.initIdentityScope(type);

        searchHistoryDao = new SearchHistoryDao(searchHistoryConfig, this);
        globalCartDao = new GlobalCartDao(globalCartConfig, this);
        // Registering by entity class lets the session's generic insert, load and delete calls
        // route each entity to its DAO.
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(GlobalCart.class, globalCartDao);
    }

    /**
     * Opens (creating on first use) the app's search database file and a session over it.
     */
    public static SearchDaoSession open(Context context) {
        // Every call builds a new helper, master and session over the same file. getWritableDb
        // creates the file and both tables on first use, and when the schema version changes it
        // wipes both tables.
        return new DaoMaster(new DaoMaster.DevOpenHelper(context, DATABASE_NAME).getWritableDb()).newSession();
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public GlobalCartDao getGlobalCartDao() {
        return globalCartDao;
    }
}
