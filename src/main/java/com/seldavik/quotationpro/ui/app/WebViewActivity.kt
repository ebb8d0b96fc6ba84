/*
 * Shows a web page in a WebView under an action bar title supplied by the caller. getStartIntent
 * packs the title and URL as extras under fixed keys. onCreate reads them back in getIntentData
 * before setupActionBar and setupUI use them, so that call order must hold. The inner
 * WebViewClient keeps link navigation inside the view and hides the progress bar when a page
 * finishes.
 */
package com.seldavik.quotationpro.ui.app

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.seldavik.quotationpro.databinding.ActivityWebViewBinding
import com.seldavik.quotationpro.utils.extension.gone
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class WebViewActivity : Hilt_WebViewActivity<ActivityWebViewBinding>() {

    private var actionBarTitle = ""
    private var url = ""

    override fun createBinding(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        setupActionBar()
        setupUI()
    }

    /**
     * These keys must match the ones getStartIntent writes, or the extras are not found.
     */
    private fun getIntentData() {
        this.actionBarTitle =
            intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_ACTION_BAR_TITLE") as String
        this.url = intent.getSerializableExtra("com.seldavik.quotationpro.EXTRA_URL") as String
    }

    private fun setupActionBar() {
        supportActionBar?.title = this@WebViewActivity.actionBarTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupUI() {
        // The client is installed before loadUrl so the first load already goes through it and
        // reaches onPageFinished.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(this.url)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setSupportZoom(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Declared inner so it can reach the activity's binding to hide the progress bar.
     */
    inner class WebViewClient : android.webkit.WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Loads the requested URL in this same view, so followed links stay inside the app
            // rather than opening elsewhere.
            view.loadUrl(url)
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Runs for every finished page, so the progress bar stays hidden after the first load
            // completes.
            binding.progressBar.gone()
        }
    }

    companion object {
        fun getStartIntent(
                context: Context?, actionBarTitle: String, url: String? = null
        ): Intent {
            return Intent(context, WebViewActivity::class.java)
                .putExtra(
                    "com.seldavik.quotationpro.EXTRA_ACTION_BAR_TITLE",
                    actionBarTitle,
                )
                .putExtra(
                    "com.seldavik.quotationpro.EXTRA_URL",
                    url,
                )
        }
    }
}
