/*
 * Shows car values inside a WebView. onViewCreated loads the page named by
 * R.string.webview_index_path, and once it finishes, observeReadyState asks CarsViewModel for demo
 * or live values depending on MainViewModel.isDemo. Each emitted pair of JSON strings is
 * formatted, with a language code and the whiteLabel flag, into a script that runs in the page.
 * The isLoading flag switches between the progress view and the web view, and an ON_STOP event
 * from MainViewModel cancels loading.
 */
package com.pelvanix.bkwhomeenergy.scene.fahrzeuge

import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.base.ViewModelFactoryProvider
import app.base.WebViewFragment
import app.cars.viewmodel.CarsViewModel
import app.core.AnalyticsTracker
import app.core.LanguageManager
import app.core.Locales
import app.extensions.observeNonNull
import app.main.MainViewModel
import ch.bkw.homeenergy.R
import java.util.Locale
import javax.inject.Inject

class FahrzeugeFragment : WebViewFragment<CarsViewModel>() {
    @Inject
    lateinit var firebaseUtil: AnalyticsTracker
    /**
     * Scoped to the activity, so isDemo and lifecycleEvents are shared with other fragments of
     * that activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels(ViewModelFactoryProvider(this))

    override fun onPause() {
        super.onPause()
    }

    override fun onStopped() {
    }

    override fun onResume() {
        super.onResume()
        firebaseUtil.trackScreen("fahrzeuge")
        observeReadyState()
    }

    override fun isSwipeRefreshEnabled(): Boolean {
        return false
    }

    /**
     * Set only by onPageFinished and never reset here, so after the first page load every resume
     * starts loading again.
     */
    var pageLoaded = false

    // Loads the car values once the web page has finished loading
    fun observeReadyState() {
        // Both onResume and onPageFinished call this, and nothing happens until the page has
        // loaded.
        if (pageLoaded && lifecycleOwner != null) {
            // Removing earlier observers first keeps repeated calls from stacking subscriptions,
            // so each isDemo value triggers one load.
            mainViewModel.isDemo.removeObservers(lifecycleOwner!!)
            mainViewModel.isDemo.observeNonNull(lifecycleOwner!!) { isDemo: Boolean ->
                if (isDemo) {
                    viewModelOf(this).loadCombinedCarsValuesDemo()
                } else {
                    viewModelOf(this).loadCombinedCarsValues()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.webView.setWebViewClient(
            object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    pageLoaded = true
                    observeReadyState()
                }
            }
        )
        binding.webView.loadUrl(getString(R.string.webview_index_path))
        // Lifecycle.Event is an enum, so the identity check matches ON_STOP just as equality
        // would.
        mainViewModel.lifecycleEvents.observe(viewLifecycleOwner) { event ->
            if (event === Lifecycle.Event.ON_STOP) {
                viewModelOf(
                    this
                ).cancelLoading()
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { if (it) showProgress() else showWebView() }
        viewModel.carsValuesLive.observe(
            viewLifecycleOwner
        )
        { values ->
            var locale = LanguageManager.currentLocale
            // Same fallback as DateAdapter: LanguageManager first, then the first device locale on
            // API 24 and above, else the JVM default.
            if (locale == null) {
                locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LocaleList.getDefault()[0]
                } else {
                    Locale.getDefault()
                }
            }
            // Unlike DateAdapter, French of any country is kept; anything other than German or
            // French becomes Locales.GERMAN.
            if (locale != Locale.GERMAN && locale.language != Locale.FRENCH.language) {
                // For example, fr_CH passes with language "fr", while de_CH is not equal to
                // Locale.GERMAN and is replaced.
                locale = Locales.GERMAN
            }
            // The pair's first value is passed as blockJson and its second as actualJson.
            val pageJs = formatCarsPageJs(
                this@FahrzeugeFragment,
                values.first,
                values.second,
                locale.language,
                whiteLabel
            )
            // With a null callback, whatever the script returns is discarded.
            binding.webView.evaluateJavascript(pageJs, null)
        }
    }

    companion object {
        fun viewModelOf(
            fragment: FahrzeugeFragment
        ): CarsViewModel {
            return fragment.viewModel
        }

        fun formatCarsPageJs(
            fragment: FahrzeugeFragment,
            blockJson: String,
            actualJson: String,
            currentLanguage: String,
            whiteLabel: Boolean
        ): String {
            // The format arguments fill the resource's placeholders in this order: page name,
            // blockJson, actualJson, language, whiteLabel. The resource string must supply a matching
            // set of placeholders.
            return String.format(
                fragment.getString(R.string.web_view_json_cars_tab),
                "CARS_PAGE",
                blockJson,
                actualJson,
                currentLanguage,
                whiteLabel
            )
        }
    }
}
