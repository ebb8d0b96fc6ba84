/*
 * Home screen that opens first: it reads notification and migration extras from the launching
 * intent, shows a two-column grid of feature cards, wires fixed shortcut views to other screens,
 * and starts a user refresh, device registration and data sync through HomeViewModel. The view
 * model's auth-user LiveData fills the header and, while loading, can send the user to
 * PendingInformationActivity to complete missing details. The grid is filtered by feature flags
 * and per-user access rights, and rebuilt in onRestoreAppInstanceState. Local broadcasts
 * registered in onStart re-run the force-update check when the app returns to the foreground. Back
 * presses ask for confirmation before the whole task is closed.
 */
package com.seldavik.quotationpro.ui.home

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import coil.Coil
import coil.load
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity
import com.seldavik.quotationpro.data.model.remote.notification.NotificationPayload
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityHomeBinding
import com.seldavik.quotationpro.ui.app.VideoActivity
import com.seldavik.quotationpro.ui.app.WebViewActivity
import com.seldavik.quotationpro.ui.base.BaseBottomSheet
import com.seldavik.quotationpro.ui.budget_followup.BudgetFollowupListActivity
import com.seldavik.quotationpro.ui.budget_list.list.BudgetListActivity
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity
import com.seldavik.quotationpro.ui.category.CategoryListActivity
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListActivity
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListActivity
import com.seldavik.quotationpro.ui.make_budget.generate_quotation.MakeBudgetActivity
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderActivity
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationActivity
import com.seldavik.quotationpro.ui.notification.NotificationActivity
import com.seldavik.quotationpro.ui.profile.ProfileActivity
import com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListActivity
import com.seldavik.quotationpro.ui.purchase_order_list.list.PurchaseOrderListActivity
import com.seldavik.quotationpro.ui.quotation_followup.FollowupListActivity
import com.seldavik.quotationpro.ui.quotation_list.FromSection
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListActivity
import com.seldavik.quotationpro.ui.settings.SettingOptionsActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.utils.AppUtils
import com.seldavik.quotationpro.utils.BudgetUtils
import com.seldavik.quotationpro.utils.CommonUtils
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import com.seldavik.quotationpro.utils.ForceUpdateChecker
import com.seldavik.quotationpro.utils.GridItemDecoration
import com.seldavik.quotationpro.utils.InvoiceUtils
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.ProformaInvoiceUtils
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.showCustomAlert
import com.seldavik.quotationpro.utils.extension.startActivity
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * The generated Hilt_HomeActivity base extends BaseActivity, so binding and sessionManager used
 * below are inherited rather than declared here.
 */
