package exception

/**
 * A request that failed on the network (no connection, timeout, reset), as OkHttp reports it;
 * the screens show their network error for it and their general error for anything else.
 */
typealias NetworkException = java.io.IOException
