/*
 * Binds each repository interface of the app to its Impl class for Hilt, so code that injects the
 * interface receives one shared instance. Each provider method takes some mix of DAOs, remote
 * services, CacheManager, the application Context and SessionManager from the singleton graph and
 * passes them positionally to the Impl constructor. SavedStateProvider is also built here from
 * SessionManager and the business DAOs, then handed to several repositories. Dagger builds it
 * before any repository that needs it, wherever its method sits in the class. No method keeps
 * state of its own; sharing comes only from the @Singleton scope.
 */
package com.seldavik.quotationpro.di

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.AppDatabase
import com.seldavik.quotationpro.data.local.dao.auth.AuthTokenDao
import com.seldavik.quotationpro.data.local.dao.auth.AuthUserDao
import com.seldavik.quotationpro.data.local.dao.budget.BudgetDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessCategoryDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.local.dao.category.CategoryDao
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.local.dao.delivery_note.DeliveryNoteDao
import com.seldavik.quotationpro.data.local.dao.invoice.InvoiceDao
import com.seldavik.quotationpro.data.local.dao.notification.NotificationDao
import com.seldavik.quotationpro.data.local.dao.product.ProductDao
import com.seldavik.quotationpro.data.local.dao.proforma_invoice.ProformaInvoiceDao
import com.seldavik.quotationpro.data.local.dao.purchase_order.PurchaseOrderDao
import com.seldavik.quotationpro.data.local.dao.quotation.QuotationDao
import com.seldavik.quotationpro.data.local.dao.region.RegionDao
import com.seldavik.quotationpro.data.local.dao.salesperson.SalespersonDao
import com.seldavik.quotationpro.data.local.dao.settings.SettingsDao
import com.seldavik.quotationpro.data.local.dao.state.StateDao
import com.seldavik.quotationpro.data.local.dao.terms.TermsDao
import com.seldavik.quotationpro.data.remote.app.AppService
import com.seldavik.quotationpro.data.remote.auth.AuthService
import com.seldavik.quotationpro.data.remote.budget.BudgetService
import com.seldavik.quotationpro.data.remote.business.BusinessService
import com.seldavik.quotationpro.data.remote.customer.CustomerService
import com.seldavik.quotationpro.data.remote.delivery_note.DeliveryNoteService
import com.seldavik.quotationpro.data.remote.invoice.InvoiceService
import com.seldavik.quotationpro.data.remote.product.ProductService
import com.seldavik.quotationpro.data.remote.profile.ProfileService
import com.seldavik.quotationpro.data.remote.proforma_invoice.ProformaInvoiceService
import com.seldavik.quotationpro.data.remote.purchase_order.PurchaseOrderService
import com.seldavik.quotationpro.data.remote.quotation.QuotationService
import com.seldavik.quotationpro.data.remote.salesperson.SalespersonService
import com.seldavik.quotationpro.data.remote.terms_condition.TermsService
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.data.repository.app.AppRepository
import com.seldavik.quotationpro.data.repository.app.AppRepositoryImpl
import com.seldavik.quotationpro.data.repository.auth.AuthRepository
import com.seldavik.quotationpro.data.repository.auth.AuthRepositoryImpl
import com.seldavik.quotationpro.data.repository.budget.BudgetRepository
import com.seldavik.quotationpro.data.repository.budget.BudgetRepositoryImpl
import com.seldavik.quotationpro.data.repository.business.BusinessRepository
import com.seldavik.quotationpro.data.repository.business.BusinessRepositoryImpl
import com.seldavik.quotationpro.data.repository.category.CategoryRepository
import com.seldavik.quotationpro.data.repository.category.CategoryRepositoryImpl
import com.seldavik.quotationpro.data.repository.customer.CustomerRepository
import com.seldavik.quotationpro.data.repository.customer.CustomerRepositoryImpl
import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepository
import com.seldavik.quotationpro.data.repository.delivery_note.DeliveryNoteRepositoryImpl
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepositoryImpl
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.product.ProductRepositoryImpl
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository
import com.seldavik.quotationpro.data.repository.profile.ProfileRepositoryImpl
import com.seldavik.quotationpro.data.repository.proforma_invoice.ProformaInvoiceRepository
import com.seldavik.quotationpro.data.repository.proforma_invoice.ProformaInvoiceRepositoryImpl
import com.seldavik.quotationpro.data.repository.purchase_order.PurchaseOrderRepository
import com.seldavik.quotationpro.data.repository.purchase_order.PurchaseOrderRepositoryImpl
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepositoryImpl
import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepository
import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepositoryImpl
import com.seldavik.quotationpro.data.repository.session.SessionRepository
import com.seldavik.quotationpro.data.repository.session.SessionRepositoryImpl
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepositoryImpl
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepositoryImpl
import com.seldavik.quotationpro.ui.session.SessionManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Provider
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {
    /**
     * Takes AuthService wrapped in a javax.inject.Provider, so building this singleton does not
     * resolve an AuthService. SessionRepositoryImpl obtains one only when it calls get(). The
     * other eleven arguments are passed positionally in the order the constructor declares. They
     * include the whole AppDatabase next to individual DAOs.
     */
    @Provides
    @Singleton
    fun provideSessionRepository(
        authService: Provider<AuthService>,
        appDatabase: AppDatabase,
        @ApplicationContext appContext: Context,
        authUserDao: AuthUserDao,
        authTokenDao: AuthTokenDao,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao,
        cacheManager: CacheManager,
        settingsDao: SettingsDao,
        regionDao: RegionDao,
        stateDao: StateDao,
        businessCategoryDao: BusinessCategoryDao
    ): SessionRepository = SessionRepositoryImpl(
        authService, appDatabase, appContext, authUserDao,
        authTokenDao, businessDao, businessSettingsDao, cacheManager,
        settingsDao, regionDao, stateDao, businessCategoryDao,
    )

    @Provides
    @Singleton
    fun provideAuthRepository(
        authService: AuthService,
        appService: AppService,
        authUserDao: AuthUserDao,
        authTokenDao: AuthTokenDao,
        cacheManager: CacheManager,
        @ApplicationContext appContext: Context,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao,
        sessionManager: SessionManager,
        firebaseAnalytics: FirebaseAnalytics
    ):AuthRepository = AuthRepositoryImpl(
        authService, appService, authUserDao, authTokenDao,
        cacheManager, appContext, businessDao, businessSettingsDao,
        sessionManager, firebaseAnalytics
    )

    /**
     * Binds AppRepository despite the method name. Dagger keys bindings by return type, so
     * renaming the function changes nothing for injection. It reads the same settings, region,
     * state and business-category DAOs as the session and settings repositories, plus
     * NotificationDao.
     */
    @Provides
    @Singleton
    fun provideMainRepository(
        appService: AppService,
        cacheManager: CacheManager,
        @ApplicationContext appContext: Context,
        notificationDao: NotificationDao,
        settingsDao: SettingsDao,
        regionDao: RegionDao,
        stateDao: StateDao,
        businessCategoryDao: BusinessCategoryDao,
        sessionManager: SessionManager
    ):AppRepository = AppRepositoryImpl(
        appService, cacheManager, appContext,
        notificationDao,settingsDao,regionDao,
        stateDao,businessCategoryDao,sessionManager
    )


    /**
     * Receives the SavedStateProvider built by provideSavedStateProvider. Since that binding is a
     * singleton, this repository shares one instance with the category, product, profile and
     * settings repositories.
     */
    @Provides
    @Singleton
    fun provideCustomerRepository(
        customerService: CustomerService,
        cacheManager: CacheManager,
        customerDao: CustomerDao,
        savedStateProvider: SavedStateProvider,
        sessionManager: SessionManager
    ):CustomerRepository = CustomerRepositoryImpl(
        customerService, cacheManager, customerDao,savedStateProvider, sessionManager
    )

    /**
     * customerDao is declared last in the parameters but passed fourth to the constructor. Dagger
     * fills provider parameters by type, so their order is free. Only the positional order in the
     * QuotationRepositoryImpl call must match the constructor, and swapping two arguments of
     * different types there fails to compile.
     */
    @Provides
    @Singleton
    fun provideQuotationRepository(
        @ApplicationContext appContext: Context,
        quotationService: QuotationService,
        quotationDao: QuotationDao,
        authUserDao: AuthUserDao,
        cacheManager: CacheManager,
        sessionManager: SessionManager,
        customerDao: CustomerDao
    ): QuotationRepository = QuotationRepositoryImpl(
        appContext, quotationService, quotationDao, customerDao,
        authUserDao, cacheManager, sessionManager
    )

    /**
     * Invoice, proforma invoice and delivery note use one constructor order: Context, the
     * document's service and DAO, CustomerDao, CacheManager, AuthUserDao, SessionManager.
     * Quotation, purchase order and budget put AuthUserDao before CacheManager instead. Copying a
     * provider from one group to the other means swapping those two arguments.
     */
    @Provides
    @Singleton
    fun provideInvoiceRepository(
        @ApplicationContext appContext: Context,
        invoiceService: InvoiceService,
        invoiceDao: InvoiceDao,
        customerDao: CustomerDao,
        cacheManager: CacheManager,
        authUserDao: AuthUserDao,
        sessionManager: SessionManager

    ): InvoiceRepository = InvoiceRepositoryImpl(
        appContext, invoiceService, invoiceDao,
        customerDao, cacheManager, authUserDao,sessionManager
    )

    /**
     * Same dependency set and argument order as the invoice provider, with ProformaInvoiceService
     * and ProformaInvoiceDao in the service and DAO slots.
     */
    @Provides
    @Singleton
    fun provideProformaInvoiceRepository(
        @ApplicationContext appContext: Context,
        proformaInvoiceService: ProformaInvoiceService,
        proformaInvoiceDao: ProformaInvoiceDao,
        customerDao: CustomerDao,
        cacheManager: CacheManager,
        authUserDao: AuthUserDao,
        sessionManager: SessionManager

        ): ProformaInvoiceRepository = ProformaInvoiceRepositoryImpl(
        appContext, proformaInvoiceService, proformaInvoiceDao,
        customerDao, cacheManager, authUserDao,sessionManager
    )


    /**
     * The parameters named invoiceService and invoiceDao are typed DeliveryNoteService and
     * DeliveryNoteDao. Dagger resolves by those types, so the delivery-note bindings are what
     * arrive here and go to DeliveryNoteRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideDeliveryNoteRepository(
        @ApplicationContext appContext: Context,
        invoiceService: DeliveryNoteService,
        invoiceDao: DeliveryNoteDao,
        customerDao: CustomerDao,
        cacheManager: CacheManager,
        authUserDao: AuthUserDao,
        sessionManager: SessionManager

    ): DeliveryNoteRepository = DeliveryNoteRepositoryImpl(
        appContext, invoiceService,
        invoiceDao, customerDao, cacheManager,
        authUserDao,sessionManager
    )


    /**
     * Takes both auth DAOs together with all three business DAOs and SessionManager. It passes the
     * application Context last, whereas the document repositories take it first.
     */
    @Provides
    @Singleton
    fun provideBusinessRepository(
        businessService: BusinessService,
        cacheManager: CacheManager,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao,
        businessCategoryDao: BusinessCategoryDao,
        authUserDao: AuthUserDao,
        authTokenDao: AuthTokenDao,
        sessionManager: SessionManager,
        @ApplicationContext appContext: Context
    ): BusinessRepository = BusinessRepositoryImpl(
        businessService, cacheManager, businessDao,
        businessSettingsDao, businessCategoryDao, authUserDao, authTokenDao, sessionManager, appContext
    )


    /**
     * Gets ProductService rather than a category service, together with both ProductDao and
     * CategoryDao. Its dependency list matches provideProductRepository's, type for type and in
     * the same order.
     */
    @Provides
    @Singleton
    fun provideCategoryRepository(
        @ApplicationContext appContext: Context,
        productService: ProductService,
        cacheManager: CacheManager,
        productDao: ProductDao,
        categoryDao: CategoryDao,
        savedStateProvider: SavedStateProvider
    ): CategoryRepository = CategoryRepositoryImpl(
        appContext, productService, cacheManager,
        productDao, categoryDao, savedStateProvider
    )

    /**
     * Built separately from CategoryRepositoryImpl, so the two are distinct singletons. They share
     * the same ProductDao, CategoryDao and CacheManager instances only if those bindings are
     * themselves singleton-scoped.
     */
    @Provides
    @Singleton
    fun provideProductRepository(
        @ApplicationContext appContext: Context,
        productService: ProductService,
        cacheManager: CacheManager,
        productDao: ProductDao,
        categoryDao: CategoryDao,
        savedStateProvider: SavedStateProvider
    ):ProductRepository = ProductRepositoryImpl(
        appContext, productService, cacheManager, productDao, categoryDao, savedStateProvider)

    /**
     * Smallest binding in the module: only the service, CacheManager and TermsDao, with no
     * Context, SessionManager or SavedStateProvider.
     */
    @Provides
    @Singleton
    fun provideTermsRepository(
        termsService: TermsService,
        cacheManager: CacheManager,
        termsDao:TermsDao
    ):TermsRepository = TermsRepositoryImpl(termsService, cacheManager, termsDao)


    /**
     * Combines both auth DAOs, the business DAOs, SessionManager and SavedStateProvider with
     * ProfileService. SavedStateProvider is built from that same SessionManager and those same
     * business DAOs, so both paths see the same objects when those bindings are singletons.
     */
    @Provides
    @Singleton
    fun provideProfileRepository(
        profileService: ProfileService,
        authUserDao: AuthUserDao,
        authTokenDao: AuthTokenDao,
        cacheManager: CacheManager,
        sessionManager: SessionManager,
        @ApplicationContext appContext: Context,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao,
        savedStateProvider: SavedStateProvider
    ):ProfileRepository = ProfileRepositoryImpl(
        profileService, authUserDao, authTokenDao, cacheManager, sessionManager, appContext,
        businessDao, businessSettingsDao, savedStateProvider
    )

    /**
     * Reaches data through BusinessService and AppService plus the settings, region, state and
     * business-category DAOs, and takes no SessionManager directly. The parameter named
     * saveStateProvider receives the shared SavedStateProvider singleton.
     */
    @Provides
    @Singleton
    fun provideSettingsRepository(
        businessService: BusinessService,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao,
        appService: AppService,
        cacheManager: CacheManager,
        settingsDao: SettingsDao,
        regionDao: RegionDao,
        stateDao: StateDao,
        businessCategoryDao: BusinessCategoryDao,
        saveStateProvider: SavedStateProvider
    ):SettingsRepository = SettingsRepositoryImpl(
        businessService, businessDao, businessSettingsDao,
        appService,cacheManager,settingsDao,regionDao,stateDao,businessCategoryDao,saveStateProvider)


    /**
     * Takes SessionManager, AuthUserDao and both business DAOs but no Context. The constructor
     * arguments follow the provider's parameter order exactly.
     */
    @Provides
    @Singleton
    fun provideSalespersonRepository(
        salespersonService: SalespersonService,
        salespersonDao: SalespersonDao,
        cacheManager: CacheManager,
        authUserDao: AuthUserDao,
        sessionManager: SessionManager,
        businessDao: BusinessDao,
        businessSettingsDao: BusinessSettingsDao
    ):SalespersonRepository = SalespersonRepositoryImpl(
        salespersonService,salespersonDao,cacheManager,authUserDao,sessionManager,businessDao,businessSettingsDao
    )

    /**
     * Uses the quotation argument order, with AuthUserDao before CacheManager, and passes the
     * purchase order service and DAO in the document slots.
     */
    @Provides
    @Singleton
    fun providePurchaseOrderRepository(
        @ApplicationContext appContext: Context,
        purchaseOrderService: PurchaseOrderService,
        purchaseOrderDao: PurchaseOrderDao,
        customerDao: CustomerDao,
        authUserDao: AuthUserDao,
        cacheManager: CacheManager,
        sessionManager: SessionManager
    ):PurchaseOrderRepository = PurchaseOrderRepositoryImpl(
        appContext, purchaseOrderService, purchaseOrderDao, customerDao, authUserDao, cacheManager, sessionManager
    )

   /**
    * Builds the single SavedStateProvider from SessionManager and the business DAOs. Five
    * repositories above request it. Dagger orders construction by dependency, so declaring it
    * after its consumers is fine. If this provider ever required one of those repositories, the
    * resulting cycle would be rejected when Hilt builds the graph.
    */
   @Provides
   @Singleton
   fun provideSavedStateProvider(
       sessionManager: SessionManager,
       businessDao: BusinessDao,
       businessSettingsDao: BusinessSettingsDao
   ):SavedStateProvider = SavedStateProvider(sessionManager, businessDao, businessSettingsDao)


    /**
     * Like the quotation provider, customerDao is declared last but passed fourth. The constructor
     * order Context, service, DAO, CustomerDao, AuthUserDao, CacheManager, SessionManager matches
     * the quotation and purchase order repositories.
     */
    @Provides
    @Singleton
    fun provideBudgetRepository(
        @ApplicationContext appContext: Context,
        budgetService: BudgetService,
        budgetDao: BudgetDao,
        authUserDao: AuthUserDao,
        cacheManager: CacheManager,
        sessionManager: SessionManager,
        customerDao: CustomerDao
    ): BudgetRepository = BudgetRepositoryImpl(
        appContext, budgetService, budgetDao, customerDao,
        authUserDao, cacheManager, sessionManager
    )

}
