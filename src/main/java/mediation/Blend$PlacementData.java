package mediation;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.ralritor.mediation.BuilderMarker;
import com.ralritor.mediation.PlacementDataOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Blend$PlacementData extends GeneratedMessageLite<Blend$PlacementData, Blend$PlacementData.PlacementDataBuilder> implements PlacementDataOrBuilder {
    public static final int AD_FORAMT_FIELD_NUMBER = 2;
    public static final Blend$PlacementData DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static volatile Parser<Blend$PlacementData> PARSER = null;
    public static final int QUOTA_FIELD_NUMBER = 3;
    public int adForamt_;
    public Quota quota_;
    public String id_ = "";

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    private void setId(String str) {
        str.getClass();
        this.id_ = str;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void setIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.id_ = byteString.toStringUtf8();
    }

    public int getAdForamtValue() {
        return this.adForamt_;
    }

    public AdFormat getAdForamt() {
        AdFormat adFormatForNumber = AdFormat.forNumber(this.adForamt_);
        return adFormatForNumber == null ? AdFormat.UNRECOGNIZED : adFormatForNumber;
    }

    private void setAdForamtValue(int i) {
        this.adForamt_ = i;
    }

    private void setAdForamt(AdFormat adFormat) {
        this.adForamt_ = adFormat.getNumber();
    }

    private void clearAdForamt() {
        this.adForamt_ = 0;
    }

    public boolean hasQuota() {
        return this.quota_ != null;
    }

    public Quota getQuota() {
        Quota quota = this.quota_;
        return quota == null ? Quota.getDefaultInstance() : quota;
    }

    private void setQuota(Quota quota) {
        quota.getClass();
        this.quota_ = quota;
    }

    private void mergeQuota(Quota quota) {
        quota.getClass();
        Quota quota2 = this.quota_;
        if (quota2 == null || quota2 == Quota.getDefaultInstance()) {
            this.quota_ = quota;
        } else {
            this.quota_ = Quota.newBuilder(this.quota_).mergeFrom(quota).buildPartial();
        }
    }

    private void clearQuota() {
        this.quota_ = null;
    }

    public static Blend$PlacementData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Blend$PlacementData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Blend$PlacementData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Blend$PlacementData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Blend$PlacementData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Blend$PlacementData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static Blend$PlacementData parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Blend$PlacementData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Blend$PlacementData parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Blend$PlacementData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Blend$PlacementData parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Blend$PlacementData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static PlacementDataBuilder newBuilder() {
        return (PlacementDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PlacementDataBuilder newBuilder(Blend$PlacementData data) {
        return (PlacementDataBuilder) DEFAULT_INSTANCE.createBuilder(data);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Blend$PlacementData();
            case NEW_BUILDER:
                return new PlacementDataBuilder(null);
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the schema-based runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\f\u0003\t", new Object[]{"id_", "adForamt_", "quota_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Blend$PlacementData> parser = PARSER;
                if (parser == null) {
                    synchronized (Blend$PlacementData.class) {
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

    public static final class PlacementDataBuilder extends GeneratedMessageLite.Builder<Blend$PlacementData, PlacementDataBuilder> implements PlacementDataOrBuilder {
        public PlacementDataBuilder(BuilderMarker builderMarker) {
            this();
        }

        public PlacementDataBuilder() {
            super(Blend$PlacementData.DEFAULT_INSTANCE);
        }
    }

    static {
        Blend$PlacementData blend$PlacementData = new Blend$PlacementData();
        DEFAULT_INSTANCE = blend$PlacementData;
        GeneratedMessageLite.registerDefaultInstance(Blend$PlacementData.class, blend$PlacementData);
    }

    public static Blend$PlacementData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Blend$PlacementData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Quota extends GeneratedMessageLite<Quota, Quota.QuotaBuilder> implements QuotaOrBuilder {
        public static final int ACTIVATION_DELAY_FIELD_NUMBER = 4;
        public static final int ACTIVATION_DELAY_SECONDS_FIELD_NUMBER = 5;
        public static final int DAILY_CAP_FIELD_NUMBER = 2;
        public static final Quota DEFAULT_INSTANCE;
        public static final int HOURLY_CAP_FIELD_NUMBER = 1;
        public static volatile Parser<Quota> PARSER = null;
        public static final int PACING_INTERVAL_FIELD_NUMBER = 3;
        public int activationDelaySeconds_;
        public int activationDelay_;
        public int dailyCap_;
        public int hourlyCap_;
        public int pacingInterval_;

        public int getHourlyCap() {
            return this.hourlyCap_;
        }

        private void setHourlyCap(int i) {
            this.hourlyCap_ = i;
        }

        private void clearHourlyCap() {
            this.hourlyCap_ = 0;
        }

        public int getDailyCap() {
            return this.dailyCap_;
        }

        private void setDailyCap(int i) {
            this.dailyCap_ = i;
        }

        private void clearDailyCap() {
            this.dailyCap_ = 0;
        }

        public int getPacingInterval() {
            return this.pacingInterval_;
        }

        private void setPacingInterval(int i) {
            this.pacingInterval_ = i;
        }

        private void clearPacingInterval() {
            this.pacingInterval_ = 0;
        }

        public int getActivationDelay() {
            return this.activationDelay_;
        }

        private void setActivationDelay(int i) {
            this.activationDelay_ = i;
        }

        private void clearActivationDelay() {
            this.activationDelay_ = 0;
        }

        public int getActivationDelaySeconds() {
            return this.activationDelaySeconds_;
        }

        private void setActivationDelaySeconds(int i) {
            this.activationDelaySeconds_ = i;
        }

        private void clearActivationDelaySeconds() {
            this.activationDelaySeconds_ = 0;
        }

        public static Quota parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Quota parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Quota parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Quota parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static Quota parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static Quota parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Quota parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Quota parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Quota parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Quota parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Quota parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static Quota parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static QuotaBuilder newBuilder() {
            return (QuotaBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static QuotaBuilder newBuilder(Quota quota) {
            return (QuotaBuilder) DEFAULT_INSTANCE.createBuilder(quota);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Quota();
                case NEW_BUILDER:
                    return new QuotaBuilder(null);
                case BUILD_MESSAGE_INFO:
                    // Encoded field layout read by the schema-based runtime
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0004\u0005\u0004", new Object[]{"hourlyCap_", "dailyCap_", "pacingInterval_", "activationDelay_", "activationDelaySeconds_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Quota> parser = PARSER;
                    if (parser == null) {
                        synchronized (Quota.class) {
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

        public static final class QuotaBuilder extends GeneratedMessageLite.Builder<Quota, QuotaBuilder> implements QuotaOrBuilder {
            public QuotaBuilder(BuilderMarker builderMarker) {
                this();
            }

            public QuotaBuilder() {
                super(Quota.DEFAULT_INSTANCE);
            }
        }

        static {
            Quota quota = new Quota();
            DEFAULT_INSTANCE = quota;
            GeneratedMessageLite.registerDefaultInstance(Quota.class, quota);
        }

        public static Quota getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Quota> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QuotaOrBuilder extends MessageLiteOrBuilder {
    }
}
