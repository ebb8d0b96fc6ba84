/*
 * Drives the quotation-building screen by wiring click listeners on its rows, cards and
 * checkboxes. A click does one of three things: it opens another screen through the shared
 * resultLauncher, it shows a bottom sheet whose callback writes the choice into
 * makeQuotationViewModel and then fills the matching card, or it flips a flag in the view model
 * while keeping a checkbox in step. The view model holds the quotation state and the views mirror
 * it, so each remove icon clears the view model fields as well as hiding its card. Discount,
 * round-off and lumpsum changes call showAmountDue after the view model is updated. Generating the
 * quotation first runs validate() and, below Android 11, also needs storage permissions.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.currency.Currency
import com.seldavik.quotationpro.data.model.local.quotation.LumpsumAmount
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBinding
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet
import com.seldavik.quotationpro.ui.base.AdBaseActivity
import com.seldavik.quotationpro.ui.customer.CustomerListActivity
import com.seldavik.quotationpro.ui.make_quotation.addition_fields.AdditionalQuotationFieldsActivity
import com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductActivity
import com.seldavik.quotationpro.ui.make_quotation.reference.AddReferenceActivity
import com.seldavik.quotationpro.ui.make_quotation.subject.AddQuotationSubjectActivity
import com.seldavik.quotationpro.ui.terms.TermsListActivity
import com.seldavik.quotationpro.utils.Language
import com.seldavik.quotationpro.utils.extension.gone
import com.seldavik.quotationpro.utils.extension.toAmount
import com.seldavik.quotationpro.utils.extension.visible
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar

/**
 * Hilt entry point, needed for Hilt to inject into this activity.
 */
@AndroidEntryPoint
class MakeQuotationActivity : AdBaseActivity<ActivityMakeQuotationBinding>() {

    /**
     * Copies the picked date into cal, so the next dialog opens on it and later reads of cal see
     * it. monthOfYear is zero-based, the same as Calendar.MONTH, so no offset is needed.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    }

    /**
     * Every screen opened below receives this launcher. It must be assigned before the first
     * click, or the click throws UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Starts at the current date and is shared by the date dialog and dateSetListener.
     */
    private var cal: Calendar = Calendar.getInstance()

