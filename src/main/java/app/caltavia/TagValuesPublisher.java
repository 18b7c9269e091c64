package app.caltavia;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import app.data.remote.JsonParcelableModel;

import f.j_2;
import f.r_2;
import f.x.c.l_2;

import g.h.a.g0;

import java.util.List;

/**
 * Ends a live load: clears loading, then publishes both responses as JSON.
 */
public final class TagValuesPublisher extends l_2 implements f.x.b.a<r_2> {
    public final j_2 values;
    public final CaltaviaTagValuesContext owner;

    public TagValuesPublisher(CaltaviaTagValuesContext owner, j_2 values) {
        super(0);
        this.owner = owner;
        this.values = values;
    }

    @Override
    public Object a() {
        // Clearing loading first shows the web view before the script is run on it.
        this.owner.coroutine.viewModel.loading.j(false);
        CaltaviaViewModel viewModel = this.owner.coroutine.viewModel;
        j_2 values = this.values;
        EnergyBalanceValuesResponse power = (EnergyBalanceValuesResponse) values.n;
        // only the first solar log entry is shown
        SolarLogsResponseItem solarLog = (SolarLogsResponseItem) f.u.j_2.j((List) values.o);

        JsonParcelableModel powerModel = (JsonParcelableModel) power;
        g0 moshi = viewModel.moshi;

        String energy = powerModel.toJson(moshi);
        String energyBalance = solarLog.toJson(moshi);
        // First the energy balance, then the solar log; the fragment reads them as eservices and
        // smartMeter.
        viewModel.tagValues.j(new j_2<>(energy, energyBalance));

        return r_2.a;
    }
}
