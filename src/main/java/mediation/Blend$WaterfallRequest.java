package mediation;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralritor.mediation.WaterfallRequestOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Blend$WaterfallRequest extends
        GeneratedMessageLite<Blend$WaterfallRequest, Blend$WaterfallRequest.WaterfallRequestBuilder> implements WaterfallRequestOrBuilder {
    public static final Blend$WaterfallRequest DEFAULT_INSTANCE;
    public static final int EXT_INFO_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    public static volatile Parser<Blend$WaterfallRequest> PARSER;
    public Blend$ExtInfo extInfo_;
    public String id_ = "";

    public static final class WaterfallRequestBuilder extends GeneratedMessageLite.Builder<Blend$WaterfallRequest, Blend$WaterfallRequest.WaterfallRequestBuilder> implements WaterfallRequestOrBuilder {
        public WaterfallRequestBuilder(com.ralritor.mediation.BuilderMarker tag) {
            this();
        }

        public Blend$WaterfallRequest.WaterfallRequestBuilder setId(String value) {
            copyOnWrite();
            ((Blend$WaterfallRequest) instance).setId(value);
            return this;
        }

        public WaterfallRequestBuilder() {
            super(Blend$WaterfallRequest.DEFAULT_INSTANCE);
        }

        public Blend$WaterfallRequest.WaterfallRequestBuilder setExtInfo(Blend$ExtInfo value) {
            copyOnWrite();
            ((Blend$WaterfallRequest) instance).setExtInfo(value);
            return this;
        }
    }

    private void clearExtInfo() {
        this.extInfo_ = null;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    public static Blend$WaterfallRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeExtInfo(Blend$ExtInfo value) {
        value.getClass();
        Blend$ExtInfo blend$ExtInfo = this.extInfo_;
        if (blend$ExtInfo == null || blend$ExtInfo == Blend$ExtInfo.getDefaultInstance()) {
            this.extInfo_ = value;
        } else {
            this.extInfo_ = Blend$ExtInfo.newBuilder(this.extInfo_).mergeFrom(value).buildPartial();
        }
    }

    public static Blend$WaterfallRequest.WaterfallRequestBuilder newBuilder() {
        return (Blend$WaterfallRequest.WaterfallRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Blend$WaterfallRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Blend$WaterfallRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Blend$WaterfallRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setExtInfo(Blend$ExtInfo value) {
        value.getClass();
        this.extInfo_ = value;
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Blend$WaterfallRequest();
            case NEW_BUILDER:
                return new Blend$WaterfallRequest.WaterfallRequestBuilder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\t", new Object[]{"id_", "extInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Blend$WaterfallRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Blend$WaterfallRequest.class) {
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

    public Blend$ExtInfo getExtInfo() {
        Blend$ExtInfo blend$ExtInfo = this.extInfo_;
        return blend$ExtInfo == null ? Blend$ExtInfo.getDefaultInstance() : blend$ExtInfo;
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public boolean hasExtInfo() {
        return this.extInfo_ != null;
    }

    static {
        DEFAULT_INSTANCE = new Blend$WaterfallRequest();
        GeneratedMessageLite.registerDefaultInstance(Blend$WaterfallRequest.class, DEFAULT_INSTANCE);
    }

    public static Blend$WaterfallRequest.WaterfallRequestBuilder newBuilder(Blend$WaterfallRequest prototype) {
        return (Blend$WaterfallRequest.WaterfallRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Blend$WaterfallRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Blend$WaterfallRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blend$WaterfallRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Blend$WaterfallRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blend$WaterfallRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Blend$WaterfallRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blend$WaterfallRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Blend$WaterfallRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Blend$WaterfallRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Blend$WaterfallRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
