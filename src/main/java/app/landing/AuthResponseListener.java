/*
 * Adapts an AppAuth token callback to a two-argument Kotlin function, passing the token response
 * and exception through unchanged.
 */
package app.landing;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

public final class AuthResponseListener implements AuthorizationService.TokenResponseCallback {
    public final Function2 handler;

    public AuthResponseListener(Function2 function2) {
        this.handler = function2;
    }

    @Override
    public final void onTokenRequestCompleted(TokenResponse tokenResponse, AuthorizationException ex) {
        // The handler must return a non-null value such as Unit. A null result makes this check
        // throw.
        Intrinsics.checkNotNullExpressionValue(this.handler.invoke(tokenResponse, ex), "invoke(...)");
    }
}
