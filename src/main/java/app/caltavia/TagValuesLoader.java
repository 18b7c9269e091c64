/*
 * Starts loading values for one date in CaltaviaViewModel, with the Boolean argument choosing demo
 * or live data. Each branch records the request, raises the loading flag, cancels the previous job
 * and stores the new one in loadJob, so at most one job started here runs at a time.
 */
package app.caltavia;

import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel;

import app.base.LoadType;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import java.util.concurrent.TimeUnit;

import app.util.Coroutines;

public final class TagValuesLoader extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final String date;
    public final CaltaviaViewModel viewModel;

    public TagValuesLoader(CaltaviaViewModel viewModel, String date) {
        super(1);
        this.viewModel = viewModel;
        this.date = date;
    }

    // a true value selects the demo data source
    @Override
    public Unit invoke(Boolean demoMode) {
        CaltaviaViewModel viewModel;
        // Unboxing throws for a null Boolean.
        if (((Boolean) demoMode).booleanValue()) {
            viewModel = this.viewModel;
            String date = this.date;
            // A null view model ends in a NullPointerException before any state is changed.
            if (viewModel == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(date, "date");
            // Stored so onReset can start the same request again from the same source.
            viewModel.lastRequest = new BkwRequestModel(date, LoadType.LOAD_CALTAVIA_TAG_VALUES_DEMO);
            viewModel.loading.setValue(true);
            Job loadJob = viewModel.loadJob;
            if (loadJob != null) {
                loadJob.cancel(null);
            }

            // Only demo loads take the 5-minute argument; live loads keep their one-off job, so
            // either is ended by the next load.
            final CaltaviaViewModel demoViewModel = viewModel;
            // Runs the demo load through Coroutines.launchPeriodic in the view model scope, so it
            // also ends when the view model is cleared.
            viewModel.loadJob = Coroutines.launchPeriodic(ViewModelKt.getViewModelScope(viewModel), 5L, TimeUnit.MINUTES, (scope, continuation) -> TagLoadValuesDemoCoroutineKt.loadCaltaviaTagValuesDemo(demoViewModel, date, continuation));
        } else {
            viewModel = this.viewModel;
            String date = this.date;
            if (viewModel == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(date, "date");
            viewModel.lastRequest = new BkwRequestModel(date, LoadType.LOAD_CALTAVIA_TAG_VALUES);
            viewModel.loading.setValue(true);
            final CaltaviaViewModel liveViewModel = viewModel;
            if (viewModel.loadJob != null) viewModel.loadJob.cancel(null);
            // A single live load in the view model scope; the next load cancels it, and so does
            // clearing the view model.
            viewModel.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TagLoadValuesCoroutineKt.loadCaltaviaTagValues(liveViewModel, date, continuation));
        }

        return Unit.INSTANCE;
    }
}
