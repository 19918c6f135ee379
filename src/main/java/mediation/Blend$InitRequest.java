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
import com.google.protobuf.Internal;
import com.ralritor.mediation.InitRequestOrBuilder;
import com.ralritor.mediation.BuilderMarker;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Blend$InitRequest extends GeneratedMessageLite<Blend$InitRequest, Blend$InitRequest.InitRequestBuilder>
    implements InitRequestOrBuilder {
  public static final class AdSourceInstance extends GeneratedMessageLite<AdSourceInstance, AdSourceInstance.AdSourceInstanceBuilder>
      implements AdSourceInstanceOrBuilder {
    public static final class AdSourceInstanceBuilder extends GeneratedMessageLite.Builder<AdSourceInstance, AdSourceInstance.AdSourceInstanceBuilder> implements AdSourceInstanceOrBuilder {
      public AdSourceInstanceBuilder() {
        super(DEFAULT_INSTANCE);
      }

      public AdSourceInstanceBuilder(BuilderMarker access) {
        this();
      }

      public AdSourceInstanceBuilder setAdSource(AdSource adSource) {
        this.copyOnWrite();
        ((AdSourceInstance) this.instance).setAdSource(adSource);
        return this;
      }

    }

    public static final AdSourceInstance DEFAULT_INSTANCE = new AdSourceInstance();
    public static volatile Parser<AdSourceInstance> PARSER;
    public static final int AD_SOURCE_FIELD_NUMBER = 1;
    public int adSource_;

    public AdSource getAdSource() {
      AdSource adSource = AdSource.forNumber(this.adSource_);
      return adSource == null ? AdSource.UNRECOGNIZED : adSource;
    }

    public int getAdSourceValue() {
      return this.adSource_;
    }

    private void setAdSourceValue(int value) {
      this.adSource_ = value;
    }

    private void setAdSource(AdSource adSource) {
      this.adSource_ = adSource.getNumber();
    }

    private void clearAdSource() {
      this.adSource_ = 0;
    }

    public static final int ADAPTER_VER_FIELD_NUMBER = 2;
    public String adapterVer_ = "";

    public String getAdapterVer() {
      return this.adapterVer_;
    }

    public ByteString getAdapterVerBytes() {
      return ByteString.copyFromUtf8(this.adapterVer_);
    }

    private void setAdapterVer(String adapterVer) {
      adapterVer.getClass();
      this.adapterVer_ = adapterVer;
    }

    private void setAdapterVerBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.adapterVer_ = bytes.toStringUtf8();
    }

    private void clearAdapterVer() {
      this.adapterVer_ = getDefaultInstance().getAdapterVer();
    }

    public static final int SDK_VER_FIELD_NUMBER = 3;
    public String sdkVer_ = "";

    public String getSdkVer() {
      return this.sdkVer_;
    }

    public ByteString getSdkVerBytes() {
      return ByteString.copyFromUtf8(this.sdkVer_);
    }

    private void setSdkVer(String sdkVer) {
      sdkVer.getClass();
      this.sdkVer_ = sdkVer;
    }

    private void setSdkVerBytes(ByteString bytes) {
      AbstractMessageLite.checkByteStringIsUtf8(bytes);
      this.sdkVer_ = bytes.toStringUtf8();
    }

    private void clearSdkVer() {
      this.sdkVer_ = getDefaultInstance().getSdkVer();
    }

    public static AdSourceInstance getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static AdSourceInstance parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static AdSourceInstance parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
    }

    public static AdSourceInstance parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AdSourceInstance parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static AdSourceInstance parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AdSourceInstance parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static AdSourceInstance parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AdSourceInstance parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static AdSourceInstance parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AdSourceInstance parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static AdSourceInstance parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AdSourceInstance parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static AdSourceInstance.AdSourceInstanceBuilder newBuilder() {
      return (AdSourceInstance.AdSourceInstanceBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AdSourceInstance.AdSourceInstanceBuilder newBuilder(AdSourceInstance prototype) {
      return (AdSourceInstance.AdSourceInstanceBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
        return new AdSourceInstance();
      case NEW_BUILDER:
        return new AdSourceInstance.AdSourceInstanceBuilder((BuilderMarker)null);
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"adSource_", "adapterVer_", "sdkVer_"};
        // Field layout descriptor read by the protobuf runtime
        String info = "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\f\u0002\u0208\u0003\u0208";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized(AdSourceInstance.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
      }
    }

    public static Parser<AdSourceInstance> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(AdSourceInstance.class, DEFAULT_INSTANCE);
  }
  }
  public interface AdSourceInstanceOrBuilder extends MessageLiteOrBuilder {
  }

  public static final class InitRequestBuilder extends GeneratedMessageLite.Builder<Blend$InitRequest, Blend$InitRequest.InitRequestBuilder> implements InitRequestOrBuilder {
    public InitRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public InitRequestBuilder(BuilderMarker access) {
      this();
    }

    public InitRequestBuilder setExtInfo(Blend$ExtInfo extInfo) {
      this.copyOnWrite();
      ((Blend$InitRequest) this.instance).setExtInfo(extInfo);
      return this;
    }

    public InitRequestBuilder setBootTime(String bootTime) {
      this.copyOnWrite();
      ((Blend$InitRequest) this.instance).setBootTime(bootTime);
      return this;
    }

    public InitRequestBuilder setTotalRamSize(int totalRamSize) {
      this.copyOnWrite();
      ((Blend$InitRequest) this.instance).setTotalRamSize(totalRamSize);
      return this;
    }

    public InitRequestBuilder addAllAdSources(Iterable<? extends AdSourceInstance> adSources) {
      this.copyOnWrite();
      ((Blend$InitRequest) this.instance).addAllAdSources(adSources);
      return this;
    }

  }

  public static final Blend$InitRequest DEFAULT_INSTANCE = new Blend$InitRequest();
  public static volatile Parser<Blend$InitRequest> PARSER;
  public static final int EXT_INFO_FIELD_NUMBER = 1;
  public Blend$ExtInfo extInfo_;

  public boolean hasExtInfo() {
    return this.extInfo_ != null;
  }

  public Blend$ExtInfo getExtInfo() {
    return this.extInfo_ == null ? Blend$ExtInfo.getDefaultInstance() : this.extInfo_;
  }

  private void setExtInfo(Blend$ExtInfo extInfo) {
    extInfo.getClass();
    this.extInfo_ = extInfo;
  }

  private void clearExtInfo() {
    this.extInfo_ = null;
  }

  private void mergeExtInfo(Blend$ExtInfo extInfo) {
    extInfo.getClass();
    if (this.extInfo_ != null && this.extInfo_ != Blend$ExtInfo.getDefaultInstance()) {
      this.extInfo_ = Blend$ExtInfo.newBuilder(this.extInfo_).mergeFrom(extInfo).buildPartial();
    } else {
      this.extInfo_ = extInfo;
    }

  }

  public static final int BOOT_TIME_FIELD_NUMBER = 2;
  public String bootTime_ = "";

  public String getBootTime() {
    return this.bootTime_;
  }

  public ByteString getBootTimeBytes() {
    return ByteString.copyFromUtf8(this.bootTime_);
  }

  private void setBootTime(String bootTime) {
    bootTime.getClass();
    this.bootTime_ = bootTime;
  }

  private void setBootTimeBytes(ByteString bytes) {
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    this.bootTime_ = bytes.toStringUtf8();
  }

  private void clearBootTime() {
    this.bootTime_ = getDefaultInstance().getBootTime();
  }

  public static final int TOTAL_RAM_SIZE_FIELD_NUMBER = 3;
  public int totalRamSize_;

  public int getTotalRamSize() {
    return this.totalRamSize_;
  }

  private void setTotalRamSize(int totalRamSize) {
    this.totalRamSize_ = totalRamSize;
  }

  private void clearTotalRamSize() {
    this.totalRamSize_ = 0;
  }

  public static final int AD_SOURCES_FIELD_NUMBER = 4;
  public Internal.ProtobufList<AdSourceInstance> adSources_ = GeneratedMessageLite.emptyProtobufList();

  public List<AdSourceInstance> getAdSourcesList() {
    return this.adSources_;
  }

  public List<? extends AdSourceInstanceOrBuilder> getAdSourcesOrBuilderList() {
    return this.adSources_;
  }

  public int getAdSourcesCount() {
    return this.adSources_.size();
  }

  public AdSourceInstance getAdSources(int index) {
    return this.adSources_.get(index);
  }

  public AdSourceInstanceOrBuilder getAdSourcesOrBuilder(int index) {
    return this.adSources_.get(index);
  }

  private void ensureAdSourcesIsMutable() {
    if (!this.adSources_.isModifiable()) {
      this.adSources_ = GeneratedMessageLite.mutableCopy(this.adSources_);
    }
  }

  private void setAdSources(int index, AdSourceInstance adSource) {
    adSource.getClass();
    this.ensureAdSourcesIsMutable();
    this.adSources_.set(index, adSource);
  }

  private void addAdSources(AdSourceInstance adSource) {
    adSource.getClass();
    this.ensureAdSourcesIsMutable();
    this.adSources_.add(adSource);
  }

  private void addAdSources(int index, AdSourceInstance adSource) {
    adSource.getClass();
    this.ensureAdSourcesIsMutable();
    this.adSources_.add(index, adSource);
  }

  private void addAllAdSources(Iterable<? extends AdSourceInstance> adSources) {
    this.ensureAdSourcesIsMutable();
    AbstractMessageLite.addAll(adSources, this.adSources_);
  }

  private void clearAdSources() {
    this.adSources_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void removeAdSources(int index) {
    this.ensureAdSourcesIsMutable();
    this.adSources_.remove(index);
  }

  public static Blend$InitRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Blend$InitRequest parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static Blend$InitRequest parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
  }

  public static Blend$InitRequest parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static Blend$InitRequest parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
  }

  public static Blend$InitRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Blend$InitRequest parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }

  public static Blend$InitRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Blend$InitRequest parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }

  public static Blend$InitRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Blend$InitRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
  }

  public static Blend$InitRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Blend$InitRequest parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }

  public static Blend$InitRequest.InitRequestBuilder newBuilder() {
    return (Blend$InitRequest.InitRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Blend$InitRequest.InitRequestBuilder newBuilder(Blend$InitRequest prototype) {
    return (Blend$InitRequest.InitRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch(method) {
    case NEW_MUTABLE_INSTANCE:
      return new Blend$InitRequest();
    case NEW_BUILDER:
      return new Blend$InitRequest.InitRequestBuilder((BuilderMarker)null);
    case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"extInfo_", "bootTime_", "totalRamSize_", "adSources_", Blend$InitRequest.AdSourceInstance.class};
      // Field layout descriptor read by the protobuf runtime
      String info = "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\t\u0002\u0208\u0003\u0004\u0004\u001b";
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      Parser parser = PARSER;
      if (parser == null) {
        synchronized(Blend$InitRequest.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }

      return parser;
    case GET_MEMOIZED_IS_INITIALIZED:
      return (byte)1;
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    default:
      throw new UnsupportedOperationException();
    }
  }

  public static Parser<Blend$InitRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(Blend$InitRequest.class, DEFAULT_INSTANCE);
}
}
