package app.network.callback;

/**
 * Implemented by objects that can be closed through dismiss.
 */
public interface Dismissible {
    void dismiss();
}
