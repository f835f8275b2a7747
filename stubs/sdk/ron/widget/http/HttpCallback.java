package ron.widget.http;

/**
 * Stands in for the HTTP callback of the in-house ron.widget.http module (not served by any
 * registry): told the reply's text, or that the request failed.
 */
public abstract class HttpCallback {

    public abstract void onSuccess(String content);

    public void onFailure() {
    }
}
