/*
 * Publishes a finished load to the chart: invoke turns loading off, serializes the pair's energy
 * balance and its solar log item to JSON with the view model's Moshi, and posts both strings as
 * one Pair to chartValues, which the fragment observes to feed its web view.
 */
package app.caltavia.monat.load;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import app.data.remote.JsonParcelableModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChartUpdateFromItem extends Lambda<Unit> implements Function0<Unit> {
	public final SelfSufficiencyViewModel parent;
	public final Pair result;

	@Override
	public Unit invoke() {
		// Loading goes off before the values are posted, so a failing cast below still leaves
		// loading off.
		this.parent.loadingState.setValue(false);
		SelfSufficiencyViewModel viewModel = this.parent;
		Pair result = this.result;
		// The pair must hold an EnergyBalanceValuesResponse first and a SolarLogsResponseItem
		// second; other types throw ClassCastException here or on the next line.
		JsonParcelableModel energyBalance = (EnergyBalanceValuesResponse) result.getFirst();
		String solarLogs = ((SolarLogsResponseItem) result.getSecond()).toJson(viewModel.moshi);
		viewModel.chartValues.setValue(new Pair<>(energyBalance.toJson(viewModel.moshi), solarLogs));
		return Unit.INSTANCE;
	}

	public ChartUpdateFromItem(SelfSufficiencyViewModel parent, Pair result) {
		super(0);
		this.parent = parent;
		this.result = result;
	}
}
