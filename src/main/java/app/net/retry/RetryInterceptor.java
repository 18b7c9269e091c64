/*
 * Sends each request down the OkHttp chain and, on a 403 carrying a Retry-After header, waits that
 * many seconds and sends the same request once more, returning the second response.
 */
package app.net.retry;

import kotlin.jvm.internal.Intrinsics;

import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetryInterceptor implements Interceptor {

    public final HttpLoggingInterceptor.Logger logger = HttpLoggingInterceptor.Logger.DEFAULT;

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Request request = chain.request();
            Response response = chain.proceed(request);

            if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {

                Intrinsics.checkNotNullExpressionValue(response, "response");
                String retryAfter = response.header("Retry-After");
                // Retry-After must hold whole seconds; a date or other text makes parseInt throw
                // NumberFormatException, which reaches the caller through rethrow. Without the
                // header no retry happens.
                Integer seconds = retryAfter != null ? Integer.parseInt(retryAfter) : null;
                if (seconds != null) {
                    logger.log("Retrying after " + seconds + " seconds...");
                    // Blocks the calling thread.
                    Thread.sleep(seconds * 1000);
                    // The first response is closed before proceeding again so its body is
                    // released; there is only one retry, even if the second answer is also 403.
                    response.close();
                    response = chain.proceed(request);
                }
            }

            Intrinsics.checkNotNullExpressionValue(response, "response");
            return response;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
