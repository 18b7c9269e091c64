/*
 * Loads the raw auth_config resource once per instance. The bytes are read fully and hashed with
 * SHA-256 into a Base64 string, then parsed as JSON into the client id, scope and endpoint URIs.
 * Every getInstance call builds a fresh object and rereads the resource. A read, digest or parse
 * failure stops filling fields at that point: fields set before it keep their values, and the rest
 * stay null.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ch.bkw.homeenergy.R;

/**
 * The sign-in settings read from res/raw/auth_config.json. A file that cannot be read leaves its
 * reason in configurationError; configHash tells the file apart from the one last accepted, whose
 * hash the callers keep as "lastHash" in prefs.
 */
public final class AuthConfiguration {
    public final SharedPreferences prefs;
    public String configurationError;
    public String configHash;
    public String clientId;
    public String scope;
    public Uri redirectUri;
    public Uri authEndpointUri;
    public Uri tokenEndpointUri;
    public Uri registrationUri;
    public Uri userInfoEndpoint;
    public Uri endSessionUri;

    public static AuthConfiguration getInstance(Context context) {
        // Only the application context is used, so the prefs and resources are not tied to the
        // caller's Activity.
        return new AuthConfiguration(context.getApplicationContext());
    }

    private AuthConfiguration(Context context) {
        prefs = context.getSharedPreferences("auth_config", Context.MODE_PRIVATE);
        try (InputStream in = context.getResources().openRawResource(R.raw.auth_config)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads at most 4096 bytes per call until read returns -1; a 10000-byte file needs at
            // least three reads.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            // The hash covers the exact file bytes, so even a whitespace change gives a new
            // configHash. NO_WRAP keeps it on one line for storing as a preference string.
            configHash = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(bytes.toByteArray()), Base64.NO_WRAP);
            // The same bytes are decoded as UTF-8 for parsing, so the hash and the parsed fields
            // always come from one read.
            JSONObject json = new JSONObject(bytes.toString("UTF-8"));
            clientId = json.optString("client_id", null);
            scope = json.optString("authorization_scope", null);
            redirectUri = uri(json, "redirect_uri");
            authEndpointUri = uri(json, "authorization_endpoint_uri");
            tokenEndpointUri = uri(json, "token_endpoint_uri");
            registrationUri = uri(json, "registration_endpoint_uri");
            userInfoEndpoint = uri(json, "user_info_endpoint_uri");
            endSessionUri = uri(json, "end_session_endpoint");
        } catch (IOException | JSONException | NoSuchAlgorithmException e) {
            // Only the message text is kept; the exception itself is dropped here.
            configurationError = "Failed to read auth config: " + e.getMessage();
        }
    }

    private static Uri uri(JSONObject json, String key) {
        // With a null fallback, a missing key yields null, so an absent endpoint becomes a null
        // Uri and never a parsed empty one.
        String value = json.optString(key, null);
        return value == null ? null : Uri.parse(value);
    }
}
