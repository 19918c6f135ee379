/* Stand-in for the ad-mediation server (gRPC service mediation.MediationService, TLS): answers
   Init, Waterfall and ServerTime from the placements and instances it is given, and ExtAdConfig
   with an empty config. */
package mediation.server;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import mediation.Blend$InitRequest;
import mediation.Blend$WaterfallRequest;

public class StandInMediationServer {
    private static final String SERVICE = "mediation.MediationService";

    private final Map<String, int[]> placements = new LinkedHashMap<>();
    private final Map<String, List<Object[]>> waterfalls = new LinkedHashMap<>();
    private volatile long serverTime;
    private volatile int totalRamSize;
    private final String extAdConfig = "";
    private Server server;

    /** A placement with its format (AdFormat number) and quota: daily cap, pacing (s), delay (s). */
    public synchronized StandInMediationServer addPlacement(String id, int format, int dailyCap,
                                                            int pacingInterval, int activationDelaySeconds) {
        placements.put(id, new int[]{format, dailyCap, pacingInterval, activationDelaySeconds});
        return this;
    }

    /** One waterfall entry for a placement: a network (AdSource number) and its placement id. */
    public synchronized StandInMediationServer addInstance(String placementId, int adSource, String networkPlacementId) {
        List<Object[]> list = waterfalls.get(placementId);
        if (list == null) {
            list = new ArrayList<>();
            waterfalls.put(placementId, list);
        }
        list.add(new Object[]{adSource, networkPlacementId});
        return this;
    }

    /** The time ServerTime answers (ms); 0 answers the current time. */
    public StandInMediationServer setServerTime(long millis) {
        serverTime = millis;
        return this;
    }

    /** Starts on 127.0.0.1 with the given PEM certificate chain and PKCS#8 key; returns the port. */
    public int start(InputStream certChain, InputStream privateKey) throws IOException {
        server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", 0))
                .useTransportSecurity(certChain, privateKey)
                .addService(service())
                .build()
                .start();
        return server.getPort();
    }

    /** total_ram_size of the last Init request. */
    public int getTotalRamSize() {
        return totalRamSize;
    }

    public void stop() {
        if (server != null) {
            server.shutdownNow();
        }
    }

    private ServerServiceDefinition service() {
        return ServerServiceDefinition.builder(SERVICE)
                .addMethod(method("Init"), ServerCalls.asyncUnaryCall(new Handler() {
                    @Override
                    byte[] answer(byte[] request) throws IOException {
                        totalRamSize = Blend$InitRequest.parseFrom(request).getTotalRamSize();
                        return initResponse();
                    }
                }))
                .addMethod(method("Waterfall"), ServerCalls.asyncUnaryCall(new Handler() {
                    @Override
                    byte[] answer(byte[] request) throws IOException {
                        return waterfallResponse(Blend$WaterfallRequest.parseFrom(request).getId());
                    }
                }))
                .addMethod(method("ServerTime"), ServerCalls.asyncUnaryCall(new Handler() {
                    @Override
                    byte[] answer(byte[] request) throws IOException {
                        final long time = serverTime != 0 ? serverTime : System.currentTimeMillis();
                        return message(new Writer() {
                            @Override
                            public void write(CodedOutputStream out) throws IOException {
                                out.writeInt64(1, time);
                            }
                        });
                    }
                }))
                .addMethod(method("ExtAdConfig"), ServerCalls.asyncUnaryCall(new Handler() {
                    @Override
                    byte[] answer(byte[] request) throws IOException {
                        return message(new Writer() {
                            @Override
                            public void write(CodedOutputStream out) throws IOException {
                                out.writeString(1, extAdConfig);
                            }
                        });
                    }
                }))
                .build();
    }

    private synchronized byte[] initResponse() throws IOException {
        final List<byte[]> list = new ArrayList<>();
        for (final Map.Entry<String, int[]> placement : placements.entrySet()) {
            final int[] values = placement.getValue();
            final byte[] quota = message(new Writer() {
                @Override
                public void write(CodedOutputStream out) throws IOException {
                    out.writeInt32(2, values[1]);
                    out.writeInt32(3, values[2]);
                    out.writeInt32(5, values[3]);
                }
            });
            list.add(message(new Writer() {
                @Override
                public void write(CodedOutputStream out) throws IOException {
                    out.writeString(1, placement.getKey());
                    out.writeEnum(2, values[0]);
                    out.writeByteArray(3, quota);
                }
            }));
        }
        return repeated(list);
    }

    private synchronized byte[] waterfallResponse(String id) throws IOException {
        final List<byte[]> list = new ArrayList<>();
        List<Object[]> instances = waterfalls.get(id);
        if (instances != null) {
            for (final Object[] instance : instances) {
                list.add(message(new Writer() {
                    @Override
                    public void write(CodedOutputStream out) throws IOException {
                        out.writeEnum(1, (Integer) instance[0]);
                        out.writeString(2, (String) instance[1]);
                    }
                }));
            }
        }
        return repeated(list);
    }

    private static byte[] repeated(final List<byte[]> items) throws IOException {
        return message(new Writer() {
            @Override
            public void write(CodedOutputStream out) throws IOException {
                for (byte[] item : items) {
                    out.writeByteArray(1, item);
                }
            }
        });
    }

    private interface Writer {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] message(Writer writer) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        writer.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    private abstract static class Handler implements ServerCalls.UnaryMethod<byte[], byte[]> {
        abstract byte[] answer(byte[] request) throws IOException;

        @Override
        public void invoke(byte[] request, StreamObserver<byte[]> observer) {
            try {
                observer.onNext(answer(request));
                observer.onCompleted();
            } catch (IOException e) {
                observer.onError(io.grpc.Status.INVALID_ARGUMENT.withCause(e).asRuntimeException());
            }
        }
    }

    private static MethodDescriptor<byte[], byte[]> method(String name) {
        return MethodDescriptor.<byte[], byte[]>newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE, name))
                .setRequestMarshaller(BYTES)
                .setResponseMarshaller(BYTES)
                .build();
    }

    private static final MethodDescriptor.Marshaller<byte[]> BYTES = new MethodDescriptor.Marshaller<byte[]>() {
        @Override
        public InputStream stream(byte[] value) {
            return new ByteArrayInputStream(value);
        }

        @Override
        public byte[] parse(InputStream stream) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = stream.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    };
}
