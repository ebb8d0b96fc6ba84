package com.seldavik.quotationpro.ui.quotation_list.detail

import com.seldavik.quotationpro.utils.extension.gone
import java.net.URL

/**
 * Opens the stream on the calling thread, so a network URL must not be loaded from the main
 * thread.
 */
fun loadPdfFromUrl(activity: QuotationDetailActivity, url: String){
    val stream = URL(url).openStream()
    activity.binding.pdfView.fromStream(stream)
        .enableSwipe(true) // Allows swiping to the next page
        .swipeHorizontal(false) // Keeps vertical swiping
        .enableDoubletap(true) // Enables double tap handling
        .defaultPage(0) // Sets the default page to load
        .spacing(4) // Sets spacing between pages
        .enableAnnotationRendering(false) // Disables rendering of annotations
        .password(null) // No password
        .scrollHandle(null) // No scroll handle
        .enableAntialiasing(true) // Enables antialiasing
        .onLoad {
            // Both load and error hide the spinner, so a failed PDF never leaves it spinning.
            activity.binding.progressBar.gone()
        }
        .onError {
            activity.binding.progressBar.gone()
        }
        .load()

}
