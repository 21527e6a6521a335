/*
 * A Dagger Factory that builds a new SmartStaticDataSource each time get is called, from 28
 * injected providers. The constructor only stores the providers, and nothing is resolved until get
 * runs. get then calls get on every provider in the same order as the constructor parameters,
 * casts each result to the type that SmartStaticDataSource expects, and passes them on
 * positionally. Some field names do not match what their provider is cast to, so follow the
 * constructor assignments and the casts in get, not the names.
 */
package com.lorvotro.data.datasource.staticdata;

import app.factory.ProvidersFactory;
import com.lorvotro.core.common.data.db.dao.AttributeDao;
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao;
import com.lorvotro.core.common.data.db.dao.AttributeOptionRelationDao;
import com.lorvotro.core.common.data.db.dao.BrandInfoDao;
import com.lorvotro.core.common.data.db.dao.CategoryAttributeRelationDao;
import com.lorvotro.core.common.data.db.dao.CategoryBrandRelationDao;
import com.lorvotro.core.common.data.db.dao.CategoryDao;
import com.lorvotro.core.common.data.db.dao.CityDao;
import com.lorvotro.core.common.data.db.dao.ComplaintDao;
import com.lorvotro.core.common.data.db.dao.DistrictDao;
import com.lorvotro.core.common.data.db.dao.ExcludedAttributeRelationDao;
import com.lorvotro.core.common.data.db.dao.FeedbackDao;
import com.lorvotro.core.common.data.db.dao.FormGroupDao;
import com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao;
import com.lorvotro.core.common.data.db.dao.OptionSourceItemDao;
import com.lorvotro.core.common.data.db.dao.PlaceHolderDao;
import com.lorvotro.core.common.data.db.dao.ProvinceDao;
import com.lorvotro.core.common.data.db.dao.SortOptionDao;
import com.lorvotro.core.common.data.db.dao.SortOptionRelationDao;
import com.lorvotro.core.common.data.db.dao.StaticAttributeDao;
import com.lorvotro.core.common.data.db.dao.StaticAttributeOptionDao;
import com.lorvotro.core.common.data.db.dao.TopFilterAttributeRelationDao;
import com.lorvotro.core.common.data.db.dao.TopFilterDao;
import com.lorvotro.core.common.data.db.dao.VirtualAttributeDao;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.network.StaticDataService;

import app.defaults.DaoProvider;
import app.defaults.ImageCacheProviderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import formusecase.FormUseCaseProvider;

