/*
 * Hands each request to the next link of the OkHttp chain unchanged and returns its response as
 * is.
 */
package app.net.intercept;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class PassThroughInterceptor implements Interceptor {

    /**
     * Only context is checked for null; collector, maxContentLength, headersToRedact and mask are
     * accepted but never read or kept.
     */
    public PassThroughInterceptor(Context context, Object collector, Object maxContentLength, Object headersToRedact, int mask) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response response = chain.proceed(chain.request());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request)");
        return response;
    }
}
