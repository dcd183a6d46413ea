package com.zalnelia.bluconnect.app.peripheral.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class AutoSleep {
  private AutoSleep() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public interface AutoSleepRequestOrBuilder extends
      MessageLiteOrBuilder {

    int getAutoSleepRequestTypeValue();

    AutoSleepRequest.AutoSleepRequestType getAutoSleepRequestType();

    int getAutoSleepTimeout();
  }

  public static final class AutoSleepRequest extends
      GeneratedMessageLite<
          AutoSleepRequest, AutoSleepRequest.Builder> implements
      AutoSleepRequestOrBuilder {
    private AutoSleepRequest() {
    }

    public enum AutoSleepRequestType
        implements Internal.EnumLite {
      GET(0),
      SET(1),
      UNRECOGNIZED(-1),
      ;

      public static final int GET_VALUE = 0;
      public static final int SET_VALUE = 1;


      @java.lang.Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static AutoSleepRequestType valueOf(int value) {
        return forNumber(value);
      }

      public static AutoSleepRequestType forNumber(int value) {
        switch (value) {
          case 0: return GET;
          case 1: return SET;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<AutoSleepRequestType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          AutoSleepRequestType> internalValueMap =
            new Internal.EnumLiteMap<AutoSleepRequestType>() {
              @java.lang.Override
              public AutoSleepRequestType findValueByNumber(int number) {
                return AutoSleepRequestType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier
          internalGetVerifier() {
        return AutoSleepRequestTypeVerifier.INSTANCE;
      }

      private static final class AutoSleepRequestTypeVerifier
               implements Internal.EnumVerifier {
        static final Internal.EnumVerifier           INSTANCE = new AutoSleepRequestTypeVerifier();
        @java.lang.Override
        public boolean isInRange(int number) {
          return AutoSleepRequestType.forNumber(number) != null;
        }
      };

      private final int value;

      private AutoSleepRequestType(int value) {
        this.value = value;
      }
      
    }

    public static final int AUTOSLEEPREQUESTTYPE_FIELD_NUMBER = 1;
    private int autoSleepRequestType_;

    @java.lang.Override
    public int getAutoSleepRequestTypeValue() {
      return autoSleepRequestType_;
    }

    /**
     * Unknown wire values map to {@code UNRECOGNIZED}.
     */
    @java.lang.Override
    public AutoSleepRequestType getAutoSleepRequestType() {
      AutoSleepRequestType result = AutoSleepRequestType.forNumber(autoSleepRequestType_);
      return result == null ? AutoSleepRequestType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for autoSleepRequestType to set.
     */
    private void setAutoSleepRequestTypeValue(int value) {
        autoSleepRequestType_ = value;
    }
    /**
     * @param value The autoSleepRequestType to set.
     */
    private void setAutoSleepRequestType(AutoSleepRequestType value) {
      autoSleepRequestType_ = value.getNumber();
    }

    private void clearAutoSleepRequestType() {
      autoSleepRequestType_ = 0;
    }

    public static final int AUTOSLEEPTIMEOUT_FIELD_NUMBER = 2;
    private int autoSleepTimeout_;

    @java.lang.Override
    public int getAutoSleepTimeout() {
      return autoSleepTimeout_;
    }
    /**
     * @param value The autoSleepTimeout to set.
     */
    private void setAutoSleepTimeout(int value) {
      
      autoSleepTimeout_ = value;
    }

    private void clearAutoSleepTimeout() {
      
      autoSleepTimeout_ = 0;
    }

    public static AutoSleepRequest parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AutoSleepRequest parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AutoSleepRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AutoSleepRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AutoSleepRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AutoSleepRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AutoSleepRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AutoSleepRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AutoSleepRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AutoSleepRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AutoSleepRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AutoSleepRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AutoSleepRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AutoSleepRequest, Builder> implements
        AutoSleepRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getAutoSleepRequestTypeValue() {
        return instance.getAutoSleepRequestTypeValue();
      }
      /**
       * @param value The enum numeric value on the wire for autoSleepRequestType to set.
       * @return This builder for chaining.
       */
      public Builder setAutoSleepRequestTypeValue(int value) {
        copyOnWrite();
        instance.setAutoSleepRequestTypeValue(value);
        return this;
      }

      @java.lang.Override
      public AutoSleepRequestType getAutoSleepRequestType() {
        return instance.getAutoSleepRequestType();
      }
      /**
       * @param value The autoSleepRequestType to set.
       * @return This builder for chaining.
       */
      public Builder setAutoSleepRequestType(AutoSleepRequestType value) {
        copyOnWrite();
        instance.setAutoSleepRequestType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAutoSleepRequestType() {
        copyOnWrite();
        instance.clearAutoSleepRequestType();
        return this;
      }

      @java.lang.Override
      public int getAutoSleepTimeout() {
        return instance.getAutoSleepTimeout();
      }
      /**
       * @param value The autoSleepTimeout to set.
       * @return This builder for chaining.
       */
      public Builder setAutoSleepTimeout(int value) {
        copyOnWrite();
        instance.setAutoSleepTimeout(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAutoSleepTimeout() {
        copyOnWrite();
        instance.clearAutoSleepTimeout();
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AutoSleepRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "autoSleepRequestType_",
            "autoSleepTimeout_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<AutoSleepRequest> parser = PARSER;
          if (parser == null) {
            synchronized (AutoSleepRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AutoSleepRequest>(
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


    private static final AutoSleepRequest DEFAULT_INSTANCE;
    static {
      AutoSleepRequest defaultInstance = new AutoSleepRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        AutoSleepRequest.class, defaultInstance);
    }

    public static AutoSleepRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AutoSleepRequest> PARSER;

    public static Parser<AutoSleepRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AutoSleepResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The autoSleepTimeout.
     */
    int getAutoSleepTimeout();
  }

  public static final class AutoSleepResponse extends
      GeneratedMessageLite<
          AutoSleepResponse, AutoSleepResponse.Builder> implements
      AutoSleepResponseOrBuilder {
    private AutoSleepResponse() {
    }
    public static final int AUTOSLEEPTIMEOUT_FIELD_NUMBER = 1;
    private int autoSleepTimeout_;
    /**
     * @return The autoSleepTimeout.
     */
    @java.lang.Override
    public int getAutoSleepTimeout() {
      return autoSleepTimeout_;
    }
    /**
     * @param value The autoSleepTimeout to set.
     */
    private void setAutoSleepTimeout(int value) {
      
      autoSleepTimeout_ = value;
    }

    private void clearAutoSleepTimeout() {
      
      autoSleepTimeout_ = 0;
    }

    public static AutoSleepResponse parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AutoSleepResponse parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AutoSleepResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AutoSleepResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AutoSleepResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AutoSleepResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AutoSleepResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AutoSleepResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AutoSleepResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AutoSleepResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AutoSleepResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AutoSleepResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AutoSleepResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AutoSleepResponse, Builder> implements
        AutoSleepResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The autoSleepTimeout.
       */
      @java.lang.Override
      public int getAutoSleepTimeout() {
        return instance.getAutoSleepTimeout();
      }
      /**
       * @param value The autoSleepTimeout to set.
       * @return This builder for chaining.
       */
      public Builder setAutoSleepTimeout(int value) {
        copyOnWrite();
        instance.setAutoSleepTimeout(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAutoSleepTimeout() {
        copyOnWrite();
        instance.clearAutoSleepTimeout();
        return this;
      }

    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AutoSleepResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "autoSleepTimeout_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<AutoSleepResponse> parser = PARSER;
          if (parser == null) {
            synchronized (AutoSleepResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AutoSleepResponse>(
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


    private static final AutoSleepResponse DEFAULT_INSTANCE;
    static {
      AutoSleepResponse defaultInstance = new AutoSleepResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        AutoSleepResponse.class, defaultInstance);
    }

    public static AutoSleepResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AutoSleepResponse> PARSER;

    public static Parser<AutoSleepResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
