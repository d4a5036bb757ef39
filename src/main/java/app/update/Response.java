package app.update;

/**
 * What a Client returns.
 */
class Response {
}
