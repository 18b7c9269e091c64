package app.di.component;

public class PreferencesFactory implements javax.inject.Provider {
    public final AppComponent component;

    public PreferencesFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new ServiceFactoryBuilder bound to this component.
     */
    @Override
    public Object get() {
        return component.new ServiceFactoryBuilder(null);
    }
}
