/*
 * Wires the app's HTTP stack into Hilt's singleton component. One Gson, one OkHttpClient and one
 * Retrofit are shared app-wide, and fourteen service interfaces are created from that Retrofit. A
 * request made through any service proxy passes through the OkHttpClient, whose interceptor reads
 * the current session token from SessionManager on each call, and then goes to the base URL set on
 * Retrofit. This Gson becomes Retrofit's converter, so its @Expose rule applies to the bodies of
 * all fourteen services.
 */
package com.seldavik.quotationpro.di

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.seldavik.quotationpro.R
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
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.Constants
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.inject.Singleton

/**
 * HTTP transport of the app's backend. The base URL is the `base_url` setting (res/values/config.xml),
 * or the `base_url` system property where one is set; calls without a token of their own get the
 * session's token in the AUTH-TOKEN header.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    /**
     * Provider defers creating SessionManager until the first request, so the client can be built
     * without it. The token is read fresh on each call instead of being fixed at build time.
     * Constants.NETWORK_TIMEOUT is taken as milliseconds for all three timeouts: a value of 30000
     * would give 30 s each.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(sessionManager: Provider<SessionManager>): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(Constants.NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
        .readTimeout(Constants.NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
        .writeTimeout(Constants.NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            // Null when there is no session state, no data or no token, so a signed-out user's
            // calls go out without the header.
            val token = sessionManager.get().sessionState.value?.data?.token
            // Three cases: with token "abc" and no AUTH-TOKEN on the request, the header is added;
            // with a null or empty token, the request is unchanged; and a request that already
            // carries AUTH-TOKEN keeps its own value.
            chain.proceed(
                if (token.isNullOrEmpty() || request.header("AUTH-TOKEN") != null) request
                else request.newBuilder().header("AUTH-TOKEN", token).build()
            )
        }
        .build()

    /**
     * Retrofit rejects a base URL whose path does not end in "/" with IllegalArgumentException, so
     * both the property and the string resource must end that way.
     */
    @Provides
    @Singleton
    fun provideRetrofit(@ApplicationContext context: Context, client: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("base_url") ?: context.getString(R.string.base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * Unscoped, so each injection calls retrofit.create again and gets a new proxy; every proxy
     * shares the one Retrofit, client and interceptor.
     */
    @Provides
    fun provideAppService(retrofit: Retrofit): AppService = retrofit.create(AppService::class.java)

    @Provides
    fun provideAuthService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Provides
    fun provideBudgetService(retrofit: Retrofit): BudgetService = retrofit.create(BudgetService::class.java)

    @Provides
    fun provideBusinessService(retrofit: Retrofit): BusinessService = retrofit.create(BusinessService::class.java)

    @Provides
    fun provideCustomerService(retrofit: Retrofit): CustomerService = retrofit.create(CustomerService::class.java)

    @Provides
    fun provideDeliveryNoteService(retrofit: Retrofit): DeliveryNoteService =
        retrofit.create(DeliveryNoteService::class.java)

    @Provides
    fun provideInvoiceService(retrofit: Retrofit): InvoiceService = retrofit.create(InvoiceService::class.java)

    @Provides
    fun provideProductService(retrofit: Retrofit): ProductService = retrofit.create(ProductService::class.java)

    @Provides
    fun provideProfileService(retrofit: Retrofit): ProfileService = retrofit.create(ProfileService::class.java)

    @Provides
    fun provideProformaInvoiceService(retrofit: Retrofit): ProformaInvoiceService =
        retrofit.create(ProformaInvoiceService::class.java)

    @Provides
    fun providePurchaseOrderService(retrofit: Retrofit): PurchaseOrderService =
        retrofit.create(PurchaseOrderService::class.java)

    @Provides
    fun provideQuotationService(retrofit: Retrofit): QuotationService = retrofit.create(QuotationService::class.java)

    @Provides
    fun provideSalespersonService(retrofit: Retrofit): SalespersonService =
        retrofit.create(SalespersonService::class.java)

    @Provides
    fun provideTermsService(retrofit: Retrofit): TermsService = retrofit.create(TermsService::class.java)
}
