/*
 * Loads the placement strategy from the mediation server: start records whether the caller is on
 * the main thread and runs the task in the background, where execute sends device and ad-source
 * details over gRPC, converts the returned placements into a PlacementStrategy, saves it through
 * AdStrategy and then reports it. Results and errors reach the listener on the main thread when
 * start was called from it, and on the worker thread otherwise. RetryableTask's run wrapper sends
 * anything escaping execute to onError.
 */
package com.ralritor.mediation2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.selbelia.util.BlendLog;
import com.ralritor.adcore.AdExecutor;
import com.ralritor.mediation.MediationServiceGrpc;
import com.ralritor.baselib.NetworkUtils;
import io.grpc.ClientInterceptors;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import com.ralritor.request.ClientInfo;
import com.ralritor.request.RequestInterceptor;

import java.util.ArrayList;
import java.util.List;

import mediation.Blend$InitRequest;
import mediation.Blend$InitResponse;
import mediation.Blend$PlacementData;

/**
 * 策略加载任务
 */
public class StrategyLoadTask extends RetryableTask {

    public Context context;
    public PlacementListener listener;
    public boolean mainThread;

    public StrategyLoadTask(Context context, PlacementListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void start() {
        // Must be captured here on the calling thread, because execute later runs on a background
        // thread where this check would be false.
        mainThread = Looper.myLooper() == Looper.getMainLooper();
        AdExecutor.runInBackground(this);
    }

    /**
     * Does nothing without a listener; otherwise uses the same thread choice as success delivery.
     */
    private void notifyFailure(final String errMsg) {
        if (listener == null) {
            return;
        }

        if (mainThread) {
            AdExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onError(errMsg);
                }
            });
        } else {
            listener.onError(errMsg);
        }
    }

    @Override
    public void execute() {
        // serialized
        synchronized (StrategyLoadTask.class) {
            // 重要：检测网络
            if (!NetworkUtils.isNetworkAvailable(context)) {
                BlendLog.w("load strategy: network unavailable.");
                notifyFailure("network unavailable");
                return;
            }

            BlendLog.d("load strategy: start");
            // Memory info is read outside the try, so a failure here escapes execute and reaches
            // onError.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);

            try {
                // Boot time is milliseconds since boot as a string; total RAM is sent in MiB,
                // since shifting by 20 divides bytes by 1048576, e.g. 4294967296 bytes gives 4096.
                Blend$InitRequest request = Blend$InitRequest.newBuilder()
                        .setBootTime(String.valueOf(SystemClock.elapsedRealtime()))
                        .setTotalRamSize((int) (mi.totalMem >> 20))
                        .setExtInfo(ClientInfo.create(context))
                        .addAllAdSources(AdSourceFactory.createInitSources()).build();
                ManagedChannel channel = ManagedChannelBuilder.forAddress(SdkConfig.getHost(), SdkConfig.getPort()).build();

                final Blend$InitResponse rsp;
                try {
                    rsp = MediationServiceGrpc.newBlockingStub(
                        ClientInterceptors.intercept(channel, new RequestInterceptor())).init(request);
                } finally {
                    channel.shutdown();
                }
                BlendLog.d("load strategy rsp=" + rsp);
                final PlacementStrategy strategy = new PlacementStrategy();
                if (rsp.getPlacementsCount() > 0) {
                    List<PlacementInfo> placements = new ArrayList<>(rsp.getPlacementsCount());
                    for (Blend$PlacementData data : rsp.getPlacementsList()) {
                        placements.add(new PlacementInfo(data));
                    }
                    strategy.setPlacements(placements);
                }
                // 保存
                AdStrategy.saveStrategy(strategy);
                if (listener != null) {
                    if (mainThread) {
                        AdExecutor.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onLoaded(strategy);
                            }
                        });
                    } else {
                        // Called directly inside the try, so an exception thrown by the listener
                        // here is caught below and also reported through onError.
                        listener.onLoaded(strategy);
                    }
                }
            } catch (Exception e) {
                BlendLog.e("requesting strategy exception", e);
                notifyFailure(e.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        notifyFailure("other");
    }

    @Override
    public void onFinally() {
    }
}
