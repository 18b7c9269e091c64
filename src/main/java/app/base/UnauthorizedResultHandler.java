package app.base;

import app.core.ApiException;
import app.core.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Handles a 401 response via {@link AuthActivity#ensureSetup}, any other failure via the activity. */
public final class UnauthorizedResultHandler extends Lambda<Unit> implements Function1<Event<? extends ApiException>, Unit> {
   public final AuthActivity activity;

   @Override
   public Unit invoke(Event<? extends ApiException> it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Null content is skipped, so nothing runs for it.
      ApiException error = (ApiException) it.getContentIfNotHandled();
      if (error != null) {
         // Either exception type with code 401 leads to ensureSetup. Other codes of these same
         // types still go to onAuthFailed.
         if (error instanceof ApiException.HttpErrorException && 401 == ((ApiException.HttpErrorException) error).code
               || error instanceof ApiException.ServerErrorException && 401 == ((ApiException.ServerErrorException) error).code) {
            AuthActivity.ensureSetup(this.activity);
         } else {
            this.activity.onAuthFailed(error);
         }
      }
      return Unit.INSTANCE;
   }

   public UnauthorizedResultHandler(AuthActivity activity) {
      super(1);
      this.activity = activity;
   }
}
