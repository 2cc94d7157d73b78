package app.api;

/**
 * The envelope of an API answer: whether the server handled the request, and its data.
 */
public class ApiBody<T> {
    private boolean success;
    private T data;

    public boolean isSuccessful() {
        return success;
    }

    /**
     * Null unless it was filled in, so check isSuccessful before reading it.
     */
    public T getData() {
        return data;
    }
}
