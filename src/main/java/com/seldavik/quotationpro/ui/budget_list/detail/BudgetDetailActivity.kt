/*
 * Shows one saved quotation or template as a PDF and offers actions on it: share, edit, duplicate,
 * delete, follow-up management and conversion to an invoice or proforma invoice. Startup reads the
 * intent extras into fields and the view model, and then asks the view model for a cached PDF. If
 * the cache lookup fails, the activity asks for a freshly generated PDF. Every action that needs
 * the full quotation calls fetchQuotationDetail tagged with a ResponseFor value, and one observer
 * uses that tag to pick the next screen. Deleting or changing the status sets flags that
 * handleBackEvent turns into the result returned to the caller.
 */
package com.seldavik.quotationpro.ui.budget_list.detail

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityBudgetDetailBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.budget_list.status.FollowupHistoryListActivity
import com.seldavik.quotationpro.ui.budget_list.status.ManageFollowupHistoryActivity
import com.seldavik.quotationpro.ui.make_budget.generate_quotation.MakeBudgetActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.properties.Delegates

/**
 * Detail screen activity. Its UI state lives partly in the private flags below and partly in the
 * view model's fromSection, which several visibility rules read.
 */
@AndroidEntryPoint(BaseActivity::class)
class BudgetDetailActivity : Hilt_BudgetDetailActivity<ActivityBudgetDetailBinding>() {
    private val TAG = BudgetDetailActivity::class.java.simpleName

    /**
     * Holds fromSection, which getIntentData writes and setupActionBar, onRestoreAppInstanceState,
     * openFabActionButton and the detail observer read.
     */
    internal val quotationViewModel: BudgetDetailViewModel by viewModels()
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Backed by Delegates.notNull, so reading it before getIntentData assigns it throws
     * IllegalStateException. If the extra is missing, getIntentData stores 0.
     */
    internal var quotationId by Delegates.notNull<Long>()
    /**
     * Whether the expanded action menu is open. addFab, taps on the PDF and handleBackEvent all
     * read this flag so they can collapse the menu.
     */
    private var isAllFabVisible: Boolean = false
    /**
     * Set when the follow-up screen returns RESULT_OK with data. handleBackEvent then reports the
     * new status to the caller.
     */
    private var shouldUpdateStatus: Boolean = false
    /**
     * Set only after a successful delete. handleBackEvent checks it before shouldUpdateStatus, so
     * a delete result always wins.
     */
    private var shouldRemove: Boolean = false
    private var shouldResetList: Boolean = false
    /**
     * Last status that setQuotationStatus recognised. handleBackEvent sends it back when
     * shouldUpdateStatus is true.
     */
    private var quotationStatus: String? = null
    /**
     * Stays null until the follow-up screen returns a date other than the -1 default.
     */
    private var quotationFollowupDate: Long? = null
    /**
     * Kept in a field so the sheet's own button can dismiss the sheet after it opens settings.
     */
    private var openSettingsSheet: BaseBottomSheet? = null
    /**
     * The PDF file that sharing uses. It is filled by the cache, generation or detail results.
     * While it is null, the share action does nothing.
     */
    private var tempPdfFile: File? = null
    var pdfAbsolutePath: String? = null

    override fun createBinding(): ActivityBudgetDetailBinding =
        ActivityBudgetDetailBinding.inflate(layoutInflater)

