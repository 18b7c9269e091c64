/*
 * Exposes the constructor's AppComponent through the raw javax.inject.Provider interface, so a
 * caller holding only the Provider gets a new component-bound object per call.
 */
package app.di.component;

public class CaltaviaJahrFragmentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public CaltaviaJahrFragmentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new InterceptorProvider bound to this component.
     */
    @Override
    public Object get() {
        return component.new InterceptorProvider(null);
    }
}
