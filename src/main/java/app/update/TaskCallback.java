package app.update;

/**
 * Told by SendTask when a send starts and when its response (possibly null) is back.
 */
interface TaskCallback {
    void onStart();

    /**
     * The response may be null, so check it before reading it.
     */
    void onComplete(Response response);
}