@AndroidEntryPoint(BaseActivity::class)
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding>() {
    private val TAG = "HomeActivity"
    /**
     * Scoped to this activity through the viewModels delegate, so it survives configuration
     * changes and its LiveData replays the last value to the new observers.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Set from the "fcm_type" extra in getIntentData; null when the activity was not opened from a
     * notification.
     */
    private var notificationType: String? = null
    /**
     * Raw JSON from the "fcm_data" extra; parsed into a NotificationPayload only for non-update
     * notification types.
     */
    private var notificationPayloadData: String? = null
    private var syncDataSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Assigned in setupRecyclerView; manageAccessFeatures writes into it, so it must not run
     * before setupRecyclerView or the lateinit access throws.
     */
    private lateinit var listAdapter: HomeCardListAdapter
    /**
     * Registered for "load_banner_ads_in_home_screen" in onStart and unregistered in onDestroy
     * alongside appStateBroadcastReceiver.
     */
    private val launchBannerAdsBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }
    var notificationInfoSheet: BaseBottomSheet? = null

    /**
     * The order matters: intent data is read first so dialogs can show at once, the adapter is
     * created before onRestoreAppInstanceState fills it, and observers are attached before
     * attemptSync starts the view model calls that feed them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupRecyclerView()
        bindViewEvents()
        subscribeObservers()
        attemptSync()
        checkForceUpdate()
        askNotificationPermission()
        exitOnBackPressed()
        // Called directly so the card list and shortcut visibility are computed on every creation,
        // after listAdapter exists.
        onRestoreAppInstanceState()
    }

    /**
     * Handles three launch cases: a migration flag shows a success dialog, an
     * "app-update-notification" type shows the blocking update dialog, and any other type with a
     * JSON payload may open the notification info dialog.
     */
    private fun getIntentData(){
        notificationType = intent.extras?.getString("fcm_type")
        notificationPayloadData = intent.extras?.getString("fcm_data")
        Log.i(TAG, "notification Type: ${notificationType}")
        Log.i(TAG, "notificationPayloadData: ${notificationPayloadData}")

        // toString() turns a missing extra into the text "null", so an absent flag never matches
        // and no null check is needed.
        if (intent.extras?.getString("com.seldavik.quotationpro.EXTRA_FROM").toString() == "FROM_MIGRATION"){
            showMigrationSuccessDialog()
        }

        // Both a null and an empty type skip all notification handling.
        if (notificationType?.isNotEmpty() == true) {
            if (notificationType == "app-update-notification"){
                // The payload text itself becomes the dialog message here; when it is null the
                // standard update message is used instead.
                showAppUpdateAlertDialog(notificationPayloadData ?: getString(R.string.force_update_alert_message))
            }else {
                // For other types an empty or missing payload means nothing is shown.
                if (notificationPayloadData?.isNotEmpty() == true) {
                    // Gson can return null for input that holds no JSON value, which is why the
                    // result is handled with a null-safe let.
                    val payload = Gson().fromJson(
                        notificationPayloadData,
                        NotificationPayload::class.java
                    )
                    // Only the four listed payload types open the info dialog; any other type is
                    // parsed and then ignored.
                    payload?.let { data ->
                        when(data.type){
                            "webURL", "general", "WhatsApp", "contactUs" -> showNotificationInfoSheet(data)
                            else -> null
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter starts with an empty list; the real cards arrive later from
     * manageAccessFeatures, and a tap routes only the card item, not its position, to
     * handleClickEvent.
     */
    private fun setupRecyclerView() {
        listAdapter = HomeCardListAdapter(ArrayList()) { _, cardItem ->
            handleClickEvent(cardItem = cardItem)
        }

        binding.rvCard.apply {
            // Two columns; the spanCount given to GridItemDecoration below must stay equal to this
            // or the spacing no longer lines up with the columns.
            layoutManager = GridLayoutManager(context, 2)
            adapter = listAdapter

            // 16 dp converted to pixels so the gap looks the same on every screen density.
            val space = 16f.getDp2px()
            addItemDecoration(
                GridItemDecoration(
                    space = space,
                    spanCount = 2,
                    includeEdge = true
                )
            )
        }
    }

    /**
     * Fixed shortcut views; several open the same screens as the grid cards handled in
     * handleClickEvent, so a destination change usually has to be made in both places.
     */
    private fun bindViewEvents() {
        binding.cardUserProfile.setOnClickListener {
            startActivity(ProfileActivity::class.java)
        }

        binding.cardNotification.setOnClickListener {
            startActivity(NotificationActivity::class.java)
        }

        binding.cardSettings.setOnClickListener {
            startActivity(SettingOptionsActivity.getStartIntent(this))
        }

        binding.cardContainer.llNotification.setOnClickListener {
            startActivity(NotificationActivity::class.java)
        }

        binding.llBusinessInfo.setOnClickListener {
            // "FOR_UPDATE" tells BusinessInfoActivity it is opened to edit existing details.
            startActivity(BusinessInfoActivity.getStartIntent(context = this, isFrom = "FOR_UPDATE"))
        }

        binding.llCustomer.setOnClickListener {
            startActivity(CustomerListActivity.getStartIntent(context = this))
        }

        binding.llCategory.setOnClickListener {
            startActivity(CategoryListActivity.getStartIntent(context = this))
        }

        binding.llProduct.setOnClickListener {
            startActivity(CategoryListActivity.getStartIntent(context = this))
        }

        binding.llTerms.setOnClickListener {
            startActivity(TermsListActivity.getStartIntent(context = this))
        }


        binding.cardContainer.llQuotation.setOnClickListener {
            // FromSection.QUOTATION makes the shared list screen show quotations rather than
            // templates.
            startActivity(QuotationListActivity.getStartIntent(context = this, fromSection = FromSection.QUOTATION))
        }

        binding.cardContainer.llMakeQuotation.setOnClickListener {
            // DEFAULT_MAKE_QUOTATION with FromSection.QUOTATION matches the MAKE_QUOTATION card,
            // so both entry points open the same blank quotation flow.
            startActivity(
                MakeQuotationActivity.getStartIntent(
                    context = this,
                    quotationType = MakeQuotationActivity.QuotationType.DEFAULT_MAKE_QUOTATION,
                    fromSection = FromSection.QUOTATION
                )
            )
        }

        binding.cardContainer.llAppSettings.setOnClickListener {
            startActivity(SettingOptionsActivity.getStartIntent(this))
        }

        binding.cardContainer.llFollowup.setOnClickListener {
            startActivity(FollowupListActivity.getStartIntent(context = this, fromSection = FromSection.QUOTATION))
        }

        binding.cardContainer.llContactUs.setOnClickListener {
            startActivity(ContactUsActivity::class.java)
        }

        binding.imgYoutube.setOnClickListener {
            startActivity(VideoActivity::class.java)
        }


        //Invoice related events
        binding.cardContainer.llMakeInvoice.setOnClickListener {
            // Opens a new invoice with the default invoice type, the same as the MAKE_INVOICE
            // card.
            startActivity(
                MakeInvoiceActivity.getStartIntent(
                    context = this,
                    invoiceType = MakeInvoiceActivity.InvoiceType.DEFAULT_MAKE_INVOICE
                )
            )
        }

        binding.cardContainer.llInvoiceList.setOnClickListener {
            startActivity(InvoiceListActivity.getStartIntent(context = this))
        }

        //Proforma Invoice related events
        binding.cardContainer.llMakeProformaInvoice.setOnClickListener {
            // Opens a new proforma invoice with its default type, matching the
            // MAKE_PROFORMA_INVOICE card.
            startActivity(
                MakeProformaInvoiceActivity.getStartIntent(
                    context = this,
                    proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE
                )
            )
        }

        binding.cardContainer.llProformaInvoiceList.setOnClickListener {
            startActivity(ProformaInvoiceListActivity.getStartIntent(context = this))
        }

        //Make Purchase Order related events
        binding.cardContainer.llMakePurchaseOrder.setOnClickListener {
            // Purchase orders take only a context; there is no type or section to choose.
            startActivity(
                MakePurchaseOrderActivity.getStartIntent(
                    context = this
                )
            )
        }

        binding.cardContainer.llPurchaseOrderList.setOnClickListener {
            startActivity(PurchaseOrderListActivity.getStartIntent(context = this))
        }

        binding.cardContainer.llQuotationTemplate.setOnClickListener {
            // Reuses the quotation list screen; FromSection.TEMPLATE switches it to quotation
            // templates.
            startActivity(
                QuotationListActivity.getStartIntent(
                    context = this,
                    fromSection = FromSection.TEMPLATE
                )
            )
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, so updates arrive only while it is at
     * least started and stop after onDestroy.
     */
    private fun subscribeObservers() {
        homeViewModel.authUserResult.observe(this) {
            when (it.status) {
                // During loading any cached user is drawn at once and fromLoadingStatus=true
                // enables the pending-information check; the SUCCESS and ERROR branches never run
                // that check.
                Status.LOADING -> it.data?.let { authUser ->
                    updateUserUI(authUser = authUser, fromLoadingStatus = true)
                }

                Status.SUCCESS -> it.data?.let { authUser ->
                    updateUserUI(authUser = authUser)
                }

                // On error the message is shown first, then any data carried with the error is
                // still drawn so the header is not left empty.
                Status.ERROR -> {
                    showErrorMessage(message = it.message, error = it.error)
                    it.data?.let { authUser ->
                        updateUserUI(authUser = authUser)
                    }
                }
                else -> {}
            }
        }

        homeViewModel.registerDeviceResult.observe(this) {
            // A null emission carries no status to act on, so it is skipped.
            if (it == null) return@observe
            when (it.status) {
                // Only failures of device registration are shown; success and loading are ignored.
                Status.ERROR -> showErrorMessage(message = it.message)
                else -> null
            }
        }
    }

    /**
     * The three view model calls always run; the offline check only adds a message and does not
     * stop the sync, so its outcome arrives through the observers.
     */
    private fun attemptSync() {
        homeViewModel.updateAuthUserInfo()
        homeViewModel.registerDevice()
        if (!CommonUtils.isOnline(this)) {
            showErrorMessage(message = "The Internet connection appears to be offline")
        }
        homeViewModel.syncData()
    }

    private fun updateUserUI(authUser: AuthUserEntity?, fromLoadingStatus: Boolean = false) {
        // A null user or business leaves the label text null, which shows as empty.
        binding.labelCompanyName.text = authUser?.business?.name?.titlecaseFirstCharIfItIsLowercase()

        val authUserProfileUrl = authUser?.profilePic
        // With no URL the local ic_user drawable is loaded; with a URL that fails to load, error()
        // puts ic_user in its place, so the avatar never stays blank.
        if (authUserProfileUrl != null) {
            binding.imgUserProfile.load(authUserProfileUrl) {
                // Coil's RoundedCornersTransformation takes its radius in pixels, so 32f is 32 px,
                // not 32 dp.
                transformations(RoundedCornersTransformation(32f))
                error(R.drawable.ic_user)
            }
        } else {
            binding.imgUserProfile.load(R.drawable.ic_user) {
                transformations(RoundedCornersTransformation(32f))
            }
        }

        // Runs only for the LOADING emission, so the redirect check uses the cached user.
        if (fromLoadingStatus){
            Log.i(TAG, "isAuthUsersPhoneVerified: ${CommonUtils.isAuthUsersPhoneVerified(authUser?.isPhoneVerified)}")
            Log.i(TAG, "isBusinessCategoryValid: ${CommonUtils.isBusinessCategoryValid(authUser?.business?.categoryId, authUser?.business?.otherCategory)}")
            // Either failed check starts PendingInformationActivity; for example, a verified phone
            // with an invalid category passes isAuthPhoneVerified=true and
            // isValidBusinessCategory=false. HomeActivity is not finished, so it stays beneath
            // that screen.
            if (CommonUtils.isAuthUsersPhoneVerified(authUser?.isPhoneVerified).not() || CommonUtils.isBusinessCategoryValid(authUser?.business?.categoryId, authUser?.business?.otherCategory).not()){
                startActivity(
                    PendingInformationActivity.getStartIntent(
                        context = this,
                        isAuthPhoneVerified = CommonUtils.isAuthUsersPhoneVerified(authUser?.isPhoneVerified),
                        isValidBusinessCategory = CommonUtils.isBusinessCategoryValid(authUser?.business?.categoryId, authUser?.business?.otherCategory)
                    )
                )
            }
        }
    }

    /**
     * Maps each card's optionTitle to a destination screen; an option with no branch does nothing
     * when tapped.
     */
    private fun handleClickEvent(cardItem: HomeCardItem) {
        when (cardItem.optionTitle) {
            HomeScreenOptions.MAKE_QUOTATION -> {
                startActivity(
                    MakeQuotationActivity.getStartIntent(
                        context = this,
                        quotationType = MakeQuotationActivity.QuotationType.DEFAULT_MAKE_QUOTATION,
                        fromSection = FromSection.QUOTATION
                    )
                )
            }

            HomeScreenOptions.QUOTATION_LIST -> {
                startActivity(QuotationListActivity.getStartIntent(context = this, fromSection = FromSection.QUOTATION))
            }

            HomeScreenOptions.QUOTATION_FOLLOWUP -> {
                startActivity(FollowupListActivity.getStartIntent(context = this, fromSection = FromSection.QUOTATION))
            }

            HomeScreenOptions.QUOTATION_TEMPLATE -> {
                startActivity(
                    QuotationListActivity.getStartIntent(
                        context = this,
                        fromSection = FromSection.TEMPLATE
                    )
                )
            }

            //Invoice related events
            HomeScreenOptions.MAKE_INVOICE -> {
                startActivity(
                    MakeInvoiceActivity.getStartIntent(
                        context = this,
                        invoiceType = MakeInvoiceActivity.InvoiceType.DEFAULT_MAKE_INVOICE
                    )
                )
            }

            HomeScreenOptions.INVOICE_LIST -> {
                startActivity(InvoiceListActivity.getStartIntent(context = this))
            }

            //Make Purchase Order related events
            HomeScreenOptions.MAKE_PURCHASE_ORDER -> {
                startActivity(
                    MakePurchaseOrderActivity.getStartIntent(
                        context = this
                    )
                )
            }

            HomeScreenOptions.PURCHASE_ORDER_LIST -> {
                startActivity(PurchaseOrderListActivity.getStartIntent(context = this))
            }

            //Proforma Invoice related events
            HomeScreenOptions.MAKE_PROFORMA_INVOICE -> {
                startActivity(
                    MakeProformaInvoiceActivity.getStartIntent(
                        context = this,
                        proformaInvoiceType = MakeProformaInvoiceActivity.ProformaInvoiceType.DEFAULT_MAKE_PROFORMA_INVOICE
                    )
                )
            }

            HomeScreenOptions.PROFORMA_INVOICE_LIST -> {
                startActivity(ProformaInvoiceListActivity.getStartIntent(context = this))
            }

            //Delivery note related events
            HomeScreenOptions.MAKE_DELIVERY_NOTE -> {
                // Delivery notes reuse an InvoiceType enum nested in MakeDeliveryNoteActivity, not
                // MakeInvoiceActivity's.
                startActivity(
                    MakeDeliveryNoteActivity.getStartIntent(
                        context = this,
                        invoiceType = MakeDeliveryNoteActivity.InvoiceType.DEFAULT_MAKE_INVOICE
                    )
                )
            }
            HomeScreenOptions.DELIVERY_NOTE_LIST -> {
                startActivity(DeliveryNoteListActivity.getStartIntent(context = this))
            }

            HomeScreenOptions.MAKE_BUDGET -> {
                // The budget screen takes FromSection from the quotation_list package, while the
                // budget list below needs the separate budget_list FromSection, hence its fully
                // qualified name.
                startActivity(
                    MakeBudgetActivity.getStartIntent(
                        context = this,
                        quotationType = MakeBudgetActivity.QuotationType.DEFAULT_MAKE_QUOTATION,
                        fromSection = FromSection.QUOTATION
                    )
                )
            }

            HomeScreenOptions.BUDGET_LIST -> {
                startActivity(BudgetListActivity.getStartIntent(context = this, fromSection = com.seldavik.quotationpro.ui.budget_list.FromSection.QUOTATION))
            }

            HomeScreenOptions.BUDGET_FOLLOWUP -> {
                startActivity(BudgetFollowupListActivity.getStartIntent(context = this, fromSection = FromSection.QUOTATION))
            }

            HomeScreenOptions.SETTINGS -> {
                startActivity(SettingOptionsActivity.getStartIntent(this))
            }
            else -> null
        }
    }

    /**
     * Cancellable dialog with translated text; its only button just closes it.
     */
    private fun showMigrationSuccessDialog(){
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.migration_success_alert_title)),
            message = LocaleUtil.translate(getString(R.string.migration_success_alert_message)),
            isCancelable = true,
            positiveBtnText = LocaleUtil.translate(getString(R.string.migration_success_alert_positive_button)),
            positiveBtnListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Each receiver is unregistered before it is registered because onStart runs again after every
     * onStop; unregistering a receiver that is not registered is a no-op in LocalBroadcastManager,
     * and this prevents duplicate registrations.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appStateBroadcastReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(launchBannerAdsBroadcastReceiver)
        // Registration lasts until onDestroy, so the foreground event is also received while this
        // activity is stopped behind other screens.
        LocalBroadcastManager.getInstance(this).registerReceiver(appStateBroadcastReceiver, IntentFilter("event_apps_state_foreground"))
        LocalBroadcastManager.getInstance(this).registerReceiver(
            launchBannerAdsBroadcastReceiver,
            IntentFilter("load_banner_ads_in_home_screen")
        )
    }

    /**
     * Initialised during construction, before onStart registers it, even though it is declared
     * after onStart.
     */
    private val appStateBroadcastReceiver = object: BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            // orEmpty() lets a null intent or action fall through to a non-matching empty string.
            if (intent?.action.orEmpty() == "event_apps_state_foreground"){
                checkForceUpdate()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appStateBroadcastReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(launchBannerAdsBroadcastReceiver)
    }

    /**
     * ForceUpdateChecker decides whether an update is required; each true result shows the
     * blocking update dialog again.
     */
    private fun checkForceUpdate(){
        if (ForceUpdateChecker.check(this)) {
            showAppUpdateAlertDialog()
        }
    }

    /**
     * The dialog cannot be cancelled, so its store link is the only way on; the message defaults
     * to the standard update text when none is supplied.
     */
    private fun showAppUpdateAlertDialog(message: String = getString(R.string.force_update_alert_message)){
        showCustomAlert(
            context = this,
            title = LocaleUtil.translate(getString(R.string.force_update_alert_title)),
            message = message,
            isCancelable = false,
            positiveBtnText = LocaleUtil.translate(getString(R.string.force_update_alert_button)),
            positiveBtnListener = { dialog, _ ->
                try {
                    // The market scheme opens the installed store app; if no app handles it,
                    // ActivityNotFoundException is caught and the same listing opens over HTTPS in
                    // a browser.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=app.quotationmaker.ats2000")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=app.quotationmaker.ats2000")))
                }
            }
        )
    }

    /**
     * Builds a custom dialog from the notification payload: empty fields are hidden, the cover
     * image loads asynchronously, and the buttons depend on the payload type.
     */
    private fun showNotificationInfoSheet(notificationPayload: NotificationPayload) {
        val context = this@HomeActivity
        // create() already returns the AlertDialog, so this value is the dialog itself despite the
        // builder name.
        val notificationInfoAlertBuilder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
            .create()
        // Inflated with a null parent, so layout params on the layout root are ignored; the width
        // is set later on the window.
        val notificationInfoAlert  = layoutInflater.inflate(R.layout.dialog_sheet_notification_info, null).apply {
            notificationInfoAlertBuilder.setView(this)
        }
        // The !! operators throw immediately if the layout lacks any of these ids.
        val labelNotificationTitle = notificationInfoAlert.findViewById<TextView>(R.id.labelNotificationTitle)!!
        val cardCoverImage = notificationInfoAlert.findViewById<MaterialCardView>(R.id.cardCoverImage)!!
        val imgCoverImage = notificationInfoAlert.findViewById<ImageView>(R.id.imgCoverImage)!!
        val pbCoverImage = notificationInfoAlert.findViewById<ProgressBar>(R.id.pbCoverImage)!!
        val labelNotificationMessage = notificationInfoAlert.findViewById<TextView>(R.id.labelNotificationMessage)!!
        val btnPositive = notificationInfoAlert.findViewById<Button>(R.id.btnPositive)!!
        val btnCancel = notificationInfoAlert.findViewById<Button>(R.id.btnCancel)!!

        // A null or empty title or message hides its view instead of showing a blank line.
        if (notificationPayload.title?.isNotEmpty() == true) labelNotificationTitle.text = notificationPayload.title else labelNotificationTitle.gone()
        if (notificationPayload.message?.isNotEmpty() == true) labelNotificationMessage.text = notificationPayload.message else labelNotificationMessage.gone()
        // With a cover image the card is shown and a spinner runs until the load ends; on error
        // the spinner hides and the image stays empty.
        if (notificationPayload.coverImage?.isNotEmpty() == true) {
            cardCoverImage.visible()
            val request = ImageRequest.Builder(context)
                .data(notificationPayload.coverImage)
                .target(
                    onStart = {
                        pbCoverImage.visible()
                    },
                    onError = {
                        pbCoverImage.gone()
                    },
                    onSuccess = { result ->
                        imgCoverImage.setImageDrawable(result)
                        pbCoverImage.gone()
                    }
                )
                .build()
            // The shared Coil loader runs the request asynchronously, so the result may arrive
            // after the dialog has been shown.
            val imageLoader = Coil.imageLoader(context)
            imageLoader.enqueue(request)
        } else {
            cardCoverImage.gone()
        }

        // "general" notifications hide Cancel, leaving the positive button or an outside tap as
        // the ways to close.
        if (notificationPayload.type == "general") btnCancel.gone() else btnCancel.visible()
        btnCancel.setOnClickListener {
            notificationInfoAlertBuilder.dismiss()
        }

        // Each type runs its own action, and the dialog is dismissed afterwards in every case;
        // "general" matches no branch, so its positive button only closes the dialog.
        btnPositive.setOnClickListener {
            when (notificationPayload.type) {
                "webURL" -> startActivity(
                    WebViewActivity.getStartIntent(
                        context = this,
                        actionBarTitle = "",
                        url = notificationPayload.actionUrl
                    )
                )

                "contactUs" -> {
                    // The "contactUs" type opens the contact screen.
                    startActivity(ContactUsActivity::class.java)
                }

                "WhatsApp" -> {
                    // Opens WhatsApp through CommonUtils with the session and the support contact
                    // number and email.
                    CommonUtils.openWhatsApp(
                        this,
                        sessionManager,
                        CommonUtils.getSeldaVikContactNumber(),
                        CommonUtils.getSeldaVikContactEmail()
                    )
                }
            }
            notificationInfoAlertBuilder.dismiss()
        }

        // Touching outside also dismisses, which is the only way to close a "general" dialog other
        // than the positive button.
        notificationInfoAlertBuilder.setCanceledOnTouchOutside(true)
        notificationInfoAlertBuilder.show()
        // The window is resized once after the first layout pass; the listener removes itself at
        // once so later layouts do not call setLayout again.
        notificationInfoAlert.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    notificationInfoAlert.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Width is 90% of the screen, for example 1080 px times 0.9 gives 972 px; if
                    // the window is null the call is skipped.
                    notificationInfoAlertBuilder.window?.setLayout(
                        (resources.displayMetrics.widthPixels * 0.9).toInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        )
    }

    /**
     * Asks for notification permission each time the activity is created; the kpermissions library
     * handles the request and the result callback is left empty.
     */
    private fun askNotificationPermission() {
        permissionsBuilder(Manifest.permission.POST_NOTIFICATIONS).build().send {
            // The permission result needs no handling here
        }
    }

    /**
     * API 33 and later use the platform OnBackInvokedDispatcher, older versions use the AndroidX
     * OnBackPressedDispatcher; both routes end in handleBackEvent, so back never closes this
     * screen directly.
     */
    private fun exitOnBackPressed(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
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

    private fun handleBackEvent(){
        showExitAppAlert()
    }

    /**
     * Confirm uses finishAffinity, closing this activity and every activity below it in the task;
     * cancel only closes the dialog.
     */
    private fun showExitAppAlert() {
        showCustomAlert(
            context = this,
            title = getString(R.string.exit_app_alert_title),
            message = getString(R.string.exit_app_alert_message),
            isCancelable = true,
            positiveBtnText = getString(R.string.exit_app_alert_position_button),
            positiveBtnListener = { dialog, _ ->
                finishAffinity()
                dialog.dismiss()
            },
            negativeBtnText = getString(R.string.exit_app_alert_negative_button),
            negativeBtnListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Inflates the view binding that the rest of the class reads through binding.
     */
    override fun createBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Recomputes shortcut visibility and the card list; called from onCreate after the adapter
     * exists.
     */
    override fun onRestoreAppInstanceState() {
        manageAccessFeatures()
    }

    /**
     * Each of the three fixed shortcuts is shown or hidden by its own access key, and visibility
     * is set in both directions, so a repeated call also hides views that lost access.
     */
    private fun manageAccessFeatures() {
        if (AppUtils.isAuthUserCanAccessFeature("canAccessBusiness")) binding.llBusinessInfo.visible()
        else binding.llBusinessInfo.gone()

        if (AppUtils.isAuthUserCanAccessFeature("canAccessProduct")) binding.llProduct.visible()
        else binding.llProduct.gone()

        if (AppUtils.isAuthUserCanAccessFeature("canAccessTerms")) binding.llTerms.visible()
        else binding.llTerms.gone()


        //Feature list available in home screen
        val updatedList = createHomeItemList().filter {
            // A card appears only when its feature is enabled and the user may access it; SETTINGS
            // has both set to true, so it is always in the list.
            it.isFeatureEnabled && it.canAccessFeature
        }
        // The filtered list replaces whatever the adapter held before.
        listAdapter.updateList(updatedList)
    }

    /**
     * Sixteen cards with ids 1 to 16; titles, flags and access checks are read at build time, so
     * changes take effect only when manageAccessFeatures runs again. Follow-up cards also require
     * their follow-up section flag.
     */
    private fun createHomeItemList(): ArrayList<HomeCardItem> = arrayListOf(
        HomeCardItem(
            1L,
            getString(R.string.home_card_make_quotation_title),
            getString(R.string.home_card_make_quotation_subtitle),
            R.drawable.ic_make_quotation,
            optionTitle = HomeScreenOptions.MAKE_QUOTATION,
            isFeatureEnabled = QuotationUtils.isFeatureEnabled(),
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature("canMakeQuotation")
        ),
        HomeCardItem(
            2L,
            getString(R.string.home_card_quotation_title),
            getString(R.string.home_card_quotation_subtitle),
            R.drawable.ic_quotation_list,
            optionTitle = HomeScreenOptions.QUOTATION_LIST,
            isFeatureEnabled = QuotationUtils.isFeatureEnabled(),
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature("")
        ),
        HomeCardItem(
            3L,
            getString(R.string.home_card_followup_title),
            getString(R.string.home_card_followup_subtitle),
            R.drawable.ic_followup_status,
            optionTitle = HomeScreenOptions.QUOTATION_FOLLOWUP,
            isFeatureEnabled = QuotationUtils.isFeatureEnabled() && QuotationUtils.isFollowupSectionEnabled(),
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature("")
        ),
        HomeCardItem(
            4L,
            getString(R.string.home_card_quotation_template_title),
            getString(R.string.home_card_quotation_template_subtitle),
            R.drawable.ic_make_quotation,
            optionTitle = HomeScreenOptions.QUOTATION_TEMPLATE,
            isFeatureEnabled = QuotationUtils.isQuotationTemplateSectionEnabled(),
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature("")
        ),
        HomeCardItem(
            5L,
            getString(R.string.home_card_make_invoice_title),
            getString(R.string.home_card_make_invoice_subtitle),
            R.drawable.ic_make_quotation,
            optionTitle = HomeScreenOptions.MAKE_INVOICE,
            isFeatureEnabled = InvoiceUtils.isFeatureEnabled(),
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature("canAccessInvoice")
        ),
        HomeCardItem(
            6L,
            getString(R.string.home_card_invoice_title),
            getString(R.string.home_card_invoice_subtitle),
            R.drawable.ic_quotation_list,
            optionTitle = HomeScreenOptions.INVOICE_LIST,
            isFeatureEnabled = InvoiceUtils.isFeatureEnabled(),
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature("canAccessInvoice"),
        ),
        HomeCardItem(
            7L,
            getString(R.string.home_card_make_purchase_order_title),
            getString(R.string.home_card_make_purchase_order_subtitle),
            R.drawable.ic_make_quotation,
            optionTitle = HomeScreenOptions.MAKE_PURCHASE_ORDER,
            isFeatureEnabled = PurchaseOrderUtils.isFeatureEnabled(),
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature("")
        ),
        HomeCardItem(
            8L,
            getString(R.string.home_card_purchase_order_title),
            getString(R.string.home_card_purchase_order_subtitle),
            R.drawable.ic_quotation_list,
            optionTitle = HomeScreenOptions.PURCHASE_ORDER_LIST,
            isFeatureEnabled = PurchaseOrderUtils.isFeatureEnabled(),
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature(""),
        ),
        HomeCardItem(
            9L,
            getString(R.string.home_card_make_proforma_invoice_title),
            getString(R.string.home_card_make_proforma_invoice_subtitle),
            R.drawable.ic_make_quotation,
            optionTitle = HomeScreenOptions.MAKE_PROFORMA_INVOICE,
            isFeatureEnabled = ProformaInvoiceUtils.isFeatureEnabled,
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature("")
        ),
        HomeCardItem(
            10L,
            getString(R.string.home_card_proforma_invoice_title),
            getString(R.string.home_card_proforma_invoice_subtitle),
            R.drawable.ic_quotation_list,
            optionTitle = HomeScreenOptions.PROFORMA_INVOICE_LIST,
            isFeatureEnabled = ProformaInvoiceUtils.isFeatureEnabled,
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature(""),
        ),
        HomeCardItem(
            11L,
            getString(R.string.home_card_make_delivery_note_title),
            getString(R.string.home_card_make_delivery_note_subtitle),
            R.drawable.ic_make_quotation,
            optionTitle = HomeScreenOptions.MAKE_DELIVERY_NOTE,
            isFeatureEnabled = DeliveryNoteUtils.isFeatureEnabled(),
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature("canAccessInvoice")
        ),
        HomeCardItem(
            12L,
            getString(R.string.home_card_delivery_note_title),
            getString(R.string.home_card_delivery_note_subtitle),
            R.drawable.ic_quotation_list,
            optionTitle = HomeScreenOptions.DELIVERY_NOTE_LIST,
            isFeatureEnabled = DeliveryNoteUtils.isFeatureEnabled(),
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature("canAccessInvoice"),
        ),
        HomeCardItem(
            13L,
            getString(R.string.home_card_make_budget_title),
            getString(R.string.home_card_make_budget_subtitle),
            R.drawable.ic_make_quotation,
            optionTitle = HomeScreenOptions.MAKE_BUDGET,
            isFeatureEnabled = BudgetUtils.isFeatureEnabled(),
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature("")
        ),
        HomeCardItem(
            14L,
            getString(R.string.home_card_budget_list_title),
            getString(R.string.home_card_budget_list_subtitle),
            R.drawable.ic_quotation_list,
            optionTitle = HomeScreenOptions.BUDGET_LIST,
            isFeatureEnabled = BudgetUtils.isFeatureEnabled(),
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature("")
        ),
        HomeCardItem(
            15L,
            getString(R.string.home_card_budget_followup_title),
            getString(R.string.home_card_budget_followup_subtitle),
            R.drawable.ic_followup_status,
            optionTitle = HomeScreenOptions.BUDGET_FOLLOWUP,
            isFeatureEnabled = BudgetUtils.isFeatureEnabled() && BudgetUtils.isFollowupSectionEnabled(),
            canAccessFeature = AppUtils.isAuthUserCanAccessFeature("")
        ),
        HomeCardItem(
            16L,
            getString(R.string.home_card_settings_title),
            getString(R.string.home_card_settings_subtitle),
            R.drawable.ic_menu_settings,
            optionTitle = HomeScreenOptions.SETTINGS,
            isFeatureEnabled = true,
            canAccessFeature = true
        )
    )

    companion object {
        // The extra keys written here must match those read in getIntentData; passing isFrom
        // "FROM_MIGRATION" triggers the migration dialog, and null values are stored as null
        // extras, which getIntentData treats as absent.
        fun getStartIntent(
            context: Context,
            notificationType: String?,
            notificationPayloadData: String?,
            isFrom: String? = null
        ): Intent {
            val startIntent = Intent(context, HomeActivity::class.java).apply {
                putExtra("com.seldavik.quotationpro.EXTRA_FROM", isFrom)
                putExtra("fcm_type", notificationType)
                putExtra("fcm_data", notificationPayloadData)
            }
            return startIntent
        }
    }
}
