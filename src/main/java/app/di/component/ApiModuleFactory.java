package app.di.component;

import javax.inject.Provider;

public class ApiModuleFactory implements Provider {
    public final AppComponent component;

    public ApiModuleFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() returns a new VerlaufFragmentSubcomponentBuilder from the held component.
     */
    @Override
    public Object get() {
        return component.new VerlaufFragmentSubcomponentBuilder(null);
    }
}
