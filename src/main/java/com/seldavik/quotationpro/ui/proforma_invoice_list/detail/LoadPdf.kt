package com.seldavik.quotationpro.ui.proforma_invoice_list.detail

import com.seldavik.quotationpro.utils.extension.gone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.net.URL

/**
 * Opens the URL stream when called, before the viewer is configured, so a malformed URL or network
 * failure throws here and the onError callback never sees it. The stream is opened on the IO
 * dispatcher; the viewer is set up on the caller's thread.
 */
suspend fun ProformaInvoiceDetailActivity.loadPdf(url: String) {
    // Both load success and load error hide the spinner, so it never stays visible once rendering
    // begins or fails.
    binding.pdfView
        .fromStream(
            withContext(Dispatchers.IO) { URL(url).openStream() }
        ) // all pages are displayed by default
        .enableSwipe(true) // allows to block changing pages using swipe
        .swipeHorizontal(false)
        .enableDoubletap(true)
        .defaultPage(0)
        .onLoad { nbPages: Int ->
            binding.progressBar.gone()
        } // called after document is loaded and starts to be rendered
        .onError { t: Throwable? -> // called if error occurred while opening PDF
            binding.progressBar.gone()

        }
        .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
        .password(null)
        .scrollHandle(null)
        .enableAntialiasing(true) // improve rendering a little bit on low-res screens
        // spacing between pages in dp. To define spacing color, set view background
        .spacing(4)
        .load()
}
