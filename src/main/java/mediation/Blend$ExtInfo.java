package mediation;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.ralritor.mediation.BuilderMarker;
import com.ralritor.mediation.ExtInfoOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Blend$ExtInfo extends GeneratedMessageLite<Blend$ExtInfo, Blend$ExtInfo.Builder> implements ExtInfoOrBuilder {
    public static final int AVAILABLE_STORAGE_SIZE_FIELD_NUMBER = 18;
    public static final int BATTERY_FIELD_NUMBER = 19;
    public static final int CARRIER_FIELD_NUMBER = 17;
    public static final int CONN_TYPE_FIELD_NUMBER = 20;
    public static final Blend$ExtInfo DEFAULT_INSTANCE;
    public static final int DEVICE_BRAND_FIELD_NUMBER = 8;
    public static final int DEVICE_MODEL_FIELD_NUMBER = 7;
    public static final int FIRST_OPEN_TIMESTAMP_FIELD_NUMBER = 22;
    public static final int LOCALE_FIELD_NUMBER = 14;
    public static final int OS_FIELD_NUMBER = 12;
    public static final int OS_VER_FIELD_NUMBER = 13;
    public static volatile Parser<Blend$ExtInfo> PARSER = null;
    public static final int PKG_NAME_FIELD_NUMBER = 1;
    public static final int PKG_VER_CODE_FIELD_NUMBER = 3;
    public static final int PKG_VER_FIELD_NUMBER = 2;
    public static final int RDID_FIELD_NUMBER = 5;
    public static final int RDID_TYPE_FIELD_NUMBER = 6;
    public static final int SCREEN_DENSITY_FIELD_NUMBER = 11;
    public static final int SCREEN_HEIGHT_FIELD_NUMBER = 10;
    public static final int SCREEN_WIDTH_FIELD_NUMBER = 9;
    public static final int TIMESTAMP_FIELD_NUMBER = 21;
    public static final int TIMEZONE_ABV_FIELD_NUMBER = 15;
    public static final int TIMEZONE_FIELD_NUMBER = 16;
    public static final int USER_ID_FIELD_NUMBER = 4;
    public int availableStorageSize_;
    public int battery_;
    public int connType_;
    public long firstOpenTimestamp_;
    public int pkgVerCode_;
    public int rdidType_;
    public double screenDensity_;
    public int screenHeight_;
    public int screenWidth_;
    public long timestamp_;
    public String pkgName_ = "";
    public String pkgVer_ = "";
    public String userId_ = "";
    public String rdid_ = "";
    public String deviceModel_ = "";
    public String deviceBrand_ = "";
    public String os_ = "";
    public String osVer_ = "";
    public String locale_ = "";
    public String timezoneAbv_ = "";
    public String timezone_ = "";
    public String carrier_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<Blend$ExtInfo, Builder> implements ExtInfoOrBuilder {
        public Builder() {
            super(Blend$ExtInfo.DEFAULT_INSTANCE);
        }

        public Builder(BuilderMarker builderMarker) {
            this();
        }

        public final Builder setAvailableStorageSize(int value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setAvailableStorageSize(value);
            return this;
        }

        public final Builder setBattery(int value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setBattery(value);
            return this;
        }

        public final Builder setCarrier(String value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setCarrier(value);
            return this;
        }

        public final Builder setConnType(ConnectionType value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setConnType(value);
            return this;
        }

        public final Builder setDeviceBrand(String value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setDeviceBrand(value);
            return this;
        }

        public final Builder setDeviceModel(String value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setDeviceModel(value);
            return this;
        }

        public final Builder setFirstOpenTimestamp(long value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setFirstOpenTimestamp(value);
            return this;
        }

        public final Builder setLocale(String value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setLocale(value);
            return this;
        }

        public final Builder setOs(String value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setOs(value);
            return this;
        }

        public final Builder setOsVer(String value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setOsVer(value);
            return this;
        }

        public final Builder setPkgName(String value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setPkgName(value);
            return this;
        }

        public final Builder setPkgVer(String value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setPkgVer(value);
            return this;
        }

        public final Builder setPkgVerCode(int value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setPkgVerCode(value);
            return this;
        }

        public final Builder setRdid(String value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setRdid(value);
            return this;
        }

        public final Builder setRdidType(RdidType value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setRdidType(value);
            return this;
        }

        public final Builder setScreenDensity(double value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setScreenDensity(value);
            return this;
        }

        public final Builder setScreenHeight(int value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setScreenHeight(value);
            return this;
        }

        public final Builder setScreenWidth(int value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setScreenWidth(value);
            return this;
        }

        public final Builder setTimestamp(long value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setTimestamp(value);
            return this;
        }

        public final Builder setTimezone(String value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setTimezone(value);
            return this;
        }

        public final Builder setTimezoneAbv(String value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setTimezoneAbv(value);
            return this;
        }

        public final Builder setUserId(String value) {
            copyOnWrite();
            ((Blend$ExtInfo)this.instance).setUserId(value);
            return this;
        }
    }

    private void clearAvailableStorageSize() {
        this.availableStorageSize_ = 0;
    }

    private void clearBattery() {
        this.battery_ = 0;
    }

    private void clearCarrier() {
        this.carrier_ = getDefaultInstance().getCarrier();
    }

    private void clearConnType() {
        this.connType_ = 0;
    }

    private void clearDeviceBrand() {
        this.deviceBrand_ = getDefaultInstance().getDeviceBrand();
    }

    private void clearDeviceModel() {
        this.deviceModel_ = getDefaultInstance().getDeviceModel();
    }

    private void clearFirstOpenTimestamp() {
        this.firstOpenTimestamp_ = 0;
    }

    private void clearLocale() {
        this.locale_ = getDefaultInstance().getLocale();
    }

    private void clearOs() {
        this.os_ = getDefaultInstance().getOs();
    }

    private void clearOsVer() {
        this.osVer_ = getDefaultInstance().getOsVer();
    }

    private void clearPkgName() {
        this.pkgName_ = getDefaultInstance().getPkgName();
    }

    private void clearPkgVer() {
        this.pkgVer_ = getDefaultInstance().getPkgVer();
    }

    private void clearPkgVerCode() {
        this.pkgVerCode_ = 0;
    }

    private void clearRdid() {
        this.rdid_ = getDefaultInstance().getRdid();
    }

    private void clearRdidType() {
        this.rdidType_ = 0;
    }

    private void clearScreenDensity() {
        this.screenDensity_ = 0.0d;
    }

    private void clearScreenHeight() {
        this.screenHeight_ = 0;
    }

    private void clearScreenWidth() {
        this.screenWidth_ = 0;
    }

    private void clearTimestamp() {
        this.timestamp_ = 0;
    }

    private void clearTimezone() {
        this.timezone_ = getDefaultInstance().getTimezone();
    }

    private void clearTimezoneAbv() {
        this.timezoneAbv_ = getDefaultInstance().getTimezoneAbv();
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    public static Blend$ExtInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Blend$ExtInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Blend$ExtInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Blend$ExtInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAvailableStorageSize(int value) {
        this.availableStorageSize_ = value;
    }

    private void setBattery(int value) {
        this.battery_ = value;
    }

    private void setCarrier(String value) {
        value.getClass();
        this.carrier_ = value;
    }

    private void setCarrierBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.carrier_ = value.toStringUtf8();
    }

    private void setConnType(ConnectionType value) {
        this.connType_ = value.getNumber();
    }

    private void setConnTypeValue(int value) {
        this.connType_ = value;
    }

    private void setDeviceBrand(String value) {
        value.getClass();
        this.deviceBrand_ = value;
    }

    private void setDeviceBrandBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.deviceBrand_ = value.toStringUtf8();
    }

    private void setDeviceModel(String value) {
        value.getClass();
        this.deviceModel_ = value;
    }

    private void setDeviceModelBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.deviceModel_ = value.toStringUtf8();
    }

    private void setFirstOpenTimestamp(long value) {
        this.firstOpenTimestamp_ = value;
    }

    private void setLocale(String value) {
        value.getClass();
        this.locale_ = value;
    }

    private void setLocaleBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.locale_ = value.toStringUtf8();
    }

    private void setOs(String value) {
        value.getClass();
        this.os_ = value;
    }

    private void setOsBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.os_ = value.toStringUtf8();
    }

    private void setOsVer(String value) {
        value.getClass();
        this.osVer_ = value;
    }

    private void setOsVerBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.osVer_ = value.toStringUtf8();
    }

    private void setPkgName(String value) {
        value.getClass();
        this.pkgName_ = value;
    }

    private void setPkgNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.pkgName_ = value.toStringUtf8();
    }

    private void setPkgVer(String value) {
        value.getClass();
        this.pkgVer_ = value;
    }

    private void setPkgVerBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.pkgVer_ = value.toStringUtf8();
    }

    private void setPkgVerCode(int value) {
        this.pkgVerCode_ = value;
    }

    private void setRdid(String value) {
        value.getClass();
        this.rdid_ = value;
    }

    private void setRdidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.rdid_ = value.toStringUtf8();
    }

    private void setRdidType(RdidType value) {
        this.rdidType_ = value.getNumber();
    }

    private void setRdidTypeValue(int value) {
        this.rdidType_ = value;
    }

    private void setScreenDensity(double value) {
        this.screenDensity_ = value;
    }

    private void setScreenHeight(int value) {
        this.screenHeight_ = value;
    }

    private void setScreenWidth(int value) {
        this.screenWidth_ = value;
    }

    private void setTimestamp(long value) {
        this.timestamp_ = value;
    }

    private void setTimezone(String value) {
        value.getClass();
        this.timezone_ = value;
    }

    private void setTimezoneAbv(String value) {
        value.getClass();
        this.timezoneAbv_ = value;
    }

    private void setTimezoneAbvBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.timezoneAbv_ = value.toStringUtf8();
    }

    private void setTimezoneBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.timezone_ = value.toStringUtf8();
    }

    private void setUserId(String value) {
        value.getClass();
        this.userId_ = value;
    }

    private void setUserIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.userId_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Blend$ExtInfo();
            case NEW_BUILDER:
                return new Builder(null);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"pkgName_", "pkgVer_", "pkgVerCode_", "userId_", "rdid_", "rdidType_", "deviceModel_", "deviceBrand_", "screenWidth_", "screenHeight_", "screenDensity_", "os_", "osVer_", "locale_", "timezoneAbv_", "timezone_", "carrier_", "availableStorageSize_", "battery_", "connType_", "timestamp_", "firstOpenTimestamp_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0016\u0000\u0000\u0001\u0016\u0016\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0208\u0006\f\u0007\u0208\b\u0208\t\u0004\n\u0004\u000b\u0000\f\u0208\r\u0208\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0004\u0013\u0004\u0014\f\u0015\u0002\u0016\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Blend$ExtInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (Blend$ExtInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<Blend$ExtInfo> parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = parser2;
                            PARSER = parser2;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getAvailableStorageSize() {
        return this.availableStorageSize_;
    }

    public int getBattery() {
        return this.battery_;
    }

    public String getCarrier() {
        return this.carrier_;
    }

    public ByteString getCarrierBytes() {
        return ByteString.copyFromUtf8(this.carrier_);
    }

    public ConnectionType getConnType() {
        ConnectionType result = ConnectionType.forNumber(this.connType_);
        return result == null ? ConnectionType.UNRECOGNIZED : result;
    }

    public int getConnTypeValue() {
        return this.connType_;
    }

    public String getDeviceBrand() {
        return this.deviceBrand_;
    }

    public ByteString getDeviceBrandBytes() {
        return ByteString.copyFromUtf8(this.deviceBrand_);
    }

    public String getDeviceModel() {
        return this.deviceModel_;
    }

    public ByteString getDeviceModelBytes() {
        return ByteString.copyFromUtf8(this.deviceModel_);
    }

    public long getFirstOpenTimestamp() {
        return this.firstOpenTimestamp_;
    }

    public String getLocale() {
        return this.locale_;
    }

    public ByteString getLocaleBytes() {
        return ByteString.copyFromUtf8(this.locale_);
    }

    public String getOs() {
        return this.os_;
    }

    public ByteString getOsBytes() {
        return ByteString.copyFromUtf8(this.os_);
    }

    public String getOsVer() {
        return this.osVer_;
    }

    public ByteString getOsVerBytes() {
        return ByteString.copyFromUtf8(this.osVer_);
    }

    public String getPkgName() {
        return this.pkgName_;
    }

    public ByteString getPkgNameBytes() {
        return ByteString.copyFromUtf8(this.pkgName_);
    }

    public String getPkgVer() {
        return this.pkgVer_;
    }

    public ByteString getPkgVerBytes() {
        return ByteString.copyFromUtf8(this.pkgVer_);
    }

    public int getPkgVerCode() {
        return this.pkgVerCode_;
    }

    public String getRdid() {
        return this.rdid_;
    }

    public ByteString getRdidBytes() {
        return ByteString.copyFromUtf8(this.rdid_);
    }

    public RdidType getRdidType() {
        RdidType result = RdidType.forNumber(this.rdidType_);
        return result == null ? RdidType.UNRECOGNIZED : result;
    }

    public int getRdidTypeValue() {
        return this.rdidType_;
    }

    public double getScreenDensity() {
        return this.screenDensity_;
    }

    public int getScreenHeight() {
        return this.screenHeight_;
    }

    public int getScreenWidth() {
        return this.screenWidth_;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public String getTimezone() {
        return this.timezone_;
    }

    public String getTimezoneAbv() {
        return this.timezoneAbv_;
    }

    public ByteString getTimezoneAbvBytes() {
        return ByteString.copyFromUtf8(this.timezoneAbv_);
    }

    public ByteString getTimezoneBytes() {
        return ByteString.copyFromUtf8(this.timezone_);
    }

    public String getUserId() {
        return this.userId_;
    }

    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(this.userId_);
    }

    static {
        Blend$ExtInfo Blend_ExtInfo = new Blend$ExtInfo();
        DEFAULT_INSTANCE = Blend_ExtInfo;
        GeneratedMessageLite.registerDefaultInstance(Blend$ExtInfo.class, Blend_ExtInfo);
    }

    public static Builder newBuilder(Blend$ExtInfo prototype) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Blend$ExtInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Blend$ExtInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blend$ExtInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Blend$ExtInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blend$ExtInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Blend$ExtInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Blend$ExtInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Blend$ExtInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Blend$ExtInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Blend$ExtInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
