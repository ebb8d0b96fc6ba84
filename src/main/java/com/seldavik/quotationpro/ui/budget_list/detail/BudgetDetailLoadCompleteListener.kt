/*
 * Hides the activity's progress bar once the PDF viewer reports that loading finished; the page
 * count is not used.
 */
package com.seldavik.quotationpro.ui.budget_list.detail

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.seldavik.quotationpro.utils.extension.gone

internal class BudgetDetailLoadCompleteListener(
    val activity: BudgetDetailActivity
) : OnLoadCompleteListener {
    override fun loadComplete(nbPages: Int) {
        activity.binding.progressBar.gone()
    }
}
