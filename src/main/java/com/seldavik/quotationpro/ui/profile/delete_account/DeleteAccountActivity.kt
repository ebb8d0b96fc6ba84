/*
 * Lets the signed-in user delete their account after confirming in a bottom sheet. The delete
 * button opens the sheet, and the sheet's confirm button asks ProfileViewModel to remove the
 * account. The result is observed here: on success the session manager empties its database, and
 * on error a message is shown. Leaving the screen is handled separately by the session-state
 * observer, which opens the auth screen once the session has no token or a userId of -1.
 */
package com.seldavik.quotationpro.ui.profile.delete_account

import android.os.Bundle
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityDeleteAccountBinding
import com.seldavik.quotationpro.databinding.DialogSheetDeleteAccountConfirmationBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.profile.ProfileViewModel
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.snack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class DeleteAccountActivity : Hilt_DeleteAccountActivity<ActivityDeleteAccountBinding>() {

    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Kept as a field so the sheet's own button listeners can dismiss it; it stays null until the
     * sheet is first shown, and each new sheet replaces the previous reference.
     */
    private var deleteAccountSheet: BaseBottomSheet? = null

    override fun createBinding(): ActivityDeleteAccountBinding =
        ActivityDeleteAccountBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        setupViewModel()
        bindClickEvents()
        subscribeObservers()
    }

    private fun setupActionBar() {
        supportActionBar?.run {
            title = LocaleUtil.translate(getString(R.string.delete_user_account_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        binding.viewModel = profileViewModel
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        binding.btnDeleteAccount.setOnClickListener {
            showDeleteAccountConfirmationSheet()
        }

        binding.btnCancel.setOnClickListener {
            finish()
        }
    }

    private fun subscribeObservers() {
        sessionManager.sessionState.observe(this) { sessionModel ->
            sessionModel?.run {
                when (status) {
                    Status.SUCCESS -> {
                        // A null data counts as signed out: data?.token is then null, so the first
                        // check is true and the user is sent to the auth screen.
                        if (data?.token == null || data?.userId == -1L) {
                            navAuthActivity()
                        }
                    }

                    Status.ERROR -> {
                        message?.let { binding.root.snack(it) }
                    }

                    else -> {}
                }
            }
        }

        profileViewModel.removeUserAccountResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Success only clears local data; any move to the auth screen comes from the
                    // session observer above.
                    sessionManager.emptyDatabase()
                }

                Status.ERROR -> {
                    showErrorMessage(message = it.message, error = it.error)
                }

                else -> {

                }
            }
        }
    }

    private fun showDeleteAccountConfirmationSheet() {
        deleteAccountSheet = BaseBottomSheet(
            layoutRes = R.layout.dialog_sheet_delete_account_confirmation,
            corneredTheme = R.style.BottomSheetStyle,
            null,
            true,
            { _, binding, _, _ ->
                val bottomSheetBinding =
                    binding as DialogSheetDeleteAccountConfirmationBinding

                bottomSheetBinding.btnDeleteAccount.setOnClickListener {
                    // The removal request is started first, then the sheet is closed; closing it
                    // does not stop the request.
                    profileViewModel.removeUserAccount()
                    deleteAccountSheet?.dismiss()
                }

                bottomSheetBinding.btnCancel.setOnClickListener {
                    deleteAccountSheet?.dismiss()
                }
            }
        ).also {
            it.show(supportFragmentManager, "")
        }
    }

    /**
     * The action-bar up arrow closes the screen, just like the cancel button.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
