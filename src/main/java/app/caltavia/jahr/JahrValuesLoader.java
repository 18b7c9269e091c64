package app.caltavia.jahr;

import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel;

import app.base.LoadType;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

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
        CaltaviaViewModel viewModel;
        if (demoMode.booleanValue()) {
            viewModel = this.viewModel;
            String date = this.date;
            if (viewModel == null) {
                // A missing view model ends in a NullPointerException.
                throw null;
            }
            Intrinsics.checkNotNullParameter(date, "date");
            viewModel.lastRequest = new BkwRequestModel(date, LoadType.LOAD_CALTAVIA_JAHR_VALUES_DEMO);
            viewModel.isLoading.setValue(true);
            Job loadJob = viewModel.loadJob;
            if (loadJob != null) {
                // An earlier demo job is ended before loadJob is replaced.
                loadJob.cancel(null);
            }

            // Only demo loads take the 5-minute argument; live loads keep their one-off job, so
            // either is ended by the next load.
            final CaltaviaViewModel demoViewModel = viewModel;
            viewModel.loadJob = Coroutines.launchPeriodic(ViewModelKt.getViewModelScope(viewModel), 5L, TimeUnit.MINUTES, (scope, continuation) -> JahrLoadValuesDemoCoroutineKt.loadCaltaviaJahrValuesDemo(demoViewModel, date, continuation));
        } else {
            viewModel = this.viewModel;
            String date = this.date;
            if (viewModel == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(date, "date");
            viewModel.lastRequest = new BkwRequestModel(date, LoadType.LOAD_CALTAVIA_JAHR_VALUES);
            viewModel.isLoading.setValue(true);
            final CaltaviaViewModel liveViewModel = viewModel;
            if (viewModel.loadJob != null) viewModel.loadJob.cancel(null);
            viewModel.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> JahrLoadValuesCoroutineKt.loadCaltaviaJahrValues(liveViewModel, date, continuation));
        }

        return Unit.INSTANCE;
    }
}
