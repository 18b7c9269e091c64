/*
 * Publishes a finished load whose second half is a list of solar log items: invoke turns loading
 * off, serializes the energy balance and the list's first item to JSON with the view model's
 * Moshi, and posts both strings as one Pair to chartValues.
 */
package app.caltavia.monat.load;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import app.data.remote.JsonParcelableModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChartUpdateFromList extends Lambda<Unit> implements Function0<Unit> {
	public final SelfSufficiencyViewModel parent;
	public final Pair result;

	@Override
	public Unit invoke() {
		this.parent.loadingState.setValue(false);
		SelfSufficiencyViewModel viewModel = this.parent;
		Pair result = this.result;
		JsonParcelableModel energyBalance = (EnergyBalanceValuesResponse) result.getFirst();
		// Only the first item is sent; an empty list makes CollectionsKt.first throw
		// NoSuchElementException, and loading has already been set to false by then.
		String solarLogs = ((SolarLogsResponseItem) CollectionsKt.first((List) result.getSecond())).toJson(this.parent.moshi);
		viewModel.chartValues.setValue(new Pair<>(energyBalance.toJson(viewModel.moshi), solarLogs));
		return Unit.INSTANCE;
	}

	public ChartUpdateFromList(SelfSufficiencyViewModel parent, Pair result) {
		super(0);
		this.parent = parent;
		this.result = result;
	}
}
