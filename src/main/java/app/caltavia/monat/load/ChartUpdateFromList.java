package app.caltavia.monat.load;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import app.data.remote.JsonParcelableModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Publishes a result whose second part is a List that is reduced to one SolarLogsResponseItem
 * before serialising.
 */
public final class ChartUpdateFromList extends Lambda implements Function0<Unit> {
	public final CaltaviaTagValuesContext parent;
	public final Pair result;

	@Override
	public Unit invoke() {
		this.parent.outer.viewModel.loadingState.j(false);
		SelfSufficiencyViewModel viewModel = this.parent.outer.viewModel;
		Pair result = this.result;
		// The result must hold an EnergyBalanceValuesResponse first, or the cast fails with
		// ClassCastException.
		JsonParcelableModel energyBalance = (EnergyBalanceValuesResponse) result.getFirst();
		String solarLogs = ((SolarLogsResponseItem) f.u.j_2.j((List) result.getSecond())).toJson(this.parent.outer.viewModel.moshi);
		// Both JSON strings go out as one Pair, so the fragment renders them in a single script
		// call.
		viewModel.chartValues.j(new Pair<>(energyBalance.toJson(viewModel.moshi), solarLogs));
		return Unit.INSTANCE;
	}

	public ChartUpdateFromList(CaltaviaTagValuesContext parent, Pair result) {
		super(0);
		this.parent = parent;
		this.result = result;
	}
}
