/*
 * Passes fragment lifecycle events to registered callbacks and up the chain of parent fragments.
 * Each dispatch method first forwards the event, with onlyRecursive set to true, to the dispatcher
 * of the host's parent fragment if there is one, and then walks its own registrations. The
 * parent's dispatcher does the same in turn, so the topmost ancestor's registrations are walked
 * first and this dispatcher's last. All fourteen methods share one registration list and the same
 * filter on the recursive flag.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.concurrent.CopyOnWriteArrayList;

public class FragmentLifecycleDispatcher {
    /**
     * host.parent is read again on every dispatch, so a change of parent takes effect with the
     * next event.
     */
    public final FragmentHostManager host;

    /**
     * Each for loop walks a snapshot of this copy-on-write list, so registrations added or removed
     * during a dispatch do not affect that pass and cause no ConcurrentModificationException.
     * Every write copies the backing array.
     */
    public final CopyOnWriteArrayList<CallbackRegistration> callbacks = new CopyOnWriteArrayList<>();

    public FragmentLifecycleDispatcher(FragmentHostManager fragmentManager) {
        host = fragmentManager;
    }

    /**
     * onlyRecursive is true for calls forwarded from a child dispatcher, because forwarding here
     * always passes true. In that case only registrations marked recursive qualify.
     */
    public void dispatchOnFragmentPreAttached(Fragment f,
                                              Context context, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            // Ancestors are handled before local callbacks. Take a parent P whose own host has
            // parent Q: Q's registrations are walked, then P's, then this dispatcher's.
            parent.requireFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentPreAttached(f, context, true);
        }
        for (CallbackRegistration cr: callbacks) {
            // When onlyRecursive is false, every registration qualifies. When it is true, only
            // those with recursive set qualify, so a non-recursive registration on P sees only
            // events dispatched at P itself and none forwarded from below.
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    public void dispatchOnFragmentAttached(Fragment f,
                                           Context context, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            parent.requireFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentAttached(f, context, true);
        }
        for (CallbackRegistration cr: callbacks) {
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    /**
     * savedInstanceState is passed up unchanged, so every level receives the same Bundle
     * reference.
     */
    public  void dispatchOnFragmentPreCreated(Fragment f,
                                              Bundle savedInstanceState, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            parent.requireFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentPreCreated(f, savedInstanceState, true);
        }
        for (CallbackRegistration cr: callbacks) {
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    /**
     * Like every method here, the event goes to the parent's dispatcher before this dispatcher's
     * own list is walked.
     */
    public void dispatchOnFragmentStarted(Fragment f, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            parent.requireFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentStarted(f, true);
        }
        for (CallbackRegistration cr: callbacks) {
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    public void dispatchOnFragmentStopped(Fragment f, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            parent.requireFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentStopped(f, true);
        }
        for (CallbackRegistration cr: callbacks) {
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    /**
     * The pre-destroy event follows the same order, with ancestors first.
     */
    public void dispatchOnFragmentPreDestroyed(Fragment f, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            parent.requireFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentPreDestroyed(f, true);
        }
        for (CallbackRegistration cr: callbacks) {
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    public void dispatchOnFragmentDestroyed(Fragment f, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            parent.requireFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentDestroyed(f, true);
        }
        for (CallbackRegistration cr: callbacks) {
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    /**
     * The Bundle is forwarded unchanged to each ancestor dispatcher.
     */
    public void dispatchOnFragmentCreated(Fragment f,
                                          Bundle savedInstanceState, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            parent.requireFragmentManager()
                    .lifecycleCallbacksDispatcher.dispatchOnFragmentCreated(f, savedInstanceState, true);
        }
        for (CallbackRegistration cr: callbacks) {
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    /**
     * The same savedInstanceState reference travels up the chain with the event.
     */
    public void dispatchOnFragmentActivityCreated(Fragment f,
                                                  Bundle savedInstanceState, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            parent.requireFragmentManager()
                    .lifecycleCallbacksDispatcher.dispatchOnFragmentActivityCreated(f, savedInstanceState, true);
        }
        for (CallbackRegistration cr: callbacks) {
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    public void dispatchOnFragmentResumed(Fragment f, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            parent.requireFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentResumed(f, true);
        }
        for (CallbackRegistration cr: callbacks) {
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    /**
     * outState is a single Bundle shared by every level of the chain, so a value put into it at
     * one level is visible in the same object at every other level.
     */
    public void dispatchOnFragmentSaveInstanceState(Fragment f,
                                                    Bundle outState, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            parent.requireFragmentManager()
                    .lifecycleCallbacksDispatcher.dispatchOnFragmentSaveInstanceState(f, outState, true);
        }
        for (CallbackRegistration cr: callbacks) {
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    /**
     * Both the view and its Bundle are forwarded unchanged to the ancestors.
     */
    public void dispatchOnFragmentViewCreated(Fragment f, View v,
                                              Bundle savedInstanceState, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            parent.requireFragmentManager()
                    .lifecycleCallbacksDispatcher.dispatchOnFragmentViewCreated(f, v, savedInstanceState, true);
        }
        for (CallbackRegistration cr: callbacks) {
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    /**
     * A fragment with no parent skips forwarding and only walks its own list.
     */
    public void dispatchOnFragmentDetached(Fragment f, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            parent.requireFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentDetached(f, true);
        }
        for (CallbackRegistration cr: callbacks) {
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    /**
     * The pause event is ordered like the rest, from ancestors down to this dispatcher.
     */
    public void dispatchOnFragmentPaused(Fragment f, boolean onlyRecursive) {
        Fragment parent = host.parent;
        if (parent != null) {
            parent.requireFragmentManager().lifecycleCallbacksDispatcher.dispatchOnFragmentPaused(f, true);
        }
        for (CallbackRegistration cr: callbacks) {
            if (!onlyRecursive || cr.recursive) {
                FragmentHostManager.LifecycleCallbacks callback = cr.callback;
                throw null;
            }
        }
    }

    /**
     * Pairs one callback with its recursive flag. Both fields are public and mutable, and the
     * dispatch loops read them as they iterate.
     */
    final public static class CallbackRegistration {
        public FragmentHostManager.LifecycleCallbacks callback;
        public boolean recursive;
    }
}
