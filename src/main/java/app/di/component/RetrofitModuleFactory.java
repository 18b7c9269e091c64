package app.di.component;

import javax.inject.Provider;

public class RetrofitModuleFactory implements Provider {
    public final AppComponent component;

    public RetrofitModuleFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new RetrofitModuleBuilder bound to this component.
     */
    @Override
    public Object get() {
        return component.new RetrofitModuleBuilder(null);
    }
}
