package app.base;

public final class ViewModelObserver<T> implements l.p.s_2 {

    public final BaseFragment viewModel;

    public ViewModelObserver(BaseFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void c(Object it) {
        // Each emitted value becomes the fragment's lifecycle owner; a value of any other type
        // throws on the cast.
        viewModel.lifecycleOwner = (l.p.l_2) it;
    }
}
