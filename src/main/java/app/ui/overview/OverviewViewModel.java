/*
 * A DatePickerViewModel with no added state, built only from the Application.
 */
package app.ui.overview;

import android.app.Application;

import app.base.DatePickerViewModel;

public final class OverviewViewModel extends DatePickerViewModel {
    public OverviewViewModel(Application application) {
        super(application);
    }
}
