/*
 * Binds one AppComponent at construction and hands out, through the raw javax.inject.Provider
 * get(), a new object created inside that component on every call.
 */
package app.di.component;

public class SettingsActivityBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public SettingsActivityBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() returns a new CurlInterceptorProviderBuilder from the held component.
     */
    @Override
    public Object get() {
        return component.new CurlInterceptorProviderBuilder(null);
    }
}
