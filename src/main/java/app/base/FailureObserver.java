package app.base;

import app.core.ApiException;
import app.core.Event;

public final class FailureObserver extends f.x.c.l_2 implements f.x.b.l_2<Event<? extends ApiException>, f.r_2> {
    public final BaseFragment viewModel;

    public FailureObserver(BaseFragment viewModel) {
        super(1);

        this.viewModel = viewModel;
    }

    @Override
    public f.r_2 y(Event<? extends ApiException> event) {
        // A null result, such as from an event already consumed, is ignored.
        ApiException exception = event.getContentIfNotHandled();

        if (exception != null) {
            // HTTP 401: the session is no longer authorized
            if (exception instanceof ApiException.HttpErrorException && 401 == ((ApiException.HttpErrorException) exception).code
                    || exception instanceof ApiException.ServerErrorException && 401 == ((ApiException.ServerErrorException) exception).code)
                BaseFragment.observeAuthState(viewModel);
            else
                viewModel.onAuthFailed(exception);
        }

        return f.r_2.a;
    }
}
