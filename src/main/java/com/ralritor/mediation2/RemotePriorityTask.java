/*
 * Fetches a placement's waterfall from the mediation server over gRPC and turns it into a
 * PriorityResponse. buildResult runs under the AdLoadTask class lock, checks connectivity, sends
 * the blend id with client info through a RequestInterceptor-wrapped blocking stub, and maps each
 * returned instance to a WaterfallInstance tagged with the request's format. Failures are reported
 * through fail and yield null.
 */
package com.ralritor.mediation2;

import android.content.Context;

import com.selbelia.util.BlendLog;
import com.ralritor.mediation.MediationServiceGrpc;
import com.ralritor.baselib.NetworkUtils;
import io.grpc.ClientInterceptors;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import com.ralritor.request.ClientInfo;
import com.ralritor.request.RequestInterceptor;

import java.util.ArrayList;
import java.util.List;

import mediation.Blend$WaterfallRequest;
import mediation.Blend$WaterfallResponse;

public class RemotePriorityTask extends AdLoadTask {

    public RemotePriorityTask(Context context, PriorityRequest request) {
        super(context, request);
    }

    @Override
    public PriorityResponse buildResult() {
        // serialized
        synchronized (AdLoadTask.class) {
            // 重要：检测网络
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                BlendLog.w("load remote priority: network unavailable.");
                fail("network unavailable");
                return null;
            }
            BlendLog.d("load remote priority: start");
            try {
                Blend$WaterfallRequest request = Blend$WaterfallRequest.newBuilder()
                        .setExtInfo(ClientInfo.create(getContext()))
                        .setId(getRequest().getBlendId())
                        .build();
                // A new channel per request; shutdown in the finally block releases it whether the
                // call returns or throws.
                ManagedChannel channel = ManagedChannelBuilder.forAddress(SdkConfig.getHost(), SdkConfig.getPort()).build();

                final Blend$WaterfallResponse rsp;
                try {
                    rsp = MediationServiceGrpc.newBlockingStub(
                        ClientInterceptors.intercept(channel, new RequestInterceptor())).waterfall(request);
                } finally {
                    channel.shutdown();
                }
                BlendLog.d("load remote priority rsp=" + rsp);
                PriorityResponse response = new PriorityResponse();
                // With zero instances the response is returned with no priorities set rather than
                // null, so null means only a failure.
                if (rsp.getInstancesCount() > 0) {
                    List<WaterfallInstance> instances = new ArrayList<>(rsp.getInstancesCount());
                    for (Blend$WaterfallResponse.Instance instance : rsp.getInstancesList()) {
                        instances.add(new WaterfallInstance(instance, getRequest().getFormat()));
                    }
                    response.setPriorities(instances);
                }

                return response;

            } catch (Exception e) {
                BlendLog.e("requesting remote priority exception", e);
                fail(e.getMessage());
            }
            return null;
        }
    }
}
