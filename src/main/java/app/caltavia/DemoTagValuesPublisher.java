package app.caltavia;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.data.remote.model.energy.EnergyBalanceValuesResponse;

import app.data.remote.JsonParcelableModel;

import f.j_2;
import f.r_2;
import f.x.c.l_2;

import g.h.a.g0;

/**
 * Demo form of TagValuesPublisher; the solar log comes as one item, not a list.
 */
public final class DemoTagValuesPublisher
        extends l_2 implements f.x.b.a<r_2> {

    public final j_2 values;

    public final CaltaviaTagValuesContext owner;

    @Override
    public Object a() {
        // Loading is cleared before publishing, so the web view is visible when the script runs.
        this.owner.coroutine.demoViewModel.loading.j(false);
        CaltaviaViewModel viewModel = this.owner.coroutine.demoViewModel;
        j_2 values = this.values;
        EnergyBalanceValuesResponse power = (EnergyBalanceValuesResponse) values.n;
        SolarLogsResponseItem solarLog = (SolarLogsResponseItem) values.o;

        JsonParcelableModel powerModel = (JsonParcelableModel) power;
        g0 moshi = viewModel.moshi;

        String energy = powerModel.toJson(moshi);
        String energyBalance = solarLog.toJson(moshi);
        // Same pair order as the live path, so the fragment handles both alike.
        viewModel.tagValues.j(new j_2<>(energy, energyBalance));

        return r_2.a;
    }

    public DemoTagValuesPublisher(CaltaviaTagValuesContext owner, j_2 values) {
        super(0);
        this.owner = owner;
        this.values = values;
    }
}