    /**
     * getIntentData must run first: it sets quotationId and fromSection, and setupActionBar and
     * setupUI read both when choosing the title and the visible rows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
        bindClickEvents()
        subscribeObserver()
        registerLauncher()
        exitOnBackPressed()
    }

    /**
     * Decides which bottom action rows are visible. Example: a non-admin in the TEMPLATE section
     * gets only Duplicate and Share, while the QUOTATION section and admins keep the layout's
     * defaults except for the invoice and follow-up rows, which depend on feature flags.
     */
    override fun onRestoreAppInstanceState() {
        if (quotationViewModel.fromSection == FromSection.QUOTATION) {
            if (InvoiceUtils.isFeatureEnabled()) {
                binding.llConvertToInvoice.visible()
            } else {
                binding.llConvertToInvoice.gone()
            }
            if (BudgetUtils.isFollowupSectionEnabled() && sessionManager.isAdmin()) {
                binding.llManageFollowup.visible()
            } else {
                binding.llManageFollowup.gone()
            }
        } else if (sessionManager.isAdmin()) {
            if (InvoiceUtils.isFeatureEnabled()) {
                binding.llConvertToInvoice.visible()
            } else {
                binding.llConvertToInvoice.gone()
            }
            if (BudgetUtils.isFollowupSectionEnabled() && sessionManager.isAdmin()) {
                binding.llManageFollowup.visible()
            } else {
                binding.llManageFollowup.gone()
            }
        } else {
            binding.llDuplicate.visible()
            binding.llShare.visible()
            binding.llEdit.gone()
            binding.llManageFollowup.gone()
            binding.llFollowupHistory.gone()
            binding.llConvertToInvoice.gone()
            binding.llMore.gone()
        }
    }

    /**
     * Reads the launch extras and starts loading the PDF. The share-permission button calls it
     * again, which re-requests storage permission and restarts the load.
     */
    private fun getIntentData() {
        // API 33 and above use the typed getSerializableExtra; older versions cast the result. A
        // missing or wrong-typed extra defaults to QUOTATION.
        quotationViewModel.fromSection =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SECTION", FromSection::class.java)
            } else {
                intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SECTION") as? FromSection
            } ?: FromSection.QUOTATION

        // Bundle.getLong returns 0 for an absent key, so 0 is stored whenever the extra is
        // missing.
        quotationId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_QUOTATION_ID") ?: 0L
        val pdfFileName = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_QUOTATION_PDF_NAME")
        val quotationStatus = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS")
        shouldResetList = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST") ?: false
        setQuotationStatus(quotationStatus)

