/*
 * Acts as a raw javax.inject.Provider over one AppComponent; get() allocates a new inner-class
 * instance on every call, so a caller wanting one shared object must keep it.
 */
package app.di.component;

public class FahrzeugeFragmentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public FahrzeugeFragmentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new ServiceProviderBuilder bound to this component.
     */
    @Override
    public Object get() {
        return component.new ServiceProviderBuilder(null);
    }
}
