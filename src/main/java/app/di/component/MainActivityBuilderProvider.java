/*
 * Wraps the AppComponent given at construction so each javax.inject.Provider get() call creates a
 * separate inner-class object of that component, typed only as Object.
 */
package app.di.component;

public class MainActivityBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public MainActivityBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new ClientFactoryBuilder bound to this component.
     */
    @Override
    public Object get() {
        return component.new ClientFactoryBuilder(null);
    }
}
