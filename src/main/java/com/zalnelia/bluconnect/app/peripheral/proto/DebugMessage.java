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
import java.nio.ByteBuffer;

public final class DebugMessage {
    private DebugMessage() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface DebugMessageRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The reqBytes.
         */
        ByteString getReqBytes();
    }

    public static final class DebugMessageRequest extends
            GeneratedMessageLite<DebugMessageRequest, DebugMessageRequest.Builder> implements
            DebugMessageRequestOrBuilder {
        private DebugMessageRequest() {
            reqBytes_ = ByteString.EMPTY;
        }

        public static final int REQBYTES_FIELD_NUMBER = 1;
        private ByteString reqBytes_;

        /**
         * @return The reqBytes.
         */
        @Override
        public ByteString getReqBytes() {
            return reqBytes_;
        }

        /**
         * @param value The reqBytes to set.
         */
        private void setReqBytes(ByteString value) {
            Class<?> valueClass = value.getClass();
            reqBytes_ = value;
        }

        private void clearReqBytes() {
            reqBytes_ = getDefaultInstance().getReqBytes();
        }

        public static DebugMessageRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DebugMessageRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DebugMessageRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DebugMessageRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DebugMessageRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DebugMessageRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DebugMessageRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DebugMessageRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DebugMessageRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DebugMessageRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DebugMessageRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DebugMessageRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(DebugMessageRequest prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest,
                        Builder> implements
                com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequestOrBuilder {
            // Construct using com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The reqBytes.
             */
            @Override
            public ByteString getReqBytes() {
                return instance.getReqBytes();
            }

            /**
             * @param value The reqBytes to set.
             * @return This builder for chaining.
             */
            public Builder setReqBytes(ByteString value) {
                copyOnWrite();
                instance.setReqBytes(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearReqBytes() {
                copyOnWrite();
                instance.clearReqBytes();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DebugMessageRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "reqBytes_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<DebugMessageRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (DebugMessageRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DebugMessageRequest>(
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


        private static final DebugMessageRequest DEFAULT_INSTANCE;

        static {
            DebugMessageRequest defaultInstance = new DebugMessageRequest();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DebugMessageRequest.class, defaultInstance);
        }

        public static DebugMessageRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<DebugMessageRequest> PARSER;

        public static com.google.protobuf.Parser<DebugMessageRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    @SuppressWarnings("unused")
    public interface DebugMessageResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The enum numeric value on the wire for debugMessageType.
         */
        int getDebugMessageTypeValue();

        /**
         * @return The debugMessageType.
         */
        DebugMessageResponse.DebugMessageType getDebugMessageType();

        /**
         * @return Whether the msgStr field is set.
         */
        boolean hasMsgStr();

        /**
         * @return The msgStr.
         */
        String getMsgStr();

        /**
         * @return The bytes for msgStr.
         */
        ByteString getMsgStrBytes();

        /**
         * @return Whether the msgBytes field is set.
         */
        boolean hasMsgBytes();

        /**
         * @return The msgBytes.
         */
        ByteString getMsgBytes();

        DebugMessageResponse.ResponseCase getResponseCase();
    }

    public static final class DebugMessageResponse extends
            GeneratedMessageLite<DebugMessageResponse, DebugMessageResponse.Builder> implements
            DebugMessageResponseOrBuilder {
        private DebugMessageResponse() {
        }

        public enum DebugMessageType
                implements Internal.EnumLite {
            /**
             * <code>STRING = 0;</code>
             */
            STRING(0),
            /**
             * <code>BYTES = 1;</code>
             */
            BYTES(1),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>STRING = 0;</code>
             */
            public static final int STRING_VALUE = 0;
            /**
             * <code>BYTES = 1;</code>
             */
            public static final int BYTES_VALUE = 1;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static DebugMessageType valueOf(int value) {
                return forNumber(value);
            }

            public static DebugMessageType forNumber(int value) {
                switch (value) {
                    case 0:
                        return STRING;
                    case 1:
                        return BYTES;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<DebugMessageType>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    DebugMessageType> internalValueMap =
                    new Internal.EnumLiteMap<DebugMessageType>() {
                        @Override
                        public DebugMessageType findValueByNumber(int number) {
                            return DebugMessageType.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return DebugMessageTypeVerifier.INSTANCE;
            }

            private static final class DebugMessageTypeVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new DebugMessageTypeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return DebugMessageType.forNumber(number) != null;
                }
            }

            private final int value;

            DebugMessageType(int value) {
                this.value = value;
            }
        }

        private int responseCase_ = 0;
        private Object response_;

        public enum ResponseCase {
            MSGSTR(2),
            MSGBYTES(3),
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
            @Deprecated
            public static ResponseCase valueOf(int value) {
                return forNumber(value);
            }

            public static ResponseCase forNumber(int value) {
                switch (value) {
                    case 2:
                        return MSGSTR;
                    case 3:
                        return MSGBYTES;
                    case 0:
                        return RESPONSE_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }

        @Override
        public ResponseCase
        getResponseCase() {
            return ResponseCase.forNumber(
            this.responseCase_);
        }

        private void clearResponse() {
            this.responseCase_ = 0;
            this.response_ = null;
        }

        public static final int DEBUGMESSAGETYPE_FIELD_NUMBER = 1;
        private int debugMessageType_;

        /**
         * @return The enum numeric value on the wire for debugMessageType.
         */
        @Override
        public int getDebugMessageTypeValue() {
            return debugMessageType_;
        }

        /**
         * @return The debugMessageType.
         */
        @Override
        public DebugMessageType getDebugMessageType() {
            DebugMessageType result = DebugMessageType.forNumber(debugMessageType_);
            return result == null ? DebugMessageType.UNRECOGNIZED : result;
        }

        /**
         * @param value The enum numeric value on the wire for debugMessageType to set.
         */
        private void setDebugMessageTypeValue(int value) {
            debugMessageType_ = value;
        }

        /**
         * @param value The debugMessageType to set.
         */
        private void setDebugMessageType(DebugMessageType value) {
            debugMessageType_ = value.getNumber();
        }

        private void clearDebugMessageType() {
            debugMessageType_ = 0;
        }

        public static final int MSGSTR_FIELD_NUMBER = 2;

        /**
         * @return Whether the msgStr field is set.
         */
        @Override
        public boolean hasMsgStr() {
            return this.responseCase_ == 2;
        }

        /**
         * @return The msgStr.
         */
        @Override
        public String getMsgStr() {
            String ref = "";
            if (this.responseCase_ == 2) {
                ref = (String) this.response_;
            }
            return ref;
        }

        /**
         * @return The bytes for msgStr.
         */
        @Override
        public ByteString
        getMsgStrBytes() {
            return ByteString.copyFromUtf8((this.responseCase_ == 2)
                    ? (String) response_
                    : "");
        }

        /**
         * @param value The msgStr to set.
         */
        private void setMsgStr(
                String value) {
            Class<?> valueClass = value.getClass();
            this.responseCase_ = 2;
            this.response_ = value;
        }

        private void clearMsgStr() {
            if (this.responseCase_ == 2) {
                this.responseCase_ = 0;
                this.response_ = null;
            }
        }

        /**
         * @param value The bytes for msgStr to set.
         */
        private void setMsgStrBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            this.response_ = value.toStringUtf8();
            this.responseCase_ = 2;
        }

        public static final int MSGBYTES_FIELD_NUMBER = 3;

        /**
         * @return Whether the msgBytes field is set.
         */
        @Override
        public boolean hasMsgBytes() {
            return this.responseCase_ == 3;
        }

        /**
         * @return The msgBytes.
         */
        @Override
        public ByteString
            getMsgBytes() {
            if (this.responseCase_ == 3) {
                return (ByteString)response_;
            }
            return ByteString.EMPTY;
        }

        /**
         * @param value The msgBytes to set.
         */
        private void setMsgBytes(ByteString value) {
            Class<?> valueClass = value.getClass();
            responseCase_ = 3;
            response_ = value;
        }

        private void clearMsgBytes() {
            if (responseCase_ == 3) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static DebugMessageResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DebugMessageResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                    extensionRegistry);
        }

        public static DebugMessageResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DebugMessageResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
                    extensionRegistry);
        }

        public static DebugMessageResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DebugMessageResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DebugMessageResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DebugMessageResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                    extensionRegistry);
        }

        public static DebugMessageResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DebugMessageResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DebugMessageResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DebugMessageResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input,
                    extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(DebugMessageResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse,
                        Builder> implements
                com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponseOrBuilder {
            // Construct using com.zalnelia.bluconnect.app.peripheral.proto.DebugMessage.DebugMessageResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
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
             * @return The enum numeric value on the wire for debugMessageType.
             */
            @Override
            public int getDebugMessageTypeValue() {
                return instance.getDebugMessageTypeValue();
            }

            /**
             * @param value The enum numeric value on the wire for debugMessageType to set.
             * @return This builder for chaining.
             */
            public Builder setDebugMessageTypeValue(int value) {
                copyOnWrite();
                instance.setDebugMessageTypeValue(value);
                return this;
            }

            /**
             * @return The debugMessageType.
             */
            @Override
            public DebugMessageType getDebugMessageType() {
                return instance.getDebugMessageType();
            }

            /**
             * @param value The debugMessageType to set.
             * @return This builder for chaining.
             */
            public Builder setDebugMessageType(DebugMessageType value) {
                copyOnWrite();
                instance.setDebugMessageType(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearDebugMessageType() {
                copyOnWrite();
                instance.clearDebugMessageType();
                return this;
            }


            /**
             * @return Whether the msgStr field is set.
             */
            @Override
            public boolean hasMsgStr() {
                return instance.hasMsgStr();
            }

            /**
             * @return The msgStr.
             */
            @Override
            public String getMsgStr() {
                return instance.getMsgStr();
            }

            /**
             * @return The bytes for msgStr.
             */
            @Override
            public ByteString
            getMsgStrBytes() {
                return instance.getMsgStrBytes();
            }

            /**
             * @param value The msgStr to set.
             * @return This builder for chaining.
             */
            public Builder setMsgStr(
                    String value) {
                copyOnWrite();
                instance.setMsgStr(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearMsgStr() {
                copyOnWrite();
                instance.clearMsgStr();
                return this;
            }

            /**
             * @param value The bytes for msgStr to set.
             * @return This builder for chaining.
             */
            public Builder setMsgStrBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMsgStrBytes(value);
                return this;
            }


            /**
             * @return Whether the msgBytes field is set.
             */
            @Override
            public boolean hasMsgBytes() {
                return instance.hasMsgBytes();
            }

            /**
             * @return The msgBytes.
             */
            @Override
            public ByteString
            getMsgBytes() {
                return instance.getMsgBytes();
            }

            /**
             * @param value The msgBytes to set.
             * @return This builder for chaining.
             */
            public Builder setMsgBytes(ByteString value) {
                copyOnWrite();
                instance.setMsgBytes(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearMsgBytes() {
                copyOnWrite();
                instance.clearMsgBytes();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DebugMessageResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "response_",
                            "responseCase_",
                            "debugMessageType_",
                    };
                    String info =
                            "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002"
                                    + "\u023b\u0000\u0003=\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<DebugMessageResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (DebugMessageResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DebugMessageResponse>(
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



        private static final DebugMessageResponse DEFAULT_INSTANCE;

        static {
            DebugMessageResponse defaultInstance = new DebugMessageResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DebugMessageResponse.class, defaultInstance);
        }

        public static DebugMessageResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<DebugMessageResponse> PARSER;

        public static com.google.protobuf.Parser<DebugMessageResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}
