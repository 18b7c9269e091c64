package app.di.providers;

import dagger.Lazy;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpCallFactory implements Call.Factory {
    public final Lazy<OkHttpClient> clientProvider;

    public HttpCallFactory(Lazy<OkHttpClient> lazyClient) {
        this.clientProvider = lazyClient;
    }

    @Override
    public final Call newCall(Request request) {
        // The client is fetched on every call. A null client throws before any call object is
        // created.
        OkHttpClient client = this.clientProvider.get();
        if (client == null) {
            throw null;
        }
        // Creates the call on the lazily obtained client and attaches the client's event listener
        return client.newCall(request);
    }
}
