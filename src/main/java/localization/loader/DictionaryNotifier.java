/*
 * Runs on the manager's thread after each loader task and stops the loader thread once every
 * queued task has completed.
 */
package localization.loader;

public class DictionaryNotifier implements Runnable {
    public final TPI18nDictionaryManager owner;

    public DictionaryNotifier(TPI18nDictionaryManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.loader.getQueued() == owner.loader.getCompleted()) {
            owner.loader.quit();
        }
    }
}
