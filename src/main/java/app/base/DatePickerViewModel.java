package app.base;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.LiveData;

import app.core.ApiException;
import app.core.ChartPeriod;
import app.core.Event;

import j.a.a1;

import l.x.v;

/**
 * Base Class for ViewModel used in Date Picker.
 */
@SuppressLint("StaticFieldLeak")
public abstract class DatePickerViewModel extends l.p.a {

    // Last selected date per picker type, shared by all instances
    public static r.a.a.b selectedYear = new r.a.a.b();
    /**
     * Both statics start at the moment the class loads, and every increment or decrement writes
     * back here, so the last step survives when a new view model instance is created.
     */
    public static r.a.a.b selectedMonth = new r.a.a.b();
    public static r.a.a.b selectedDay = new r.a.a.b();

    /**
     * Kept only so cancelLoading can stop it; it is cleared to null after cancelling, so a second
     * call does nothing.
     */
    public a1 loadJob;

    public final l.p.r_2<Event<ApiException>> mutableError = new l.p.r_2<>();
    public final LiveData<Event<ApiException>> error = mutableError;

    public final l.p.r_2<String> mutableDate = new l.p.r_2<>();
    public final LiveData<String> selectedDate = mutableDate;

    public DatePickerViewModel(final Application application) {
        super(application);
    }

    public final void cancelLoading() {
        if (loadJob != null) {
            f.a.a.a.v0.m.o1.c.j(loadJob, null, 1, null);
        }
        loadJob = null;
    }

    /**
     * Empty by default; TokenRefreshCallback calls it after a token refresh that returns a
     * non-null access token.
     */
    public void onReset() {
    }

    public void postFailure(ApiException failure) {
        mutableError.j(new Event<>(failure));
    }

    public final void setSelectedDate(final String dateStr) {
        mutableDate.j(dateStr);
    }

    // Picker type ordinal: 0 = day, 1 = month, 2 = year
    public final void publishSelectedDate(final ChartPeriod pickerType) {
        // The mapping depends on ChartPeriod's declaration order; reordering its constants changes
        // which pattern is used, and any ordinal above 2 publishes nothing.
        switch (pickerType.ordinal()) {
            case 0:
                v.R0(mutableDate, v.k1(selectedDay, "dd.MM.yyyy", null, 2));
                break;
            case 1:
                v.R0(mutableDate, v.k1(selectedMonth, "MM.yyyy", null, 2));
                break;
            case 2:
                v.R0(mutableDate, v.k1(selectedYear, "yyyy", null, 2));
                break;
            default:
                break;
        }
    }


    public final void incrementDate(final ChartPeriod pickerType) {
        // The current text must already be in the pattern of the given picker type, since it is
        // parsed back with that same pattern.
        final String currentDate = selectedDate.d();
        r.a.a.b newDate;
        switch (pickerType.ordinal()) {
            case 0:
                r.a.a.b parsedDate;
                {
                    r.a.a.v.b formatter = r.a.a.v.a.a("dd.MM.yyyy");
                    parsedDate = formatter.b(currentDate);
                }
                r.a.a.p_2 tomorrow = parsedDate.r(1);
                r.a.a.b today = new r.a.a.b();
                // The day advances only while this check against today passes; otherwise
                // selectedDay and the shown text stay unchanged.
                if (!(tomorrow.s() < r.a.a.e.e(today)))
                    return;

                newDate = parsedDate.r(1);
                selectedDay = newDate;
                setSelectedDate(v.k1(newDate, "dd.MM.yyyy", null, 2));
                break;
            case 1:
                r.a.a.b parsedDate2;
                {
                    r.a.a.v.b formatter = r.a.a.v.a.a("MM.yyyy");
                    parsedDate2 = formatter.b(currentDate);
                }
                r.a.a.s.d thisMonth = r.a.a.m_2.g(parsedDate2, new r.a.a.b());

                // A month count of zero or less from the parsed month to now means the current
                // month is reached, so nothing moves.
                if (thisMonth.n <= 0) {
                    return;
                }
                newDate = parsedDate2.v(parsedDate2.o.y().d(parsedDate2.n, 1));
                selectedMonth = newDate;
                setSelectedDate(v.k1(newDate, "MM.yyyy", null, 2));
                break;
            case 2:
                r.a.a.b parsedDate3;
                {
                    r.a.a.v.b formatter = r.a.a.v.a.a("yyyy");
                    parsedDate3 = formatter.b(currentDate);
                }
                r.a.a.s.a now = new r.a.a.b();
                // The year never passes the current one: when now is year Y, Y-1 advances to Y and
                // Y stays.
                if (now.o() <= parsedDate3.o()) return;

                newDate = parsedDate3.v(parsedDate3.o.M().d(parsedDate3.n, 1));
                selectedYear = newDate;
                setSelectedDate(v.k1(newDate, "yyyy", null, 2));
                break;
            default:
                break;
        }
    }


    public final void decrementDate(final ChartPeriod pickerType) {
        final String selectedDate = this.selectedDate.d();
        // The lower bound is January 1, 00:00, ten years before the current year, matching the
        // ten-year range of the year and month dialogs; when now is Y, the earliest is January 1
        // of Y-10.
        final r.a.a.b minDate = new r.a.a.b(new r.a.a.b().o() - 10, 1, 1, 0, 0);
        r.a.a.b previousDate;
        switch (pickerType.ordinal()) {
            case 0:
                r.a.a.b parsedDate;
                {
                    r.a.a.v.b formatter = r.a.a.v.a.a("dd.MM.yyyy");
                    parsedDate = formatter.b(selectedDate);
                }
                previousDate = parsedDate.v(parsedDate.o.h().p(parsedDate.n, 1));

                // A step that lands outside the bound is dropped without changing the stored or
                // shown date.
                if (!(previousDate.f(minDate) || previousDate.g(minDate))) {
                    return;
                }
                // Both the static field and the text are updated, so a later publishSelectedDate
                // shows the same value.
                selectedDay = previousDate;
                setSelectedDate(v.k1(previousDate, "dd.MM.yyyy", null, 2));
                break;
            case 1:
                r.a.a.b parsedDate2;
                {
                    r.a.a.v.b formatter = r.a.a.v.a.a("MM.yyyy");
                    parsedDate2 = formatter.b(selectedDate);
                }
                previousDate = parsedDate2.v(parsedDate2.o.y().p(parsedDate2.n, 1));

                if (!(previousDate.f(minDate) || previousDate.g(minDate))) {
                    return;
                }
                selectedMonth = previousDate;
                setSelectedDate(v.k1(previousDate, "MM.yyyy", null, 2));
                break;
            case 2:
                r.a.a.b parsedDate3;
                {
                    r.a.a.v.b formatter = r.a.a.v.a.a("yyyy");
                    parsedDate3 = formatter.b(selectedDate);
                }
                previousDate = parsedDate3.v(parsedDate3.o.M().p(parsedDate3.n, 1));

                if (!(previousDate.f(minDate) || previousDate.g(minDate))) {
                    return;
                }
                selectedYear = previousDate;
                setSelectedDate(v.k1(previousDate, "yyyy", null, 2));
                break;
            default:
                break;
        }
    }
}
