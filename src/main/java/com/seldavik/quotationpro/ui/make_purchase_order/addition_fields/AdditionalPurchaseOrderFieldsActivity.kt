/*
 * Lets the user fill in additional purchase-order fields and returns them to the screen that
 * launched it. showScreen starts the activity for a result, passing an update flag and any fields
 * already entered. onCreate reads those extras and then sets the title and button text. It builds
 * the form from PurchaseOrderUtils' field list, prefilling each value whose key matches a passed
 * field. The button sends the adapter's current fields back under the same extra key with
 * RESULT_OK.
 */
package com.seldavik.quotationpro.ui.make_purchase_order.addition_fields

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.remote.AdditionalFormFields
import com.seldavik.quotationpro.databinding.ActivityAdditionalPurchaseOrderFieldsBinding
import com.seldavik.quotationpro.utils.Constants
import com.seldavik.quotationpro.utils.LocaleUtil
import com.seldavik.quotationpro.utils.PurchaseOrderUtils
import com.seldavik.quotationpro.utils.formbuilder.FormAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint(BaseActivity::class)
class AdditionalPurchaseOrderFieldsActivity :
    Hilt_AdditionalPurchaseOrderFieldsActivity<ActivityAdditionalPurchaseOrderFieldsBinding>() {
    companion object {
        /**
         * The extra keys written here are the same ones getIntentData reads, and the list key is
         * also the one the result uses.
         */
        fun showScreen(
            activityResult: ActivityResultLauncher<Intent>, context: Context,
            isForUpdate: Boolean,
            additionFieldsList: ArrayList<AdditionalFormFields>?
        ) {
            val intent = Intent(context, AdditionalPurchaseOrderFieldsActivity::class.java)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE", isForUpdate)
            intent.putExtra("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST", additionFieldsList)
            activityResult.launch(intent)
        }
    }

    /**
     * Stays null when the caller passes no list, or when the extra is not an ArrayList on older
     * API levels.
     */
    private var additionFieldsList: ArrayList<AdditionalFormFields>? = null
    private var isForUpdateInfo: Boolean = false
    private val viewModel by viewModels<AdditionalPurchaseOrderFieldsViewModel>()
    /**
     * Starts empty; setupUI fills it only when PurchaseOrderUtils returns a field list.
     */
    private val additionalFieldsFormAdapter = FormAdapter(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first because setupActionBar and setupUI both depend on the flag and list it sets.
        getIntentData()
        setupActionBar()
        setupUI()
        bindViewEvent()

    }

    private fun getIntentData() {
        // A missing flag means add mode.
        isForUpdateInfo = intent.extras?.getBoolean("com.seldavik.quotationpro.EXTRA_IS_FOR_UPDATE") ?: false

        additionFieldsList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and higher the typed lookup checks only for ArrayList, so the element
                // type is cast without a check.
                intent.extras?.getSerializable(
                    "com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST",
                    ArrayList::class.java
                ) as ArrayList<AdditionalFormFields>?
            } else {
                // On older APIs the safe cast yields null if the extra is some other type.
                intent.extras?.getSerializable("com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST")
                        as? ArrayList<AdditionalFormFields>
            }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            title =
                if (isForUpdateInfo) LocaleUtil.translate(getString(R.string.add_purchase_order_addition_fields_actionbar_title_update))
                else LocaleUtil.translate(getString(R.string.add_purchase_order_addition_fields_actionbar_title))
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {

        // In add mode the button keeps whatever text the layout gives it.
        if (isForUpdateInfo) {
            binding.btnAddFields.text =
                if (isForUpdateInfo) getString(R.string.add_purchase_order_addition_fields_button_update)
                else getString(R.string.add_purchase_order_addition_fields_button_add)
        }

        // If this returns null, no layout manager or adapter is attached and the form stays empty.
        val fieldsList = PurchaseOrderUtils.getAdditionsPurchaseOrderFieldList()

        fieldsList?.let {
            // Prefill the form with values passed in for matching keys
            if (!additionFieldsList.isNullOrEmpty()) {
                // Example: form keys A, B and C with a passed list [B=5] gives B the value 5,
                // while A and C keep their defaults; passed keys that are not in the form are
                // ignored.
                for (item in fieldsList) {
                    // find takes the first passed field with a matching key, so duplicate keys
                    // after it have no effect.
                    val temp = additionFieldsList?.find { it.key == item.key }
                    if (temp != null) {
                        item.value = temp.value
                    }
                }
            }

            binding.rvFormView.apply {
                layoutManager = LinearLayoutManager(this@AdditionalPurchaseOrderFieldsActivity)
                setHasFixedSize(true)
                adapter = additionalFieldsFormAdapter
            }

            additionalFieldsFormAdapter.setData(it)
        }

    }

    private fun bindViewEvent() {
        // The result holds the adapter's fields with their current values, plus a REQUEST_CODE
        // extra that the caller can use to tell this result apart.
        binding.btnAddFields.setOnClickListener {
            val intent = Intent()
            intent.putExtra(
                "com.seldavik.quotationpro.EXTRA_ADDITION_FIELDS_LIST",
                additionalFieldsFormAdapter.getAdditionFields() as ArrayList<AdditionalFormFields>
            )
            intent.putExtra("REQUEST_CODE", Constants.ADDITION_FIELDS_REQUEST_CODE)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Rebuilds the form from the field list and the passed values that getIntentData read in
     * onCreate.
     */
    override fun onRestoreAppInstanceState() {
        setupUI()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun createBinding(): ActivityAdditionalPurchaseOrderFieldsBinding {
        return ActivityAdditionalPurchaseOrderFieldsBinding.inflate(layoutInflater)
    }
}
