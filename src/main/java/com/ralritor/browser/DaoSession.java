/*
 * Builds one DAO each for Bookmark and History from this session's own copies of their configs,
 * registers each under its entity class, and lets clear empty both identity scopes. Construction
 * needs both DAO classes present in the config map.
 */
package com.ralritor.browser;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import co.ralritor.base.bean.BookmarkDao;
import co.ralritor.base.bean.HistoryDao;

/**
 * greenDAO session of the browser database: bookmarks and history.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig bookmarkDaoConfig;
    private final DaoConfig historyDaoConfig;

    private final BookmarkDao bookmarkDao;
    private final HistoryDao historyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the config held in the shared
        // map; a missing map entry throws NullPointerException here.
        bookmarkDaoConfig = daoConfigMap.get(BookmarkDao.class).clone();
        bookmarkDaoConfig.initIdentityScope(type);

        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyDaoConfig.initIdentityScope(type);

        bookmarkDao = new BookmarkDao(bookmarkDaoConfig, this);
        historyDao = new HistoryDao(historyDaoConfig, this);

        // Registration lets the base session's generic entity methods find the right DAO from an
        // entity's class.
        registerDao(Bookmark.class, bookmarkDao);
        registerDao(History.class, historyDao);
    }

    /**
     * Drops cached entities only; stored rows are untouched.
     */
    public void clear() {
        bookmarkDaoConfig.clearIdentityScope();
        historyDaoConfig.clearIdentityScope();
    }

    public BookmarkDao getBookmarkDao() {
        return bookmarkDao;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }
}
