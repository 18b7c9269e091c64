/*
 * Publishes one demo result. It clears the loading flag, serializes the energy balance and the
 * single solar log item with the view model's Moshi, and posts both as a pair to tagValues.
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

public final class DemoTagValuesPublisher
        extends Lambda<Unit> implements Function0<Unit> {

    public final Pair values;

    public final CaltaviaViewModel viewModel;

    @Override
    public Unit invoke() {
        // Cleared before the values are posted, so loading observers switch back to the web view
        // first.
        this.viewModel.loading.setValue(false);
        CaltaviaViewModel viewModel = this.viewModel;
        Pair values = this.values;
        EnergyBalanceValuesResponse energyBalance = (EnergyBalanceValuesResponse) values.getFirst();
        // Unlike the live result, the second element here is one item, not a list.
        SolarLogsResponseItem solarLog = (SolarLogsResponseItem) values.getSecond();

        JsonParcelableModel energyBalanceModel = (JsonParcelableModel) energyBalance;
        Moshi moshi = viewModel.moshi;

        String energyBalanceJson = energyBalanceModel.toJson(moshi);
        String solarLogJson = solarLog.toJson(moshi);
        viewModel.tagValues.setValue(new Pair<>(energyBalanceJson, solarLogJson));

        return Unit.INSTANCE;
    }

    public DemoTagValuesPublisher(CaltaviaViewModel viewModel, Pair values) {
        super(0);
        this.viewModel = viewModel;
        this.values = values;
    }
}
