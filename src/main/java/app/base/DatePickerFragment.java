/*
 * Abstract base fragment for a day, month or year picker whose content is shown in a WebView under
 * a header with previous and next icons, a title and the selected value. Each subclass returns a
 * ChartPeriod from getPickerType; throughout this class, ordinal 0 uses the day pattern
 * dd.MM.yyyy, 1 uses MM.yyyy and 2 uses yyyy. Swipes on the WebView and header clicks move or
 * reset the selection through the view model. Selection changes come back as text through the
 * selectedDate observer that onActivityCreated registers. API failures reach onAuthFailed, which
 * renders an error page inside the WebView by running a script.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;

import app.core.ApiException;
import app.core.ChartPeriod;
import app.core.LanguageManager;
import app.core.Locales;
import app.core.SwipeTouchListener;
import app.databinding.AbstractWebViewBinding;
import app.databinding.PickerNavigationBinding;
import app.webview.model.WebviewErrorJsModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;

import java.util.Locale;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import app.extensions.ViewExtensions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Base fragment featuring a {@link WebView} (hosted in {@link AbstractWebViewBinding}) and a
 * {@link PickerNavigationBinding} header.
 */
public abstract class DatePickerFragment<VM extends DatePickerViewModel> extends BaseFragment<VM, AbstractWebViewBinding> implements View.OnClickListener {
  /**
   * Must be assigned before onAuthFailed runs; otherwise onAuthFailed throws an
   * uninitialized-property exception.
   */
  public Moshi moshi;

  /**
   * Stays false until onBindingReady sets it from the activity's current theme.
   */
  public boolean whiteLabel;

