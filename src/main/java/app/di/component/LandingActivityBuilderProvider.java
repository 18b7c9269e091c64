/*
 * Turns the held AppComponent into a javax.inject.Provider; because the field is final, every
 * object get() creates is tied to that same component for the provider's life.
 */
package app.di.component;

public class LandingActivityBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public LandingActivityBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() returns a new ApplicationModuleProviderBuilder from the held component.
     */
    @Override
    public Object get() {
        return component.new ApplicationModuleProviderBuilder(null);
    }
}
