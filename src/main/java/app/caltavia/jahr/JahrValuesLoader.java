/*
 * Bridges the demo flag to a coroutine load on CaltaviaViewModel. CaltaviaJahrFragment creates one
 * loader per fetch, and onReset creates one to repeat lastRequest. Every invoke records the
 * request, raises isLoading, cancels the previous loadJob and launches a new one in the view model
 * scope, so each invoke replaces the job started before it.
 */
package app.caltavia.jahr;

import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel;

import app.base.LoadType;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import java.util.concurrent.TimeUnit;

import app.util.Coroutines;

/**
 * Starts a year-values load for one year once the demo flag arrives; both paths set loading first.
 */
public final class JahrValuesLoader extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final String date;
    public final CaltaviaViewModel viewModel;

    public JahrValuesLoader(CaltaviaViewModel viewModel, String date) {
        super(1);
        this.viewModel = viewModel;
        this.date = date;
    }

    // a true value selects the demo data source
    @Override
    public Unit invoke(Boolean demoMode) {
        // A null Boolean throws on unboxing here, before any state changes.
        boolean demo = demoMode.booleanValue();
        // Checks the captured date, not an argument; a loader built with a null date throws here.
        Intrinsics.checkNotNullParameter(date, "date");
        // Stored first so onReset can rebuild this loader from the date and the type.
        viewModel.lastRequest = new BkwRequestModel(date, demo ? LoadType.LOAD_CALTAVIA_JAHR_VALUES_DEMO : LoadType.LOAD_CALTAVIA_JAHR_VALUES);
        viewModel.isLoading.setValue(true);
        // The load before, demo or live, is ended before loadJob is replaced.
        if (viewModel.loadJob != null) viewModel.loadJob.cancel(null);
        // Only demo loads repeat, every 5 minutes; a live load runs once.
        viewModel.loadJob = demo
                ? Coroutines.launchPeriodic(ViewModelKt.getViewModelScope(viewModel), 5L, TimeUnit.MINUTES, (scope, continuation) -> JahrLoadValuesDemoCoroutineKt.loadCaltaviaJahrValuesDemo(viewModel, date, continuation))
                : BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> JahrLoadValuesCoroutineKt.loadCaltaviaJahrValues(viewModel, date, continuation));
        return Unit.INSTANCE;
    }
}
