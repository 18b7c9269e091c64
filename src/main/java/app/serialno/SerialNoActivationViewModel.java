/*
 * Holds the serial number activation screen's dependencies and its observable state: a loading
 * flag, a serial number result wrapped in Event, and a flag for logs without PV. Each mutable
 * LiveData is paired with a read-only view for observers. The stored LDAP user id is read lazily
 * from preferences.
 */
package app.serialno;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.security.AuthStateManager;
import app.base.DatePickerViewModel;
import app.prefs.Preferences;
import app.usecase.ActivateSerialNumberUseCase;
import app.usecase.user.GetSolarLogsUseCase;
import app.core.Event;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

public final class SerialNoActivationViewModel extends DatePickerViewModel {

    public final Preferences ksPrefs;
    public final AuthStateManager authStateManager;
    public final ActivateSerialNumberUseCase activateSerialNumberUseCase;
    public final GetSolarLogsUseCase getSolarLogsUseCase;
    /**
     * Computed from preferences by LdapUserIdLoader; the loader runs at most once, on the first
     * getValue.
     */
    public final Lazy ldapUserId;
    public MutableLiveData<Boolean> loading;
    public LiveData<Boolean> loadingState;
    /**
     * Read through getContentIfNotHandled by SerialNumberResultHandler.
     */
    public MutableLiveData<Event<String>> serialNoResult;
    public LiveData<Event<String>> serialNoResultState;
    public MutableLiveData<Boolean> withoutPvFlag;
    public LiveData<Boolean> withoutPvFlagState;

    public SerialNoActivationViewModel(Application application, Preferences ksPrefs,
                                       AuthStateManager authStateManager,
                                       ActivateSerialNumberUseCase activateSerialNumberUseCase,
                                       GetSolarLogsUseCase getSolarLogsUseCase) {
        super(application);

        this.ksPrefs = ksPrefs;
        this.authStateManager = authStateManager;
        this.activateSerialNumberUseCase = activateSerialNumberUseCase;
        this.getSolarLogsUseCase = getSolarLogsUseCase;

        // Reads the stored LDAP user id on first access.
        final class LdapUserIdLoader extends Lambda<String> implements Function0<String> {

            LdapUserIdLoader() {
                super(0);
            }

            @Override
            public final String invoke() {
                // Looks up the key LdapUserId as a String. The Lazy wrapper caches the result, so
                // later preference changes are not seen.
                return (String) SerialNoActivationViewModel.this.ksPrefs.storage.getValue("LdapUserId", Reflection.getOrCreateKotlinClass(String.class));
            }
        }

        // The loader is handed to LazyKt.lazy rather than invoked here.
        ldapUserId = LazyKt.lazy(new LdapUserIdLoader());
        loading = new MutableLiveData<>();
        // Unlike the other two pairs, loadingState is derived from loading through distinctUntilChanged,
        // not the same object.
        LiveData<Boolean> distinct = Transformations.distinctUntilChanged(loading);
        // Repeated equal values are dropped: setting loading to true, true, false gives
        // loadingState observers true, then false.
        loadingState = distinct;
        serialNoResult = new MutableLiveData<>();
        serialNoResultState = serialNoResult;

        withoutPvFlag = new MutableLiveData<>();
        withoutPvFlagState = withoutPvFlag;
    }
}
