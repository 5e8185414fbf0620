/*
 * Static helpers over the search-history table, each fetching the DAO from the App's session and
 * giving up, with no result or null, when the session is missing or getSearchHistoryDao throws.
 * Rows carry two flags: show marks entries in the visible history list, and upload marks entries
 * already sent. addRecord writes hidden rows and saveKeyword writes visible ones, both with upload
 * false. getPendingUpload lists up to 20 of those rows, and markUploaded then flags up to 20,
 * deleting the hidden ones and keeping the visible ones. hideAll hides the visible list without
 * deleting rows, and clearAll deletes everything.
 */
package com.ralleria.customer.db;

import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.model.SearchHistory;
import com.search.db.SearchDaoSession;
import com.search.db.SearchHistoryDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class SearchHistoryManager {
    /**
     * Always inserts a new hidden row of keyword type 1 and location "2" for the given shop, even
     * when the keyword was recorded before; an empty keyword is ignored.
     */
    public static void addRecord(String keyword, String searchTime, int shopId) {
        if (TextUtils.isEmpty(keyword) || App.getInstance().getDaoSession() == null) {
            return;
        }
        SearchDaoSession daoSession = App.getInstance().getDaoSession();
        if (daoSession != null) {
            AbstractDao<SearchHistory, Long> dao = null;
            // A failure to get the DAO is printed, and the method then returns through the null
            // check below.
            try {
                dao = daoSession.getSearchHistoryDao();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (dao == null) {
                return;
            }
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setKeyword(keyword);
            searchHistory.setKeyword_type(1);
            searchHistory.setSearch_location("2");
            searchHistory.setShop_id(shopId);
            searchHistory.setSearch_time(searchTime);
            searchHistory.setShow(false);
            searchHistory.setUpload(false);
            dao.insert(searchHistory);
        }
    }

    /**
     * Saves a keyword to the visible history without duplicates. A visible row with the same
     * keyword only gets the new time, which moves it up in getVisibleHistory's newest-first order,
     * so saving "noodles" at two times leaves one row with the later time. Rows hidden by hideAll
     * do not match, so a keyword saved after hiding gets a fresh row.
     */
    public static void saveKeyword(String keyword, String searchTime) {
        if (TextUtils.isEmpty(keyword) || App.getInstance().getDaoSession() == null) {
            return;
        }
        SearchDaoSession daoSession = App.getInstance().getDaoSession();
        if (daoSession != null) {
            AbstractDao<SearchHistory, Long> dao = null;
            try {
                dao = daoSession.getSearchHistoryDao();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (dao == null) {
                return;
            }
            List<SearchHistory> list = dao.queryBuilder()
                    .where(SearchHistoryDao.Properties.Keyword.eq(keyword),
                            SearchHistoryDao.Properties.Show.eq(Boolean.TRUE)).build().list();
            if (list == null || list.isEmpty()) {
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.setKeyword(keyword);
                // Keyword type 2 and location "1" set these rows apart from addRecord's rows,
                // which use type 1 and location "2".
                searchHistory.setKeyword_type(2);
                searchHistory.setSearch_location("1");
                searchHistory.setSearch_time(searchTime);
                searchHistory.setShow(true);
                searchHistory.setUpload(false);
                dao.insert(searchHistory);
                return;
            }
            // When several visible rows share the keyword, each of them gets the new time.
            for (SearchHistory searchHistory2 : list) {
                searchHistory2.setSearch_time(searchTime);
                dao.update(searchHistory2);
            }
        }
    }

    /**
     * Removes every row, including rows not yet uploaded.
     */
    public static void clearAll() {
        if (App.getInstance().getDaoSession() == null) {
            return;
        }
        SearchDaoSession daoSession = App.getInstance().getDaoSession();
        if (daoSession != null) {
            AbstractDao<SearchHistory, Long> dao = null;
            try {
                dao = daoSession.getSearchHistoryDao();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (dao == null) {
                return;
            }
            dao.deleteAll();
        }
    }

    /**
     * Acts on up to 20 rows with upload false, using the same filter and limit as
     * getPendingUpload.
     */
    public static void markUploaded() {
        if (App.getInstance().getDaoSession() == null) {
            return;
        }
        SearchDaoSession daoSession = App.getInstance().getDaoSession();
        if (daoSession != null) {
            AbstractDao<SearchHistory, Long> dao = null;
            try {
                dao = daoSession.getSearchHistoryDao();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (dao == null) {
                return;
            }
            for (SearchHistory searchHistory : dao.queryBuilder()
                    .where(SearchHistoryDao.Properties.Upload.eq(Boolean.FALSE)).limit(20).build().list()) {
                searchHistory.setUpload(true);
                // Hidden rows are deleted once flagged, while visible rows are kept with upload
                // true so they stay in the history list.
                if (!searchHistory.getShow()) {
                    dao.delete(searchHistory);
                } else {
                    dao.update(searchHistory);
                }
            }
        }
    }

    /**
     * Hides rows rather than deleting them. Hidden rows not yet uploaded still appear in
     * getPendingUpload, and rows already uploaded and then hidden match no markUploaded query, so
     * they stay until clearAll.
     */
    public static void hideAll() {
        if (App.getInstance().getDaoSession() == null) {
            return;
        }
        SearchDaoSession daoSession = App.getInstance().getDaoSession();
        if (daoSession != null) {
            AbstractDao<SearchHistory, Long> dao = null;
            try {
                dao = daoSession.getSearchHistoryDao();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (dao == null) {
                return;
            }
            for (SearchHistory searchHistory : dao.queryBuilder()
                    .where(SearchHistoryDao.Properties.Show.eq(Boolean.TRUE)).build().list()) {
                searchHistory.setShow(false);
                dao.update(searchHistory);
            }
        }
    }

    /**
     * Returns the 20 newest visible rows, or null when the session is missing or the query throws.
     * search_time is stored as a string, so the descending order is text order, and times must be
     * written in a form whose text order matches time order.
     */
    public static List<SearchHistory> getVisibleHistory() {
        if (App.getInstance().getDaoSession() == null) {
            return null;
        }
        SearchDaoSession daoSession = App.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        try {
            return daoSession.getSearchHistoryDao().queryBuilder()
                    .where(SearchHistoryDao.Properties.Show.eq(Boolean.TRUE))
                    .orderDesc(SearchHistoryDao.Properties.Search_time)
                    .limit(20)
                    .build().list();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns up to 20 rows with upload false, hidden and visible alike, or null when no DAO can
     * be obtained.
     */
    public static List<SearchHistory> getPendingUpload() {
        AbstractDao<SearchHistory, Long> dao = null;
        if (App.getInstance().getDaoSession() == null) {
            return null;
        }
        SearchDaoSession daoSession = App.getInstance().getDaoSession();
        if (daoSession == null) {
            return null;
        }
        try {
            dao = daoSession.getSearchHistoryDao();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (dao == null) {
            return null;
        }
        return dao.queryBuilder()
                .where(SearchHistoryDao.Properties.Upload.eq(Boolean.FALSE))
                .limit(20)
                .build().list();
    }
}
