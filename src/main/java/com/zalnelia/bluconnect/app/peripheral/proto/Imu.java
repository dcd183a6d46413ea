package com.zalnelia.bluconnect.app.peripheral.proto;

public final class Imu {
  private Imu() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface CrashDetectionRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for crashDetectionRequestType.
     */
    int getCrashDetectionRequestTypeValue();
    /**
     * @return The crashDetectionRequestType.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest.CrashDetectionRequestType getCrashDetectionRequestType();

    /**
     * @return Whether the emergencyProfileRequest field is set.
     */
    boolean hasEmergencyProfileRequest();
    /**
     * @return The emergencyProfileRequest.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest getEmergencyProfileRequest();

    /**
     * @return Whether the iMURequest field is set.
     */
    boolean hasIMURequest();
    /**
     * @return The iMURequest.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest getIMURequest();

    /**
     * @return Whether the cancelSosTimerRequest field is set.
     */
    boolean hasCancelSosTimerRequest();
    /**
     * @return The cancelSosTimerRequest.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest getCancelSosTimerRequest();

    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest.ResponseCase getResponseCase();
  }
  /**
   * <pre>
   * Request Messages
   * </pre>
   */
  public  static final class CrashDetectionRequest extends
      com.google.protobuf.GeneratedMessageLite<
          CrashDetectionRequest, CrashDetectionRequest.Builder> implements
      CrashDetectionRequestOrBuilder {
    private CrashDetectionRequest() {
    }
    public enum CrashDetectionRequestType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>EMERGENCY_PROFILE_REQ = 0;</code>
       */
      EMERGENCY_PROFILE_REQ(0),
      /**
       * <code>CANCEL_SOS_TIMER_REQ = 1;</code>
       */
      CANCEL_SOS_TIMER_REQ(1),
      /**
       * <code>IMU_REQ = 2;</code>
       */
      IMU_REQ(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>EMERGENCY_PROFILE_REQ = 0;</code>
       */
      public static final int EMERGENCY_PROFILE_REQ_VALUE = 0;
      /**
       * <code>CANCEL_SOS_TIMER_REQ = 1;</code>
       */
      public static final int CANCEL_SOS_TIMER_REQ_VALUE = 1;
      /**
       * <code>IMU_REQ = 2;</code>
       */
      public static final int IMU_REQ_VALUE = 2;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static CrashDetectionRequestType valueOf(int value) {
        return forNumber(value);
      }

      public static CrashDetectionRequestType forNumber(int value) {
        switch (value) {
          case 0: return EMERGENCY_PROFILE_REQ;
          case 1: return CANCEL_SOS_TIMER_REQ;
          case 2: return IMU_REQ;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<CrashDetectionRequestType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          CrashDetectionRequestType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<CrashDetectionRequestType>() {
              @java.lang.Override
              public CrashDetectionRequestType findValueByNumber(int number) {
                return CrashDetectionRequestType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return CrashDetectionRequestTypeVerifier.INSTANCE;
      }

      private static final class CrashDetectionRequestTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new CrashDetectionRequestTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return CrashDetectionRequestType.forNumber(number) != null;
              }
            };

      private final int value;

      private CrashDetectionRequestType(int value) {
        this.value = value;
      }
    }

    private int responseCase_ = 0;
    private java.lang.Object response_;
    public enum ResponseCase {
      EMERGENCYPROFILEREQUEST(2),
      IMUREQUEST(3),
      CANCELSOSTIMERREQUEST(4),
      RESPONSE_NOT_SET(0);
      private final int value;
      private ResponseCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ResponseCase valueOf(int value) {
        return forNumber(value);
      }

      public static ResponseCase forNumber(int value) {
        switch (value) {
          case 2: return EMERGENCYPROFILEREQUEST;
          case 3: return IMUREQUEST;
          case 4: return CANCELSOSTIMERREQUEST;
          case 0: return RESPONSE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public ResponseCase
    getResponseCase() {
      return ResponseCase.forNumber(
          responseCase_);
    }

    private void clearResponse() {
      responseCase_ = 0;
      response_ = null;
    }

    public static final int CRASHDETECTIONREQUESTTYPE_FIELD_NUMBER = 1;
    private int crashDetectionRequestType_;
    /**
     * @return The enum numeric value on the wire for crashDetectionRequestType.
     */
    @java.lang.Override
    public int getCrashDetectionRequestTypeValue() {
      return crashDetectionRequestType_;
    }
    /**
     * @return The crashDetectionRequestType.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest.CrashDetectionRequestType getCrashDetectionRequestType() {
      com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest.CrashDetectionRequestType result = com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest.CrashDetectionRequestType.forNumber(crashDetectionRequestType_);
      return result == null ? com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest.CrashDetectionRequestType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for crashDetectionRequestType to set.
     */
    private void setCrashDetectionRequestTypeValue(int value) {
        crashDetectionRequestType_ = value;
    }
    /**
     * @param value The crashDetectionRequestType to set.
     */
    private void setCrashDetectionRequestType(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest.CrashDetectionRequestType value) {
      crashDetectionRequestType_ = value.getNumber();
      
    }
    private void clearCrashDetectionRequestType() {
      
      crashDetectionRequestType_ = 0;
    }

    public static final int EMERGENCYPROFILEREQUEST_FIELD_NUMBER = 2;
    /**
     * @return Whether the emergencyProfileRequest field is set.
     */
    @java.lang.Override
    public boolean hasEmergencyProfileRequest() {
      return responseCase_ == 2;
    }
    /**
     * @return The emergencyProfileRequest.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest getEmergencyProfileRequest() {
      if (responseCase_ == 2) {
         return (com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest) response_;
      }
      return com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.getDefaultInstance();
    }
    private void setEmergencyProfileRequest(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest value) {
      value.getClass();
    response_ = value;
      responseCase_ = 2;
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeEmergencyProfileRequest(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest value) {
      value.getClass();
      if (responseCase_ == 2
          && response_ != com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.getDefaultInstance()) {
        response_ = com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.newBuilder((com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest) response_)
            .mergeFrom(value).buildPartial();
      } else {
        response_ = value;
      }
      responseCase_ = 2;
    }
    private void clearEmergencyProfileRequest() {
      if (responseCase_ == 2) {
        responseCase_ = 0;
        response_ = null;
      }
    }

    public static final int IMUREQUEST_FIELD_NUMBER = 3;
    /**
     * @return Whether the iMURequest field is set.
     */
    @java.lang.Override
    public boolean hasIMURequest() {
      return responseCase_ == 3;
    }
    /**
     * @return The iMURequest.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest getIMURequest() {
      if (responseCase_ == 3) {
         return (com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest) response_;
      }
      return com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest.getDefaultInstance();
    }
    private void setIMURequest(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest value) {
      value.getClass();
    response_ = value;
      responseCase_ = 3;
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeIMURequest(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest value) {
      value.getClass();
      if (responseCase_ == 3
          && response_ != com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest.getDefaultInstance()) {
        response_ = com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest.newBuilder((com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest) response_)
            .mergeFrom(value).buildPartial();
      } else {
        response_ = value;
      }
      responseCase_ = 3;
    }
    private void clearIMURequest() {
      if (responseCase_ == 3) {
        responseCase_ = 0;
        response_ = null;
      }
    }

    public static final int CANCELSOSTIMERREQUEST_FIELD_NUMBER = 4;
    /**
     * @return Whether the cancelSosTimerRequest field is set.
     */
    @java.lang.Override
    public boolean hasCancelSosTimerRequest() {
      return responseCase_ == 4;
    }
    /**
     * @return The cancelSosTimerRequest.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest getCancelSosTimerRequest() {
      if (responseCase_ == 4) {
         return (com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest) response_;
      }
      return com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest.getDefaultInstance();
    }
    private void setCancelSosTimerRequest(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest value) {
      value.getClass();
    response_ = value;
      responseCase_ = 4;
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeCancelSosTimerRequest(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest value) {
      value.getClass();
      if (responseCase_ == 4
          && response_ != com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest.getDefaultInstance()) {
        response_ = com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest.newBuilder((com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest) response_)
            .mergeFrom(value).buildPartial();
      } else {
        response_ = value;
      }
      responseCase_ = 4;
    }
    private void clearCancelSosTimerRequest() {
      if (responseCase_ == 4) {
        responseCase_ = 0;
        response_ = null;
      }
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * Request Messages
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest, Builder> implements
        com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequestOrBuilder {
      // Construct using com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public ResponseCase
          getResponseCase() {
        return instance.getResponseCase();
      }

      public Builder clearResponse() {
        copyOnWrite();
        instance.clearResponse();
        return this;
      }


      /**
       * @return The enum numeric value on the wire for crashDetectionRequestType.
       */
      @java.lang.Override
      public int getCrashDetectionRequestTypeValue() {
        return instance.getCrashDetectionRequestTypeValue();
      }
      /**
       * @param value The enum numeric value on the wire for crashDetectionRequestType to set.
       * @return This builder for chaining.
       */
      public Builder setCrashDetectionRequestTypeValue(int value) {
        copyOnWrite();
        instance.setCrashDetectionRequestTypeValue(value);
        return this;
      }
      /**
       * @return The crashDetectionRequestType.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest.CrashDetectionRequestType getCrashDetectionRequestType() {
        return instance.getCrashDetectionRequestType();
      }
      /**
       * @param value The crashDetectionRequestType to set.
       * @return This builder for chaining.
       */
      public Builder setCrashDetectionRequestType(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest.CrashDetectionRequestType value) {
        copyOnWrite();
        instance.setCrashDetectionRequestType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCrashDetectionRequestType() {
        copyOnWrite();
        instance.clearCrashDetectionRequestType();
        return this;
      }

      /**
       * @return Whether the emergencyProfileRequest field is set.
       */
      @java.lang.Override
      public boolean hasEmergencyProfileRequest() {
        return instance.hasEmergencyProfileRequest();
      }
      /**
       * @return The emergencyProfileRequest.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest getEmergencyProfileRequest() {
        return instance.getEmergencyProfileRequest();
      }
      public Builder setEmergencyProfileRequest(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest value) {
        copyOnWrite();
        instance.setEmergencyProfileRequest(value);
        return this;
        }
      public Builder setEmergencyProfileRequest(
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setEmergencyProfileRequest(builderForValue.build());
        return this;
      }
      public Builder mergeEmergencyProfileRequest(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest value) {
        copyOnWrite();
        instance.mergeEmergencyProfileRequest(value);
        return this;
      }
      public Builder clearEmergencyProfileRequest() {
        copyOnWrite();
        instance.clearEmergencyProfileRequest();
        return this;
      }

      /**
       * @return Whether the iMURequest field is set.
       */
      @java.lang.Override
      public boolean hasIMURequest() {
        return instance.hasIMURequest();
      }
      /**
       * @return The iMURequest.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest getIMURequest() {
        return instance.getIMURequest();
      }
      public Builder setIMURequest(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest value) {
        copyOnWrite();
        instance.setIMURequest(value);
        return this;
        }
      public Builder setIMURequest(
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest.Builder builderForValue) {
        copyOnWrite();
        instance.setIMURequest(builderForValue.build());
        return this;
      }
      public Builder mergeIMURequest(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest value) {
        copyOnWrite();
        instance.mergeIMURequest(value);
        return this;
      }
      public Builder clearIMURequest() {
        copyOnWrite();
        instance.clearIMURequest();
        return this;
      }

      /**
       * @return Whether the cancelSosTimerRequest field is set.
       */
      @java.lang.Override
      public boolean hasCancelSosTimerRequest() {
        return instance.hasCancelSosTimerRequest();
      }
      /**
       * @return The cancelSosTimerRequest.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest getCancelSosTimerRequest() {
        return instance.getCancelSosTimerRequest();
      }
      public Builder setCancelSosTimerRequest(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest value) {
        copyOnWrite();
        instance.setCancelSosTimerRequest(value);
        return this;
        }
      public Builder setCancelSosTimerRequest(
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setCancelSosTimerRequest(builderForValue.build());
        return this;
      }
      public Builder mergeCancelSosTimerRequest(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest value) {
        copyOnWrite();
        instance.mergeCancelSosTimerRequest(value);
        return this;
      }
      public Builder clearCancelSosTimerRequest() {
        copyOnWrite();
        instance.clearCancelSosTimerRequest();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "response_",
              "responseCase_",
              "crashDetectionRequestType_",
              com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.class,
              com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest.class,
              com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest.class,
            };
            java.lang.String info =
                "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002<\u0000" +
                "\u0003<\u0000\u0004<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest DEFAULT_INSTANCE;
    static {
      CrashDetectionRequest defaultInstance = new CrashDetectionRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CrashDetectionRequest.class, defaultInstance);
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest> PARSER;

    public static com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CrashDetectionResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for crashDetectionResponseType.
     */
    int getCrashDetectionResponseTypeValue();
    /**
     * @return The crashDetectionResponseType.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse.CrashDetectionResponseType getCrashDetectionResponseType();

    /**
     * @return Whether the iMUResponse field is set.
     */
    boolean hasIMUResponse();
    /**
     * @return The iMUResponse.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse getIMUResponse();

    /**
     * @return Whether the emergencyProfileResponse field is set.
     */
    boolean hasEmergencyProfileResponse();
    /**
     * @return The emergencyProfileResponse.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse getEmergencyProfileResponse();

    /**
     * @return Whether the cancelSosTimerResponse field is set.
     */
    boolean hasCancelSosTimerResponse();
    /**
     * @return The cancelSosTimerResponse.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse getCancelSosTimerResponse();

    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse.ResponseCase getResponseCase();
  }
  /**
   * <pre>
   * Response Messages
   * </pre>
   */
  public  static final class CrashDetectionResponse extends
      com.google.protobuf.GeneratedMessageLite<
          CrashDetectionResponse, CrashDetectionResponse.Builder> implements
      CrashDetectionResponseOrBuilder {
    private CrashDetectionResponse() {
    }
    public enum CrashDetectionResponseType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>IMU_RES = 0;</code>
       */
      IMU_RES(0),
      /**
       * <code>EMERGENCY_PROFILE_RES = 1;</code>
       */
      EMERGENCY_PROFILE_RES(1),
      /**
       * <code>CANCEL_SOS_TIMER_RES = 2;</code>
       */
      CANCEL_SOS_TIMER_RES(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>IMU_RES = 0;</code>
       */
      public static final int IMU_RES_VALUE = 0;
      /**
       * <code>EMERGENCY_PROFILE_RES = 1;</code>
       */
      public static final int EMERGENCY_PROFILE_RES_VALUE = 1;
      /**
       * <code>CANCEL_SOS_TIMER_RES = 2;</code>
       */
      public static final int CANCEL_SOS_TIMER_RES_VALUE = 2;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static CrashDetectionResponseType valueOf(int value) {
        return forNumber(value);
      }

      public static CrashDetectionResponseType forNumber(int value) {
        switch (value) {
          case 0: return IMU_RES;
          case 1: return EMERGENCY_PROFILE_RES;
          case 2: return CANCEL_SOS_TIMER_RES;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<CrashDetectionResponseType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          CrashDetectionResponseType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<CrashDetectionResponseType>() {
              @java.lang.Override
              public CrashDetectionResponseType findValueByNumber(int number) {
                return CrashDetectionResponseType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return CrashDetectionResponseTypeVerifier.INSTANCE;
      }

      private static final class CrashDetectionResponseTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new CrashDetectionResponseTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return CrashDetectionResponseType.forNumber(number) != null;
              }
            };

      private final int value;

      private CrashDetectionResponseType(int value) {
        this.value = value;
      }
    }

    private int responseCase_ = 0;
    private java.lang.Object response_;
    public enum ResponseCase {
      IMURESPONSE(2),
      EMERGENCYPROFILERESPONSE(3),
      CANCELSOSTIMERRESPONSE(4),
      RESPONSE_NOT_SET(0);
      private final int value;
      private ResponseCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ResponseCase valueOf(int value) {
        return forNumber(value);
      }

      public static ResponseCase forNumber(int value) {
        switch (value) {
          case 2: return IMURESPONSE;
          case 3: return EMERGENCYPROFILERESPONSE;
          case 4: return CANCELSOSTIMERRESPONSE;
          case 0: return RESPONSE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public ResponseCase
    getResponseCase() {
      return ResponseCase.forNumber(
          responseCase_);
    }

    private void clearResponse() {
      responseCase_ = 0;
      response_ = null;
    }

    public static final int CRASHDETECTIONRESPONSETYPE_FIELD_NUMBER = 1;
    private int crashDetectionResponseType_;
    /**
     * @return The enum numeric value on the wire for crashDetectionResponseType.
     */
    @java.lang.Override
    public int getCrashDetectionResponseTypeValue() {
      return crashDetectionResponseType_;
    }
    /**
     * @return The crashDetectionResponseType.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse.CrashDetectionResponseType getCrashDetectionResponseType() {
      com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse.CrashDetectionResponseType result = com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse.CrashDetectionResponseType.forNumber(crashDetectionResponseType_);
      return result == null ? com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse.CrashDetectionResponseType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for crashDetectionResponseType to set.
     */
    private void setCrashDetectionResponseTypeValue(int value) {
        crashDetectionResponseType_ = value;
    }
    /**
     * @param value The crashDetectionResponseType to set.
     */
    private void setCrashDetectionResponseType(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse.CrashDetectionResponseType value) {
      crashDetectionResponseType_ = value.getNumber();
      
    }
    private void clearCrashDetectionResponseType() {
      
      crashDetectionResponseType_ = 0;
    }

    public static final int IMURESPONSE_FIELD_NUMBER = 2;
    /**
     * @return Whether the iMUResponse field is set.
     */
    @java.lang.Override
    public boolean hasIMUResponse() {
      return responseCase_ == 2;
    }
    /**
     * @return The iMUResponse.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse getIMUResponse() {
      if (responseCase_ == 2) {
         return (com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse) response_;
      }
      return com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.getDefaultInstance();
    }
    private void setIMUResponse(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse value) {
      value.getClass();
    response_ = value;
      responseCase_ = 2;
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeIMUResponse(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse value) {
      value.getClass();
      if (responseCase_ == 2
          && response_ != com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.getDefaultInstance()) {
        response_ = com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.newBuilder((com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse) response_)
            .mergeFrom(value).buildPartial();
      } else {
        response_ = value;
      }
      responseCase_ = 2;
    }
    private void clearIMUResponse() {
      if (responseCase_ == 2) {
        responseCase_ = 0;
        response_ = null;
      }
    }

    public static final int EMERGENCYPROFILERESPONSE_FIELD_NUMBER = 3;
    /**
     * @return Whether the emergencyProfileResponse field is set.
     */
    @java.lang.Override
    public boolean hasEmergencyProfileResponse() {
      return responseCase_ == 3;
    }
    /**
     * @return The emergencyProfileResponse.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse getEmergencyProfileResponse() {
      if (responseCase_ == 3) {
         return (com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse) response_;
      }
      return com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.getDefaultInstance();
    }
    private void setEmergencyProfileResponse(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse value) {
      value.getClass();
    response_ = value;
      responseCase_ = 3;
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeEmergencyProfileResponse(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse value) {
      value.getClass();
      if (responseCase_ == 3
          && response_ != com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.getDefaultInstance()) {
        response_ = com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.newBuilder((com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse) response_)
            .mergeFrom(value).buildPartial();
      } else {
        response_ = value;
      }
      responseCase_ = 3;
    }
    private void clearEmergencyProfileResponse() {
      if (responseCase_ == 3) {
        responseCase_ = 0;
        response_ = null;
      }
    }

    public static final int CANCELSOSTIMERRESPONSE_FIELD_NUMBER = 4;
    /**
     * @return Whether the cancelSosTimerResponse field is set.
     */
    @java.lang.Override
    public boolean hasCancelSosTimerResponse() {
      return responseCase_ == 4;
    }
    /**
     * @return The cancelSosTimerResponse.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse getCancelSosTimerResponse() {
      if (responseCase_ == 4) {
         return (com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse) response_;
      }
      return com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse.getDefaultInstance();
    }
    private void setCancelSosTimerResponse(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse value) {
      value.getClass();
    response_ = value;
      responseCase_ = 4;
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeCancelSosTimerResponse(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse value) {
      value.getClass();
      if (responseCase_ == 4
          && response_ != com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse.getDefaultInstance()) {
        response_ = com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse.newBuilder((com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse) response_)
            .mergeFrom(value).buildPartial();
      } else {
        response_ = value;
      }
      responseCase_ = 4;
    }
    private void clearCancelSosTimerResponse() {
      if (responseCase_ == 4) {
        responseCase_ = 0;
        response_ = null;
      }
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * Response Messages
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse, Builder> implements
        com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponseOrBuilder {
      // Construct using com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public ResponseCase
          getResponseCase() {
        return instance.getResponseCase();
      }

      public Builder clearResponse() {
        copyOnWrite();
        instance.clearResponse();
        return this;
      }


      /**
       * @return The enum numeric value on the wire for crashDetectionResponseType.
       */
      @java.lang.Override
      public int getCrashDetectionResponseTypeValue() {
        return instance.getCrashDetectionResponseTypeValue();
      }
      /**
       * @param value The enum numeric value on the wire for crashDetectionResponseType to set.
       * @return This builder for chaining.
       */
      public Builder setCrashDetectionResponseTypeValue(int value) {
        copyOnWrite();
        instance.setCrashDetectionResponseTypeValue(value);
        return this;
      }
      /**
       * @return The crashDetectionResponseType.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse.CrashDetectionResponseType getCrashDetectionResponseType() {
        return instance.getCrashDetectionResponseType();
      }
      /**
       * @param value The crashDetectionResponseType to set.
       * @return This builder for chaining.
       */
      public Builder setCrashDetectionResponseType(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse.CrashDetectionResponseType value) {
        copyOnWrite();
        instance.setCrashDetectionResponseType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCrashDetectionResponseType() {
        copyOnWrite();
        instance.clearCrashDetectionResponseType();
        return this;
      }

      /**
       * @return Whether the iMUResponse field is set.
       */
      @java.lang.Override
      public boolean hasIMUResponse() {
        return instance.hasIMUResponse();
      }
      /**
       * @return The iMUResponse.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse getIMUResponse() {
        return instance.getIMUResponse();
      }
      public Builder setIMUResponse(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse value) {
        copyOnWrite();
        instance.setIMUResponse(value);
        return this;
        }
      public Builder setIMUResponse(
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setIMUResponse(builderForValue.build());
        return this;
      }
      public Builder mergeIMUResponse(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse value) {
        copyOnWrite();
        instance.mergeIMUResponse(value);
        return this;
      }
      public Builder clearIMUResponse() {
        copyOnWrite();
        instance.clearIMUResponse();
        return this;
      }

      /**
       * @return Whether the emergencyProfileResponse field is set.
       */
      @java.lang.Override
      public boolean hasEmergencyProfileResponse() {
        return instance.hasEmergencyProfileResponse();
      }
      /**
       * @return The emergencyProfileResponse.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse getEmergencyProfileResponse() {
        return instance.getEmergencyProfileResponse();
      }
      public Builder setEmergencyProfileResponse(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse value) {
        copyOnWrite();
        instance.setEmergencyProfileResponse(value);
        return this;
        }
      public Builder setEmergencyProfileResponse(
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setEmergencyProfileResponse(builderForValue.build());
        return this;
      }
      public Builder mergeEmergencyProfileResponse(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse value) {
        copyOnWrite();
        instance.mergeEmergencyProfileResponse(value);
        return this;
      }
      public Builder clearEmergencyProfileResponse() {
        copyOnWrite();
        instance.clearEmergencyProfileResponse();
        return this;
      }

      /**
       * @return Whether the cancelSosTimerResponse field is set.
       */
      @java.lang.Override
      public boolean hasCancelSosTimerResponse() {
        return instance.hasCancelSosTimerResponse();
      }
      /**
       * @return The cancelSosTimerResponse.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse getCancelSosTimerResponse() {
        return instance.getCancelSosTimerResponse();
      }
      public Builder setCancelSosTimerResponse(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse value) {
        copyOnWrite();
        instance.setCancelSosTimerResponse(value);
        return this;
        }
      public Builder setCancelSosTimerResponse(
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setCancelSosTimerResponse(builderForValue.build());
        return this;
      }
      public Builder mergeCancelSosTimerResponse(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse value) {
        copyOnWrite();
        instance.mergeCancelSosTimerResponse(value);
        return this;
      }
      public Builder clearCancelSosTimerResponse() {
        copyOnWrite();
        instance.clearCancelSosTimerResponse();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "response_",
              "responseCase_",
              "crashDetectionResponseType_",
              com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.class,
              com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.class,
              com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse.class,
            };
            java.lang.String info =
                "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002<\u0000" +
                "\u0003<\u0000\u0004<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse DEFAULT_INSTANCE;
    static {
      CrashDetectionResponse defaultInstance = new CrashDetectionResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CrashDetectionResponse.class, defaultInstance);
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse> PARSER;

    public static com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CrashDetectionResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EmergencyProfileRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for emergencyProfileRequestType.
     */
    int getEmergencyProfileRequestTypeValue();
    /**
     * @return The emergencyProfileRequestType.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.EmergencyProfileRequestType getEmergencyProfileRequestType();

    /**
     * <code>string contact = 2;</code>
     * @return Whether the contact field is set.
     */
    boolean hasContact();
    /**
     * <code>string contact = 2;</code>
     * @return The contact.
     */
    java.lang.String getContact();
    /**
     * <code>string contact = 2;</code>
     * @return The bytes for contact.
     */
    com.google.protobuf.ByteString
        getContactBytes();

    /**
     * <code>string message = 3;</code>
     * @return Whether the message field is set.
     */
    boolean hasMessage();
    /**
     * <code>string message = 3;</code>
     * @return The message.
     */
    java.lang.String getMessage();
    /**
     * <code>string message = 3;</code>
     * @return The bytes for message.
     */
    com.google.protobuf.ByteString
        getMessageBytes();

    /**
     * <code>string locationUrl = 4;</code>
     * @return Whether the locationUrl field is set.
     */
    boolean hasLocationUrl();
    /**
     * <code>string locationUrl = 4;</code>
     * @return The locationUrl.
     */
    java.lang.String getLocationUrl();
    /**
     * <code>string locationUrl = 4;</code>
     * @return The bytes for locationUrl.
     */
    com.google.protobuf.ByteString
        getLocationUrlBytes();

    /**
     * <code>bytes locationGps = 5;</code>
     * @return Whether the locationGps field is set.
     */
    boolean hasLocationGps();
    /**
     * <code>bytes locationGps = 5;</code>
     * @return The locationGps.
     */
    com.google.protobuf.ByteString getLocationGps();

    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.ResponseCase getResponseCase();
  }
  public  static final class EmergencyProfileRequest extends
      com.google.protobuf.GeneratedMessageLite<
          EmergencyProfileRequest, EmergencyProfileRequest.Builder> implements
      EmergencyProfileRequestOrBuilder {
    private EmergencyProfileRequest() {
    }
    public enum EmergencyProfileRequestType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>GET_CONTACT = 0;</code>
       */
      GET_CONTACT(0),
      /**
       * <code>SET_CONTACT = 1;</code>
       */
      SET_CONTACT(1),
      /**
       * <code>SET_MSG_1 = 2;</code>
       */
      SET_MSG_1(2),
      /**
       * <code>SET_MSG_2 = 3;</code>
       */
      SET_MSG_2(3),
      /**
       * <code>GET_MSG = 4;</code>
       */
      GET_MSG(4),
      /**
       * <code>SET_LOCATION_URL = 5;</code>
       */
      SET_LOCATION_URL(5),
      /**
       * <code>UPDATE_GPS = 6;</code>
       */
      UPDATE_GPS(6),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>GET_CONTACT = 0;</code>
       */
      public static final int GET_CONTACT_VALUE = 0;
      /**
       * <code>SET_CONTACT = 1;</code>
       */
      public static final int SET_CONTACT_VALUE = 1;
      /**
       * <code>SET_MSG_1 = 2;</code>
       */
      public static final int SET_MSG_1_VALUE = 2;
      /**
       * <code>SET_MSG_2 = 3;</code>
       */
      public static final int SET_MSG_2_VALUE = 3;
      /**
       * <code>GET_MSG = 4;</code>
       */
      public static final int GET_MSG_VALUE = 4;
      /**
       * <code>SET_LOCATION_URL = 5;</code>
       */
      public static final int SET_LOCATION_URL_VALUE = 5;
      /**
       * <code>UPDATE_GPS = 6;</code>
       */
      public static final int UPDATE_GPS_VALUE = 6;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static EmergencyProfileRequestType valueOf(int value) {
        return forNumber(value);
      }

      public static EmergencyProfileRequestType forNumber(int value) {
        switch (value) {
          case 0: return GET_CONTACT;
          case 1: return SET_CONTACT;
          case 2: return SET_MSG_1;
          case 3: return SET_MSG_2;
          case 4: return GET_MSG;
          case 5: return SET_LOCATION_URL;
          case 6: return UPDATE_GPS;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<EmergencyProfileRequestType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          EmergencyProfileRequestType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<EmergencyProfileRequestType>() {
              @java.lang.Override
              public EmergencyProfileRequestType findValueByNumber(int number) {
                return EmergencyProfileRequestType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return EmergencyProfileRequestTypeVerifier.INSTANCE;
      }

      private static final class EmergencyProfileRequestTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new EmergencyProfileRequestTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return EmergencyProfileRequestType.forNumber(number) != null;
              }
            };

      private final int value;

      private EmergencyProfileRequestType(int value) {
        this.value = value;
      }
    }

    private int responseCase_ = 0;
    private java.lang.Object response_;
    public enum ResponseCase {
      CONTACT(2),
      MESSAGE(3),
      LOCATIONURL(4),
      LOCATIONGPS(5),
      RESPONSE_NOT_SET(0);
      private final int value;
      private ResponseCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ResponseCase valueOf(int value) {
        return forNumber(value);
      }

      public static ResponseCase forNumber(int value) {
        switch (value) {
          case 2: return CONTACT;
          case 3: return MESSAGE;
          case 4: return LOCATIONURL;
          case 5: return LOCATIONGPS;
          case 0: return RESPONSE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public ResponseCase
    getResponseCase() {
      return ResponseCase.forNumber(
          responseCase_);
    }

    private void clearResponse() {
      responseCase_ = 0;
      response_ = null;
    }

    public static final int EMERGENCYPROFILEREQUESTTYPE_FIELD_NUMBER = 1;
    private int emergencyProfileRequestType_;
    /**
     * @return The enum numeric value on the wire for emergencyProfileRequestType.
     */
    @java.lang.Override
    public int getEmergencyProfileRequestTypeValue() {
      return emergencyProfileRequestType_;
    }
    /**
     * @return The emergencyProfileRequestType.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.EmergencyProfileRequestType getEmergencyProfileRequestType() {
      com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.EmergencyProfileRequestType result = com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.EmergencyProfileRequestType.forNumber(emergencyProfileRequestType_);
      return result == null ? com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.EmergencyProfileRequestType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for emergencyProfileRequestType to set.
     */
    private void setEmergencyProfileRequestTypeValue(int value) {
        emergencyProfileRequestType_ = value;
    }
    /**
     * @param value The emergencyProfileRequestType to set.
     */
    private void setEmergencyProfileRequestType(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.EmergencyProfileRequestType value) {
      emergencyProfileRequestType_ = value.getNumber();
      
    }
    private void clearEmergencyProfileRequestType() {
      
      emergencyProfileRequestType_ = 0;
    }

    public static final int CONTACT_FIELD_NUMBER = 2;
    /**
     * <code>string contact = 2;</code>
     * @return Whether the contact field is set.
     */
    @java.lang.Override
    public boolean hasContact() {
      return responseCase_ == 2;
    }
    /**
     * <code>string contact = 2;</code>
     * @return The contact.
     */
    @java.lang.Override
    public java.lang.String getContact() {
      java.lang.String ref = "";
      if (responseCase_ == 2) {
        ref = (java.lang.String) response_;
      }
      return ref;
    }
    /**
     * <code>string contact = 2;</code>
     * @return The bytes for contact.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getContactBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(
          responseCase_ == 2 ? (java.lang.String) response_ : "");
    }
    /**
     * <code>string contact = 2;</code>
     * @param value The contact to set.
     */
    private void setContact(
        java.lang.String value) {
      value.getClass();
  responseCase_ = 2;
  response_ = value;
    }
    /**
     * <code>string contact = 2;</code>
     */
    private void clearContact() {
      if (responseCase_ == 2) {
        responseCase_ = 0;
        response_ = null;
      }
    }
    /**
     * <code>string contact = 2;</code>
     * @param value The bytes for contact to set.
     */
    private void setContactBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      response_ = value.toStringUtf8();
      responseCase_ = 2;
    }

    public static final int MESSAGE_FIELD_NUMBER = 3;
    /**
     * <code>string message = 3;</code>
     * @return Whether the message field is set.
     */
    @java.lang.Override
    public boolean hasMessage() {
      return responseCase_ == 3;
    }
    /**
     * <code>string message = 3;</code>
     * @return The message.
     */
    @java.lang.Override
    public java.lang.String getMessage() {
      java.lang.String ref = "";
      if (responseCase_ == 3) {
        ref = (java.lang.String) response_;
      }
      return ref;
    }
    /**
     * <code>string message = 3;</code>
     * @return The bytes for message.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMessageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(
          responseCase_ == 3 ? (java.lang.String) response_ : "");
    }
    /**
     * <code>string message = 3;</code>
     * @param value The message to set.
     */
    private void setMessage(
        java.lang.String value) {
      value.getClass();
  responseCase_ = 3;
  response_ = value;
    }
    /**
     * <code>string message = 3;</code>
     */
    private void clearMessage() {
      if (responseCase_ == 3) {
        responseCase_ = 0;
        response_ = null;
      }
    }
    /**
     * <code>string message = 3;</code>
     * @param value The bytes for message to set.
     */
    private void setMessageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      response_ = value.toStringUtf8();
      responseCase_ = 3;
    }

    public static final int LOCATIONURL_FIELD_NUMBER = 4;
    /**
     * <code>string locationUrl = 4;</code>
     * @return Whether the locationUrl field is set.
     */
    @java.lang.Override
    public boolean hasLocationUrl() {
      return responseCase_ == 4;
    }
    /**
     * <code>string locationUrl = 4;</code>
     * @return The locationUrl.
     */
    @java.lang.Override
    public java.lang.String getLocationUrl() {
      java.lang.String ref = "";
      if (responseCase_ == 4) {
        ref = (java.lang.String) response_;
      }
      return ref;
    }
    /**
     * <code>string locationUrl = 4;</code>
     * @return The bytes for locationUrl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLocationUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(
          responseCase_ == 4 ? (java.lang.String) response_ : "");
    }
    /**
     * <code>string locationUrl = 4;</code>
     * @param value The locationUrl to set.
     */
    private void setLocationUrl(
        java.lang.String value) {
      value.getClass();
  responseCase_ = 4;
  response_ = value;
    }
    /**
     * <code>string locationUrl = 4;</code>
     */
    private void clearLocationUrl() {
      if (responseCase_ == 4) {
        responseCase_ = 0;
        response_ = null;
      }
    }
    /**
     * <code>string locationUrl = 4;</code>
     * @param value The bytes for locationUrl to set.
     */
    private void setLocationUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      response_ = value.toStringUtf8();
      responseCase_ = 4;
    }

    public static final int LOCATIONGPS_FIELD_NUMBER = 5;
    /**
     * <code>bytes locationGps = 5;</code>
     * @return Whether the locationGps field is set.
     */
    @java.lang.Override
    public boolean hasLocationGps() {
      return responseCase_ == 5;
    }
    /**
     * <code>bytes locationGps = 5;</code>
     * @return The locationGps.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getLocationGps() {
      if (responseCase_ == 5) {
        return (com.google.protobuf.ByteString) response_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <code>bytes locationGps = 5;</code>
     * @param value The locationGps to set.
     */
    private void setLocationGps(com.google.protobuf.ByteString value) {
      value.getClass();
  responseCase_ = 5;
  response_ = value;
    }
    /**
     * <code>bytes locationGps = 5;</code>
     */
    private void clearLocationGps() {
      if (responseCase_ == 5) {
        responseCase_ = 0;
        response_ = null;
      }
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest, Builder> implements
        com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequestOrBuilder {
      // Construct using com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public ResponseCase
          getResponseCase() {
        return instance.getResponseCase();
      }

      public Builder clearResponse() {
        copyOnWrite();
        instance.clearResponse();
        return this;
      }


      /**
       * @return The enum numeric value on the wire for emergencyProfileRequestType.
       */
      @java.lang.Override
      public int getEmergencyProfileRequestTypeValue() {
        return instance.getEmergencyProfileRequestTypeValue();
      }
      /**
       * @param value The enum numeric value on the wire for emergencyProfileRequestType to set.
       * @return This builder for chaining.
       */
      public Builder setEmergencyProfileRequestTypeValue(int value) {
        copyOnWrite();
        instance.setEmergencyProfileRequestTypeValue(value);
        return this;
      }
      /**
       * @return The emergencyProfileRequestType.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.EmergencyProfileRequestType getEmergencyProfileRequestType() {
        return instance.getEmergencyProfileRequestType();
      }
      /**
       * @param value The emergencyProfileRequestType to set.
       * @return This builder for chaining.
       */
      public Builder setEmergencyProfileRequestType(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.EmergencyProfileRequestType value) {
        copyOnWrite();
        instance.setEmergencyProfileRequestType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearEmergencyProfileRequestType() {
        copyOnWrite();
        instance.clearEmergencyProfileRequestType();
        return this;
      }

      /**
       * <code>string contact = 2;</code>
       * @return Whether the contact field is set.
       */
      @java.lang.Override
      public boolean hasContact() {
        return instance.hasContact();
      }
      /**
       * <code>string contact = 2;</code>
       * @return The contact.
       */
      @java.lang.Override
      public java.lang.String getContact() {
        return instance.getContact();
      }
      /**
       * <code>string contact = 2;</code>
       * @return The bytes for contact.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getContactBytes() {
        return instance.getContactBytes();
      }
      /**
       * <code>string contact = 2;</code>
       * @param value The contact to set.
       * @return This builder for chaining.
       */
      public Builder setContact(
          java.lang.String value) {
        copyOnWrite();
        instance.setContact(value);
        return this;
      }
      /**
       * <code>string contact = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearContact() {
        copyOnWrite();
        instance.clearContact();
        return this;
      }
      /**
       * <code>string contact = 2;</code>
       * @param value The bytes for contact to set.
       * @return This builder for chaining.
       */
      public Builder setContactBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContactBytes(value);
        return this;
      }

      /**
       * <code>string message = 3;</code>
       * @return Whether the message field is set.
       */
      @java.lang.Override
      public boolean hasMessage() {
        return instance.hasMessage();
      }
      /**
       * <code>string message = 3;</code>
       * @return The message.
       */
      @java.lang.Override
      public java.lang.String getMessage() {
        return instance.getMessage();
      }
      /**
       * <code>string message = 3;</code>
       * @return The bytes for message.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMessageBytes() {
        return instance.getMessageBytes();
      }
      /**
       * <code>string message = 3;</code>
       * @param value The message to set.
       * @return This builder for chaining.
       */
      public Builder setMessage(
          java.lang.String value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }
      /**
       * <code>string message = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      /**
       * <code>string message = 3;</code>
       * @param value The bytes for message to set.
       * @return This builder for chaining.
       */
      public Builder setMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMessageBytes(value);
        return this;
      }

      /**
       * <code>string locationUrl = 4;</code>
       * @return Whether the locationUrl field is set.
       */
      @java.lang.Override
      public boolean hasLocationUrl() {
        return instance.hasLocationUrl();
      }
      /**
       * <code>string locationUrl = 4;</code>
       * @return The locationUrl.
       */
      @java.lang.Override
      public java.lang.String getLocationUrl() {
        return instance.getLocationUrl();
      }
      /**
       * <code>string locationUrl = 4;</code>
       * @return The bytes for locationUrl.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLocationUrlBytes() {
        return instance.getLocationUrlBytes();
      }
      /**
       * <code>string locationUrl = 4;</code>
       * @param value The locationUrl to set.
       * @return This builder for chaining.
       */
      public Builder setLocationUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setLocationUrl(value);
        return this;
      }
      /**
       * <code>string locationUrl = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearLocationUrl() {
        copyOnWrite();
        instance.clearLocationUrl();
        return this;
      }
      /**
       * <code>string locationUrl = 4;</code>
       * @param value The bytes for locationUrl to set.
       * @return This builder for chaining.
       */
      public Builder setLocationUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLocationUrlBytes(value);
        return this;
      }

      /**
       * <code>bytes locationGps = 5;</code>
       * @return Whether the locationGps field is set.
       */
      @java.lang.Override
      public boolean hasLocationGps() {
        return instance.hasLocationGps();
      }
      /**
       * <code>bytes locationGps = 5;</code>
       * @return The locationGps.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getLocationGps() {
        return instance.getLocationGps();
      }
      /**
       * <code>bytes locationGps = 5;</code>
       * @param value The locationGps to set.
       * @return This builder for chaining.
       */
      public Builder setLocationGps(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLocationGps(value);
        return this;
      }
      /**
       * <code>bytes locationGps = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearLocationGps() {
        copyOnWrite();
        instance.clearLocationGps();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "response_",
              "responseCase_",
              "emergencyProfileRequestType_",
            };
            java.lang.String info =
                "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u023b\u0000" +
                "\u0003\u023b\u0000\u0004\u023b\u0000\u0005=\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest DEFAULT_INSTANCE;
    static {
      EmergencyProfileRequest defaultInstance = new EmergencyProfileRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        EmergencyProfileRequest.class, defaultInstance);
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest> PARSER;

    public static com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface EmergencyProfileResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for emergencyProfileResponseType.
     */
    int getEmergencyProfileResponseTypeValue();
    /**
     * @return The emergencyProfileResponseType.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.EmergencyProfileResponseType getEmergencyProfileResponseType();

    /**
     * <code>string contact = 2;</code>
     * @return Whether the contact field is set.
     */
    boolean hasContact();
    /**
     * <code>string contact = 2;</code>
     * @return The contact.
     */
    java.lang.String getContact();
    /**
     * <code>string contact = 2;</code>
     * @return The bytes for contact.
     */
    com.google.protobuf.ByteString
        getContactBytes();

    /**
     * <code>string message = 3;</code>
     * @return Whether the message field is set.
     */
    boolean hasMessage();
    /**
     * <code>string message = 3;</code>
     * @return The message.
     */
    java.lang.String getMessage();
    /**
     * <code>string message = 3;</code>
     * @return The bytes for message.
     */
    com.google.protobuf.ByteString
        getMessageBytes();

    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.ResponseCase getResponseCase();
  }
  public  static final class EmergencyProfileResponse extends
      com.google.protobuf.GeneratedMessageLite<
          EmergencyProfileResponse, EmergencyProfileResponse.Builder> implements
      EmergencyProfileResponseOrBuilder {
    private EmergencyProfileResponse() {
    }
    public enum EmergencyProfileResponseType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>CONTACT = 0;</code>
       */
      CONTACT(0),
      /**
       * <code>MSG_1 = 1;</code>
       */
      MSG_1(1),
      /**
       * <code>MSG_2 = 2;</code>
       */
      MSG_2(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>CONTACT = 0;</code>
       */
      public static final int CONTACT_VALUE = 0;
      /**
       * <code>MSG_1 = 1;</code>
       */
      public static final int MSG_1_VALUE = 1;
      /**
       * <code>MSG_2 = 2;</code>
       */
      public static final int MSG_2_VALUE = 2;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static EmergencyProfileResponseType valueOf(int value) {
        return forNumber(value);
      }

      public static EmergencyProfileResponseType forNumber(int value) {
        switch (value) {
          case 0: return CONTACT;
          case 1: return MSG_1;
          case 2: return MSG_2;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<EmergencyProfileResponseType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          EmergencyProfileResponseType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<EmergencyProfileResponseType>() {
              @java.lang.Override
              public EmergencyProfileResponseType findValueByNumber(int number) {
                return EmergencyProfileResponseType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return EmergencyProfileResponseTypeVerifier.INSTANCE;
      }

      private static final class EmergencyProfileResponseTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new EmergencyProfileResponseTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return EmergencyProfileResponseType.forNumber(number) != null;
              }
            };

      private final int value;

      private EmergencyProfileResponseType(int value) {
        this.value = value;
      }
    }

    private int responseCase_ = 0;
    private java.lang.Object response_;
    public enum ResponseCase {
      CONTACT(2),
      MESSAGE(3),
      RESPONSE_NOT_SET(0);
      private final int value;
      private ResponseCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ResponseCase valueOf(int value) {
        return forNumber(value);
      }

      public static ResponseCase forNumber(int value) {
        switch (value) {
          case 2: return CONTACT;
          case 3: return MESSAGE;
          case 0: return RESPONSE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public ResponseCase
    getResponseCase() {
      return ResponseCase.forNumber(
          responseCase_);
    }

    private void clearResponse() {
      responseCase_ = 0;
      response_ = null;
    }

    public static final int EMERGENCYPROFILERESPONSETYPE_FIELD_NUMBER = 1;
    private int emergencyProfileResponseType_;
    /**
     * @return The enum numeric value on the wire for emergencyProfileResponseType.
     */
    @java.lang.Override
    public int getEmergencyProfileResponseTypeValue() {
      return emergencyProfileResponseType_;
    }
    /**
     * @return The emergencyProfileResponseType.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.EmergencyProfileResponseType getEmergencyProfileResponseType() {
      com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.EmergencyProfileResponseType result = com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.EmergencyProfileResponseType.forNumber(emergencyProfileResponseType_);
      return result == null ? com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.EmergencyProfileResponseType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for emergencyProfileResponseType to set.
     */
    private void setEmergencyProfileResponseTypeValue(int value) {
        emergencyProfileResponseType_ = value;
    }
    /**
     * @param value The emergencyProfileResponseType to set.
     */
    private void setEmergencyProfileResponseType(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.EmergencyProfileResponseType value) {
      emergencyProfileResponseType_ = value.getNumber();
      
    }
    private void clearEmergencyProfileResponseType() {
      
      emergencyProfileResponseType_ = 0;
    }

    public static final int CONTACT_FIELD_NUMBER = 2;
    /**
     * <code>string contact = 2;</code>
     * @return Whether the contact field is set.
     */
    @java.lang.Override
    public boolean hasContact() {
      return responseCase_ == 2;
    }
    /**
     * <code>string contact = 2;</code>
     * @return The contact.
     */
    @java.lang.Override
    public java.lang.String getContact() {
      java.lang.String ref = "";
      if (responseCase_ == 2) {
        ref = (java.lang.String) response_;
      }
      return ref;
    }
    /**
     * <code>string contact = 2;</code>
     * @return The bytes for contact.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getContactBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(
          responseCase_ == 2 ? (java.lang.String) response_ : "");
    }
    /**
     * <code>string contact = 2;</code>
     * @param value The contact to set.
     */
    private void setContact(
        java.lang.String value) {
      value.getClass();
  responseCase_ = 2;
  response_ = value;
    }
    /**
     * <code>string contact = 2;</code>
     */
    private void clearContact() {
      if (responseCase_ == 2) {
        responseCase_ = 0;
        response_ = null;
      }
    }
    /**
     * <code>string contact = 2;</code>
     * @param value The bytes for contact to set.
     */
    private void setContactBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      response_ = value.toStringUtf8();
      responseCase_ = 2;
    }

    public static final int MESSAGE_FIELD_NUMBER = 3;
    /**
     * <code>string message = 3;</code>
     * @return Whether the message field is set.
     */
    @java.lang.Override
    public boolean hasMessage() {
      return responseCase_ == 3;
    }
    /**
     * <code>string message = 3;</code>
     * @return The message.
     */
    @java.lang.Override
    public java.lang.String getMessage() {
      java.lang.String ref = "";
      if (responseCase_ == 3) {
        ref = (java.lang.String) response_;
      }
      return ref;
    }
    /**
     * <code>string message = 3;</code>
     * @return The bytes for message.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMessageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(
          responseCase_ == 3 ? (java.lang.String) response_ : "");
    }
    /**
     * <code>string message = 3;</code>
     * @param value The message to set.
     */
    private void setMessage(
        java.lang.String value) {
      value.getClass();
  responseCase_ = 3;
  response_ = value;
    }
    /**
     * <code>string message = 3;</code>
     */
    private void clearMessage() {
      if (responseCase_ == 3) {
        responseCase_ = 0;
        response_ = null;
      }
    }
    /**
     * <code>string message = 3;</code>
     * @param value The bytes for message to set.
     */
    private void setMessageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      response_ = value.toStringUtf8();
      responseCase_ = 3;
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse, Builder> implements
        com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponseOrBuilder {
      // Construct using com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public ResponseCase
          getResponseCase() {
        return instance.getResponseCase();
      }

      public Builder clearResponse() {
        copyOnWrite();
        instance.clearResponse();
        return this;
      }


      /**
       * @return The enum numeric value on the wire for emergencyProfileResponseType.
       */
      @java.lang.Override
      public int getEmergencyProfileResponseTypeValue() {
        return instance.getEmergencyProfileResponseTypeValue();
      }
      /**
       * @param value The enum numeric value on the wire for emergencyProfileResponseType to set.
       * @return This builder for chaining.
       */
      public Builder setEmergencyProfileResponseTypeValue(int value) {
        copyOnWrite();
        instance.setEmergencyProfileResponseTypeValue(value);
        return this;
      }
      /**
       * @return The emergencyProfileResponseType.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.EmergencyProfileResponseType getEmergencyProfileResponseType() {
        return instance.getEmergencyProfileResponseType();
      }
      /**
       * @param value The emergencyProfileResponseType to set.
       * @return This builder for chaining.
       */
      public Builder setEmergencyProfileResponseType(com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.EmergencyProfileResponseType value) {
        copyOnWrite();
        instance.setEmergencyProfileResponseType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearEmergencyProfileResponseType() {
        copyOnWrite();
        instance.clearEmergencyProfileResponseType();
        return this;
      }

      /**
       * <code>string contact = 2;</code>
       * @return Whether the contact field is set.
       */
      @java.lang.Override
      public boolean hasContact() {
        return instance.hasContact();
      }
      /**
       * <code>string contact = 2;</code>
       * @return The contact.
       */
      @java.lang.Override
      public java.lang.String getContact() {
        return instance.getContact();
      }
      /**
       * <code>string contact = 2;</code>
       * @return The bytes for contact.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getContactBytes() {
        return instance.getContactBytes();
      }
      /**
       * <code>string contact = 2;</code>
       * @param value The contact to set.
       * @return This builder for chaining.
       */
      public Builder setContact(
          java.lang.String value) {
        copyOnWrite();
        instance.setContact(value);
        return this;
      }
      /**
       * <code>string contact = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearContact() {
        copyOnWrite();
        instance.clearContact();
        return this;
      }
      /**
       * <code>string contact = 2;</code>
       * @param value The bytes for contact to set.
       * @return This builder for chaining.
       */
      public Builder setContactBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContactBytes(value);
        return this;
      }

      /**
       * <code>string message = 3;</code>
       * @return Whether the message field is set.
       */
      @java.lang.Override
      public boolean hasMessage() {
        return instance.hasMessage();
      }
      /**
       * <code>string message = 3;</code>
       * @return The message.
       */
      @java.lang.Override
      public java.lang.String getMessage() {
        return instance.getMessage();
      }
      /**
       * <code>string message = 3;</code>
       * @return The bytes for message.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMessageBytes() {
        return instance.getMessageBytes();
      }
      /**
       * <code>string message = 3;</code>
       * @param value The message to set.
       * @return This builder for chaining.
       */
      public Builder setMessage(
          java.lang.String value) {
        copyOnWrite();
        instance.setMessage(value);
        return this;
      }
      /**
       * <code>string message = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMessage() {
        copyOnWrite();
        instance.clearMessage();
        return this;
      }
      /**
       * <code>string message = 3;</code>
       * @param value The bytes for message to set.
       * @return This builder for chaining.
       */
      public Builder setMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMessageBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "response_",
              "responseCase_",
              "emergencyProfileResponseType_",
            };
            java.lang.String info =
                "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u023b\u0000" +
                "\u0003\u023b\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse DEFAULT_INSTANCE;
    static {
      EmergencyProfileResponse defaultInstance = new EmergencyProfileResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        EmergencyProfileResponse.class, defaultInstance);
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse> PARSER;

    public static com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.EmergencyProfileResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IMUResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for iMUResponseType.
     */
    int getIMUResponseTypeValue();
    /**
     * @return The iMUResponseType.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.IMUResponseType getIMUResponseType();

    /**
     * <code>bytes data = 2;</code>
     * @return The data.
     */
    com.google.protobuf.ByteString getData();

    /**
     * @return Whether the crashSeverity field is set.
     */
    boolean hasCrashSeverity();
    /**
     * @return The enum numeric value on the wire for crashSeverity.
     */
    int getCrashSeverityValue();
    /**
     * @return The crashSeverity.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.CrashSeverity getCrashSeverity();

    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.ResponseCase getResponseCase();
  }
  public static final class IMUResponse extends
      com.google.protobuf.GeneratedMessageLite<
          IMUResponse, IMUResponse.Builder> implements
      IMUResponseOrBuilder {
    private IMUResponse() {
    }
    public enum IMUResponseType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>PEAK_G_FORCE = 0;</code>
       */
      PEAK_G_FORCE(0),
      /**
       * <code>G_FORCE_LOG = 2;</code>
       */
      G_FORCE_LOG(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>PEAK_G_FORCE = 0;</code>
       */
      public static final int PEAK_G_FORCE_VALUE = 0;
      /**
       * <code>G_FORCE_LOG = 2;</code>
       */
      public static final int G_FORCE_LOG_VALUE = 2;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static IMUResponseType valueOf(int value) {
        return forNumber(value);
      }

      public static IMUResponseType forNumber(int value) {
        switch (value) {
          case 0: return PEAK_G_FORCE;
          case 2: return G_FORCE_LOG;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<IMUResponseType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          IMUResponseType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<IMUResponseType>() {
              @java.lang.Override
              public IMUResponseType findValueByNumber(int number) {
                return IMUResponseType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return IMUResponseTypeVerifier.INSTANCE;
      }

      private static final class IMUResponseTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new IMUResponseTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return IMUResponseType.forNumber(number) != null;
              }
            };

      private final int value;

      private IMUResponseType(int value) {
        this.value = value;
      }
    }

    public enum CrashSeverity
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>LOW = 0;</code>
       */
      LOW(0),
      /**
       * <code>MEDIUM = 1;</code>
       */
      MEDIUM(1),
      /**
       * <code>HIGH = 2;</code>
       */
      HIGH(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>LOW = 0;</code>
       */
      public static final int LOW_VALUE = 0;
      /**
       * <code>MEDIUM = 1;</code>
       */
      public static final int MEDIUM_VALUE = 1;
      /**
       * <code>HIGH = 2;</code>
       */
      public static final int HIGH_VALUE = 2;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static CrashSeverity valueOf(int value) {
        return forNumber(value);
      }

      public static CrashSeverity forNumber(int value) {
        switch (value) {
          case 0: return LOW;
          case 1: return MEDIUM;
          case 2: return HIGH;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<CrashSeverity>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          CrashSeverity> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<CrashSeverity>() {
              @java.lang.Override
              public CrashSeverity findValueByNumber(int number) {
                return CrashSeverity.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return CrashSeverityVerifier.INSTANCE;
      }

      private static final class CrashSeverityVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new CrashSeverityVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return CrashSeverity.forNumber(number) != null;
              }
            };

      private final int value;

      private CrashSeverity(int value) {
        this.value = value;
      }
    }

    private int responseCase_ = 0;
    private java.lang.Object response_;
    public enum ResponseCase {
      CRASHSEVERITY(3),
      RESPONSE_NOT_SET(0);
      private final int value;
      private ResponseCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ResponseCase valueOf(int value) {
        return forNumber(value);
      }

      public static ResponseCase forNumber(int value) {
        switch (value) {
          case 3: return CRASHSEVERITY;
          case 0: return RESPONSE_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public ResponseCase
    getResponseCase() {
      return ResponseCase.forNumber(
          responseCase_);
    }

    private void clearResponse() {
      responseCase_ = 0;
      response_ = null;
    }

    public static final int IMURESPONSETYPE_FIELD_NUMBER = 1;
    private int iMUResponseType_;
    /**
     * @return The enum numeric value on the wire for iMUResponseType.
     */
    @java.lang.Override
    public int getIMUResponseTypeValue() {
      return iMUResponseType_;
    }
    /**
     * @return The iMUResponseType.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.IMUResponseType getIMUResponseType() {
      com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.IMUResponseType result = com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.IMUResponseType.forNumber(iMUResponseType_);
      return result == null ? com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.IMUResponseType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for iMUResponseType to set.
     */
    private void setIMUResponseTypeValue(int value) {
        iMUResponseType_ = value;
    }
    /**
     * @param value The iMUResponseType to set.
     */
    private void setIMUResponseType(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.IMUResponseType value) {
      iMUResponseType_ = value.getNumber();
      
    }
    private void clearIMUResponseType() {
      
      iMUResponseType_ = 0;
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes data = 2;</code>
     * @return The data.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getData() {
      return data_;
    }
    /**
     * <code>bytes data = 2;</code>
     * @param value The data to set.
     */
    private void setData(com.google.protobuf.ByteString value) {
      value.getClass();
  
      data_ = value;
    }
    /**
     * <code>bytes data = 2;</code>
     */
    private void clearData() {
  
      data_ = getDefaultInstance().getData();
    }

    public static final int CRASHSEVERITY_FIELD_NUMBER = 3;
    /**
     * @return Whether the crashSeverity field is set.
     */
    @java.lang.Override
    public boolean hasCrashSeverity() {
      return responseCase_ == 3;
    }
    /**
     * @return The enum numeric value on the wire for crashSeverity.
     */
    @java.lang.Override
    public int getCrashSeverityValue() {
      if (responseCase_ == 3) {
        return (java.lang.Integer) response_;
      }
      return 0;
    }
    /**
     * @return The crashSeverity.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.CrashSeverity getCrashSeverity() {
      if (responseCase_ == 3) {
        com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.CrashSeverity result = com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.CrashSeverity.forNumber((java.lang.Integer) response_);
        return result == null ? com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.CrashSeverity.UNRECOGNIZED : result;
      }
      return com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.CrashSeverity.LOW;
    }
    /**
     * @param value The enum numeric value on the wire for crashSeverity to set.
     */
    private void setCrashSeverityValue(int value) {
        responseCase_ = 3;
        response_ = value;
    }
    /**
     * @param value The crashSeverity to set.
     */
    private void setCrashSeverity(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.CrashSeverity value) {
      response_ = value.getNumber();
        responseCase_ = 3;
    }
    private void clearCrashSeverity() {
      if (responseCase_ == 3) {
        responseCase_ = 0;
        response_ = null;
      }
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse, Builder> implements
        com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponseOrBuilder {
      // Construct using com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public ResponseCase
          getResponseCase() {
        return instance.getResponseCase();
      }

      public Builder clearResponse() {
        copyOnWrite();
        instance.clearResponse();
        return this;
      }


      /**
       * @return The enum numeric value on the wire for iMUResponseType.
       */
      @java.lang.Override
      public int getIMUResponseTypeValue() {
        return instance.getIMUResponseTypeValue();
      }
      /**
       * @param value The enum numeric value on the wire for iMUResponseType to set.
       * @return This builder for chaining.
       */
      public Builder setIMUResponseTypeValue(int value) {
        copyOnWrite();
        instance.setIMUResponseTypeValue(value);
        return this;
      }
      /**
       * @return The iMUResponseType.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.IMUResponseType getIMUResponseType() {
        return instance.getIMUResponseType();
      }
      /**
       * @param value The iMUResponseType to set.
       * @return This builder for chaining.
       */
      public Builder setIMUResponseType(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.IMUResponseType value) {
        copyOnWrite();
        instance.setIMUResponseType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearIMUResponseType() {
        copyOnWrite();
        instance.clearIMUResponseType();
        return this;
      }

      /**
       * <code>bytes data = 2;</code>
       * @return The data.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getData() {
        return instance.getData();
      }
      /**
       * <code>bytes data = 2;</code>
       * @param value The data to set.
       * @return This builder for chaining.
       */
      public Builder setData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setData(value);
        return this;
      }
      /**
       * <code>bytes data = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }

      /**
       * @return Whether the crashSeverity field is set.
       */
      @java.lang.Override
      public boolean hasCrashSeverity() {
        return instance.hasCrashSeverity();
      }
      /**
       * @return The enum numeric value on the wire for crashSeverity.
       */
      @java.lang.Override
      public int getCrashSeverityValue() {
        return instance.getCrashSeverityValue();
      }
      /**
       * @param value The enum numeric value on the wire for crashSeverity to set.
       * @return This builder for chaining.
       */
      public Builder setCrashSeverityValue(int value) {
        copyOnWrite();
        instance.setCrashSeverityValue(value);
        return this;
      }
      /**
       * @return The crashSeverity.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.CrashSeverity getCrashSeverity() {
        return instance.getCrashSeverity();
      }
      /**
       * @param value The crashSeverity to set.
       * @return This builder for chaining.
       */
      public Builder setCrashSeverity(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.CrashSeverity value) {
        copyOnWrite();
        instance.setCrashSeverity(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCrashSeverity() {
        copyOnWrite();
        instance.clearCrashSeverity();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "response_",
              "responseCase_",
              "iMUResponseType_",
              "data_",
            };
            java.lang.String info =
                "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\n\u0003?" +
                "\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse DEFAULT_INSTANCE;
    static {
      IMUResponse defaultInstance = new IMUResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IMUResponse.class, defaultInstance);
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse> PARSER;

    public static com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMUResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IMURequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }
  public  static final class IMURequest extends
      com.google.protobuf.GeneratedMessageLite<
          IMURequest, IMURequest.Builder> implements
      IMURequestOrBuilder {
    private IMURequest() {
    }
    public enum IMURequestType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>ENABLE_LOGGING = 0;</code>
       */
      ENABLE_LOGGING(0),
      /**
       * <code>DISABLE_LOGGING = 1;</code>
       */
      DISABLE_LOGGING(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>ENABLE_LOGGING = 0;</code>
       */
      public static final int ENABLE_LOGGING_VALUE = 0;
      /**
       * <code>DISABLE_LOGGING = 1;</code>
       */
      public static final int DISABLE_LOGGING_VALUE = 1;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static IMURequestType valueOf(int value) {
        return forNumber(value);
      }

      public static IMURequestType forNumber(int value) {
        switch (value) {
          case 0: return ENABLE_LOGGING;
          case 1: return DISABLE_LOGGING;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<IMURequestType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          IMURequestType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<IMURequestType>() {
              @java.lang.Override
              public IMURequestType findValueByNumber(int number) {
                return IMURequestType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return IMURequestTypeVerifier.INSTANCE;
      }

      private static final class IMURequestTypeVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new IMURequestTypeVerifier();
              @java.lang.Override
              public boolean isInRange(int number) {
                return IMURequestType.forNumber(number) != null;
              }
            };

      private final int value;

      private IMURequestType(int value) {
        this.value = value;
      }
    }


    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest, Builder> implements
        com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequestOrBuilder {
      // Construct using com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = null;
            java.lang.String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest DEFAULT_INSTANCE;
    static {
      IMURequest defaultInstance = new IMURequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IMURequest.class, defaultInstance);
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest> PARSER;

    public static com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.IMURequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CancelSosTimerResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }
  public  static final class CancelSosTimerResponse extends
      com.google.protobuf.GeneratedMessageLite<
          CancelSosTimerResponse, CancelSosTimerResponse.Builder> implements
      CancelSosTimerResponseOrBuilder {
    private CancelSosTimerResponse() {
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse, Builder> implements
        com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponseOrBuilder {
      // Construct using com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = null;
            java.lang.String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse DEFAULT_INSTANCE;
    static {
      CancelSosTimerResponse defaultInstance = new CancelSosTimerResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CancelSosTimerResponse.class, defaultInstance);
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse> PARSER;

    public static com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CancelSosTimerRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }
  public  static final class CancelSosTimerRequest extends
      com.google.protobuf.GeneratedMessageLite<
          CancelSosTimerRequest, CancelSosTimerRequest.Builder> implements
      CancelSosTimerRequestOrBuilder {
    private CancelSosTimerRequest() {
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest, Builder> implements
        com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequestOrBuilder {
      // Construct using com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = null;
            java.lang.String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest DEFAULT_INSTANCE;
    static {
      CancelSosTimerRequest defaultInstance = new CancelSosTimerRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        CancelSosTimerRequest.class, defaultInstance);
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest> PARSER;

    public static com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.Imu.CancelSosTimerRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
