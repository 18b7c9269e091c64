package app.util

/** The Authorization header value for an OAuth access token: "Bearer <token>". */
fun String.toAuthorization(): String = "Bearer $this"
