/*
 * Shows a saved proforma invoice as a PDF with its status, and offers sharing, editing,
 * duplicating, deleting and marking it paid or unpaid. On start the view model looks for a cached
 * PDF, directly on Android 11 and later and after a storage-permission request before that. If
 * none is cached, the view model generates one, and loadPdfFile renders whichever path arrives.
 * Edit and duplicate fetch the full invoice and hand it to MakeProformaInvoiceActivity, closing
 * this screen. Deletions and status changes are only recorded in flags, which handleBackEvent
 * turns into the result for the list screen.
 */
package com.seldavik.quotationpro.ui.proforma_invoice_list.detail

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceDetailBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceStatusBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.invoice_list.detail.showResult
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(BaseActivity::class)
class ProformaInvoiceDetailActivity : Hilt_ProformaInvoiceDetailActivity<ActivityProformaInvoiceDetailBinding>() {

    internal val viewModel: ProformaInvoiceDetailViewModel by viewModels()
    /**
     * 0 when the extra is missing; every fetch, delete and status update uses this id.
     */
    private var invoiceId = 0L
    /**
     * Replaced after a successful status update, so both the card and the returned status follow
     * the latest result.
     */
    private var invoice: InvoiceEntity? = null
    var pdfAbsolutePath: String? = null
    /**
     * The file to share; null until the cache or generation delivers one, and sharing does nothing
     * meanwhile.
     */
    private var tempPdfFile: File? = null
    /**
     * Whether the FAB menu is open; a back press first closes it.
     */
    private var isAllFabVisible = false
    /**
     * These three flags decide the result in handleBackEvent: shouldResetList comes from the
     * intent, and the other two are set by a successful delete or status update.
     */
    private var shouldResetList = false
    private var shouldRemove = false
    private var shouldUpdateStatus = false
    /**
     * Kept so each sheet can dismiss itself from its own button.
     */
    private var openSettingsSheet: BaseBottomSheet? = null
    private var invoiceStatusSheet: BaseBottomSheet? = null

    companion object {
        /**
         * shouldResetList defaults to false and is passed back unchanged in the result.
         */
        fun getStartIntent(
            context: Context?,
            invoiceId: Long,
            pdfFileName: String?,
            invoice: InvoiceEntity?,
            shouldResetList: Boolean = false
        ): Intent = Intent(context, ProformaInvoiceDetailActivity::class.java).apply {
            putExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID", invoiceId)
            putExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_PDF_NAME", pdfFileName)
            putExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE", invoice)
            putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", shouldResetList)
        }

        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            invoiceId: Long,
            pdfFileName: String?,
            invoice: InvoiceEntity?
        ) {
            // Launched through the caller's launcher so the result reaches it; shouldResetList is
            // always false on this path.
            activityResult.launch(getStartIntent(context, invoiceId, pdfFileName, invoice))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Loading starts before subscribeObserver registers, which loses nothing because LiveData
        // hands its latest value to an observer added later.
        getIntentData()
        bindClickEvents()
        subscribeObserver()
        exitOnBackPressed()
    }

    override fun createBinding(): ActivityProformaInvoiceDetailBinding =
        ActivityProformaInvoiceDetailBinding.inflate(layoutInflater)

