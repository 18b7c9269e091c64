/*
 * Finishes a day load like DayDataAction, for results whose second half is a list of solar log
 * entries: the loading flag is cleared, and the energy balance and the first list entry are
 * published as two JSON strings in tagValues, both serialized with the view model's Moshi.
 */
package app.energy.tabs.day;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class DayListDataAction extends Lambda<Unit> implements Function0<Unit> {
    public final FenbezoTagViewModel viewModel;
    public final Pair data;

    public DayListDataAction(FenbezoTagViewModel viewModel, Pair data) {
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
        // Entries after the first are ignored; an empty list makes CollectionsKt.first throw
        // NoSuchElementException after loading has already been cleared.
        fenbezoTagViewModel.tagValues.setValue(new Pair(json, ((SolarLogsResponseItem) CollectionsKt.first((List) this.data.getSecond())).toJson(this.viewModel.moshi)));
        return unit;
    }
}
