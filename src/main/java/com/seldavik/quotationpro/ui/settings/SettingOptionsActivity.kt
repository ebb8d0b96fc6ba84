/*
 * Builds the settings menu and shows or hides each row according to the user's role, feature
 * permissions and per-document feature flags. onCreate runs these steps in order: set up the
 * action bar and role-based visibility, bind the layout variables, register the result launcher,
 * attach click handlers that open the other settings screens, and start observers. It then fetches
 * business settings. Each business-settings emission runs updateUI, which re-decides the
 * per-document rows. Screens opened through the result launcher can ask for that fetch to run
 * again when they close.
 */
package com.seldavik.quotationpro.ui.settings

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivitySettingOptionsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity
import com.seldavik.quotationpro.ui.profile.ProfileActivity
import com.seldavik.quotationpro.ui.settings.account.MyAccountActivity
import com.seldavik.quotationpro.ui.salesperson.SalespersonListActivity
import com.seldavik.quotationpro.ui.settings.budget.BudgetSettings
import com.seldavik.quotationpro.ui.settings.custom.CustomSettingsActivity
import com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettings
import com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettings
import com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettings
import com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettings
import com.seldavik.quotationpro.ui.settings.quotation.QuotationSettings
import com.seldavik.quotationpro.ui.settings.quotation.QuotationSettingsMenuActivity
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.IntentUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.startActivity
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * The binding type comes from BaseActivity's generic parameter, and createBinding supplies the
 * inflated instance that `binding` refers to throughout.
 */
@AndroidEntryPoint(BaseActivity::class)
class SettingOptionsActivity : Hilt_SettingOptionsActivity<ActivitySettingOptionsBinding>() {

    /**
     * Scoped to this activity, so it survives configuration changes; setupViewModel also hands it
     * to the layout for data-binding expressions.
     */
    private val settingsViewModel: SettingsViewModel by viewModels()
    /**
     * Assigned in registerLauncher during onCreate; the custom-heading and custom-settings click
     * handlers read it, and they are only attached after registration.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Carries no extras; the screen needs no input to start.
        fun getStartIntent(context: Context): Intent {
            return Intent(context, SettingOptionsActivity::class.java)
        }
    }

    override fun createBinding(): ActivitySettingOptionsBinding {
        return ActivitySettingOptionsBinding.inflate(layoutInflater)
    }

    /**
     * registerLauncher runs here because activity-result registration must happen before the
     * activity is started; observers are attached before the fetch so its result reaches updateUI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()
        setupUI()
        setupViewModel()
        registerLauncher()
        bindClickEvents()
        subscribeObserver()

        settingsViewModel.fetchBusinessSettings()
    }

    private fun setupActionBar() {
        // The resource string passes through LocaleUtil.translate, the same as the logout dialog
        // strings.
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.settings_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        // If the session has no current data, userId is null and StringBuilder shows the text
        // "null" after the label.
        binding.labelSupportPin.text = StringBuilder().apply {
            append(getString(R.string.contact_us_support_pin))
            append(" : ")
            append(sessionManager.sessionState.value?.data?.userId)
        }
        binding.labelAppVersion.text = StringBuilder().apply {
            append("App Version : 1.0.3")
        }

        // Several of these rows are set again by onRestoreAppInstanceState just below, so that
        // method decides their final state.
        if (sessionManager.isAdmin()) {
            binding.labelSupportPin.visible()
            binding.llCustomHeading.visible()
            binding.llQuotationSettings.visible()
            binding.llDateSettings.visible()
            binding.llManageSalesperson.visible()
        } else {
            binding.llCustomHeading.gone()
            binding.llQuotationSettings.gone()
            binding.llDateSettings.gone()
            binding.labelSupportPin.gone()
            binding.llManageSalesperson.gone()
        }

        // Called last so its fuller role rules override the overlapping rows set above.
        onRestoreAppInstanceState()
    }

    /**
     * Applies the full role-based visibility. An admin sees every row; any other user sees only My
     * Account, Logout and the account heading. The two checks after the branch run for both roles.
     */
    override fun onRestoreAppInstanceState() {
        if (sessionManager.isAdmin()) {
            binding.llMyAccount.visible()
            binding.llBusinessInfo.visible()
            binding.llManageSalesperson.visible()
            binding.llCustomHeading.visible()
            binding.llQuotationSettings.visible()
            binding.llInvoiceSettings.visible()
            binding.llPurchaseOrderSettings.visible()
            binding.llProformaInvoiceSettings.visible()
            binding.llDeliveryNoteSettings.visible()
            binding.llDateSettings.visible()
            binding.llSubscriptionSettings.visible()
            binding.llContactMe.visible()
            binding.llRateUs.visible()
            binding.llShareApp.visible()
            binding.llLogout.visible()

            binding.labelHeadingAccount.visible()
            binding.labelHeadingQuotationInvoice.visible()
            binding.labelHeadingSupport.visible()
        } else {
            binding.llMyAccount.visible()
            binding.llBusinessInfo.gone()
            binding.llManageSalesperson.gone()
            binding.llCustomHeading.gone()
            binding.llQuotationSettings.gone()
            binding.llInvoiceSettings.gone()
            binding.llPurchaseOrderSettings.gone()
            binding.llProformaInvoiceSettings.gone()
            binding.llDeliveryNoteSettings.gone()
            binding.llDateSettings.gone()
            binding.llSubscriptionSettings.gone()
            binding.llContactMe.gone()
            binding.llRateUs.gone()
            binding.llShareApp.gone()
            binding.llLogout.visible()

            binding.labelHeadingAccount.visible()
            binding.labelHeadingQuotationInvoice.gone()
            binding.labelHeadingSupport.gone()
        }

        // The subscription row is hidden for both roles, overriding the admin branch.
        binding.llSubscriptionSettings.gone()
        // Business info depends only on the feature permission, whatever the role. For example, a
        // non-admin with canAccessBusiness granted still sees the row.
        if (AppUtils.isAuthUserCanAccessFeature("canAccessBusiness")) {
            binding.llBusinessInfo.visible()
        } else {
            binding.llBusinessInfo.gone()
        }
    }

