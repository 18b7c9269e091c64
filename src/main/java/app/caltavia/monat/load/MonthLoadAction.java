package app.caltavia.monat.load;

import androidx.lifecycle.ViewModelKt;

import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel;

import app.base.LoadType;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import l.x.v;

/**
 * Starts the month load for one date. True selects the demo path and false selects the regular
 * path.
 */
public final class MonthLoadAction extends Lambda implements Function1<Boolean, Unit> {
	public final String date;
	public final SelfSufficiencyFragment fragment;

	@Override
	public Unit invoke(Boolean obj) {
		boolean booleanValue = obj;
		if (booleanValue) {
			SelfSufficiencyViewModel viewModel = this.fragment.getViewModel();
			String str = this.date;
			new BkwRequestModel(str, LoadType.LOAD_CALTAVIA_MONAT_VALUES_DEMO);
			viewModel.loadingState.j(Boolean.TRUE);
			// Demo values are reloaded every five minutes; a running reload is replaced.
			Job refreshJob = viewModel.refreshJob;
			if (refreshJob != null) {
				refreshJob.cancel((CancellationException) null);
			}
			viewModel.refreshJob = v.B3(ViewModelKt.getViewModelScope(viewModel), 5L, TimeUnit.MINUTES, new LoadCaltaviaMonatValuesDemo(viewModel, str, null));
		} else {
			SelfSufficiencyViewModel viewModel = this.fragment.getViewModel();
			String str = this.date;
			new BkwRequestModel(str, LoadType.LOAD_CALTAVIA_MONAT_VALUES);
			viewModel.loadingState.j(Boolean.TRUE);
			// This branch launches once and leaves refreshJob untouched.
			BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCaltaviaMonatValues(viewModel, str, null));
		}
		return Unit.INSTANCE;
	}

	public MonthLoadAction(SelfSufficiencyFragment fragment, String date) {
		// The arity is 1 to match Function1.
		super(1);
		this.fragment = fragment;
		this.date = date;
	}
}
