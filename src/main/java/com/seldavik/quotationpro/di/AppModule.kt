/*
 * Hilt module in the singleton component that builds one CacheManager and one FirebaseAnalytics
 * from the application context.
 */
package com.seldavik.quotationpro.di

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.seldavik.quotationpro.data.datastore.CacheManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideCacheManager(@ApplicationContext context: Context): CacheManager {
        // Because of @Singleton, every injection site gets this one CacheManager, built with the
        // string given here.
        return CacheManager(context, "app_datastore")
    }

    // Firebase Analytics
    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }
}
