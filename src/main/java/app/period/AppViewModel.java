/*
 * A view model with only the date picker behaviour of DatePickerViewModel, needing nothing but the
 * Application.
 */
package app.period;

import android.app.Application;

import app.base.DatePickerViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AppViewModel extends DatePickerViewModel {

  public AppViewModel(Application application) {
    super(application);

    Intrinsics.checkNotNullParameter(application, "application");
  }
}
