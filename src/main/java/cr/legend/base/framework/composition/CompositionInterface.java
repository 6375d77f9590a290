/*
 * Callback contract for being told of a State change, with a Bundle carrying any details.
 */
package cr.legend.base.framework.composition;

import android.os.Bundle;

public interface CompositionInterface {

    enum State {
        ON_CREATE,
        ON_PERMISSION_RESULT,
        ON_SERVER_MAINTENANCE,
        FINISH;
    }

    void onStateChanged(State state, Bundle bundle);

}
