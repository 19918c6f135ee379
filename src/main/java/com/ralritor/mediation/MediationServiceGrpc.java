/*
 * Holds lazily built gRPC method descriptors for four unary calls of mediation.MediationService
 * (Init, Waterfall, ExtAdConfig, ServerTime), plus a blocking client stub that invokes them. Each
 * getter builds its descriptor on first use with double-checked locking on the class monitor and
 * caches it in a volatile static field, so later calls skip the lock. Requests and responses are
 * encoded with protobuf-lite marshallers made from each message type's default instance.
 * newBlockingStub wraps a Channel, and each stub call fetches its descriptor and runs a blocking
 * unary call with the stub's channel and call options.
 */
package com.ralritor.mediation;

import io.grpc.MethodDescriptor;

public final class MediationServiceGrpc {

    /**
     * Cache for the Init descriptor, null until getInitMethod first builds it; volatile so a
     * thread that sees it non-null through the unlocked read also sees the fully built object.
     */
    public static volatile io.grpc.MethodDescriptor<mediation.Blend$InitRequest,
            mediation.Blend$InitResponse> initMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "mediation.MediationService/Init",
        requestType = mediation.Blend$InitRequest.class,
        responseType = mediation.Blend$InitResponse.class,
        methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<mediation.Blend$InitRequest,
            mediation.Blend$InitResponse> getInitMethod() {
        // The local copy lets the method read the volatile field once on the fast path and return
        // exactly the value it tested.
        io.grpc.MethodDescriptor<mediation.Blend$InitRequest, mediation.Blend$InitResponse> getInitMethod;
        // Unlocked first check: once the descriptor exists, calls return here without taking the
        // lock.
        if ((getInitMethod = MediationServiceGrpc.initMethod) == null) {
            synchronized (MediationServiceGrpc.class) {
                // Second check under the lock: if two threads both saw null, only the first
                // builds, and the second picks up the stored descriptor instead of making another.
                if ((getInitMethod = MediationServiceGrpc.initMethod) == null) {
                    // The descriptor is fully built before it is stored, so readers do not see a
                    // partial object. The full name comes out as
                    // "mediation.MediationService/Init", matching the RpcMethod annotation. Both
                    // marshallers take their message type from a default instance, and the call is
                    // marked for sampling in local tracing.
                    MediationServiceGrpc.initMethod = getInitMethod = 
                        io.grpc.MethodDescriptor.<mediation.Blend$InitRequest, mediation.Blend$InitResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                "mediation.MediationService", "Init"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                mediation.Blend$InitRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                mediation.Blend$InitResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getInitMethod;
    }

    /**
     * Cache for the Waterfall descriptor, filled by getWaterfallMethod in the same way initMethod
     * is filled.
     */
    public static volatile io.grpc.MethodDescriptor<mediation.Blend$WaterfallRequest,
            mediation.Blend$WaterfallResponse> waterfallMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "mediation.MediationService/Waterfall",
        requestType = mediation.Blend$WaterfallRequest.class,
        responseType = mediation.Blend$WaterfallResponse.class,
        methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<mediation.Blend$WaterfallRequest,
            mediation.Blend$WaterfallResponse> getWaterfallMethod() {
        io.grpc.MethodDescriptor<mediation.Blend$WaterfallRequest, mediation.Blend$WaterfallResponse> getWaterfallMethod;
        // Same double-checked lazy build as getInitMethod; only the message types and the method
        // name "Waterfall" differ.
        if ((getWaterfallMethod = MediationServiceGrpc.waterfallMethod) == null) {
            synchronized (MediationServiceGrpc.class) {
                if ((getWaterfallMethod = MediationServiceGrpc.waterfallMethod) == null) {
                    MediationServiceGrpc.waterfallMethod = getWaterfallMethod = 
                        io.grpc.MethodDescriptor.<mediation.Blend$WaterfallRequest, mediation.Blend$WaterfallResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                "mediation.MediationService", "Waterfall"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                mediation.Blend$WaterfallRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                mediation.Blend$WaterfallResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getWaterfallMethod;
    }

    /**
     * Cache for ExtAdConfig, whose request type is the protobuf Empty message, so the call carries
     * no request fields.
     */
    public static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
            mediation.Blend$ExtAdConfigResponse> extAdConfigMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "mediation.MediationService/ExtAdConfig",
        requestType = com.google.protobuf.Empty.class,
        responseType = mediation.Blend$ExtAdConfigResponse.class,
        methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
            mediation.Blend$ExtAdConfigResponse> getExtAdConfigMethod() {
        io.grpc.MethodDescriptor<com.google.protobuf.Empty, mediation.Blend$ExtAdConfigResponse> getExtAdConfigMethod;
        // Same lazy build; the request marshaller uses Empty's default instance, and the full name
        // is "mediation.MediationService/ExtAdConfig".
        if ((getExtAdConfigMethod = MediationServiceGrpc.extAdConfigMethod) == null) {
            synchronized (MediationServiceGrpc.class) {
                if ((getExtAdConfigMethod = MediationServiceGrpc.extAdConfigMethod) == null) {
                    MediationServiceGrpc.extAdConfigMethod = getExtAdConfigMethod = 
                        io.grpc.MethodDescriptor.<com.google.protobuf.Empty, mediation.Blend$ExtAdConfigResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                "mediation.MediationService", "ExtAdConfig"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                com.google.protobuf.Empty.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                mediation.Blend$ExtAdConfigResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getExtAdConfigMethod;
    }

    /**
     * Cache for ServerTime, another call that takes an Empty request.
     */
    public static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
            mediation.Blend$ServerTimeResponse> serverTimeMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "mediation.MediationService/ServerTime",
        requestType = com.google.protobuf.Empty.class,
        responseType = mediation.Blend$ServerTimeResponse.class,
        methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
            mediation.Blend$ServerTimeResponse> getServerTimeMethod() {
        io.grpc.MethodDescriptor<com.google.protobuf.Empty, mediation.Blend$ServerTimeResponse> getServerTimeMethod;
        // Same pattern, yielding the full name "mediation.MediationService/ServerTime".
        if ((getServerTimeMethod = MediationServiceGrpc.serverTimeMethod) == null) {
            synchronized (MediationServiceGrpc.class) {
                if ((getServerTimeMethod = MediationServiceGrpc.serverTimeMethod) == null) {
                    MediationServiceGrpc.serverTimeMethod = getServerTimeMethod = 
                        io.grpc.MethodDescriptor.<com.google.protobuf.Empty, mediation.Blend$ServerTimeResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                "mediation.MediationService", "ServerTime"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                com.google.protobuf.Empty.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                mediation.Blend$ServerTimeResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getServerTimeMethod;
    }

    /**
     * Creates a new blocking-style stub on the given channel.
     */
    public static MediationServiceBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // AbstractBlockingStub.newStub calls the anonymous factory with the channel and default
        // call options, so a fresh stub starts with no deadline or other per-call settings.
        return io.grpc.stub.AbstractBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<MediationServiceBlockingStub>() {
                    @Override
                    public MediationServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new MediationServiceBlockingStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * Client stub whose methods each block the calling thread until the server answers or the call
     * fails. Per-call settings such as deadlines are changed through the inherited with* methods,
     * which obtain new stubs through build.
     */
    public static final class MediationServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<MediationServiceBlockingStub> {

        /**
         * The marker argument is ignored.
         */
        public MediationServiceBlockingStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions, ObjectStubFactory marker) {
            this(channel, callOptions);
        }

        public MediationServiceBlockingStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            // The base class keeps the channel and options that getChannel and getCallOptions
            // later hand to each call.
            super(channel, callOptions);
        }

        @Override
        public MediationServiceBlockingStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            // Returns a new stub rather than changing this one, so a stub shared between threads
            // keeps its options when another caller derives a variant.
            return new MediationServiceBlockingStub(channel, callOptions);
        }

        /**
         * Sends the request on the stub's channel using the Init descriptor and waits for the
         * single response; a non-OK status surfaces as a StatusRuntimeException thrown from
         * blockingUnaryCall.
         */
        public mediation.Blend$InitResponse init(mediation.Blend$InitRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), MediationServiceGrpc.getInitMethod(), getCallOptions(), request);
        }

        /**
         * Same blocking call for ServerTime; the caller passes an Empty message as the request.
         */
        public mediation.Blend$ServerTimeResponse serverTime(com.google.protobuf.Empty request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), MediationServiceGrpc.getServerTimeMethod(), getCallOptions(), request);
        }

        /**
         * Same blocking call for ExtAdConfig, also sent with an Empty request.
         */
        public mediation.Blend$ExtAdConfigResponse extAdConfig(com.google.protobuf.Empty request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), MediationServiceGrpc.getExtAdConfigMethod(), getCallOptions(), request);
        }

        /**
         * Same blocking call for Waterfall with a WaterfallRequest; the descriptor getter builds
         * the descriptor if this is its first use.
         */
        public mediation.Blend$WaterfallResponse waterfall(mediation.Blend$WaterfallRequest request) {
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), MediationServiceGrpc.getWaterfallMethod(), getCallOptions(), request);
        }
    }

}
