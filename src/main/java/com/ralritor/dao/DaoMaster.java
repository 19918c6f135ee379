/*
 * Registers the greenDAO DAO classes of the junk-rules database and hands out sessions over the
 * same Database and config map.
 */
package com.ralritor.dao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import co.ralritor.base.utils.junk.PackageInfoDao;
import co.ralritor.base.utils.junk.RuleDao;

/**
 * greenDAO master of the junk-rules database. The "rule" table ships with the app (see
 * RulesDatabase), so only "package_info" is created here.
 */
public class DaoMaster extends AbstractDaoMaster
{

    /**
     * Passed to the greenDAO base class as the schema version.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates the tables this app makes itself; RuleDao has none.
     */
    public static void createAllTables(Database db, boolean ifNotExists)
    {
        PackageInfoDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db)
    {
        super(db, SCHEMA_VERSION);
        // Every DAO a session builds must be registered here, since DaoSession reads its config
        // from daoConfigMap.
        registerDaoClass(PackageInfoDao.class);
        registerDaoClass(RuleDao.class);
    }

    @Override
    public DaoSession newSession()
    {
        // Default sessions cache entities per session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type)
    {
        return new DaoSession(db, type, daoConfigMap);
    }
}
