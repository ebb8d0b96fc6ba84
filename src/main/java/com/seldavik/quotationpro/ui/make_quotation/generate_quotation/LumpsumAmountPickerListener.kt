/*
 * Forwards a pick from the lump-sum amount sheet to the activity's showAmountDue.
 */
package com.seldavik.quotationpro.ui.make_quotation.generate_quotation

class LumpsumAmountPickerListener(private val activity: MakeQuotationActivity) :
    LumpsumAmountBottomSheet.PickerListener {
    override fun onItemClick() {
        activity.showAmountDue()
    }
}
