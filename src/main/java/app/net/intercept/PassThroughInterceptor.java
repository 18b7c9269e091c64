package app.net.intercept;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PassThroughInterceptor implements Interceptor {

    /**
     * Only context is checked; the other arguments are never used.
     */
    public PassThroughInterceptor(Context context, Object obj, Object obj2, Object obj3, int i3) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Interceptor.Chain realChain = chain;
        Response proceed = realChain.proceed(realChain.request());
        Intrinsics.checkNotNullExpressionValue(proceed, "chain.proceed(request)");
        return proceed;
    }
}
