package app.network.callback;

/**
 * Single entry point, start, for something that can be started.
 */
public interface Action {
    void start();
}
