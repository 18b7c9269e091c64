/*
 * Wraps one AppComponent, fixed at construction, as a raw javax.inject.Provider; each get()
 * creates an object of one of its inner classes, with no caching between calls.
 */
package app.di.component;

public class CaltaviaFragmentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public CaltaviaFragmentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new NoOpLoggerBuilder bound to this component.
     */
    @Override
    public Object get() {
        return component.new NoOpLoggerBuilder(null);
    }
}
