/*
 * Handles a pick from the business category sheet. A real category stores its id and title, while
 * a null pick opens a second sheet for typing a custom category. Each path writes both categoryId
 * and otherCategory on the view model, clearing the one not chosen, and puts the chosen text into
 * the category input.
 */
package com.seldavik.quotationpro.ui.business

import com.seldavik.quotationpro.data.model.local.business.BusinessCategoryEntity
import com.seldavik.quotationpro.ui.BusinessCategoryPickerBottomSheet
import com.seldavik.quotationpro.ui.BusinessOtherCategoryPickerBottomSheet
import com.seldavik.quotationpro.utils.extension.toEditable

class BusinessCategoryClickListener(
    private val activity: BusinessInfoActivity
) : BusinessCategoryPickerBottomSheet.PickerListener {
    override fun onItemClick(category: BusinessCategoryEntity?) {
        when (category) {
            null -> {
                val otherCategoryPickerBottomSheet = BusinessOtherCategoryPickerBottomSheet()
                otherCategoryPickerBottomSheet.show(activity.supportFragmentManager, "")
                // The listener is attached after show(), so a choice only reaches the view model
                // once this call has run.
                otherCategoryPickerBottomSheet.setBusinessOtherCategoryPickerListener(object : BusinessOtherCategoryPickerBottomSheet.PickerListener {
                    override fun onItemClick(otherCategory: String) {
                        activity.businessViewModel.otherCategory.value = otherCategory
                        activity.binding.inputBusinessCategory.setText(otherCategory.toEditable())
                        // Typing a custom category sets the id to 0L, which replaces any earlier
                        // picked id.
                        activity.businessViewModel.categoryId.value = 0L
                    }
                })
            }
            else -> {
                activity.businessViewModel.categoryId.value = category.id
                activity.binding.inputBusinessCategory.setText(category.title?.toEditable())
                // An empty string clears any custom text entered on an earlier pick.
                activity.businessViewModel.otherCategory.value = ""
            }
        }
    }
}
