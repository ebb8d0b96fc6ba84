/*
 * Hides the activity's progress bar when the PDF viewer reports a load error; the throwable itself
 * is ignored.
 */
package com.seldavik.quotationpro.ui.budget_list.detail

import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.seldavik.quotationpro.utils.extension.gone

internal class BudgetDetailLoadErrorListener (
    private val activity: BudgetDetailActivity
) : OnErrorListener {
    override fun onError(t: Throwable?) {
        activity.binding.progressBar.gone()
    }
}
