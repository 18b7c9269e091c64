/*
 * Shows the history tab as a web page and feeds it data from the history view model, while sharing
 * the activity's main view model. onViewCreated loads the page and hooks up observers. The
 * page-finished callback, the selected date and the isDemo flag all lead to applyDate, which picks
 * the demo or real loader. Each message from the view model is pushed into the page as JavaScript,
 * together with a locale and whiteLabel. onResume and onPause form a pair: the first frees the
 * orientation, hides the toolbar and sets up the centered header with a settings icon for the
 * theme, and the second undoes these steps.
 */
package com.pelvanix.bkwhomeenergy.scene.verlauf

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.base.DatePickerFragment
import app.base.ViewModelFactoryProvider
import app.core.AnalyticsTracker
import app.core.ChartPeriod
import app.core.CompanyType
import app.core.LanguageManager
import app.core.Locales
import app.databinding.AbstractWebViewBinding
import app.extensions.hide
import app.extensions.observeNonNull
import app.extensions.show
import app.extensions.toDate
import app.extensions.toStringSQL
import app.main.MainViewModel
import app.verlauf.VerlaufSettingsClickListener
import app.verlauf.VerlaufViewModel
import ch.bkw.homeenergy.R
import com.pelvanix.bkwhomeenergy.scene.main.MainActivity
import java.util.Locale
import javax.inject.Inject

/**
 * Renders the history tab in a WebView. Values load only once the page has finished, the tab is
 * visible and isDemo is known.
 */
class VerlaufFragment : DatePickerFragment<VerlaufViewModel>() {

    /**
     * Used only in onResume, where it records the "verlauf" screen.
     */
    @Inject
    lateinit var firebaseUtil: AnalyticsTracker

    /**
     * Does nothing here; loading is cancelled instead when the main view model reports ON_STOP.
     */
    override fun onStopped() = Unit

    /**
     * applyDate formats the selected date with the same TAG period.
     */
    override fun getPickerType(): ChartPeriod
        = ChartPeriod.TAG

    /**
     * Set to true in onPageFinished and never reset here, so it blocks applyDate only until the
     * first page load.
     */
    private var pageLoaded = false
    /**
     * Stays null until the main view model's isDemo emits, and applyDate returns early while it is null.
     */
    private var isDemo: Boolean? = null

    //Verlauf utiliza viewModel de Main
    private val mainViewModel: MainViewModel by activityViewModels(ViewModelFactoryProvider(this))

    /**
     * Dotted input in dd.MM.yyyy order becomes slash-separated to match the dd/MM/yyyy pattern. It
     * is then re-rendered with toStringSQL for the TAG period before it reaches the chosen loader.
     */
    private fun applyDate(date: String) {
        // A call that fails these checks is dropped, not queued. The current selectedDate is sent
        // again from onPageFinished, from the selectedDate observer and from the isDemo observer,
        // so whichever condition arrives last triggers the load.
        if (resumed && pageLoaded) {
            val demo = isDemo ?: return
            val dateString = date.replace(".", "/").toDate("dd/MM/yyyy").toStringSQL(ChartPeriod.TAG)
            viewModel.let {
                if (demo) it.loadVerlaufValuesDemo(dateString)
                else it.loadVerlaufValues(dateString)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as AbstractWebViewBinding).webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // This must be set before applyDate runs, or the replayed date would be dropped by
                // the pageLoaded check.
                this@VerlaufFragment.pageLoaded = true
                viewModel.selectedDate.value?.let {
                    applyDate(it)
                }
            }
        }
        (binding as AbstractWebViewBinding).webView.loadUrl(getString(R.string.webview_index_path))
        // Lifecycle events come from the main view model, so an activity stop cancels any load
        // that is still running in this fragment's view model.
        mainViewModel.lifecycleEvents.observe(viewLifecycleOwner, Observer {
            if (it == Lifecycle.Event.ON_STOP) {
                viewModel.cancelLoading()
            }
        })
        // true shows the progress view, false shows the web view.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it) showProgress()
            else showWebView()
        })
        viewModel.selectedDate.observeNonNull(viewLifecycleOwner) {
            applyDate(it)
        }
        mainViewModel.isDemo.observeNonNull(viewLifecycleOwner) {
            isDemo = it
            // Replays the selected date once isDemo is known.
            viewModel.selectedDate.value?.let {
                applyDate(it)
            }
        }
        // The old content is cleared before the new message is injected into the page.
        viewModel.messages.observe(viewLifecycleOwner, Observer {
            (binding as AbstractWebViewBinding).webView.clearView()
            // Uses selectedLocale, else the first system locale (LocaleList on N and later).
            // German equality is exact, so Locale.GERMAN or any French passes; de-CH falls back to
            // Locales.GERMAN.
            val locale = (LanguageManager.currentLocale ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                LocaleList.getDefault()[0] else Locale.getDefault()).let {
                if (it == Locale.GERMAN || it.language == Locale.FRENCH.language) it else Locales.GERMAN
            }
            // Format arguments in order: page key, the message, language code, whiteLabel.
            val string = getString(R.string.web_view_json_verlauf_tab).format("HISTORY_PAGE", it, locale.language, whiteLabel)
            (binding as AbstractWebViewBinding).webView.evaluateJavascript(string, null)
        })
    }

    override fun onResume() {
        super.onResume()
        firebaseUtil.trackScreen("verlauf")
        // The picker type passed here is the TAG period from getPickerType.
        viewModel.publishSelectedDate(pickerType)
        // The history tab may rotate freely; onPause locks the activity back to portrait.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        (requireActivity() as MainActivity).binder.toolbar.hide()
        val navigationBinding = (binding as AbstractWebViewBinding).includedHeader
        val iconRes: Int
        // STANDART_COMPANY and CO_BRAND_COMPANY share the standard icon; every branch uses requireContext.
        val context: Context = when ((requireActivity() as MainActivity).currentTheme()) {
            CompanyType.STANDART_COMPANY -> {
                iconRes = R.drawable.ic_settings_standart_design
                requireContext()
            }
            CompanyType.WHITE_LABEL_PARTNER_COMPANY -> {
                iconRes = R.drawable.ic_settings_white_label_partner
                requireContext()
            }
            CompanyType.WHITE_LABEL_COMPANY -> {
                iconRes = R.drawable.ic_settings_white_label_default
                requireContext()
            }
            CompanyType.CO_BRAND_COMPANY -> {
                iconRes = R.drawable.ic_settings_standart_design
                requireContext()
            }
        }
        // If the drawable cannot be loaded, the header gets neither a background nor the settings
        // click listener.
        ContextCompat.getDrawable(context, iconRes)?.let {
            navigationBinding.arrowIcon.background = it
            navigationBinding.arrowIcon.setOnClickListener(VerlaufSettingsClickListener(navigationBinding, this))
        }
        // Enabled only while resumed; onPause disables it again.
        navigationBinding.setEnabled(true)
        // The header wraps its width centered. onPause resets both to MATCH_PARENT.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        navigationBinding.headerContainer?.layoutParams = params
    }

    /**
     * Reverses onResume: portrait lock, toolbar shown, header disabled and stretched back to full
     * width.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        (requireActivity() as MainActivity).binder.toolbar.show()
        val navigationBinding = (binding as AbstractWebViewBinding).includedHeader
        navigationBinding.setEnabled(false)
        navigationBinding.headerContainer?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    companion object {
        /** The activity's main view model, for the settings click of the header. */
        @JvmStatic
        fun getMainViewModel(fragment: VerlaufFragment) = fragment.mainViewModel
    }
}
