/*
 * Builds SettingsRepositoryImpl instances for Dagger from ten Providers, one for each constructor
 * dependency: the business and app services, the business, business-settings, settings, region,
 * state and business-category DAOs, the CacheManager and a SavedStateProvider. Either create or
 * the constructor stores the Providers. Each get() call then pulls a value from every Provider and
 * passes them to newInstance, which calls the repository constructor. The factory keeps the
 * Providers rather than their values, so no dependency is resolved until get() runs.
 */
package com.seldavik.quotationpro.data.repository.settings;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao;
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao;
import com.seldavik.quotationpro.data.local.dao.region.RegionDao;
import com.seldavik.quotationpro.data.local.dao.settings.SettingsDao;
import com.seldavik.quotationpro.data.local.dao.state.StateDao;
import com.seldavik.quotationpro.data.remote.app.AppService;
import com.seldavik.quotationpro.data.remote.business.BusinessService;
import com.seldavik.quotationpro.data.repository.SavedStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is the ten final Provider fields, so one factory can serve any number of get()
 * calls.
 */
public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<BusinessService> businessServiceProvider;

  private final Provider<BusinessDao> businessDaoProvider;

  private final Provider<BusinessSettingsDao> businessSettingsDaoProvider;

  private final Provider<AppService> appServiceProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<SettingsDao> settingsDaoProvider;

  private final Provider<RegionDao> regionDaoProvider;

  private final Provider<StateDao> stateDaoProvider;

  private final Provider<BusinessCategoryDao> businessCategoryDaoProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix in its name, but it still holds a
   * Provider<SavedStateProvider>, not a SavedStateProvider.
   */
  private final Provider<SavedStateProvider> savedStateProvider;

  /**
   * Stores each Provider without calling it. A null Provider is not rejected here; it only fails
   * when get() dereferences it.
   */
  public SettingsRepositoryImpl_Factory(Provider<BusinessService> businessServiceProvider,
      Provider<BusinessDao> businessDaoProvider,
      Provider<BusinessSettingsDao> businessSettingsDaoProvider,
      Provider<AppService> appServiceProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<SettingsDao> settingsDaoProvider, Provider<RegionDao> regionDaoProvider,
      Provider<StateDao> stateDaoProvider,
      Provider<BusinessCategoryDao> businessCategoryDaoProvider,
      Provider<SavedStateProvider> savedStateProvider) {
    this.businessServiceProvider = businessServiceProvider;
    this.businessDaoProvider = businessDaoProvider;
    this.businessSettingsDaoProvider = businessSettingsDaoProvider;
    this.appServiceProvider = appServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.settingsDaoProvider = settingsDaoProvider;
    this.regionDaoProvider = regionDaoProvider;
    this.stateDaoProvider = stateDaoProvider;
    this.businessCategoryDaoProvider = businessCategoryDaoProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // Every call builds a new SettingsRepositoryImpl. Whether the ten dependencies are shared
    // between calls depends only on what each Provider returns. The Providers are asked in
    // newInstance's parameter order, so the first one that throws stops the rest from being asked.
    return newInstance(businessServiceProvider.get(), businessDaoProvider.get(), businessSettingsDaoProvider.get(), appServiceProvider.get(), cacheManagerProvider.get(), settingsDaoProvider.get(), regionDaoProvider.get(), stateDaoProvider.get(), businessCategoryDaoProvider.get(), savedStateProvider.get());
  }

  /**
   * Does the same as the constructor, but as a static method, so callers can build the factory
   * without using new.
   */
  public static SettingsRepositoryImpl_Factory create(
      Provider<BusinessService> businessServiceProvider,
      Provider<BusinessDao> businessDaoProvider,
      Provider<BusinessSettingsDao> businessSettingsDaoProvider,
      Provider<AppService> appServiceProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<SettingsDao> settingsDaoProvider, Provider<RegionDao> regionDaoProvider,
      Provider<StateDao> stateDaoProvider,
      Provider<BusinessCategoryDao> businessCategoryDaoProvider,
      Provider<SavedStateProvider> savedStateProvider) {
    return new SettingsRepositoryImpl_Factory(businessServiceProvider, businessDaoProvider, businessSettingsDaoProvider, appServiceProvider, cacheManagerProvider, settingsDaoProvider, regionDaoProvider, stateDaoProvider, businessCategoryDaoProvider, savedStateProvider);
  }

  /**
   * Lets callers that already hold the dependency values build the repository directly, without
   * the Providers. get() also goes through here, so construction happens in one place.
   */
  public static SettingsRepositoryImpl newInstance(BusinessService businessService,
      BusinessDao businessDao, BusinessSettingsDao businessSettingsDao, AppService appService,
      CacheManager cacheManager, SettingsDao settingsDao, RegionDao regionDao, StateDao stateDao,
      BusinessCategoryDao businessCategoryDao, SavedStateProvider savedStateProvider) {
    return new SettingsRepositoryImpl(businessService, businessDao, businessSettingsDao, appService, cacheManager, settingsDao, regionDao, stateDao, businessCategoryDao, savedStateProvider);
  }
}
