/*
 * No-argument callback that finishes a month load in which the solar logs arrive as a list. It
 * writes the view model's loading and monatValues LiveData. MonthFragment observes these to swap
 * the progress view for the web view and to push the JSON pair into the page.
 */
package app.energy.tabs.month;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import app.data.remote.JsonParcelableModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

/**
 * Stops the loading state and publishes the energy balance together with the first solar log as JSON.
 */
public final class PostEnergyBalanceAction extends Lambda<Unit> implements Function0<Unit> {
    public final FenbezoMonatViewModel viewModel;
    public final Pair values;

    public PostEnergyBalanceAction(FenbezoMonatViewModel viewModel, Pair pair) {
        super(0);
        this.viewModel = viewModel;
        this.values = pair;
    }

    @Override
    public Unit invoke() {
        // Loading is cleared before monatValues is set. LiveData.setValue must run on the main
        // thread, so this callback must be invoked there.
        this.viewModel.loading.setValue(Boolean.FALSE);
        FenbezoMonatViewModel viewModel = this.viewModel;
        Pair values = this.values;
        JsonParcelableModel energyBalance = (EnergyBalanceValuesResponse) values.getFirst();
        // Only the first list item is used. On an empty list CollectionsKt.first throws
        // NoSuchElementException, and monatValues is then left unchanged even though loading is
        // already false.
        String solarLog = ((SolarLogsResponseItem) CollectionsKt.first((List) values.getSecond())).toJson(this.viewModel.moshi);
        viewModel.monatValues.setValue(new Pair<>(energyBalance.toJson(viewModel.moshi), solarLog));
        return Unit.INSTANCE;
    }
}
