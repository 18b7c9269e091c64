/*
 * Handles one-shot API errors for a BaseFragment: a 401 carried by either HTTP or server errors
 * goes to BaseFragment.observeAuthState, and every other error goes to the fragment's
 * onAuthFailed.
 */
package app.base;

import app.core.ApiException;
import app.core.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FailureObserver extends Lambda<Unit> implements Function1<Event<? extends ApiException>, Unit> {
    public final BaseFragment fragment;

    public FailureObserver(BaseFragment fragment) {
        super(1);

        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Event<? extends ApiException> event) {
        // A null here means the event gives no content, for example when it was already taken, and
        // then nothing is done.
        ApiException exception = event.getContentIfNotHandled();

        if (exception != null) {
            // HTTP 401: the session is no longer authorized
            if (exception instanceof ApiException.HttpErrorException && 401 == ((ApiException.HttpErrorException) exception).code
                    || exception instanceof ApiException.ServerErrorException && 401 == ((ApiException.ServerErrorException) exception).code)
                BaseFragment.observeAuthState(fragment);
            else
                fragment.onAuthFailed(exception);
        }

        // Kotlin callbacks return Unit.INSTANCE in place of void.
        return Unit.INSTANCE;
    }
}
