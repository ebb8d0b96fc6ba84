/*
 * Drives the screen for building a quotation: it wires click handlers, lists additional fields and
 * products in RecyclerViews, and shows the customer, currency, language and amount cards. Most
 * state lives in MakeBudgetViewModel, and this activity reads that state to decide what to show.
 * When fields, currency, language or a customer are missing, it hands off to fragments placed in
 * R.id.fragment_container_view. On create it shows the date, starts watching the
 * quotationAdditionFields LiveData and asks the view model to load fields from Firestore. Each
 * non-null emission copies its values into the view model and then redraws the field list and the
 * currency/language card.
 */
package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity
import com.seldavik.quotationpro.databinding.ActivityMakeBudgetBinding
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.DateTimeUtils
import com.seldavik.quotationpro.utils.extension.getDp2px
import com.seldavik.quotationpro.utils.extension.titlecaseFirstCharIfItIsLowercase
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class MakeBudgetActivity : BaseActivity<ActivityMakeBudgetBinding>(),
    AdditionFieldListAdapter.IItemClickListener,
    SelectedProductListAdapter.IItemClickListener,
    ProductListBottomSheetDialog.IBottomSheetDialogButtonClickListener,
    CurrencyConverterDialog.IBottomSheetDialogButtonClickListener,
    LanguageChangeDialog.IBottomSheetDialogButtonClickListener,
    View.OnClickListener {

    companion object {
        private const val TAG = "MakeBudgetActivity"
    }

    /**
     * Scoped to this activity through the viewModels delegate, so it outlives configuration
     * changes. Every method here reads and writes quotation state through
     * getMakeBudgetViewModel().
     */
    private val makeBudgetViewModel: MakeBudgetViewModel by viewModels()
    private var showCustomerErrorMsg: Boolean = false
    private var showProductsErrorMsg: Boolean = false
    private var showQuotationFieldErrorMsg: Boolean = false
    private lateinit var additionalFieldsListAdapter: AdditionFieldListAdapter
    /**
     * Stays null until a product adapter is assigned. The safe calls in onItemLongPress,
     * onQuantityChanged and handleSelectedCurrencyLanguageInfoUI do nothing while it is null.
     */
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    /**
     * Inflated on first access and then reused, so every getBinding() call sees the same view
     * tree.
     */
    private val makeBudgetBinding: ActivityMakeBudgetBinding by lazy {
        ActivityMakeBudgetBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The UI and its adapters are set up before the LiveData observer is attached, so the
        // first emission already finds additionalFieldsListAdapter initialised.
        initUi()
        getQuotationDate()
        setClickListeners()
        observeAdditionFieldsLiveData()
        // The !! means this throws if authUserFirestoreID is still null when the activity is
        // created. A signed-in user id is therefore required before this screen opens.
        getMakeBudgetViewModel().loadQuotationAdditionFieldsFromFirestore(
            makeBudgetViewModel.authUserFirestoreID!!
        )

    }

    /**
     * Every clickable view is routed to the single onClick in this class, which dispatches on the
     * view id.
     */
    private fun initUi(){

        getBinding().btnBack.setOnClickListener(this)
        getBinding().tvProceedQuotation.setOnClickListener(this)
        getBinding().ivScanProduct.setOnClickListener(this)
        getBinding().tvQuotationOtherCharges.setOnClickListener(this)
        getBinding().ivEditAdditionFields.setOnClickListener(this)
        getBinding().tvSelectCurrency.setOnClickListener(this)
        getBinding().tvSelectLanguage.setOnClickListener(this)
        getBinding().ivQuotationAddCustomer.setOnClickListener(this)

        // CARD: Additional Fields
        updateUIForNoAdditionalFields()
        additionalFieldsListAdapter = AdditionFieldListAdapter(this).apply{
            // With PREVENT_WHEN_EMPTY, RecyclerView waits to restore scroll position until the
            // adapter has items. Fields arriving later from Firestore can then still be restored.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        getBinding().cardAdditionFields.additionFieldsRv.apply{
            layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
            adapter = additionalFieldsListAdapter
        }

        // CARD: Products Info or Details
        getBinding().cardQuotationProductInfo.recyclerViewProducts.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // No adapter is attached to the product list here, so it draws nothing until one is
            // set.
            adapter = null
        }
    }

    override fun onBackPressed() {
        // The screen closes at once only when all six pieces of quotation state are empty or null.
        // Example: a selected currency alone is enough to show the dialog instead.
        if(getMakeBudgetViewModel().budgetCalculatorCardDetailsMap.isEmpty() &&
            getMakeBudgetViewModel().selectedProducts.isEmpty() &&
            getMakeBudgetViewModel().additionFieldsList.isNullOrEmpty() &&
            getMakeBudgetViewModel().selectedCurrency == null &&
            getMakeBudgetViewModel().selectedLanguage == null &&
            getMakeBudgetViewModel().selectedCustomer == null ){
            finish()
            return
        } else {
            // The positive button only dismisses the dialog and keeps the user here. Only the
            // negative button calls finish().
            AlertDialogUtil.showOptionalDialog(
                activity = this,
                title = "Do you want to quit without saving ?",
                message = "",
                positiveButtonText = "SAVE",
                negativeButtonText = "QUIT",
                onPositiveBtnClickAction = { alertDialog ->
                    alertDialog.dismiss()
                },
                onNegativeBtnClickAction = { alertDialog ->
                    alertDialog.dismiss()
                    finish()
                }
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                // Sends the toolbar back button through the same unsaved-state check as the system
                // back action.
                onBackPressed()
            }
            R.id.iv_scan_product -> {
                showProductListBottomSheetDialog(
                    selectedProducts = getMakeBudgetViewModel().selectedProducts
                )
            }
            R.id.tv_quotation_other_charges -> {
                // A second tap while the card is already visible is ignored, so the card is not
                // set up twice.
                if (!getBinding().cardOtherCharges.container.isVisible) {
                    showOtherChargesCard()
                }
            }
            R.id.iv_edit_addition_fields -> {

                // Confirmation comes first because the message warns that existing products and
                // charges may be lost. The add-fields fragment opens in update mode only after the
                // user proceeds.
                showOptionalDialog(
                    activity = this,
                    title = getString(R.string.edit_addition_fields_dialog_title),
                    message = "Warning ..., your previous quotation data such as product list, other charges, etc may get remove after updating the fields.",
                    positiveButtonText = getString(R.string.label_proceed),
                    negativeButtonText = getString(R.string.cancel),
                    onPositiveBtnClickAction = { editAdditionFieldsDialog ->
                        editAdditionFieldsDialog.dismiss()


                        FragmentDirectionHelper.toMakeQuotationAddFieldsFragment(
                            activity = this@MakeBudgetActivity,
                            containerViewId =R.id.fragment_container_view,
                            isForUpdate = true,
                            previousClassName = MakeBudgetActivity::class.java.name
                        )
                    }
                )
            }
            R.id.tv_select_currency -> {

                // With no fields set up yet, the user is sent to the add-fields flow flagged for
                // currency. The currency dialog opens only once fields exist.
                if(getMakeBudgetViewModel().quotationAdditionFields == null){
                    /**
                     *  Creating a new Quotation
                     */
                    FragmentDirectionHelper.toMakeQuotationAddFieldsFragment(
                        activity = this,
                        isForUpdate = false,
                        isForAddProductsToSelectedCurrency = true,
                        containerViewId = R.id.fragment_container_view,
                        previousClassName = MakeBudgetActivity::class.java.name
                    )
                } else {
                    showCurrencyConverterDialog()
                }



            }
            R.id.tv_select_language -> {

                // Same routing as currency: a quotation without fields first goes through the
                // add-fields fragment, here flagged for language.
                if(getMakeBudgetViewModel().quotationAdditionFields == null){
                    /**
                     *  Creating a new Quotation
                     */
                    FragmentDirectionHelper.toMakeQuotationAddFieldsFragment(
                        activity = this,
                        isForUpdate = false,
                        isForAddLanguage = true,
                        containerViewId = R.id.fragment_container_view,
                        previousClassName = MakeBudgetActivity::class.java.name,
                    )
                } else {
                    showLanguageChangeDialog()
                }

            }

            R.id.iv_quotation_add_customer -> {
                // Tapping add-customer does anything only while no customer is selected. Once a
                // customer is set, the tap is ignored.
                if(getMakeBudgetViewModel().selectedCustomer == null){
                    /**
                     *  Creating a new Quotation
                     */
                    FragmentDirectionHelper.toMakeQuotationAddCustomerFragment(
                        activity = this,
                        isForUpdate = false,
                        isNavigatingFromMakeBudget = true,
                        containerViewId = R.id.fragment_container_view,
                    )
                }
            }
            R.id.tv_proceed_quotation -> {
                generateQuotation()
            }

        }
    }

    /**
     * The ActivityMakeBudgetBinding is inflated once from layoutInflater and the same instance
     * is returned to every caller.
     */
    override fun getBinding(): ActivityMakeBudgetBinding {
        return makeBudgetBinding
    }

    override fun getMakeBudgetViewModel(): MakeBudgetViewModel {
        return makeBudgetViewModel
    }

    override fun showQuotationCurrencyConverterDialog(quotationCurrency: String) {
    }

    override fun showQuotationCurrencyLanguageDialog(quotationLanguage: String) {
    }

    override fun showQuotationProductListBottomSheetDialog(
        selectedProducts: List<SelectedProduct>
    ) {
    }

    override fun submitProducts(products: MutableList<ProductEntity>?) {}
    override fun onItemClick(
        product: ProductEntity,
        isSelected: Boolean
    ) {}

    override fun onDoneClicked(selectedProducts: List<ProductEntity>) {}

    override fun onItemLongPress(product: ProductEntity) {
        // Removal needs a yes/no confirmation. The product is removed from the adapter by its id,
        // not by list position.
        showOptionalDialog(
            activity = this,
            title = getString(R.string.remove_product_dialog_title, product.productName),
            message = "",
            positiveButtonText = getString(R.string.label_yes),
            negativeButtonText = getString(R.string.label_no),
            onPositiveBtnClickAction = { removeProductDialog ->
                removeProductDialog.dismiss()
                selectedProductListAdapter?.removeProduct(product.id)
            }
        )
    }

    override fun onQuantityChanged(
        product: ProductEntity,
        newQuantity: Int
    ) {
        // Forwards the new quantity to the adapter keyed by product id. Nothing happens while no
        // product adapter exists.
        selectedProductListAdapter?.updateQuantity(product.id, newQuantity)
    }


    private fun handleQuotationAdditionFields(){
        // A null field list hides the whole card and clears the adapter, so stale rows from an
        // earlier list never stay on screen.
        if(getMakeBudgetViewModel().additionFieldsList != null){

            // Update MAKE QUOTATION Addition Fields
            visible(
                getBinding().cardAdditionFields.container
            )
            additionalFieldsListAdapter.updateList(
                additionFieldsList = getMakeBudgetViewModel().additionFieldsList!!
            )
        } else{

            // Show Buttons i.e initial UI to Add Addition Fields
            gone(
                getBinding().cardAdditionFields.container
            )
            additionalFieldsListAdapter.updateList(
                additionFieldsList = arrayListOf()
            )
        }
        // Runs in both branches, because the due amount can depend on which fields are present.
        showAmountDue()
    }


    override fun onStart() {
        super.onStart()
        printLog(TAG,"onStart()")
    }

    override fun onResume() {
        super.onResume()
        printLog(TAG,"onResume()")

        // Check if language was changed and refresh UI
        BaseActivity.getCurrentLanguage()?.let { languageLabel ->
            printLog(TAG, "Current language in onResume(): $languageLabel")
            // Refresh UI to apply the current language
            refreshUIForLanguageChange()
        }
    }
    override fun onPause() {
        super.onPause()
        printLog(TAG,"onPause()")
    }

    /**
     * Rewrites translatable labels in place instead of recreating the activity, so the view model
     * state and entered data stay untouched.
     */
    private fun refreshUIForLanguageChange() {
        // Method to refresh UI components when language changes
        printLog(TAG, "Refreshing UI for new language")

        // Instead of recreating the activity, update translatable UI elements directly
        getBinding().apply {


            // Update card titles if they're visible
            if (cardQuotationCustomerDetail.container.isVisible) {
                cardQuotationCustomerDetail.tvCustomer.text = getString(R.string.title_quotation_customer)
                cardQuotationCustomerDetail.tvDetails.text = getString(R.string.title_quotation_detail)
            }

            if (cardAdditionFields.container.isVisible) {
                cardAdditionFields.cardTitle.text = getString(R.string.title_quotation_addition_fields)
            }


            // Update labels
            // Order details section
            tvOrderGstLabel.text = getString(R.string.title_quotation_order_detail_gst)
            tvOrderDiscountLabel.text = getString(R.string.title_quotation_order_detail_discount)
            tvOrderQuotationLabel.text = getString(R.string.title_quotation_order_detail_quotation)
            tvOrderProcessingFeesLabel.text = getString(R.string.title_quotation_order_detail_processing_fees)
            tvOrderTotalAmountLabel.text = getString(R.string.title_quotation_order_detail_total_amount)
            tvOrderDetailsAmountPaidLabel.text = getString(R.string.title_quotation_order_detail_amount_paid)
            tvOrderDetailsAmountDueLabel.text = getString(R.string.title_quotation_order_detail_amount_due)

            // Customer details section
            cardQuotationCustomerDetail.run {
                tvQuotationCustomerDetailsLabel.text = getString(R.string.title_quotation_customer_details)
                labelCustomerContactNumberLabel.text = getString(R.string.title_quotation_customer_contact_number)
            }


        }

        printLog(TAG, "UI elements updated for new language")
    }

    /**
     * Builds params for a child of a LinearLayout, with height fixed to WRAP_CONTENT. Margins are
     * given in dp and converted with getDp2px. Example: width 0, weight 1f, marginStartEnd (8, 4)
     * gives a weighted child with 8 dp left and 4 dp right margins. setMargins takes left, top,
     * right, bottom, so start/end map to left/right.
     */
    fun getLayoutParamsWidthWeight(
        width: Int = 0,
        weight: Float = 0f,
        marginStartEnd: Pair<Int, Int> = Pair(0,0),
        marginTopBottom: Pair<Int, Int> = Pair(0, 0)
    ): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            width,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            weight
        )
        // Apply margins
        layoutParams.setMargins(
            marginStartEnd.first.getDp2px(),
            marginTopBottom.first.getDp2px(),
            marginStartEnd.second.getDp2px(),
            marginTopBottom.second.getDp2px()
        )
        return layoutParams
    }

    private fun observeAdditionFieldsLiveData(){
        getMakeBudgetViewModel().quotationAdditionFields.observe(this){ quotationAdditionFields ->
            if(quotationAdditionFields != null){
                getMakeBudgetViewModel().let { viewModel ->
                    viewModel.quotationAdditionFields = quotationAdditionFields
                    // These view model values must be copied before the two handlers below run,
                    // because both read from the view model.
                    viewModel.additionFieldsList = quotationAdditionFields.additionalFormFieldsList
                    viewModel.quotationCurrency = quotationAdditionFields.selectedQuotationCurrency
                    viewModel.quotationLanguage = quotationAdditionFields.selectedQuotationLanguage

                    // Show Addition Fields
                    handleQuotationAdditionFields()

                    // Handle Selected currency and language Info UI
                    handleSelectedCurrencyLanguageInfoUI()
                }
            }
        }
    }

    /**
     * Works out the locale for formatting amounts, then toggles the currency row, language row and
     * the card around them. It also refreshes the product adapter locale, the due amount and the
     * other-charges card.
     */
    internal fun handleSelectedCurrencyLanguageInfoUI() {

            // Update Currency label i.e Convert currency Label to Locale to show converted amount
            getMakeBudgetViewModel().let { viewModel ->
                if (viewModel.selectedCurrency != null) {
                    // The selected currency's code is passed to Locale.forLanguageTag as a
                    // language tag. With no currency selected, the app locale is used.
                    getMakeBudgetViewModel().selectedCurrencyLocale =
                        Locale.forLanguageTag(viewModel.selectedCurrency!!.code)
                } else {
                    getMakeBudgetViewModel().selectedCurrencyLocale = CurrencyUtils.getAppLocale()
                }
            }

            // Show Currency
            if (
                getMakeBudgetViewModel().selectedCurrency != null
            ) {

                visible(
                    getBinding().cardSelectedCurrencyLanguageInfo.llCurrency
                )

                getBinding().cardSelectedCurrencyLanguageInfo.run {

                    // The label is set only after the row is made visible, and only when a
                    // currency exists.
                    labelSelectedCurrency.text = getMakeBudgetViewModel().selectedCurrency?.label
                }
            } else {
                gone(
                    getBinding().cardSelectedCurrencyLanguageInfo.llCurrency
                )
            }

            // Show Language
            if (
                getMakeBudgetViewModel().selectedLanguage != null
            ) {

                visible(
                    getBinding().cardSelectedCurrencyLanguageInfo.llLanguage
                )
                getBinding().cardSelectedCurrencyLanguageInfo.run {

                    labelSelectedLanguage.text = getMakeBudgetViewModel().selectedLanguage?.label
                }
            } else {
                gone(
                    getBinding().cardSelectedCurrencyLanguageInfo.llLanguage
                )
            }

            // Hide Currency Language Info Card if Currency and Language both are not available
            if(
                getMakeBudgetViewModel().selectedCurrency == null &&
                getMakeBudgetViewModel().selectedLanguage == null
            ) {
                gone(
                    getBinding().cardSelectedCurrencyLanguageInfo.container
                )
            } else {
                visible(
                    getBinding().cardSelectedCurrencyLanguageInfo.container
                )
            }

            // Update Adapter Locale
            selectedProductListAdapter?.updateLocale(getMakeBudgetViewModel().selectedCurrencyLocale)

            // Recalculate total amount of a quotation
            showAmountDue()

            // Update other charges before generating quotation
            if(getMakeBudgetViewModel().otherChargesAmount > 0.00) {
                showOtherChargesCard()
            }

    }

    /* -------------------------------------------------------
    * Select Customer
    * -------------------------------------------------------*/

    override fun submitCustomerInfo(customer: CustomerEntity?) {
        // A customer chosen before any fields exist is passed on to the add-fields fragment. That
        // fragment completes the setup, and the customer card is not drawn yet.
        if(getMakeBudgetViewModel().quotationAdditionFields == null){
            /**
             *  Creating a new Quotation
             */
            FragmentDirectionHelper.toMakeQuotationAddFieldsFragment(
                activity = this,
                isForUpdate = false,
                isForAddCustomerToQuotation = true,
                containerViewId = R.id.fragment_container_view,
                selectedCustomer = customer,
                previousClassName = MakeBudgetActivity::class.java.name,
            )
        }
        else {
            handleCustomerInfoUI(customer = customer)
        }
    }


    /**
     * A null customer changes nothing, and any previously selected customer stays in the view
     * model.
     */
    private fun handleCustomerInfoUI(customer: CustomerEntity?) {
        if(customer != null){
            getMakeBudgetViewModel().selectedCustomer = customer
            // Three cases are handled. Name and company show on two labels. Name alone hides the
            // company label. Company alone is shown in the name label with the company label
            // hidden. When both are empty, neither label is touched.
            if(
                !customer.name.isNullOrEmpty() &&
                !customer.companyName.isNullOrEmpty()
            ) {
                // Show Customer Name and Company Name
                visible(
                    getBinding().cardQuotationCustomerDetail.labelCustomerName
                )
                visible(
                    getBinding().cardQuotationCustomerDetail.labelCompanyName
                )
                getBinding().cardQuotationCustomerDetail.labelCustomerName.text = customer.name.titlecaseFirstCharIfItIsLowercase()
                getBinding().cardQuotationCustomerDetail.labelCompanyName.text = customer.companyName.titlecaseFirstCharIfItIsLowercase()
            } else if(
                !customer.name.isNullOrEmpty() &&
                customer.companyName.isNullOrEmpty()
            ) {
                // Show Customer Name
                visible(
                    getBinding().cardQuotationCustomerDetail.labelCustomerName
                )
                gone(
                    getBinding().cardQuotationCustomerDetail.labelCompanyName
                )
                getBinding().cardQuotationCustomerDetail.labelCustomerName.text = customer.name.titlecaseFirstCharIfItIsLowercase()

            } else if(
                customer.name.isNullOrEmpty() &&
                !customer.companyName.isNullOrEmpty()
            ) {

                // Show Company Name only
                visible(
                    getBinding().cardQuotationCustomerDetail.labelCustomerName
                )
                gone(
                    getBinding().cardQuotationCustomerDetail.labelCompanyName
                )
                // The company name goes into labelCustomerName so the text sits in the primary
                // line position.
                getBinding().cardQuotationCustomerDetail.labelCustomerName.text = customer.companyName.titlecaseFirstCharIfItIsLowercase()
            }

            // Phone Number
            if(!customer.phoneNumber.isNullOrEmpty()){
                visible(getBinding().cardQuotationCustomerDetail.labelContactNumber)
                getBinding().cardQuotationCustomerDetail.labelContactNumber.text = customer.phoneNumber
            }
            else
            {
                gone(getBinding().cardQuotationCustomerDetail.labelContactNumber)
            }

            // Remove Customer Info
            visible(
                getBinding().cardQuotationCustomerDetail.imgRemoveCustomer
            )

            // In update mode the customer cannot be removed or replaced, so both the remove and
            // add icons are hidden.
            if(getMakeBudgetViewModel().isForUpdate){
                gone(
                    getBinding().cardQuotationCustomerDetail.imgRemoveCustomer
                )
                // Hide Add Customer Icon
                gone(
                    getBinding().ivQuotationAddCustomer
                )

                if(!customer.phoneNumber.isNullOrEmpty()){
                    // If the customer phone number is available, add a top margin
                    val labelCustomerName = getBinding().cardQuotationCustomerDetail.labelCustomerName
                    val layoutParams = labelCustomerName.layoutParams as ViewGroup.MarginLayoutParams
                    // Only the top margin is set, to 7 dp converted to pixels. The other three
                    // margins are reset to 0, replacing any margins from the layout.
                    layoutParams.setMargins(
                        0,
                        7f.getDp2px(),
                        0,
                        0
                    )
                    // The params are assigned back to the view so the new margin takes effect.
                    labelCustomerName.layoutParams = layoutParams
                }

            }

            // Show Customer Details Card View
            visible(getBinding().cardQuotationCustomerDetail.container)

            // The edit icon is hidden in every branch where a customer is present.
            gone(getBinding().cardQuotationCustomerDetail.imgEditIcon)

        }
    }


    /**
     * The same current time is used for the date shown on screen, the view model date string and
     * the stored timestamp.
     */
    private fun getQuotationDate(){
        // Set Current Date as Quotation Date
        val calendar = Calendar.getInstance()
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH))

        getBinding().tvQuotationDate.text = DateTimeUtils.formatWithPattern(Date().time)
        getMakeBudgetViewModel().quotationDate = DateTimeUtils.formatWithPattern(Date().time)

        // adding current date as Quotation Date
        setQuotationDateTimeStamp(
            timestamp = Date().time
        )
    }


    private fun setQuotationDateTimeStamp(timestamp: Long) {
        // Keeps the raw epoch milliseconds next to the formatted date string held in
        // quotationDate.
        getMakeBudgetViewModel().quotationDateTimeStamp = timestamp
    }

}
