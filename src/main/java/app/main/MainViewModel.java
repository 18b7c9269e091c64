package app.main;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.DatePickerViewModel;
import app.session.demo.DemoSessionUseCase;
import app.usecase.user.GetSolarLogsUseCase;

public final class MainViewModel extends DatePickerViewModel {

    /**
     * True at construction; PartnerLogoHandler clears it after the first display.
     */
    public boolean partnerLogoPending;
    public MutableLiveData<Boolean> pendingPartnerLogo = new MutableLiveData<>(null);

    public final MutableLiveData<Lifecycle.Event> solarLogsEvent;
    public final LiveData<Lifecycle.Event> solarLogsEvents;

    public MainViewModel(Application application, DemoSessionUseCase getSolarLogsDemoUseCase, GetSolarLogsUseCase getSolarLogsUseCase) {
        super(application);

        new MutableLiveData<>();
        new MutableLiveData<>();
        solarLogsEvent = new MutableLiveData<>();
        // Same object as solarLogsEvent, typed as LiveData for observers.
        solarLogsEvents = solarLogsEvent;

        partnerLogoPending = true;
    }
}
