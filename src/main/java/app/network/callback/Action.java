package app.network.callback;

/**
 * Single entry point, start2, for something that can be started.
 */
public interface Action {
    void start2();
}
