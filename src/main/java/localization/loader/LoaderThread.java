/*
 * Runs DictionaryLoader tasks one at a time on a background thread with its own Looper. enqueue
 * blocks until run() has created the handler, then posts the task and counts it. Each finished
 * task raises completed and posts a DictionaryNotifier to the owner's handler, which quits the
 * looper once the two counts match.
 */
package localization.loader;

import android.os.Handler;
import android.os.Looper;

public class LoaderThread extends Thread {
    public Handler handler;
    public int queued;
    public int completed;

    public final StateListener owner;

    public interface StateListener {

    }

    public LoaderThread(StateListener owner) {
        this.owner = owner;
    }

    public synchronized void enqueue(final DictionaryLoader loader) {
        try {
            // Waits until the newly started thread has created handler; run() notifies.
            while (handler == null) {
                // wait() releases this monitor so run() can enter its synchronized block, create
                // the handler and notify.
                wait();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        loader.run();
                    } finally {
                        synchronized (LoaderThread.this) {
                            ++completed;
                        }

                        if (owner != null) {
                            ((TPI18nDictionaryManager) owner).handler.post(new DictionaryNotifier(((TPI18nDictionaryManager) owner)));
                        }
                    }
                }
            });
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Raised while still holding the monitor, so the posted task's ++completed, which needs
        // the same lock, cannot run before its own count is queued.
        ++queued;
    }

    public synchronized int getQueued() {
        return queued;
    }

    public synchronized int getCompleted() {
        return completed;
    }

    public synchronized void quit() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the loader thread, so this quits that thread's looper; tasks posted
                // earlier run first because the queue is in order.
                Looper.myLooper().quit();
            }
        });
    }

    @Override
    public void run() {
        try {
            Looper.prepare();
            // Counters are reset before the handler is published, and enqueue cannot count
            // anything until then.
            queued = completed = 0;

            synchronized (this) {
                handler = new Handler();
                notifyAll();
            }
            Looper.loop();
        } catch (Throwable e) {
        }
    }
}
