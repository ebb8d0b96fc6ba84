/*
 * Shows a bottom sheet with a language spinner and a currency spinner, and returns both choices
 * when the user saves. newInstance stores the items to preselect in the arguments bundle.
 * bindViewEvents reads them back, fills each spinner from the list in AppSettingsUtils, and
 * restyles the collapsed item on every selection. When a list is null, that spinner and its label
 * are hidden. Save passes the current selections to the listener, then dismisses the sheet.
 */
package com.seldavik.quotationpro.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.SupportedLanguagesCurrencyFields
import com.seldavik.quotationpro.databinding.DialogSheetCurrencyLanguageSelectionBinding
import com.seldavik.quotationpro.ui.session.SessionManager
import com.seldavik.quotationpro.utils.AppSettingsUtils
import com.seldavik.quotationpro.utils.NoPaddingArrayAdapter
import com.seldavik.quotationpro.utils.extension.gone
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CurrencyLanguagePickerBottomSheet : Hilt_CurrencyLanguagePickerBottomSheet() {

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only set
     * while the view exists.
     */
    private val binding get() = _binding!!
    private var _binding: ViewDataBinding? = null
    private var languagesAdapter: ArrayAdapter<SupportedLanguagesCurrencyFields>? = null
    private var currencyAdapter: ArrayAdapter<SupportedLanguagesCurrencyFields>? = null
    private var pickerListener: PickerListener? = null

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this._binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sheet_currency_language_selection, container, false)
        this.bindViewEvents()
        return binding.root
    }

    private fun bindViewEvents() {
        (this._binding as DialogSheetCurrencyLanguageSelectionBinding).apply {
            lifecycleOwner = viewLifecycleOwner
            btnSave.setOnClickListener {
                // selectedItem is null when a spinner has no adapter or an empty list, so the
                // listener may receive null for either value.
                this@CurrencyLanguagePickerBottomSheet.pickerListener?.onItemClick(spinnerLanguage.selectedItem as SupportedLanguagesCurrencyFields?,
                    spinnerCurrency.selectedItem as SupportedLanguagesCurrencyFields?)
                this@CurrencyLanguagePickerBottomSheet.dismiss()
            }
        }
        // On API 33 and above, the typed getSerializable is used. Older versions use the untyped
        // call with a safe cast, so a missing key, a stored null or a wrong type all give null.
        val selectedLanguage: SupportedLanguagesCurrencyFields? = arguments?.let { if (Build.VERSION.SDK_INT >= 33) it.getSerializable(SUPPORTED_LANGUAGES, SupportedLanguagesCurrencyFields::class.java) else (it.getSerializable(SUPPORTED_LANGUAGES) as? SupportedLanguagesCurrencyFields) }
        val selectedCurrency: SupportedLanguagesCurrencyFields? = arguments?.let { if (Build.VERSION.SDK_INT >= 33) it.getSerializable(SUPPORTED_CURRENCY, SupportedLanguagesCurrencyFields::class.java) else (it.getSerializable(SUPPORTED_CURRENCY) as? SupportedLanguagesCurrencyFields) }
        (this._binding as DialogSheetCurrencyLanguageSelectionBinding).apply {
            AppSettingsUtils.getSupportedLanguagesList()?.let {
                languagesAdapter = NoPaddingArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, it)
                spinnerLanguage.adapter = languagesAdapter
                spinnerLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                        // Child 0 of the spinner is the collapsed view of the current item. Its
                        // text is replaced with label, whatever the adapter drew. If that child is
                        // not laid out yet, the safe call skips the styling.
                        val languageItem = spinnerLanguage.selectedItem as SupportedLanguagesCurrencyFields
                        (p0?.getChildAt(0) as TextView?)?.apply {
                            setTextColor(ContextCompat.getColor(this@CurrencyLanguagePickerBottomSheet.requireContext(), R.color.text_color_black))
                            TextViewCompat.setTextAppearance(this, R.style.AppFontRegular)
                            textSize = 16f
                            text = languageItem.label
                        }
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {}
                }
                if (selectedLanguage != null) {
                    // Items are matched by code rather than by identity, because the item read
                    // from the bundle is a separate instance. If "fr" is at index 2,
                    // setSelection(2, false) runs. If the code is not found (-1), the spinner
                    // keeps its default first item.
                    val selectedLanguageIndex = it.indexOfFirst { item -> item.code == selectedLanguage.code }
                    if (selectedLanguageIndex != -1) spinnerLanguage.setSelection(selectedLanguageIndex, false)
                }
            } ?: run {
                // With no language list, the label and spinner are removed from the layout, and
                // Save then reports a null language.
                labelLanguage.gone()
                spinnerLanguage.gone()
            }
            AppSettingsUtils.getSupportedCurrencyList()?.let {
                currencyAdapter = NoPaddingArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, it)
                spinnerCurrency.adapter = currencyAdapter
                spinnerCurrency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                        val currencyItem = spinnerCurrency.selectedItem as SupportedLanguagesCurrencyFields
                        (p0?.getChildAt(0) as TextView?)?.apply {
                            setTextColor(ContextCompat.getColor(this@CurrencyLanguagePickerBottomSheet.requireContext(), R.color.text_color_black))
                            TextViewCompat.setTextAppearance(this, R.style.AppFontRegular)
                            textSize = 16f
                            text = currencyItem.label
                        }
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {}
                }
                if (selectedCurrency != null) {
                    // Matches by code in the same way as the language spinner; a code that is not
                    // in the list leaves the default selection.
                    val selectedLanguageIndex = it.indexOfFirst { item -> item.code == selectedCurrency.code }
                    if (selectedLanguageIndex != -1) spinnerCurrency.setSelection(selectedLanguageIndex, false)
                }
            } ?: run {
                // With no currency list, the label and spinner are removed from the layout, and
                // Save then reports a null currency.
                labelCurrency.gone()
                spinnerCurrency.gone()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    /**
     * The listener is a plain field and is lost if the system recreates the fragment, so it must
     * be set again.
     */
    fun pickerListener(pickerListener: PickerListener) {
        this.pickerListener = pickerListener
    }

    interface PickerListener {
        /**
         * Either argument can be null if its spinner was hidden or had no selection.
         */
        fun onItemClick(language: SupportedLanguagesCurrencyFields?, currency: SupportedLanguagesCurrencyFields?)
    }

    companion object {

        private const val SUPPORTED_LANGUAGES = "supported_languages"
        private const val SUPPORTED_CURRENCY = "supported_currency"

        @JvmStatic
        fun newInstance(selectedLanguage: SupportedLanguagesCurrencyFields? = null, selectedCurrency: SupportedLanguagesCurrencyFields? = null): CurrencyLanguagePickerBottomSheet {
            val args = Bundle()
            // Null defaults are stored as null entries, which read back as null and leave the
            // spinner on its first item.
            args.putSerializable(SUPPORTED_LANGUAGES, selectedLanguage)
            args.putSerializable(SUPPORTED_CURRENCY, selectedCurrency)
            val fragment = CurrencyLanguagePickerBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }
}
