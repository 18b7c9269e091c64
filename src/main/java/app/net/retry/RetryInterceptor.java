package app.net.retry;

import f.x.c.j_2;

import java.net.HttpURLConnection;

import p.a0;
import p.g0;
import p.k0;
import p.p0.h.f_2;
import p.q0.a$b$a;

public final class RetryInterceptor implements a0 {

    public final p.q0.a.b logger = p.q0.a.b.a;

    @Override
    public k0 a(a0.a chain) {
        try {
            j_2.e(chain, "chain");
            f_2 realChain = (f_2) chain;
            g0 request = realChain.f;
            k0 response = realChain.a(request);

            // Only a 403 is retried, and at most once; the second response is returned whatever
            // its status.
            if (response.p_3 == HttpURLConnection.HTTP_FORBIDDEN) {

                j_2.d(response, "response");
                String retryAfter = response.s.c("Retry-After");
                // Retry-After must be a whole number of seconds here, since parseInt throws on any
                // other form and that exception leaves through rethrow.
                Integer seconds = retryAfter != null ? Integer.parseInt(retryAfter) : null;
                if (seconds != null) {
                    ((a$b$a) logger).a("Retrying after " + seconds + " seconds...");
                    // Blocks the calling thread; for example, 5 seconds sleeps 5000 ms.
                    Thread.sleep(seconds * 1000);
                    response = realChain.a(request);
                }
            }

            j_2.d(response, "response");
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
