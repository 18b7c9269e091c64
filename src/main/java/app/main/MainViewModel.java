/*
 * Keeps the main screen's state: whether the partner logos are still to be shown, whether demo
 * mode is active, and the latest lifecycle event.
 */
package app.main;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.DatePickerViewModel;
import app.session.demo.SolarLogsDemoUseCase;
import app.usecase.user.GetSolarLogsUseCase;

public final class MainViewModel extends DatePickerViewModel {

    public boolean partnerLogoPending;
    /**
     * Holds null until a value is set.
     */
    public MutableLiveData<Boolean> isDemo = new MutableLiveData<>(null);

    public final MutableLiveData<Lifecycle.Event> lifecycleEvent;
    public final LiveData<Lifecycle.Event> lifecycleEvents;

    public MainViewModel(Application application, SolarLogsDemoUseCase getSolarLogsDemoUseCase, GetSolarLogsUseCase getSolarLogsUseCase) {
        super(application);

        lifecycleEvent = new MutableLiveData<>();
        // Same object as lifecycleEvent, typed as LiveData for observers.
        lifecycleEvents = lifecycleEvent;

        // Starts true so PartnerLogoHandler shows the logos once; that handler clears the flag
        // afterwards.
        partnerLogoPending = true;
    }
}
