package mediation;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.ralritor.mediation.BuilderMarker;
import com.ralritor.mediation.WaterfallResponseOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Blend$WaterfallResponse extends GeneratedMessageLite<Blend$WaterfallResponse, Blend$WaterfallResponse.WaterfallResponseBuilder> implements WaterfallResponseOrBuilder {
    public static final int INSTANCES_FIELD_NUMBER = 1;
    public static final Blend$WaterfallResponse DEFAULT_INSTANCE;
    public static volatile Parser<Blend$WaterfallResponse> PARSER;
    public Internal.ProtobufList<Instance> instances_ = GeneratedMessageLite.emptyProtobufList();

    static {
        Blend$WaterfallResponse blend$WaterfallResponse = new Blend$WaterfallResponse();
        DEFAULT_INSTANCE = blend$WaterfallResponse;
        GeneratedMessageLite.registerDefaultInstance(Blend$WaterfallResponse.class, blend$WaterfallResponse);
    }

    public Blend$WaterfallResponse() {
    }

    private void addAllInstances(Iterable<? extends Instance> iterable) {
        ensureInstancesIsMutable();
        AbstractMessageLite.addAll(iterable, this.instances_);
    }

    private void addInstances(Instance instance) {
        instance.getClass();
        ensureInstancesIsMutable();
        this.instances_.add(instance);
    }

    private void clearInstances() {
        this.instances_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureInstancesIsMutable() {
        if (this.instances_.isModifiable()) {
            return;
        }
        this.instances_ = GeneratedMessageLite.mutableCopy(this.instances_);
    }

    public static Blend$WaterfallResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WaterfallResponseBuilder newBuilder() {
        return (WaterfallResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Blend$WaterfallResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Blend$WaterfallResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Blend$WaterfallResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeInstances(int i) {
        ensureInstancesIsMutable();
        this.instances_.remove(i);
    }

    private void setInstances(int i, Instance instance) {
        instance.getClass();
        ensureInstancesIsMutable();
        this.instances_.set(i, instance);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Blend$WaterfallResponse();
            case NEW_BUILDER:
                return new WaterfallResponseBuilder(null);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[] { "instances_", Instance.class });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                Parser parser2 = parser;
                if (parser == null) {
                    synchronized (Blend$WaterfallResponse.class) {
                        Parser parser3 = PARSER;
                        parser2 = parser3;
                        if (parser3 == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser2 = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public Instance getInstances(int i) {
        return this.instances_.get(i);
    }

    public int getInstancesCount() {
        return this.instances_.size();
    }

    public List<Instance> getInstancesList() {
        return this.instances_;
    }

    public InstanceOrBuilder getInstancesOrBuilder(int i) {
        return this.instances_.get(i);
    }

    public List<? extends InstanceOrBuilder> getInstancesOrBuilderList() {
        return this.instances_;
    }

    public static WaterfallResponseBuilder newBuilder(Blend$WaterfallResponse blend$WaterfallResponse) {
        return (WaterfallResponseBuilder) DEFAULT_INSTANCE.createBuilder(blend$WaterfallResponse);
    }

    public static Blend$WaterfallResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Blend$WaterfallResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Blend$WaterfallResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addInstances(int i, Instance instance) {
        instance.getClass();
        ensureInstancesIsMutable();
        this.instances_.add(i, instance);
    }

    public static Blend$WaterfallResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Blend$WaterfallResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Blend$WaterfallResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static Blend$WaterfallResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Blend$WaterfallResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Blend$WaterfallResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Blend$WaterfallResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static final class Instance extends GeneratedMessageLite<Instance, Instance.InstanceBuilder> implements InstanceOrBuilder {
        public static final int AD_SOURCE_FIELD_NUMBER = 1;
        public static final Instance DEFAULT_INSTANCE;
        public static volatile Parser<Instance> PARSER = null;
        public static final int PLACEMENT_IDS_FIELD_NUMBER = 3;
        public static final int PLACEMENT_ID_FIELD_NUMBER = 2;
        public int adSource_;
        public Internal.ProtobufList<String> placementIds_;
        public String placementId_;

        static {
            Instance defaultInstance = new Instance();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Instance.class, defaultInstance);
        }

        public Instance() {
            this.placementId_ = "";
            this.placementIds_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addAllPlacementIds(Iterable<String> iterable) {
            ensurePlacementIdsIsMutable();
            AbstractMessageLite.addAll(iterable, this.placementIds_);
        }

        private void addPlacementIds(String str) {
            str.getClass();
            ensurePlacementIdsIsMutable();
            this.placementIds_.add(str);
        }

        private void addPlacementIdsBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            ensurePlacementIdsIsMutable();
            this.placementIds_.add(byteString.toStringUtf8());
        }

        private void clearAdSource() {
            this.adSource_ = 0;
        }

        private void clearPlacementId() {
            this.placementId_ = getDefaultInstance().getPlacementId();
        }

        private void clearPlacementIds() {
            this.placementIds_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensurePlacementIdsIsMutable() {
            if (this.placementIds_.isModifiable()) {
                return;
            }
            this.placementIds_ = GeneratedMessageLite.mutableCopy(this.placementIds_);
        }

        public static Instance getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static InstanceBuilder newBuilder() {
            return (InstanceBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Instance parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Instance parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<Instance> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAdSource(AdSource adSource) {
            this.adSource_ = adSource.getNumber();
        }

        private void setAdSourceValue(int i) {
            this.adSource_ = i;
        }

        private void setPlacementId(String str) {
            str.getClass();
            this.placementId_ = str;
        }

        private void setPlacementIdBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.placementId_ = byteString.toStringUtf8();
        }

        private void setPlacementIds(int i, String str) {
            str.getClass();
            ensurePlacementIdsIsMutable();
            this.placementIds_.set(i, str);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Instance();
                case NEW_BUILDER:
                    return new InstanceBuilder(null);
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\f\u0002\u0208\u0003\u021a", new Object[] { "adSource_", "placementId_", "placementIds_" });
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    Parser parser2 = parser;
                    if (parser == null) {
                        synchronized (Instance.class) {
                            Parser parser3 = PARSER;
                            parser2 = parser3;
                            if (parser3 == null) {
                                GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = defaultInstanceBasedParser;
                                parser2 = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser2;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public AdSource getAdSource() {
            AdSource adSource = AdSource.forNumber(this.adSource_);
            AdSource adSource2 = adSource;
            if (adSource == null) {
                adSource2 = AdSource.UNRECOGNIZED;
            }
            return adSource2;
        }

        public int getAdSourceValue() {
            return this.adSource_;
        }

        public String getPlacementId() {
            return this.placementId_;
        }

        public ByteString getPlacementIdBytes() {
            return ByteString.copyFromUtf8(this.placementId_);
        }

        public String getPlacementIds(int i) {
            return this.placementIds_.get(i);
        }

        public ByteString getPlacementIdsBytes(int i) {
            return ByteString.copyFromUtf8(this.placementIds_.get(i));
        }

        public int getPlacementIdsCount() {
            return this.placementIds_.size();
        }

        public List<String> getPlacementIdsList() {
            return this.placementIds_;
        }

        public static InstanceBuilder newBuilder(Instance instance) {
            return (InstanceBuilder) DEFAULT_INSTANCE.createBuilder(instance);
        }

        public static Instance parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Instance parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Instance parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Instance parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static Instance parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static Instance parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Instance parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Instance parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Instance parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Instance parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static final class InstanceBuilder extends GeneratedMessageLite.Builder<Instance, InstanceBuilder> implements InstanceOrBuilder {
            public InstanceBuilder() {
                super(Blend$WaterfallResponse.Instance.DEFAULT_INSTANCE);
            }

            public InstanceBuilder(BuilderMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    public interface InstanceOrBuilder extends MessageLiteOrBuilder {}

    public static final class WaterfallResponseBuilder extends GeneratedMessageLite.Builder<Blend$WaterfallResponse, WaterfallResponseBuilder> implements WaterfallResponseOrBuilder {
        public WaterfallResponseBuilder() {
            super(Blend$WaterfallResponse.DEFAULT_INSTANCE);
        }

        public WaterfallResponseBuilder(BuilderMarker defaultConstructorMarker) {
            this();
        }
    }
}
