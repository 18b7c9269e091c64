/*
 * Dialog fragment that lets the user pick a day with year, month and day number wheels. No date
 * later than today can be chosen, and the year can go back at most ten years. onCreateDialog
 * inflates the binding, seeds all three wheels from lastSelectedDate and limits their ranges from
 * lazily read values for today. It then hands later range updates to DatePickerValueListener and
 * DayRangeUpdater. Pressing OK turns the three wheel values into a DateTime and passes it to
 * onDateSet; Cancel just dismisses the dialog.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

import app.databinding.DayMonthYearPickerBinding;

import ch.bkw.homeenergy.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Creates a {@link DialogFragment} with three {@link NumberPicker}s allowing the user to select
 * the desired day. The data source is updated by invoking the {@link #onDateSet} listener.
 */
public final class DayPickerDialog extends DialogFragment {
  /**
   * Sets the starting position of all three wheels.
   */
  public final DateTime lastSelectedDate;
  /**
   * Each lazy reads the clock once, on its first access, and keeps that value for the life of the
   * dialog.
   */
  public final Lazy todayDayLazy;
  public final Lazy todayMonthLazy;
  public final Lazy todayYearLazy;
  public final Function1<DateTime, Unit> onDateSet;
  /**
   * Assigned in onCreateDialog; reading it through getBinder before then throws.
   */
  public DayMonthYearPickerBinding binder;

  public final DayMonthYearPickerBinding getBinder() {
    DayMonthYearPickerBinding binder = this.binder;
    if (binder == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binder");
      throw null;
    } else return binder;
  }

  public final int getTodayMonth() {
    return ((Number) this.todayMonthLazy.getValue()).intValue();
  }

  public final int getTodayYear() {
    return ((Number) this.todayYearLazy.getValue()).intValue();
  }

  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
    Activity requireActivity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    LayoutInflater layoutInflater = requireActivity.getLayoutInflater();
    Intrinsics.checkNotNullExpressionValue(layoutInflater, "requireActivity().layoutInflater");
    ViewDataBinding binder = DataBindingUtil.inflate(layoutInflater, R.layout.layout_date_picker_tag, null, false);
    Intrinsics.checkNotNullExpressionValue(binder, "DataBindingUtil.inflate(\u2026_picker_tag, null, false)");
    this.binder = (DayMonthYearPickerBinding) binder;
    NumberPicker yearPicker = getBinder().yearPicker;
    // The year wheel covers this year and the ten years before it, eleven values in all.
    yearPicker.setMinValue(getTodayYear() - 10);
    yearPicker.setMaxValue(getTodayYear());
    // NumberPicker clamps values that fall outside its range, so an older selection opens at the
    // lowest year.
    yearPicker.setValue(this.lastSelectedDate.getYear());
    yearPicker.setWrapSelectorWheel(false);
    yearPicker.setOnValueChangedListener(new DatePickerValueListener(this.getBinder(), yearPicker, this));
    NumberPicker monthPicker = getBinder().monthPicker;
    monthPicker.setWrapSelectorWheel(false);
    monthPicker.setMinValue(1);
    // In the current year only months up to today's month are offered. For example, if today is in
    // month 4, the wheel offers months 1 to 4; any other year offers 1 to 12.
    int maxMonth = getBinder().yearPicker.getValue() == getTodayYear() ? getTodayMonth() : 12;
    monthPicker.setMaxValue(maxMonth);
    monthPicker.setValue(this.lastSelectedDate.getMonthOfYear());
    monthPicker.setOnValueChangedListener(new DayRangeUpdater(this));
    NumberPicker dayPicker = getBinder().dayPicker;
    dayPicker.setWrapSelectorWheel(false);
    dayPicker.setMinValue(1);
    // The maximum is raised before setValue. Otherwise the value would be clamped to the wheel's
    // old maximum, and the final maximum is set afterwards anyway.
    dayPicker.setMaxValue(this.lastSelectedDate.getDayOfMonth());
    dayPicker.setValue(this.lastSelectedDate.getDayOfMonth());
    int maxDay;
    // In the current month only days up to today can be selected
    if (this.lastSelectedDate.getMonthOfYear() == getTodayMonth() && getBinder().yearPicker.getValue() == getTodayYear()) {
      getBinder().dayPicker.setMinValue(1);
      maxDay = ((Number) this.todayDayLazy.getValue()).intValue();
    } else {
      dayPicker.setMinValue(1);
      // The limit is the real length of the selected month: 30 for month 4 and 29 for February of
      // a leap year.
      maxDay = daysInMonth(this, this.lastSelectedDate.getYear(), this.lastSelectedDate.getMonthOfYear());
    }

