/*
 * Holds a single AppComponent in a final field and turns each get() call into a new inner-class
 * object of that component, returned untyped as Object.
 */
package app.di.component;

public class CaltaviaTagFragmentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public CaltaviaTagFragmentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new FirebaseFactoryBuilder bound to this component.
     */
    @Override
    public Object get() {
        return component.new FirebaseFactoryBuilder(null);
    }
}
