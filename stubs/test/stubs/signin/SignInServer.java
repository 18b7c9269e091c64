/*
 * Stand-in for the OpenID Connect sign-in server that res/raw/auth_config.json names: the authorization,
 * token, user-info and logout endpoints of realm "example-realm", over HTTPS on https://localhost:8443.
 * The certificate is made at start, and start makes HttpsURLConnection (which AppAuth connects with) trust it,
 * and the JVM's default trust store too (the app's OkHttp client asks that for the user-info call).
 * The user signed in at the server's login page is set with signInAs; every access token issued is
 * handed to the listener set with onTokenIssued (token, LDAP id), so the API stand-in can accept it.
 */
package stubs.signin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class SignInServer {
    public static final int PORT = 8443;
    public static final String ISSUER = "https://localhost:" + PORT + "/auth/realms/example-realm";
    public static final String CLIENT_ID = "home-energy-app";
    public static final String REDIRECT_URI = "exampleapp://oauth2redirect";
    /** Has an installation at the API stand-in. */
    public static final String USER_WITH_PV = "u100231";
    /** Has no installation yet. */
    public static final String USER_WITHOUT_PV = "u100232";
    public static final long TOKEN_LIFETIME_SECONDS = 300;
    private static final String PATH = "/auth/realms/example-realm/protocol/openid-connect/";

    /** What an authorization code was issued for. */
    private static final class Grant {
        final String ldapId, redirectUri, nonce, challenge, challengeMethod, scope;

        Grant(String ldapId, Map<String, String> q) {
            this.ldapId = ldapId;
            this.redirectUri = q.get("redirect_uri");
            this.nonce = q.get("nonce");
            this.challenge = q.get("code_challenge");
            this.challengeMethod = q.getOrDefault("code_challenge_method", "plain");
            this.scope = q.getOrDefault("scope", "");
        }
    }

    private static final class Issued {
        final String ldapId;
        final long expiresAt;

        Issued(String ldapId, long expiresAt) {
            this.ldapId = ldapId;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, Issued> accessTokens = new ConcurrentHashMap<>();
    /** Refresh token to the grant it continues (user and scope). */
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final HttpsServer server;
    private volatile String signedIn = USER_WITH_PV;
    private volatile boolean refuseRefresh;
    private volatile BiConsumer<String, String> tokenListener = (token, ldapId) -> { };

    public SignInServer() throws IOException {
        addUser(USER_WITH_PV, "f3a1c2d4-5b6e-4f70-8a91-b2c3d4e5f601", "anna.muster", "Anna", "Muster", "de");
        addUser(USER_WITHOUT_PV, "0b9c8d7e-6f5a-4b3c-9d2e-1f0a9b8c7d62", "luc.favre", "Luc", "Favre", "fr");
        HeldCertificate certificate = new HeldCertificate.Builder()
                .commonName("localhost").addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1").build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        trustByDefault(certificate);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverCertificates.sslContext()));
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** Makes the certificate the only entry of the JVM's default trust store (read anew by each trust manager made). */
    private static void trustByDefault(HeldCertificate certificate) throws IOException {
        File file = File.createTempFile("sign-in-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("sign-in", certificate.certificate());
            store.store(out, "changeit".toCharArray());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
    }

    /** The user who signs in at the login page from now on; null: the user cancels there. */
    public void signInAs(String ldapId) {
        signedIn = ldapId;
    }

    /** While true, the token endpoint refuses every refresh token (as after the session ended). */
    public void refuseRefresh(boolean refuse) {
        refuseRefresh = refuse;
    }

    /** Called with (access token, LDAP id) for every access token issued from now on. */
    public void onTokenIssued(BiConsumer<String, String> listener) {
        tokenListener = listener;
    }

    /** The LDAP id of the user an access token was issued to; null if unknown, expired or logged out. */
    public String ldapIdOf(String accessToken) {
        Issued issued = accessTokens.get(accessToken);
        return issued == null || issued.expiresAt <= now() ? null : issued.ldapId;
    }

    public void stop() {
        server.stop(0);
    }

    private void addUser(String ldapId, String sub, String username, String givenName, String familyName, String locale) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", sub);
        claims.put("email_verified", true);
        claims.put("ldap_id", ldapId);
        claims.put("name", givenName + " " + familyName);
        claims.put("preferred_username", username);
        claims.put("locale", locale);
        claims.put("given_name", givenName);
        claims.put("family_name", familyName);
        claims.put("email", username + "@example.com");
        users.put(ldapId, claims);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            switch (exchange.getRequestURI().getPath().substring(PATH.length())) {
                case "auth": authorize(exchange, query(exchange.getRequestURI().getRawQuery())); break;
                case "token": token(exchange, query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))); break;
                case "userinfo": userInfo(exchange); break;
                case "logout": logout(exchange, query(exchange.getRequestURI().getRawQuery())); break;
                default: send(exchange, 404, "text/plain", "Not found");
            }
        } finally {
            exchange.close();
        }
    }

    /** Signs in the user set with signInAs and sends the browser back to the client with a code. */
    private void authorize(HttpExchange exchange, Map<String, String> q) throws IOException {
        if (!CLIENT_ID.equals(q.get("client_id")) || !REDIRECT_URI.equals(q.get("redirect_uri"))) {
            send(exchange, 400, "text/plain", "Invalid client or redirect_uri");
            return;
        }
        String answer;
        // No login page is shown, unlike a real server, which asks the user to sign in: the
        // request is answered at once with a redirect. The redirect carries a code for the user
        // set by signInAs, or access_denied when that is null.
        String user = signedIn;
        if (!"code".equals(q.get("response_type"))) {
            answer = "error=unsupported_response_type";
        } else if (user == null || !users.containsKey(user)) {
            answer = "error=access_denied";
        } else {
            String code = newSecret();
            // Codes here never lapse and are dropped only when exchanged, whereas a real server
            // also lets an unused code expire after a short time.
            codes.put(code, new Grant(user, q));
            answer = "code=" + code;
        }
        if (q.containsKey("state")) answer += "&state=" + URLEncoder.encode(q.get("state"), StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Location", q.get("redirect_uri") + "?" + answer);
        send(exchange, 302, "text/plain", "");
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String clientId = form.get("client_id");
        String basic = exchange.getRequestHeaders().getFirst("Authorization");
        if (basic != null && basic.startsWith("Basic ")) {
            // Only the client id half of the Basic header is read and any secret after the colon
            // is ignored, whereas a real server checks a confidential client's secret.
            String pair = new String(Base64.getDecoder().decode(basic.substring(6)), StandardCharsets.UTF_8);
            clientId = URLDecoder.decode(pair.substring(0, pair.indexOf(':')), StandardCharsets.UTF_8);
        }
        if (!CLIENT_ID.equals(clientId)) {
            error(exchange, 401, "invalid_client", "Unknown client");
            return;
        }
        String grantType = String.valueOf(form.get("grant_type"));
        if (grantType.equals("authorization_code")) {
            Grant grant = codes.remove(String.valueOf(form.get("code")));
            if (grant == null) {
                error(exchange, 400, "invalid_grant", "Code not valid");
            } else if (!grant.redirectUri.equals(form.get("redirect_uri"))) {
                error(exchange, 400, "invalid_grant", "Incorrect redirect_uri");
            } else if (grant.challenge != null && !grant.challenge.equals(challengeOf(form.get("code_verifier"), grant.challengeMethod))) {
                error(exchange, 400, "invalid_grant", "PKCE verification failed");
            } else {
                issue(exchange, grant, newSecret(), true);
            }
        } else if (grantType.equals("refresh_token")) {
            String refreshToken = String.valueOf(form.get("refresh_token"));
            Grant grant = refreshTokens.get(refreshToken);
            if (refuseRefresh || grant == null) {
                error(exchange, 400, "invalid_grant", "Token is not active");
            } else {
                issue(exchange, grant, refreshToken, false);
            }
        } else {
            error(exchange, 400, "unsupported_grant_type", "Unsupported grant_type " + grantType);
        }
    }

    /** Answers with a new access token; the ID token carries the nonce only for the code exchange. */
    private void issue(HttpExchange exchange, Grant grant, String refreshToken, boolean withNonce) throws IOException {
        long now = now();
        String accessToken = newSecret();
        accessTokens.put(accessToken, new Issued(grant.ldapId, now + TOKEN_LIFETIME_SECONDS));
        refreshTokens.put(refreshToken, grant);
        tokenListener.accept(accessToken, grant.ldapId);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", accessToken);
        body.put("token_type", "Bearer");
        body.put("expires_in", TOKEN_LIFETIME_SECONDS);
        body.put("refresh_token", refreshToken);
        body.put("scope", grant.scope);
        if (grant.scope.contains("openid")) {
            Map<String, Object> claims = new LinkedHashMap<>();
            claims.put("iss", ISSUER);
            claims.put("sub", users.get(grant.ldapId).get("sub"));
            claims.put("aud", CLIENT_ID);
            claims.put("azp", CLIENT_ID);
            claims.put("exp", now + TOKEN_LIFETIME_SECONDS);
            claims.put("iat", now);
            if (withNonce && grant.nonce != null) claims.put("nonce", grant.nonce);
            // The ID token is unsigned (alg none, empty third part), unlike a real server, which
            // signs it.
            body.put("id_token", base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64Url(json.toJson(claims)) + ".");
        }
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        send(exchange, 200, "application/json", json.toJson(body));
    }

    private void userInfo(HttpExchange exchange) throws IOException {
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        String ldapId = authorization.regionMatches(true, 0, "Bearer ", 0, 7) ? ldapIdOf(authorization.substring(7)) : null;
        if (ldapId == null) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
            error(exchange, 401, "invalid_token", "Token is not active");
            return;
        }
        send(exchange, 200, "application/json", json.toJson(users.get(ldapId)));
    }

    /** Ends the session of the signed-in user: its tokens stop working; then back to redirect_uri. */
    private void logout(HttpExchange exchange, Map<String, String> q) throws IOException {
        if (!CLIENT_ID.equals(q.get("client_id"))) {
            send(exchange, 400, "text/plain", "Invalid client");
            return;
        }
        String user = signedIn;
        // The session ended is that of whoever signInAs currently names, not one found from the
        // request, and redirect_uri is followed without the check a real server makes against the
        // client's registered addresses.
        accessTokens.values().removeIf(issued -> issued.ldapId.equals(user));
        refreshTokens.values().removeIf(grant -> grant.ldapId.equals(user));
        if (q.containsKey("redirect_uri")) {
            exchange.getResponseHeaders().set("Location", q.get("redirect_uri"));
            send(exchange, 302, "text/plain", "");
        } else {
            send(exchange, 200, "text/html", "<html><body>You are logged out.</body></html>");
        }
    }

    private static String challengeOf(String verifier, String method) {
        if (verifier == null) return null;
        if (method.equals("plain")) return verifier;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void error(HttpExchange exchange, int status, String error, String description) throws IOException {
        send(exchange, status, "application/json", json.toJson(Map.of("error", error, "error_description", description)));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private String newSecret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String base64Url(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
