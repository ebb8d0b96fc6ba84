/*
 * Shows one quotation or template as a PDF and offers the actions that can be taken on it: share,
 * delete, edit, duplicate, follow-up and conversion to an invoice or proforma invoice. The
 * launching intent supplies the id, PDF name, status and section, and that data is read first
 * because the section drives the title and which actions are shown. The PDF is read from cache
 * through the view model, and a cache error falls back to generating it; either result ends in
 * loadPdfFile. Most actions fetch the full quotation detail tagged with a ResponseFor value, and
 * the detail observer uses that tag to choose the next screen. Deletion and status changes are
 * recorded in flags and returned to the caller as an activity result when the screen closes.
 */
package com.seldavik.quotationpro.ui.quotation_list.detail

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityQuotationDetailBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationActivity
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.quotation_list.status.FollowupHistoryListActivity
import com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupHistoryActivity
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

/**
 * Hilt entry point whose generated base class extends BaseActivity, which supplies binding,
 * sessionManager and showErrorMessage.
 */
@AndroidEntryPoint(BaseActivity::class)
class QuotationDetailActivity : Hilt_QuotationDetailActivity<ActivityQuotationDetailBinding>() {
    private val TAG = "QuotationDetailActivity"
    /**
     * Holds fromSection plus the LiveData results the observers react to; it is scoped to this
     * activity.
     */
    internal val quotationViewModel: QuotationDetailViewModel by viewModels()
    /**
     * Must be assigned in getIntentData before any read, since a notNull delegate throws if read
     * unassigned.
     */
    internal var quotationId by Delegates.notNull<Long>()
    /**
     * Tracks whether the expanded FAB menu is open, so the add button and back press can either
     * open or close it.
     */
    private var isAllFabVisible = false
    private var openSettingsSheet: BaseBottomSheet? = null

    /**
     * Set on every loadPdfFile call before the PDF is rendered.
     */
    lateinit var pdfAbsolutePath: String
    /**
     * Stays null unless the follow-up screen returns a date other than the -1 sentinel.
     */
    private var quotationFollowupDate: Long?=null
    private var quotationStatus:String?=null
    /**
     * Assigned in registerLauncher during onCreate; click listeners read it only when tapped, by
     * which point it is set.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Builds the launch intent without starting it; shouldResetList defaults to false, and
        // fromSection travels as a Serializable extra.
        fun getStartIntent(
            context: Context?,
            quotationId: Long,
            pdfFileName: String?,
            shouldResetList: Boolean = false,
            quotationStatus: String?,
            fromSection: FromSection
        ): Intent {
            return Intent(context, QuotationDetailActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", quotationId)
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_PDF_NAME", pdfFileName)
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS", quotationStatus)
                putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", shouldResetList)
                putExtra("com.seldavik.quotationpro.EXTRA_SECTION", fromSection)
            }
        }

        // Starts the screen through the caller's launcher, so the result set in handleBackEvent
        // reaches that launcher; no reset-list extra is added, so it reads as false.
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            quotationId: Long,
            pdfFileName: String?,
            quotationStatus: String?,
            fromSection: FromSection
        ) {
            val intent = Intent(context, QuotationDetailActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", quotationId)
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_PDF_NAME", pdfFileName)
                putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS", quotationStatus)
                putExtra("com.seldavik.quotationpro.EXTRA_SECTION", fromSection)
            }
            activityResult.launch(intent)
        }
    }

    private var shouldResetList = false
    /**
     * The PDF file handed to the share intent; it is null until a cache, generate or detail result
     * supplies one.
     */
    private var tempPdfFile: File? = null
    /**
     * Set only after a successful delete; it takes priority over shouldUpdateStatus when the
     * result is built.
     */
    private var shouldRemove = false
    /**
     * Set when the follow-up screen returns OK, so the new status and date go back to the caller.
     */
    private var shouldUpdateStatus = false


