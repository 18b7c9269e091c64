/*
 * Finishes a day load as a no-argument callback: it clears the view model's loading flag, then
 * serializes both halves of the fetched pair with the view model's Moshi and publishes them as two
 * JSON strings in tagValues. The pair must hold an EnergyBalanceValuesResponse first and a single
 * SolarLogsResponseItem second, or the casts throw ClassCastException.
 */
package app.energy.tabs.day;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DayDataAction extends Lambda<Unit> implements Function0<Unit> {
    public final FenbezoTagViewModel viewModel;
    public final Pair data;

    public DayDataAction(FenbezoTagViewModel viewModel, Pair data) {
        super(0);
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public Unit invoke() {
        Unit unit = Unit.INSTANCE;
        this.viewModel.loading.setValue(false);
        FenbezoTagViewModel fenbezoTagViewModel = this.viewModel;
        String json = ((EnergyBalanceValuesResponse) this.data.getFirst()).toJson(fenbezoTagViewModel.moshi);
        fenbezoTagViewModel.tagValues.setValue(new Pair(json, ((SolarLogsResponseItem) this.data.getSecond()).toJson(this.viewModel.moshi)));
        return unit;
    }
}
