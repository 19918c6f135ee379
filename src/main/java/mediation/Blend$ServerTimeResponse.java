package mediation;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralritor.mediation.ServerTimeResponseOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Blend$ServerTimeResponse extends
        GeneratedMessageLite<Blend$ServerTimeResponse, Blend$ServerTimeResponse.ServerTimeResponseBuilder> implements ServerTimeResponseOrBuilder {
    public static final Blend$ServerTimeResponse DEFAULT_INSTANCE;
    public static volatile Parser<Blend$ServerTimeResponse> PARSER;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public long timestamp_;

    public static final class ServerTimeResponseBuilder extends GeneratedMessageLite.Builder<Blend$ServerTimeResponse, Blend$ServerTimeResponse.ServerTimeResponseBuilder> implements ServerTimeResponseOrBuilder {
        public ServerTimeResponseBuilder(com.ralritor.mediation.BuilderMarker tag) {
            this();
        }

        public ServerTimeResponseBuilder() {
            super(Blend$ServerTimeResponse.DEFAULT_INSTANCE);
        }
    }

    private void clearTimestamp() {
        this.timestamp_ = 0;
    }

    public static Blend$ServerTimeResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Blend$ServerTimeResponse.ServerTimeResponseBuilder newBuilder() {
        return (Blend$ServerTimeResponse.ServerTimeResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Blend$ServerTimeResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Blend$ServerTimeResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Blend$ServerTimeResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setTimestamp(long value) {
        this.timestamp_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Blend$ServerTimeResponse();
            case NEW_BUILDER:
                return new Blend$ServerTimeResponse.ServerTimeResponseBuilder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002", new Object[]{"timestamp_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Blend$ServerTimeResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Blend$ServerTimeResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    static {
        DEFAULT_INSTANCE = new Blend$ServerTimeResponse();
        GeneratedMessageLite.registerDefaultInstance(Blend$ServerTimeResponse.class, DEFAULT_INSTANCE);
    }

    public static Blend$ServerTimeResponse.ServerTimeResponseBuilder newBuilder(Blend$ServerTimeResponse prototype) {
        return (Blend$ServerTimeResponse.ServerTimeResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Blend$ServerTimeResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Blend$ServerTimeResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blend$ServerTimeResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Blend$ServerTimeResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blend$ServerTimeResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Blend$ServerTimeResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blend$ServerTimeResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Blend$ServerTimeResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Blend$ServerTimeResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Blend$ServerTimeResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
