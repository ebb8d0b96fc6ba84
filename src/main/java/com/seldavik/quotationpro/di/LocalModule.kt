/*
 * Builds the app's single Room database and hands out each DAO from it through Hilt. Every DAO
 * provider takes the AppDatabase instance as its argument, so Hilt resolves the database first and
 * all DAOs share it. Each provider is @Singleton, giving one object per app component.
 */
package com.seldavik.quotationpro.di

import android.app.Application

import androidx.room.Room

import com.seldavik.quotationpro.data.local.AppDatabase
import com.seldavik.quotationpro.data.local.dao.app.LocalizedStringsDao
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
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanDao
import com.seldavik.quotationpro.data.local.dao.subscription.SubscriptionPlanPricingDao
import com.seldavik.quotationpro.data.local.dao.terms.TermsDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * A class rather than an object, so Hilt creates an instance of the module to call these
 * providers.
 */
@Module
@InstallIn(SingletonComponent::class)
class LocalModule {
    @Provides
    @Singleton
    fun provideAppDb(app: Application): AppDatabase {
        // Room applies these migrations in sequence from the installed version upward, e.g. a
        // database at version 3 runs 3→4, 4→5, 5→6 and 6→7. No destructive fallback is set, so a
        // version with no migration path makes Room throw when the database is first opened rather
        // than wipe data.
        return Room.databaseBuilder(app, AppDatabase::class.java, "app_db")
            .addMigrations(
                AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3,
                AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7
            )
            .build()
    }

    // AuthToken Info
    @Provides
    @Singleton
    fun provideAuthTokenDao(db: AppDatabase): AuthTokenDao {
        // Token records come from the shared AppDatabase like every other DAO here.
        return db.getAuthTokenDao()
    }

    // Auth User Info
    @Provides
    @Singleton
    fun provideAuthUserDao(db: AppDatabase): AuthUserDao {
        // User records live in the same app_db database as the token records above.
        return db.getAuthUserDao()
    }

    // LocalizeStrings
    @Provides
    @Singleton
    fun provideLocalizedStringsDao(db: AppDatabase): LocalizedStringsDao {
        // Hilt matches this provider by its LocalizedStringsDao return type, not by the method
        // name.
        return db.getLocalizedStringsDao()
    }

    // Notification Info
    @Provides
    @Singleton
    fun provideNotificationDao(db: AppDatabase): NotificationDao {
        return db.getNotificationDao()
    }

    // Settings Info
    @Provides
    @Singleton
    fun provideSettingsDao(db: AppDatabase): SettingsDao {
        // The accessor name getSettingsDaoDao stays inside this module; injectees ask only for the
        // SettingsDao type.
        return db.getSettingsDaoDao()
    }

    // Category Info
    @Provides
    @Singleton
    fun provideCategoryDao(db: AppDatabase): CategoryDao {
        // No qualifier is used, so a second provider returning CategoryDao would make Hilt report
        // a duplicate binding.
        return db.getCategoryDao()
    }

    // Business Info
    @Provides
    @Singleton
    fun provideBusinessDao(db: AppDatabase): BusinessDao {
        return db.getBusinessDao()
    }

    // BusinessSettings Info
    @Provides
    @Singleton
    fun provideBusinessSettingsDao(db: AppDatabase): BusinessSettingsDao {
        // A separate type from SettingsDao, so the two are injected independently.
        return db.getBusinessSettingsDao()
    }

    // BusinessCategory Info
    @Provides
    @Singleton
    fun provideBusinessCategoryDao(db: AppDatabase): BusinessCategoryDao {
        return db.getBusinessCategoryDao()
    }

    // Product Info
    @Provides
    @Singleton
    fun provideProductDao(db: AppDatabase): ProductDao {
        // Like the other providers, adds no logic beyond returning the database accessor.
        return db.getProductDao()
    }

    // Terms Info
    @Provides
    @Singleton
    fun provideTermsDao(db: AppDatabase): TermsDao {
        return db.getTermsDao()
    }

    // Customer Info
    @Provides
    @Singleton
    fun provideCustomerDao(db: AppDatabase): CustomerDao {
        return db.getCustomerDao()
    }

    // Quotation Info
    @Provides
    @Singleton
    fun provideQuotationDao(db: AppDatabase): QuotationDao {
        // @Singleton keeps one instance for every injection site.
        return db.getQuotationDao()
    }

    // Invoice Info
    @Provides
    @Singleton
    fun provideInvoiceDao(db: AppDatabase): InvoiceDao {
        return db.getInvoiceDao()
    }

    // Proforma Invoice Info
    @Provides
    @Singleton
    fun provideProformaInvoiceDao(db: AppDatabase): ProformaInvoiceDao {
        // A different type from InvoiceDao, so the two are injected independently.
        return db.getProformaInvoiceDao()
    }

    // Delivery Note Info
    @Provides
    @Singleton
    fun provideDeliveryNoteDao(db: AppDatabase): DeliveryNoteDao {
        return db.getDeliveryNoteDao()
    }

    // Region Info
    @Provides
    @Singleton
    fun provideRegionDao(db: AppDatabase): RegionDao {
        return db.getRegionDao()
    }

    // SubscriptionPlan Info
    @Provides
    @Singleton
    fun provideSubscriptionPlanDao(db: AppDatabase): SubscriptionPlanDao {
        return db.getSubscriptionPlanDao()
    }

    // SubscriptionPlanPricing Info
    @Provides
    @Singleton
    fun provideSubscriptionPlanPricingDao(db: AppDatabase): SubscriptionPlanPricingDao {
        // Separate from the plan DAO above, though both read the same database.
        return db.getSubscriptionPlanPricingDao()
    }

    // State Info
    @Provides
    @Singleton
    fun provideStateDao(db: AppDatabase): StateDao {
        return db.getStateDao()
    }

    // Salesperson Info
    @Provides
    @Singleton
    fun provideSalespersonDaoDao(db: AppDatabase): SalespersonDao {
        // The doubled Dao in the method name has no effect, since Hilt binds this provider by its
        // SalespersonDao return type.
        return db.getSalespersonDao()
    }

    // Purchase Order Info
    @Provides
    @Singleton
    fun providePurchaseOrderDaoDao(db: AppDatabase): PurchaseOrderDao {
        // Bound by return type like every other provider here.
        return db.getPurchaseOrderDao()
    }

    // Budget Info
    @Provides
    @Singleton
    fun provideBudgetDao(db: AppDatabase): BudgetDao {
        // The last DAO drawn from the single AppDatabase provided at the top.
        return db.getBudgetDao()
    }
}
