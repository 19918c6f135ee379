/*
 * A gRPC client interceptor that wraps every new call and, just before the call starts, adds the
 * app id from AppConfig as the ASCII header "app-id".
 */
package com.ralritor.request;

import com.ralritor.mediation2.AppConfig;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/** Names the app (its app id) on every mediation call. */
public class RequestInterceptor implements ClientInterceptor {
    public static final Metadata.Key<String> APP_ID =
            Metadata.Key.of("app-id", Metadata.ASCII_STRING_MARSHALLER);

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
                                                               CallOptions callOptions, Channel next) {
        return new ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                // The app id is read at each call start, so an id set after the channel was built
                // still reaches later calls.
                String appId = AppConfig.getInstance().getAppId();
                // With no app id, the header is left out and the call still goes ahead.
                if (appId != null) {
                    headers.put(APP_ID, appId);
                }
                super.start(responseListener, headers);
            }
        };
    }
}
