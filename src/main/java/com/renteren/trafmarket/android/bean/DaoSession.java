/*
 * Builds a greenDAO session that holds four DAOs over one database. The constructor clones each
 * DAO's config from the given map, gives the clone an identity scope of the requested type,
 * creates the DAO and registers it by entity class. clear() empties those scopes, and each getter
 * returns the same DAO instance every time.
 */
package com.renteren.trafmarket.android.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig loactionBeanDaoConfig;
    private final DaoConfig loginBeanDaoConfig;
    private final DaoConfig postitionBeanDaoConfig;
    private final DaoConfig demoDaoConfig;

    private final LoactionBeanDao loactionBeanDao;
    private final LoginBeanDao loginBeanDao;
    private final PostitionBeanDao postitionBeanDao;
    private final DemoDao demoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning lets this session set its own identity scope without changing the config held in
        // the map. If the map has no entry for a DAO class, get returns null and clone throws
        // NullPointerException.
        loactionBeanDaoConfig = daoConfigMap.get(LoactionBeanDao.class).clone();
        loactionBeanDaoConfig.initIdentityScope(type);

        loginBeanDaoConfig = daoConfigMap.get(LoginBeanDao.class).clone();
        loginBeanDaoConfig.initIdentityScope(type);

        postitionBeanDaoConfig = daoConfigMap.get(PostitionBeanDao.class).clone();
        postitionBeanDaoConfig.initIdentityScope(type);

        demoDaoConfig = daoConfigMap.get(DemoDao.class).clone();
        demoDaoConfig.initIdentityScope(type);

        loactionBeanDao = new LoactionBeanDao(loactionBeanDaoConfig, this);
        loginBeanDao = new LoginBeanDao(loginBeanDaoConfig, this);
        postitionBeanDao = new PostitionBeanDao(postitionBeanDaoConfig, this);
        demoDao = new DemoDao(demoDaoConfig, this);

        // Registering maps each entity class to its DAO, so the session's class-based methods such
        // as insert, load or getDao can find it.
        registerDao(LoactionBean.class, loactionBeanDao);
        registerDao(LoginBean.class, loginBeanDao);
        registerDao(PostitionBean.class, postitionBeanDao);
        registerDao(Demo.class, demoDao);
    }
    
    public void clear() {
        // Only cached entities are dropped. Database rows stay, and later loads read them again.
        loactionBeanDaoConfig.clearIdentityScope();
        loginBeanDaoConfig.clearIdentityScope();
        postitionBeanDaoConfig.clearIdentityScope();
        demoDaoConfig.clearIdentityScope();
    }

    public LoactionBeanDao getLoactionBeanDao() {
        return loactionBeanDao;
    }

    public LoginBeanDao getLoginBeanDao() {
        return loginBeanDao;
    }

    public PostitionBeanDao getPostitionBeanDao() {
        return postitionBeanDao;
    }

    public DemoDao getDemoDao() {
        return demoDao;
    }

}
