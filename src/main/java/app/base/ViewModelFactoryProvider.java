package app.base;

import l.p.b0;

public final class ViewModelFactoryProvider extends f.x.c.l_2 implements f.x.b.a<b0> {
    public final BaseFragment viewModel;

    public ViewModelFactoryProvider(BaseFragment viewModel) {
        super(0);

        this.viewModel = viewModel;
    }

    @Override
    public b0 a() {
        // The factory is read each time this is called, not at construction, so it can be assigned
        // after this provider is created.
        b0 factory = viewModel.viewModelFactory;
        return factory;
    }
}
