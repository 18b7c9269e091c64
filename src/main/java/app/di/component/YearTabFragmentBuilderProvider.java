/*
 * Keeps a final reference to one AppComponent and answers each javax.inject.Provider get() with a
 * newly allocated object of one of that component's inner classes.
 */
package app.di.component;

public class YearTabFragmentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public YearTabFragmentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new HttpClientProvider bound to this component.
     */
    @Override
    public Object get() {
        return component.new HttpClientProvider(null);
    }
}
