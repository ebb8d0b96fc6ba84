package com.seldavik.quotationpro.ui.make_budget.generate_quotation

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.databinding.ActivityMakeBudgetBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductActivity
import com.seldavik.quotationpro.ui.make_quotation.addition_fields.AdditionalQuotationFieldsActivity
import com.seldavik.quotationpro.ui.make_quotation.subject.AddQuotationSubjectActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.utils.extension.gone
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class MakeBudgetActivity : QuotationProActivity<ActivityMakeBudgetBinding>() {

    private var cal: Calendar = Calendar.getInstance()
    /**
     * Only stores the picked date in cal; nothing on screen is refreshed here. The month arrives
     * zero-based, as Calendar expects.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    }

    /**
     * One launcher handles the results of every child screen opened from this form.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    // Wires the click handlers of the quotation form's actions and cards.
    private fun bindViewEvents() {

        binding.llQuotationDate.setOnClickListener {
            // The picker opens on the date last stored in cal, which starts as the current date
            // when the activity is created.
            DatePickerDialog(
                this, R.style.DatePickerTheme, dateSetListener,
                cal[Calendar.YEAR],
                cal[Calendar.MONTH],
                cal[Calendar.DAY_OF_MONTH]
            ).show()
        }
        binding.llQuotationGenerateQuotation.setOnClickListener {

            // Validation runs before any permission prompt, so an incomplete form never triggers
            // the system dialog.
            if (validate()){
                // On API 30 and above the quotation is generated with no storage permission
                // request; below that, both legacy storage permissions must be granted first.
                if (Build.VERSION.SDK_INT>=30){
                    handleGenerateQuotation()
                }else{
                    permissionsBuilder(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ).build().send { result ->
                        if (result.allGranted()) {
                            // If either permission is denied nothing happens: no quotation is
                            // generated and no message is shown.
                            handleGenerateQuotation()
                        }
                    }
                }
            }
        }
        binding.llSelectCurrencyAndLanguage.setOnClickListener {
            CurrencyLanguagePickerBottomSheet.newInstance(
                makeBudgetViewModel.selectedLanguage,
                makeBudgetViewModel.selectedCurrency
            ).apply {
                show(
                    supportFragmentManager,
                    ""
                )
                // The listener is attached after show(); the sheet is committed asynchronously, so
                // it is set before any pick can arrive.
                pickerListener(object : CurrencyLanguagePickerBottomSheet.PickerListener {
                    override fun onPicked(language: String, currency: String) {
                        makeBudgetViewModel.selectedLanguage = language
                        makeBudgetViewModel.selectedCurrency = currency
                    }
                })
            }
        }

        // Tapping the summary card reopens the same picker as the select row.
        binding.cardSelectedCurrencyLanguageInfo.container.setOnClickListener {
            binding.llSelectCurrencyAndLanguage.performClick()
        }

        binding.llQuotationAddCustomer.setOnClickListener {

            // While the view model is in update mode this row does nothing; the customer can still
            // be changed through the customer card.
            if (!makeBudgetViewModel.isForUpdate)
            CustomerListActivity.showScreen(
                resultLauncher,
                this,
                CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_QUOTATION,
                null
            )
        }

        binding.cardQuotationCustomerDetail.container.setOnClickListener {
            CustomerListActivity.showScreen(
                resultLauncher,
                this,
                CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_QUOTATION,
                makeBudgetViewModel.selectedCustomer
            )
        }

        binding.cardQuotationCustomerDetail.imgRemoveCustomer.setOnClickListener {
            makeBudgetViewModel.selectedCustomer = null
                binding.cardQuotationCustomerDetail.container.gone()
        }
        binding.llQuotationAddProduct.setOnClickListener {
            // Passes the ids of the products already chosen, and the category of the last one, or
            // null when the list is empty.
            AddBudgetProductActivity.showScreen(
                resultLauncher,
                this,
                false,
                null,
                ArrayList(makeBudgetViewModel.selectedProductList.map { it.id }),
                null,
                makeBudgetViewModel.selectedProductList.lastOrNull()?.category
            )
        }
        binding.llQuotationAddTerms.setOnClickListener {
            // Terms, company scope and customer scope share TermsListActivity; the From value
            // tells them apart and the current selection is passed in.
            TermsListActivity.showScreen(
                resultLauncher,
                this,
                TermsListActivity.From.MAKE_BUDGET,
                makeBudgetViewModel.selectedTermList
            )
        }
        binding.llQuotationAddDiscount.setOnClickListener {
                showQuotationDiscountSheet()
        }
        binding.cardQuotationDiscount.ivRemoveDiscount.setOnClickListener {
            // Clearing the discount resets both the percentage and the amount and restores the
            // percentage type, so a later discount sheet starts from a clean state.
            makeBudgetViewModel.totalDiscountInPer = 0F
            makeBudgetViewModel.totalDiscountAmount = 0.0
            makeBudgetViewModel.selectedDiscountType =
                MakeBudgetViewModel.SelectedDiscountType.PERCENTAGE.type
            // The amount due is recomputed before the discount UI and card are updated, so the
            // totals never keep the removed discount.
            showAmountDue()
            handleDiscountUI()
            binding.cardQuotationDiscount.rootView.gone()

        }
        binding.cardQuotationDiscount.rootView.setOnClickListener {
            binding.llQuotationAddDiscount.performClick()
        }
        binding.llQuotationOtherCharges.setOnClickListener {
            showOtherChargeInfoSheet()
        }
        binding.cardQuotationOtherCharges.container.setOnClickListener {
            showOtherChargeInfoSheet()
        }
        binding.cardQuotationOtherCharges.imgRemoveOtherCharges.setOnClickListener {
            hideOtherChargesCard()
        }
        binding.llQuotationRoundOffAmount.setOnClickListener {
            // The row toggles the checkbox in code. Setting isChecked does not fire the checkbox's
            // own click listener, so the view model flag is set here too.
            if (binding.cbRoundOffAmount.isChecked) {
                makeBudgetViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
            } else {
                makeBudgetViewModel.shouldRoundOffAmount = true
                binding.cbRoundOffAmount.isChecked = true
            }
            showAmountDue()
        }
        binding.cbRoundOffAmount.setOnClickListener {
            // A tap on the checkbox itself has already flipped isChecked, so the flag copies the
            // new state instead of inverting it.
            makeBudgetViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }
        binding.llAddSubject.setOnClickListener {
            // Opens in edit mode only when the subject label already has text; an empty label
            // opens it for a new subject.
            AddQuotationSubjectActivity.showScreen(
                resultLauncher, this, binding.cardQuotationSubject.labelSubject.text.isNullOrEmpty().not(),
                binding.cardQuotationSubject.labelSubject.text.toString()
            )
        }

        binding.cardQuotationSubject.imgRemoveSubject.setOnClickListener {
            binding.cardQuotationSubject.container.gone()
            // Both the label and the view model are cleared, because the subject screen is
            // reopened with the label text.
            binding.cardQuotationSubject.labelSubject.text = ""
            makeBudgetViewModel.quotationSubject = ""
        }
        binding.cardQuotationSubject.container.setOnClickListener {
            AddQuotationSubjectActivity.showScreen(
                resultLauncher,
                this,
                true,
                binding.cardQuotationSubject.labelSubject.text.toString()
            )
        }
        binding.llAddAdditionFields.setOnClickListener {
            AdditionalQuotationFieldsActivity.showScreen(
                resultLauncher,
                this,
                false,
                makeBudgetViewModel.additionFieldsList
            )
        }
        binding.cardAdditionFields.container.setOnClickListener {
            AdditionalQuotationFieldsActivity.showScreen(
                resultLauncher,
                this,
                true,
                makeBudgetViewModel.additionFieldsList
            )
        }
        binding.cardAdditionFields.imgRemoveAdditionFields.setOnClickListener {
            // A null list means no addition fields; handleQuotationAdditionFields then refreshes
            // the card to match.
            makeBudgetViewModel.additionFieldsList = null
            handleQuotationAdditionFields()
        }
        binding.llAddLumpsumAmount.setOnClickListener {
            LumpsumAmountBottomSheet().apply {
                show(supportFragmentManager, "")
                pickerListener(object : LumpsumAmountBottomSheet.PickerListener {
                    override fun onAmountPicked(amount: Double) {
                        // The amount is stored before the card is refreshed, because
                        // handleLumpsumAmountUI reads it from the view model.
                        makeBudgetViewModel.lumpsumAmount = amount
                        handleLumpsumAmountUI()
                    }
                })
            }
        }
        binding.cardLumpsumAmount.container.setOnClickListener {
            binding.llAddLumpsumAmount.performClick()
        }
        binding.cardLumpsumAmount.imgRemoveLumpsumAmount.setOnClickListener {
            clearLumpsumAmount()
        }

        binding.llCompanyScope.setOnClickListener {
            TermsListActivity.showScreen(
                resultLauncher,
                this,
                TermsListActivity.From.BUDGET_COMPANY_SCOPE,
                makeBudgetViewModel.selectedCompanyScopeList
            )
        }
        binding.imgAddCompanyScope.setOnClickListener {
            binding.llCompanyScope.performClick()
        }
        binding.llCustomerScope.setOnClickListener {
            TermsListActivity.showScreen(
                resultLauncher,
                this,
                TermsListActivity.From.BUDGET_CUSTOMER_SCOPE,
                makeBudgetViewModel.selectedCustomerScopeList
            )
        }
        binding.imgAddCustomerScope.setOnClickListener {
            binding.llCustomerScope.performClick()
        }
    }
}
