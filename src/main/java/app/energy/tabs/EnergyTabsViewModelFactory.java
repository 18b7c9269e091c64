/*
 * Supplies EnergyTabsViewModel through the raw javax.inject.Provider interface, so get returns
 * Object and callers must cast; the constructor only stores the Application provider.
 */
package app.energy.tabs;

import android.app.Application;

import javax.inject.Provider;

public final class EnergyTabsViewModelFactory implements Provider {
    public final Provider<Application> applicationProvider;

    public EnergyTabsViewModelFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // Each get() builds a new instance and fetches the Application from its provider every
        // time.
        return new EnergyTabsViewModel(this.applicationProvider.get());
    }
}
