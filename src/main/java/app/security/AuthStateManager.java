/*
 * Holds AppAuth's AuthState for the process. getInstance hands out one manager while something
 * still references it. getCurrent lazily loads the serialized state from the AuthState prefs file
 * and caches it, and replace writes a state synchronously before caching it.
 * updateAfterAuthorization chains the two: it mutates the cached state, then persists it.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationResponse;

import org.json.JSONException;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import timber.log.Timber;

/**
 * Keeps this install's sign-in state (AppAuth's AuthState) in a private preferences file; one
 * instance per process while it is in use.
 */
public final class AuthStateManager {
    /**
     * A weak reference lets the manager be collected once nothing holds it; the next getInstance
     * then builds a new one, which reloads from prefs.
     */
    private static final AtomicReference<WeakReference<AuthStateManager>> instanceRef =
            new AtomicReference<>(new WeakReference<>(null));

    private final SharedPreferences prefs;
    private final AtomicReference<AuthState> currentRef = new AtomicReference<>();

    private AuthStateManager(Context context) {
        prefs = context.getSharedPreferences("AuthState", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot both find a cleared reference and each create a manager.
     */
    public static synchronized AuthStateManager getInstance(Context context) {
        AuthStateManager manager = instanceRef.get().get();
        if (manager == null) {
            manager = new AuthStateManager(context.getApplicationContext());
            instanceRef.set(new WeakReference<>(manager));
        }
        return manager;
    }

    /** The stored state, read once; a new empty state when none is stored or it cannot be read. */
    public AuthState getCurrent() {
        AuthState current = currentRef.get();
        if (current == null) {
            current = new AuthState();
            String json = prefs.getString("state", null);
            if (json != null) {
                try {
                    current = AuthState.jsonDeserialize(json);
                } catch (JSONException e) {
                    Timber.w(e, "Failed to deserialize stored auth state - discarding");
                }
            }
            currentRef.set(current);
        }
        return current;
    }

    public AuthState replace(AuthState state) {
        // commit blocks until the write finishes and reports failure. The cache is therefore
        // updated only after the state is on disk, and the exception leaves the previous cached
        // state in place.
        if (!prefs.edit().putString("state", state.jsonSerializeString()).commit()) {
            throw new IllegalStateException("Failed to write state to shared prefs");
        }
        currentRef.set(state);
        return state;
    }

    public AuthState updateAfterAuthorization(AuthorizationResponse response, AuthorizationException ex) {
        AuthState current = getCurrent();
        // update changes the cached object in place, so holders of an earlier getCurrent result
        // see the change even before replace writes it.
        current.update(response, ex);
        return replace(current);
    }
}
