/*
 * Copies a picked state's code and name into the business view model, setting both together so
 * they stay a matching pair.
 */
package com.seldavik.quotationpro.ui.business

import com.seldavik.quotationpro.data.model.local.state.StateEntity
import com.seldavik.quotationpro.ui.StatePickerBottomSheet

class StateItemClickListener(
    private val activity: BusinessInfoActivity
) : StatePickerBottomSheet.StatePickerListener {
    override fun onStateItemClick(state: StateEntity) {
        activity.businessViewModel.stateCode.value = state.code
        activity.businessViewModel.stateName.value = state.name
    }
}
