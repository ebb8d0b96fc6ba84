/*
 * Handles one terms entry: it adds a new entry, or edits or deletes one passed in. The list screen
 * starts it for a result. onCreate reads the launch extras first because the title and the visible
 * buttons depend on them. Button clicks call TermsViewModel, and this screen observes that model's
 * result LiveData. A successful create, update or remove sets shouldResetList and leaves through
 * handleBackEvent. Back press and up navigation leave through that same method, so a result is set
 * only after a change has succeeded.
 */
package com.seldavik.quotationpro.ui.terms

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityManageTermBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.hideSoftKeyboard
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ManageTermsActivity : Hilt_ManageTermsActivity<ActivityManageTermBinding>() {

    companion object {
        /**
         * Starts the screen without an entry. If isForUpdateInfo is true here, termsEntity stays
         * null, the name field starts empty, and the update and remove clicks do nothing.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdateInfo: Boolean
        ) {
            val intent = Intent(context, ManageTermsActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
            activityResult.launch(intent)
        }

        /**
         * Passes the entry as a Serializable extra, which getIntentData reads back under the same
         * key. The result is delivered to the launcher the caller registered.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            isForUpdateInfo: Boolean,
            term: TermsEntity
        ) {
            val intent = Intent(context, ManageTermsActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdateInfo)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE", term)
            activityResult.launch(intent)
        }
    }

    /**
     * viewModels() scopes the model to this activity, so it and its form state survive
     * configuration changes. The data-binding layout also reads it.
     */
    private val termsViewModel: TermsViewModel by viewModels()

    private var isForUpdateInfo: Boolean = false
    private var termsEntity: TermsEntity? = null
    /**
     * Set to true only in the success branches of create, update and remove. handleBackEvent
     * checks it to decide whether to return a result.
     */
    private var shouldResetList: Boolean = false

    override fun createBinding(): ActivityManageTermBinding {
        return ActivityManageTermBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getIntentData must run before setupActionBar and setupUI, because both read
        // isForUpdateInfo and termsEntity.
        getIntentData()
        setupActionBar()
        setupViewModel()
        subscribeObservers()
        setupUI()
        bindClickEvents()
        exitOnBackPressed()
    }

    private fun getIntentData() {
        // A missing extra or missing extras bundle gives false, so the screen defaults to add
        // mode.
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false
        intent.extras?.let {
            // API 33 and above use the typed getSerializable. Older versions use the untyped form
            // with a safe cast, so a value of another type becomes null instead of throwing.
            termsEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE",
                    TermsEntity::class.java
                )
            } else {
                it.getSerializable("com.seldavik.quotationpro.EXTRA_SELECTED_ITEM_FOR_UPDATE") as? TermsEntity
            }
        }
    }

    private fun setupActionBar() {
        if (supportActionBar != null) {
            val actionBarTitle = if (isForUpdateInfo) {
                LocaleUtil.translate(getString(R.string.manage_terms_actionbar_title_update))
            } else {
                LocaleUtil.translate(getString(R.string.manage_terms_actionbar_title))
            }
            supportActionBar!!.title = actionBarTitle
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewModel() {
        // The lifecycle owner lets LiveData expressions in the layout update the views while this
        // activity is active.
        binding.termsViewModel = termsViewModel
        binding.lifecycleOwner = this
    }

    private fun setupUI() {
        if (isForUpdateInfo) {
            binding.btnAddTerm.gone()
            binding.llUpdateTerm.visible()
            // Prefills the model's name from the entry, for the layout to show in the input. A
            // null entry leaves the field empty.
            termsViewModel.name.value = termsEntity?.text ?: ""
        } else {
            binding.btnAddTerm.visible()
            binding.llUpdateTerm.gone()
        }
    }

    private fun bindClickEvents() {
        binding.btnAddTerm.setOnClickListener {
            this@ManageTermsActivity.hideSoftKeyboard()
            termsViewModel.createTerm()
        }

        binding.btnUpdateTerm.setOnClickListener {
            this@ManageTermsActivity.hideSoftKeyboard()
            // With no entry there is no id to update, so the click is ignored.
            termsEntity?.let {
                termsViewModel.updateTerm(it.id)
            }
        }

        binding.btnRemoveTerm.setOnClickListener {
            this@ManageTermsActivity.hideSoftKeyboard()
            // Deletion does not start here. It runs only from the dialog's positive button.
            showConfirmationAlertDialog()
        }

        // Let the EditText scroll inside its scrolling parent while touched
        binding.inputName.setOnTouchListener { view, event ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Masking drops the pointer-index bits so the action compares cleanly. On ACTION_UP
            // the parent may intercept again, and returning false lets the EditText still handle
            // focus and the cursor.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    private fun subscribeObservers() {
        termsViewModel.termsFormState.observe(this) {
            if (it == null) return@observe

            // Background precedence is error, then valid, then neutral. For example, with
            // nameError set and showError false, the field turns negative but no message appears.
            if (it.nameError != null) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
            } else if (it.isNameFieldValid) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_secondary)
            } else {
                binding.inputName.setBackgroundResource(R.drawable.input_background_primary)
            }

            // The message appears only when showError is also true.
            if (it.nameError != null && it.showError) {
                binding.inputName.setBackgroundResource(R.drawable.input_background_negative)
                showErrorMessage(message = it.nameError, shouldAddBottomMargin = true, bottomMargin = 60f)
            }
        }

        termsViewModel.createTermResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // SUCCESS with null data changes nothing, so the screen stays open.
                    it.data?.let { response ->
                        shouldResetList = true
                        // The response message is passed into the result so the calling screen can
                        // show it.
                        handleBackEvent(response.message)
                    }
                }
                // Errors keep the screen open so the user can retry. Any other status is ignored.
                Status.ERROR -> showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 60f)
                else -> {}
            }
        }

        termsViewModel.updateTermResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { response ->
                        shouldResetList = true
                        handleBackEvent(response.message)
                    }
                }
                Status.ERROR -> showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 60f)
                else -> {}
            }
        }

        termsViewModel.removeTermResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A successful removal forwards no message, so the result's message extra is
                    // null.
                    if (it.data != null) {
                        shouldResetList = true
                        handleBackEvent()
                    }
                }
                Status.ERROR -> showErrorMessage(message = it.message, error = it.error, shouldAddBottomMargin = true, bottomMargin = 60f)
                else -> {}
            }
        }
    }

    private fun showConfirmationAlertDialog() {
        // Dialog Content
        val dialogTitle = LocaleUtil.translate(getString(R.string.manage_terms_dialog_title))
        val dialogMessage = LocaleUtil.translate(getString(R.string.manage_terms_dialog_message))
        val dialogPositiveButton =
            LocaleUtil.translate(getString(R.string.manage_terms_dialog_button_positive))
        // Removes only when an entry was passed in. The dialog is dismissed either way.
        val onClickPositiveButton = { dialog: DialogInterface, _: Int ->
            // Positive Button OnClick
            termsEntity?.let { termsViewModel.removeTerm(it.id) }
            dialog.dismiss()
        }
        val dialogNegativeButton =
            LocaleUtil.translate(getString(R.string.manage_terms_dialog_button_negative))
        val onClickNegativeButton = { dialog: DialogInterface, _: Int ->
            // Negative Button OnClick
            dialog.dismiss()
        }

        showCustomAlert(
            this,
            dialogTitle,
            dialogMessage,
            true,
            dialogPositiveButton,
            onClickPositiveButton,
            dialogNegativeButton,
            onClickNegativeButton
        )
    }

    /**
     * Returning true marks up navigation as handled. It exits through the same path as back.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    private fun exitOnBackPressed() {
        // API 33 and above register with OnBackInvokedDispatcher. Older versions add an enabled
        // OnBackPressedCallback tied to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For exiting onBackPressed
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this@ManageTermsActivity,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                })
        }
    }

    /**
     * When shouldResetList is false, no result is set and the caller receives the default
     * RESULT_CANCELED. The message defaults to null for back, up and remove exits.
     */
    private fun handleBackEvent(message: String? = null) {
        if (shouldResetList) {
            val returnIntent = Intent()
            // The reset flag tells the caller to reload its list. The message is whatever create
            // or update returned.
            returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", true)
            returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_MESSAGE", message)
            setResult(Activity.RESULT_OK, returnIntent)
        }
        // finish() runs on every path, including when nothing changed.
        finish()
    }
}
