package com.zalnelia.bluconnect.app.peripheral.proto;

public final class DebugInterface {
  private DebugInterface() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * <pre>
   *Debug Command interface
   * </pre>
   */
  public  static final class DebugRequest extends
      com.google.protobuf.GeneratedMessageLite<
          DebugRequest, DebugRequest.Builder> implements
      DebugRequestOrBuilder {
    private DebugRequest() {
    }
    public enum DebugRequestType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>DEBUG_MSG_REQ = 0;</code>
       */
      DEBUG_MSG_REQ(0),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>DEBUG_MSG_REQ = 0;</code>
       */
      public static final int DEBUG_MSG_REQ_VALUE = 0;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static DebugRequestType valueOf(int value) {
        return forNumber(value);
      }

      public static DebugRequestType forNumber(int value) {
        switch (value) {
          case 0: return DEBUG_MSG_REQ;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<DebugRequestType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          DebugRequestType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<DebugRequestType>() {
              @Override
              public DebugRequestType findValueByNumber(int number) {
                return DebugRequestType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return DebugRequestTypeVerifier.INSTANCE;
      }

      private static final class DebugRequestTypeVerifier implements 
               com.google.protobuf.Internal.EnumVerifier { 
                  static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DebugRequestTypeVerifier();
                  @Override
                  public boolean isInRange(int number) {
                    return DebugRequestType.forNumber(number) != null;
                  }
                };

      private final int value;

      private DebugRequestType(int value) {
        this.value = value;
      }
    }

    private int responseCase_ = 0;
    private java.lang.Object response_;
    public enum ResponseCase {
      DEBUGMESSAGEREQUEST(2),
      RESPONSE_NOT_SET(0);
      private final int value;
      private ResponseCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ResponseCase valueOf(int value) {
        return forNumber(value);
      }

      public static ResponseCase forNumber(int value) {
        switch (value) {
          case 2: return DEBUGMESSAGEREQUEST;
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

    public static final int DEBUGREQUESTTYPE_FIELD_NUMBER = 1;
    private int debugRequestType_;
    /**
     * <code>DebugRequest.DebugRequestType debugRequestType = 1;</code>
     * @return The enum numeric value on the wire for debugRequestType.
     */
    @java.lang.Override
    public int getDebugRequestTypeValue() {
      return debugRequestType_;
    }
    /**
     * <code>DebugRequest.DebugRequestType debugRequestType = 1;</code>
     * @return The debugRequestType.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest.DebugRequestType getDebugRequestType() {
      com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest.DebugRequestType result = com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest.DebugRequestType.forNumber(debugRequestType_);
      return result == null ? com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest.DebugRequestType.UNRECOGNIZED : result;
    }
    /**
     * <code>DebugRequest.DebugRequestType debugRequestType = 1;</code>
     * @param value The enum numeric value on the wire for debugRequestType to set.
     */
    private void setDebugRequestTypeValue(int value) {
        debugRequestType_ = value;
    }
    /**
     * <code>DebugRequest.DebugRequestType debugRequestType = 1;</code>
     * @param value The debugRequestType to set.
     */
    private void setDebugRequestType(com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest.DebugRequestType value) {
      debugRequestType_ = value.getNumber();
      
    }
    /**
     * <code>DebugRequest.DebugRequestType debugRequestType = 1;</code>
     */
    private void clearDebugRequestType() {
      
      debugRequestType_ = 0;
    }

    public static final int DEBUGMESSAGEREQUEST_FIELD_NUMBER = 2;
    /**
     * <code>DebugMessageRequest debugMessageRequest = 2;</code>
     */
    @java.lang.Override
    public boolean hasDebugMessageRequest() {
      return responseCase_ == 2;
    }
    /**
     * <code>DebugMessageRequest debugMessageRequest = 2;</code>
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest getDebugMessageRequest() {
      if (responseCase_ == 2) {
         return (com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest) response_;
      }
      return com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest.getDefaultInstance();
    }
    /**
     * <code>DebugMessageRequest debugMessageRequest = 2;</code>
     */
    private void setDebugMessageRequest(com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest value) {
      value.getClass();
    response_ = value;
      responseCase_ = 2;
    }
    /**
     * <code>DebugMessageRequest debugMessageRequest = 2;</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeDebugMessageRequest(com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest value) {
      value.getClass();
    if (responseCase_ == 2
        && response_ != com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest.getDefaultInstance()) {
      response_ = com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest.newBuilder((com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest) response_)
          .mergeFrom(value).buildPartial();
    } else {
      response_ = value;
    }
      responseCase_ = 2;
    }
    /**
     * <code>DebugMessageRequest debugMessageRequest = 2;</code>
     */
    private void clearDebugMessageRequest() {
      if (responseCase_ == 2) {
        responseCase_ = 0;
        response_ = null;
      }
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *Debug Command interface
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest, Builder> implements
        com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequestOrBuilder {
      // Construct using DebugRequest.newBuilder()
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
       * <code>DebugRequest.DebugRequestType debugRequestType = 1;</code>
       * @return The enum numeric value on the wire for debugRequestType.
       */
      @java.lang.Override
      public int getDebugRequestTypeValue() {
        return instance.getDebugRequestTypeValue();
      }
      /**
       * <code>DebugRequest.DebugRequestType debugRequestType = 1;</code>
       * @param value The enum numeric value on the wire for debugRequestType to set.
       * @return This builder for chaining.
       */
      public Builder setDebugRequestTypeValue(int value) {
        copyOnWrite();
        instance.setDebugRequestTypeValue(value);
        return this;
      }
      /**
       * <code>DebugRequest.DebugRequestType debugRequestType = 1;</code>
       * @return The debugRequestType.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest.DebugRequestType getDebugRequestType() {
        return instance.getDebugRequestType();
      }
      /**
       * <code>DebugRequest.DebugRequestType debugRequestType = 1;</code>
       * @param value The debugRequestType to set.
       * @return This builder for chaining.
       */
      public Builder setDebugRequestType(com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest.DebugRequestType value) {
        copyOnWrite();
        instance.setDebugRequestType(value);
        return this;
      }
      /**
       * <code>DebugRequest.DebugRequestType debugRequestType = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearDebugRequestType() {
        copyOnWrite();
        instance.clearDebugRequestType();
        return this;
      }

      /**
       * <code>DebugMessageRequest debugMessageRequest = 2;</code>
       */
      @java.lang.Override
      public boolean hasDebugMessageRequest() {
        return instance.hasDebugMessageRequest();
      }
      /**
       * <code>DebugMessageRequest debugMessageRequest = 2;</code>
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest getDebugMessageRequest() {
        return instance.getDebugMessageRequest();
      }
      /**
       * <code>DebugMessageRequest debugMessageRequest = 2;</code>
       */
      public Builder setDebugMessageRequest(com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest value) {
        copyOnWrite();
        instance.setDebugMessageRequest(value);
        return this;
        }
      /**
       * <code>DebugMessageRequest debugMessageRequest = 2;</code>
       */
      public Builder setDebugMessageRequest(
          com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setDebugMessageRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>DebugMessageRequest debugMessageRequest = 2;</code>
       */
      public Builder mergeDebugMessageRequest(com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest value) {
        copyOnWrite();
        instance.mergeDebugMessageRequest(value);
        return this;
      }
      /**
       * <code>DebugMessageRequest debugMessageRequest = 2;</code>
       */
      public Builder clearDebugMessageRequest() {
        copyOnWrite();
        instance.clearDebugMessageRequest();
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
          return new com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "response_",
              "responseCase_",
              "debugRequestType_",
              com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest.class,
            };
            java.lang.String info =
                "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest>(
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


    private static final com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DebugRequest();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DebugRequest.class, DEFAULT_INSTANCE);
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DebugRequest> PARSER;

    public static com.google.protobuf.Parser<DebugRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DebugRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>DebugRequest.DebugRequestType debugRequestType = 1;</code>
     * @return The enum numeric value on the wire for debugRequestType.
     */
    int getDebugRequestTypeValue();
    /**
     * <code>DebugRequest.DebugRequestType debugRequestType = 1;</code>
     * @return The debugRequestType.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest.DebugRequestType getDebugRequestType();

    /**
     * <code>DebugMessageRequest debugMessageRequest = 2;</code>
     */
    boolean hasDebugMessageRequest();
    /**
     * <code>DebugMessageRequest debugMessageRequest = 2;</code>
     */
    com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest getDebugMessageRequest();

    public com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugRequest.ResponseCase getResponseCase();
  }
  /**
   * <pre>
   *Debug Response interface
   * </pre>
   */
  public  static final class DebugResponse extends
      com.google.protobuf.GeneratedMessageLite<
          DebugResponse, DebugResponse.Builder> implements
      DebugResponseOrBuilder {
    private DebugResponse() {
    }
    public enum DebugResponseType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>DEBUG_VOICE_PROMPT_RES = 0;</code>
       */
      DEBUG_VOICE_PROMPT_RES(0),
      /**
       * <code>DEBUG_TONE_RES = 1;</code>
       */
      DEBUG_TONE_RES(1),
      /**
       * <code>DEBUG_MSG_RES = 2;</code>
       */
      DEBUG_MSG_RES(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>DEBUG_VOICE_PROMPT_RES = 0;</code>
       */
      public static final int DEBUG_VOICE_PROMPT_RES_VALUE = 0;
      /**
       * <code>DEBUG_TONE_RES = 1;</code>
       */
      public static final int DEBUG_TONE_RES_VALUE = 1;
      /**
       * <code>DEBUG_MSG_RES = 2;</code>
       */
      public static final int DEBUG_MSG_RES_VALUE = 2;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static DebugResponseType valueOf(int value) {
        return forNumber(value);
      }

      public static DebugResponseType forNumber(int value) {
        switch (value) {
          case 0: return DEBUG_VOICE_PROMPT_RES;
          case 1: return DEBUG_TONE_RES;
          case 2: return DEBUG_MSG_RES;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<DebugResponseType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          DebugResponseType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<DebugResponseType>() {
              @Override
              public DebugResponseType findValueByNumber(int number) {
                return DebugResponseType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return DebugResponseTypeVerifier.INSTANCE;
      }

      private static final class DebugResponseTypeVerifier implements 
               com.google.protobuf.Internal.EnumVerifier { 
                  static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DebugResponseTypeVerifier();
                  @Override
                  public boolean isInRange(int number) {
                    return DebugResponseType.forNumber(number) != null;
                  }
                };

      private final int value;

      private DebugResponseType(int value) {
        this.value = value;
      }
    }

    private int responseCase_ = 0;
    private java.lang.Object response_;
    public enum ResponseCase {
      DEBUGVOICEPROMPTRESPONSE(2),
      DEBUGTONESRESPONSE(3),
      DEBUGMESSAGERESPONSE(4),
      RESPONSE_NOT_SET(0);
      private final int value;
      private ResponseCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ResponseCase valueOf(int value) {
        return forNumber(value);
      }

      public static ResponseCase forNumber(int value) {
        switch (value) {
          case 2: return DEBUGVOICEPROMPTRESPONSE;
          case 3: return DEBUGTONESRESPONSE;
          case 4: return DEBUGMESSAGERESPONSE;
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

    public static final int DEBUGRESPONSE_FIELD_NUMBER = 1;
    private int debugResponse_;
    /**
     * <code>DebugResponse.DebugResponseType debugResponse = 1;</code>
     * @return The enum numeric value on the wire for debugResponse.
     */
    @java.lang.Override
    public int getDebugResponseValue() {
      return debugResponse_;
    }
    /**
     * <code>DebugResponse.DebugResponseType debugResponse = 1;</code>
     * @return The debugResponse.
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse.DebugResponseType getDebugResponse() {
      com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse.DebugResponseType result = com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse.DebugResponseType.forNumber(debugResponse_);
      return result == null ? com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse.DebugResponseType.UNRECOGNIZED : result;
    }
    /**
     * <code>DebugResponse.DebugResponseType debugResponse = 1;</code>
     * @param value The enum numeric value on the wire for debugResponse to set.
     */
    private void setDebugResponseValue(int value) {
        debugResponse_ = value;
    }
    /**
     * <code>DebugResponse.DebugResponseType debugResponse = 1;</code>
     * @param value The debugResponse to set.
     */
    private void setDebugResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse.DebugResponseType value) {
      debugResponse_ = value.getNumber();
      
    }
    /**
     * <code>DebugResponse.DebugResponseType debugResponse = 1;</code>
     */
    private void clearDebugResponse() {
      
      debugResponse_ = 0;
    }

    public static final int DEBUGVOICEPROMPTRESPONSE_FIELD_NUMBER = 2;
    /**
     * <code>DebugVoicePromptResponse debugVoicePromptResponse = 2;</code>
     */
    @java.lang.Override
    public boolean hasDebugVoicePromptResponse() {
      return responseCase_ == 2;
    }
    /**
     * <code>DebugVoicePromptResponse debugVoicePromptResponse = 2;</code>
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse getDebugVoicePromptResponse() {
      if (responseCase_ == 2) {
         return (com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse) response_;
      }
      return com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse.getDefaultInstance();
    }
    /**
     * <code>DebugVoicePromptResponse debugVoicePromptResponse = 2;</code>
     */
    private void setDebugVoicePromptResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse value) {
      value.getClass();
    response_ = value;
      responseCase_ = 2;
    }
    /**
     * <code>DebugVoicePromptResponse debugVoicePromptResponse = 2;</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeDebugVoicePromptResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse value) {
      value.getClass();
    if (responseCase_ == 2
        && response_ != com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse.getDefaultInstance()) {
      response_ = com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse.newBuilder((com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse) response_)
          .mergeFrom(value).buildPartial();
    } else {
      response_ = value;
    }
      responseCase_ = 2;
    }
    /**
     * <code>DebugVoicePromptResponse debugVoicePromptResponse = 2;</code>
     */
    private void clearDebugVoicePromptResponse() {
      if (responseCase_ == 2) {
        responseCase_ = 0;
        response_ = null;
      }
    }

    public static final int DEBUGTONESRESPONSE_FIELD_NUMBER = 3;
    /**
     * <code>DebugTonesResponse debugTonesResponse = 3;</code>
     */
    @java.lang.Override
    public boolean hasDebugTonesResponse() {
      return responseCase_ == 3;
    }
    /**
     * <code>DebugTonesResponse debugTonesResponse = 3;</code>
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse getDebugTonesResponse() {
      if (responseCase_ == 3) {
         return (com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse) response_;
      }
      return com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse.getDefaultInstance();
    }
    /**
     * <code>DebugTonesResponse debugTonesResponse = 3;</code>
     */
    private void setDebugTonesResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse value) {
      value.getClass();
    response_ = value;
      responseCase_ = 3;
    }
    /**
     * <code>DebugTonesResponse debugTonesResponse = 3;</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeDebugTonesResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse value) {
      value.getClass();
    if (responseCase_ == 3
        && response_ != com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse.getDefaultInstance()) {
      response_ = com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse.newBuilder((com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse) response_)
          .mergeFrom(value).buildPartial();
    } else {
      response_ = value;
    }
      responseCase_ = 3;
    }
    /**
     * <code>DebugTonesResponse debugTonesResponse = 3;</code>
     */
    private void clearDebugTonesResponse() {
      if (responseCase_ == 3) {
        responseCase_ = 0;
        response_ = null;
      }
    }

    public static final int DEBUGMESSAGERESPONSE_FIELD_NUMBER = 4;
    /**
     * <code>DebugMessageResponse debugMessageResponse = 4;</code>
     */
    @java.lang.Override
    public boolean hasDebugMessageResponse() {
      return responseCase_ == 4;
    }
    /**
     * <code>DebugMessageResponse debugMessageResponse = 4;</code>
     */
    @java.lang.Override
    public com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse getDebugMessageResponse() {
      if (responseCase_ == 4) {
         return (com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse) response_;
      }
      return com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse.getDefaultInstance();
    }
    /**
     * <code>DebugMessageResponse debugMessageResponse = 4;</code>
     */
    private void setDebugMessageResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse value) {
      value.getClass();
    response_ = value;
      responseCase_ = 4;
    }
    /**
     * <code>DebugMessageResponse debugMessageResponse = 4;</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeDebugMessageResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse value) {
      value.getClass();
    if (responseCase_ == 4
        && response_ != com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse.getDefaultInstance()) {
      response_ = com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse.newBuilder((com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse) response_)
          .mergeFrom(value).buildPartial();
    } else {
      response_ = value;
    }
      responseCase_ = 4;
    }
    /**
     * <code>DebugMessageResponse debugMessageResponse = 4;</code>
     */
    private void clearDebugMessageResponse() {
      if (responseCase_ == 4) {
        responseCase_ = 0;
        response_ = null;
      }
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *Debug Response interface
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse, Builder> implements
        com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponseOrBuilder {
      // Construct using DebugResponse.newBuilder()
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
       * <code>DebugResponse.DebugResponseType debugResponse = 1;</code>
       * @return The enum numeric value on the wire for debugResponse.
       */
      @java.lang.Override
      public int getDebugResponseValue() {
        return instance.getDebugResponseValue();
      }
      /**
       * <code>DebugResponse.DebugResponseType debugResponse = 1;</code>
       * @param value The enum numeric value on the wire for debugResponse to set.
       * @return This builder for chaining.
       */
      public Builder setDebugResponseValue(int value) {
        copyOnWrite();
        instance.setDebugResponseValue(value);
        return this;
      }
      /**
       * <code>DebugResponse.DebugResponseType debugResponse = 1;</code>
       * @return The debugResponse.
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse.DebugResponseType getDebugResponse() {
        return instance.getDebugResponse();
      }
      /**
       * <code>DebugResponse.DebugResponseType debugResponse = 1;</code>
       * @param value The debugResponse to set.
       * @return This builder for chaining.
       */
      public Builder setDebugResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse.DebugResponseType value) {
        copyOnWrite();
        instance.setDebugResponse(value);
        return this;
      }
      /**
       * <code>DebugResponse.DebugResponseType debugResponse = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearDebugResponse() {
        copyOnWrite();
        instance.clearDebugResponse();
        return this;
      }

      /**
       * <code>DebugVoicePromptResponse debugVoicePromptResponse = 2;</code>
       */
      @java.lang.Override
      public boolean hasDebugVoicePromptResponse() {
        return instance.hasDebugVoicePromptResponse();
      }
      /**
       * <code>DebugVoicePromptResponse debugVoicePromptResponse = 2;</code>
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse getDebugVoicePromptResponse() {
        return instance.getDebugVoicePromptResponse();
      }
      /**
       * <code>DebugVoicePromptResponse debugVoicePromptResponse = 2;</code>
       */
      public Builder setDebugVoicePromptResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse value) {
        copyOnWrite();
        instance.setDebugVoicePromptResponse(value);
        return this;
        }
      /**
       * <code>DebugVoicePromptResponse debugVoicePromptResponse = 2;</code>
       */
      public Builder setDebugVoicePromptResponse(
          com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setDebugVoicePromptResponse(builderForValue.build());
        return this;
      }
      /**
       * <code>DebugVoicePromptResponse debugVoicePromptResponse = 2;</code>
       */
      public Builder mergeDebugVoicePromptResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse value) {
        copyOnWrite();
        instance.mergeDebugVoicePromptResponse(value);
        return this;
      }
      /**
       * <code>DebugVoicePromptResponse debugVoicePromptResponse = 2;</code>
       */
      public Builder clearDebugVoicePromptResponse() {
        copyOnWrite();
        instance.clearDebugVoicePromptResponse();
        return this;
      }

      /**
       * <code>DebugTonesResponse debugTonesResponse = 3;</code>
       */
      @java.lang.Override
      public boolean hasDebugTonesResponse() {
        return instance.hasDebugTonesResponse();
      }
      /**
       * <code>DebugTonesResponse debugTonesResponse = 3;</code>
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse getDebugTonesResponse() {
        return instance.getDebugTonesResponse();
      }
      /**
       * <code>DebugTonesResponse debugTonesResponse = 3;</code>
       */
      public Builder setDebugTonesResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse value) {
        copyOnWrite();
        instance.setDebugTonesResponse(value);
        return this;
        }
      /**
       * <code>DebugTonesResponse debugTonesResponse = 3;</code>
       */
      public Builder setDebugTonesResponse(
          com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setDebugTonesResponse(builderForValue.build());
        return this;
      }
      /**
       * <code>DebugTonesResponse debugTonesResponse = 3;</code>
       */
      public Builder mergeDebugTonesResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse value) {
        copyOnWrite();
        instance.mergeDebugTonesResponse(value);
        return this;
      }
      /**
       * <code>DebugTonesResponse debugTonesResponse = 3;</code>
       */
      public Builder clearDebugTonesResponse() {
        copyOnWrite();
        instance.clearDebugTonesResponse();
        return this;
      }

      /**
       * <code>DebugMessageResponse debugMessageResponse = 4;</code>
       */
      @java.lang.Override
      public boolean hasDebugMessageResponse() {
        return instance.hasDebugMessageResponse();
      }
      /**
       * <code>DebugMessageResponse debugMessageResponse = 4;</code>
       */
      @java.lang.Override
      public com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse getDebugMessageResponse() {
        return instance.getDebugMessageResponse();
      }
      /**
       * <code>DebugMessageResponse debugMessageResponse = 4;</code>
       */
      public Builder setDebugMessageResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse value) {
        copyOnWrite();
        instance.setDebugMessageResponse(value);
        return this;
        }
      /**
       * <code>DebugMessageResponse debugMessageResponse = 4;</code>
       */
      public Builder setDebugMessageResponse(
          com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setDebugMessageResponse(builderForValue.build());
        return this;
      }
      /**
       * <code>DebugMessageResponse debugMessageResponse = 4;</code>
       */
      public Builder mergeDebugMessageResponse(com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse value) {
        copyOnWrite();
        instance.mergeDebugMessageResponse(value);
        return this;
      }
      /**
       * <code>DebugMessageResponse debugMessageResponse = 4;</code>
       */
      public Builder clearDebugMessageResponse() {
        copyOnWrite();
        instance.clearDebugMessageResponse();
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
          return new com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "response_",
              "responseCase_",
              "debugResponse_",
              com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse.class,
              com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse.class,
              com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse.class,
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
          com.google.protobuf.Parser<com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse>(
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


    private static final com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DebugResponse();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        DebugResponse.class, DEFAULT_INSTANCE);
    }

    public static com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DebugResponse> PARSER;

    public static com.google.protobuf.Parser<DebugResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DebugResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>DebugResponse.DebugResponseType debugResponse = 1;</code>
     * @return The enum numeric value on the wire for debugResponse.
     */
    int getDebugResponseValue();
    /**
     * <code>DebugResponse.DebugResponseType debugResponse = 1;</code>
     * @return The debugResponse.
     */
    com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse.DebugResponseType getDebugResponse();

    /**
     * <code>DebugVoicePromptResponse debugVoicePromptResponse = 2;</code>
     */
    boolean hasDebugVoicePromptResponse();
    /**
     * <code>DebugVoicePromptResponse debugVoicePromptResponse = 2;</code>
     */
    com.zalnelia.bluconnect.app.peripheral.proto.DebugVoicePrompt.DebugVoicePromptResponse getDebugVoicePromptResponse();

    /**
     * <code>DebugTonesResponse debugTonesResponse = 3;</code>
     */
    boolean hasDebugTonesResponse();
    /**
     * <code>DebugTonesResponse debugTonesResponse = 3;</code>
     */
    com.zalnelia.bluconnect.app.peripheral.proto.DebugTones.DebugTonesResponse getDebugTonesResponse();

    /**
     * <code>DebugMessageResponse debugMessageResponse = 4;</code>
     */
    boolean hasDebugMessageResponse();
    /**
     * <code>DebugMessageResponse debugMessageResponse = 4;</code>
     */
    com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse getDebugMessageResponse();

    public com.zalnelia.bluconnect.app.peripheral.proto.DebugInterface.DebugResponse.ResponseCase getResponseCase();
  }
}
