package app.api

/**
 * Settings of the content API client; the server address itself is in ApiEndpoints.
 */
object ApiConfig
