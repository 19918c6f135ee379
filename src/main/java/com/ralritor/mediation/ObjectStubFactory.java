package com.ralritor.mediation;

/**
 * Marker type taken by the blocking stub's three-argument constructor.
 */
public final class ObjectStubFactory implements io.grpc.stub.AbstractStub.StubFactory<MediationServiceGrpc.MediationServiceBlockingStub> {

    @Override
    public MediationServiceGrpc.MediationServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        // Yields null for any arguments, so no usable stub comes from here.
        return null;
    }
}
