package app.caltavia;

import com.pelvanix.bkwhomeenergy.data.remote.model.BkwRequestModel;

import app.base.LoadType;

import f.r_2;
import f.x.c.j_2;
import f.x.c.l_2;

import j.a.a1;

import java.util.concurrent.TimeUnit;

import l.x.v;

/**
 * Starts a tag-values load for one date once the demo flag arrives; both paths set loading first.
 */
public final class TagValuesLoader extends l_2 implements f.x.b.l_2<Boolean, r_2> {
    public final String date;
    public final CaltaviaFragment2 fragment;

    public TagValuesLoader(CaltaviaFragment2 fragment, String date) {
        super(1);
        this.fragment = fragment;
        this.date = date;
    }

    // a true value selects the demo data source
    @Override
    public Object y(Object demoMode) {
        CaltaviaViewModel viewModel;
        if (((Boolean) demoMode).booleanValue()) {
            viewModel = CaltaviaFragment2.requireViewModel(this.fragment);
            String date = this.date;
            if (viewModel == null) {
                // A missing view model ends in a NullPointerException.
                throw null;
            }
            j_2.e(date, "date");
            new BkwRequestModel(date, LoadType.LOAD_CALTAVIA_TAG_VALUES_DEMO);
            viewModel.loading.j(true);
            a1 loadJob = viewModel.loadJob;
            if (loadJob != null) {
                // An earlier demo job is ended before loadJob is replaced.
                f.a.a.a.v0.m.o1.c.j(loadJob, null, 1, null);
            }

            // Only demo loads keep a job handle and take the 5-minute argument; live loads store
            // none.
            viewModel.loadJob = v.B3(k.a.b.a.a.N(viewModel), 5L, TimeUnit.MINUTES, new TagLoadValuesDemoCoroutine(viewModel, date, null));
        } else {
            viewModel = CaltaviaFragment2.requireViewModel(this.fragment);
            String date = this.date;
            if (viewModel == null) {
                throw null;
            }
            j_2.e(date, "date");
            new BkwRequestModel(date, LoadType.LOAD_CALTAVIA_TAG_VALUES);
            viewModel.loading.j(true);
            f.a.a.a.v0.m.o1.c.h0(k.a.b.a.a.N(viewModel), null, null, new TagLoadValuesCoroutine(viewModel, date, null), 3, null);
        }

        return r_2.a;
    }
}
