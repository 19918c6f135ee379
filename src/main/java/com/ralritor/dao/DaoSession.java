/*
 * Gives each session its own copies of the DAO configs and DAOs for package info and rules, and
 * registers them by entity class for the base session's generic calls.
 */
package com.ralritor.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import co.ralritor.base.utils.junk.PackageInfoDao;
import co.ralritor.base.utils.junk.Rule;
import co.ralritor.base.utils.junk.RuleDao;
import com.ralritor.entity.PackageInfo;

/**
 * greenDAO session of the junk-rules database: the shipped "rule" table and "package_info".
 */
public class DaoSession extends AbstractDaoSession
{

    private final DaoConfig packageInfoDaoConfig;
    private final DaoConfig ruleDaoConfig;

    private final PackageInfoDao packageInfoDao;
    private final RuleDao ruleDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap)
    {
        super(db);

        // Cloned so the identity scope set up next belongs to this session alone and not to the
        // shared map.
        packageInfoDaoConfig = daoConfigMap.get(PackageInfoDao.class).clone();
        packageInfoDaoConfig.initIdentityScope(type);

        ruleDaoConfig = daoConfigMap.get(RuleDao.class).clone();
        ruleDaoConfig.initIdentityScope(type);

        // DAOs are built after their configs get a scope, since they are constructed from those
        // configs.
        packageInfoDao = new PackageInfoDao(packageInfoDaoConfig, this);
        ruleDao = new RuleDao(ruleDaoConfig, this);

        // Maps entity class to DAO so the base session's insert, load and delete by entity find
        // the right DAO.
        registerDao(PackageInfo.class, packageInfoDao);
        registerDao(Rule.class, ruleDao);
    }

    public void clear()
    {
        packageInfoDaoConfig.clearIdentityScope();
        ruleDaoConfig.clearIdentityScope();
    }

    public PackageInfoDao getPackageInfoDao()
    {
        return packageInfoDao;
    }

    public RuleDao getRuleDao()
    {
        return ruleDao;
    }
}
