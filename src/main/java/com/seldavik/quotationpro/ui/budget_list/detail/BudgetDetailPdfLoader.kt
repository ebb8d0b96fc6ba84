/*
 * Streams a PDF from a URL into the activity's viewer, using the same display settings as the
 * local-file path, and hides the progress bar when loading ends or fails.
 */
package com.seldavik.quotationpro.ui.budget_list.detail

import com.seldavik.quotationpro.utils.extension.gone

import java.net.URL

internal class BudgetDetailPdfLoader(
    val url: String,
    val activity: BudgetDetailActivity
) {
    fun load() {
        // openStream runs synchronously inside load, so a malformed URL or a failed connection
        // throws here instead of reaching the viewer's onError.
        activity.binding.pdfView.fromStream(URL(url).openStream()).
            enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .spacing(4)
            .enableAnnotationRendering(false)
            .password(null)
            .scrollHandle(null)
            .enableAntialiasing(true)
            .onLoad {
                activity.binding.progressBar.gone()
            }
            .onError {
                activity.binding.progressBar.gone()
            }
            .load()
    }
}
