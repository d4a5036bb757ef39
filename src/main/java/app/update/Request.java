package app.update;

/**
 * A request for a Client.
 */
class Request {
}
