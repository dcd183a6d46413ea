package com.zalnelia.bluconnect.app.peripheral.proto;

public final class Codec {
    private Codec() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf enum {@code Codec.CodecType}
     */
    public enum CodecType
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <code>CVSD = 1;</code>
         */
        CVSD(1),
        /**
         * <code>MSBC = 2;</code>
         */
        MSBC(2),
        UNRECOGNIZED(-1),

        ;

        /**
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <code>CVSD = 1;</code>
         */
        public static final int CVSD_VALUE = 1;
        /**
         * <code>MSBC = 2;</code>
         */
        public static final int MSBC_VALUE = 2;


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
        public static CodecType valueOf(int value) {
            return forNumber(value);
        }

        public static CodecType forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return CVSD;
                case 2:
                    return MSBC;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<CodecType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                CodecType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<CodecType>() {
                    public CodecType findValueByNumber(int number) {
                        return CodecType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return CodecTypeVerifier.INSTANCE;
        }

        private static final class CodecTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new CodecTypeVerifier();

            public boolean isInRange(int number) {
                return CodecType.forNumber(number) != null;
            }
        }

        private final int value;

        private CodecType(int value) {
            this.value = value;
        }
    }

    public interface CodecResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>.Codec.CodecType codecPhone1 = 1;</code>
         *
         * @return The enum numeric value on the wire for codecPhone1.
         */
        int getCodecPhone1Value();

        /**
         * <code>.Codec.CodecType codecPhone1 = 1;</code>
         *
         * @return The codecPhone1.
         */
        Codec.CodecType getCodecPhone1();

        /**
         * <code>.Codec.CodecType codecPhone2 = 2;</code>
         *
         * @return The enum numeric value on the wire for codecPhone2.
         */
        int getCodecPhone2Value();

        /**
         * <code>.Codec.CodecType codecPhone2 = 2;</code>
         *
         * @return The codecPhone2.
         */
        Codec.CodecType getCodecPhone2();

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 3;</code>
         *
         * @return The enum numeric value on the wire for codecClassicIntercom.
         */
        int getCodecClassicIntercomValue();

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 3;</code>
         *
         * @return The codecClassicIntercom.
         */
        Codec.CodecType getCodecClassicIntercom();

        /**
         * <code>.Codec.CodecType codecRideGrid = 4;</code>
         *
         * @return The enum numeric value on the wire for codecRideGrid.
         */
        int getCodecRideGridValue();

        /**
         * <code>.Codec.CodecType codecRideGrid = 4;</code>
         *
         * @return The codecRideGrid.
         */
        Codec.CodecType getCodecRideGrid();
    }

    /**
     * Protobuf type {@code Codec.CodecResponse}
     */
    public static final class CodecResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    CodecResponse, CodecResponse.Builder> implements
            CodecResponseOrBuilder {
        private CodecResponse() {
        }

        public static final int CODECPHONE1_FIELD_NUMBER = 1;
        private int codecPhone1_;

        /**
         * <code>.Codec.CodecType codecPhone1 = 1;</code>
         *
         * @return The enum numeric value on the wire for codecPhone1.
         */
        @Override
        public int getCodecPhone1Value() {
            return codecPhone1_;
        }

        /**
         * <code>.Codec.CodecType codecPhone1 = 1;</code>
         *
         * @return The codecPhone1.
         */
        @Override
        public Codec.CodecType getCodecPhone1() {
            Codec.CodecType result = Codec.CodecType.forNumber(codecPhone1_);
            return result == null ? Codec.CodecType.UNRECOGNIZED : result;
        }

        /**
         * <code>.Codec.CodecType codecPhone1 = 1;</code>
         *
         * @param value The enum numeric value on the wire for codecPhone1 to
         *              set.
         */
        private void setCodecPhone1Value(int value) {
            codecPhone1_ = value;
        }

        /**
         * <code>.Codec.CodecType codecPhone1 = 1;</code>
         *
         * @param value The codecPhone1 to set.
         */
        private void setCodecPhone1(Codec.CodecType value) {
            codecPhone1_ = value.getNumber();

        }

        /**
         * <code>.Codec.CodecType codecPhone1 = 1;</code>
         */
        private void clearCodecPhone1() {

            codecPhone1_ = 0;
        }

        public static final int CODECPHONE2_FIELD_NUMBER = 2;
        private int codecPhone2_;

        /**
         * <code>.Codec.CodecType codecPhone2 = 2;</code>
         *
         * @return The enum numeric value on the wire for codecPhone2.
         */
        @Override
        public int getCodecPhone2Value() {
            return codecPhone2_;
        }

        /**
         * <code>.Codec.CodecType codecPhone2 = 2;</code>
         *
         * @return The codecPhone2.
         */
        @Override
        public Codec.CodecType getCodecPhone2() {
            Codec.CodecType result = Codec.CodecType.forNumber(codecPhone2_);
            return result == null ? Codec.CodecType.UNRECOGNIZED : result;
        }

        /**
         * <code>.Codec.CodecType codecPhone2 = 2;</code>
         *
         * @param value The enum numeric value on the wire for codecPhone2 to
         *              set.
         */
        private void setCodecPhone2Value(int value) {
            codecPhone2_ = value;
        }

        /**
         * <code>.Codec.CodecType codecPhone2 = 2;</code>
         *
         * @param value The codecPhone2 to set.
         */
        private void setCodecPhone2(Codec.CodecType value) {
            codecPhone2_ = value.getNumber();

        }

        /**
         * <code>.Codec.CodecType codecPhone2 = 2;</code>
         */
        private void clearCodecPhone2() {

            codecPhone2_ = 0;
        }

        public static final int CODECCLASSICINTERCOM_FIELD_NUMBER = 3;
        private int codecClassicIntercom_;

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 3;</code>
         *
         * @return The enum numeric value on the wire for
         *     codecClassicIntercom.
         */
        @Override
        public int getCodecClassicIntercomValue() {
            return codecClassicIntercom_;
        }

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 3;</code>
         *
         * @return The codecClassicIntercom.
         */
        @Override
        public Codec.CodecType getCodecClassicIntercom() {
            Codec.CodecType result =
                    Codec.CodecType.forNumber(codecClassicIntercom_);
            return result == null ? Codec.CodecType.UNRECOGNIZED : result;
        }

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 3;</code>
         *
         * @param value The enum numeric value on the wire for
         *              codecClassicIntercom to set.
         */
        private void setCodecClassicIntercomValue(int value) {
            codecClassicIntercom_ = value;
        }

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 3;</code>
         *
         * @param value The codecClassicIntercom to set.
         */
        private void setCodecClassicIntercom(Codec.CodecType value) {
            codecClassicIntercom_ = value.getNumber();

        }

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 3;</code>
         */
        private void clearCodecClassicIntercom() {

            codecClassicIntercom_ = 0;
        }

        public static final int CODECRIDEGRID_FIELD_NUMBER = 4;
        private int codecRideGrid_;

        /**
         * <code>.Codec.CodecType codecRideGrid = 4;</code>
         *
         * @return The enum numeric value on the wire for codecRideGrid.
         */
        @Override
        public int getCodecRideGridValue() {
            return codecRideGrid_;
        }

        /**
         * <code>.Codec.CodecType codecRideGrid = 4;</code>
         *
         * @return The codecRideGrid.
         */
        @Override
        public Codec.CodecType getCodecRideGrid() {
            Codec.CodecType result = Codec.CodecType.forNumber(codecRideGrid_);
            return result == null ? Codec.CodecType.UNRECOGNIZED : result;
        }

        /**
         * <code>.Codec.CodecType codecRideGrid = 4;</code>
         *
         * @param value The enum numeric value on the wire for codecRideGrid to
         *              set.
         */
        private void setCodecRideGridValue(int value) {
            codecRideGrid_ = value;
        }

        /**
         * <code>.Codec.CodecType codecRideGrid = 4;</code>
         *
         * @param value The codecRideGrid to set.
         */
        private void setCodecRideGrid(Codec.CodecType value) {
            codecRideGrid_ = value.getNumber();

        }

        /**
         * <code>.Codec.CodecType codecRideGrid = 4;</code>
         */
        private void clearCodecRideGrid() {

            codecRideGrid_ = 0;
        }

        public static Codec.CodecResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Codec.CodecResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Codec.CodecResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Codec.CodecResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Codec.CodecResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Codec.CodecResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Codec.CodecResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Codec.CodecResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Codec.CodecResponse parseDelimitedFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Codec.CodecResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Codec.CodecResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Codec.CodecResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Codec.CodecResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code Codec.CodecResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Codec.CodecResponse, Builder> implements
                Codec.CodecResponseOrBuilder {
            // Construct using Codec.CodecResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.Codec.CodecType codecPhone1 = 1;</code>
             *
             * @return The enum numeric value on the wire for codecPhone1.
             */
            @Override
            public int getCodecPhone1Value() {
                return instance.getCodecPhone1Value();
            }

            /**
             * <code>.Codec.CodecType codecPhone1 = 1;</code>
             *
             * @param value The enum numeric value on the wire for
             *              codecPhone1 to set.
             * @return This builder for chaining.
             */
            public Builder setCodecPhone1Value(int value) {
                copyOnWrite();
                instance.setCodecPhone1Value(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecPhone1 = 1;</code>
             *
             * @return The codecPhone1.
             */
            @Override
            public Codec.CodecType getCodecPhone1() {
                return instance.getCodecPhone1();
            }

            /**
             * <code>.Codec.CodecType codecPhone1 = 1;</code>
             *
             * @param value The codecPhone1 to set.
             * @return This builder for chaining.
             */
            public Builder setCodecPhone1(Codec.CodecType value) {
                copyOnWrite();
                instance.setCodecPhone1(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecPhone1 = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCodecPhone1() {
                copyOnWrite();
                instance.clearCodecPhone1();
                return this;
            }

            /**
             * <code>.Codec.CodecType codecPhone2 = 2;</code>
             *
             * @return The enum numeric value on the wire for codecPhone2.
             */
            @Override
            public int getCodecPhone2Value() {
                return instance.getCodecPhone2Value();
            }

            /**
             * <code>.Codec.CodecType codecPhone2 = 2;</code>
             *
             * @param value The enum numeric value on the wire for
             *              codecPhone2 to set.
             * @return This builder for chaining.
             */
            public Builder setCodecPhone2Value(int value) {
                copyOnWrite();
                instance.setCodecPhone2Value(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecPhone2 = 2;</code>
             *
             * @return The codecPhone2.
             */
            @Override
            public Codec.CodecType getCodecPhone2() {
                return instance.getCodecPhone2();
            }

            /**
             * <code>.Codec.CodecType codecPhone2 = 2;</code>
             *
             * @param value The codecPhone2 to set.
             * @return This builder for chaining.
             */
            public Builder setCodecPhone2(Codec.CodecType value) {
                copyOnWrite();
                instance.setCodecPhone2(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecPhone2 = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCodecPhone2() {
                copyOnWrite();
                instance.clearCodecPhone2();
                return this;
            }

            /**
             * <code>.Codec.CodecType codecClassicIntercom = 3;</code>
             *
             * @return The enum numeric value on the wire for
             *     codecClassicIntercom.
             */
            @Override
            public int getCodecClassicIntercomValue() {
                return instance.getCodecClassicIntercomValue();
            }

            /**
             * <code>.Codec.CodecType codecClassicIntercom = 3;</code>
             *
             * @param value The enum numeric value on the wire for
             *              codecClassicIntercom to set.
             * @return This builder for chaining.
             */
            public Builder setCodecClassicIntercomValue(int value) {
                copyOnWrite();
                instance.setCodecClassicIntercomValue(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecClassicIntercom = 3;</code>
             *
             * @return The codecClassicIntercom.
             */
            @Override
            public Codec.CodecType getCodecClassicIntercom() {
                return instance.getCodecClassicIntercom();
            }

            /**
             * <code>.Codec.CodecType codecClassicIntercom = 3;</code>
             *
             * @param value The codecClassicIntercom to set.
             * @return This builder for chaining.
             */
            public Builder setCodecClassicIntercom(Codec.CodecType value) {
                copyOnWrite();
                instance.setCodecClassicIntercom(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecClassicIntercom = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCodecClassicIntercom() {
                copyOnWrite();
                instance.clearCodecClassicIntercom();
                return this;
            }

            /**
             * <code>.Codec.CodecType codecRideGrid = 4;</code>
             *
             * @return The enum numeric value on the wire for codecRideGrid.
             */
            @Override
            public int getCodecRideGridValue() {
                return instance.getCodecRideGridValue();
            }

            /**
             * <code>.Codec.CodecType codecRideGrid = 4;</code>
             *
             * @param value The enum numeric value on the wire for
             *              codecRideGrid to set.
             * @return This builder for chaining.
             */
            public Builder setCodecRideGridValue(int value) {
                copyOnWrite();
                instance.setCodecRideGridValue(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecRideGrid = 4;</code>
             *
             * @return The codecRideGrid.
             */
            @Override
            public Codec.CodecType getCodecRideGrid() {
                return instance.getCodecRideGrid();
            }

            /**
             * <code>.Codec.CodecType codecRideGrid = 4;</code>
             *
             * @param value The codecRideGrid to set.
             * @return This builder for chaining.
             */
            public Builder setCodecRideGrid(Codec.CodecType value) {
                copyOnWrite();
                instance.setCodecRideGrid(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecRideGrid = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCodecRideGrid() {
                copyOnWrite();
                instance.clearCodecRideGrid();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CodecResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "codecPhone1_",
                            "codecPhone2_",
                            "codecClassicIntercom_",
                            "codecRideGrid_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000" +
                                    "\u0000\u0000\u0001\f\u0002\f\u0003\f\u0004" +
                                    "\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Codec.CodecResponse> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (Codec.CodecResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<
                                                Codec.CodecResponse>(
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


        private static final Codec.CodecResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new CodecResponse();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance
                    (CodecResponse.class, DEFAULT_INSTANCE);
        }

        public static Codec.CodecResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CodecResponse>
                PARSER;

        public static com.google.protobuf.Parser<CodecResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CodecRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>.Codec.CodecRequest.CodecRequestType requestType = 1;</code>
         *
         * @return The enum numeric value on the wire for requestType.
         */
        int getRequestTypeValue();

        /**
         * <code>.Codec.CodecRequest.CodecRequestType requestType = 1;</code>
         *
         * @return The requestType.
         */
        CodecRequest.CodecRequestType getRequestType();

        /**
         * <code>.Codec.CodecType codecPhone1 = 2;</code>
         *
         * @return Whether the codecPhone1 field is set.
         */
        boolean hasCodecPhone1();

        /**
         * <code>.Codec.CodecType codecPhone1 = 2;</code>
         *
         * @return The enum numeric value on the wire for codecPhone1.
         */
        int getCodecPhone1Value();

        /**
         * <code>.Codec.CodecType codecPhone1 = 2;</code>
         *
         * @return The codecPhone1.
         */
        Codec.CodecType getCodecPhone1();

        /**
         * <code>.Codec.CodecType codecPhone2 = 3;</code>
         *
         * @return Whether the codecPhone2 field is set.
         */
        boolean hasCodecPhone2();

        /**
         * <code>.Codec.CodecType codecPhone2 = 3;</code>
         *
         * @return The enum numeric value on the wire for codecPhone2.
         */
        int getCodecPhone2Value();

        /**
         * <code>.Codec.CodecType codecPhone2 = 3;</code>
         *
         * @return The codecPhone2.
         */
        Codec.CodecType getCodecPhone2();

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
         *
         * @return Whether the codecClassicIntercom field is set.
         */
        boolean hasCodecClassicIntercom();

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
         *
         * @return The enum numeric value on the wire for
         *     codecClassicIntercom.
         */
        int getCodecClassicIntercomValue();

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
         *
         * @return The codecClassicIntercom.
         */
        Codec.CodecType getCodecClassicIntercom();

        /**
         * <code>.Codec.CodecType codecRideGrid = 5;</code>
         *
         * @return Whether the codecRideGrid field is set.
         */
        boolean hasCodecRideGrid();

        /**
         * <code>.Codec.CodecType codecRideGrid = 5;</code>
         *
         * @return The enum numeric value on the wire for codecRideGrid.
         */
        int getCodecRideGridValue();

        /**
         * <code>.Codec.CodecType codecRideGrid = 5;</code>
         *
         * @return The codecRideGrid.
         */
        Codec.CodecType getCodecRideGrid();

        Codec.CodecRequest.CodecCase getCodecCase();
    }

    /**
     * Protobuf type {@code Codec.CodecRequest}
     */
    public static final class CodecRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    CodecRequest, CodecRequest.Builder> implements
            CodecRequestOrBuilder {
        private CodecRequest() {
        }

        /**
         * Protobuf enum {@code Codec.CodecRequest.CodecRequestType}
         */
        public enum CodecRequestType
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>GET = 0;</code>
             */
            GET(0),
            /**
             * <code>SET = 1;</code>
             */
            SET(1),
            UNRECOGNIZED(-1),

            ;

            /**
             * <code>GET = 0;</code>
             */
            public static final int GET_VALUE = 0;
            /**
             * <code>SET = 1;</code>
             */
            public static final int SET_VALUE = 1;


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
            public static CodecRequestType valueOf(int value) {
                return forNumber(value);
            }

            public static CodecRequestType forNumber(int value) {
                switch (value) {
                    case 0:
                        return GET;
                    case 1:
                        return SET;
                    default:
                        return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<CodecRequestType>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final com.google.protobuf.Internal.EnumLiteMap<
                    CodecRequestType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<CodecRequestType>() {
                        public CodecRequestType findValueByNumber(int number) {
                            return CodecRequestType.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return CodecRequestTypeVerifier.INSTANCE;
            }

            private static final class CodecRequestTypeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                        new CodecRequestTypeVerifier();

                public boolean isInRange(int number) {
                    return CodecRequestType.forNumber(number) != null;
                }
            }

            private final int value;

            private CodecRequestType(int value) {
                this.value = value;
            }
        }

        private int codecCase_ = 0;
        private Object codec_;

        public enum CodecCase {
            CODECPHONE1(2),
            CODECPHONE2(3),
            CODECCLASSICINTERCOM(4),
            CODECRIDEGRID(5),
            CODEC_NOT_SET(0);
            private final int value;

            private CodecCase(int value) {
                this.value = value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static CodecCase valueOf(int value) {
                return forNumber(value);
            }

            public static CodecCase forNumber(int value) {
                switch (value) {
                    case 2:
                        return CODECPHONE1;
                    case 3:
                        return CODECPHONE2;
                    case 4:
                        return CODECCLASSICINTERCOM;
                    case 5:
                        return CODECRIDEGRID;
                    case 0:
                        return CODEC_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }

        @Override
        public CodecCase getCodecCase() {
            return CodecCase.forNumber(
                    codecCase_);
        }

        private void clearCodec() {
            codecCase_ = 0;
            codec_ = null;
        }

        public static final int REQUESTTYPE_FIELD_NUMBER = 1;
        private int requestType_;

        /**
         * <code>.Codec.CodecRequest.CodecRequestType requestType = 1;</code>
         *
         * @return The enum numeric value on the wire for requestType.
         */
        @Override
        public int getRequestTypeValue() {
            return requestType_;
        }

        /**
         * <code>.Codec.CodecRequest.CodecRequestType requestType = 1;</code>
         *
         * @return The requestType.
         */
        @Override
        public CodecRequest.CodecRequestType getRequestType() {
            CodecRequest.CodecRequestType result =
                    CodecRequest.CodecRequestType.forNumber(requestType_);
            return result == null ? CodecRequest.CodecRequestType.UNRECOGNIZED
                    : result;
        }

        /**
         * <code>.Codec.CodecRequest.CodecRequestType requestType = 1;</code>
         *
         * @param value The enum numeric value on the wire for requestType to
         *              set.
         */
        private void setRequestTypeValue(int value) {
            requestType_ = value;
        }

        /**
         * <code>.Codec.CodecRequest.CodecRequestType requestType = 1;</code>
         *
         * @param value The requestType to set.
         */
        private void setRequestType(CodecRequest.CodecRequestType value) {
            requestType_ = value.getNumber();

        }

        /**
         * <code>.Codec.CodecRequest.CodecRequestType requestType = 1;</code>
         */
        private void clearRequestType() {

            requestType_ = 0;
        }

        public static final int CODECPHONE1_FIELD_NUMBER = 2;

        /**
         * <code>.Codec.CodecType codecPhone1 = 2;</code>
         *
         * @return Whether the codecPhone1 field is set.
         */
        @Override
        public boolean hasCodecPhone1() {
            return codecCase_ == 2;
        }

        /**
         * <code>.Codec.CodecType codecPhone1 = 2;</code>
         *
         * @return The enum numeric value on the wire for codecPhone1.
         */
        @Override
        public int getCodecPhone1Value() {
            if (codecCase_ == 2) {
                return (Integer) codec_;
            }
            return 0;
        }

        /**
         * <code>.Codec.CodecType codecPhone1 = 2;</code>
         *
         * @return The codecPhone1.
         */
        @Override
        public Codec.CodecType getCodecPhone1() {
            if (codecCase_ == 2) {
                Codec.CodecType result =
                        Codec.CodecType.forNumber((Integer) codec_);
                return result == null ? Codec.CodecType.UNRECOGNIZED : result;
            }
            return Codec.CodecType.UNKNOWN;
        }

        /**
         * <code>.Codec.CodecType codecPhone1 = 2;</code>
         *
         * @param value The enum numeric value on the wire for codecPhone1 to
         *              set.
         */
        private void setCodecPhone1Value(int value) {
            codecCase_ = 2;
            codec_ = value;
        }

        /**
         * <code>.Codec.CodecType codecPhone1 = 2;</code>
         *
         * @param value The codecPhone1 to set.
         */
        private void setCodecPhone1(Codec.CodecType value) {
            codec_ = value.getNumber();
            codecCase_ = 2;
        }

        /**
         * <code>.Codec.CodecType codecPhone1 = 2;</code>
         */
        private void clearCodecPhone1() {
            if (codecCase_ == 2) {
                codecCase_ = 0;
                codec_ = null;
            }
        }

        public static final int CODECPHONE2_FIELD_NUMBER = 3;

        /**
         * <code>.Codec.CodecType codecPhone2 = 3;</code>
         *
         * @return Whether the codecPhone2 field is set.
         */
        @Override
        public boolean hasCodecPhone2() {
            return codecCase_ == 3;
        }

        /**
         * <code>.Codec.CodecType codecPhone2 = 3;</code>
         *
         * @return The enum numeric value on the wire for codecPhone2.
         */
        @Override
        public int getCodecPhone2Value() {
            if (codecCase_ == 3) {
                return (Integer) codec_;
            }
            return 0;
        }

        /**
         * <code>.Codec.CodecType codecPhone2 = 3;</code>
         *
         * @return The codecPhone2.
         */
        @Override
        public Codec.CodecType getCodecPhone2() {
            if (codecCase_ == 3) {
                Codec.CodecType result =
                        Codec.CodecType.forNumber((Integer) codec_);
                return result == null ? Codec.CodecType.UNRECOGNIZED : result;
            }
            return Codec.CodecType.UNKNOWN;
        }

        /**
         * <code>.Codec.CodecType codecPhone2 = 3;</code>
         *
         * @param value The enum numeric value on the wire for codecPhone2 to
         *              set.
         */
        private void setCodecPhone2Value(int value) {
            codecCase_ = 3;
            codec_ = value;
        }

        /**
         * <code>.Codec.CodecType codecPhone2 = 3;</code>
         *
         * @param value The codecPhone2 to set.
         */
        private void setCodecPhone2(Codec.CodecType value) {
            codec_ = value.getNumber();
            codecCase_ = 3;
        }

        /**
         * <code>.Codec.CodecType codecPhone2 = 3;</code>
         */
        private void clearCodecPhone2() {
            if (codecCase_ == 3) {
                codecCase_ = 0;
                codec_ = null;
            }
        }

        public static final int CODECCLASSICINTERCOM_FIELD_NUMBER = 4;

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
         *
         * @return Whether the codecClassicIntercom field is set.
         */
        @Override
        public boolean hasCodecClassicIntercom() {
            return codecCase_ == 4;
        }

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
         *
         * @return The enum numeric value on the wire for
         *     codecClassicIntercom.
         */
        @Override
        public int getCodecClassicIntercomValue() {
            if (codecCase_ == 4) {
                return (Integer) codec_;
            }
            return 0;
        }

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
         *
         * @return The codecClassicIntercom.
         */
        @Override
        public Codec.CodecType getCodecClassicIntercom() {
            if (codecCase_ == 4) {
                Codec.CodecType result =
                        Codec.CodecType.forNumber((Integer) codec_);
                return result == null ? Codec.CodecType.UNRECOGNIZED : result;
            }
            return Codec.CodecType.UNKNOWN;
        }

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
         *
         * @param value The enum numeric value on the wire for
         *              codecClassicIntercom to set.
         */
        private void setCodecClassicIntercomValue(int value) {
            codecCase_ = 4;
            codec_ = value;
        }

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
         *
         * @param value The codecClassicIntercom to set.
         */
        private void setCodecClassicIntercom(Codec.CodecType value) {
            codec_ = value.getNumber();
            codecCase_ = 4;
        }

        /**
         * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
         */
        private void clearCodecClassicIntercom() {
            if (codecCase_ == 4) {
                codecCase_ = 0;
                codec_ = null;
            }
        }

        public static final int CODECRIDEGRID_FIELD_NUMBER = 5;

        /**
         * <code>.Codec.CodecType codecRideGrid = 5;</code>
         *
         * @return Whether the codecRideGrid field is set.
         */
        @Override
        public boolean hasCodecRideGrid() {
            return codecCase_ == 5;
        }

        /**
         * <code>.Codec.CodecType codecRideGrid = 5;</code>
         *
         * @return The enum numeric value on the wire for codecRideGrid.
         */
        @Override
        public int getCodecRideGridValue() {
            if (codecCase_ == 5) {
                return (Integer) codec_;
            }
            return 0;
        }

        /**
         * <code>.Codec.CodecType codecRideGrid = 5;</code>
         *
         * @return The codecRideGrid.
         */
        @Override
        public Codec.CodecType getCodecRideGrid() {
            if (codecCase_ == 5) {
                Codec.CodecType result =
                        Codec.CodecType.forNumber((Integer) codec_);
                return result == null ? Codec.CodecType.UNRECOGNIZED : result;
            }
            return Codec.CodecType.UNKNOWN;
        }

        /**
         * <code>.Codec.CodecType codecRideGrid = 5;</code>
         *
         * @param value The enum numeric value on the wire for codecRideGrid to
         *              set.
         */
        private void setCodecRideGridValue(int value) {
            codecCase_ = 5;
            codec_ = value;
        }

        /**
         * <code>.Codec.CodecType codecRideGrid = 5;</code>
         *
         * @param value The codecRideGrid to set.
         */
        private void setCodecRideGrid(Codec.CodecType value) {
            codec_ = value.getNumber();
            codecCase_ = 5;
        }

        /**
         * <code>.Codec.CodecType codecRideGrid = 5;</code>
         */
        private void clearCodecRideGrid() {
            if (codecCase_ == 5) {
                codecCase_ = 0;
                codec_ = null;
            }
        }

        public static Codec.CodecRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Codec.CodecRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Codec.CodecRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Codec.CodecRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Codec.CodecRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Codec.CodecRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Codec.CodecRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Codec.CodecRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Codec.CodecRequest parseDelimitedFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Codec.CodecRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Codec.CodecRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Codec.CodecRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Codec.CodecRequest prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code Codec.CodecRequest}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Codec.CodecRequest, Builder> implements
                Codec.CodecRequestOrBuilder {
            // Construct using Codec.CodecRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public CodecCase getCodecCase() {
                return instance.getCodecCase();
            }

            public Builder clearCodec() {
                copyOnWrite();
                instance.clearCodec();
                return this;
            }


            /**
             * <code>.Codec.CodecRequest.CodecRequestType requestType = 1;</code>
             *
             * @return The enum numeric value on the wire for requestType.
             */
            @Override
            public int getRequestTypeValue() {
                return instance.getRequestTypeValue();
            }

            /**
             * <code>.Codec.CodecRequest.CodecRequestType requestType = 1;</code>
             *
             * @param value The enum numeric value on the wire for
             *              requestType to set.
             * @return This builder for chaining.
             */
            public Builder setRequestTypeValue(int value) {
                copyOnWrite();
                instance.setRequestTypeValue(value);
                return this;
            }

            /**
             * <code>.Codec.CodecRequest.CodecRequestType requestType = 1;</code>
             *
             * @return The requestType.
             */
            @Override
            public CodecRequest.CodecRequestType getRequestType() {
                return instance.getRequestType();
            }

            /**
             * <code>.Codec.CodecRequest.CodecRequestType requestType = 1;</code>
             *
             * @param value The requestType to set.
             * @return This builder for chaining.
             */
            public Builder setRequestType(CodecRequest.CodecRequestType value) {
                copyOnWrite();
                instance.setRequestType(value);
                return this;
            }

            /**
             * <code>.Codec.CodecRequest.CodecRequestType requestType = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearRequestType() {
                copyOnWrite();
                instance.clearRequestType();
                return this;
            }

            /**
             * <code>.Codec.CodecType codecPhone1 = 2;</code>
             *
             * @return Whether the codecPhone1 field is set.
             */
            @Override
            public boolean hasCodecPhone1() {
                return instance.hasCodecPhone1();
            }

            /**
             * <code>.Codec.CodecType codecPhone1 = 2;</code>
             *
             * @return The enum numeric value on the wire for codecPhone1.
             */
            @Override
            public int getCodecPhone1Value() {
                return instance.getCodecPhone1Value();
            }

            /**
             * <code>.Codec.CodecType codecPhone1 = 2;</code>
             *
             * @param value The enum numeric value on the wire for
             *              codecPhone1 to set.
             * @return This builder for chaining.
             */
            public Builder setCodecPhone1Value(int value) {
                copyOnWrite();
                instance.setCodecPhone1Value(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecPhone1 = 2;</code>
             *
             * @return The codecPhone1.
             */
            @Override
            public Codec.CodecType getCodecPhone1() {
                return instance.getCodecPhone1();
            }

            /**
             * <code>.Codec.CodecType codecPhone1 = 2;</code>
             *
             * @param value The codecPhone1 to set.
             * @return This builder for chaining.
             */
            public Builder setCodecPhone1(Codec.CodecType value) {
                copyOnWrite();
                instance.setCodecPhone1(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecPhone1 = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCodecPhone1() {
                copyOnWrite();
                instance.clearCodecPhone1();
                return this;
            }

            /**
             * <code>.Codec.CodecType codecPhone2 = 3;</code>
             *
             * @return Whether the codecPhone2 field is set.
             */
            @Override
            public boolean hasCodecPhone2() {
                return instance.hasCodecPhone2();
            }

            /**
             * <code>.Codec.CodecType codecPhone2 = 3;</code>
             *
             * @return The enum numeric value on the wire for codecPhone2.
             */
            @Override
            public int getCodecPhone2Value() {
                return instance.getCodecPhone2Value();
            }

            /**
             * <code>.Codec.CodecType codecPhone2 = 3;</code>
             *
             * @param value The enum numeric value on the wire for
             *              codecPhone2 to set.
             * @return This builder for chaining.
             */
            public Builder setCodecPhone2Value(int value) {
                copyOnWrite();
                instance.setCodecPhone2Value(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecPhone2 = 3;</code>
             *
             * @return The codecPhone2.
             */
            @Override
            public Codec.CodecType getCodecPhone2() {
                return instance.getCodecPhone2();
            }

            /**
             * <code>.Codec.CodecType codecPhone2 = 3;</code>
             *
             * @param value The codecPhone2 to set.
             * @return This builder for chaining.
             */
            public Builder setCodecPhone2(Codec.CodecType value) {
                copyOnWrite();
                instance.setCodecPhone2(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecPhone2 = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCodecPhone2() {
                copyOnWrite();
                instance.clearCodecPhone2();
                return this;
            }

            /**
             * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
             *
             * @return Whether the codecClassicIntercom field is set.
             */
            @Override
            public boolean hasCodecClassicIntercom() {
                return instance.hasCodecClassicIntercom();
            }

            /**
             * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
             *
             * @return The enum numeric value on the wire for
             *     codecClassicIntercom.
             */
            @Override
            public int getCodecClassicIntercomValue() {
                return instance.getCodecClassicIntercomValue();
            }

            /**
             * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
             *
             * @param value The enum numeric value on the wire for
             *              codecClassicIntercom to set.
             * @return This builder for chaining.
             */
            public Builder setCodecClassicIntercomValue(int value) {
                copyOnWrite();
                instance.setCodecClassicIntercomValue(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
             *
             * @return The codecClassicIntercom.
             */
            @Override
            public Codec.CodecType getCodecClassicIntercom() {
                return instance.getCodecClassicIntercom();
            }

            /**
             * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
             *
             * @param value The codecClassicIntercom to set.
             * @return This builder for chaining.
             */
            public Builder setCodecClassicIntercom(Codec.CodecType value) {
                copyOnWrite();
                instance.setCodecClassicIntercom(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecClassicIntercom = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCodecClassicIntercom() {
                copyOnWrite();
                instance.clearCodecClassicIntercom();
                return this;
            }

            /**
             * <code>.Codec.CodecType codecRideGrid = 5;</code>
             *
             * @return Whether the codecRideGrid field is set.
             */
            @Override
            public boolean hasCodecRideGrid() {
                return instance.hasCodecRideGrid();
            }

            /**
             * <code>.Codec.CodecType codecRideGrid = 5;</code>
             *
             * @return The enum numeric value on the wire for codecRideGrid.
             */
            @Override
            public int getCodecRideGridValue() {
                return instance.getCodecRideGridValue();
            }

            /**
             * <code>.Codec.CodecType codecRideGrid = 5;</code>
             *
             * @param value The enum numeric value on the wire for
             *              codecRideGrid to set.
             * @return This builder for chaining.
             */
            public Builder setCodecRideGridValue(int value) {
                copyOnWrite();
                instance.setCodecRideGridValue(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecRideGrid = 5;</code>
             *
             * @return The codecRideGrid.
             */
            @Override
            public Codec.CodecType getCodecRideGrid() {
                return instance.getCodecRideGrid();
            }

            /**
             * <code>.Codec.CodecType codecRideGrid = 5;</code>
             *
             * @param value The codecRideGrid to set.
             * @return This builder for chaining.
             */
            public Builder setCodecRideGrid(Codec.CodecType value) {
                copyOnWrite();
                instance.setCodecRideGrid(value);
                return this;
            }

            /**
             * <code>.Codec.CodecType codecRideGrid = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCodecRideGrid() {
                copyOnWrite();
                instance.clearCodecRideGrid();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CodecRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "codec_",
                            "codecCase_",
                            "requestType_",
                    };
                    String info =
                            "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000" +
                                    "\u0000\u0000\u0001\f\u0002?\u0000\u0003?" +
                                    "\u0000\u0004?\u0000\u0005?\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Codec.CodecRequest> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (Codec.CodecRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<
                                                Codec.CodecRequest>(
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


        private static final Codec.CodecRequest DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new CodecRequest();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance
                    (CodecRequest.class, DEFAULT_INSTANCE);
        }

        public static Codec.CodecRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CodecRequest>
                PARSER;

        public static com.google.protobuf.Parser<CodecRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
