/*
 * Checks greenDAO storage for two schemas. The first test opens the rules database session, reads
 * its shipped rules in id order, then inserts, loads and deletes a rule and a package-info row.
 * The second builds an empty in-memory database by hand: it creates the bookmark and history
 * tables, adds a DaoConfig for each DAO, makes a session with no identity scope, and round-trips a
 * bookmark and a history entry, including the unique constraint on the history date.
 */
package com.ralritor.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.ralritor.base.bean.BookmarkDao;
import co.ralritor.base.bean.HistoryDao;
import co.ralritor.base.utils.junk.JunkItem;
import co.ralritor.base.utils.junk.PackageInfoDao;
import co.ralritor.base.utils.junk.Rule;
import co.ralritor.base.utils.junk.RuleDao;
import com.ralritor.browser.Bookmark;
import com.ralritor.browser.History;
import com.ralritor.entity.PackageInfo;

@RunWith(RobolectricTestRunner.class)
public class GreenDaoTest {

    @Test
    public void shippedRulesLoadAndRuleAndPackageInfoRowsRoundTrip() {
        // The session comes from RulesDatabase, which is expected to already hold four shipped
        // rules.
        DaoSession session = RulesDatabase.getDaoSession(RuntimeEnvironment.getApplication());
        RuleDao ruleDao = session.getRuleDao();

        // Sorting by id makes rules.get(0) the lowest-id shipped rule, whatever order the table
        // stores rows in.
        List<Rule> rules = ruleDao.queryBuilder().orderAsc(RuleDao.Properties.Id).list();
        assertEquals(4, rules.size());
        Rule first = rules.get(0);
        assertEquals("/Android/data/com.android.browser/cache", first.getDir());
        assertEquals("com.android.browser", first.getPkg());
        assertEquals(Rule.MODE_CACHE, first.getJunkType());
        assertEquals(JunkItem.APP_JUNK, first.getType());
        assertTrue(first.isChecked() && first.getWillClean());

        // The loaded copy shows how the constructor arguments are stored: the null package reads
        // back as an empty string, the rule is a file with regular support, and it is not marked
        // to be cleaned.
        Rule rule = new Rule(9, "/tmp/x", false, true, false, false, null, false, true, "X", false, Rule.MODE_TEMP);
        ruleDao.insert(rule);
        Rule loaded = ruleDao.load(9);
        assertEquals("/tmp/x", loaded.getDir());
        assertEquals("", loaded.getPkg());
        assertTrue(loaded.getIsFile() && loaded.getSupportRegular() && !loaded.getWillClean());
        assertEquals(Rule.MODE_TEMP, loaded.getJunkType());
        // After deletion by key, load returns null, so the table holds only the shipped rules
        // again.
        ruleDao.deleteByKey(9);
        assertNull(ruleDao.load(9));

        PackageInfoDao packageInfoDao = session.getPackageInfoDao();
        packageInfoDao.insert(new PackageInfo("Mail", "a.mail"));
        List<PackageInfo> infos = packageInfoDao.loadAll();
        assertEquals(1, infos.size());
        assertEquals("Mail", infos.get(0).getAppName());
        assertEquals("a.mail", infos.get(0).getPkg());
        // Emptying the table keeps the inserted row from being left behind.
        packageInfoDao.deleteAll();
        assertEquals(0, packageInfoDao.count());
    }

    @Test
    public void bookmarksAndHistoryRoundTrip() {
        // SQLiteDatabase.create(null) opens a database that exists only in memory, so the test
        // starts with no tables at all.
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        // The false argument leaves out the IF NOT EXISTS guard, which is fine on a brand-new
        // database.
        BookmarkDao.createTable(db, false);
        HistoryDao.createTable(db, false);
        // The session is given one DaoConfig per DAO class it exposes, each bound to the same
        // database.
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(BookmarkDao.class, new DaoConfig(db, BookmarkDao.class));
        configs.put(HistoryDao.class, new DaoConfig(db, HistoryDao.class));
        com.ralritor.browser.DaoSession session =
                new com.ralritor.browser.DaoSession(db, IdentityScopeType.None, configs);

        BookmarkDao bookmarkDao = session.getBookmarkDao();
        Bookmark bookmark = new Bookmark(null, "Home", "http://127.0.0.1/", null);
        // insert returns the new row id and also writes it back into the entity, as the next
        // assertion checks.
        long id = bookmarkDao.insert(bookmark);
        assertEquals(Long.valueOf(id), bookmark.getId());
        Bookmark loaded = bookmarkDao.load(id);
        assertEquals("Home", loaded.getTitle());
        assertEquals("http://127.0.0.1/", loaded.getUrl());
        assertNull(loaded.getIcon());
        bookmarkDao.delete(loaded);
        assertEquals(0, bookmarkDao.count());

        HistoryDao historyDao = session.getHistoryDao();
        historyDao.insert(new History(null, "A", "http://127.0.0.1/a", "2020-01-01"));
        assertEquals("http://127.0.0.1/a", historyDao.loadAll().get(0).getUrl());
        try {
            // A second entry with the same date must be rejected by the table's unique constraint;
            // reaching fail means the constraint did not apply.
            historyDao.insert(new History(null, "B", "http://127.0.0.1/b", "2020-01-01"));
            fail("DATE is unique");
        } catch (SQLiteConstraintException expected) {
        }
        historyDao.deleteAll();
        assertEquals(0, historyDao.count());
    }
}
