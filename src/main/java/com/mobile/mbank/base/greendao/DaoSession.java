/*
 * Holds the data access objects for the AppData and RpcHistory entities within one database
 * session. The constructor clones each shared configuration from the supplied map, gives each
 * clone its own identity scope of the requested type, builds the two DAOs on those clones and
 * registers each DAO under its entity class. clear empties both identity scopes.
 */
package com.mobile.mbank.base.greendao;

import com.mobile.mbank.base.gdbean.AppData;
import com.mobile.mbank.base.gdbean.RpcHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appDataDaoConfig;
    private final DaoConfig rpcHistoryDaoConfig;

    private final AppDataDao appDataDao;
    private final RpcHistoryDao rpcHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map; the map needs an entry for each DAO class, or get returns null and clone
        // throws.
        appDataDaoConfig = daoConfigMap.get(AppDataDao.class).clone();
        appDataDaoConfig.initIdentityScope(type);

        rpcHistoryDaoConfig = daoConfigMap.get(RpcHistoryDao.class).clone();
        rpcHistoryDaoConfig.initIdentityScope(type);

        appDataDao = new AppDataDao(appDataDaoConfig, this);
        rpcHistoryDao = new RpcHistoryDao(rpcHistoryDaoConfig, this);

        registerDao(AppData.class, appDataDao);
        registerDao(RpcHistory.class, rpcHistoryDao);
    }
    
    /**
     * Only drops cached entity objects, not database rows, so later loads are read again from the
     * database.
     */
    public void clear() {
        appDataDaoConfig.getIdentityScope().clear();
        rpcHistoryDaoConfig.getIdentityScope().clear();
    }

    public AppDataDao getAppDataDao() {
        return appDataDao;
    }

    public RpcHistoryDao getRpcHistoryDao() {
        return rpcHistoryDao;
    }

}
