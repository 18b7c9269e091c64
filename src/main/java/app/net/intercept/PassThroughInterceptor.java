package app.net.intercept;

import android.content.Context;

import f.x.c.j_2;

import p.a0;
import p.k0;
import p.p0.h.f_2;

public final class PassThroughInterceptor implements a0 {

    /**
     * Only context is checked; the other arguments are never used.
     */
    public PassThroughInterceptor(Context context, Object obj, Object obj2, Object obj3, int i3) {
        j_2.f(context, "context");
    }

    @Override
    public k0 a(a0.a chain) {
        j_2.f(chain, "chain");
        f_2 realChain = (f_2) chain;
        k0 proceed = realChain.a(realChain.f);
        j_2.b(proceed, "chain.proceed(request)");
        return proceed;
    }
}
