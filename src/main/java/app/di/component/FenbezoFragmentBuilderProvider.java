/*
 * Stores one AppComponent and serves it through javax.inject.Provider, allocating an object of a
 * component inner class each time get() runs, returned as Object.
 */
package app.di.component;

public class FenbezoFragmentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public FenbezoFragmentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new ServiceInstanceProvider bound to this component.
     */
    @Override
    public Object get() {
        return component.new ServiceInstanceProvider(null);
    }
}
