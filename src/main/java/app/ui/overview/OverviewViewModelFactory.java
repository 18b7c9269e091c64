/*
 * Injection provider that builds a new OverviewViewModel on every get(), taking the Application
 * from its provider at that call and keeping no instance.
 */
package app.ui.overview;

import android.app.Application;

public final class OverviewViewModelFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Application> application;

    public OverviewViewModelFactory(javax.inject.Provider<Application> applicationProvider) {
        this.application = applicationProvider;
    }

    @Override
    public Object get() {
        return new OverviewViewModel(this.application.get());
    }
}
