/*
 * Shows the month self-sufficiency chart in a web view. The page is loaded once per view, each
 * selected month becomes a load request in the view model, and the JSON pair the view model
 * publishes is passed into the page by a JavaScript call. A request goes out only after the page
 * has finished loading and a lifecycle owner is set, and the shared MainViewModel's isDemo flag
 * picks the demo or regular load. Loading state switches between progress and web view, and
 * ON_STOP from the shared lifecycle events cancels loading.
 */
package app.caltavia.monat.load;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.base.DatePickerFragment;
import app.base.ViewModelFactoryProvider;
import app.core.ChartPeriod;
import app.core.LanguageManager;
import app.core.Locales;
import app.databinding.AbstractWebViewBinding;
import app.main.MainViewModel;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.extensions.DateExtensionsKt;
import app.extensions.ViewExtensions;

import app.base.FragmentViewModelStoreProvider;

public final class SelfSufficiencyFragment extends DatePickerFragment<SelfSufficiencyViewModel> {
	/**
	 * Set true by onPageFinished and false in onDestroyView; while it is false, requestMonthValues
	 * does nothing.
	 */
	public boolean webViewLoaded;
	public final Lazy sharedViewModel;

	/**
	 * Takes a month as MM/yyyy and reformats it with toStringSQL for the month period before
	 * handing it to MonthLoadAction.
	 */
	public static final void requestMonthValues(SelfSufficiencyFragment fragment, String str) {
		if (fragment.webViewLoaded && (fragment.lifecycleOwner != null)) {
			String str2 = DateExtensionsKt.toStringSQL(DateExtensionsKt.toDate(str, "MM/yyyy", Locale.getDefault()), ChartPeriod.MONAT);
			// The Boolean from isDemo decides whether MonthLoadAction takes the demo
			// path or the regular path.
			((MainViewModel) fragment.sharedViewModel.getValue()).isDemo.removeObservers(fragment.lifecycleOwner);
			// The isDemo observers that lifecycleOwner registered were removed just above, so the
			// previous month's action does not keep listening once a new month is requested.
			ViewExtensions.observeNonNull(((MainViewModel) fragment.sharedViewModel.getValue()).isDemo, fragment.lifecycleOwner, new MonthLoadAction(fragment.getViewModel(), str2));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getViewModel().publishSelectedDate(ChartPeriod.MONAT);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The next view loads its page anew.
		webViewLoaded = false;
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		WebView webView = ((AbstractWebViewBinding) getBinding()).webView;
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				SelfSufficiencyFragment fragment = SelfSufficiencyFragment.this;
				fragment.webViewLoaded = true;
				// Date selections that arrived before the page finished were dropped by
				// requestMonthValues, so the current selection is requested again here; with no
				// selection yet, nothing loads.
				String selectedDate = fragment.getViewModel().selectedDate.getValue();
				if (selectedDate != null) {
					// Dots become slashes, so a value in MM.yyyy form matches the MM/yyyy pattern
					// that requestMonthValues parses.
					requestMonthValues(SelfSufficiencyFragment.this, StringsKt.replace(selectedDate, ".", "/", false));
				}
			}
		});
		((AbstractWebViewBinding) getBinding()).webView.loadUrl(getString(ch.bkw.homeenergy.R.string.webview_index_path));
		((MainViewModel) this.sharedViewModel.getValue()).lifecycleEvents.observe(getViewLifecycleOwner(), new Observer() {
			@Override
			public void onChanged(Object o) {
				// Only ON_STOP from the shared lifecycleEvents cancels loading. Other events are
				// ignored.
				if ((Lifecycle.Event) o == Lifecycle.Event.ON_STOP) {
					getViewModel().cancelLoading();
				}
			}
		});
		getViewModel().isLoading.observe(getViewLifecycleOwner(), new Observer() {
			@Override
			public void onChanged(Object o) {
				Boolean loading = (Boolean) o;
				// isLoading drops repeated equal values, so progress and web view switch only when
				// the state actually changes.
				if (loading) {
					SelfSufficiencyFragment.this.showProgress();
				} else {
					SelfSufficiencyFragment.this.showWebView();
				}
			}
		});
		LiveData liveData = getViewModel().selectedDate;
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		final class DateSelectionHandler extends Lambda<Unit> implements Function1<String, Unit> {
			@Override
			public Unit invoke(String selected) {
				// Same conversion as in onPageFinished, run for each selectedDate value that
				// observeNonNull passes on.
				requestMonthValues(SelfSufficiencyFragment.this, StringsKt.replace(selected, ".", "/", false));
				return Unit.INSTANCE;
			}

			public DateSelectionHandler() {
				super(1);
			}
		}
		ViewExtensions.observeNonNull(liveData, viewLifecycleOwner, new DateSelectionHandler());
		getViewModel().chartValuesLiveData.observe(getViewLifecycleOwner(), new Observer() {
			@Override
			public void onChanged(Object o) {
				Pair pair = (Pair) o;
				((AbstractWebViewBinding) SelfSufficiencyFragment.this.getBinding()).webView.clearView();
				Fragment fragment = SelfSufficiencyFragment.this;
				String energyBalanceJson = (String) pair.getFirst();
				String solarLogsJson = (String) pair.getSecond();
				Locale locale = LanguageManager.currentLocale;
				// With no locale chosen in LanguageManager, the system's first preferred locale is
				// used: LocaleList on API 24 and up, Locale.getDefault below.
				if (locale == null) {
					if (Build.VERSION.SDK_INT >= 24) {
						locale = LocaleList.getDefault().get(0);
					} else {
						locale = Locale.getDefault();
					}
				}
				// Locales other than German and France fall back to Locales.GERMAN.
				if (!Locale.GERMAN.equals(locale) & !Locale.FRENCH.getLanguage().equals(locale.getLanguage())) {
					// Traced: fr_CH is kept, since only its language is compared with French;
					// de_CH is not equal to Locale.GERMAN, which has no country, so it becomes
					// Locales.GERMAN, as does it_IT.
					locale = Locales.GERMAN;
				}
				String language = locale.getLanguage();
				boolean whiteLabel = SelfSufficiencyFragment.this.whiteLabel;
				String format = fragment.getString(ch.bkw.homeenergy.R.string.web_view_json_fenbezo_and_caltavia_tab);
				// Argument order is page name, energy balance JSON, solar logs JSON, language,
				// whiteLabel. It must match the placeholders in the string resource.
				String script = String.format(format, "SELF_SUFFICIENCY_PAGE", energyBalanceJson, solarLogsJson, language, whiteLabel);
				((AbstractWebViewBinding) SelfSufficiencyFragment.this.getBinding()).webView.evaluateJavascript(script, null);
			}
		});
	}

	@Override
	public ChartPeriod getPickerType() {
		return ChartPeriod.MONAT;
	}

	/**
	 * sharedViewModel is a Kotlin Lazy, so the MainViewModel is fetched on the first getValue,
	 * using FragmentViewModelStoreProvider(1, this) for its store and ViewModelFactoryProvider for
	 * its factory.
	 */
	public SelfSufficiencyFragment() {
		ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(this);
		this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new FragmentViewModelStoreProvider(1, this), viewModelFactoryProvider);
	}

	public void onInitialize() {}
}
