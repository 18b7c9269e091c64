/*
 * Provider wrapper around one AppComponent; each get() call constructs a new inner-class object of
 * it, and the result is returned as a plain Object.
 */
package app.di.component;

public class SplashActivityBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public SplashActivityBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() returns a new SubcomponentFactoryBuilder from the held component.
     */
    @Override
    public Object get() {
        return component.new SubcomponentFactoryBuilder(null);
    }
}