  @Override
  public void onAuthFailed(@NotNull ApiException failure) {
    // Rejects a null failure at once with Kotlin's parameter check.
    Intrinsics.checkNotNullParameter(failure, "failure");
    String message = failure.getMessage();
    if (message == null) {
      // Used when the exception carries no message, so the error page always gets some text.
      message = "Keine Daten f\u00fcr diese Auswahl";
    }
    WebviewErrorJsModel errorModel = new WebviewErrorJsModel(message);
    Moshi moshi = this.moshi;
    if (moshi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("moshi");
      throw null;
    }
    // The error model is serialized to JSON with the shared Moshi instance and embedded in the
    // script below.
    String errorJson = errorModel.toJson(moshi);
    WebView webView = getBinding().webView;
    String errorTemplate = getString(R.string.webview_error_json);
    Intrinsics.checkNotNullExpressionValue(errorTemplate, "getString(R.string.webview_error_json)");
    // Prefers the app's chosen locale. Without one, it uses the system's first preferred locale on
    // API 24 and later and the JVM default locale on older versions.
    Locale currentLocale = LanguageManager.currentLocale;
    if (currentLocale == null) {
      if (Build.VERSION.SDK_INT >= 24) {
        currentLocale = LocaleList.getDefault().get(0);
      } else {
        currentLocale = Locale.getDefault();
      }
    }
    String localeExpression;
    // Locale equality also compares the country. A locale such as de_CH matches neither constant
    // and ends up German as well. Only plain German and French of any country keep their language.
    if (Intrinsics.areEqual(currentLocale, Locale.GERMAN) | Intrinsics.areEqual(currentLocale.getLanguage(), Locale.FRENCH.getLanguage())) {
      // This string is only the label passed to the null check below and has no effect on the
      // script.
      localeExpression = "language";
    } else {
      // Unsupported languages fall back to German
      currentLocale = Locales.GERMAN;
      localeExpression = "DE";
    }
    Intrinsics.checkNotNullExpressionValue(currentLocale, localeExpression);
    String language = currentLocale.getLanguage();
    Intrinsics.checkNotNullExpressionValue(language, "LanguageManager.currentLocale().language");
    // The resource template takes three arguments: the page name, the error JSON and a language
    // code. A French locale of any country gives "fr", and Locale.GERMAN gives "de".
    String errorString = String.format(errorTemplate, "ERROR_PAGE", errorJson, language);
    // The script's result is ignored, since no callback is passed.
    webView.evaluateJavascript(errorString, null);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Retry clicks from the binding are routed to this fragment's onClick.
    getBinding().setOnRetryClickListener(this);
    int titleRes;
    // The title names today, the current month or the current year. A picker type with an ordinal
    // above 2 throws here.
    switch (getPickerType().ordinal()) {
      case 0:
        titleRes = R.string.picker_today;
        break;
      case 1:
        titleRes = R.string.picker_current_month;
        break;
      case 2:
        titleRes = R.string.picker_current_year;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    getBinding().includedHeader.titleText.setText(getString(titleRes));
    // Each non-null selectedDate value goes to DateTextUpdater with this fragment. The observation
    // is tied to the view lifecycle owner rather than the fragment.
    ViewExtensions.observeNonNull(getViewModel().selectedDate, getViewLifecycleOwner(), new DateTextUpdater(this));
  }

  @Override
  public void onBindingReady() {
    // The first callback moves the selection back by one period of the picker type, and the second
    // moves it forward.
    SwipeTouchListener swipeListener = new SwipeTouchListener(requireContext(),
        () -> {
          getViewModel().decrementDate(getPickerType());
          return Unit.INSTANCE;
        },
        () -> {
          getViewModel().incrementDate(getPickerType());
          return Unit.INSTANCE;
        }
    );
    WebView contentView = getBinding().webView;
    WebSettings webSettings = contentView.getSettings();
    Intrinsics.checkNotNullExpressionValue(webSettings, "settings");
    // JavaScript is turned on for the page, and onAuthFailed injects its error script into this
    // same WebView.
    webSettings.setJavaScriptEnabled(true);
    contentView.setOnTouchListener(swipeListener);
    // Asks the view model to emit the stored selection for this picker type, so the header text
    // gets filled.
    getViewModel().publishSelectedDate(getPickerType());
    // Only themes with ordinal 1 and 3 are white label ones
    switch (((MainActivity) requireActivity()).currentTheme().ordinal()) {
      // The host activity must be a MainActivity; any other activity makes the cast in the switch
      // throw ClassCastException.
      case 0:
      case 2:
        whiteLabel = false;
        break;
      case 1:
      case 3:
        whiteLabel = true;
        break;
      // A company type beyond ordinal 3 throws.
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  @Override
  public @LayoutRes int getLayoutId() {
    // Every subclass shares this layout unless it overrides getLayoutId.
    return R.layout.fragment_datepicker;
  }

  /**
   * Decides the title, the date pattern, the dialog type and the unit of every increment or
   * decrement.
   */
  public abstract ChartPeriod getPickerType();

  /**
   * showWebView and showProgress mirror each other. Each calls show on one of webView and
   * progressBar and hide on the other.
   */
  public final void showWebView() {
    WebView webView = getBinding().webView;
    Intrinsics.checkNotNullExpressionValue(webView, "binder.webView");
    ViewExtensions.show(webView);
    ProgressBar progressBar = getBinding().progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "binder.progressBar");
    ViewExtensions.hide(progressBar);
  }

  public final void showProgress() {
    WebView webView = getBinding().webView;
    Intrinsics.checkNotNullExpressionValue(webView, "binder.webView");
    ViewExtensions.hide(webView);
    ProgressBar progressBar = getBinding().progressBar;
    Intrinsics.checkNotNullExpressionValue(progressBar, "binder.progressBar");
    ViewExtensions.show(progressBar);
  }

  @Override
  public void onClick(@Nullable View view) {
    // A null view has nothing to compare against and is ignored.
    if (view == null) return;
    PickerNavigationBinding header = getBinding().includedHeader;
    // The current selection is kept as text. It is parsed back with the pattern of the picker
    // type, so a month string becomes the first day of that month at midnight.
    String selectedDate = getViewModel().selectedDate.getValue();
    ChartPeriod pickerType = getPickerType();
    DateTime selectedDateTime;
    if (selectedDate != null) {
      String pattern;
      // A null selection leaves selectedDateTime null, which later stops the value text from
      // opening a dialog.
      switch (pickerType.ordinal()) {
        case 0:
          pattern = "dd.MM.yyyy";
          break;
        case 1:
          pattern = "MM.yyyy";
          break;
        case 2:
          pattern = "yyyy";
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      // Joda throws IllegalArgumentException if the text does not match the pattern, so
      // selectedDate must always be written in the pattern of the current picker type.
      selectedDateTime = DateTimeFormat.forPattern(pattern).parseDateTime(selectedDate);
    } else {
      selectedDateTime = null;
    }
    // A title click resets the picker to now. It updates both the view model's text and the shared
    // static selection in DatePickerViewModel. An unknown type does nothing here rather than throwing.
    if (Intrinsics.areEqual(view, header.titleText)) {
      // Jump back to the current day, month or year
      VM viewModel = getViewModel();
      switch (getPickerType().ordinal()) {
        case 0:
          // Writes the formatted current time straight into mutableDate instead of going through
          // setSelectedDate.
          viewModel.mutableDate.setValue(new DateTime().toString("dd.MM.yyyy"));
          DatePickerViewModel.selectedDay = new DateTime();
          break;
        case 1:
          viewModel.mutableDate.setValue(new DateTime().toString("MM.yyyy"));
          DatePickerViewModel.selectedMonth = new DateTime();
          break;
        case 2:
          viewModel.mutableDate.setValue(new DateTime().toString("yyyy"));
          DatePickerViewModel.selectedYear = new DateTime();
          break;
        default:
          break;
      }
    } else if (Intrinsics.areEqual(view, header.previousIcon)) {
      // Previous and next icons act the same as a swipe in the matching direction.
      getViewModel().decrementDate(getPickerType());
    } else if (Intrinsics.areEqual(view, header.nextIcon)) {
      getViewModel().incrementDate(getPickerType());
    } else {
      DialogFragment dialog;
      FragmentManager dialogManager;
      // The value text opens a dialog only when a selected date was parsed. Each callback writes
      // the choice back in the pattern of its type and into the matching DatePickerViewModel static.
      if (Intrinsics.areEqual(view, header.valueText) && (selectedDateTime != null)) {
        String tag;
        switch (getPickerType().ordinal()) {
          case 1:
            // The dialog opens at the parsed selection. Its callback runs only when the user
            // confirms.
            dialog = new MonthPickerDialog(selectedDateTime, (selectedPickerValue) -> {
              getViewModel().setSelectedDate(selectedPickerValue.toString("MM.yyyy"));
              DatePickerViewModel.selectedMonth = selectedPickerValue;
              return Unit.INSTANCE;
            });
            // Dialogs are attached to the parent fragment manager, not to this fragment's child
            // manager.
            dialogManager = getParentFragmentManager();
            tag = "DatePickerMonatDialog";
            break;
          case 2:
            dialog = new YearPickerDialog(selectedDateTime, (selectedPickerValue) -> {
              getViewModel().setSelectedDate(selectedPickerValue.toString("yyyy"));
              DatePickerViewModel.selectedYear = selectedPickerValue;
              return Unit.INSTANCE;
            });
            dialogManager = getParentFragmentManager();
            tag = "DatePickerMonatDialog";
            break;
          case 0:
            dialog = new DayPickerDialog(selectedDateTime, (selectedPickerValue) -> {
              getViewModel().setSelectedDate(selectedPickerValue.toString("dd.MM.yyyy"));
              DatePickerViewModel.selectedDay = selectedPickerValue;
              return Unit.INSTANCE;
            });
            dialogManager = getParentFragmentManager();
            tag = "DatePickerTagDialog";
            break;
          default:
            // An unknown picker type opens no dialog.
            return;
        }
        // A dialog is shown only after a known type has set dialog, manager and tag.
        dialog.show(dialogManager, tag);
      }
    }
  }

}
