package app.update;

/**
 * A request for a Client: the address to send to.
 */
class Request {
    final String url;

    Request(String url) {
        this.url = url;
    }
}
