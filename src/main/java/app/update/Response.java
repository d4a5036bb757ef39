package app.update;

/**
 * What a Client returns: the status code and the body text.
 */
class Response {
    final int code;
    final String body;

    Response(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
