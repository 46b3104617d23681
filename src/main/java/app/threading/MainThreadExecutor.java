/*
 * Offers two ways to run tasks: a(...) hands each Runnable to a j_2 wrapping the executor given to
 * the constructor, while postExecutor posts commands to a Handler on the main Looper.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import f2.j_2;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements h2.a {
  public final Handler mainHandler =
      new Handler(Looper.getMainLooper());

  public final j_2 serialExecutor;

  public final Executor postExecutor = new PostExecutor();

  public MainThreadExecutor(Executor executor) {this.serialExecutor = new j_2(executor);}

  public class PostExecutor implements Executor {

    @Override
    public final void execute(Runnable command) {
      mainHandler.post(command);
    }
  }

  @Override
  public final void a(Runnable task) {
    serialExecutor.execute(task);
  }
}
