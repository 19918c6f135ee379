package mediation;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.ralritor.mediation.BuilderMarker;
import com.ralritor.mediation.ExtAdConfigResponseOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Blend$ExtAdConfigResponse extends GeneratedMessageLite<Blend$ExtAdConfigResponse, Blend$ExtAdConfigResponse.ExtAdConfigResponseBuilder> implements ExtAdConfigResponseOrBuilder {
    public static final Blend$ExtAdConfigResponse DEFAULT_INSTANCE = new Blend$ExtAdConfigResponse();
    public static final int VALUE_FIELD_NUMBER = 1;
    public static volatile Parser<Blend$ExtAdConfigResponse> PARSER;
    public String value_ = "";

    public static final class ExtAdConfigResponseBuilder extends GeneratedMessageLite.Builder<Blend$ExtAdConfigResponse, ExtAdConfigResponseBuilder> implements ExtAdConfigResponseOrBuilder {
        // The marker argument only selects this overload; it is ignored.
        public ExtAdConfigResponseBuilder(BuilderMarker defaultMarker) {
            this();
        }

        public ExtAdConfigResponseBuilder() {
            super(Blend$ExtAdConfigResponse.DEFAULT_INSTANCE);
        }
    }

    private void clearValue() {
        this.value_ = getDefaultInstance().getValue();
    }

    public static Blend$ExtAdConfigResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ExtAdConfigResponseBuilder newBuilder() {
        return (ExtAdConfigResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Blend$ExtAdConfigResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Blend$ExtAdConfigResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Blend$ExtAdConfigResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setValue(String value) {
        value.getClass();
        this.value_ = value;
    }

    private void setValueBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.value_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Blend$ExtAdConfigResponse();
            case NEW_BUILDER:
                return new ExtAdConfigResponseBuilder((BuilderMarker) null);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[]{"value_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Blend$ExtAdConfigResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Blend$ExtAdConfigResponse.class) {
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

    public String getValue() {
        return this.value_;
    }

    public ByteString getValueBytes() {
        return ByteString.copyFromUtf8(this.value_);
    }

    public static ExtAdConfigResponseBuilder newBuilder(Blend$ExtAdConfigResponse prototype) {
        return (ExtAdConfigResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Blend$ExtAdConfigResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Blend$ExtAdConfigResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blend$ExtAdConfigResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Blend$ExtAdConfigResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blend$ExtAdConfigResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Blend$ExtAdConfigResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blend$ExtAdConfigResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Blend$ExtAdConfigResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Blend$ExtAdConfigResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Blend$ExtAdConfigResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Blend$ExtAdConfigResponse.class, DEFAULT_INSTANCE);
    }
}
