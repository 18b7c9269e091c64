package app.di.component;

import javax.inject.Provider;

public class PreferencesFactory implements Provider {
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
