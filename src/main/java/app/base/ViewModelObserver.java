package app.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class ViewModelObserver implements Observer {

    public final BaseFragment viewModel;

    public ViewModelObserver(BaseFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object it) {
        // Each emitted value becomes the fragment's lifecycle owner; a value of any other type
        // throws on the cast.
        viewModel.lifecycleOwner = (LifecycleOwner) it;
    }
}
