/*
 * Wraps the landing activity's static code-exchange handler as a Kotlin function value. It returns
 * Unit.INSTANCE, so a caller such as AuthResponseListener gets the non-null result its check
 * requires.
 */
package app.landing;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.TokenResponse;

/**
 * Bound reference to handleCodeExchangeResponse. invoke passes both arguments on to
 * LandingActivity.handleCodeExchangeResponse for the bound activity.
 */
public final class HandleCodeExchangeRef extends FunctionReferenceImpl implements Function2 {
    public HandleCodeExchangeRef(LandingActivity landingActivity) {
        // Arity 2 matches invoke's two parameters. The name and the JVM descriptor with its void
        // return identify the target for reflection and for comparing references.
        super(2, landingActivity, LandingActivity.class, "handleCodeExchangeResponse",
                "handleCodeExchangeResponse(Lnet/openid/appauth/TokenResponse;Lnet/openid/appauth/AuthorizationException;)V",
                0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type throws ClassCastException here, while null passes both casts
        // unchanged.
        TokenResponse tokenResponse = (TokenResponse) obj;
        AuthorizationException exception = (AuthorizationException) obj2;
        LandingActivity.handleCodeExchangeResponse((LandingActivity) this.receiver, tokenResponse, exception);
        return Unit.INSTANCE;
    }
}
