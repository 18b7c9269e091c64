/*
 * A final DatePickerViewModel subclass built from the Application.
 */
package app.energy.tabs;

import android.app.Application;

import app.base.DatePickerViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds no state or behaviour beyond DatePickerViewModel; only the constructor exists.
 */
public final class EnergyTabsViewModel extends DatePickerViewModel {

    public EnergyTabsViewModel(Application application) {
        super(application);
        // Java requires the super call first, so the superclass receives the argument before this
        // null check runs.
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
