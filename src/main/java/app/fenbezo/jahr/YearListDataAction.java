/*
 * Finishes a year load like YearDataAction, for results whose second half is a list of solar log
 * entries: loadingState is cleared, and the energy balance plus the first list entry reach
 * jahrValues as JSON strings serialized with the view model's Moshi.
 */
package app.fenbezo.jahr;

import app.data.remote.JsonParcelableModel;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class YearListDataAction extends Lambda<Unit> implements Function0<Unit> {
    public final FenbezoJahrViewModel viewModel;
    public final Pair data;

    public YearListDataAction(FenbezoJahrViewModel viewModel, Pair data) {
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
        // Later entries are ignored; an empty list makes CollectionsKt.first throw
        // NoSuchElementException, with loadingState already cleared.
        String solarJson = ((SolarLogsResponseItem) CollectionsKt.first((List) this.data.getSecond())).toJson(this.viewModel.moshi);
        fenbezoJahrViewModel.jahrValues.setValue(new Pair(energyBalance.toJson(fenbezoJahrViewModel.moshi), solarJson));
        return unit;
    }
}
