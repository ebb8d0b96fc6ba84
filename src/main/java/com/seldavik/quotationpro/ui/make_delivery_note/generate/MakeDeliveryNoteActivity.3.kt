/*
 * Builds the delivery-note creation screen. handleOnCreate runs setup in a fixed order: view
 * model, then UI, then observers, then click listeners. setupUI reads the caller tag from the
 * intent and places the product picker in the header or the input layout, depending on the
 * per-item discount setting. It also fills the title, button and today's date, and binds both list
 * adapters to the view model's selected product and term lists.
 */
package com.seldavik.quotationpro.ui.make_delivery_note.generate

import android.annotation.SuppressLint
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.model.local.ProductWithCategory
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity
import com.seldavik.quotationpro.data.model.remote.delivery_note.InvoiceDetail
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBinding
import com.seldavik.quotationpro.ui.base.BaseActivity
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailActivity
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel.SelectedDiscountType
import com.seldavik.quotationpro.ui.terms.TermsListAdapter
import com.seldavik.quotationpro.utils.DeliveryNoteUtils
import dagger.hilt.android.AndroidEntryPoint

private const val TAG = "MakeDeliveryNoteActiv"

@AndroidEntryPoint
class MakeDeliveryNoteActivity : BaseActivity<ActivityMakeDeliveryNoteBinding>(){
    @SuppressLint("NotifyDataSetChanged")
    private fun handleOnCreate() {

        // setupViewModel runs first because setupUI reads makeDeliveryNoteViewModel's lists to
        // build its adapters.
        setupViewModel()
        setupUI()
        subscribeObservers()
        setClickListener()
    }


    private fun setupUI() {
        // A missing extra becomes an empty string, so the lateinit field is always assigned here.
        from = intent.getStringExtra(from_key) ?: ""


        // A view can only have one parent, and addView throws if the child is already attached.
        // Each branch therefore detaches tvSelectProduct from one container before adding it to
        // the other.
        if (DeliveryNoteUtils.isPerItemDiscountApplied()) {
            binding.layoutTil.removeView(binding.tvSelectProduct)
            binding.flHeader.addView(binding.tvSelectProduct)
        } else {
            binding.flHeader.removeView(binding.tvSelectProduct)
            binding.layoutTil.addView(binding.tvSelectProduct)
        }

        binding.tvTitle.text = getString(R.string.label_make_delivery_notes)
        binding.btnGenerateDeliveryNote.text = getString(R.string.label_create_delivery_note)

        binding.layoutDate.etFormDate.hint = getString(R.string.label_invoice_date)
        binding.layoutDate.etFormDate.text =
            philosophicalDateStringToPhilosophicalDateDisplay(philosophicalDateToday)

        // The adapter holds the view model's list itself, so changes to that list appear once the
        // adapter is notified.
        binding.rvSelectedProductList.adapter = SelectedProductListAdapter(
            makeDeliveryNoteViewModel.selectedProductList, this
        )

        selectedTermAdapter = TermsListAdapter(makeDeliveryNoteViewModel.selectedTermList,
            object : TermsListAdapter.TermClickListener {
                override fun onTermClicked(term: TermsEntity, position: Int) {
                    goToEditTermActivity(term)

                }

            })
        binding.rvSelectedTermList.adapter = selectedTermAdapter

        // The cast always succeeds because the adapter was set a few lines above.
        selectedProductListAdapter = binding.rvSelectedProductList.adapter as SelectedProductListAdapter
    }

    /**
     * Reading this before setupUI runs throws UninitializedPropertyAccessException.
     */
    private lateinit var from: String
    private var selectedTermAdapter: TermsListAdapter? = null
    private var selectedProductListAdapter: SelectedProductListAdapter? = null
    private var updateInvoiceProductList: List<InvoiceDetail.InvoiceItems>? = null
    private var updateInvoiceTermIds: String = ""
}
