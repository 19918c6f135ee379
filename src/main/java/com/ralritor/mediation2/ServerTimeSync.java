/*
 * Requests the server's timestamp over gRPC on a background thread and hands it to a callback,
 * tracking start, success, zero and failure events. A failed request schedules another attempt 10
 * seconds later through syncTime and scheduleRetry, which call fetchServerTime again. A static
 * counter, shared by all callers and never reset, limits these retries, and once it is exceeded
 * the callback receives 0.
 */
package com.ralritor.mediation2;

import com.google.protobuf.Empty;
import com.selbelia.util.BlendLog;
import com.ralritor.adcore.AdExecutor;
import com.ralritor.mediation.MediationServiceGrpc;
import io.grpc.ClientInterceptors;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import com.ralritor.request.RequestInterceptor;
import com.ralritor.analytics.EventParam;

import mediation.Blend$ServerTimeResponse;

/**
 * 服务端时间同步工具类
 */
public class ServerTimeSync {

    public interface TimeCallback {
        void onTimeReceived(long serverTime);
    }

    /**
     * Counts every fetchServerTime call, first attempts and retries alike.
     */
    public static int callCount = 0;

    public static int getCallCount() {
        return callCount;
    }

    public static void fetchServerTime(TimeCallback callback) {
        callCount++;
        AdExecutor.runInBackground(new Runnable() {
            @Override
            public void run() {
                Tracker.getInstance().track("blend_get_ser_time");
                try {
                    ManagedChannel channel = ManagedChannelBuilder.forAddress(SdkConfig.getHost(), SdkConfig.getPort()).build();
                    Blend$ServerTimeResponse rsp1;
                    try {
                        rsp1 = MediationServiceGrpc.newBlockingStub(
                            ClientInterceptors.intercept(channel, new RequestInterceptor())).serverTime(Empty.newBuilder().build());
                    } finally {
                        channel.shutdown();
                    }
                    BlendLog.d("get ser time rsp1=" + rsp1);
                    // The callback receives the timestamp even when it is 0; the tracking below
                    // only distinguishes the two cases.
                    if (callback != null) {
                        callback.onTimeReceived(rsp1.getTimestamp());
                    }
                    if (rsp1.getTimestamp() > 0) {
                        Tracker.getInstance().track("blend_get_ser_time_succeed");
                    } else {
                        Tracker.getInstance().track("blend_get_ser_time_is_zero");
                    }
                } catch (Exception e) {
                    BlendLog.e("get ser time exception", e);
                    Tracker.getInstance().track("blend_get_ser_time_failed", new EventParam("error_msg", e.getMessage()));
                    // 超过重试次数上限时回调 0
                    if (getCallCount() > 5) {
                        if (callback != null) {
                            callback.onTimeReceived(0);
                        }
                        return;
                    }
                    syncTime(callback);
                }
            }
        });
    }

    public static void scheduleRetry(final TimeCallback callback) {
        AdExecutor.runDelayed(new Runnable() {
            @Override
            public void run() {
                fetchServerTime(callback);
            }
        }, 10000);
    }

    /**
     * Schedules the retry instead of fetching at once, so failed attempts are spaced 10 seconds
     * apart.
     */
    public static void syncTime(TimeCallback callback) {
        scheduleRetry(callback);
    }
}
