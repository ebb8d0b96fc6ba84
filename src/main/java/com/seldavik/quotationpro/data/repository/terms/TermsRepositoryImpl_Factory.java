/*
 * Dagger factory that builds a TermsRepositoryImpl from a TermsService, a CacheManager and a
 * TermsDao. Either create or the constructor keeps three Providers. Each get() asks every Provider
 * for a value and passes the values to newInstance, which calls the repository constructor.
 */
package com.seldavik.quotationpro.data.repository.terms;

import com.seldavik.quotationpro.data.datastore.CacheManager;
import com.seldavik.quotationpro.data.local.dao.terms.TermsDao;
import com.seldavik.quotationpro.data.remote.terms_condition.TermsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsRepositoryImpl_Factory implements Factory<TermsRepositoryImpl> {
  private final Provider<TermsService> termsServiceProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<TermsDao> termsDaoProvider;

  public TermsRepositoryImpl_Factory(Provider<TermsService> termsServiceProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<TermsDao> termsDaoProvider) {
    this.termsServiceProvider = termsServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.termsDaoProvider = termsDaoProvider;
  }

  @Override
  public TermsRepositoryImpl get() {
    // Builds a new TermsRepositoryImpl on every call. The Providers are asked in the order
    // service, cache manager, DAO, which matches newInstance's parameters.
    return newInstance(termsServiceProvider.get(), cacheManagerProvider.get(), termsDaoProvider.get());
  }

  public static TermsRepositoryImpl_Factory create(Provider<TermsService> termsServiceProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<TermsDao> termsDaoProvider) {
    return new TermsRepositoryImpl_Factory(termsServiceProvider, cacheManagerProvider, termsDaoProvider);
  }

  /**
   * Direct construction path for callers that already hold the three values; get() delegates here.
   */
  public static TermsRepositoryImpl newInstance(TermsService termsService,
      CacheManager cacheManager, TermsDao termsDao) {
    return new TermsRepositoryImpl(termsService, cacheManager, termsDao);
  }
}
