/*
 * Kotlin supplier that returns the fragment's viewModelFactory field at each call, so the field is
 * read when the supplier runs, not when it is built.
 */
package app.base;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    public final BaseFragment fragment;

    public ViewModelFactoryProvider(BaseFragment fragment) {
        super(0);

        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = fragment.viewModelFactory;
        return factory;
    }
}
