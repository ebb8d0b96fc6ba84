/*
 * Shows the user's notifications in a RecyclerView, with a shimmer placeholder while loading, an
 * empty-state label, or an error message. NotificationViewModel starts the fetch itself, and this
 * activity only observes its notificationList LiveData, switching views by each Resource status.
 * The adapter starts empty and receives whole lists through updateList. Up navigation just closes
 * the screen.
 */
package com.seldavik.quotationpro.ui.notification

import android.os.Bundle
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityNotificationBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.invisible
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class NotificationActivity : Hilt_NotificationActivity<ActivityNotificationBinding>() {

    private val notificationViewModel : NotificationViewModel by viewModels()

    //ADAPTER
    private  lateinit var notificationListAdapter: NotificationListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        setupRecycleView()
        // The observer calls the lateinit adapter, so setupRecycleView must run before any value
        // can be delivered here.
        subscribeObserver()
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title = LocaleUtil.translate(getString(R.string.notification_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.notificationViewModel = notificationViewModel
        // With a lifecycle owner set, layout expressions that read LiveData from
        // notificationViewModel update on their own while the activity is active.
        binding.lifecycleOwner = this
    }

    private fun setupRecycleView() {
        notificationListAdapter = NotificationListAdapter(mutableListOf())
        binding.rvNotification.adapter = notificationListAdapter
    }

    private fun subscribeObserver() {
        notificationViewModel.notificationList.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with null data changes neither the list nor the empty label; only
                    // the shimmer is hidden below.
                    it.data?.let { data ->
                        if (data.isNotEmpty()) {
                            binding.labelEmptyNotification.invisible()
                            notificationListAdapter.updateList(data)
                        } else {
                            // For an empty list the RecyclerView is hidden and the empty label is
                            // shown in its place.
                            binding.rvNotification.invisible()
                            binding.labelEmptyNotification.visible()
                        }
                    }
                    // The shimmer is stopped as well as hidden so it does not keep animating once
                    // the result has arrived.
                    binding.shimmerFrameLayout.apply {
                        stopShimmer()
                        gone()
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(message = it.message, error = it.error)
                    binding.shimmerFrameLayout.apply {
                        stopShimmer()
                        gone()
                    }
                }
                Status.LOADING -> {
                    // LOADING only brings back the placeholder and leaves the list and empty label
                    // as they were.
                    binding.shimmerFrameLayout.apply {
                        startShimmer()
                        visible()
                    }
                }
                else -> {}
            }
        }
    }

    override fun createBinding(): ActivityNotificationBinding {
        return ActivityNotificationBinding.inflate(layoutInflater)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this activity instead of going to a declared parent, and returns true to mark
        // the event handled.
        finish()
        return true
    }

}
