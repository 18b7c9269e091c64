/*
 * Finishes a year load as a no-argument callback: it clears loadingState, then publishes the
 * fetched pair as two JSON strings in jahrValues, energy balance first and solar log second, both
 * serialized with the view model's Moshi. The pair must hold an EnergyBalanceValuesResponse and a
 * single SolarLogsResponseItem, or the casts throw ClassCastException.
 */
package app.fenbezo.jahr;

import app.data.remote.JsonParcelableModel;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class YearDataAction extends Lambda<Unit> implements Function0<Unit> {
    public final FenbezoJahrViewModel viewModel;
    public final Pair data;

    public YearDataAction(FenbezoJahrViewModel viewModel, Pair data) {
        super(0);
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public Unit invoke() {
        Unit unit = Unit.INSTANCE;
        this.viewModel.loadingState.setValue(false);
        FenbezoJahrViewModel fenbezoJahrViewModel = this.viewModel;
        JsonParcelableModel energyBalance = (EnergyBalanceValuesResponse) this.data.getFirst();
        // The solar log is serialized before the energy balance, but the published pair still puts
        // the energy balance first.
        String solarJson = ((SolarLogsResponseItem) this.data.getSecond()).toJson(fenbezoJahrViewModel.moshi);
        fenbezoJahrViewModel.jahrValues.setValue(new Pair(energyBalance.toJson(fenbezoJahrViewModel.moshi), solarJson));
        return unit;
    }
}
