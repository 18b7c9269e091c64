/*
 * Builds SelfSufficiencyViewModel instances for dependency injection. Each get call asks every one
 * of the six providers for a value at that moment and passes the values to a new view model, so
 * the factory itself caches nothing between calls. Whether the dependencies are shared between
 * view models depends on what the providers return.
 */
package app.caltavia.monat.load;

import android.app.Application;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import app.caltavia.monat.GetCaltaviaCombinedMonatValuesUseCase;
import app.demo.caltavia.month.GetCaltaviaCombinedMonatValuesDemoUseCase;
import app.security.AuthStateManager;

public final class SelfSufficiencyViewModel_Factory implements Provider<SelfSufficiencyViewModel> {
	public final Provider<Application> applicationProvider;
	public final Provider<Moshi> moshiProvider;
	public final Provider<app.prefs.Preferences> ksPrefsProvider;
	public final Provider<AuthStateManager> authStateManagerProvider;
	public final Provider<GetCaltaviaCombinedMonatValuesUseCase> monatValuesUseCaseProvider;
	public final Provider<GetCaltaviaCombinedMonatValuesDemoUseCase> monatValuesDemoUseCaseProvider;

	@Override
	public SelfSufficiencyViewModel get() {
		// Arguments follow the view model constructor's order, with preferences before Moshi, not
		// the order in which the fields are declared.
		return new SelfSufficiencyViewModel(applicationProvider.get(), ksPrefsProvider.get(), moshiProvider.get(), authStateManagerProvider.get(), monatValuesUseCaseProvider.get(), monatValuesDemoUseCaseProvider.get());
	}

	/**
	 * Parameters take preferences before Moshi as well, matching the view model constructor; each
	 * provider is stored unchanged for later get calls.
	 */
	public SelfSufficiencyViewModel_Factory(Provider<Application> applicationProvider, Provider<app.prefs.Preferences> ksPrefsProvider, Provider<Moshi> moshiProvider, Provider<AuthStateManager> authStateManagerProvider, Provider<GetCaltaviaCombinedMonatValuesUseCase> monatValuesUseCaseProvider, Provider<GetCaltaviaCombinedMonatValuesDemoUseCase> monatValuesDemoUseCaseProvider) {
		this.applicationProvider = applicationProvider;
		this.ksPrefsProvider = ksPrefsProvider;
		this.moshiProvider = moshiProvider;
		this.authStateManagerProvider = authStateManagerProvider;
		this.monatValuesUseCaseProvider = monatValuesUseCaseProvider;
		this.monatValuesDemoUseCaseProvider = monatValuesDemoUseCaseProvider;
	}
}
