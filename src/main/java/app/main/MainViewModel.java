package app.main;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.base.DatePickerViewModel;
import app.session.demo.DemoSessionUseCase;
import app.usecase.user.LdapUserUseCase;
import app.core.SingleLiveEvent;

import l.p.r_2;

public final class MainViewModel extends DatePickerViewModel {

    /**
     * True at construction; PartnerLogoHandler clears it after the first display.
     */
    public boolean partnerLogoPending;
    public r_2<Boolean> pendingPartnerLogo = new r_2<>(null);

    public final SingleLiveEvent<l.p.g_2.a> solarLogsEvent;
    public final LiveData<l.p.g_2.a> solarLogsEvents;

    public MainViewModel(Application application, DemoSessionUseCase getSolarLogsDemoUseCase, LdapUserUseCase getSolarLogsUseCase) {
        super(application);

        new r_2<>();
        new r_2<>();
        solarLogsEvent = new SingleLiveEvent<>();
        // Same object as solarLogsEvent, typed as LiveData for observers.
        solarLogsEvents = solarLogsEvent;

        partnerLogoPending = true;
    }
}