    private fun setupViewModel() {
        // These are layout variables; lifecycleOwner lets LiveData used in layout expressions
        // refresh the views while this activity is active.
        binding.sessionManager = sessionManager
        binding.settingsViewModel = settingsViewModel
        binding.lifecycleOwner = this
    }

    private fun bindClickEvents() {
        binding.llContactMe.setOnClickListener {
            startActivity(ContactUsActivity::class.java)
        }
        binding.llMyAccount.setOnClickListener {
            startActivity(MyAccountActivity::class.java)
        }
        binding.llBusinessInfo.setOnClickListener {
            // The enum constant's name is passed as a string, opening the business screen in its
            // update mode.
            val intent = BusinessInfoActivity.getStartIntent(this, BusinessInfoActivity.Type.FOR_UPDATE.name)
            startActivity(intent)
        }
        binding.llManageSalesperson.setOnClickListener {
            startActivity(SalespersonListActivity.getStartIntent(this))
        }

        binding.llQuotationSettingsMenu.setOnClickListener {
            startActivity(QuotationSettingsMenuActivity::class.java)
        }
        binding.llSubscriptionSettings.setOnClickListener {

        }

        binding.llRateUs.setOnClickListener {
            // The market URI needs an app that handles it. Without one, startActivity throws
            // ActivityNotFoundException and the web store URL is opened instead.
            try {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=app.quotationmaker.ats2000")))
            } catch (exception: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=app.quotationmaker.ats2000")))
            }

        }
        binding.llShareApp.setOnClickListener {
            IntentUtils.shareMyApp(
                this,
                "https://play.google.com/store/apps/details?id=app.quotationmaker.ats2000",
                getString(R.string.app_name), ""
            )
        }

        binding.llCustomHeading.setOnClickListener {
            // Launched through resultLauncher instead of startActivity so that the returned result
            // can trigger a settings refetch.
            ColumnSettingsActivity.showScreen(resultLauncher, this)
        }
        binding.llQuotationSettings.setOnClickListener {
            startActivity(QuotationSettings.getStartIntent(this))
        }
        binding.llPurchaseOrderSettings.setOnClickListener {
            startActivity(PurchaseOrderSettings.getStartIntent(this))
        }
        binding.llInvoiceSettings.setOnClickListener {
            startActivity(InvoiceSettings.getStartIntent(this))
        }

        binding.llProformaInvoiceSettings.setOnClickListener {
            startActivity(ProformaInvoiceSettings.getStartIntent(this))
        }
        binding.llDeliveryNoteSettings.setOnClickListener {
            startActivity(DeliveryNoteSettings.getStartIntent(this))
        }
        binding.llBudgetSettings.setOnClickListener {
            startActivity(BudgetSettings.getStartIntent(this))
        }
        binding.llDateSettings.setOnClickListener {
            startActivity(DateAndCurrencySettings.getStartIntent(this, true))
        }
        binding.llLogout.setOnClickListener {
            showLogoutAlertDialog()
        }
        binding.llCustomSettings.setOnClickListener {
            // Shares the launcher with the custom-heading row, so a reset flag from either screen
            // refreshes the settings.
            CustomSettingsActivity.showScreen(resultLauncher,this)
        }

    }