    /**
     * Order matters: intent data sets fromSection, which setupActionBar and setupUI read, and the
     * launcher is registered in onCreate, before the activity is started.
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

    private fun getIntentData() {
        // Android 13 and later use the typed getSerializableExtra; older versions use the untyped
        // one with a safe cast, and a missing or wrong-typed extra falls back to QUOTATION.
        quotationViewModel.fromSection =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SECTION", FromSection::class.java)
            else
                intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_SECTION") as? FromSection)
                ?: FromSection.QUOTATION

        // Bundle.getLong returns 0 for a missing key, and a null bundle also gives 0L, so the id
        // is 0 rather than absent.
        quotationId = intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_QUOTATION_ID") ?: 0L
        val pdfName = intent.extras?.getString("com.seldavik.quotationpro.EXTRA_QUOTATION_PDF_NAME")
        val quotationStatus:String?=intent.extras?.getString("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS")
        shouldResetList = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST") ?: false
        setQuotationStatus(quotationStatus)
        // From Android 11 the PDF is read without asking for legacy storage permissions; older
        // versions ask for read and write first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            quotationViewModel.getPdfFromCacheStorage(pdfFileName = pdfName, quotationId = quotationId)
        else {
            // If permission is denied but not permanently, nothing happens here; the permission
            // button can run this method again.
            permissionsBuilder(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                .build()
                .send { result ->
                    if (result.allGranted())
                        quotationViewModel.getPdfFromCacheStorage(pdfFileName = pdfName, quotationId = quotationId)
                    else if (result.anyPermanentlyDenied())
                        showOpenSettingsSheet()
                }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.let {
            // The title depends only on whether the section is QUOTATION; any other section gets
            // the template title.
            val actionbarTitle =
                if (quotationViewModel.fromSection == FromSection.QUOTATION)
                    LocaleUtil.translate(getString(R.string.quotation_detail_actionbar_title))
                else
                    LocaleUtil.translate(getString(R.string.template_detail_actionbar_title))

            it.title =
               actionbarTitle
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        // Every FAB and label starts hidden and the extended button starts shrunk, so the menu
        // matches isAllFabVisible = false.
        binding.fabShareQuotation.gone()
        binding.fabDeleteQuotation.gone()
        binding.fabUpdateQuotation.gone()
        binding.fabDuplicateQuotation.gone()
        binding.labelShareQuotation.gone()
        binding.labelDeleteQuotation.gone()
        binding.labelEditQuotation.gone()
        binding.labelDuplicateQuotation.gone()
        isAllFabVisible = false
        binding.addFab.shrink()
        onRestoreAppInstanceState()
    }

    /**
     * Sets the visible bottom actions by section and role. QUOTATION shows follow-up management
     * always and invoice conversion only when that feature is on. In other sections an admin gets
     * conversion and follow-up according to the feature flags. A non-admin sees only duplicate and
     * share.
     */
    override fun onRestoreAppInstanceState() {
        if (quotationViewModel.fromSection == FromSection.QUOTATION) {
            if (InvoiceUtils.isFeatureEnabled())
                binding.llConvertToInvoice.visible()
            else
                binding.llConvertToInvoice.gone()
            binding.llManageFollowup.visible()
        } else {
            if (sessionManager.isAdmin()) {
                if (InvoiceUtils.isFeatureEnabled())
                    binding.llConvertToInvoice.visible()
                else
                    binding.llConvertToInvoice.gone()
                // Within this admin branch the isAdmin check is already true, so only the
                // follow-up feature flag decides.
                if (QuotationUtils.isFollowupSectionEnabled() && sessionManager.isAdmin())
                    binding.llManageFollowup.visible()
                else
                    binding.llManageFollowup.gone()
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
    }

    /**
     * Inflated binding used by BaseActivity as the content view and exposed as binding.
     */
    override fun createBinding(): ActivityQuotationDetailBinding =
        ActivityQuotationDetailBinding.inflate(layoutInflater)

    /**
     * Bottom-bar items and FAB labels mostly delegate to a FAB through performClick, so each
     * action's logic lives in one FAB listener.
     */
    private fun bindClickEvents() {
        binding.addFab.setOnClickListener {
            if (!isAllFabVisible)
                openFabActionButton()
            else
                closeFabActionButton()
        }
        // Tapping the PDF closes an open menu but never opens it.
        binding.pdfView.setOnClickListener {
            if (isAllFabVisible)
                closeFabActionButton()
        }
        binding.fabShareQuotation.setOnClickListener {
            closeFabActionButton()
            // With no PDF file yet, sharing does nothing.
            tempPdfFile?.let {
                // The authority must match a FileProvider declared for this package, and the file
                // must lie under its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                val contentUri = FileProvider.getUriForFile(
                    this@QuotationDetailActivity,
                    "${this@QuotationDetailActivity.packageName}.provider",
                    it
                )

                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                // Setting ClipData as well as EXTRA_STREAM lets the read-URI grant flag cover the
                // stream for the app picked in the chooser.
                intent.clipData =
                    ClipData("Share", arrayOf("application/pdf"), ClipData.Item(contentUri))
                intent.type = "application/pdf"
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                startActivity(Intent.createChooser(intent, "Share"))
            }
        }
        binding.fabUpdateQuotation.setOnClickListener {
            closeFabActionButton()
            // Edit fetches the full detail first; the detail observer then opens the editor in
            // update mode.
            quotationViewModel.fetchQuotationDetail(
                quotationId = quotationId,
                responseFor = ResponseFor.UPDATE_QUOTATION
            )
        }
        binding.fabDuplicateQuotation.setOnClickListener {
            closeFabActionButton()
            quotationViewModel.fetchQuotationDetail(
                quotationId = quotationId,
                responseFor = ResponseFor.DUPLICATE_QUOTATION
            )
        }
        // Runs the whole intent-reading step again, which requests permission again and reloads
        // the PDF; it also reapplies the status from the launching intent.
        binding.btnSharePermission.setOnClickListener {
            getIntentData()
        }
        binding.llDuplicate.setOnClickListener {
            binding.fabDuplicateQuotation.performClick()
        }
        binding.llEdit.setOnClickListener {
            binding.fabUpdateQuotation.performClick()
        }
        binding.llManageFollowup.setOnClickListener {
            // Started through resultLauncher so a changed status and follow-up date come back to
            // registerLauncher.
            ManageFollowupHistoryActivity.showScreen(
                resultLauncher,
                this,
                quotationId
            )
        }
        binding.llShare.setOnClickListener {
            binding.fabShareQuotation.performClick()
        }
        binding.llFollowupHistory.setOnClickListener {
            // Follow-up history is built from the detail's quotation logs, so the detail is
            // fetched first.
            quotationViewModel.fetchQuotationDetail(
                quotationId = quotationId,
                responseFor = ResponseFor.FOLLOWUP_HISTORY
            )
        }
        binding.llConvertToInvoice.setOnClickListener {
            // Invoice conversion asks for confirmation first; proforma conversion does not.
            showConvertQutToInvConfirmationAlert()
        }
        binding.llMore.setOnClickListener {
            binding.addFab.performClick()
        }
        binding.fabDeleteQuotation.setOnClickListener {
            closeFabActionButton()
            showConfirmationAlertDialog()
        }
        binding.labelDeleteQuotation.setOnClickListener {
            binding.fabDeleteQuotation.performClick()
        }
        binding.llFabDelete.setOnClickListener {
            binding.fabDeleteQuotation.performClick()
        }
        binding.fabFollowupHistory.setOnClickListener {
            closeFabActionButton()
            binding.llFollowupHistory.performClick()
        }
        binding.labelFollowupHistory.setOnClickListener {
            binding.fabFollowupHistory.performClick()
        }
        binding.fabConvertToProformaInvoice.setOnClickListener {
            closeFabActionButton()
            // Reads the id from the intent extras again rather than quotationId; with no extras
            // bundle, nothing is fetched.
            intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_QUOTATION_ID")?.let {
                quotationViewModel.fetchQuotationDetail(
                    quotationId = it,
                    responseFor = ResponseFor.CONVERT_QUOTATION_TO_PROFORMA_INVOICE
                )
            }
        }
        binding.labelConvertToProformaInvoice.setOnClickListener {
            binding.fabConvertToProformaInvoice.performClick()
        }
        binding.fabConvertToInvoice.setOnClickListener {
            closeFabActionButton()
            binding.llConvertToInvoice.performClick()
        }
        binding.labelConvertToInvoice.setOnClickListener {
            binding.fabConvertToInvoice.performClick()
        }
    }

