package app.di.providers;

public final class HttpCallFactory implements p.k_2.a {
    public final m.a clientProvider;

    public HttpCallFactory(m.a lazyClient) {
        this.clientProvider = lazyClient;
    }

    @Override
    public final p.k_2 a(p.g0 request) {
        // The client is fetched on every call. A null client throws before any call object is
        // created.
        p.d0 client = (p.d0) this.clientProvider.get();
        if (client == null) {
            throw null;
        }
        // Creates the call on the lazily obtained client and attaches the client's event listener
        p.f0 call = new p.f0(client, request, false);
        call.q = client.t.a(call);
        return call;
    }
}
