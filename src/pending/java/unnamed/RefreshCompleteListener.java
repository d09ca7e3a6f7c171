/*
 * Completion callback that, when args.֏() returns true, passes args.this$0 to the static
 * FirebaseInstanceId.֏.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

public final class RefreshCompleteListener implements ResultCallback {
    public final FirebaseInstanceId.u58f args;
    
    public RefreshCompleteListener(FirebaseInstanceId.u58f args) {
        this.args = args;
    }

    @Override
    public final void onComplete(CompleteResult result) {
        FirebaseInstanceId.u58f localArgs = args;
        // Check and call happen under one lock on args, so other code synchronized on args cannot
        // run between them.
        synchronized(localArgs) {
            if(localArgs.֏()) {
                FirebaseInstanceId.֏(localArgs.this$0);
            }
        }
    }
}
