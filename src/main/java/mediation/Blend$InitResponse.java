package mediation;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.ralritor.mediation.BuilderMarker;
import com.ralritor.mediation.InitResponseOrBuilder;
import com.ralritor.mediation.PlacementDataOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Blend$InitResponse extends GeneratedMessageLite<Blend$InitResponse, Blend$InitResponse.InitResponseBuilder> implements InitResponseOrBuilder {
    public static final Blend$InitResponse DEFAULT_INSTANCE;
    public static volatile Parser<Blend$InitResponse> PARSER = null;
    public static final int PLACEMENTS_FIELD_NUMBER = 1;
    public Internal.ProtobufList<Blend$PlacementData> placements_ = GeneratedMessageLite.emptyProtobufList();

    public List<Blend$PlacementData> getPlacementsList() {
        return this.placements_;
    }

    public List<? extends PlacementDataOrBuilder> getPlacementsOrBuilderList() {
        return this.placements_;
    }

    public int getPlacementsCount() {
        return this.placements_.size();
    }

    public Blend$PlacementData getPlacements(int i) {
        return this.placements_.get(i);
    }

    public PlacementDataOrBuilder getPlacementsOrBuilder(int i) {
        return this.placements_.get(i);
    }

    private void ensurePlacementsIsMutable() {
        if (!this.placements_.isModifiable()) {
            this.placements_ = GeneratedMessageLite.mutableCopy(this.placements_);
        }
    }

    private void setPlacements(int i, Blend$PlacementData data) {
        data.getClass();
        ensurePlacementsIsMutable();
        this.placements_.set(i, data);
    }

    private void addPlacements(Blend$PlacementData data) {
        data.getClass();
        ensurePlacementsIsMutable();
        this.placements_.add(data);
    }

    private void addPlacements(int i, Blend$PlacementData data) {
        data.getClass();
        ensurePlacementsIsMutable();
        this.placements_.add(i, data);
    }

    private void addAllPlacements(Iterable<? extends Blend$PlacementData> iterable) {
        ensurePlacementsIsMutable();
        AbstractMessageLite.addAll(iterable, this.placements_);
    }

    private void clearPlacements() {
        this.placements_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removePlacements(int i) {
        ensurePlacementsIsMutable();
        this.placements_.remove(i);
    }

    public static Blend$InitResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Blend$InitResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Blend$InitResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Blend$InitResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Blend$InitResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Blend$InitResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static Blend$InitResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Blend$InitResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Blend$InitResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Blend$InitResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Blend$InitResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Blend$InitResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static InitResponseBuilder newBuilder() {
        return (InitResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static InitResponseBuilder newBuilder(Blend$InitResponse response) {
        return (InitResponseBuilder) DEFAULT_INSTANCE.createBuilder(response);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Blend$InitResponse();
            case NEW_BUILDER:
                return new InitResponseBuilder(null);
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the schema-based runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"placements_", Blend$PlacementData.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Blend$InitResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Blend$InitResponse.class) {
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

    public static final class InitResponseBuilder extends GeneratedMessageLite.Builder<Blend$InitResponse, InitResponseBuilder> implements InitResponseOrBuilder {
        public InitResponseBuilder(BuilderMarker builderMarker) {
            this();
        }

        public InitResponseBuilder() {
            super(Blend$InitResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        Blend$InitResponse blend$InitResponse = new Blend$InitResponse();
        DEFAULT_INSTANCE = blend$InitResponse;
        GeneratedMessageLite.registerDefaultInstance(Blend$InitResponse.class, blend$InitResponse);
    }

    public static Blend$InitResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Blend$InitResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
