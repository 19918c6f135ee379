/*
 * Wraps a unit of work as a Runnable with fixed error and completion hooks.
 */
package com.ralritor.mediation2;

import com.selbelia.util.BlendLog;

public abstract class RetryableTask implements Runnable {

    /**
     * 执行任务主体
     */
    public abstract void execute();

    /**
     * 错误时回调，调用时机：execute 方法抛异常时，在 finally 之前
     */
    public abstract void onError(Throwable t);

    /**
     * 任务执行完成后调用，表示一次执行的整个结束
     * 正常完成、失败、提前中断和执行异常都会调用
     */
    public abstract void onFinally();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable throwable) {
            BlendLog.e(throwable);
            onError(throwable);
        } finally {
            onFinally();
        }
    }
}
