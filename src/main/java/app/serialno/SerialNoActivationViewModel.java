package app.serialno;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.security.AuthStateManager;
import app.base.DatePickerViewModel;
import app.usecase.ActivateSerialNumberUseCase;
import app.usecase.user.LdapUserUseCase;
import app.core.Event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import l.p.r_2;
import l.x.v;

/**
 * State of the serial number activation screen: loading, activation result and without-PV flag,
 * each exposed as LiveData.
 */
public final class SerialNoActivationViewModel extends DatePickerViewModel {

    public final g.d.a.b ksPrefs;
    public final AuthStateManager authStateManager;
    public final ActivateSerialNumberUseCase activateSerialNumberUseCase;
    public final LdapUserUseCase getSolarLogsUseCase;
    public final f.f_2 ldapUserId;
    public r_2<Boolean> loading;
    public LiveData<Boolean> loadingState;
    public r_2<Event<String>> serialNoResult;
    public LiveData<Event<String>> serialNoResultState;
    public r_2<Boolean> withoutPvFlag;
    public LiveData<Boolean> withoutPvFlagState;

    public SerialNoActivationViewModel(Application application, g.d.a.b ksPrefs,
                                       AuthStateManager authStateManager,
                                       ActivateSerialNumberUseCase activateSerialNumberUseCase,
                                       LdapUserUseCase getSolarLogsUseCase) {
        super(application);

        this.ksPrefs = ksPrefs;
        this.authStateManager = authStateManager;
        this.activateSerialNumberUseCase = activateSerialNumberUseCase;
        this.getSolarLogsUseCase = getSolarLogsUseCase;

        // Reads the stored LDAP user id on first access.
        final class LdapUserIdLoader extends Lambda implements Function0<String> {

            LdapUserIdLoader() {
                super(0);
            }

            @Override
            public final String invoke() {
                // Key and String type must match how LdapUserId was stored in ksPrefs.
                return (String) SerialNoActivationViewModel.this.ksPrefs.a_5.a("LdapUserId", f.x.c.u.a(String.class));
            }
        }

        // The loader is handed to v.D3 rather than invoked here.
        ldapUserId = v.D3(new LdapUserIdLoader());
        loading = new r_2<>();
        // Unlike the other two pairs, loadingState is derived from loading through k.a.b.a.a.u,
        // not the same object.
        LiveData<Boolean> distinct = k.a.b.a.a.u(loading);
        loadingState = distinct;
        serialNoResult = new r_2<>();
        // Same object as serialNoResult, exposed as LiveData so observers read only.
        serialNoResultState = serialNoResult;

        withoutPvFlag = new r_2<>();
        withoutPvFlagState = withoutPvFlag;
    }
}