    private fun subscribeObserver() {
        // A null value is skipped. A SUCCESS state with no token or with userId -1 means there is
        // no signed-in user, so the app goes to the auth screen. This is how a session change
        // after logout leaves this screen.
        sessionManager.sessionState.observe(this) { dataState ->
            if (dataState == null) return@observe
            when (dataState.status) {
                Status.SUCCESS -> {
                    // If data is null, the left side is already true and the right side never
                    // runs. So the access to dataState.data.userId happens only when data is
                    // non-null.
                    if (dataState.data?.token == null || dataState.data.userId == -1L) {
                        navAuthActivity()
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(message = dataState.message, error = dataState.error)
                }
                else -> {}
            }
        }

        // Any data carried by LOADING or ERROR states is also rendered, so data already present
        // stays on screen while a fetch is in flight or after it fails.
        settingsViewModel.businessSettingsResult.observe(this) { dataState ->
            when (dataState.status) {
                Status.LOADING -> {
                    dataState.data?.let { updateUI(it) }
                }
                Status.SUCCESS -> {
                    dataState.data?.let { updateUI(it) }
                }
                Status.ERROR -> {
                    dataState.data?.let { updateUI(it) }
                    showErrorMessage(message = dataState.message, error = dataState.error)
                }
                else -> {}
            }
        }


        // Only errors from this result affect the screen.
        settingsViewModel.activeSubscriptionDetailResult.observe(this) { dataState ->
            when (dataState.status) {
                Status.SUCCESS -> {
                }
                Status.ERROR -> {
                    showErrorMessage(message = dataState.message, error = dataState.error)
                }
                else -> {}
            }
        }
    }

    /**
     * Runs on every business-settings emission. It rebuilds the custom-heading label and
     * re-decides every per-document row, so these rows end up as the last emission leaves them.
     */
    private fun updateUI(settingsMap: SettingsMap) {
        val labelArray = listOf(
            AppSettingsUtils.getTaxLabel(),
            AppSettingsUtils.getHSNCodeLabel(),
            AppSettingsUtils.getOtherChargesLabel()
        )
        // Blank or null labels are dropped before joining. For example, "GST", a blank HSN label
        // and "Freight" give "GST, Freight", shown as the heading text followed by "(GST,
        // Freight)". If all three are blank, the text ends in "()".
        val labelData = labelArray.filter {
            !it.isNullOrBlank()
        }.joinToString(
            separator = ", ",
            postfix = "",
            prefix = ""
        )
        binding.labelCustomHeading.text = StringBuffer().apply {
            append(getString(R.string.quotation_settings_menu_custom_heading_label))
            append("(")
            append(labelData)
            append(")")
        }

        // A null map makes the comparison false, so the row is hidden unless the key is present.
        if (settingsMap.customSettingsMap?.containsKey("is_display_total") == true){
            binding.llCustomSettings.visible()
        }else {
            binding.llCustomSettings.gone()
        }

        // Each row below needs both its feature flag and an admin session. That makes it stricter
        // than onRestoreAppInstanceState, which checked only the role for these rows.
        if (QuotationUtils.isFeatureEnabled() && sessionManager.isAdmin()) {
            binding.llQuotationSettings.visible()
        } else {
            binding.llQuotationSettings.gone()
        }

        if (InvoiceUtils.isFeatureEnabled() && sessionManager.isAdmin()) {
            binding.llInvoiceSettings.visible()
        } else {
            binding.llInvoiceSettings.gone()
        }

        if (PurchaseOrderUtils.isFeatureEnabled() && sessionManager.isAdmin()) {
            binding.llPurchaseOrderSettings.visible()
        } else {
            binding.llPurchaseOrderSettings.gone()
        }

        if (ProformaInvoiceUtils.isFeatureEnabled && sessionManager.isAdmin()) {
            binding.llProformaInvoiceSettings.visible()
        } else {
            binding.llProformaInvoiceSettings.gone()
        }

        if (DeliveryNoteUtils.isFeatureEnabled() && sessionManager.isAdmin()) {
            binding.llDeliveryNoteSettings.visible()
        } else {
            binding.llDeliveryNoteSettings.gone()
        }

        // The budget row is set only here, so its visibility before the first emission comes from
        // the layout.
        if (BudgetUtils.isFeatureEnabled() && sessionManager.isAdmin()) {
            binding.llBudgetSettings.visible()
        } else {
            binding.llBudgetSettings.gone()
        }
    }

    /**
     * A refetch runs only for RESULT_OK with a non-null intent whose reset extra is true.
     * Cancelled or extra-less results leave the current settings as they are.
     */
    private fun registerLauncher() {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                if (result.data?.getBooleanExtra(
                        "com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST",
                        false
                    ) == true
                ) {
                    settingsViewModel.fetchBusinessSettings()
                }
            }
        }
    }

    private fun showLogoutAlertDialog() {
        // Taps are ignored while the session state is loading, so no dialog opens while a session
        // operation is still in progress.
        if (sessionManager.sessionState.value?.status?.isLoading == true) return
        // The positive button calls sessionManager.logout(). Navigation away is left to the
        // sessionState observer in subscribeObserver.
        showCustomAlert(this,
            LocaleUtil.translate(getString(R.string.profile_logout_alert_title)),
            LocaleUtil.translate(getString(R.string.profile_logout_alert_message)),
            true,
            LocaleUtil.translate(getString(R.string.profile_logout_alert_positive_button)),
            { dialog, _ ->
                sessionManager.logout()
                dialog.dismiss()
            },
            LocaleUtil.translate(getString(R.string.profile_logout_alert_negative_button)),
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * The Up arrow finishes this activity and returns to whatever screen opened it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }


}
