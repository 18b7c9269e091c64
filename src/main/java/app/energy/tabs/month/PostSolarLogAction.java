/*
 * No-argument callback that finishes a month load in which the solar log arrives as a single item.
 * It clears the view model's loading flag and publishes the energy balance and solar log, both
 * serialized with the view model's Moshi, as the monatValues pair that MonthFragment observes.
 */
package app.energy.tabs.month;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import app.data.remote.JsonParcelableModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stops the loading state and publishes the energy balance together with the solar log as JSON.
 */
public final class PostSolarLogAction extends Lambda<Unit> implements Function0<Unit> {
    public final FenbezoMonatViewModel viewModel;
    public final Pair values;

    public PostSolarLogAction(FenbezoMonatViewModel viewModel, Pair pair) {
        super(0);
        this.viewModel = viewModel;
        this.values = pair;
    }

    @Override
    public Unit invoke() {
        // setValue must run on the main thread, so this callback must be invoked there.
        this.viewModel.loading.setValue(Boolean.FALSE);
        FenbezoMonatViewModel viewModel = this.viewModel;
        Pair values = this.values;
        JsonParcelableModel energyBalance = (EnergyBalanceValuesResponse) values.getFirst();
        // Here the second value is a single SolarLogsResponseItem, unlike PostEnergyBalanceAction,
        // which takes the first item of a list.
        String solarLog = ((SolarLogsResponseItem) values.getSecond()).toJson(viewModel.moshi);
        viewModel.monatValues.setValue(new Pair<>(energyBalance.toJson(viewModel.moshi), solarLog));
        return Unit.INSTANCE;
    }
}
