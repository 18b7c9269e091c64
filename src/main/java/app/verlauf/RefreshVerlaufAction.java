/*
 * Finishes a Verlauf refresh. It turns loading off, then publishes the serialized combined model
 * as the view model's message.
 */
package app.verlauf;

import com.pelvanix.bkwhomeenergy.data.remote.model.verlauf.CombinedVerlaufModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshVerlaufAction extends Lambda implements Function0 {
    public final RefreshVerlaufCallback owner;
    public final CombinedVerlaufModel model;

    @Override
    public final Object invoke() {
        // LiveData.setValue requires the main thread and notifies observers at once, so the
        // loading change reaches observers before the new message.
        owner.outer.viewModel.loading.setValue(Boolean.FALSE);
        VerlaufViewModel viewModelOf = owner.outer.viewModel;
        String obj = VerlaufViewModel.serializeVerlauf(viewModelOf, model);
        viewModelOf.message.setValue(obj);

        return Unit.INSTANCE;
    }

    public RefreshVerlaufAction(RefreshVerlaufCallback owner, CombinedVerlaufModel model) {
        super(0);
        this.owner = owner;
        this.model = model;
    }
}
