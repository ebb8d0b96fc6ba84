/*
 * Shows one purchase order's PDF and lets the user share, delete, edit, duplicate, convert it or
 * review its follow-ups. On create, the intent extras supply the id, PDF name, status and reset
 * flag, and the view model first looks for a cached PDF; when that fails it generates one, and
 * either success path ends in loadPdfFile, which renders the file into the PDF view. Each action
 * asks the view model for the order detail with a ResponseFor tag, and the detail observer uses
 * that tag to pick the next screen. The flags shouldRemove and shouldUpdateStatus are set by the
 * delete result and by the follow-up launcher, and they decide what result handleBackEvent hands
 * back to the caller. Storage permissions are requested only below Android 11 (API 30).
 */
package com.seldavik.quotationpro.ui.purchase_order_list.detail

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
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
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderDetailBinding
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBinding
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderActivity
import com.seldavik.quotationpro.ui.purchase_order_list.status.FollowupPurchaseOrderHistoryListActivity
import com.seldavik.quotationpro.ui.purchase_order_list.status.ManagePurchaseOrderFollowupHistoryActivity
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.extension.createAppSettingsIntent
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.InputStream
import java.net.URL
import kotlin.properties.Delegates
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Hilt entry point built on BaseActivity; the view binding it works with comes from createBinding.
 */
