package app.update;

/**
 * Sends a request and returns its response; SendTask calls it off the main thread.
 */
interface Client {
    /**
     * Called by SendTask off the main thread; returns that request's response.
     */
    Response send(Request request);
}
