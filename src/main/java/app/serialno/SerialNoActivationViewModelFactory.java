/*
 * Creates a SerialNoActivationViewModel from five injected providers. It takes a new value from
 * each provider on every get call, so each call yields a new view model holding whatever instances
 * the providers return.
 */
package app.serialno;

import android.app.Application;

import app.prefs.Preferences;
import app.security.AuthStateManager;
import app.usecase.ActivateSerialNumberUseCase;
import app.usecase.user.GetSolarLogsUseCase;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get returns Object and callers must cast the result.
 */
public final class SerialNoActivationViewModelFactory implements Provider {

    public final Provider<Application> applicationProvider;
    /**
     * Supplies the Preferences from which the view model's lazy LDAP user id is read.
     */
    public final Provider<Preferences> ksPrefsProvider;
    public final Provider<AuthStateManager> authStateManagerProvider;
    public final Provider<ActivateSerialNumberUseCase> activateSerialNumberUseCaseProvider;
    public final Provider<GetSolarLogsUseCase> getSolarLogsUseCaseProvider;

    public SerialNoActivationViewModelFactory(Provider<Application> application,
                                                     Provider<Preferences> ksPrefsProvider,
                                                     Provider<AuthStateManager> authStateManagerProvider,
                                                     Provider<ActivateSerialNumberUseCase> activateSerialNumberUseCaseProvider,
                                                     Provider<GetSolarLogsUseCase> getSolarLogsUseCaseProvider) {
        this.applicationProvider = application;
        this.ksPrefsProvider = ksPrefsProvider;
        this.authStateManagerProvider = authStateManagerProvider;
        this.activateSerialNumberUseCaseProvider = activateSerialNumberUseCaseProvider;
        this.getSolarLogsUseCaseProvider = getSolarLogsUseCaseProvider;
    }

    @Override
    public Object get() {
        // The argument order must match the view model constructor: application, preferences, auth
        // state manager, activation use case, solar logs use case.
        return new SerialNoActivationViewModel(applicationProvider.get(), ksPrefsProvider.get(),
                authStateManagerProvider.get(), activateSerialNumberUseCaseProvider.get(), getSolarLogsUseCaseProvider.get());
    }
}
