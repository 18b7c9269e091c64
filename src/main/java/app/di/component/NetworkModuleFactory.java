package app.di.component;

import javax.inject.Provider;

public class NetworkModuleFactory implements Provider {
    public final AppComponent component;

    public NetworkModuleFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() returns a new ApiModuleFactoryBuilder from the held component.
     */
    @Override
    public Object get() {
        return component.new ApiModuleFactoryBuilder(null);
    }
}
