/*
 * Gives one unit of database work its own set of the twenty entity DAOs. The constructor takes the
 * configuration map built by DaoMaster and, for each entity, clones the entry and sets its
 * identity scope to the requested type. It then builds the DAO on that copy with this session as
 * owner and registers it under its entity class. Callers afterwards reach a DAO through the typed
 * getters or through AbstractDaoSession's generic methods, which find the DAO by entity class.
 * clear empties the caches that those per-session identity scopes hold.
 */
package com.lorvotro.mobile.items.logic;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDaoSession;

/**
 * Normally created by DaoMaster.newSession. Building one directly needs a map that holds a
 * DaoConfig for every DAO class used below.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of DaoMaster's configs. Each holds this session's identity scope for
     * one entity, and clear reaches the caches only through these fields.
     */
    private final DaoConfig favoriteModelDaoConfig;
    private final DaoConfig complaintTypeModelDaoConfig;
    private final DaoConfig serpItemModelDaoConfig;
    private final DaoConfig sortOptionCategoryRelationModelDaoConfig;
    private final DaoConfig attributeOptionsModelDaoConfig;
    private final DaoConfig serpAttributeModelDaoConfig;
    private final DaoConfig categoryAttributeModelDaoConfig;
    private final DaoConfig categoryModelDaoConfig;
    private final DaoConfig feedbackModelDaoConfig;
    private final DaoConfig provinceModelDaoConfig;
    private final DaoConfig categoryAttributeRelationModelDaoConfig;
    private final DaoConfig cityModelDaoConfig;
    private final DaoConfig excludedAttributeRelationModelDaoConfig;
    private final DaoConfig districtModelDaoConfig;
    private final DaoConfig attributeOptionsRelationModelDaoConfig;
    private final DaoConfig recentSearchModelDaoConfig;
    private final DaoConfig notificationModelDaoConfig;
    private final DaoConfig sortOptionCategoryModelDaoConfig;
    private final DaoConfig conferenceModelDaoConfig;
    private final DaoConfig messageModelDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and returned unchanged by the getters.
     * Every caller of a session therefore shares the same DAO objects and their caches.
     */
    private final FavoriteModelDao favoriteModelDao;
    private final ComplaintTypeModelDao complaintTypeModelDao;
    private final SerpItemModelDao serpItemModelDao;
    private final SortOptionCategoryRelationModelDao sortOptionCategoryRelationModelDao;
    private final AttributeOptionsModelDao attributeOptionsModelDao;
    private final SerpAttributeModelDao serpAttributeModelDao;
    private final CategoryAttributeModelDao categoryAttributeModelDao;
    private final CategoryModelDao categoryModelDao;
    private final FeedbackModelDao feedbackModelDao;
    private final ProvinceModelDao provinceModelDao;
    private final CategoryAttributeRelationModelDao categoryAttributeRelationModelDao;
    private final CityModelDao cityModelDao;
    private final ExcludedAttributeRelationModelDao excludedAttributeRelationModelDao;
    private final DistrictModelDao districtModelDao;
    private final AttributeOptionsRelationModelDao attributeOptionsRelationModelDao;
    private final RecentSearchModelDao recentSearchModelDao;
    private final NotificationModelDao notificationModelDao;
    private final SortOptionCategoryModelDao sortOptionCategoryModelDao;
    private final ConferenceModelDao conferenceModelDao;
    private final MessageModelDao messageModelDao;

    /**
     * type picks the caching mode: Session keeps loaded entities by key across calls until clear,
     * and None turns caching off. daoConfigMap must come from a DaoMaster that registered every
     * DAO class used below.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // AbstractDaoSession keeps db for its own helpers, such as running work inside a
        // transaction.
        super(db);

        // clone gives this session its own config, so initIdentityScope installs a cache separate
        // from any other session built from the same map. If the map has no entry for the class,
        // get returns null and clone throws a NullPointerException.
        favoriteModelDaoConfig = daoConfigMap.get(FavoriteModelDao.class).clone();
        // Must run before the DAO is built below, because the DAO takes its identity scope from
        // the config when it is constructed.
        favoriteModelDaoConfig.initIdentityScope(type);

        complaintTypeModelDaoConfig = daoConfigMap.get(ComplaintTypeModelDao.class).clone();
        complaintTypeModelDaoConfig.initIdentityScope(type);

        serpItemModelDaoConfig = daoConfigMap.get(SerpItemModelDao.class).clone();
        serpItemModelDaoConfig.initIdentityScope(type);

        sortOptionCategoryRelationModelDaoConfig = daoConfigMap.get(SortOptionCategoryRelationModelDao.class).clone();
        sortOptionCategoryRelationModelDaoConfig.initIdentityScope(type);

        attributeOptionsModelDaoConfig = daoConfigMap.get(AttributeOptionsModelDao.class).clone();
        attributeOptionsModelDaoConfig.initIdentityScope(type);

        serpAttributeModelDaoConfig = daoConfigMap.get(SerpAttributeModelDao.class).clone();
        serpAttributeModelDaoConfig.initIdentityScope(type);

        categoryAttributeModelDaoConfig = daoConfigMap.get(CategoryAttributeModelDao.class).clone();
        categoryAttributeModelDaoConfig.initIdentityScope(type);

        categoryModelDaoConfig = daoConfigMap.get(CategoryModelDao.class).clone();
        categoryModelDaoConfig.initIdentityScope(type);

        feedbackModelDaoConfig = daoConfigMap.get(FeedbackModelDao.class).clone();
        feedbackModelDaoConfig.initIdentityScope(type);

        provinceModelDaoConfig = daoConfigMap.get(ProvinceModelDao.class).clone();
        provinceModelDaoConfig.initIdentityScope(type);

        categoryAttributeRelationModelDaoConfig = daoConfigMap.get(CategoryAttributeRelationModelDao.class).clone();
        categoryAttributeRelationModelDaoConfig.initIdentityScope(type);

        cityModelDaoConfig = daoConfigMap.get(CityModelDao.class).clone();
        cityModelDaoConfig.initIdentityScope(type);

        excludedAttributeRelationModelDaoConfig = daoConfigMap.get(ExcludedAttributeRelationModelDao.class).clone();
        excludedAttributeRelationModelDaoConfig.initIdentityScope(type);

        districtModelDaoConfig = daoConfigMap.get(DistrictModelDao.class).clone();
        districtModelDaoConfig.initIdentityScope(type);

        attributeOptionsRelationModelDaoConfig = daoConfigMap.get(AttributeOptionsRelationModelDao.class).clone();
        attributeOptionsRelationModelDaoConfig.initIdentityScope(type);

        recentSearchModelDaoConfig = daoConfigMap.get(RecentSearchModelDao.class).clone();
        recentSearchModelDaoConfig.initIdentityScope(type);

        notificationModelDaoConfig = daoConfigMap.get(NotificationModelDao.class).clone();
        notificationModelDaoConfig.initIdentityScope(type);

        sortOptionCategoryModelDaoConfig = daoConfigMap.get(SortOptionCategoryModelDao.class).clone();
        sortOptionCategoryModelDaoConfig.initIdentityScope(type);

        conferenceModelDaoConfig = daoConfigMap.get(ConferenceModelDao.class).clone();
        conferenceModelDaoConfig.initIdentityScope(type);

        // Every entity follows the same pattern. Adding a new entity needs a clone-then-scope pair
        // here, a DAO built below, a registerDao call, a line in clear and a getter.
        messageModelDaoConfig = daoConfigMap.get(MessageModelDao.class).clone();
        messageModelDaoConfig.initIdentityScope(type);

        // Each DAO is built on this session's copy of its config, so it works on the shared db but
        // uses this session's cache.
        favoriteModelDao = new FavoriteModelDao(favoriteModelDaoConfig, this);
        complaintTypeModelDao = new ComplaintTypeModelDao(complaintTypeModelDaoConfig, this);
        serpItemModelDao = new SerpItemModelDao(serpItemModelDaoConfig, this);
        sortOptionCategoryRelationModelDao = new SortOptionCategoryRelationModelDao(sortOptionCategoryRelationModelDaoConfig, this);
        attributeOptionsModelDao = new AttributeOptionsModelDao(attributeOptionsModelDaoConfig, this);
        serpAttributeModelDao = new SerpAttributeModelDao(serpAttributeModelDaoConfig, this);
        categoryAttributeModelDao = new CategoryAttributeModelDao(categoryAttributeModelDaoConfig, this);
        categoryModelDao = new CategoryModelDao(categoryModelDaoConfig, this);
        feedbackModelDao = new FeedbackModelDao(feedbackModelDaoConfig, this);
        provinceModelDao = new ProvinceModelDao(provinceModelDaoConfig, this);
        categoryAttributeRelationModelDao = new CategoryAttributeRelationModelDao(categoryAttributeRelationModelDaoConfig, this);
        cityModelDao = new CityModelDao(cityModelDaoConfig, this);
        excludedAttributeRelationModelDao = new ExcludedAttributeRelationModelDao(excludedAttributeRelationModelDaoConfig, this);
        districtModelDao = new DistrictModelDao(districtModelDaoConfig, this);
        attributeOptionsRelationModelDao = new AttributeOptionsRelationModelDao(attributeOptionsRelationModelDaoConfig, this);
        recentSearchModelDao = new RecentSearchModelDao(recentSearchModelDaoConfig, this);
        notificationModelDao = new NotificationModelDao(notificationModelDaoConfig, this);
        sortOptionCategoryModelDao = new SortOptionCategoryModelDao(sortOptionCategoryModelDaoConfig, this);
        conferenceModelDao = new ConferenceModelDao(conferenceModelDaoConfig, this);
        messageModelDao = new MessageModelDao(messageModelDaoConfig, this);

        // registerDao maps the entity class to its DAO. AbstractDaoSession's generic insert, load,
        // update and delete look the DAO up by the entity's class, so an entity missing here fails
        // with a DaoException in those calls even though its getter works.
        registerDao(FavoriteModel.class, favoriteModelDao);
        registerDao(ComplaintTypeModel.class, complaintTypeModelDao);
        registerDao(SerpItemModel.class, serpItemModelDao);
        registerDao(SortOptionCategoryRelationModel.class, sortOptionCategoryRelationModelDao);
        registerDao(AttributeOptionsModel.class, attributeOptionsModelDao);
        registerDao(SerpAttributeModel.class, serpAttributeModelDao);
        registerDao(CategoryAttributeModel.class, categoryAttributeModelDao);
        registerDao(CategoryModel.class, categoryModelDao);
        registerDao(FeedbackModel.class, feedbackModelDao);
        registerDao(ProvinceModel.class, provinceModelDao);
        registerDao(CategoryAttributeRelationModel.class, categoryAttributeRelationModelDao);
        registerDao(CityModel.class, cityModelDao);
        registerDao(ExcludedAttributeRelationModel.class, excludedAttributeRelationModelDao);
        registerDao(DistrictModel.class, districtModelDao);
        registerDao(AttributeOptionsRelationModel.class, attributeOptionsRelationModelDao);
        registerDao(RecentSearchModel.class, recentSearchModelDao);
        registerDao(NotificationModel.class, notificationModelDao);
        registerDao(SortOptionCategoryModel.class, sortOptionCategoryModelDao);
        registerDao(ConferenceModel.class, conferenceModelDao);
        registerDao(MessageModel.class, messageModelDao);
    }
    
    /**
     * Empties the identity-scope cache of all twenty DAOs, so later loads read rows from the
     * database instead of returning objects already held in memory. Rows stored in the database
     * are not touched.
     */
    public void clear() {
        favoriteModelDaoConfig.clearIdentityScope();
        complaintTypeModelDaoConfig.clearIdentityScope();
        serpItemModelDaoConfig.clearIdentityScope();
        sortOptionCategoryRelationModelDaoConfig.clearIdentityScope();
        attributeOptionsModelDaoConfig.clearIdentityScope();
        serpAttributeModelDaoConfig.clearIdentityScope();
        categoryAttributeModelDaoConfig.clearIdentityScope();
        categoryModelDaoConfig.clearIdentityScope();
        feedbackModelDaoConfig.clearIdentityScope();
        provinceModelDaoConfig.clearIdentityScope();
        categoryAttributeRelationModelDaoConfig.clearIdentityScope();
        cityModelDaoConfig.clearIdentityScope();
        excludedAttributeRelationModelDaoConfig.clearIdentityScope();
        districtModelDaoConfig.clearIdentityScope();
        attributeOptionsRelationModelDaoConfig.clearIdentityScope();
        recentSearchModelDaoConfig.clearIdentityScope();
        notificationModelDaoConfig.clearIdentityScope();
        sortOptionCategoryModelDaoConfig.clearIdentityScope();
        conferenceModelDaoConfig.clearIdentityScope();
        messageModelDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the DAOs built in the constructor. Each one uses this session's cache, so
     * objects loaded through it can differ from rows another session has written since, until
     * clear is called.
     */
    public FavoriteModelDao getFavoriteModelDao() {
        return favoriteModelDao;
    }

    public ComplaintTypeModelDao getComplaintTypeModelDao() {
        return complaintTypeModelDao;
    }

    public SerpItemModelDao getSerpItemModelDao() {
        return serpItemModelDao;
    }

    public SortOptionCategoryRelationModelDao getSortOptionCategoryRelationModelDao() {
        return sortOptionCategoryRelationModelDao;
    }

    public AttributeOptionsModelDao getAttributeOptionsModelDao() {
        return attributeOptionsModelDao;
    }

    public SerpAttributeModelDao getSerpAttributeModelDao() {
        return serpAttributeModelDao;
    }

    public CategoryAttributeModelDao getCategoryAttributeModelDao() {
        return categoryAttributeModelDao;
    }

    public CategoryModelDao getCategoryModelDao() {
        return categoryModelDao;
    }

    public FeedbackModelDao getFeedbackModelDao() {
        return feedbackModelDao;
    }

    public ProvinceModelDao getProvinceModelDao() {
        return provinceModelDao;
    }

    public CategoryAttributeRelationModelDao getCategoryAttributeRelationModelDao() {
        return categoryAttributeRelationModelDao;
    }

    public CityModelDao getCityModelDao() {
        return cityModelDao;
    }

    public ExcludedAttributeRelationModelDao getExcludedAttributeRelationModelDao() {
        return excludedAttributeRelationModelDao;
    }

    public DistrictModelDao getDistrictModelDao() {
        return districtModelDao;
    }

    public AttributeOptionsRelationModelDao getAttributeOptionsRelationModelDao() {
        return attributeOptionsRelationModelDao;
    }

    public RecentSearchModelDao getRecentSearchModelDao() {
        return recentSearchModelDao;
    }

    public NotificationModelDao getNotificationModelDao() {
        return notificationModelDao;
    }

    public SortOptionCategoryModelDao getSortOptionCategoryModelDao() {
        return sortOptionCategoryModelDao;
    }

    public ConferenceModelDao getConferenceModelDao() {
        return conferenceModelDao;
    }

    /**
     * Like every getter here, returns the same instance on each call.
     */
    public MessageModelDao getMessageModelDao() {
        return messageModelDao;
    }

}
