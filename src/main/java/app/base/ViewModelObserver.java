package app.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * Stores each value it observes as the fragment's lifecycleOwner; a value of any other type fails
 * the cast with ClassCastException.
 */
public final class ViewModelObserver implements Observer {

    public final BaseFragment fragment;

    public ViewModelObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        fragment.lifecycleOwner = (LifecycleOwner) it;
    }
}
