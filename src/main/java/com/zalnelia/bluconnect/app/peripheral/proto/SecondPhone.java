package com.zalnelia.bluconnect.app.peripheral.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class SecondPhone {
    private SecondPhone() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface SecondPhoneConnectionRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.SecondPhoneConnectionRequest.SecondPhoneConnectionAction action = 1;</code>
         */
        int getActionValue();

        /**
         * <code>.SecondPhoneConnectionRequest.SecondPhoneConnectionAction action = 1;</code>
         */
        SecondPhoneConnectionRequest.SecondPhoneConnectionAction getAction();
    }

    /**
     * Protobuf type {@code SecondPhoneConnectionRequest}
     */
    public static final class SecondPhoneConnectionRequest extends
            GeneratedMessageLite<
                    SecondPhoneConnectionRequest, SecondPhoneConnectionRequest.Builder> implements
            // @@protoc_insertion_point(message_implements:SecondPhoneConnectionRequest)
            SecondPhoneConnectionRequestOrBuilder {
        private SecondPhoneConnectionRequest() {
        }

        /**
         * <pre>
         * Start Advertising or Start Advertising and Stop Service Discovery
         * 1 start discover
         * 2 stop advertising
         * 3 disconnect
         * </pre>
         *
         * <code>.SecondPhoneConnectionRequest.SecondPhoneConnectionAction action = 1;</code>
         */
        public int getActionValue() {
            return action_;
        }

        /**
         * <pre>
         * Start Advertising or Start Advertising and Stop Service Discovery
         * 1 start discover
         * 2 stop advertising
         * 3 disconnect
         * </pre>
         *
         * <code>.SecondPhoneConnectionRequest.SecondPhoneConnectionAction action = 1;</code>
         */
        public SecondPhoneConnectionAction getAction() {
            SecondPhoneConnectionAction result = SecondPhoneConnectionAction.forNumber(action_);
            return result == null ? SecondPhoneConnectionAction.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * Start Advertising or Start Advertising and Stop Service Discovery
         * 1 start discover
         * 2 stop advertising
         * 3 disconnect
         * </pre>
         *
         * <code>.SecondPhoneConnectionRequest.SecondPhoneConnectionAction action = 1;</code>
         */
        private void setActionValue(int value) {
            action_ = value;
        }

        /**
         * <pre>
         * Start Advertising or Start Advertising and Stop Service Discovery
         * 1 start discover
         * 2 stop advertising
         * 3 disconnect
         * </pre>
         *
         * <code>.SecondPhoneConnectionRequest.SecondPhoneConnectionAction action = 1;</code>
         */
        private void setAction(SecondPhoneConnectionAction value) {
            action_ = value.getNumber();

        }

        /**
         * <pre>
         * Start Advertising or Start Advertising and Stop Service Discovery
         * 1 start discover
         * 2 stop advertising
         * 3 disconnect
         * </pre>
         *
         * <code>.SecondPhoneConnectionRequest.SecondPhoneConnectionAction action = 1;</code>
         */
        private void clearAction() {
            action_ = 0;
        }

        public static SecondPhoneConnectionRequest parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SecondPhoneConnectionRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SecondPhoneConnectionRequest parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SecondPhoneConnectionRequest parseFrom(com.google.protobuf.ByteString data,
                                                             com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SecondPhoneConnectionRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SecondPhoneConnectionRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SecondPhoneConnectionRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SecondPhoneConnectionRequest parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SecondPhoneConnectionRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SecondPhoneConnectionRequest parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SecondPhoneConnectionRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SecondPhoneConnectionRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SecondPhoneConnectionRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code SecondPhoneConnectionRequest}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SecondPhoneConnectionRequest, Builder> implements
                // @@protoc_insertion_point(builder_implements:SecondPhoneConnectionRequest)
                SecondPhoneConnectionRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * Start Advertising or Start Advertising and Stop Service Discovery
             * 1 start discover
             * 2 stop advertising
             * 3 disconnect
             * </pre>
             *
             * <code>.SecondPhoneConnectionRequest.SecondPhoneConnectionAction action = 1;</code>
             */
            @Override
            public int getActionValue() {
                return instance.getActionValue();
            }

            /**
             * <pre>
             * Start Advertising or Start Advertising and Stop Service Discovery
             * 1 start discover
             * 2 stop advertising
             * 3 disconnect
             * </pre>
             *
             * <code>.SecondPhoneConnectionRequest.SecondPhoneConnectionAction action = 1;</code>
             */
            public Builder setActionValue(int value) {
                copyOnWrite();
                instance.setActionValue(value);
                return this;
            }

            /**
             * <pre>
             * Start Advertising or Start Advertising and Stop Service Discovery
             * 1 start discover
             * 2 stop advertising
             * 3 disconnect
             * </pre>
             *
             * <code>.SecondPhoneConnectionRequest.SecondPhoneConnectionAction action = 1;</code>
             */
            @Override
            public SecondPhoneConnectionAction getAction() {
                return instance.getAction();
            }

            /**
             * <pre>
             * Start Advertising or Start Advertising and Stop Service Discovery
             * 1 start discover
             * 2 stop advertising
             * 3 disconnect
             * </pre>
             *
             * <code>.SecondPhoneConnectionRequest.SecondPhoneConnectionAction action = 1;</code>
             */
            public Builder setAction(SecondPhoneConnectionAction value) {
                copyOnWrite();
                instance.setAction(value);
                return this;
            }

            /**
             * <pre>
             * Start Advertising or Start Advertising and Stop Service Discovery
             * 1 start discover
             * 2 stop advertising
             * 3 disconnect
             * </pre>
             *
             * <code>.SecondPhoneConnectionRequest.SecondPhoneConnectionAction action = 1;</code>
             */
            public Builder clearAction() {
                copyOnWrite();
                instance.clearAction();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:SecondPhoneConnectionRequest)
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SecondPhoneConnectionRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "action_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<SecondPhoneConnectionRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (SecondPhoneConnectionRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<SecondPhoneConnectionRequest>(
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


        // @@protoc_insertion_point(class_scope:SecondPhoneConnectionRequest)
        private
        static final SecondPhoneConnectionRequest DEFAULT_INSTANCE;

        private static volatile Parser<SecondPhoneConnectionRequest> PARSER;

        static {
            SecondPhoneConnectionRequest defaultInstance = new SecondPhoneConnectionRequest();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    SecondPhoneConnectionRequest.class, defaultInstance);
        }

        public static SecondPhoneConnectionRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SecondPhoneConnectionRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final int ACTION_FIELD_NUMBER = 1;
        private int action_;

        /**
         * <pre>
         * Start Advertising or Start Advertising and Stop Service Discovery
         * 1 start discover
         * 2 stop advertising
         * 3 disconnect
         * </pre>
         *
         * Protobuf enum {@code SecondPhoneConnectionRequest.SecondPhoneConnectionAction}
         */
        public enum SecondPhoneConnectionAction
                implements Internal.EnumLite {
            /**
             * <pre>
             * Start Advertising
             * </pre>
             *
             * <code>START_ADVERTISING = 0;</code>
             */
            START_ADVERTISING(0),
            /**
             * <pre>
             * Start Service Discovery and Stop Advertising
             * </pre>
             *
             * <code>START_SERVICE_DISCOVERY = 1;</code>
             */
            START_SERVICE_DISCOVERY(1),
            /**
             * <pre>
             * Stop Advertising
             * </pre>
             *
             * <code>STOP_ADVERTISING = 2;</code>
             */
            STOP_ADVERTISING(2),
            /**
             * <pre>
             * Disconnect
             * </pre>
             *
             * <code>DISCONNECT = 3;</code>
             */
            DISCONNECT(3),
            /**
             * <pre>
             * State request
             * </pre>
             *
             * <code>STATE_REQ = 4;</code>
             */
            STATE_REQ(4),
            UNRECOGNIZED(-1),
            ;

            /**
             * <pre>
             * Start Advertising
             * </pre>
             *
             * <code>START_ADVERTISING = 0;</code>
             */
            public static final int START_ADVERTISING_VALUE = 0;
            /**
             * <pre>
             * Start Service Discovery and Stop Advertising
             * </pre>
             *
             * <code>START_SERVICE_DISCOVERY = 1;</code>
             */
            public static final int START_SERVICE_DISCOVERY_VALUE = 1;
            /**
             * <pre>
             * Stop Advertising
             * </pre>
             *
             * <code>STOP_ADVERTISING = 2;</code>
             */
            public static final int STOP_ADVERTISING_VALUE = 2;
            /**
             * <pre>
             * Disconnect
             * </pre>
             *
             * <code>DISCONNECT = 3;</code>
             */
            public static final int DISCONNECT_VALUE = 3;
            /**
             * <pre>
             * State request
             * </pre>
             *
             * <code>STATE_REQ = 4;</code>
             */
            public static final int STATE_REQ_VALUE = 4;


            @Override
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
            public static SecondPhoneConnectionAction valueOf(int value) {
                return forNumber(value);
            }

            public static SecondPhoneConnectionAction forNumber(int value) {
                switch (value) {
                    case 0:
                        return START_ADVERTISING;
                    case 1:
                        return START_SERVICE_DISCOVERY;
                    case 2:
                        return STOP_ADVERTISING;
                    case 3:
                        return DISCONNECT;
                    case 4:
                        return STATE_REQ;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<SecondPhoneConnectionAction>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    SecondPhoneConnectionAction> internalValueMap =
                    new Internal.EnumLiteMap<SecondPhoneConnectionAction>() {
                        @Override
                        public SecondPhoneConnectionAction findValueByNumber(int number) {
                            return SecondPhoneConnectionAction.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return SecondPhoneConnectionActionVerifier.INSTANCE;
            }

            private static final class SecondPhoneConnectionActionVerifier
                    implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE =
                        new SecondPhoneConnectionActionVerifier();

                @Override
                public boolean isInRange(int number) {
                    return SecondPhoneConnectionAction.forNumber(number) != null;
                }
            }

            private final int value;

            private SecondPhoneConnectionAction(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:SecondPhoneConnectionRequest.SecondPhoneConnectionAction)
        }

    }

    public interface SecondPhoneConnectionResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.SecondPhoneConnectionResponse.SecondPhoneConnectionState state = 1;</code>
         */
        int getStateValue();

        /**
         * <code>.SecondPhoneConnectionResponse.SecondPhoneConnectionState state = 1;</code>
         */
        SecondPhoneConnectionResponse.SecondPhoneConnectionState getState();
    }

    /**
     * Protobuf type {@code SecondPhoneConnectionResponse}
     */
    public static final class SecondPhoneConnectionResponse extends
            GeneratedMessageLite<
                    SecondPhoneConnectionResponse, SecondPhoneConnectionResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:SecondPhoneConnectionResponse)
            SecondPhoneConnectionResponseOrBuilder {
        private SecondPhoneConnectionResponse() {
        }

        /**
         * <code>.SecondPhoneConnectionResponse.SecondPhoneConnectionState state = 1;</code>
         */
        public int getStateValue() {
            return state_;
        }

        /**
         * <code>.SecondPhoneConnectionResponse.SecondPhoneConnectionState state = 1;</code>
         */
        public SecondPhoneConnectionState getState() {
            SecondPhoneConnectionState result = SecondPhoneConnectionState.forNumber(state_);
            return result == null ? SecondPhoneConnectionState.UNRECOGNIZED : result;
        }

        /**
         * <code>.SecondPhoneConnectionResponse.SecondPhoneConnectionState state = 1;</code>
         */
        private void setStateValue(int value) {
            state_ = value;
        }

        /**
         * <code>.SecondPhoneConnectionResponse.SecondPhoneConnectionState state = 1;</code>
         */
        private void setState(SecondPhoneConnectionState value) {
            state_ = value.getNumber();

        }

        /**
         * <code>.SecondPhoneConnectionResponse.SecondPhoneConnectionState state = 1;</code>
         */
        private void clearState() {
            state_ = 0;
        }

        public static SecondPhoneConnectionResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SecondPhoneConnectionResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SecondPhoneConnectionResponse parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SecondPhoneConnectionResponse parseFrom(com.google.protobuf.ByteString data,
                                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SecondPhoneConnectionResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SecondPhoneConnectionResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SecondPhoneConnectionResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SecondPhoneConnectionResponse parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SecondPhoneConnectionResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SecondPhoneConnectionResponse parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SecondPhoneConnectionResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SecondPhoneConnectionResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SecondPhoneConnectionResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code SecondPhoneConnectionResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SecondPhoneConnectionResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:SecondPhoneConnectionResponse)
                SecondPhoneConnectionResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.SecondPhoneConnectionResponse.SecondPhoneConnectionState state = 1;</code>
             */
            @Override
            public int getStateValue() {
                return instance.getStateValue();
            }

            /**
             * <code>.SecondPhoneConnectionResponse.SecondPhoneConnectionState state = 1;</code>
             */
            public Builder setStateValue(int value) {
                copyOnWrite();
                instance.setStateValue(value);
                return this;
            }

            /**
             * <code>.SecondPhoneConnectionResponse.SecondPhoneConnectionState state = 1;</code>
             */
            @Override
            public SecondPhoneConnectionState getState() {
                return instance.getState();
            }

            /**
             * <code>.SecondPhoneConnectionResponse.SecondPhoneConnectionState state = 1;</code>
             */
            public Builder setState(SecondPhoneConnectionState value) {
                copyOnWrite();
                instance.setState(value);
                return this;
            }

            /**
             * <code>.SecondPhoneConnectionResponse.SecondPhoneConnectionState state = 1;</code>
             */
            public Builder clearState() {
                copyOnWrite();
                instance.clearState();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:SecondPhoneConnectionResponse)
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SecondPhoneConnectionResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "state_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<SecondPhoneConnectionResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (SecondPhoneConnectionResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<SecondPhoneConnectionResponse>(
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


        // @@protoc_insertion_point(class_scope:SecondPhoneConnectionResponse)
        private static final SecondPhoneConnectionResponse DEFAULT_INSTANCE;

        private static volatile Parser<SecondPhoneConnectionResponse> PARSER;

        static {
            SecondPhoneConnectionResponse defaultInstance = new SecondPhoneConnectionResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    SecondPhoneConnectionResponse.class, defaultInstance);
        }

        public static SecondPhoneConnectionResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SecondPhoneConnectionResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final int STATE_FIELD_NUMBER = 1;
        private int state_;

        /**
         * Protobuf enum {@code SecondPhoneConnectionResponse.SecondPhoneConnectionState}
         */
        public enum SecondPhoneConnectionState
                implements Internal.EnumLite {
            /**
             * <pre>
             * Service discovery in progress
             * </pre>
             *
             * <code>SERVICE_DISCOVERY = 0;</code>
             */
            SERVICE_DISCOVERY(0),
            /**
             * <pre>
             * Advertising in progress
             * </pre>
             *
             * <code>ADVERTISING = 1;</code>
             */
            ADVERTISING(1),
            /**
             * <pre>
             * Connected
             * </pre>
             *
             * <code>CONNECTED = 2;</code>
             */
            CONNECTED(2),
            /**
             * <pre>
             * Disconnected state
             * </pre>
             *
             * <code>DISCONNECTED = 3;</code>
             */
            DISCONNECTED(3),
            UNRECOGNIZED(-1),
            ;

            /**
             * <pre>
             * Service discovery in progress
             * </pre>
             *
             * <code>SERVICE_DISCOVERY = 0;</code>
             */
            public static final int SERVICE_DISCOVERY_VALUE = 0;
            /**
             * <pre>
             * Advertising in progress
             * </pre>
             *
             * <code>ADVERTISING = 1;</code>
             */
            public static final int ADVERTISING_VALUE = 1;
            /**
             * <pre>
             * Connected
             * </pre>
             *
             * <code>CONNECTED = 2;</code>
             */
            public static final int CONNECTED_VALUE = 2;
            /**
             * <pre>
             * Disconnected state
             * </pre>
             *
             * <code>DISCONNECTED = 3;</code>
             */
            public static final int DISCONNECTED_VALUE = 3;


            @Override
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
            public static SecondPhoneConnectionState valueOf(int value) {
                return forNumber(value);
            }

            public static SecondPhoneConnectionState forNumber(int value) {
                switch (value) {
                    case 0:
                        return SERVICE_DISCOVERY;
                    case 1:
                        return ADVERTISING;
                    case 2:
                        return CONNECTED;
                    case 3:
                        return DISCONNECTED;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<SecondPhoneConnectionState>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    SecondPhoneConnectionState> internalValueMap =
                    new Internal.EnumLiteMap<SecondPhoneConnectionState>() {
                        @Override
                        public SecondPhoneConnectionState findValueByNumber(int number) {
                            return SecondPhoneConnectionState.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return SecondPhoneConnectionStateVerifier.INSTANCE;
            }

            private static final class SecondPhoneConnectionStateVerifier
                    implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE =
                        new SecondPhoneConnectionStateVerifier();

                @Override
                public boolean isInRange(int number) {
                    return SecondPhoneConnectionState.forNumber(number) != null;
                }
            }

            private final int value;

            private SecondPhoneConnectionState(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:SecondPhoneConnectionResponse.SecondPhoneConnectionState)
        }

    }

    // @@protoc_insertion_point(outer_class_scope)
}
