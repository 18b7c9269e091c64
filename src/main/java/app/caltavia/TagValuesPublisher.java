/*
 * Publishes a live result. It clears the loading flag, takes the energy balance and the first of
 * the returned solar log items, serializes both with the view model's Moshi and posts them as a
 * pair to tagValues.
 */
package app.caltavia;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import app.data.remote.JsonParcelableModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.squareup.moshi.Moshi;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TagValuesPublisher extends Lambda<Unit> implements Function0<Unit> {
    public final Pair values;
    public final CaltaviaViewModel viewModel;

    public TagValuesPublisher(CaltaviaViewModel viewModel, Pair values) {
        super(0);
        this.viewModel = viewModel;
        this.values = values;
    }

    @Override
    public Unit invoke() {
        // Cleared before tagValues is set, so the fragment shows its web view before it runs the
        // script.
        this.viewModel.loading.setValue(false);
        CaltaviaViewModel viewModel = this.viewModel;
        Pair values = this.values;
        // The casts assume the pair built for live data; CollectionsKt.first on the next step
        // throws NoSuchElementException for an empty list, so an empty result never reaches
        // tagValues.
        EnergyBalanceValuesResponse energyBalance = (EnergyBalanceValuesResponse) values.getFirst();
        // only the first solar log entry is shown
        SolarLogsResponseItem solarLog = (SolarLogsResponseItem) CollectionsKt.first((List) values.getSecond());

        JsonParcelableModel energyBalanceModel = (JsonParcelableModel) energyBalance;
        Moshi moshi = viewModel.moshi;

        String energyBalanceJson = energyBalanceModel.toJson(moshi);
        String solarLogJson = solarLog.toJson(moshi);
        // First the energy balance, then the solar log; the fragment reads them as energyBalanceJson and
        // solarLogJson.
        viewModel.tagValues.setValue(new Pair<>(energyBalanceJson, solarLogJson));

        return Unit.INSTANCE;
    }
}
