/*
 * Keeps the local customer table in step with the server and exposes each remote call as a flow of
 * Resource states. Fetching does an incremental sync keyed by a stored timestamp: added customers
 * are inserted, removed ids are deleted, and then the filtered local list is emitted. Add, update
 * and remove call the service first and copy a successful result into the DAO before emitting it.
 * Every flow runs on Dispatchers.IO, and any thrown error is caught and emitted through
 * handleException, including an unsuccessful response that was turned into an exception.
 */
package com.seldavik.quotationpro.data.repository.customer

import com.seldavik.quotationpro.data.datastore.CacheManager
import com.seldavik.quotationpro.data.local.dao.customer.CustomerDao
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.customer.AddUpdateCustomer
import com.seldavik.quotationpro.data.model.remote.customer.RemoveCustomer
import com.seldavik.quotationpro.data.remote.Resource
import com.seldavik.quotationpro.data.remote.handleException
import com.seldavik.quotationpro.data.remote.customer.CustomerService
import com.seldavik.quotationpro.data.repository.SavedStateProvider
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.extension.nullAsFalse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CustomerRepositoryImpl @Inject constructor(
    private val customerService: CustomerService,
    private val cacheManager: CacheManager,
    private val customerDao: CustomerDao,
    private val savedStateProvider: SavedStateProvider,
    private val sessionManager: SessionManager
) : CustomerRepository {

    override fun getCustomerListRemote(isSyncRunning: Boolean): Flow<Resource<List<CustomerEntity>>> {
        return flow {
            // While a sync is already running, no loading state is emitted, so the first emission
            // is the final result.
            if (!isSyncRunning) emit(Resource.loading())
            savedStateProvider.updateInstanceState(false)

            // The default of 0 marks a first sync; in that case the table is emptied before the
            // added list is inserted, so the insert replaces the table rather than merging into
            // it.
            val syncTimestamp = cacheManager.readValue("com.seldavik.quotationpro.PREF_CUSTOMER_SYNC_TIMESTAMP", 0L)

            val response = customerService.getCustomerList(syncTimestamp)
            if (response.success.nullAsFalse()) {
                response.data?.let { sync ->
                    // Handle added
                    sync.add?.customerList?.let { addedEntities ->
                        if (syncTimestamp == 0L) customerDao.nukeTable()

                        val entityList = mutableListOf<CustomerEntity>()
                        addedEntities.forEach { dto ->
                            entityList.add(dto.toCustomerEntity())
                        }
                        customerDao.insertAll(entityList)
                    }
                    // Handle for Removed
                    sync.remove?.customerIds?.let { removedEntityIds ->
                        customerDao.deleteCustomerById(removedEntityIds)
                    }
                }
                // Store new timestamp from response
                cacheManager.storeValue("com.seldavik.quotationpro.PREF_CUSTOMER_SYNC_TIMESTAMP", response.timestamp)
                // The new timestamp is stored only on this success path, so a failed call leaves
                // the previous timestamp in place for the next attempt.
                emit(Resource.success(getCustomerListByAppSettings()))

            } else {
                // A null success value counts as failure through nullAsFalse, and the exception
                // carries the server message into the catch below.
                throw Exception(response.message)
            }

        }.catch {
            // On failure the current local list is still passed to handleException, so the emitted
            // error can carry the cached customers.
            emit(handleException(it, getCustomerListByAppSettings()))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the whole table when the user is an admin or AppUtils denies
     * "shouldDisplayOtherCustomers"; otherwise it returns only the rows for the session's userId.
     */
    private suspend fun getCustomerListByAppSettings(): List<CustomerEntity> {

        if (sessionManager.isAdmin() || !AppUtils.isAuthUserCanAccessFeature("shouldDisplayOtherCustomers")) {
            return customerDao.getCustomerList()
        } else {
            val resource =
                sessionManager.sessionState.value ?: return listOf()
            val userId = resource.data?.userId ?: return listOf()

            return customerDao.getCustomersAddedByUser(userId).orEmpty()
        }
    }

    override fun addCustomerRemote(options: HashMap<String, String>): Flow<Resource<BaseResponse<AddUpdateCustomer>>> {
        return flow {
            emit(Resource.loading())
            val response = customerService.addCustomer(options)
            if (response.success.nullAsFalse()) {
                // The customer is written locally only when the response carries one; the full
                // response is emitted either way.
                response.data?.customer?.toCustomerEntity()?.let { customerEntity ->
                    customerDao.insertAndReplace(customerEntity)
                }
                emit(Resource.success(response))
            } else {
                throw Exception(response.message)
            }
        }.catch {
            // Unlike the list fetch, no local data is passed, so the error carries nothing cached.
            emit(handleException(it))
        }.flowOn(Dispatchers.IO)
    }

    override fun updateCustomerRemote(options: HashMap<String, String>): Flow<Resource<BaseResponse<AddUpdateCustomer>>> {
        return flow {
            emit(Resource.loading())
            val response = customerService.updateCustomer(options)
            if (response.success.nullAsFalse()) {
                // Mirrors the add flow but calls update, so the local row changes only when the
                // server returns the customer.
                response.data?.customer?.toCustomerEntity()?.let { customerEntity ->
                    customerDao.update(customerEntity)
                }
                emit(Resource.success(response))
            } else {
                throw Exception(response.message)
            }
        }.catch {
            emit(handleException(it))
        }.flowOn(Dispatchers.IO)
    }

    override fun removeCustomerRemote(customerId: Long): Flow<Resource<BaseResponse<RemoveCustomer>>> {
        return flow {
            emit(Resource.loading())
            val response = customerService.removeCustomer(customerId)
            if (response.success.nullAsFalse()) {
                // Deletes by the id the server echoes back, not by the customerId argument, so
                // nothing is deleted when the response omits it.
                response.data?.customerId?.let {
                    customerDao.deleteCustomerById(it)
                }
                emit(Resource.success(response))
            } else {
                throw Exception(response.message)
            }
        }.catch {
            emit(handleException(it))
        }.flowOn(Dispatchers.IO)
    }
}