    /**
     * Before Android 11 the cached PDF is read only once storage permissions are granted.
     */
    private fun getIntentData() {
        // Missing extras give id 0 and no reset.
        invoiceId = intent.getLongExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID", 0L)
        shouldResetList = intent.getBooleanExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", false)
        invoice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE", InvoiceEntity::class.java)
        else
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE") as? InvoiceEntity
        // The status card is drawn from the intent's invoice before any request result arrives.
        showInvoiceStatus()
        val pdfName = intent.getStringExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_PDF_NAME")
        // Android 11 and later read the cache without asking for storage permissions; older
        // versions pass the name to the permission listener, with null turned into an empty
        // string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            viewModel.getPdfFromCacheStorage(pdfName, invoiceId)
        } else {
            val request = permissionsBuilder(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE).build()
            request.addListener(IntentDataPermissionListener(request, this, pdfName ?: "", invoiceId))
            request.send()
        }
    }

    private fun showInvoiceStatus() {
        val statusText = ProformaInvoiceUtils.getInvoiceStatus(invoice)
        // A null status text hides the card, and a colour is applied only when one is returned.
        if (statusText == null) {
            binding.cardInvoiceStatus.gone()
        } else {
            binding.cardInvoiceStatus.visible()
            binding.labelInvoiceStatus.text = statusText
            ProformaInvoiceUtils.getInvoiceStatusColor(this, invoice)?.let {
                binding.cardInvoiceStatus.setCardBackgroundColor(it)
            }
        }
    }

    private fun bindClickEvents() {
        // Converting to an invoice or a delivery note is not offered here, so both actions are
        // hidden.
        binding.llConvertToInvoice.gone()
        binding.llFabConvertToDeliveryNote.gone()
        binding.addFab.setOnClickListener {
            if (isAllFabVisible) closeFabActionButton() else openFabActionButton()
        }
        binding.fabShareInvoice.setOnClickListener {
            closeFabActionButton()
            // Without a PDF file yet, the tap only closes the menu.
            tempPdfFile?.let { sharePdf(it) }
        }
        binding.fabUpdateInvoice.setOnClickListener {
            closeFabActionButton()
            // The detail is fetched first; the proformaInvoiceDetailResult observer then opens the
            // make screen with these flags.
            viewModel.fetchInvoiceDetail(
                invoiceId,
                isForUpdateInvoice = true,
                proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.UPDATE_PROFORMA_INVOICE
            )
        }
        binding.fabDuplicateInvoice.setOnClickListener {
            closeFabActionButton()
            viewModel.fetchInvoiceDetail(
                invoiceId,
                isForDuplicateInvoice = true,
                proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.DUPLICATE_PROFORMA_INVOICE
            )
        }
        binding.fabDeleteInvoice.setOnClickListener {
            closeFabActionButton()
            showDeleteConfirmation()
        }
        // Retrying re-runs the whole intent read, which sends the storage permission request again
        // before Android 11.
        binding.btnSharePermission.setOnClickListener { getIntentData() }
        // The bottom-bar rows reuse the FAB handlers, so both routes behave the same, including
        // closing the menu.
        binding.llShare.setOnClickListener { binding.fabShareInvoice.performClick() }
        binding.llEdit.setOnClickListener { binding.fabUpdateInvoice.performClick() }
        binding.llDuplicate.setOnClickListener { binding.fabDuplicateInvoice.performClick() }
        binding.llDelete.setOnClickListener { binding.fabDeleteInvoice.performClick() }
        binding.llFabDelete.setOnClickListener { binding.fabDeleteInvoice.performClick() }
        binding.llStatus.setOnClickListener { showInvoiceStatusSheet() }
        binding.llMore.setOnClickListener { binding.addFab.performClick() }
    }

    private fun openFabActionButton() {
        // Only the delete action is shown and hidden with the menu; the main button extends while
        // the menu is open.
        binding.fabDeleteInvoice.show()
        binding.labelDeleteInvoice.visible()
        binding.addFab.extend()
        isAllFabVisible = true
    }

    private fun closeFabActionButton() {
        binding.fabDeleteInvoice.hide()
        binding.labelDeleteInvoice.gone()
        binding.addFab.shrink()
        isAllFabVisible = false
    }

    private fun sharePdf(file: File) {
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws. Setting ClipData together with FLAG_GRANT_READ_URI_PERMISSION lets the read
        // grant reach the app picked in the chooser.
        val contentUri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            clipData = ClipData("Share", arrayOf("application/pdf"), ClipData.Item(contentUri))
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, contentUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "Share"))
    }

    private fun showDeleteConfirmation() {
        // Only the positive button sends the delete request, and its outcome arrives in
        // removeProformaInvoiceResult.
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.delete_proforma_invoice_dialog_title)),
            message = LocaleUtil.translate(getString(R.string.delete_proforma_invoice_dialog_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.delete_proforma_invoice_dialog_button_positive)),
            positiveBtnListener = { dialog, _ ->
                viewModel.removeInvoice(invoiceId)
                dialog.dismiss()
            },
            negativeBtnText = LocaleUtil.translate(getString(R.string.delete_proforma_invoice_dialog_button_negative)),
            negativeBtnListener = { dialog, _ -> dialog.dismiss() }
        )
    }

    private fun showInvoiceStatusSheet() {
        // A tap while the sheet is visible opens no second sheet.
        if (invoiceStatusSheet?.isVisible == true) return
        invoiceStatusSheet = BaseBottomSheet(R.layout.dialog_sheet_proforma_invoice_status,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { _, sheetBinding, _, _ ->
                (sheetBinding as DialogSheetProformaInvoiceStatusBinding).run {
                    // The strings "paid" and "unpaid" go to the view model as they are.
                    labelPaid.setOnClickListener { updateInvoiceStatus("paid") }
                    labelUnpaid.setOnClickListener { updateInvoiceStatus("unpaid") }
                }
            })
        invoiceStatusSheet?.show(supportFragmentManager, "")
    }

    private fun updateInvoiceStatus(status: String) {
        invoiceStatusSheet?.dismiss()
        viewModel.updateInvoiceStatus(invoiceId, status)
    }

    private fun subscribeObserver() {
        viewModel.getPdfStorageCacheResult.observe(this) {
            when (it.status) {
                Status.LOADING -> binding.progressBar.visible()
                // Success delivers a path and a file: the file is kept for sharing even when the
                // path is empty, and only a non-empty path is rendered.
                Status.SUCCESS -> it.data?.let { (path, file) ->
                    tempPdfFile = file
                    if (path.isNotEmpty()) loadPdfFile(path)
                }
                // No cached PDF for this invoice, so the server renders one.
                Status.ERROR -> viewModel.generatePdf(invoiceId)
                else -> {}
            }
        }
        viewModel.generateProformaInvoicePdfResult.observe(this) {
            // The block gets the generated PDF, keeps its file for sharing and renders it when it
            // has a path.
            showResult(it, binding.progressBar, binding.rootView) { pdf ->
                tempPdfFile = pdf.tempPdfFile
                if (!pdf.pdfAbsolutePath.isNullOrEmpty()) loadPdfFile(pdf.pdfAbsolutePath!!)
            }
        }
        viewModel.proformaInvoiceDetailResult.observe(this) {
            // The make screen takes over and this one finishes, so going back does not return to
            // the old detail; a missing type falls back to the default make type.
            showResult(it, binding.progressBar, binding.rootView) { detail ->
                startActivity(
                    MakeProformaInvoiceActivity.getStartIntent(
                        this,
                        isForUpdateInvoice = detail.isForUpdateInvoice,
                        isForDuplicateInvoice = detail.isForDuplicateInvoice,
                        invoiceDetail = detail.proformaInvoice,
                        proformaInvoiceType = detail.proformaInvoiceType
                            ?: MakeProformaInvoiceActivity.ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE
                    )
                )
                finish()
            }
        }
        viewModel.removeProformaInvoiceResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    shouldRemove = true
                    // The delete click already closed the FAB menu, so handleBackEvent goes on to
                    // set the result and finish.
                    handleBackEvent()
                }
                Status.ERROR -> showErrorMessage(binding.rootView, it.message, it.error)
                else -> {}
            }
        }
        viewModel.updateInvoiceStatusResult.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // The returned invoice replaces the local one, the card is redrawn and the
                    // change is flagged for the result; a success without an invoice changes
                    // nothing.
                    it.data?.data?.proformaInvoice?.let { updated ->
                        invoice = updated.toInvoiceEntity()
                        shouldUpdateStatus = true
                        showInvoiceStatus()
                    }
                }
                Status.ERROR -> showErrorMessage(binding.rootView, it.message, it.error)
                else -> {}
            }
        }
    }

    /**
     * Keeps the path for the permission listener, which renders the file itself before Android 11.
     */
    fun loadPdfFile(filePath: String) {
        pdfAbsolutePath = filePath
        // Android 11 and later render at once; older versions ask for storage permissions again
        // and leave the rendering to PdfFilePermissionListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.progressBar.visible()
            // Scrolls vertically from the first page with a spacing of 4, allows double-tap,
            // renders no annotations and uses no password; the progress bar is hidden on both load
            // and error.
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
            val request = permissionsBuilder(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE).build()
            request.addListener(PdfFilePermissionListener(request, this, filePath))
            request.send()
        }
    }

    fun showOpenSettingsSheet() {
        // Offers a shortcut to this app's settings screen, where storage permission can be
        // granted, and closes itself when used.
        openSettingsSheet = BaseBottomSheet(R.layout.dialog_sheet_open_settings,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { _, sheetBinding, _, _ ->
                (sheetBinding as DialogSheetOpenSettingsBinding).apply {
                    labelPermissionTitle.text = getString(R.string.invoice_detail_storage_permission_header)
                    labelPermissionMessage.text = getString(R.string.invoice_detail_storage_permission_message)
                    btnOpenSettings.setOnClickListener {
                        startActivity(createAppSettingsIntent())
                        openSettingsSheet?.dismiss()
                    }
                }
            })
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    private fun exitOnBackPressed() {
        // Android 13 and later use the platform back callback, and earlier versions an
        // OnBackPressedCallback tied to this lifecycle; both lead to handleBackEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                handleBackEvent()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    /**
     * The list screen reads the result: a removal wins over a status change, and either is sent
     * together with the reset flag this screen was opened with.
     */
    private fun handleBackEvent() {
        // A back press while the menu is open only closes the menu.
        if (isAllFabVisible) {
            closeFabActionButton()
            return
        }
        // With no flag set no result is given, so the caller gets RESULT_CANCELED. Example: after
        // a status change with shouldResetList false, the result holds the id, reset false, the
        // update flag and the new status; a delete sends the remove flag instead of the status.
        if (shouldRemove || shouldUpdateStatus || shouldResetList) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_ID", invoiceId)
                putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", shouldResetList)
                if (shouldRemove) {
                    putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", true)
                } else if (shouldUpdateStatus) {
                    putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_INVOICE_STATUS", true)
                    putExtra("com.seldavik.quotationpro.EXTRA_PROFORMA_INVOICE_STATUS", invoice?.status)
                }
            })
        }
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow follows the same rules as back.
        handleBackEvent()
        return true
    }
}