public final class SmartStaticDataSourceFactory
implements Factory {
    /**
     * Set from provider28; its result is cast to StaticDataDaoHolder, the last
     * SmartStaticDataSource argument.
     */
    public final Provider analytics;
    public final Provider attributeDaoProvider;
    /**
     * Declared as ProvidersFactory, as are the attribute-option-relation and
     * option-source-attribute fields; only get is called on it, so the declared type matters only
     * for what the constructor accepts.
     */
    public final ProvidersFactory attributeOptionDaoProvider;
    public final ProvidersFactory attributeOptionRelationDaoProvider;
    public final DaoProvider brandInfoDaoProvider;
    public final DaoProvider categoryAttributeRelationDaoProvider;
    public final DaoProvider categoryBrandRelationDaoProvider;
    public final Provider categoryDaoProvider;
    public final DaoProvider cityDaoProvider;
    public final DaoProvider complaintDaoProvider;
    public final DaoProvider districtDaoProvider;
    public final DaoProvider excludedAttributeRelationDaoProvider;
    public final DaoProvider feedbackDaoProvider;
    public final DaoProvider formGroupDaoProvider;
    /**
     * Set from provider27; its result is cast to BreakingPointRefetchPolicy, the second-to-last
     * SmartStaticDataSource argument.
     */
    public final FormUseCaseProvider localCacheProvider;
    public final ProvidersFactory optionSourceAttributeDaoProvider;
    public final DaoProvider optionSourceItemDaoProvider;
    public final DaoProvider placeHolderDaoProvider;
    /**
     * Set from the first constructor argument; supplies the PreferencesStore.
     */
    public final Provider preferencesProvider;
    public final DaoProvider provinceDaoProvider;
    public final DaoProvider sortOptionDaoProvider;
    public final DaoProvider sortOptionRelationDaoProvider;
    public final DaoProvider staticAttributeDaoProvider;
    public final DaoProvider staticAttributeOptionDaoProvider;
    /**
     * Set from provider2; supplies the StaticDataService.
     */
    public final Provider staticDataServiceProvider;
    public final DaoProvider topFilterAttributeRelationDaoProvider;
    public final DaoProvider topFilterDaoProvider;
    /**
     * Set from provider24; in get its result is cast to VirtualAttributeDao, whatever the field
     * type suggests.
     */
    public final ImageCacheProviderFactory virtualAttributeDaoProvider;

    /**
     * All 28 parameters are positional, and most share the DaoProvider type. Any caller must pass
     * them in exactly this order: swapping two of the same declared type still compiles, but it
     * feeds the wrong DAO, and the mistake shows up only as a ClassCastException in get or as
     * wrong data.
     */
    public SmartStaticDataSourceFactory(Provider provider, Provider provider2, DaoProvider provider3, DaoProvider provider4, ProvidersFactory provider5, DaoProvider provider6, ProvidersFactory provider7, DaoProvider provider8, ProvidersFactory provider9, DaoProvider provider10, DaoProvider provider11, DaoProvider provider12, DaoProvider provider13, DaoProvider provider14, DaoProvider provider15, DaoProvider provider16, DaoProvider provider17, DaoProvider provider18, DaoProvider provider19, DaoProvider provider20, DaoProvider provider21, ProvidersFactory provider22, DaoProvider provider23, ImageCacheProviderFactory provider24, DaoProvider provider25, DaoProvider provider26, FormUseCaseProvider provider27, Provider provider28) {
        this.preferencesProvider = provider;
        this.staticDataServiceProvider = provider2;
        this.categoryDaoProvider = provider3;
        this.categoryAttributeRelationDaoProvider = provider4;
        this.attributeDaoProvider = provider5;
        this.staticAttributeDaoProvider = provider6;
        this.attributeOptionDaoProvider = provider7;
        this.staticAttributeOptionDaoProvider = provider8;
        this.attributeOptionRelationDaoProvider = provider9;
        this.excludedAttributeRelationDaoProvider = provider10;
        this.sortOptionDaoProvider = provider11;
        this.sortOptionRelationDaoProvider = provider12;
        this.placeHolderDaoProvider = provider13;
        this.categoryBrandRelationDaoProvider = provider14;
        this.provinceDaoProvider = provider15;
        this.cityDaoProvider = provider16;
        this.districtDaoProvider = provider17;
        this.complaintDaoProvider = provider18;
        this.feedbackDaoProvider = provider19;
        this.topFilterDaoProvider = provider20;
        this.topFilterAttributeRelationDaoProvider = provider21;
        this.optionSourceAttributeDaoProvider = provider22;
        this.brandInfoDaoProvider = provider23;
        this.virtualAttributeDaoProvider = provider24;
        this.optionSourceItemDaoProvider = provider25;
        this.formGroupDaoProvider = provider26;
        this.localCacheProvider = provider27;
        this.analytics = provider28;
    }

    @Override
    public final Object get() {
        // Every cast below throws ClassCastException if a provider yields an unexpected type, so a
        // miswired graph fails on the first call to get.
        PreferencesStore preferencesStore = (PreferencesStore)this.preferencesProvider.get();
        StaticDataService staticDataService = (StaticDataService)this.staticDataServiceProvider.get();
        CategoryDao categoryDao = (CategoryDao)this.categoryDaoProvider.get();
        CategoryAttributeRelationDao categoryAttributeRelationDao = (CategoryAttributeRelationDao)this.categoryAttributeRelationDaoProvider.get();
        AttributeDao attributeDao = (AttributeDao)this.attributeDaoProvider.get();
        StaticAttributeDao staticAttributeDao = (StaticAttributeDao)this.staticAttributeDaoProvider.get();
        AttributeOptionDao attributeOptionDao = (AttributeOptionDao)this.attributeOptionDaoProvider.get();
        StaticAttributeOptionDao staticAttributeOptionDao = (StaticAttributeOptionDao)this.staticAttributeOptionDaoProvider.get();
        AttributeOptionRelationDao attributeOptionRelationDao = (AttributeOptionRelationDao)this.attributeOptionRelationDaoProvider.get();
        ExcludedAttributeRelationDao excludedAttributeRelationDao = (ExcludedAttributeRelationDao)this.excludedAttributeRelationDaoProvider.get();
        SortOptionDao sortOptionDao = (SortOptionDao)this.sortOptionDaoProvider.get();
        SortOptionRelationDao sortOptionRelationDao = (SortOptionRelationDao)this.sortOptionRelationDaoProvider.get();
        PlaceHolderDao placeHolderDao = (PlaceHolderDao)this.placeHolderDaoProvider.get();
        CategoryBrandRelationDao categoryBrandRelationDao = (CategoryBrandRelationDao)this.categoryBrandRelationDaoProvider.get();
        ProvinceDao provinceDao = (ProvinceDao)this.provinceDaoProvider.get();
        CityDao cityDao = (CityDao)this.cityDaoProvider.get();
        DistrictDao districtDao = (DistrictDao)this.districtDaoProvider.get();
        ComplaintDao complaintDao = (ComplaintDao)this.complaintDaoProvider.get();
        FeedbackDao feedbackDao = (FeedbackDao)this.feedbackDaoProvider.get();
        TopFilterDao topFilterDao = (TopFilterDao)this.topFilterDaoProvider.get();
        TopFilterAttributeRelationDao topFilterAttributeRelationDao = (TopFilterAttributeRelationDao)this.topFilterAttributeRelationDaoProvider.get();
        OptionSourceAttributeDao optionSourceAttributeDao = (OptionSourceAttributeDao)this.optionSourceAttributeDaoProvider.get();
        BrandInfoDao brandInfoDao = (BrandInfoDao)this.brandInfoDaoProvider.get();
        VirtualAttributeDao virtualAttributeDao = (VirtualAttributeDao)this.virtualAttributeDaoProvider.get();
        OptionSourceItemDao optionSourceItemDao = (OptionSourceItemDao)this.optionSourceItemDaoProvider.get();
        FormGroupDao formGroupDao = (FormGroupDao)this.formGroupDaoProvider.get();
        // Here localCacheProvider supplies the refetch policy and analytics supplies the DAO
        // holder, matching the constructor assignments rather than the field names.
        BreakingPointRefetchPolicy breakingPointRefetchPolicy = (BreakingPointRefetchPolicy)this.localCacheProvider.get();
        StaticDataDaoHolder staticDataDaoHolder = (StaticDataDaoHolder)this.analytics.get();
        // The argument order matches the fetch order above. When changing SmartStaticDataSource's
        // parameters, keep both lists and the constructor aligned, for example by adding a DAO at
        // the same position in all three.
        return new SmartStaticDataSource(preferencesStore, staticDataService, categoryDao, categoryAttributeRelationDao, attributeDao, staticAttributeDao, attributeOptionDao, staticAttributeOptionDao, attributeOptionRelationDao, excludedAttributeRelationDao, sortOptionDao, sortOptionRelationDao, placeHolderDao, categoryBrandRelationDao, provinceDao, cityDao, districtDao, complaintDao, feedbackDao, topFilterDao, topFilterAttributeRelationDao, optionSourceAttributeDao, brandInfoDao, virtualAttributeDao, optionSourceItemDao, formGroupDao, breakingPointRefetchPolicy, staticDataDaoHolder);
    }
}
