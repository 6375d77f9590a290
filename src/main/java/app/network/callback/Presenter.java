/*
 * Lifecycle contract for a presenter bound to a view of type T.
 */
package app.network.callback;

public interface Presenter<T> {
    void attachView(T view);

    void start();

    void stop();

    void destroy();

    void pause();
}