    dayPicker.setMaxValue(maxDay);
    builder.setView(getBinder().getRoot());
    // On OK the three values are joined as day.month.year, parsed with dd.MM.yyyy and handed to
    // onDateSet.
    builder.setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
      @Override
      public final void onClick(DialogInterface dialogInterface, int id) {
        NumberPicker pickerDay = DayPickerDialog.this.getBinder().dayPicker;
        Intrinsics.checkNotNullExpressionValue(pickerDay, "binder.pickerDay");
        // The wheel values are read only when OK is pressed, so whatever the wheels show at that
        // moment is what gets returned.
        int selectedDay = pickerDay.getValue();
        NumberPicker pickerYear = DayPickerDialog.this.getBinder().yearPicker;
        Intrinsics.checkNotNullExpressionValue(pickerYear, "binder.pickerYear");
        int selectedYear = pickerYear.getValue();
        NumberPicker pickerMonth = DayPickerDialog.this.getBinder().monthPicker;
        Intrinsics.checkNotNullExpressionValue(pickerMonth, "binder.pickerMonth");
        int selectedMonth = pickerMonth.getValue();
        DateTime selectedDateTime = DateTimeFormat.forPattern("dd.MM.yyyy").parseDateTime(selectedDay + "." + selectedMonth + "." + selectedYear);
        DayPickerDialog.this.onDateSet.invoke(selectedDateTime);
      }
    });
    // Cancel closes the dialog without calling onDateSet.
    builder.setNegativeButton(R.string.common_cancel, DismissClickListener.INSTANCE);
    // The dialog returned here is what DialogFragment shows and manages.
    AlertDialog dialog = builder.create();
    Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
    return dialog;
  }

  @Override
  public void onDestroyView() {
    // Adds nothing to the superclass behaviour.
    super.onDestroyView();
  }

  @SuppressWarnings("unchecked")
  public DayPickerDialog(@NotNull DateTime lastSelectedDate, @NotNull Function1<? super DateTime, Unit> onDateSet) {
    super();
    Intrinsics.checkNotNullParameter(lastSelectedDate, "lastSelectedDate");
    Intrinsics.checkNotNullParameter(onDateSet, "onDataSet");
    this.lastSelectedDate = lastSelectedDate;
    // The cast only removes the wildcard; the callback is only ever called with a DateTime.
    this.onDateSet = (Function1<DateTime, Unit>) onDateSet;
    // All dialogs share the three static providers, but each gets its own lazy and so reads the
    // clock separately.
    this.todayDayLazy = LazyKt.lazy(CurrentDateProvider.dayProvider);
    this.todayMonthLazy = LazyKt.lazy(CurrentDateProvider.monthProvider);
    this.todayYearLazy = LazyKt.lazy(CurrentDateProvider.yearProvider);
  }

  /** Number of days of the given month, {@code month} counting from 1. */
  public static final int daysInMonth(DayPickerDialog dialog, int year, int month) {
    if (dialog == null) {
      throw null;
    }
    // Calendar months start at 0, so month - 1 is used; getActualMaximum then gives the last day
    // of that month.
    GregorianCalendar gc = new GregorianCalendar(year, month - 1, 1);
    return gc.getActualMaximum(Calendar.DAY_OF_MONTH);
  }

  /** Supplies today's day of month, month or year. */
  public static final class CurrentDateProvider extends Lambda<Integer> implements Function0<Integer> {
    /**
     * Three shared instances whose id picks the field: 0 for the day of month, 1 for the month and
     * 2 for the year.
     */
    public static final DayPickerDialog.CurrentDateProvider dayProvider;
    public static final DayPickerDialog.CurrentDateProvider monthProvider;
    public static final DayPickerDialog.CurrentDateProvider yearProvider;

    public final int id;

    @Override
    public final Integer invoke() {
      // Each call creates a new DateTime for the current time in the default zone. An id above 2
      // raises a NullPointerException.
      switch (id) {
        case 0: {
          DateTime now = new DateTime();
          Intrinsics.checkNotNullExpressionValue(now, "DateTime.now()");
          return now.getDayOfMonth();
        }
        case 1: {
          DateTime now = new DateTime();
          Intrinsics.checkNotNullExpressionValue(now, "DateTime.now()");
          return now.getMonthOfYear();
        }
        case 2: {
          DateTime now = new DateTime();
          Intrinsics.checkNotNullExpressionValue(now, "DateTime.now()");
          return now.getYear();
        }
        default:
          throw null;
      }
    }

    public CurrentDateProvider(int id) {
      // Arity 0 marks the lambda as taking no arguments.
      super(0);
      this.id = id;
    }

    static {
      dayProvider = new DayPickerDialog.CurrentDateProvider(0);
      monthProvider = new DayPickerDialog.CurrentDateProvider(1);
      yearProvider = new DayPickerDialog.CurrentDateProvider(2);
    }
  }

  /**
   * Shared stateless listener used for Cancel.
   */
  public static final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DayPickerDialog.DismissClickListener INSTANCE = new DayPickerDialog.DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
      // Dismissing only closes the dialog; onDateSet is not called.
      dialog.dismiss();
    }
  }
}