        // From API 30 the cache is read without asking for storage permissions. Below that, both
        // read and write permissions must be granted first, and a refusal opens the settings sheet
        // instead of loading.
        if (Build.VERSION.SDK_INT >= 30) {
            quotationViewModel.getPdfFromCacheStorage(pdfFileName.orEmpty(), quotationId)
        } else {
            val request = permissionsBuilder(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).build()

            request.send { result ->
                if (result.allGranted()) {
                    quotationViewModel.getPdfFromCacheStorage(pdfFileName.orEmpty(), quotationId)
                } else {
                    showOpenSettingsSheet()
                }
            }
        }
    }

    /**
     * The title depends on fromSection, so this must run after getIntentData.
     */
    private fun setupActionBar() {
        supportActionBar?.apply {
            title = if (quotationViewModel.fromSection == FromSection.QUOTATION)
                LocaleUtil.translate(getString(R.string.budget_detail_actionbar_title))
            else
                LocaleUtil.translate(getString(R.string.template_detail_actionbar_title))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Starts with every floating action and its label hidden and addFab shrunk, so isAllFabVisible
     * matches the screen. After that, the row visibility is applied.
     */
    private fun setupUI() {
        binding.apply {
            fabShareQuotation.gone()
            fabDeleteQuotation.gone()
            fabUpdateQuotation.gone()
            fabDuplicateQuotation.gone()
            labelShareQuotation.gone()
            labelDeleteQuotation.gone()
            labelEditQuotation.gone()
            labelDuplicateQuotation.gone()
            isAllFabVisible = false
            addFab.shrink()
        }
        onRestoreAppInstanceState()
    }

    /**
     * Many rows, labels and menu items only call performClick on a floating button. That keeps
     * each action's logic in one listener.
     */
    private fun bindClickEvents() {
        binding.apply {
            addFab.setOnClickListener {
                if (!isAllFabVisible) {
                    openFabActionButton()
                } else {
                    closeFabActionButton()
                }
            }

            pdfView.setOnClickListener {
                if (isAllFabVisible) {
                    closeFabActionButton()
                }
            }

            // Closes the menu first. When a PDF file is known, it is wrapped in a content URI and
            // handed to a share chooser.
            fabShareQuotation.setOnClickListener {
                closeFabActionButton()
                tempPdfFile?.let {
                    // The authority is the package name plus ".provider"; it has to match a
                    // FileProvider declared for this app, or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(
                        this@BudgetDetailActivity,
                        packageName + ".provider",
                        it
                    )

                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        // Putting the URI in clipData as well as EXTRA_STREAM lets
                        // FLAG_GRANT_READ_URI_PERMISSION reach the app the user picks.
                        clipData = ClipData("Share", arrayOf("application/pdf"), ClipData.Item(uri))
                        type = "application/pdf"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    startActivity(Intent.createChooser(intent, "Share"))
                }
            }

            // Edit does not open the editor directly. It fetches the full quotation, and the
            // detail observer opens MakeBudgetActivity in update mode.
            fabUpdateQuotation.setOnClickListener {
                closeFabActionButton()
                quotationViewModel.fetchQuotationDetail(
                    quotationId,
                    ResponseFor.UPDATE_QUOTATION
                )
            }

            // Duplicate goes through the same fetch path. The observer may clear the customer when
            // the source is a template.
            fabDuplicateQuotation.setOnClickListener {
                closeFabActionButton()
                quotationViewModel.fetchQuotationDetail(
                    quotationId,
                    ResponseFor.DUPLICATE_QUOTATION
                )
            }

            // Retry path after a storage-permission refusal.
            btnSharePermission.setOnClickListener {
                getIntentData()
            }

            llDuplicate.setOnClickListener {
                fabDuplicateQuotation.performClick()
            }

            llEdit.setOnClickListener {
                fabUpdateQuotation.performClick()
            }

            // Launched through resultLauncher, so a changed status or follow-up date comes back to
            // registerLauncher.
            llManageFollowup.setOnClickListener {
                ManageFollowupHistoryActivity.showScreen(
                    resultLauncher,
                    this@BudgetDetailActivity,
                    quotationId
                )
            }

            llShare.setOnClickListener {
                fabShareQuotation.performClick()
            }

            // The history screen needs the quotation's logs, so the full detail is fetched first
            // and then opened from the observer.
            llFollowupHistory.setOnClickListener {
                quotationViewModel.fetchQuotationDetail(
                    quotationId,
                    ResponseFor.FOLLOWUP_HISTORY
                )
            }

            llConvertToInvoice.setOnClickListener {
                showConvertQutToInvConfirmationAlert()
            }

            llMore.setOnClickListener {
                addFab.performClick()
            }

            fabDeleteQuotation.setOnClickListener {
                closeFabActionButton()
                showConfirmationAlertDialog()
            }

            labelDeleteQuotation.setOnClickListener {
                fabDeleteQuotation.performClick()
            }

            llFabDelete.setOnClickListener {
                fabDeleteQuotation.performClick()
            }

            fabFollowupHistory.setOnClickListener {
                closeFabActionButton()
                llFollowupHistory.performClick()
            }

            labelFollowupHistory.setOnClickListener {
                fabFollowupHistory.performClick()
            }

            // Reads the id straight from the extras rather than from quotationId. The let is
            // skipped only when there are no extras at all; a missing key yields 0.
            fabConvertToProformaInvoice.setOnClickListener {
                closeFabActionButton()
                intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_QUOTATION_ID")?.let {
                    quotationViewModel.fetchQuotationDetail(
                        it,
                        ResponseFor.CONVERT_QUOTATION_TO_PROFORMA_INVOICE
                    )
                }
            }

            labelConvertToProformaInvoice.setOnClickListener {
                fabConvertToProformaInvoice.performClick()
            }

            fabConvertToInvoice.setOnClickListener {
                closeFabActionButton()
                llConvertToInvoice.performClick()
            }

            labelConvertToInvoice.setOnClickListener {
                fabConvertToInvoice.performClick()
            }
        }
    }

    // Show alert to confirm or cancel removing the quotation
    private fun showConfirmationAlertDialog() {
        // A confirmed delete calls removeQuotation. The removeQuotationResult observer then sets
        // shouldRemove and leaves the screen.
        showCustomAlert(
            this@BudgetDetailActivity,
            title = LocaleUtil.translate(getString(R.string.delete_budget_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.delete_budget_dialog_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.delete_budget_dialog_button_positive)),
            positiveBtnListener = { dialog, _ ->
                quotationViewModel.removeQuotation(quotationId)
                dialog.dismiss()
            },
            negativeBtnText = LocaleUtil.translate(getString(R.string.delete_budget_dialog_button_negative)),
            negativeBtnListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * After confirmation, the quotation detail is fetched with CONVERT_QUOTATION_TO_INVOICE. The
     * observer then opens the invoice editor and closes this screen.
     */
    private fun showConvertQutToInvConfirmationAlert() {
        showCustomAlert(
            this@BudgetDetailActivity,
            title = LocaleUtil.translate(getString(R.string.convert_budget_to_inv_alert_title)),
            message = LocaleUtil.translate(getString(R.string.convert_budget_to_inv_alert_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.convert_budget_to_inv_alert_button_positive)),
            positiveBtnListener = { dialog, _ ->
                intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_QUOTATION_ID")?.let {
                    quotationViewModel.fetchQuotationDetail(
                        it,
                        ResponseFor.CONVERT_QUOTATION_TO_INVOICE
                    )
                }
                dialog.dismiss()
            },
            negativeBtnText = LocaleUtil.translate(getString(R.string.convert_budget_to_inv_alert_button_negative)),
            negativeBtnListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Opens the action menu. Delete is always shown. Invoice conversion, proforma conversion and
     * follow-up history appear only for admins, and each also needs its feature flag. Both section
     * branches apply the same checks.
     */
    private fun openFabActionButton() {
        binding.apply {
            fabDeleteQuotation.show()
            labelDeleteQuotation.visible()
            if (quotationViewModel.fromSection == FromSection.QUOTATION) {
                if (sessionManager.isAdmin()) {
                    if (InvoiceUtils.isFeatureEnabled()) {
                        fabConvertToInvoice.show()
                        labelConvertToInvoice.visible()
                    }
                    if (ProformaInvoiceUtils.isFeatureEnabled) {
                        fabConvertToProformaInvoice.show()
                        labelConvertToProformaInvoice.visible()
                    }
                    if (BudgetUtils.isFollowupSectionEnabled() && sessionManager.isAdmin()) {
                        fabFollowupHistory.show()
                        labelFollowupHistory.visible()
                    }
                }
            } else {
                if (sessionManager.isAdmin()) {
                    if (InvoiceUtils.isFeatureEnabled()) {
                        fabConvertToInvoice.show()
                        labelConvertToInvoice.visible()
                    }
                    if (ProformaInvoiceUtils.isFeatureEnabled) {
                        fabConvertToProformaInvoice.show()
                        labelConvertToProformaInvoice.visible()
                    }
                    if (BudgetUtils.isFollowupSectionEnabled() && sessionManager.isAdmin()) {
                        fabFollowupHistory.show()
                        labelFollowupHistory.visible()
                    }
                }
            }
            addFab.extend()
            isAllFabVisible = true
        }
    }

    /**
     * Hides only the buttons that openFabActionButton can show. Share, update and duplicate stay
     * as setupUI left them.
     */
    private fun closeFabActionButton() {
        binding.apply {
            fabDeleteQuotation.hide()
            labelDeleteQuotation.gone()
            fabFollowupHistory.hide()
            labelFollowupHistory.gone()
            fabConvertToProformaInvoice.hide()
            labelConvertToProformaInvoice.gone()
            fabConvertToInvoice.hide()
            labelConvertToInvoice.gone()
            addFab.shrink()
            isAllFabVisible = false
        }
    }

    /**
     * Wires the load chain and the action results. Cache lookup success displays the PDF, and
     * cache lookup error starts PDF generation. The detail result opens the next screen, and the
     * remove result ends the screen.
     */
    private fun subscribeObserver() {
        quotationViewModel.getPdfStorageCacheResult.observe(this) { it ->
            when (it.status) {
                Status.LOADING -> {
                    binding.progressBar.visible()
                }

                Status.SUCCESS -> {
                    // The success payload is a pair of absolute path and file. Both must be
                    // non-null for anything to happen. An empty path still keeps the file for
                    // sharing but shows nothing.
                    val absolutePath = it.data?.first
                    val pdfFile = it.data?.second
                    if (absolutePath != null && pdfFile != null) {
                        tempPdfFile = pdfFile
                        if (absolutePath.isNotEmpty()) {
                            loadPdfFile(absolutePath)
                        }
                    }
                }

                Status.ERROR -> {
                    // A cache miss or read error is treated as "not generated yet", so a new PDF
                    // is requested for the same id.
                    quotationViewModel.generatePdf(quotationId)
                }

                else -> {}
            }
        }

        quotationViewModel.generateQuotationPdfResult.observe(this) { it ->
            when (it.status) {
                Status.LOADING -> {
                    binding.progressBar.visible()
                }

                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    // The generated result carries both the file kept for sharing and the path
                    // shown in the viewer. A null or empty path skips display.
                    it.data?.data?.let {
                        tempPdfFile = it.tempPdfFile
                        val filePath = it.pdfAbsolutePath
                        if (!filePath.isNullOrEmpty()) {
                            loadPdfFile(filePath)
                        }
                    }
                }

                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, it.message, it.error)
                }

                else -> {}
            }
        }

        // One observer serves every fetchQuotationDetail call. responseFor tells it which screen
        // to open with the loaded quotation.
        quotationViewModel.quotationDetailResult.observe(this) { it ->
            when (it.status) {
                Status.LOADING -> {
                    binding.progressBar.visible()
                }

                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    it.data?.data?.let {
                        tempPdfFile = it.tempPdfFile
                        val quotation = it.quotation
                        val responseFor = it.responseFor
                        when {
                            // Null log entries are dropped and the rest are copied into an
                            // ArrayList for the history screen's intent.
                            responseFor == ResponseFor.FOLLOWUP_HISTORY -> {
                                startActivity(
                                    FollowupHistoryListActivity.getStartIntent(
                                        this@BudgetDetailActivity,
                                        ArrayList(it.quotation?.quotationLogs.orEmpty().filterNotNull())
                                    )
                                )
                            }

                            // After starting the invoice editor, it broadcasts
                            // finish_activity_event locally and closes itself. No result is set,
                            // so the caller gets the default cancelled result.
                            it.responseFor == ResponseFor.CONVERT_QUOTATION_TO_INVOICE -> {
                                startActivity(
                                    MakeInvoiceActivity.getStartIntent(
                                        this@BudgetDetailActivity,
                                        invoiceType = MakeInvoiceActivity.InvoiceType.CONVERT_QUOTATION_TO_INVOICE,
                                        quotationDetail = quotation
                                    )
                                )
                                LocalBroadcastManager.getInstance(this@BudgetDetailActivity)
                                    .sendBroadcast(Intent("finish_activity_event"))
                                finish()
                            }

                            // Proforma conversion leaves this screen open, so back returns here.
                            it.responseFor == ResponseFor.CONVERT_QUOTATION_TO_PROFORMA_INVOICE -> {
                                startActivity(
                                    MakeProformaInvoiceActivity.getStartIntent(
                                        this@BudgetDetailActivity,
                                        proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.CONVERT_QUOTATION_TO_PROFORMA_INVOICE,
                                        quotationDetail = quotation
                                    )
                                )
                            }

                            else -> {
                                // Duplicating a template clears the customer, so the new quotation
                                // starts with no customer attached.
                                if (it.responseFor == ResponseFor.DUPLICATE_QUOTATION && quotationViewModel.fromSection == FromSection.TEMPLATE) {
                                    it.quotation?.customer = null
                                }
                                startActivity(
                                    MakeBudgetActivity.getStartIntent(
                                        this@BudgetDetailActivity,
                                        MakeBudgetActivity.QuotationType.DEFAULT_MAKE_QUOTATION,
                                        isForUpdateQuotation = it.responseFor == ResponseFor.UPDATE_QUOTATION,
                                        isForDuplicateQuotation = it.responseFor == ResponseFor.DUPLICATE_QUOTATION,
                                        quotationDetail = it.quotation,
                                        fromSection = if (sessionManager.isAdmin()) {
                                            if (it.responseFor == ResponseFor.UPDATE_QUOTATION) quotationViewModel.fromSection else FromSection.QUOTATION
                                        } else {
                                            FromSection.QUOTATION
                                        }
                                    )
                                )
                                // Same exit as invoice conversion: broadcast
                                // finish_activity_event, then finish without a result.
                                LocalBroadcastManager.getInstance(this@BudgetDetailActivity)
                                    .sendBroadcast(Intent("finish_activity_event"))
                                finish()
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, it.message, it.error)
                }

                else -> {}
            }
        }

        // No LOADING branch here, so the progress bar is not shown while deleting.
        quotationViewModel.removeQuotationResult.observe(this) { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.data?.let {
                        // The menu was already closed before the dialog opened, so handleBackEvent
                        // goes straight to returning the delete result and finishing.
                        shouldRemove = true
                        handleBackEvent()
                    }
                }

                Status.ERROR -> showErrorMessage(binding.rootView, it.message, it.error)

                else -> {}
            }
        }
    }

    /**
     * Remembers the path and renders the file. From API 30 it sets paging, zoom and spacing
     * options and hides the progress bar on load or error. Below API 30 it asks for storage
     * permission again and loads with default options.
     */
    fun loadPdfFile(filePath: String) {
        pdfAbsolutePath = filePath

        if (Build.VERSION.SDK_INT >= 30) {
            binding.progressBar.visible()

            binding.pdfView.fromFile(File(filePath)).apply {
                enableSwipe(true)
                swipeHorizontal(false)
                enableDoubletap(true)
                defaultPage(0)
                spacing(4)
                enableAnnotationRendering(false)
                password(null)
                scrollHandle(null)
                enableAntialiasing(true)
                onLoad { binding.progressBar.gone() }
                onError { binding.progressBar.gone() }
            }.load()
        } else {
            val request = permissionsBuilder(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).build()

            request.send { result ->
                if (result.allGranted()) {
                    binding.pdfView.fromFile(File(filePath)).load()
                } else {
                    showOpenSettingsSheet()
                }
            }
        }
    }

    /**
     * Bottom sheet shown when storage permission is refused. Its button opens this app's system
     * settings page and then dismisses the sheet.
     */
    fun showOpenSettingsSheet() {
        openSettingsSheet = BaseBottomSheet(R.layout.dialog_sheet_open_settings,
            R.style.BottomSheetStyle,
            null,
            true,
            { view, binding, lifecycleOwner, alertDialog ->
                val permissionBinding = binding as DialogSheetOpenSettingsBinding
                permissionBinding.labelPermissionTitle.text =
                    getString(R.string.budget_detail_storage_permission_header)
                permissionBinding.labelPermissionMessage.text =
                    getString(R.string.budget_detail_storage_permission_message)
                permissionBinding.btnOpenSettings.setOnClickListener {
                    startActivity(createAppSettingsIntent())
                    openSettingsSheet?.dismiss()
                }

            },
            )

        // Each call replaces the stored sheet reference, so the button always dismisses the newest
        // sheet.
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    private fun loadPdf(url: String) {
        binding.progressBar.visible()
        // Load PDF from URL
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                binding.pdfView.fromUri(Uri.parse(url)).load()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setQuotationStatus(it: String?) {
        val quotationDetail = it?.let { status -> BudgetUtils.getObjectFromBudgetStatus(status) }
        if (quotationDetail != null) {
            val statusLabel = quotationDetail.optString("label")
            val statusColor = quotationDetail.optString("color")
            quotationStatus = it
            binding.cardQuotationStatus.visible()
            binding.labelQuotationStatus.text = statusLabel
            // A color string Color.parseColor cannot read falls back to transparent. Example:
            // "red" parses as a named color, while "not-a-color" raises IllegalArgumentException
            // and gives Color.TRANSPARENT.
            val colorResInt = try {
                Color.parseColor(statusColor)
            } catch (e: IllegalArgumentException) {
                Color.TRANSPARENT
            }
            binding.cardQuotationStatus.setCardBackgroundColor(colorResInt)
        } else {
            binding.cardQuotationStatus.gone()
        }
    }

    /**
     * Must be registered during onCreate, before the activity starts, as the Activity Result API
     * requires. Only RESULT_OK with data counts: that updates the status card and marks the change
     * for the caller.
     */
    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    if (result.data != null) {
                        val status =
                            result.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS")
                        // -1 is the default when the follow-up screen sent no date. In that case
                        // the previously stored date is kept.
                        val followupDate = result.data?.getLongExtra(
                            "com.seldavik.quotationpro.EXTRA_QUOTATION_FOLLOWUP_DATE",
                            -1L
                        )

                        if (followupDate == null || followupDate != -1L) {
                            quotationFollowupDate = followupDate
                        }
                        shouldUpdateStatus = true
                        setQuotationStatus(status)
                    }
                }
            }
    }

    /**
     * API 33 and above use OnBackInvokedDispatcher; older versions use OnBackPressedDispatcher.
     * Both go to handleBackEvent, as does the up arrow.
     */
    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = handleBackEvent()
            })
        }
    }

    /**
     * The first back press with the menu open only collapses the menu. Otherwise it returns the
     * delete result or, failing that, the status update, and finishes. With neither flag set, it
     * finishes without setting a result.
     */
    private fun handleBackEvent() {
        if (isAllFabVisible) {
            closeFabActionButton()
        } else {
            if (shouldRemove) {
                val returnIntent = Intent()
                returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", true)
                returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", quotationId)
                setResult(RESULT_OK, returnIntent)
            } else if (shouldUpdateStatus) {
                val returnIntent = Intent()
                returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_QUOTATION_STATUS", true)
                returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", quotationId)
                returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS", quotationStatus)
                returnIntent.putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_FOLLOWUP_DATE", quotationFollowupDate)
                setResult(RESULT_OK, returnIntent)
            }

            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Menu items call performClick on the matching floating button, so the toolbar and floating
     * actions share one code path.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuDelete -> {
                binding.fabDeleteQuotation.performClick()
            }

            R.id.menuShare -> {
                binding.fabShareQuotation.performClick()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    /**
     * Tag passed with fetchQuotationDetail and read back from the result, so the single detail
     * observer knows which screen to open.
     */
    enum class ResponseFor {
        UPDATE_QUOTATION,
        DUPLICATE_QUOTATION,
        FOLLOWUP_HISTORY,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_QUOTATION_TO_PROFORMA_INVOICE
    }

    companion object {
        /**
         * Builds the launch intent. Its extra keys must match those read in getIntentData.
         * shouldResetList is included, while status and file name may be null.
         */
        fun getStartIntent(
            context: Context?,
            quotationId: Long,
            pdfFileName: String?,
            shouldResetList: Boolean = false,
            quotationStatus: String?,
            fromSection: FromSection
        ): Intent {
            return Intent(context, BudgetDetailActivity::class.java)
                .putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", quotationId)
                .putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_PDF_NAME", pdfFileName)
                .putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS", quotationStatus)
                .putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", shouldResetList)
                .putExtra("com.seldavik.quotationpro.EXTRA_SECTION", fromSection)
        }

        /**
         * Same extras as getStartIntent except the reset-list flag, which then reads as false.
         * Launched for a result, the caller receives the delete or status-update extras set in
         * handleBackEvent.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            quotationId: Long,
            pdfFileName: String?,
            quotationStatus: String?,
            fromSection: FromSection
        ) {
            val intent = Intent(context, BudgetDetailActivity::class.java)
                .putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", quotationId)
                .putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_PDF_NAME", pdfFileName)
                .putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS", quotationStatus)
                .putExtra("com.seldavik.quotationpro.EXTRA_SECTION", fromSection)
            activityResult.launch(intent)
        }
    }
}