    /**
     * Only the positive button deletes; the result arrives through removeQuotationResult, which
     * closes the screen.
     */
    private fun showConfirmationAlertDialog() {
        showCustomAlert(
            context = this@QuotationDetailActivity,
            title = LocaleUtil.translate(getString(R.string.delete_quotation_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.delete_quotation_dialog_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.delete_quotation_dialog_button_positive)),
            positiveBtnListener = { dialog, which ->
                quotationViewModel.removeQuotation(quotationId)
                dialog.dismiss()
            },
            negativeBtnText = LocaleUtil.translate(getString(R.string.delete_quotation_dialog_button_negative)),
            negativeBtnListener = { dialog, which ->
                dialog.dismiss()
            }
        )
    }

    private fun showConvertQutToInvConfirmationAlert() {
        showCustomAlert(
            context = this@QuotationDetailActivity,
            title = LocaleUtil.translate(getString(R.string.convert_qut_to_inv_alert_title)),
            message = LocaleUtil.translate(getString(R.string.convert_qut_to_inv_alert_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.convert_qut_to_inv_alert_button_positive)),
            positiveBtnListener = { dialog, _ ->
                intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_QUOTATION_ID")?.let {
                    quotationViewModel.fetchQuotationDetail(
                        it,
                        ResponseFor.CONVERT_QUOTATION_TO_INVOICE
                    )
                }
                dialog.dismiss()
            },
            negativeBtnText = LocaleUtil.translate(getString(R.string.convert_qut_to_inv_alert_button_negative)),
            negativeBtnListener = { dialog, which -> dialog.dismiss() }
        )
    }

    /**
     * Delete always shows. In QUOTATION, follow-up history always shows and the conversions need
     * admin plus their feature flag. In other sections every extra action needs admin, and
     * follow-up also needs its feature flag. Example: a non-admin in a template sees only delete.
     */
    private fun openFabActionButton() {
        with(binding)
        {
            binding.fabDeleteQuotation.show()
            binding.labelDeleteQuotation.visible()
            if (quotationViewModel.fromSection == FromSection.QUOTATION) {
                fabFollowupHistory.show()
                labelFollowupHistory.visible()
                if (sessionManager.isAdmin()) {
                    if (InvoiceUtils.isFeatureEnabled()) {
                        fabConvertToInvoice.show()
                        labelConvertToInvoice.visible()
                    }
                    if (ProformaInvoiceUtils.isFeatureEnabled) {
                        fabConvertToProformaInvoice.show()
                        labelConvertToProformaInvoice.visible()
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
                    if (QuotationUtils.isFollowupSectionEnabled() && sessionManager.isAdmin()) {
                        fabFollowupHistory.show()
                        labelFollowupHistory.visible()
                    }
                }
            }
            // Extending the main button and setting the flag keeps the UI in step with
            // isAllFabVisible, which the add button and back handling read.
            addFab.extend()
            isAllFabVisible = true
        }
    }

    /**
     * Hides every optional FAB whatever openFabActionButton showed, so it is safe to call when
     * nothing is open.
     */
    private fun closeFabActionButton() {
        with(binding)
        {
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

    private fun subscribeObserver() {
        // The cache result is a pair of path and File; both must be non-null for use, and a path
        // is loaded only when it is not empty.
        quotationViewModel.getPdfStorageCacheResult.observe(this) {
            when (it.status) {
                Status.LOADING -> binding.progressBar.visible()
                Status.SUCCESS -> {
                    it.data?.let { pdfDataModel ->
                        if (pdfDataModel.first != null && pdfDataModel.second != null) {
                            tempPdfFile = pdfDataModel.second
                            if (pdfDataModel.first!!.length > 0)
                                loadPdfFile(pdfDataModel.first ?: "")
                        }
                    }
                }
                // Any cache read error is treated as a cache miss, so the PDF is generated and its
                // result arrives on generateQuotationPdfResult.
                Status.ERROR -> quotationViewModel.generatePdf(quotationId)
                else -> {}
            }
        }
        // Result of PDF generation; it updates the share file and loads the PDF when a path is
        // present, otherwise it only hides the progress bar.
        quotationViewModel.generateQuotationPdfResult.observe(this) {
            when (it.status) {
                Status.LOADING -> binding.progressBar.visible()
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    it.data?.data?.let { pdfDataModel ->
                        tempPdfFile = pdfDataModel.tempPdfFile
                        val absolutePath = pdfDataModel.pdfAbsolutePath
                        if (!absolutePath.isNullOrEmpty())
                            loadPdfFile(absolutePath)
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, it.message, it.error)
                }
                else -> {}
            }
        }
        quotationViewModel.quotationDetailResult.observe(
            this@QuotationDetailActivity
        ) {
            when (it.status) {
                Status.LOADING -> {
                    binding.progressBar.visible()
                }

                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    it.data?.data?.let { quotationResponseDataModel ->
                        tempPdfFile = quotationResponseDataModel.tempPdfFile
                        // Follow-up history opens on top and this screen stays open; null log
                        // entries are dropped and a null quotation gives an empty list.
                        if (quotationResponseDataModel.responseFor == ResponseFor.FOLLOWUP_HISTORY) {
                            startActivity(
                                FollowupHistoryListActivity.getStartIntent(
                                    this,
                                    ArrayList(quotationResponseDataModel.quotation?.quotationLogs.orEmpty().filterNotNull())
                                )
                            )
                            return@observe
                        }
                        if (quotationResponseDataModel.responseFor == ResponseFor.CONVERT_QUOTATION_TO_INVOICE) {
                            startActivity(
                                MakeInvoiceActivity.getStartIntent(
                                    this,
                                    invoiceType = MakeInvoiceActivity.InvoiceType.CONVERT_QUOTATION_TO_INVOICE,
                                    quotationDetail = quotationResponseDataModel.quotation
                                )
                            )
                            // The local broadcast lets other screens listening for this action
                            // close, and then this screen finishes, so back from the invoice
                            // editor does not return here.
                            LocalBroadcastManager.getInstance(this)
                                .sendBroadcast(Intent("finish_activity_event"))
                            finish()
                            return@observe
                        }
                        // Proforma conversion leaves this screen open, unlike invoice conversion.
                        if (quotationResponseDataModel.responseFor == ResponseFor.CONVERT_QUOTATION_TO_PROFORMA_INVOICE) {
                            startActivity(
                                MakeProformaInvoiceActivity.getStartIntent(
                                    this,
                                    proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.CONVERT_QUOTATION_TO_PROFORMA_INVOICE,
                                    quotationDetail = quotationResponseDataModel.quotation
                                )
                            )
                            return@observe
                        }
                        // A duplicate made from a template has its customer cleared, so the copy
                        // starts without the template's customer.
                        if (quotationResponseDataModel.responseFor == ResponseFor.DUPLICATE_QUOTATION && quotationViewModel.fromSection == FromSection.TEMPLATE)
                            quotationResponseDataModel.quotation?.customer = null

                        // Only an admin updating keeps the current section; every other case
                        // becomes QUOTATION. Example: an admin editing a template goes to
                        // TEMPLATE, but an admin duplicating it goes to QUOTATION.
                        val section = if (sessionManager.isAdmin()) {
                            if (quotationResponseDataModel.responseFor == ResponseFor.UPDATE_QUOTATION)
                                quotationViewModel.fromSection
                            else
                                FromSection.QUOTATION
                        } else
                            FromSection.QUOTATION

                        // The remaining response kinds, update and duplicate, open the quotation
                        // editor with flags derived from responseFor, then close this screen
                        // through the same broadcast and finish.
                        startActivity(
                            MakeQuotationActivity.getStartIntent(
                                this,
                                MakeQuotationActivity.QuotationType.DEFAULT_MAKE_QUOTATION,
                                isForUpdateQuotation = quotationResponseDataModel.responseFor == ResponseFor.UPDATE_QUOTATION,
                                isForDuplicateQuotation = quotationResponseDataModel.responseFor == ResponseFor.DUPLICATE_QUOTATION,
                                quotationDetail = quotationResponseDataModel.quotation,
                                fromSection = section
                            )
                        )
                        LocalBroadcastManager.getInstance(this)
                            .sendBroadcast(Intent("finish_activity_event"))
                        finish()
                    }
                }

                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(binding.rootView, it.message, it.error)
                }

                else -> {}
            }
        }
        quotationViewModel.removeQuotationResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The delete path closes the menu before showing the dialog, so
                    // handleBackEvent here falls through to returning the removal result and
                    // finishing.
                    it.data?.data?.let { _ ->
                        shouldRemove = true
                        handleBackEvent()
                    }
                }

                Status.ERROR -> {
                    showErrorMessage(binding.rootView, it.message, it.error)
                }

                else -> {}
            }
        }
    }

    /**
     * Renders a local PDF file from the first page with vertical scrolling and no password; the
     * progress bar stays visible until load or error.
     */
    fun loadPdfFile(filePath: String) {
        pdfAbsolutePath = filePath
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.progressBar.visible()
            binding.pdfView.fromFile(File(filePath))
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .spacing(4)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .onLoad { binding.progressBar.gone() }
                .onError { binding.progressBar.gone() }
                .load()
        } else {
            // On older versions the storage permissions are requested again before each render; a
            // permanent denial shows the settings sheet instead.
            permissionsBuilder(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
                .build()
                .send { result ->
                    if (result.allGranted()) {
                        binding.progressBar.visible()
                        binding.pdfView.fromFile(File(filePath))
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .defaultPage(0)
                            .spacing(4)
                            .enableAnnotationRendering(false)
                            .password(null)
                            .scrollHandle(null)
                            .enableAntialiasing(true)
                            .onLoad { binding.progressBar.gone() }
                            .onError { binding.progressBar.gone() }
                            .load()
                    } else if (result.anyPermanentlyDenied())
                        showOpenSettingsSheet()
                }
        }
    }

    /**
     * Builds a new sheet on each call and keeps it in openSettingsSheet so the settings button can
     * dismiss it after opening the app settings page.
     */
    fun showOpenSettingsSheet() {
        openSettingsSheet =
            BaseBottomSheet(
                layoutRes = R.layout.dialog_sheet_open_settings,
                normalTheme = R.style.BottomSheetStyle,
                onBind = { bindingView, dialogBinding, _, _ ->
                    val dialogSheetBinding = dialogBinding as DialogSheetOpenSettingsBinding
                    dialogSheetBinding.labelPermissionTitle.text =
                        getString(R.string.quotation_detail_storage_permission_header)
                    dialogSheetBinding.labelPermissionMessage.text =
                        getString(R.string.quotation_detail_storage_permission_message)
                    dialogSheetBinding.btnOpenSettings.setOnClickListener {
                        startActivity(createAppSettingsIntent())
                        openSettingsSheet?.dismiss()
                    }
                }
            )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    /**
     * Calls loadPdfFile on the main dispatcher from a global coroutine, after showing the progress
     * bar.
     */
    private fun loadPdf(url: String) {
        binding.progressBar.visible()
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                loadPdfFile(url)
            }
        }
    }

    /**
     * A null status leaves the card as it is; an unknown status hides it; a known status sets the
     * label, the card colour when one exists, and the stored status that goes back to the caller.
     */
    private fun setQuotationStatus(status: String?) {
        if (status != null) {
            val statusText = QuotationUtils.getQuotationStatus(status)
            if (statusText != null) {
                this.quotationStatus=statusText
                binding.cardQuotationStatus.visible()
                binding.labelQuotationStatus.text = statusText
                QuotationUtils.getQuotationStatusColor(this, status)?.let {
                    binding.cardQuotationStatus.setCardBackgroundColor(it)
                }
            } else {
                binding.cardQuotationStatus.gone()
            }
        }
    }

    private fun registerLauncher() {
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only an OK result that carries data updates the status; a cancelled follow-up
                // screen changes nothing.
                if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                    val status = it.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS")
                    // -1L marks a missing follow-up date, so an earlier stored date is kept in
                    // that case.
                    val followupDate = it.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_FOLLOWUP_DATE",-1L)
                    if(followupDate!=-1L)
                        this.quotationFollowupDate=followupDate
                    shouldUpdateStatus = true
                    setQuotationStatus(status)
                }
            }
    }

    /**
     * Android 13 and later register on the platform back dispatcher; older versions use the
     * AndroidX dispatcher, and both routes go to handleBackEvent.
     */
    private fun exitOnBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        handleBackEvent()
                    }
                }
            )
        }
    }

    /**
     * The first back press with the menu open only closes it. Otherwise the result is set and the
     * screen finishes: removal wins over a status update, and with neither flag no result is set,
     * so the caller sees a cancel.
     */
    private fun handleBackEvent() {
        if (isAllFabVisible)
            closeFabActionButton()
        else {
            if (shouldRemove) {
                val intent = Intent()
                intent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", true)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", quotationId)
                setResult(Activity.RESULT_OK, intent)
            } else if (shouldUpdateStatus) {
                val intent = Intent()
                intent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_QUOTATION_STATUS", true)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_ID", quotationId)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_STATUS", quotationStatus)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_QUOTATION_FOLLOWUP_DATE",quotationFollowupDate)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
    }

    /**
     * Adds the share and delete menu items; both forward to the FAB listeners in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId)
        {
            R.id.menuShare ->binding.fabShareQuotation.performClick()
            R.id.menuDelete ->binding.fabDeleteQuotation.performClick()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The toolbar Up arrow follows the same path as back, so results are returned either way.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    /**
     * Tags each detail fetch so the detail observer knows which screen to open with the returned
     * quotation.
     */
    enum class ResponseFor {
        UPDATE_QUOTATION,
        DUPLICATE_QUOTATION,
        FOLLOWUP_HISTORY,
        CONVERT_QUOTATION_TO_INVOICE,
        CONVERT_QUOTATION_TO_PROFORMA_INVOICE
    }

}
