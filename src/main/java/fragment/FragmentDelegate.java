/*
 * Queues lifecycle calls for a map delegate that may not exist yet and replays them once it
 * arrives. Each lifecycle method wraps its work in a PendingAction tagged with a state number and
 * passes it to whenReady. whenReady runs the action at once if the delegate is set; otherwise it
 * queues the action, merges the saved bundle and asks the subclass to create the delegate. When
 * creation finishes, creationCallback stores the delegate, runs the queued actions in the order
 * they were added, empties the queue and drops the saved state.
 */
package fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import services.base.client.common.availability.ApiAvailability;
import services.base.client.common.availability.messages.AvailabilityMessages;
import app.map.fragment.MapFragment;
import services.base.client.common.maps.model.DelegateModel;

import java.util.LinkedList;

public abstract class FragmentDelegate<T extends DelegateModel> {
    /**
     * Actions waiting for the delegate, oldest first; whenReady creates the list on first use.
     */
    public LinkedList<PendingAction> pendingActions;
    /**
     * Merged copy of every bundle passed while waiting; it is set back to null once the delegate
     * is ready.
     */
    public Bundle savedState;
    public T delegate;
    /**
     * The delegate is stored before the replay because each action reads this field, not its
     * argument.
     */
    public final DelegateCallback<T> creationCallback = new DelegateCallback<T>() {
        public void onReady(T delegate) {
            FragmentDelegate.this.delegate = delegate;
            for (PendingAction pendingAction : FragmentDelegate.this.pendingActions) {
                pendingAction.onReady(FragmentDelegate.this.delegate);
            }
            FragmentDelegate.this.pendingActions.clear();
            FragmentDelegate.this.savedState = null;
        }
    };

    /**
     * The object must be a MapFragment.MapLifecycleHelper, since it casts itself to hand over the
     * callback and call createDelegate. createDelegate runs on every queued call, not only the
     * first one.
     */
    public final void whenReady(Bundle bundle, PendingAction pendingAction) {
        if (this.delegate != null) {
            pendingAction.onReady(this.delegate);
            return;
        }
        if (this.pendingActions == null) {
            this.pendingActions = new LinkedList<>();
        }
        this.pendingActions.add(pendingAction);
        if (bundle != null) {
            // The first bundle is cloned so that later putAll calls leave the caller's bundle
            // unchanged. Later bundles overwrite keys they share with earlier ones.
            if (this.savedState == null) {
                this.savedState = (Bundle) bundle.clone();
            } else {
                this.savedState.putAll(bundle);
            }
        }
        MapFragment.MapLifecycleHelper helper = (MapFragment.MapLifecycleHelper) this;
        helper.delegateCallback = (DelegateCallback<MapFragment.RemoteMapDelegate>) (DelegateCallback) this.creationCallback;
        helper.createDelegate();
    }

    public void onInflate(final Activity activity, final Bundle bundle, final Bundle savedState) {
        whenReady(savedState, new PendingAction() {
            @Override
            public void onReady(DelegateModel delegate) {
                ((MapFragment.RemoteMapDelegate) FragmentDelegate.this.delegate).onInflate2(activity, bundle, savedState);
            }

            @Override
            public int getState() {
                return 0;
            }
        });
    }

    /**
     * The frame is returned at once. If the delegate already exists, whenReady fills the frame
     * before the null check below, so no message is shown.
     */
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        whenReady(savedInstanceState, new PendingAction() {
            @Override
            public void onReady(DelegateModel delegate) {
                // Clears the availability message built below before adding the delegate's view.
                frameLayout.removeAllViews();
                frameLayout.addView(((MapFragment.RemoteMapDelegate) FragmentDelegate.this.delegate).createView(inflater, container, savedInstanceState));
            }

            @Override
            public int getState() {
                return 2;
            }
        });
        if (this.delegate == null) {
            // No delegate yet: show the availability message and, if one exists, a button that starts its resolution
            ApiAvailability availability = ApiAvailability.INSTANCE;
            Context context = frameLayout.getContext();
            int status = availability.getAvailabilityStatus(context);
            String messageText = AvailabilityMessages.getMessageText(context, status);
            String buttonText = AvailabilityMessages.getButtonText(context, status);
            LinearLayout layout = new LinearLayout(frameLayout.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frameLayout.addView(layout);
            TextView textView = new TextView(frameLayout.getContext());
            textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(messageText);
            layout.addView(textView);
            // When there is no resolution intent, only the message text is shown.
            Intent intent = availability.getResolutionIntent(context, status, null);
            if (intent != null) {
                Button button = new Button(context);
                button.setId(android.R.id.button1);
                button.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                button.setText(buttonText);
                layout.addView(button);
                button.setOnClickListener(new IntentStarter(context, intent));
            }
        }

        return frameLayout;
    }

    /**
     * pendingActions must already exist. Actions are removed from the tail while their state is at
     * least the given value, stopping at the first lower one. For example, with queued states 1,
     * 2, 5 and a state of 2, the 5 and the 2 are removed and the 1 stays.
     */
    public final void trimPendingAbove(int state) {
        while (!this.pendingActions.isEmpty() && this.pendingActions.getLast().getState() >= state) {
            this.pendingActions.removeLast();
        }
    }

    public void onResume() {
        this.whenReady(null, new PendingAction() {
            @Override
            public void onReady(DelegateModel delegate) {
                ((MapFragment.RemoteMapDelegate) FragmentDelegate.this.delegate).onResume2();
            }

            @Override
            public int getState() {
                return 5;
            }
        });
    }

    public void onStart() {
        this.whenReady(null, new PendingAction() {
            @Override
            public void onReady(DelegateModel delegate) {
                ((MapFragment.RemoteMapDelegate) FragmentDelegate.this.delegate).onStart2();
            }

            @Override
            public int getState() {
                return 4;
            }
        });
    }

    public void onCreate(final Bundle bundle) {
        whenReady(bundle, new PendingAction() {
            @Override
            public void onReady(DelegateModel delegate) {
                ((MapFragment.RemoteMapDelegate) FragmentDelegate.this.delegate).onCreate2(bundle);
            }

            @Override
            public int getState() {
                return 1;
            }
        });
    }

    /**
     * Work deferred until the delegate exists. getState ranks it for trimPendingAbove: 0 inflate,
     * 1 create, 2 view, 4 start, 5 resume.
     */
    public interface PendingAction {
        void onReady(DelegateModel delegate);

        int getState();
    }
}
