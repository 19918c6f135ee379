/*
 * Runs a subclass's buildResult on a background executor and hands the response or an error to the
 * request's callback, back on the main thread when start was called from it. start has to run
 * first: it records the calling thread and schedules the task. execute then builds the result
 * under a lock on AdLoadTask.class, so only one task of any subclass builds at a time. It prepares
 * the result with AdHelper and delivers it. A null result ends execute with no callback.
 */
package com.ralritor.mediation2;

import android.content.Context;
import android.os.Looper;

import com.ralritor.adcore.AdExecutor;

public abstract class AdLoadTask extends RetryableTask {
  public boolean mainThread;
  public Context context;
  public PriorityRequest request;

  public AdLoadTask(Context context, PriorityRequest request) {
    this.context = context;
    this.request = request;
  }

  /**
   * With a null request, fail("other") finds no callback, so start returns and nothing is
   * reported.
   */
  public void start() {
    if (null == request) {
      fail("other");
      return;
    }
    // Remember the calling thread so results are delivered back on it
    mainThread = Looper.myLooper() == Looper.getMainLooper();
    AdExecutor.runInBackground(this);
  }

  public Context getContext() {
    return context;
  }

  public PriorityRequest getRequest() {
    return request;
  }

  public void fail(final String errorMsg) {
    if (null != request && null != request.getCallback()) {
      // mainThread stays false until start sets it, so a fail before start calls back on the
      // current thread.
      if (mainThread) {
        AdExecutor.runOnMainThread(new Runnable() {
          @Override public void run() {
            request.getCallback().onError(errorMsg);
          }
        });
      } else {
        request.getCallback().onError(errorMsg);
      }
    }
  }

  @Override public void execute() {
    synchronized (AdLoadTask.class) {//依旧在子线程处理
      final PriorityResponse result = buildResult();
      if (null == result) {
        return;
      }
      // Preparation still runs on the background thread inside the lock, before the callback sees
      // the result.
      AdHelper.prepare(context, result);
      if (null != request.getCallback()) {
        if (mainThread) {
          AdExecutor.runOnMainThread(new Runnable() {
            @Override public void run() {
              request.getCallback().onEvent(result);
            }
          });
        } else {
          request.getCallback().onEvent(result);
        }
      }
    }
  }

  /**
   * Any throwable reported here becomes the generic "other" message for the request's callback.
   */
  @Override public void onError(Throwable e) {
    fail("other");
  }

  @Override public void onFinally() {

  }

  /**
   * Returning null suppresses the callback entirely.
   */
  public abstract PriorityResponse buildResult();
}
