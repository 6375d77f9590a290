package app.network.callback;

/**
 * Implemented by objects that can be closed through dismiss2.
 */
public interface Dismissible {
    void dismiss2();
}
