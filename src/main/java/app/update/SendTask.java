package app.update;

import android.os.AsyncTask;

/**
 * An AsyncTask that sends a {@link Request} through a {@link Client} in the background
 * and reports start and result to a {@link TaskCallback}.
 */
class SendTask extends AsyncTask<Integer, Void, Response> {

    final Client sender;
    private Request request;
    private TaskCallback listener;

    public SendTask(Client s, Request r, TaskCallback l) {
        sender = s;
        request = r;
        listener = l;
    }

    @Override
    protected void onPreExecute() {
        // The callback is optional, so a null listener simply means nobody is told.
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    protected void onPostExecute(Response response) {
        // Runs on the UI thread, so deliverResult may touch views; a null response is passed
        // through unchanged.
        deliverResult(response);
    }

    /**
     * Give the result of processing request to listener.
     */
    protected void deliverResult(Response response) {
        if (listener != null) {
            listener.onComplete(response);
        }
    }

    /**
     * Sends the request through the client.
     */
    protected Response sendRequest(Integer... integers){
        return sender.send(request);
    }

    @Override
    protected Response doInBackground(Integer... params) {
        // Runs on the worker thread; the varargs are passed along but sendRequest ignores them, so
        // execute() needs no arguments.
        return sendRequest(params);
    }

}
