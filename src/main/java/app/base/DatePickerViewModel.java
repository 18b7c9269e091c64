/*
 * Holds the date-picker state behind a chart screen: the last chosen day, month and year in static
 * fields, the shown date as a LiveData string, a one-shot error stream and a cancellable load Job.
 * publishSelectedDate writes the stored date for a picker type into that string in the type's
 * format. incrementDate and decrementDate parse the string back, move it one unit, check a limit,
 * and then update both the static field and the string. The string must already be in the format
 * of the picker type passed to them, so a publish or setSelectedDate with the same type has to
 * come first.
 */
package app.base;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.ApiException;
import app.core.ChartPeriod;
import app.core.Event;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.Months;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Base Class for ViewModel used in Date Picker.
 */
@SuppressLint("StaticFieldLeak")
public abstract class DatePickerViewModel extends AndroidViewModel {

    // Last selected date per picker type, shared by all instances
    public static DateTime selectedYear = new DateTime();
    public static DateTime selectedMonth = new DateTime();
    public static DateTime selectedDay = new DateTime();

    /**
     * Coroutine job of the current load; cancelLoading is the one place here that stops and clears
     * it.
     */
    public Job loadJob;

    /**
     * Errors travel wrapped in Event so an observer can take each one once; only the read-only
     * view below is meant for observers.
     */
    public final MutableLiveData<Event<ApiException>> mutableError = new MutableLiveData<>();
    public final LiveData<Event<ApiException>> error = mutableError;

    public final MutableLiveData<String> mutableDate = new MutableLiveData<>();
    public final LiveData<String> selectedDate = mutableDate;

    public DatePickerViewModel(final Application application) {
        super(application);
    }

    /**
     * Cancels with a null cause and then drops the reference, so a second call finds nothing and
     * does nothing.
     */
    public final void cancelLoading() {
        if (loadJob != null) {
            loadJob.cancel((CancellationException) null);
        }
        loadJob = null;
    }

    /**
     * Empty hook for subclasses; TokenRefreshCallback calls it once a token refresh returns an
     * access token.
     */
    public void onReset() {
    }

    /**
     * setValue is LiveData's main-thread setter, so failures must be posted from the main thread.
     */
    public void postFailure(ApiException failure) {
        mutableError.setValue(new Event<>(failure));
    }

    /**
     * Also main-thread only; the string set here is what incrementDate and decrementDate parse
     * next.
     */
    public final void setSelectedDate(final String dateStr) {
        mutableDate.setValue(dateStr);
    }

    // Picker type ordinal: 0 = day, 1 = month, 2 = year
    public final void publishSelectedDate(final ChartPeriod pickerType) {
        switch (pickerType.ordinal()) {
            case 0:
                mutableDate.setValue(selectedDay.toString("dd.MM.yyyy"));
                break;
            case 1:
                mutableDate.setValue(selectedMonth.toString("MM.yyyy"));
                break;
            case 2:
                mutableDate.setValue(selectedYear.toString("yyyy"));
                break;
            default:
                break;
        }
    }


    /**
     * Moves the selection one unit forward, but never past the present; on a refused step neither
     * the static field nor the string changes.
     */
    public final void incrementDate(final ChartPeriod pickerType) {
        final String currentDate = selectedDate.getValue();
        DateTime newDate;
        switch (pickerType.ordinal()) {
            case 0:
                DateTime parsedDate;
                {
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("dd.MM.yyyy");
                    parsedDate = formatter.parseDateTime(currentDate);
                }
                // Parsed days start at midnight, so stepping is allowed only while the next day
                // starts before now: from yesterday it reaches today, from today it stops.
                DateTime tomorrow = parsedDate.plusDays(1);
                DateTime today = new DateTime();
                if (!(tomorrow.getMillis() < DateTimeUtils.getInstantMillis(today)))
                    return;

                newDate = parsedDate.plusDays(1);
                selectedDay = newDate;
                setSelectedDate(newDate.toString("dd.MM.yyyy"));
                break;
            case 1:
                DateTime parsedDate2;
                {
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("MM.yyyy");
                    parsedDate2 = formatter.parseDateTime(currentDate);
                }
                // The parsed month starts on its first day, so a selection in the current month
                // gives 0 months to now and is not advanced; a selection in the previous month
                // gives 1 and moves to the current one.
                Months thisMonth = Months.monthsBetween(parsedDate2, new DateTime());

                if (thisMonth.getMonths() <= 0) {
                    return;
                }
                newDate = parsedDate2.plusMonths(1);
                selectedMonth = newDate;
                setSelectedDate(newDate.toString("MM.yyyy"));
                break;
            case 2:
                DateTime parsedDate3;
                {
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy");
                    parsedDate3 = formatter.parseDateTime(currentDate);
                }
                DateTime now = new DateTime();
                // Stepping stops once the selected year reaches the current year.
                if (now.getYear() <= parsedDate3.getYear()) return;

                newDate = parsedDate3.plusYears(1);
                selectedYear = newDate;
                setSelectedDate(newDate.toString("yyyy"));
                break;
            default:
                break;
        }
    }


    /**
     * Moves the selection one unit back, down to the lower limit built below; a refused step
     * leaves everything unchanged.
     */
    public final void decrementDate(final ChartPeriod pickerType) {
        final String selectedDate = this.selectedDate.getValue();
        // Lower limit is January 1 at midnight, ten years before the current year; the dialogs use
        // the same ten-year span for their year pickers.
        final DateTime minDate = new DateTime(new DateTime().getYear() - 10, 1, 1, 0, 0);
        DateTime previousDate;
        switch (pickerType.ordinal()) {
            case 0:
                DateTime parsedDate;
                {
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("dd.MM.yyyy");
                    parsedDate = formatter.parseDateTime(selectedDate);
                }
                previousDate = parsedDate.minusDays(1);

                // The limit itself is allowed, so the earliest reachable day is that January 1.
                if (!(previousDate.isAfter(minDate) || previousDate.isEqual(minDate))) {
                    return;
                }
                selectedDay = previousDate;
                setSelectedDate(previousDate.toString("dd.MM.yyyy"));
                break;
            case 1:
                DateTime parsedDate2;
                {
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("MM.yyyy");
                    parsedDate2 = formatter.parseDateTime(selectedDate);
                }
                // Parsed months sit on their first day, so January of the earliest year equals the
                // limit and is still reachable.
                previousDate = parsedDate2.minusMonths(1);

                if (!(previousDate.isAfter(minDate) || previousDate.isEqual(minDate))) {
                    return;
                }
                selectedMonth = previousDate;
                setSelectedDate(previousDate.toString("MM.yyyy"));
                break;
            case 2:
                DateTime parsedDate3;
                {
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy");
                    parsedDate3 = formatter.parseDateTime(selectedDate);
                }
                // A parsed year is January 1 of that year, so the current year minus ten is
                // reachable and one year earlier is refused.
                previousDate = parsedDate3.minusYears(1);

                if (!(previousDate.isAfter(minDate) || previousDate.isEqual(minDate))) {
                    return;
                }
                selectedYear = previousDate;
                setSelectedDate(previousDate.toString("yyyy"));
                break;
            default:
                break;
        }
    }
}