@AndroidEntryPoint(BaseActivity::class)
class PurchaseOrderDetailActivity :
    Hilt_PurchaseOrderDetailActivity<ActivityPurchaseOrderDetailBinding>() {

    private val TAG = "PurchaseOrderDetailActivity"
    private val purchaseOrderViewModel: PurchaseOrderDetailViewModel by viewModels()
    /**
     * Assigned in getIntentData; the notNull delegate throws if it is read earlier, so
     * getIntentData has to run first in onCreate.
     */
    var purchaseOrderId by Delegates.notNull<Long>()
        private set
    /**
     * True while the speed-dial menu is open. Only openFabActionButton and closeFabActionButton
     * change it; back presses and taps on the PDF close the menu before doing anything else.
     */
    private var isAllFabVisible = false
    /**
     * PDF file used by the share action. Any of the three PDF/detail observers can set it, and
     * share does nothing while it is null.
     */
    private var tempPdfFile: File? = null
    private var openSettingsSheet: com.seldavik.quotationpro.ui.base.BaseBottomSheet? = null
    /**
     * Last path handed to loadPdfFile; the permission-rationale branch reloads from it.
     */
    internal var pdfAbsolutePath: String? = null
    /**
     * Set only after a successful delete; it makes handleBackEvent return a remove-item result.
     */
    private var shouldRemove = false
    private var shouldResetList = false
    /**
     * Set when the follow-up screen returns RESULT_OK; handleBackEvent then returns the new status
     * and follow-up date.
     */
    private var shouldUpdateStatus = false
    /**
     * Holds the display label from PurchaseOrderUtils, not the raw status string from the extras.
     */
    private var purchaseOrderStatus: String? = null
    private var purchaseOrderFollowupDate: Long? = null
    /**
     * Registered in onCreate through registerLauncher. The manage-follow-up click uses it, so its
     * result reaches the callback there.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * getIntentData and setupUI both touch binding, so they run after super.onCreate. The launcher
     * is registered inside onCreate, before the activity starts, as the Activity Result API
     * requires.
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

    override fun createBinding(): ActivityPurchaseOrderDetailBinding {
        return ActivityPurchaseOrderDetailBinding.inflate(layoutInflater)
    }

    private fun getIntentData() {
        // Falls back to 0 when there are no extras; getLong also returns 0 when the key is
        // missing.
        purchaseOrderId = intent?.extras?.getLong("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID") ?: 0L
        val pdfFileName = intent?.extras?.getString("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_PDF_NAME")
        val status = intent?.extras?.getString("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_STATUS")
        shouldResetList = intent?.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST") ?: false
        setPurchaseOrderStatus(status)
        // From API 30 the cached PDF is looked up straight away. Below that, read and write
        // external storage permissions have to be granted first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            purchaseOrderViewModel.getPdfFromCacheStorage(
                pdfFileName = pdfFileName.orEmpty(),
                purchaseOrderId = purchaseOrderId
            )
        } else {
            val writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val readPermission = Manifest.permission.READ_EXTERNAL_STORAGE
            val request =
                permissionsBuilder(readPermission, writePermission)
                    .build()
            // When both are granted, the permission panel is hidden and the lookup starts. On a
            // rationale or a permanent denial, the panel with its retry button is shown along with
            // the settings sheet. Any other outcome changes nothing.
            request.send { result ->
                if (result.allGranted()) {
                    binding.progressBar.visible()
                    binding.llPermission.gone()
                    purchaseOrderViewModel.getPdfFromCacheStorage(
                        pdfFileName = pdfFileName.orEmpty(),
                        purchaseOrderId = purchaseOrderId
                    )
                } else if (result.anyShouldShowRationale()) {
                    binding.progressBar.gone()
                    binding.addFab.gone()
                    binding.llPermission.visible()
                    showOpenSettingsSheet()
                } else if (result.anyPermanentlyDenied()) {
                    binding.progressBar.gone()
                    binding.addFab.gone()
                    binding.llPermission.visible()
                    showOpenSettingsSheet()
                }
            }
        }
    }

    private fun setupActionBar() {
        supportActionBar?.title =
            LocaleUtil.translate(getString(R.string.purchase_order_detail_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    @SuppressLint("SetTextI18n")
    private fun setupUI() {
        // Hides all four mini FABs and their labels and shrinks the extended FAB, so the screen
        // starts with the menu closed, matching isAllFabVisible = false.
        binding.fabSharePurchaseOrder.gone()
        binding.fabDeletePurchaseOrder.gone()
        binding.fabUpdatePurchaseOrder.gone()
        binding.fabDuplicatePurchaseOrder.gone()
        binding.labelSharePurchaseOrder.gone()
        binding.labelDeletePurchaseOrder.gone()
        binding.labelEditPurchaseOrder.gone()
        binding.labelDuplicatePurchaseOrder.gone()
        isAllFabVisible = false
        binding.addFab.shrink()
        onRestoreAppInstanceState()
    }

    /**
     * Called from setupUI; it keeps the follow-up history row hidden.
     */
    override fun onRestoreAppInstanceState() {
        binding.llFollowupHistory.gone()
    }

    @SuppressLint("RestrictedApi")
    private fun bindClickEvents() {
        // The main FAB toggles the speed-dial menu open and closed.
        binding.addFab.setOnClickListener {
            if (!isAllFabVisible) {
                openFabActionButton()
            } else {
                closeFabActionButton()
            }
        }
        // A tap on the PDF only closes the menu if it is open; otherwise it is ignored.
        binding.pdfView.setOnClickListener {
            if (isAllFabVisible) {
                closeFabActionButton()
            }
        }
        // Closes the menu before the confirmation dialog. This way a later handleBackEvent after
        // the delete finishes the screen instead of only closing the menu.
        binding.fabDeletePurchaseOrder.setOnClickListener {
            closeFabActionButton()
            showConfirmationAlertDialog()
        }
        // Row items and menu items forward to the FAB click handlers through performClick, so each
        // action keeps a single handler.
        binding.llFabDelete.setOnClickListener {
            binding.fabDeletePurchaseOrder.performClick()
        }
        binding.fabSharePurchaseOrder.setOnClickListener {
            closeFabActionButton()
            tempPdfFile?.let {
                // The URI comes from FileProvider under the authority "<package>.provider", which
                // has to match the provider declared for this app.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        this,
                        "$packageName.provider", it
                    )
                } else {
                    FileProvider.getUriForFile(
                        this,
                        "$packageName.provider", it
                    )
                }
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                // The URI is set both as ClipData and as EXTRA_STREAM, with a read grant, so the
                // app picked in the chooser can open the file.
                intent.clipData = ClipData(
                    "Share", arrayOf("application/pdf"),
                    ClipData.Item(uri)
                )
                intent.type = "application/pdf"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(Intent.createChooser(intent, "Share"))
            }
        }
        // Update and duplicate both fetch the full detail; the purchaseOrderDetailResult observer
        // then opens the edit screen in the matching mode.
        binding.fabUpdatePurchaseOrder.setOnClickListener {
            closeFabActionButton()
            purchaseOrderViewModel.fetchPurchaseOrderDetail(
                purchaseOrderId = purchaseOrderId,
                responseFor = ResponseFor.UPDATE_QUOTATION
            )
        }
        binding.fabDuplicatePurchaseOrder.setOnClickListener {
            closeFabActionButton()
            purchaseOrderViewModel.fetchPurchaseOrderDetail(
                purchaseOrderId = purchaseOrderId,
                responseFor = ResponseFor.DUPLICATE_QUOTATION
            )
        }
        // Retry runs getIntentData again, which sends the permission request again, restarts the
        // PDF lookup and applies the status extra once more.
        binding.btnSharePermission.setOnClickListener {
            getIntentData()
        }
        binding.llDuplicate.setOnClickListener {
            binding.fabDuplicatePurchaseOrder.performClick()
        }
        binding.llEdit.setOnClickListener {
            binding.fabUpdatePurchaseOrder.performClick()
        }
        // Launched through resultLauncher, so a status or date change made there comes back to
        // registerLauncher's callback.
        binding.llManageFollowup.setOnClickListener {
            ManagePurchaseOrderFollowupHistoryActivity.showScreen(
                activityResult = resultLauncher,
                context = this,
                purchaseOrderId = purchaseOrderId
            )
        }
        binding.llShare.setOnClickListener {
            binding.fabSharePurchaseOrder.performClick()
        }
        // Fetches the detail to get the order's logs; the observer opens the history list with
        // them.
        binding.llFollowupHistory.setOnClickListener {
            purchaseOrderViewModel.fetchPurchaseOrderDetail(
                purchaseOrderId = purchaseOrderId,
                responseFor = ResponseFor.FOLLOWUP_HISTORY
            )
        }
        binding.llConvertToInvoice.setOnClickListener {
            showConvertQutToInvConfirmationAlert()
        }
        binding.llMore.setOnClickListener {
            binding.addFab.performClick()
        }
    }

    /**
     * All four texts go through LocaleUtil.translate before the dialog is shown. The positive
     * button starts the removal, and its outcome arrives in the removePurchaseOrderResult
     * observer.
     */
    private fun showConfirmationAlertDialog() {
        var title = getString(R.string.delete_purchase_order_dialog_title)
        var message = getString(R.string.delete_purchase_order_dialog_message)
        var positiveBtnText = getString(R.string.delete_purchase_order_dialog_button_positive)
        val onClickListener = DialogInterface.OnClickListener { dialog, _ ->
            purchaseOrderViewModel.removePurchaseOrder(purchaseOrderId)
            dialog.dismiss()
        }
        var negativeBtnText = getString(R.string.delete_purchase_order_dialog_button_negative)
        title = LocaleUtil.translate(title)
        message = LocaleUtil.translate(message)
        positiveBtnText = LocaleUtil.translate(positiveBtnText)
        negativeBtnText = LocaleUtil.translate(negativeBtnText)
        showCustomAlert(
            context = this,
            title = title,
            message = message,
            isCancelable = true,
            positiveBtnText = positiveBtnText,
            positiveBtnListener = onClickListener,
            negativeBtnText = negativeBtnText,
            negativeBtnListener = { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        )
    }

    /**
     * Confirms converting the order to an invoice. The positive action reads the id from the
     * intent again; because getLong returns 0 for a missing key, it is null only when there are no
     * extras at all, and then nothing is fetched.
     */
    private fun showConvertQutToInvConfirmationAlert() {
        var title = getString(R.string.convert_qut_to_inv_alert_title)
        var message = getString(R.string.convert_qut_to_inv_alert_message)
        var positiveBtnText = getString(R.string.convert_qut_to_inv_alert_button_positive)
        val onClickListener = DialogInterface.OnClickListener { dialog, _ ->
            val quotationId =
                intent.extras?.getLong("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID")
            quotationId?.also {
                purchaseOrderViewModel.fetchPurchaseOrderDetail(
                    it,
                    ResponseFor.CONVERT_PURCHASE_ORDER_TO_INVOICE
                )
            }
            dialog.dismiss()
        }
        var negativeBtnText = getString(R.string.convert_qut_to_inv_alert_button_negative)
        title = LocaleUtil.translate(title)
        message = LocaleUtil.translate(message)
        positiveBtnText = LocaleUtil.translate(positiveBtnText)
        negativeBtnText = LocaleUtil.translate(negativeBtnText)
        showCustomAlert(
            this,
            title,
            message,
            true,
            positiveBtnText,
            onClickListener,
            negativeBtnText,
            { dialog: DialogInterface, _: Int -> dialog.dismiss() })
    }

    @SuppressLint("RestrictedApi")
    private fun openFabActionButton() {
        binding.fabDeletePurchaseOrder.show()
        binding.labelDeletePurchaseOrder.visible()
        binding.addFab.extend()
        isAllFabVisible = true
    }

    @SuppressLint("RestrictedApi")
    private fun closeFabActionButton() {
        binding.fabSharePurchaseOrder.hide()
        binding.fabDeletePurchaseOrder.hide()
        binding.fabUpdatePurchaseOrder.hide()
        binding.fabDuplicatePurchaseOrder.hide()
        binding.labelSharePurchaseOrder.gone()
        binding.labelDeletePurchaseOrder.gone()
        binding.labelEditPurchaseOrder.gone()
        binding.labelDuplicatePurchaseOrder.gone()
        binding.addFab.shrink()
        isAllFabVisible = false
    }

    private fun subscribeObserver() {
        // On success the data is a pair of a path and a File. The File is kept for sharing, and
        // the PDF is rendered only when the path is non-empty.
        purchaseOrderViewModel.getPdfStorageCacheResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val fileNameAndPath = resource.data
                    if (fileNameAndPath?.first != null && fileNameAndPath.second != null) {
                        tempPdfFile = fileNameAndPath.second
                        if (fileNameAndPath.first.isNotEmpty()) {
                            val filePath = fileNameAndPath.first
                            loadPdfFile(filePath)
                        }
                    }
                }
                // Nothing cached yet, so ask the server to generate the PDF
                Status.ERROR -> purchaseOrderViewModel.generatePdf(purchaseOrderId)
                // The spinner shown here is hidden by loadPdfFile's onLoad or onError callbacks.
                Status.LOADING -> binding.progressBar.visible()
                else -> {}
            }
        }
        // Result of asking for a new PDF after the cache lookup failed. On success it stores the
        // share file and renders the path unless that path is null or empty; errors hide the
        // spinner and show the message.
        purchaseOrderViewModel.generatePurchaseOrderPdfResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    resource.data?.let {
                        if (it.data != null) {
                            tempPdfFile = it.data.tempPdfFile
                            val filePath = it.data.pdfAbsolutePath
                            if (!filePath.isNullOrEmpty()) {
                                loadPdfFile(filePath)
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(
                        binding.rootView,
                        resource.message,
                        resource.error
                    )
                }
                Status.LOADING -> binding.progressBar.visible()
                else -> {}
            }
        }
        // Branches on the responseFor echoed back with the detail. FOLLOWUP_HISTORY opens the log
        // list and keeps this screen. The conversion tag broadcasts and finishes. The update and
        // duplicate tags open MakePurchaseOrderActivity with exactly one of the two mode flags
        // true, then broadcast and finish.
        purchaseOrderViewModel.purchaseOrderDetailResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    resource.data?.data?.also {
                        tempPdfFile = it.tempPdfFile
                        if (it.responseFor == ResponseFor.FOLLOWUP_HISTORY) {
                            startActivity(
                                FollowupPurchaseOrderHistoryListActivity.getStartIntent(
                                    this,
                                    ArrayList(it.purchaseOrder?.purchaseOrderLogs.orEmpty())
                                )
                            )
                        } else if (it.responseFor == ResponseFor.CONVERT_PURCHASE_ORDER_TO_INVOICE) {
                            // Sends the local "finish_activity_event" broadcast, so receivers
                            // registered for that action in this process can close along with this
                            // screen.
                            LocalBroadcastManager.getInstance(this)
                                .sendBroadcast(Intent("finish_activity_event"))
                            finish()
                        } else {
                            startActivity(
                                MakePurchaseOrderActivity.getStartIntent(
                                    this,
                                    isForUpdatePurchaseOrder = it.responseFor == ResponseFor.UPDATE_QUOTATION,
                                    isForDuplicatePurchaseOrder = it.responseFor == ResponseFor.DUPLICATE_QUOTATION,
                                    purchaseOrderDetail = it.purchaseOrder
                                )
                            )
                            LocalBroadcastManager.getInstance(this)
                                .sendBroadcast(Intent("finish_activity_event"))
                            finish()
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    showErrorMessage(
                        binding.rootView,
                        resource.message,
                        resource.error
                    )
                }
                Status.LOADING -> binding.progressBar.visible()
                else -> {}
            }
        }
        // A success with non-null data marks the order as removed and leaves at once. The delete
        // click already closed the menu, so handleBackEvent goes straight to finishing with the
        // remove result.
        purchaseOrderViewModel.removePurchaseOrderResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    if (resource.data?.data != null) {
                        shouldRemove = true
                        handleBackEvent()
                    }
                }
                Status.ERROR -> {
                    showErrorMessage(
                        binding.rootView,
                        resource.message,
                        resource.error
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Records the path and renders the file as vertical pages: starting on page 0, 4 of spacing,
     * double-tap zoom, antialiasing, no annotations, no password and no scroll handle. The spinner
     * is hidden once the file has loaded or failed to load.
     */
    internal fun loadPdfFile(filePath: String) {
        pdfAbsolutePath = filePath
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.progressBar.visible()
            binding.pdfView
                .fromFile(File(filePath))
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .spacing(4)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .onLoad {
                    binding.progressBar.gone()
                }
                .onError {
                    binding.progressBar.gone()
                }
                .load()
        } else {
            val writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val readPermission = Manifest.permission.READ_EXTERNAL_STORAGE
            val request =
                permissionsBuilder(readPermission, writePermission)
                    .build()
            // Below API 30 the storage permissions are requested again on every load.
            request.send { result ->
                if (result.allGranted()) {
                    binding.progressBar.visible()
                    binding.pdfView
                        .fromFile(File(filePath))
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .spacing(4)
                        .enableAnnotationRendering(false)
                        .password(null)
                        .scrollHandle(null)
                        .enableAntialiasing(true)
                        .onLoad {
                            binding.progressBar.gone()
                        }
                        .onError {
                            binding.progressBar.gone()
                        }
                        .load()
                } else if (result.anyShouldShowRationale()) {
                    // pdfAbsolutePath was set at the top of this method, so the non-null assertion
                    // holds; the recursive call sends the permission request again.
                    loadPdfFile(pdfAbsolutePath!!)
                } else if (result.anyPermanentlyDenied()) {
                    showOpenSettingsSheet()
                }
            }
        }
    }

    /**
     * Builds a new bottom sheet on every call and stores it, so the button handler can dismiss
     * that same instance after opening the app's settings.
     */
    internal fun showOpenSettingsSheet() {
        openSettingsSheet = com.seldavik.quotationpro.ui.base.BaseBottomSheet(
            R.layout.dialog_sheet_open_settings,
            R.style.BottomSheetStyle,
            isCornered = true,
            onBind = { view,
                       binding,
                       _,
                       dialog ->
                val sheetBinding = binding as DialogSheetOpenSettingsBinding
                sheetBinding.labelPermissionTitle.setText(getString(R.string.purchase_order_detail_storage_permission_header))
                sheetBinding.labelPermissionMessage.setText(getString(R.string.purchase_order_detail_storage_permission_message))
                sheetBinding.btnOpenSettings.setOnClickListener {
                    val intent = createAppSettingsIntent()
                    startActivity(intent)
                    openSettingsSheet?.dismiss()
                }
            }
        )
        openSettingsSheet?.show(supportFragmentManager, "")
    }

    /**
     * Streams a PDF from a URL into the viewer, with the same display options as loadPdfFile. The
     * URL stream is opened inside a coroutine launched on GlobalScope.
     */
    private fun loadPdf(url: String) {
        binding.progressBar.visible()
        GlobalScope.launch {
            val stream: InputStream = URL(url).openStream()
            binding.pdfView
                .fromStream(stream)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .spacing(4)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .onLoad {
                    binding.progressBar.gone()
                }
                .onError {
                    binding.progressBar.gone()
                }
                .load()
        }
    }

    /**
     * A null status leaves the card as it is. A status that PurchaseOrderUtils cannot map to a
     * label hides the card. Otherwise the label is shown and stored, and a background color is
     * applied when the util returns one.
     */
    private fun setPurchaseOrderStatus(status: String?) {
        status?.also {
            val purchaseOrderStatus = PurchaseOrderUtils.getPurchaseOrderStatus(status = it)
            if (purchaseOrderStatus != null) {
                this.purchaseOrderStatus = purchaseOrderStatus
                binding.cardPurchaseOrderStatus.visible()
                binding.labelPurchaseOrderStatus.text = purchaseOrderStatus
                val color = PurchaseOrderUtils.getPurchaseOrderStatusColor(this, it)
                color?.also { backgroundColor ->
                    binding.cardPurchaseOrderStatus.setCardBackgroundColor(backgroundColor)
                }
            } else {
                binding.cardPurchaseOrderStatus.gone()
            }
        }
    }

    private fun registerLauncher() {
        // Runs only for RESULT_OK with result data. The follow-up date defaults to -1, which means
        // "none", so an earlier date stays when no new one is returned.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val purchaseOrderStatus =
                    it.data?.getStringExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_STATUS")
                val followUpDate =
                    it.data?.getLongExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_FOLLOWUP_DATE", -1L)
                if (followUpDate != -1L) {
                    purchaseOrderFollowupDate = followUpDate
                }
                // Set even when no status extra came back; setPurchaseOrderStatus then ignores the
                // null, and the stored label stays as it was.
                shouldUpdateStatus = true
                setPurchaseOrderStatus(purchaseOrderStatus)
            }
        }
    }

    private fun exitOnBackPressed() {
        // From API 33 the back gesture goes through OnBackInvokedDispatcher, and older versions
        // use onBackPressedDispatcher. Both paths, like the up button, end in handleBackEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackEvent()
            }
        } else {
            this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackEvent()
                }
            })
        }
    }

    /**
     * An open menu only closes. Otherwise delete takes priority over a status update, and with
     * neither flag set the screen finishes without calling setResult. For example, after a
     * follow-up change, the caller receives the update flag, the id, the stored label and the
     * follow-up date.
     */
    private fun handleBackEvent() {
        if (isAllFabVisible) {
            closeFabActionButton()
        } else {
            if (shouldRemove) {
                val intent = Intent()
                intent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_REMOVE_ITEM", true)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID", purchaseOrderId)
                setResult(Activity.RESULT_OK, intent)
            } else if (shouldUpdateStatus) {
                val intent = Intent()
                intent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_UPDATE_PURCHASE_ORDER_STATUS", shouldUpdateStatus)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID", purchaseOrderId)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_STATUS", purchaseOrderStatus)
                intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_FOLLOWUP_DATE", purchaseOrderFollowupDate)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
    }

    /**
     * Tags passed to fetchPurchaseOrderDetail and returned with the result, so a single observer
     * knows which action asked for the detail.
     */
    enum class ResponseFor {
        UPDATE_QUOTATION,
        DUPLICATE_QUOTATION,
        FOLLOWUP_HISTORY,
        CONVERT_PURCHASE_ORDER_TO_INVOICE
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates the share/delete menu; its items reuse the FAB click handlers.
        menuInflater.inflate(R.menu.menu_share, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Hides the delete menu item when the session is not an admin; share stays visible.
        if (!sessionManager.isAdmin()) {
            val deleteMenuItem = menu?.findItem(R.id.menuDelete)
            deleteMenuItem?.isVisible = false
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Delete and share forward to the FAB handlers; the superclass result is returned for every
     * item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuDelete -> {
                binding.fabDeletePurchaseOrder.performClick()
            }
            R.id.menuShare -> {
                binding.fabSharePurchaseOrder.performClick()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The up arrow follows the same rules as back, including returning a result to the caller.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackEvent()
        return true
    }

    companion object {

        /**
         * Intent for a plain startActivity; it is the only builder that puts the reset-list flag,
         * which defaults to false.
         */
        fun getStartIntent(
            context: Context?,
            purchaseOrderId: Long,
            pdfFileName: String?,
            shouldResetList: Boolean = false,
            purchaseOrderStatus: String?
        ): Intent {
            val intent = Intent(context, PurchaseOrderDetailActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID", purchaseOrderId)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_PDF_NAME", pdfFileName)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_STATUS", purchaseOrderStatus)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_SHOULD_RESET_LIST", shouldResetList)
            return intent
        }

        /**
         * Starts the screen through the caller's launcher, so the caller receives the remove or
         * status-update result set in handleBackEvent. The reset flag is left out, so it reads as
         * false.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>,
            context: Context,
            purchaseOrderId: Long,
            pdfFileName: String?,
            purchaseOrderStatus: String?
        ) {
            val intent = Intent(context, PurchaseOrderDetailActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_ID", purchaseOrderId)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_PDF_NAME", pdfFileName)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_PURCHASE_ORDER_STATUS", purchaseOrderStatus)
            activityResult.launch(intent)
        }
    }
}
