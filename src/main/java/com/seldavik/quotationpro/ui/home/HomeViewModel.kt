/*
 * Home screen view model that launches repository flows and turns their results into LiveData for
 * the UI. Each public function starts one coroutine that collects a repository flow and pushes
 * every emitted Resource into its matching private MutableLiveData, which the screen reads through
 * a read-only LiveData. syncData runs six remote list fetches together and reduces them to one
 * loading, success or error state. appSyncData runs the settings fetch outside the view model's
 * lifecycle and publishes nothing. The functions share no state besides their own LiveData, so
 * they can be called in any order.
 */
package com.seldavik.quotationpro.ui.home

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SimpleSQLiteQuery
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity
import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.app.DeviceRegistration
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.repository.app.AppRepository
import com.seldavik.quotationpro.data.repository.customer.CustomerRepository
import com.seldavik.quotationpro.data.repository.invoice.InvoiceRepository
import com.seldavik.quotationpro.data.repository.product.ProductRepository
import com.seldavik.quotationpro.data.repository.profile.ProfileRepository
import com.seldavik.quotationpro.data.repository.quotation.QuotationRepository
import com.seldavik.quotationpro.data.repository.salesperson.SalespersonRepository
import com.seldavik.quotationpro.data.repository.settings.SettingsRepository
import com.seldavik.quotationpro.data.repository.terms.TermsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val customerRepository: CustomerRepository,
    private val productRepository: ProductRepository,
    private val termsRepository: TermsRepository,

    private val settingsRepository: SettingsRepository,
    private val profileRepository: ProfileRepository,
    private val quotationRepository: QuotationRepository,
    private val invoiceRepository: InvoiceRepository,

    private val salespersonRepository: SalespersonRepository
): ViewModel() {

    /**
     * Each result uses a pair: the private MutableLiveData is written only inside this class, and
     * the public LiveData exposes the same object read-only to observers.
     */
    private val _appSettingsResult = MutableLiveData<Resource<Map<String, String>>>()
    val appSettingsResult: LiveData<Resource<Map<String, String>>> = _appSettingsResult

    private val _registerDeviceResult = MutableLiveData<Resource<BaseResponse<DeviceRegistration>>>()
    val registerDeviceResult: LiveData<Resource<BaseResponse<DeviceRegistration>>> = _registerDeviceResult

    private val _syncDataResult = MutableLiveData<Resource<AuthUserEntity>>()
    val syncDataResult: LiveData<Resource<AuthUserEntity>> = _syncDataResult

    private val _authUserCacheResult = MutableLiveData<Resource<AuthUserEntity>>()
    val authUserCacheResult: LiveData<Resource<AuthUserEntity>> = _authUserCacheResult

    private val _authUserResult = MutableLiveData<Resource<AuthUserEntity>>()
    val authUserResult: LiveData<Resource<AuthUserEntity>> = _authUserResult

    private val _stateListCacheResult = MutableLiveData<Resource<List<StateEntity>>>()
    val stateListCacheResult: LiveData<Resource<List<StateEntity>>> = _stateListCacheResult

    private val _salespersonListResult = MutableLiveData<Resource<List<SalespersonEntity>>>()
    val salespersonListResult: LiveData<Resource<List<SalespersonEntity>>> = _salespersonListResult

    fun appSyncDataRemote() {
        // viewModelScope is cancelled when the view model is cleared, which stops the collection.
        // It runs on the main dispatcher, so assigning value directly is allowed here.
        viewModelScope.launch {
            appRepository.fetchAppSettingsRemote()
                .collect {
                    _appSettingsResult.value = it
                }
        }
    }

    fun appSyncData() {
        // Collected only to run the fetch; the emitted values are ignored
        GlobalScope.launch {
            // GlobalScope is not tied to this view model, so the fetch keeps running after the
            // screen is cleared. Any side effects inside the repository still happen.
            appRepository.fetchAppSettingsRemote().collect()
        }
    }

    fun registerDevice() {
        viewModelScope.launch {
            appRepository.registerDevice()
                .collect {
                    _registerDeviceResult.value = it
                }
        }
    }

    fun updateAuthUserInfo() {
        viewModelScope.launch {
            profileRepository.fetchAuthUserRemote(false)
                .collect {
                    _authUserResult.value = it
                }
        }
    }

    fun syncData() {
        viewModelScope.launch {
            // postValue hands the value to the main thread asynchronously. If the final result is
            // posted before that hand-off runs, observers see only the result and never the
            // loading state.
            _syncDataResult.postValue(Resource.loading(null))
            // zip pairs emissions by position and stops when the shortest flow ends, so each flow
            // must emit for a combined step to happen. The nesting fixes access paths: customers
            // are it.first.first.first.first.first, products it.first.first.first.first.second,
            // and salespersons it.second. flowOn(Dispatchers.Default) moves all six upstream flows
            // off the main thread, while collect still runs in viewModelScope.
            customerRepository.getCustomerListRemote(true)
                .zip(productRepository.getProductListRemote(true)) { a, b -> Pair(a, b) }
                .zip(termsRepository.fetchTermsListRemote(true)) { a, b -> Pair(a, b) }
                .zip(quotationRepository.getQuotationListFromRemote(SimpleSQLiteQuery("SELECT * FROM quotation"), null, true, {}, true)) { a, b -> Pair(a, b) }
                .zip(invoiceRepository.getInvoiceListFromRemote(SimpleSQLiteQuery("SELECT * FROM invoice"), null, true, {}, true)) { a, b -> Pair(a, b) }
                .zip(salespersonRepository.syncSalesperson(true)) { a, b -> Pair(a, b) }
                .flowOn(Dispatchers.Default)
                .catch {
                    // catch only sees exceptions thrown upstream of it, such as a repository flow
                    // that throws. toString() includes the exception class name as well as its
                    // message.
                    _syncDataResult.postValue(Resource.error(it.toString(), null))
                }
                .collect {
                    // Run with isSyncRunning true, each flow emits one Resource and no loading, so
                    // there is one zipped step. A failed flow emits an error carrying its cached
                    // data rather than throwing; the first failed one's message is posted as an
                    // error, and success only when all six succeeded.
                    val failed = listOf(it.first.first.first.first.first, it.first.first.first.first.second, it.first.first.first.second,
                        it.first.first.second, it.first.second, it.second).firstOrNull { r -> r.status.isError }
                    // The list runs customer, product, terms, quotation, invoice, salesperson. So
                    // if terms and invoice both fail, the terms message is posted. A null message
                    // is posted as an empty string.
                    _syncDataResult.postValue(if (failed != null) Resource.error(failed.message.orEmpty()) else Resource.success(null))
                }
        }
    }

    fun getStateList() {
        viewModelScope.launch {
            appRepository.fetchStateListCache()
                .collect {
                    _stateListCacheResult.value = it
                }
        }
    }

    fun getSalespersonList() {
        viewModelScope.launch {
            // syncData calls the same method with true. Here it is called with false, and every
            // emission is forwarded to salespersonListResult.
            salespersonRepository.syncSalesperson(false)
                .collect {
                    _salespersonListResult.value = it
                }
        }
    }
}
