/*
 * Starts a month load for one date, with the path chosen by the Boolean it is invoked with: true
 * takes the demo coroutine and load type, false the regular ones. Either way it records the
 * request in lastRequest, raises loadingState and cancels the view model's current loadJob. The
 * new job is then stored in loadJob, so each load replaces the one before.
 */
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

import app.util.Coroutines;

public final class MonthLoadAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
	public final String date;
	public final SelfSufficiencyViewModel viewModel;

	@Override
	public Unit invoke(Boolean obj) {
		boolean booleanValue = obj;
		if (booleanValue) {
			SelfSufficiencyViewModel viewModel = this.viewModel;
			String str = this.date;
			// Stored before launching so onReset can replay it; onReset maps this demo load type
			// back to true.
			viewModel.lastRequest = new BkwRequestModel(str, LoadType.LOAD_CALTAVIA_MONAT_VALUES_DEMO);
			viewModel.loadingState.setValue(Boolean.TRUE);
			// Demo values are reloaded every five minutes; a running reload is replaced.
			Job refreshJob = viewModel.loadJob;
			if (refreshJob != null) {
				refreshJob.cancel((CancellationException) null);
			}
			viewModel.loadJob = Coroutines.launchPeriodic(ViewModelKt.getViewModelScope(viewModel), 5L, TimeUnit.MINUTES, (scope, continuation) -> new CaltaviaMonatLoadValuesDemoCoroutine(viewModel, str).invoke(continuation));
		} else {
			SelfSufficiencyViewModel viewModel = this.viewModel;
			String str = this.date;
			viewModel.lastRequest = new BkwRequestModel(str, LoadType.LOAD_CALTAVIA_MONAT_VALUES);
			viewModel.loadingState.setValue(Boolean.TRUE);
			// This branch launches once; its job ends the one before and takes its place.
			if (viewModel.loadJob != null) viewModel.loadJob.cancel((CancellationException) null);
			// Runs the regular load coroutine once in the view model scope, which also cancels it
			// when the view model is cleared.
			viewModel.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CaltaviaMonatLoadValuesCoroutine(viewModel, str).invoke(continuation));
		}
		return Unit.INSTANCE;
	}

	/**
	 * date is the SQL-formatted month string built by the fragment, or the date that onReset takes
	 * from lastRequest.
	 */
	public MonthLoadAction(SelfSufficiencyViewModel viewModel, String date) {
		super(1);
		this.viewModel = viewModel;
		this.date = date;
	}
}
