/*
 * Finishes a Verlauf load on the shared view model. It clears the loading flag, serializes the
 * combined model to a string and publishes that string as the message.
 */
package app.verlauf;

import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.CombinedVerlaufModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadVerlaufAction extends Lambda implements Function0 {
    public final LoadVerlaufCallback owner;
    public final CombinedVerlaufModel model;

    @Override
    public final Object invoke() {
        // setValue notifies observers synchronously, so loading observers see false before the
        // message changes. Both calls must run on the main thread.
        owner.outer.viewModel.loading.setValue(Boolean.FALSE);
        VerlaufViewModel viewModelOf = owner.outer.viewModel;
        String obj = VerlaufViewModel.serializeVerlauf(viewModelOf, model);
        viewModelOf.message.setValue(obj);

        return Unit.INSTANCE;
    }

    public LoadVerlaufAction(LoadVerlaufCallback owner, CombinedVerlaufModel model) {
        super(0);
        this.owner = owner;
        this.model = model;
    }
}
