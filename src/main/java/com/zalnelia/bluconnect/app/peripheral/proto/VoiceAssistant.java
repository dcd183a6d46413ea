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

public final class VoiceAssistant {
    private VoiceAssistant() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface VoiceAssistantRequestOrBuilder extends
            MessageLiteOrBuilder {
        /**
         * @return The enum numeric value on the wire for action.
         */
        int getActionValue();

        /**
         * @return The action.
         */
        VoiceAssistantRequest.VoiceAssistantAction getAction();
    }

    public static final class VoiceAssistantRequest extends
            GeneratedMessageLite<
                    VoiceAssistantRequest, VoiceAssistantRequest.Builder> implements
            VoiceAssistantRequestOrBuilder {
        private VoiceAssistantRequest() {
        }

        public enum VoiceAssistantAction
                implements Internal.EnumLite {
            /**
             * <code>ACTIVATE = 0;</code>
             */
            ACTIVATE(0),
            /**
             * <code>DEACTIVATE = 1;</code>
             */
            DEACTIVATE(1),
            /**
             * <code>ENABLE = 2;</code>
             */
            ENABLE(2),
            /**
             * <code>DISABLE = 3;</code>
             */
            DISABLE(3),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>ACTIVATE = 0;</code>
             */
            public static final int ACTIVATE_VALUE = 0;
            /**
             * <code>DEACTIVATE = 1;</code>
             */
            public static final int DEACTIVATE_VALUE = 1;
            /**
             * <code>ENABLE = 2;</code>
             */
            public static final int ENABLE_VALUE = 2;
            /**
             * <code>DISABLE = 3;</code>
             */
            public static final int DISABLE_VALUE = 3;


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
            public static VoiceAssistantAction valueOf(int value) {
                return forNumber(value);
            }

            public static VoiceAssistantAction forNumber(int value) {
                switch (value) {
                    case 0:
                        return ACTIVATE;
                    case 1:
                        return DEACTIVATE;
                    case 2:
                        return ENABLE;
                    case 3:
                        return DISABLE;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<VoiceAssistantAction>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    VoiceAssistantAction> internalValueMap =
                    new Internal.EnumLiteMap<VoiceAssistantAction>() {
                        @Override
                        public VoiceAssistantAction findValueByNumber(int number) {
                            return VoiceAssistantAction.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return VoiceAssistantActionVerifier.INSTANCE;
            }

            private static final class VoiceAssistantActionVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new VoiceAssistantActionVerifier();

                @Override
                public boolean isInRange(int number) {
                    return VoiceAssistantAction.forNumber(number) != null;
                }
            }

            private final int value;

            VoiceAssistantAction(int value) {
                this.value = value;
            }
        }

        public static final int ACTION_FIELD_NUMBER = 1;
        private int action_;

        /**
         * @return The enum numeric value on the wire for action.
         */
        @Override
        @SuppressWarnings("UnusedVariable")
        public int getActionValue() {
            return action_;
        }

        /**
         * @return The action.
         */
        @Override
        @SuppressWarnings("UnusedVariable")
        public VoiceAssistantRequest.VoiceAssistantAction getAction() {
            VoiceAssistantRequest.VoiceAssistantAction result = VoiceAssistantRequest.VoiceAssistantAction.forNumber(
                    action_);
            return result == null ? VoiceAssistantRequest.VoiceAssistantAction.UNRECOGNIZED : result;
        }

        /**
         * @param value The enum numeric value on the wire for action to set.
         */
        private void setActionValue(int value) {
            action_ = value;
        }

        /**
         * @param value The action to set.
         */
        private void setAction(VoiceAssistantRequest.VoiceAssistantAction value) {
            action_ = value.getNumber();

        }

        private void clearAction() {
            action_ = 0;

        }

        public static VoiceAssistantRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VoiceAssistantRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VoiceAssistantRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VoiceAssistantRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VoiceAssistantRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VoiceAssistantRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VoiceAssistantRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static VoiceAssistantRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VoiceAssistantRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static VoiceAssistantRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VoiceAssistantRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static VoiceAssistantRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VoiceAssistantRequest.Builder newBuilder() {
            return (VoiceAssistantRequest.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static VoiceAssistantRequest.Builder newBuilder(VoiceAssistantRequest prototype) {
            return (VoiceAssistantRequest.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        VoiceAssistantRequest, VoiceAssistantRequest.Builder> implements
                VoiceAssistantRequestOrBuilder {
            // Construct using VoiceAssistantRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The enum numeric value on the wire for action.
             */
            @Override
            public int getActionValue() {
                return instance.getActionValue();
            }

            /**
             * @param value The enum numeric value on the wire for action to set.
             * @return This builder for chaining.
             */
            public VoiceAssistantRequest.Builder setActionValue(int value) {
                copyOnWrite();
                instance.setActionValue(value);
                return this;
            }

            /**
             * @return The action.
             */
            @Override
            public VoiceAssistantRequest.VoiceAssistantAction getAction() {
                return instance.getAction();
            }

            /**
             * @param value The action to set.
             * @return This builder for chaining.
             */
            public VoiceAssistantRequest.Builder setAction(VoiceAssistantRequest.VoiceAssistantAction value) {
                copyOnWrite();
                instance.setAction(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public VoiceAssistantRequest.Builder clearAction() {
                copyOnWrite();
                instance.clearAction();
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
                    return new VoiceAssistantRequest();
                }
                case NEW_BUILDER: {
                    return new VoiceAssistantRequest.Builder();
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
                    Parser<VoiceAssistantRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (VoiceAssistantRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<VoiceAssistantRequest>(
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


        private static final VoiceAssistantRequest DEFAULT_INSTANCE;

        static {
            VoiceAssistantRequest defaultInstance = new VoiceAssistantRequest();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    VoiceAssistantRequest.class, defaultInstance);
        }

        public static VoiceAssistantRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<VoiceAssistantRequest> PARSER;

        public static Parser<VoiceAssistantRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
