/*
 * Loads the signed-in business record and its grouped settings from the local database into the
 * app-wide App.usersBusinessSettings object, and returns that same object to callers.
 * fetchAppInstanceStateCache wraps updateInstanceState in a Flow on the IO dispatcher, so the
 * database reads stay off the caller's thread and failures arrive as an error Resource instead of
 * an exception. updateInstanceState fills the global object in place and copies the locale code
 * into InMemoryCache.
 */
package com.seldavik.quotationpro.data.repository

import com.seldavik.quotationpro.App
import com.seldavik.quotationpro.data.local.dao.business.BusinessDao
import com.seldavik.quotationpro.data.local.dao.business.BusinessSettingsDao
import com.seldavik.quotationpro.data.model.local.business.BusinessSettingsEntity
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.InMemoryCache
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SavedStateProvider @Inject constructor(
    private val sessionManager: SessionManager,
    private val businessDao: BusinessDao,
    private val businessSettingsDao: BusinessSettingsDao
) {

    fun fetchAppInstanceStateCache(): Flow<Resource<SettingsMap>> = flow {
        // Passing false lets a recent cache be reused; only a due refresh, as judged by
        // AppSettingsUtils, hits the database.
        emit(Resource.success(updateInstanceState(false)))
    }.catch {
        // Exceptions from the DAOs or casts end up here and become an error Resource, with a
        // fallback when the exception has no message.
        emit(Resource.error(it.message ?: "Something went wrong"))
    }.flowOn(Dispatchers.IO)


    /**
     * Defaults to forcing a reload, so a plain call always re-reads the database.
     */
    suspend fun updateInstanceState(forceUpdate: Boolean = true): SettingsMap {

        // Keep the cached settings unless a refresh is forced or due
        if (!forceUpdate && !AppSettingsUtils.shouldFetchBusinessSettings()) {
            // This returns the shared instance itself, not a copy, so callers see later in-place
            // updates.
            return App.usersBusinessSettings
        }

        val authToken = sessionManager.sessionState.value
        // With no session or no business id, the lookup is skipped and business below is reset to
        // null.
        val businessId = authToken?.data?.businessId
        val businessData =
            if (businessId != null) businessDao.getBusinessData(businessId) else null

        val businessSettings = businessSettingsDao.getBusinessSettingsMap()
        App.usersBusinessSettings.business = businessData

        // Categories missing from the map leave their previously cached map untouched rather than
        // clearing it.
        if (businessSettings.containsKey("app")) {
            // associateBy keys each entry by its key; if two entries share a key, the later one
            // wins.
            App.usersBusinessSettings.appSettingsMap = businessSettings["app"]?.associateBy { it.key } as HashMap<String, BusinessSettingsEntity>
        }
        if (businessSettings.containsKey("quotation")) {
            App.usersBusinessSettings.quotationSettingsMap = businessSettings["quotation"]?.associateBy { it.key } as Map<String, BusinessSettingsEntity>?
        }
        if (businessSettings.containsKey("purchase_order")) {
            App.usersBusinessSettings.purchaseOrderSettingsMap = businessSettings["purchase_order"]?.associateBy { it.key } as Map<String, BusinessSettingsEntity>?
        }
        if (businessSettings.containsKey("invoice")) {
            App.usersBusinessSettings.invoiceSettingsMap = businessSettings["invoice"]?.associateBy { it.key } as Map<String, BusinessSettingsEntity>?
        }
        if (businessSettings.containsKey("delivery_note")) {
            App.usersBusinessSettings.deliveryNoteSettingsMap = businessSettings["delivery_note"]?.associateBy { it.key } as Map<String, BusinessSettingsEntity>?
        }
        if (businessSettings.containsKey("proforma_invoice")) {
            App.usersBusinessSettings.proformaInvoiceSettingsMap = businessSettings["proforma_invoice"]?.associateBy { it.key } as Map<String, BusinessSettingsEntity>?
        }
        if (businessSettings.containsKey("budget")) {
            App.usersBusinessSettings.budgetSettingsMap = businessSettings["budget"]?.associateBy { it.key } as Map<String, BusinessSettingsEntity>?
        }
        if (businessSettings.containsKey("custom")) {
            App.usersBusinessSettings.customSettingsMap = businessSettings["custom"]?.associateBy { it.key } as Map<String, BusinessSettingsEntity>?
        }
        if (businessSettings.containsKey("sales-user")) {
            App.usersBusinessSettings.salesUserSettingsMap = businessSettings["sales-user"]?.associateBy { it.key } as HashMap<String, BusinessSettingsEntity>
        }

        // The locale code is cached only when the app category defines it, and the stored value
        // may still be null.
        if (App.usersBusinessSettings.appSettingsMap != null &&
            App.usersBusinessSettings.appSettingsMap?.containsKey("locale_code") == true) {
           InMemoryCache.putInMemory("appLocaleCode",
               App.usersBusinessSettings.appSettingsMap?.get("locale_code")?.value)
        }

        return App.usersBusinessSettings
    }
}
