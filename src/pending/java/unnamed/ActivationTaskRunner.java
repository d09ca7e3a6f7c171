package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.bumptech.glide.load.engine.Resource;

/**
 *  リソースに対する処理を実行する。<br>
 *  処理の実行中に次の実行要求が来た場合は、その場では実行せず、メインスレッドのハンドラ経由で後から実行させる。
 */
public class ActivationTaskRunner {
    /**
     *  処理を実行しているかどうか。
     */
    public boolean running;
    /**
     *  実行中に来た要求をメインスレッドで後から実行するためのハンドラ。
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new RunnerCallback());

    /**
     *  処理を実行する。現在処理中の場合はハンドラ経由で後から実行される。
     */
    public synchronized void run(Resource<?> r) {
        // synchronized is re-entrant, so this branch is hit when a task calls run again on the
        // same thread. That request is deferred to the main looper.
        if (running) {
            handler.obtainMessage(1, r).sendToTarget();
        } else {
            running = true;
            r.run();
            running = false;
        }

    }

    public static final class RunnerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Message code 1 marks a deferred task. Any other code is left to the handler's
            // default handling.
            if (msg.what == 1) {
                ((Resource) msg.obj).run();
                return true;
            }
            return false;
        }
    }
}
