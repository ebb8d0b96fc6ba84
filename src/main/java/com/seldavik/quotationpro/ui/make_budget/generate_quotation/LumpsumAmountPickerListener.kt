package com.seldavik.quotationpro.ui.make_budget.generate_quotation

/**
 * Forwards the lumpsum picker's item click to the activity so the amount due is shown again.
 */
class LumpsumAmountPickerListener(private val activity: MakeBudgetActivity) :
    LumpsumAmountBottomSheet.PickerListener {
    //when User picks a lumpsum amount
    override fun onItemClick() {
        activity.showAmountDue()
    }


}
