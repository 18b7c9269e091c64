package app.di.component;

public class ApplicationProviderFactory implements javax.inject.Provider {
    public final AppComponent component;

    public ApplicationProviderFactory(AppComponent appComponent) {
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