    // Wires up the click listeners of the quotation screen's views, which open pickers and sheets
    // or update the view model and the UI.
    private fun bindViewEvents() {
        // The dialog is seeded from cal, so reopening it shows the last date picked rather than
        // today.
        binding.llQuotationDate.setOnClickListener {
            DatePickerDialog(
                this,
                R.style.DatePickerTheme,
                dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        binding.llQuotationGenerateQuotation.setOnClickListener {
            if (validate()) {
                // On Android 11 (API 30) and later, generation goes ahead with no legacy storage
                // request. On older versions both storage permissions are requested, and
                // generation runs only when all are granted. A denial does nothing further.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    handleGenerateQuotation()
                } else {
                    permissionsBuilder(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).build().send { result ->
                        if (result.allGranted()) handleGenerateQuotation()
                    }
                }
            }
        }


        // The sheet is opened with the current language and currency so that it shows the existing
        // selection.
        binding.llSelectCurrencyAndLanguage.setOnClickListener {
            CurrencyLanguagePickerBottomSheet.newInstance(
                selectedLanguageCode = makeQuotationViewModel.selectedLanguage,
                selectedCurrency = makeQuotationViewModel.selectedCurrency
            ).apply {
                show(supportFragmentManager, "")
                // The selection is stored in the view model before the card is updated, so the
                // view model holds the choice even for a language with no branch below.
                pickerListener(object : CurrencyLanguagePickerBottomSheet.PickerListener {
                    override fun onSelect(currency: Currency, selectedLanguage: String?) {
                        makeQuotationViewModel.selectedLanguage = selectedLanguage
                        makeQuotationViewModel.selectedCurrency = currency
                        // English, Kannada and Hindi each show their flag drawable. Any other
                        // value, null included, falls to else, which hides the flag and sets the
                        // text to 18sp.
                        when (selectedLanguage) {
                            Language.ENGLISH -> {
                                with(binding.cardSelectedCurrencyLanguageInfo) {
                                    tvSelectedCurrencyLanguage.text = currency.toString()
                                    tvSelectedCurrencyLanguage.isAllCaps = true
                                    ivFlag.apply {
                                        visible()
                                        setImageDrawable(ContextCompat.getDrawable(this@MakeQuotationActivity, R.drawable.eng))
                                    }
                                }
                            }
                            Language.KANNADA -> {
                                with(binding.cardSelectedCurrencyLanguageInfo) {
                                    tvSelectedCurrencyLanguage.text = currency.toString()
                                    tvSelectedCurrencyLanguage.isAllCaps = true
                                    ivFlag.apply {
                                        visible()
                                        setImageDrawable(ContextCompat.getDrawable(this@MakeQuotationActivity, R.drawable.ka))
                                    }
                                }
                            }
                            Language.HINDI -> {
                                with(binding.cardSelectedCurrencyLanguageInfo) {
                                    tvSelectedCurrencyLanguage.text = currency.toString()
                                    tvSelectedCurrencyLanguage.isAllCaps = true
                                    ivFlag.apply {
                                        visible()
                                        setImageDrawable(ContextCompat.getDrawable(this@MakeQuotationActivity, R.drawable.hi))
                                    }
                                }
                            }
                            else -> {
                                with(binding.cardSelectedCurrencyLanguageInfo) {
                                    tvSelectedCurrencyLanguage.text = currency.toString()
                                    tvSelectedCurrencyLanguage.isAllCaps = true
                                    tvSelectedCurrencyLanguage.textSize = 18f
                                    ivFlag.gone()
                                }
                            }
                        }
                    }
                })
            }
        }

        // A tap on the filled card reuses the row's listener, so both open the same picker.
        binding.cardSelectedCurrencyLanguageInfo.container.setOnClickListener { binding.llSelectCurrencyAndLanguage.performClick() }

        binding.llQuotationAddCustomer.setOnClickListener {
            // When isForUpdate is set, the add row does nothing. The card listener below still
            // opens the customer list in update mode with the current customer.
            if (!makeQuotationViewModel.isForUpdate)
                CustomerListActivity.showScreen(resultLauncher, this, CustomerListActivity.Type.FOR_ADD_CUSTOMER_IN_QUOTATION, null)
        }

        binding.cardQuotationCustomerDetail.container.setOnClickListener {
            CustomerListActivity.showScreen(resultLauncher, this, CustomerListActivity.Type.FOR_UPDATE_CUSTOMER_IN_QUOTATION, makeQuotationViewModel.selectedCustomer)
        }

        // Clears the selected customer and hides its card. The add row's visibility is not changed
        // here.
        binding.cardQuotationCustomerDetail.imgRemoveCustomer.setOnClickListener {
            makeQuotationViewModel.selectedCustomer = null
            binding.cardQuotationCustomerDetail.container.gone()
        }

        binding.llQuotationAddProduct.setOnClickListener {
            // For an empty list, lastOrNull gives null, so no group is preselected and the id list
            // is empty. The ArrayList cast holds only while map returns an ArrayList at runtime,
            // and throws ClassCastException otherwise.
            val lastProduct = makeQuotationViewModel.selectedProductList.lastOrNull()
            val selectedProductIdList = makeQuotationViewModel.selectedProductList.map { p -> p.id } as ArrayList<*>

            AddQuotationProductActivity.showScreen(resultLauncher, this, false, preSelectedProductGroup = lastProduct?.category,
                preSelectedProductIdList = selectedProductIdList as ArrayList<Int>)
        }

        // The current term list is passed so that the terms screen can show what is already
        // chosen.
        binding.llQuotationAddTerms.setOnClickListener {
            TermsListActivity.showScreen(
                resultLauncher,
                this,
                TermsListActivity.From.MAKE_QUOTATION,
                selectedTermList = makeQuotationViewModel.selectedTermList
            )
        }


        binding.llQuotationAddDiscount.setOnClickListener { showQuotationDiscountSheet() }

        // The discount resets to 0%, 0.0 and the percentage type before showAmountDue runs, so the
        // amount due is computed without a discount. The card is hidden last.
        binding.cardQuotationDiscount.ivRemoveDiscount.setOnClickListener {
            makeQuotationViewModel.apply {
                totalDiscountInPer = 0f
                totalDiscountAmount = 0.0
                selectedDiscountType = MakeQuotationViewModel.SelectedDiscountType.PERCENTAGE.type
            }
            showAmountDue()
            handleDiscountUI()
            binding.cardQuotationDiscount.rootView.gone()
        }

        // Tapping the discount card reopens the discount sheet through the add row.
        binding.cardQuotationDiscount.rootView.setOnClickListener {
            binding.llQuotationAddDiscount.performClick()
        }


        binding.llQuotationOtherCharges.setOnClickListener { showOtherChargeInfoSheet() }

        // The card and its add row both open the same other-charges sheet.
        binding.cardQuotationOtherCharges.container.setOnClickListener {
            showOtherChargeInfoSheet()
        }


        binding.cardQuotationOtherCharges.imgRemoveOtherCharges.setOnClickListener { hideOtherChargesCard() }


        // Row taps toggle the view model flag and the checkbox together. Setting isChecked in code
        // does not fire the checkbox's OnClickListener, so the flag is not toggled twice.
        binding.llQuotationRoundOffAmount.setOnClickListener {
            if (binding.cbRoundOffAmount.isChecked) {
                makeQuotationViewModel.shouldRoundOffAmount = false
                binding.cbRoundOffAmount.isChecked = false
            } else {
                makeQuotationViewModel.shouldRoundOffAmount = true
                binding.cbRoundOffAmount.isChecked = true
            }
            showAmountDue()
        }

        // By the time onClick runs, the checkbox has already changed its own state, so isChecked
        // is the new value.
        binding.cbRoundOffAmount.setOnClickListener {
            makeQuotationViewModel.shouldRoundOffAmount = binding.cbRoundOffAmount.isChecked
            showAmountDue()
        }

        // Edit mode is true when the subject label has text, and that text is passed in to prefill
        // the screen.
        binding.llAddSubject.setOnClickListener {
            AddQuotationSubjectActivity.showScreen(
                resultLauncher,
                this,
                !binding.cardQuotationSubject.labelSubject.text.isNullOrEmpty(),
                binding.cardQuotationSubject.labelSubject.text.toString()
            )
        }

        // The label and the view model are both cleared. Because edit mode is derived from the
        // label text, the next tap on the add row opens in add mode.
        binding.cardQuotationSubject.imgRemoveSubject.setOnClickListener {
            binding.cardQuotationSubject.container.gone()
            binding.cardQuotationSubject.labelSubject.text = ""
            makeQuotationViewModel.quotationSubject = ""
        }

        binding.cardQuotationSubject.container.setOnClickListener {
            AddQuotationSubjectActivity.showScreen(resultLauncher, this, true, binding.cardQuotationSubject.labelSubject.text.toString())
        }


        // Edit mode is true if either label has text. For example, an empty reference with a sales
        // person name still opens in edit mode.
        binding.llAddReference.setOnClickListener {
            AddReferenceActivity.showScreen(
                resultLauncher,
                this,
                !(binding.cardQuotationReference.labelReference.text.isNullOrEmpty() && binding.cardQuotationReference.labelSalesPersonName.text.isNullOrEmpty()),
                binding.cardQuotationReference.labelReference.text.toString(),
                binding.cardQuotationReference.labelSalesPersonName.text.toString()
            )
        }

        // Unlike the subject, these view model fields are reset to null rather than to an empty
        // string.
        binding.cardQuotationReference.imgRemoveSubject.setOnClickListener {
            binding.cardQuotationReference.container.gone()
            binding.cardQuotationReference.labelReference.text = ""
            binding.cardQuotationReference.labelSalesPersonName.text = ""
            makeQuotationViewModel.referenceName = null
            makeQuotationViewModel.salesPersonName = null
        }

        binding.cardQuotationReference.container.setOnClickListener {
            AddReferenceActivity.showScreen(resultLauncher, this, true, binding.cardQuotationReference.labelReference.text.toString(), binding.cardQuotationReference.labelSalesPersonName.text.toString())
        }


        // The row opens the screen with false and the card with true. Both pass the current list,
        // which may be null after removal.
        binding.llAddAdditionFields.setOnClickListener {
            AdditionalQuotationFieldsActivity.showScreen(
                resultLauncher,
                this, false, makeQuotationViewModel.additionFieldsList
            )
        }

        binding.cardAdditionFields.container.setOnClickListener {
            AdditionalQuotationFieldsActivity.showScreen(
                resultLauncher,
                this,
                true,
                makeQuotationViewModel.additionFieldsList
            )
        }

        // Setting the list to null and then calling handleQuotationAdditionFields refreshes the
        // fields card from the cleared state.
        binding.cardAdditionFields.imgRemoveAdditionFields.setOnClickListener {
            makeQuotationViewModel.additionFieldsList = null
            handleQuotationAdditionFields()
        }


        // Each tap creates a new sheet, and its listener is attached after show.
        binding.llAddLumpsumAmount.setOnClickListener {
            LumpsumAmountBottomSheet().apply {
                show(supportFragmentManager, "")
                pickerListener(object : LumpsumAmountBottomSheet.PickerListener {
                    // The value is saved in the view model and then shown in the card as title,
                    // regional title and formatted amount. The add row is hidden, and
                    // showAmountDue runs last so that the lumpsum is in the view model when the
                    // due amount is shown.
                    override fun onSelected(lumpsumAmount: LumpsumAmount) {
                        makeQuotationViewModel.lumpsumAmount = lumpsumAmount

                        binding.apply {
                            with(cardLumpsumAmount) {
                                container.visible()
                                labelLumpsumTitle.text = lumpsumAmount.title
                                labelLumpsumLocalTitle.text = lumpsumAmount.regionalTitle
                                labelLumpsumAmount.text = lumpsumAmount.amount.toAmount()
                            }

                            llAddLumpsumAmount.gone()

                            showAmountDue()
                        }
                    }
                })
            }
        }

        // The add row is gone once a lumpsum is set, but performClick still runs its listener, so
        // tapping the card reopens the sheet for editing.
        binding.cardLumpsumAmount.container.setOnClickListener { binding.llAddLumpsumAmount.performClick() }

        binding.cardLumpsumAmount.imgRemoveLumpsumAmount.setOnClickListener {
            clearLumpsumAmount()
        }


        // Same toggle pattern as round-off. It only affects what is displayed, so showAmountDue is
        // not called.
        binding.llShouldDisplayProductPrice.setOnClickListener {
            if (binding.cbDisplayProductPrice.isChecked) {
                makeQuotationViewModel.shouldDisplayProductPrice = false
                binding.cbDisplayProductPrice.isChecked = false
            } else {
                makeQuotationViewModel.shouldDisplayProductPrice = true
                binding.cbDisplayProductPrice.isChecked = true
            }
        }

        binding.cbDisplayProductPrice.setOnClickListener { makeQuotationViewModel.shouldDisplayProductPrice = binding.cbDisplayProductPrice.isChecked }

        // Same toggle pattern, for showing additional product fields.
        binding.llShouldDisplayAdditionalProductFields.setOnClickListener {
            if (binding.cbShouldDisplayAdditionalProductFields.isChecked) {
                makeQuotationViewModel.shouldDisplayProductAdditionalFields = false
                binding.cbShouldDisplayAdditionalProductFields.isChecked = false
            } else {
                makeQuotationViewModel.shouldDisplayProductAdditionalFields = true
                binding.cbShouldDisplayAdditionalProductFields.isChecked = true
            }
        }

        // The checkbox has already toggled itself when this runs, so its state is copied straight
        // into the view model.
        binding.cbShouldDisplayAdditionalProductFields.setOnClickListener { makeQuotationViewModel.shouldDisplayProductAdditionalFields = binding.cbShouldDisplayAdditionalProductFields.isChecked }
    }

}
