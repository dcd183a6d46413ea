package com.zalnelia.bluconnect.app.peripheral.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SpeedDial {
    private SpeedDial() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    public interface SpeedDialListResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:SpeedDialListResponse)
            MessageLiteOrBuilder {

        /**
         * <code>uint32 Count = 1;</code>
         * @return The count.
         */
        int getCount();

        /**
         * <code>.SpeedDialContact Contact1 = 2;</code>
         * @return Whether the contact1 field is set.
         */
        boolean hasContact1();
        /**
         * <code>.SpeedDialContact Contact1 = 2;</code>
         * @return The contact1.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact1();

        /**
         * <code>.SpeedDialContact Contact2 = 3;</code>
         * @return Whether the contact2 field is set.
         */
        boolean hasContact2();
        /**
         * <code>.SpeedDialContact Contact2 = 3;</code>
         * @return The contact2.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact2();

        /**
         * <code>.SpeedDialContact Contact3 = 4;</code>
         * @return Whether the contact3 field is set.
         */
        boolean hasContact3();
        /**
         * <code>.SpeedDialContact Contact3 = 4;</code>
         * @return The contact3.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact3();

        /**
         * <code>.SpeedDialContact Contact4 = 5;</code>
         * @return Whether the contact4 field is set.
         */
        boolean hasContact4();
        /**
         * <code>.SpeedDialContact Contact4 = 5;</code>
         * @return The contact4.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact4();

        /**
         * <code>.SpeedDialContact Contact5 = 6;</code>
         * @return Whether the contact5 field is set.
         */
        boolean hasContact5();
        /**
         * <code>.SpeedDialContact Contact5 = 6;</code>
         * @return The contact5.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact5();
    }
    /**
     * Protobuf type {@code SpeedDialListResponse}
     */
    public static final class SpeedDialListResponse extends
            GeneratedMessageLite<
                    SpeedDialListResponse, SpeedDialListResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:SpeedDialListResponse)
            SpeedDialListResponseOrBuilder {
        private SpeedDialListResponse() {
        }
        private int bitField0_;
        public static final int COUNT_FIELD_NUMBER = 1;
        private int count_;
        /**
         * <code>uint32 Count = 1;</code>
         * @return The count.
         */
        @Override
        public int getCount() {
            return count_;
        }
        /**
         * <code>uint32 Count = 1;</code>
         * @param value The count to set.
         */
        private void setCount(int value) {

            count_ = value;
        }
        /**
         * <code>uint32 Count = 1;</code>
         */
        private void clearCount() {

            count_ = 0;
        }

        public static final int CONTACT1_FIELD_NUMBER = 2;
        private com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact contact1_;
        /**
         * <code>.SpeedDialContact Contact1 = 2;</code>
         */
        @Override
        public boolean hasContact1() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.SpeedDialContact Contact1 = 2;</code>
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact1() {
            return contact1_ == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance() : contact1_;
        }
        /**
         * <code>.SpeedDialContact Contact1 = 2;</code>
         */
        private void setContact1(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            contact1_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.SpeedDialContact Contact1 = 2;</code>
         */
        private void mergeContact1(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            if (contact1_ != null &&
                    contact1_ != com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance()) {
                contact1_ =
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.newBuilder(contact1_).mergeFrom(value).buildPartial();
            } else {
                contact1_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.SpeedDialContact Contact1 = 2;</code>
         */
        private void clearContact1() {  contact1_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int CONTACT2_FIELD_NUMBER = 3;
        private com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact contact2_;
        /**
         * <code>.SpeedDialContact Contact2 = 3;</code>
         */
        @Override
        public boolean hasContact2() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>.SpeedDialContact Contact2 = 3;</code>
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact2() {
            return contact2_ == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance() : contact2_;
        }
        /**
         * <code>.SpeedDialContact Contact2 = 3;</code>
         */
        private void setContact2(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            contact2_ = value;
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>.SpeedDialContact Contact2 = 3;</code>
         */
        private void mergeContact2(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            if (contact2_ != null &&
                    contact2_ != com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance()) {
                contact2_ =
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.newBuilder(contact2_).mergeFrom(value).buildPartial();
            } else {
                contact2_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>.SpeedDialContact Contact2 = 3;</code>
         */
        private void clearContact2() {  contact2_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static final int CONTACT3_FIELD_NUMBER = 4;
        private com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact contact3_;
        /**
         * <code>.SpeedDialContact Contact3 = 4;</code>
         */
        @Override
        public boolean hasContact3() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>.SpeedDialContact Contact3 = 4;</code>
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact3() {
            return contact3_ == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance() : contact3_;
        }
        /**
         * <code>.SpeedDialContact Contact3 = 4;</code>
         */
        private void setContact3(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            contact3_ = value;
            bitField0_ |= 0x00000004;
        }
        /**
         * <code>.SpeedDialContact Contact3 = 4;</code>
         */
        private void mergeContact3(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            if (contact3_ != null &&
                    contact3_ != com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance()) {
                contact3_ =
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.newBuilder(contact3_).mergeFrom(value).buildPartial();
            } else {
                contact3_ = value;
            }
            bitField0_ |= 0x00000004;
        }
        /**
         * <code>.SpeedDialContact Contact3 = 4;</code>
         */
        private void clearContact3() {  contact3_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        public static final int CONTACT4_FIELD_NUMBER = 5;
        private com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact contact4_;
        /**
         * <code>.SpeedDialContact Contact4 = 5;</code>
         */
        @Override
        public boolean hasContact4() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>.SpeedDialContact Contact4 = 5;</code>
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact4() {
            return contact4_ == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance() : contact4_;
        }
        /**
         * <code>.SpeedDialContact Contact4 = 5;</code>
         */
        private void setContact4(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            contact4_ = value;
            bitField0_ |= 0x00000008;
        }
        /**
         * <code>.SpeedDialContact Contact4 = 5;</code>
         */
        private void mergeContact4(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            if (contact4_ != null &&
                    contact4_ != com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance()) {
                contact4_ =
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.newBuilder(contact4_).mergeFrom(value).buildPartial();
            } else {
                contact4_ = value;
            }
            bitField0_ |= 0x00000008;
        }
        /**
         * <code>.SpeedDialContact Contact4 = 5;</code>
         */
        private void clearContact4() {  contact4_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        public static final int CONTACT5_FIELD_NUMBER = 6;
        private com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact contact5_;
        /**
         * <code>.SpeedDialContact Contact5 = 6;</code>
         */
        @Override
        public boolean hasContact5() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>.SpeedDialContact Contact5 = 6;</code>
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact5() {
            return contact5_ == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance() : contact5_;
        }
        /**
         * <code>.SpeedDialContact Contact5 = 6;</code>
         */
        private void setContact5(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            contact5_ = value;
            bitField0_ |= 0x00000010;
        }
        /**
         * <code>.SpeedDialContact Contact5 = 6;</code>
         */
        private void mergeContact5(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            if (contact5_ != null &&
                    contact5_ != com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance()) {
                contact5_ =
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.newBuilder(contact5_).mergeFrom(value).buildPartial();
            } else {
                contact5_ = value;
            }
            bitField0_ |= 0x00000010;
        }
        /**
         * <code>.SpeedDialContact Contact5 = 6;</code>
         */
        private void clearContact5() {  contact5_ = null;
            bitField0_ = (bitField0_ & ~0x00000010);
        }

        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code SpeedDialListResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:SpeedDialListResponse)
                com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponseOrBuilder {
            // Construct using com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>uint32 Count = 1;</code>
             * @return The count.
             */
            @Override
            public int getCount() {
                return instance.getCount();
            }
            /**
             * <code>uint32 Count = 1;</code>
             * @param value The count to set.
             * @return This builder for chaining.
             */
            public Builder setCount(int value) {
                copyOnWrite();
                instance.setCount(value);
                return this;
            }
            /**
             * <code>uint32 Count = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearCount() {
                copyOnWrite();
                instance.clearCount();
                return this;
            }

            /**
             * <code>.SpeedDialContact Contact1 = 2;</code>
             */
            @Override
            public boolean hasContact1() {
                return instance.hasContact1();
            }
            /**
             * <code>.SpeedDialContact Contact1 = 2;</code>
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact1() {
                return instance.getContact1();
            }
            /**
             * <code>.SpeedDialContact Contact1 = 2;</code>
             */
            public Builder setContact1(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.setContact1(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact1 = 2;</code>
             */
            public Builder setContact1(
                    com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.Builder builderForValue) {
                copyOnWrite();
                instance.setContact1(builderForValue.build());
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact1 = 2;</code>
             */
            public Builder mergeContact1(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.mergeContact1(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact1 = 2;</code>
             */
            public Builder clearContact1() {
                copyOnWrite();
                instance.clearContact1();
                return this;
            }

            /**
             * <code>.SpeedDialContact Contact2 = 3;</code>
             */
            @Override
            public boolean hasContact2() {
                return instance.hasContact2();
            }
            /**
             * <code>.SpeedDialContact Contact2 = 3;</code>
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact2() {
                return instance.getContact2();
            }
            /**
             * <code>.SpeedDialContact Contact2 = 3;</code>
             */
            public Builder setContact2(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.setContact2(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact2 = 3;</code>
             */
            public Builder setContact2(
                    com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.Builder builderForValue) {
                copyOnWrite();
                instance.setContact2(builderForValue.build());
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact2 = 3;</code>
             */
            public Builder mergeContact2(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.mergeContact2(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact2 = 3;</code>
             */
            public Builder clearContact2() {
                copyOnWrite();
                instance.clearContact2();
                return this;
            }

            /**
             * <code>.SpeedDialContact Contact3 = 4;</code>
             */
            @Override
            public boolean hasContact3() {
                return instance.hasContact3();
            }
            /**
             * <code>.SpeedDialContact Contact3 = 4;</code>
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact3() {
                return instance.getContact3();
            }
            /**
             * <code>.SpeedDialContact Contact3 = 4;</code>
             */
            public Builder setContact3(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.setContact3(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact3 = 4;</code>
             */
            public Builder setContact3(
                    com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.Builder builderForValue) {
                copyOnWrite();
                instance.setContact3(builderForValue.build());
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact3 = 4;</code>
             */
            public Builder mergeContact3(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.mergeContact3(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact3 = 4;</code>
             */
            public Builder clearContact3() {
                copyOnWrite();
                instance.clearContact3();
                return this;
            }

            /**
             * <code>.SpeedDialContact Contact4 = 5;</code>
             */
            @Override
            public boolean hasContact4() {
                return instance.hasContact4();
            }
            /**
             * <code>.SpeedDialContact Contact4 = 5;</code>
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact4() {
                return instance.getContact4();
            }
            /**
             * <code>.SpeedDialContact Contact4 = 5;</code>
             */
            public Builder setContact4(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.setContact4(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact4 = 5;</code>
             */
            public Builder setContact4(
                    com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.Builder builderForValue) {
                copyOnWrite();
                instance.setContact4(builderForValue.build());
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact4 = 5;</code>
             */
            public Builder mergeContact4(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.mergeContact4(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact4 = 5;</code>
             */
            public Builder clearContact4() {
                copyOnWrite();
                instance.clearContact4();
                return this;
            }

            /**
             * <code>.SpeedDialContact Contact5 = 6;</code>
             */
            @Override
            public boolean hasContact5() {
                return instance.hasContact5();
            }
            /**
             * <code>.SpeedDialContact Contact5 = 6;</code>
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact5() {
                return instance.getContact5();
            }
            /**
             * <code>.SpeedDialContact Contact5 = 6;</code>
             */
            public Builder setContact5(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.setContact5(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact5 = 6;</code>
             */
            public Builder setContact5(
                    com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.Builder builderForValue) {
                copyOnWrite();
                instance.setContact5(builderForValue.build());
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact5 = 6;</code>
             */
            public Builder mergeContact5(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.mergeContact5(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact5 = 6;</code>
             */
            public Builder clearContact5() {
                copyOnWrite();
                instance.clearContact5();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:SpeedDialListResponse)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SpeedDialListResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "count_",
                            "contact1_",
                            "contact2_",
                            "contact3_",
                            "contact4_",
                            "contact5_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001" +
                                    "\u000b\u0002\u1009\u0000\u0003\u1009\u0001\u0004\u1009\u0002\u0005" +
                                    "\u1009\u0003\u0006\u1009\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<SpeedDialListResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (SpeedDialListResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<SpeedDialListResponse>(
                                                DEFAULT_INSTANCE);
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
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }


        // @@protoc_insertion_point(class_scope:SpeedDialListResponse)
        private static final com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new SpeedDialListResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    SpeedDialListResponse.class, DEFAULT_INSTANCE);
        }

        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<SpeedDialListResponse> PARSER;

        public static com.google.protobuf.Parser<SpeedDialListResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SpeedDialRequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:SpeedDialRequest)
            MessageLiteOrBuilder {

        /**
         * <code>.SpeedDialRequest.SpeedDialRequestType RequestType = 1;</code>
         * @return The enum numeric value on the wire for requestType.
         */
        int getRequestTypeValue();
        /**
         * <code>.SpeedDialRequest.SpeedDialRequestType RequestType = 1;</code>
         * @return The requestType.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest.SpeedDialRequestType getRequestType();

        /**
         * <code>uint32 Count = 2;</code>
         * @return The count.
         */
        int getCount();

        /**
         * <code>.SpeedDialContact Contact1 = 3;</code>
         * @return Whether the contact1 field is set.
         */
        boolean hasContact1();
        /**
         * <code>.SpeedDialContact Contact1 = 3;</code>
         * @return The contact1.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact1();

        /**
         * <code>.SpeedDialContact Contact2 = 4;</code>
         * @return Whether the contact2 field is set.
         */
        boolean hasContact2();
        /**
         * <code>.SpeedDialContact Contact2 = 4;</code>
         * @return The contact2.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact2();

        /**
         * <code>.SpeedDialContact Contact3 = 5;</code>
         * @return Whether the contact3 field is set.
         */
        boolean hasContact3();
        /**
         * <code>.SpeedDialContact Contact3 = 5;</code>
         * @return The contact3.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact3();

        /**
         * <code>.SpeedDialContact Contact4 = 6;</code>
         * @return Whether the contact4 field is set.
         */
        boolean hasContact4();
        /**
         * <code>.SpeedDialContact Contact4 = 6;</code>
         * @return The contact4.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact4();

        /**
         * <code>.SpeedDialContact Contact5 = 7;</code>
         * @return Whether the contact5 field is set.
         */
        boolean hasContact5();
        /**
         * <code>.SpeedDialContact Contact5 = 7;</code>
         * @return The contact5.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact5();
    }
    /**
     * SpeedDialRequest
     *
     * Protobuf type {@code SpeedDialRequest}
     */
    public static final class SpeedDialRequest extends
            GeneratedMessageLite<
                    SpeedDialRequest, SpeedDialRequest.Builder> implements
            // @@protoc_insertion_point(message_implements:SpeedDialRequest)
            SpeedDialRequestOrBuilder {
        private SpeedDialRequest() {
        }
        /**
         * Protobuf enum {@code SpeedDialRequest.SpeedDialRequestType}
         */
        public enum SpeedDialRequestType
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>SET = 0;</code>
             */
            SET(0),
            /**
             * <code>GET = 1;</code>
             */
            GET(1),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>SET = 0;</code>
             */
            public static final int SET_VALUE = 0;
            /**
             * <code>GET = 1;</code>
             */
            public static final int GET_VALUE = 1;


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
            public static SpeedDialRequestType valueOf(int value) {
                return forNumber(value);
            }

            public static SpeedDialRequestType forNumber(int value) {
                switch (value) {
                    case 0: return SET;
                    case 1: return GET;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<SpeedDialRequestType>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    SpeedDialRequestType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<SpeedDialRequestType>() {
                        @Override
                        public SpeedDialRequestType findValueByNumber(int number) {
                            return SpeedDialRequestType.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return SpeedDialRequestTypeVerifier.INSTANCE;
            }

            private static final class SpeedDialRequestTypeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new SpeedDialRequestTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return SpeedDialRequestType.forNumber(number) != null;
                }
            };

            private final int value;

            private SpeedDialRequestType(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:SpeedDialRequest.SpeedDialRequestType)
        }

        private int bitField0_;
        public static final int REQUESTTYPE_FIELD_NUMBER = 1;
        private int requestType_;
        /**
         * <code>.SpeedDialRequest.SpeedDialRequestType RequestType = 1;</code>
         * @return The enum numeric value on the wire for requestType.
         */
        @Override
        public int getRequestTypeValue() {
            return requestType_;
        }
        /**
         * <code>.SpeedDialRequest.SpeedDialRequestType RequestType = 1;</code>
         * @return The requestType.
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest.SpeedDialRequestType getRequestType() {
            com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest.SpeedDialRequestType result = com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest.SpeedDialRequestType.forNumber(requestType_);
            return result == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest.SpeedDialRequestType.UNRECOGNIZED : result;
        }
        /**
         * <code>.SpeedDialRequest.SpeedDialRequestType RequestType = 1;</code>
         * @param value The enum numeric value on the wire for requestType to set.
         */
        private void setRequestTypeValue(int value) {
            requestType_ = value;
        }
        /**
         * <code>.SpeedDialRequest.SpeedDialRequestType RequestType = 1;</code>
         * @param value The requestType to set.
         */
        private void setRequestType(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest.SpeedDialRequestType value) {
            requestType_ = value.getNumber();

        }
        /**
         * <code>.SpeedDialRequest.SpeedDialRequestType RequestType = 1;</code>
         */
        private void clearRequestType() {

            requestType_ = 0;
        }

        public static final int COUNT_FIELD_NUMBER = 2;
        private int count_;
        /**
         * <code>uint32 Count = 2;</code>
         * @return The count.
         */
        @Override
        public int getCount() {
            return count_;
        }
        /**
         * <code>uint32 Count = 2;</code>
         * @param value The count to set.
         */
        private void setCount(int value) {

            count_ = value;
        }
        /**
         * <code>uint32 Count = 2;</code>
         */
        private void clearCount() {

            count_ = 0;
        }

        public static final int CONTACT1_FIELD_NUMBER = 3;
        private com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact contact1_;
        /**
         * <code>.SpeedDialContact Contact1 = 3;</code>
         */
        @Override
        public boolean hasContact1() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.SpeedDialContact Contact1 = 3;</code>
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact1() {
            return contact1_ == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance() : contact1_;
        }
        /**
         * <code>.SpeedDialContact Contact1 = 3;</code>
         */
        private void setContact1(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            contact1_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.SpeedDialContact Contact1 = 3;</code>
         */
        private void mergeContact1(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            if (contact1_ != null &&
                    contact1_ != com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance()) {
                contact1_ =
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.newBuilder(contact1_).mergeFrom(value).buildPartial();
            } else {
                contact1_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.SpeedDialContact Contact1 = 3;</code>
         */
        private void clearContact1() {  contact1_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int CONTACT2_FIELD_NUMBER = 4;
        private com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact contact2_;
        /**
         * <code>.SpeedDialContact Contact2 = 4;</code>
         */
        @Override
        public boolean hasContact2() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>.SpeedDialContact Contact2 = 4;</code>
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact2() {
            return contact2_ == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance() : contact2_;
        }
        /**
         * <code>.SpeedDialContact Contact2 = 4;</code>
         */
        private void setContact2(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            contact2_ = value;
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>.SpeedDialContact Contact2 = 4;</code>
         */
        private void mergeContact2(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            if (contact2_ != null &&
                    contact2_ != com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance()) {
                contact2_ =
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.newBuilder(contact2_).mergeFrom(value).buildPartial();
            } else {
                contact2_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>.SpeedDialContact Contact2 = 4;</code>
         */
        private void clearContact2() {  contact2_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static final int CONTACT3_FIELD_NUMBER = 5;
        private com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact contact3_;
        /**
         * <code>.SpeedDialContact Contact3 = 5;</code>
         */
        @Override
        public boolean hasContact3() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>.SpeedDialContact Contact3 = 5;</code>
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact3() {
            return contact3_ == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance() : contact3_;
        }
        /**
         * <code>.SpeedDialContact Contact3 = 5;</code>
         */
        private void setContact3(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            contact3_ = value;
            bitField0_ |= 0x00000004;
        }
        /**
         * <code>.SpeedDialContact Contact3 = 5;</code>
         */
        private void mergeContact3(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            if (contact3_ != null &&
                    contact3_ != com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance()) {
                contact3_ =
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.newBuilder(contact3_).mergeFrom(value).buildPartial();
            } else {
                contact3_ = value;
            }
            bitField0_ |= 0x00000004;
        }
        /**
         * <code>.SpeedDialContact Contact3 = 5;</code>
         */
        private void clearContact3() {  contact3_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        public static final int CONTACT4_FIELD_NUMBER = 6;
        private com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact contact4_;
        /**
         * <code>.SpeedDialContact Contact4 = 6;</code>
         */
        @Override
        public boolean hasContact4() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>.SpeedDialContact Contact4 = 6;</code>
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact4() {
            return contact4_ == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance() : contact4_;
        }
        /**
         * <code>.SpeedDialContact Contact4 = 6;</code>
         */
        private void setContact4(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            contact4_ = value;
            bitField0_ |= 0x00000008;
        }
        /**
         * <code>.SpeedDialContact Contact4 = 6;</code>
         */
        private void mergeContact4(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            if (contact4_ != null &&
                    contact4_ != com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance()) {
                contact4_ =
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.newBuilder(contact4_).mergeFrom(value).buildPartial();
            } else {
                contact4_ = value;
            }
            bitField0_ |= 0x00000008;
        }
        /**
         * <code>.SpeedDialContact Contact4 = 6;</code>
         */
        private void clearContact4() {  contact4_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        public static final int CONTACT5_FIELD_NUMBER = 7;
        private com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact contact5_;
        /**
         * <code>.SpeedDialContact Contact5 = 7;</code>
         */
        @Override
        public boolean hasContact5() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>.SpeedDialContact Contact5 = 7;</code>
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact5() {
            return contact5_ == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance() : contact5_;
        }
        /**
         * <code>.SpeedDialContact Contact5 = 7;</code>
         */
        private void setContact5(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            contact5_ = value;
            bitField0_ |= 0x00000010;
        }
        /**
         * <code>.SpeedDialContact Contact5 = 7;</code>
         */
        private void mergeContact5(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            if (contact5_ != null &&
                    contact5_ != com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance()) {
                contact5_ =
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.newBuilder(contact5_).mergeFrom(value).buildPartial();
            } else {
                contact5_ = value;
            }
            bitField0_ |= 0x00000010;
        }
        /**
         * <code>.SpeedDialContact Contact5 = 7;</code>
         */
        private void clearContact5() {  contact5_ = null;
            bitField0_ = (bitField0_ & ~0x00000010);
        }

        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * SpeedDialRequest
         *
         * Protobuf type {@code SpeedDialRequest}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest, Builder> implements
                // @@protoc_insertion_point(builder_implements:SpeedDialRequest)
                com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequestOrBuilder {
            // Construct using com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.SpeedDialRequest.SpeedDialRequestType RequestType = 1;</code>
             * @return The enum numeric value on the wire for requestType.
             */
            @Override
            public int getRequestTypeValue() {
                return instance.getRequestTypeValue();
            }
            /**
             * <code>.SpeedDialRequest.SpeedDialRequestType RequestType = 1;</code>
             * @param value The enum numeric value on the wire for requestType to set.
             * @return This builder for chaining.
             */
            public Builder setRequestTypeValue(int value) {
                copyOnWrite();
                instance.setRequestTypeValue(value);
                return this;
            }
            /**
             * <code>.SpeedDialRequest.SpeedDialRequestType RequestType = 1;</code>
             * @return The requestType.
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest.SpeedDialRequestType getRequestType() {
                return instance.getRequestType();
            }
            /**
             * <code>.SpeedDialRequest.SpeedDialRequestType RequestType = 1;</code>
             * @param value The requestType to set.
             * @return This builder for chaining.
             */
            public Builder setRequestType(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest.SpeedDialRequestType value) {
                copyOnWrite();
                instance.setRequestType(value);
                return this;
            }
            /**
             * <code>.SpeedDialRequest.SpeedDialRequestType RequestType = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearRequestType() {
                copyOnWrite();
                instance.clearRequestType();
                return this;
            }

            /**
             * <code>uint32 Count = 2;</code>
             * @return The count.
             */
            @Override
            public int getCount() {
                return instance.getCount();
            }
            /**
             * <code>uint32 Count = 2;</code>
             * @param value The count to set.
             * @return This builder for chaining.
             */
            public Builder setCount(int value) {
                copyOnWrite();
                instance.setCount(value);
                return this;
            }
            /**
             * <code>uint32 Count = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCount() {
                copyOnWrite();
                instance.clearCount();
                return this;
            }

            /**
             * <code>.SpeedDialContact Contact1 = 3;</code>
             */
            @Override
            public boolean hasContact1() {
                return instance.hasContact1();
            }
            /**
             * <code>.SpeedDialContact Contact1 = 3;</code>
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact1() {
                return instance.getContact1();
            }
            /**
             * <code>.SpeedDialContact Contact1 = 3;</code>
             */
            public Builder setContact1(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.setContact1(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact1 = 3;</code>
             */
            public Builder setContact1(
                    com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.Builder builderForValue) {
                copyOnWrite();
                instance.setContact1(builderForValue.build());
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact1 = 3;</code>
             */
            public Builder mergeContact1(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.mergeContact1(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact1 = 3;</code>
             */
            public Builder clearContact1() {
                copyOnWrite();
                instance.clearContact1();
                return this;
            }

            /**
             * <code>.SpeedDialContact Contact2 = 4;</code>
             */
            @Override
            public boolean hasContact2() {
                return instance.hasContact2();
            }
            /**
             * <code>.SpeedDialContact Contact2 = 4;</code>
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact2() {
                return instance.getContact2();
            }
            /**
             * <code>.SpeedDialContact Contact2 = 4;</code>
             */
            public Builder setContact2(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.setContact2(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact2 = 4;</code>
             */
            public Builder setContact2(
                    com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.Builder builderForValue) {
                copyOnWrite();
                instance.setContact2(builderForValue.build());
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact2 = 4;</code>
             */
            public Builder mergeContact2(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.mergeContact2(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact2 = 4;</code>
             */
            public Builder clearContact2() {
                copyOnWrite();
                instance.clearContact2();
                return this;
            }

            /**
             * <code>.SpeedDialContact Contact3 = 5;</code>
             */
            @Override
            public boolean hasContact3() {
                return instance.hasContact3();
            }
            /**
             * <code>.SpeedDialContact Contact3 = 5;</code>
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact3() {
                return instance.getContact3();
            }
            /**
             * <code>.SpeedDialContact Contact3 = 5;</code>
             */
            public Builder setContact3(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.setContact3(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact3 = 5;</code>
             */
            public Builder setContact3(
                    com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.Builder builderForValue) {
                copyOnWrite();
                instance.setContact3(builderForValue.build());
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact3 = 5;</code>
             */
            public Builder mergeContact3(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.mergeContact3(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact3 = 5;</code>
             */
            public Builder clearContact3() {
                copyOnWrite();
                instance.clearContact3();
                return this;
            }

            /**
             * <code>.SpeedDialContact Contact4 = 6;</code>
             */
            @Override
            public boolean hasContact4() {
                return instance.hasContact4();
            }
            /**
             * <code>.SpeedDialContact Contact4 = 6;</code>
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact4() {
                return instance.getContact4();
            }
            /**
             * <code>.SpeedDialContact Contact4 = 6;</code>
             */
            public Builder setContact4(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.setContact4(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact4 = 6;</code>
             */
            public Builder setContact4(
                    com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.Builder builderForValue) {
                copyOnWrite();
                instance.setContact4(builderForValue.build());
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact4 = 6;</code>
             */
            public Builder mergeContact4(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.mergeContact4(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact4 = 6;</code>
             */
            public Builder clearContact4() {
                copyOnWrite();
                instance.clearContact4();
                return this;
            }

            /**
             * <code>.SpeedDialContact Contact5 = 7;</code>
             */
            @Override
            public boolean hasContact5() {
                return instance.hasContact5();
            }
            /**
             * <code>.SpeedDialContact Contact5 = 7;</code>
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getContact5() {
                return instance.getContact5();
            }
            /**
             * <code>.SpeedDialContact Contact5 = 7;</code>
             */
            public Builder setContact5(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.setContact5(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact5 = 7;</code>
             */
            public Builder setContact5(
                    com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.Builder builderForValue) {
                copyOnWrite();
                instance.setContact5(builderForValue.build());
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact5 = 7;</code>
             */
            public Builder mergeContact5(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.mergeContact5(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact Contact5 = 7;</code>
             */
            public Builder clearContact5() {
                copyOnWrite();
                instance.clearContact5();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:SpeedDialRequest)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SpeedDialRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "requestType_",
                            "count_",
                            "contact1_",
                            "contact2_",
                            "contact3_",
                            "contact4_",
                            "contact5_",
                    };
                    String info =
                            "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001" +
                                    "\f\u0002\u000b\u0003\u1009\u0000\u0004\u1009\u0001\u0005\u1009\u0002" +
                                    "\u0006\u1009\u0003\u0007\u1009\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<SpeedDialRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (SpeedDialRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<SpeedDialRequest>(
                                                DEFAULT_INSTANCE);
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
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }


        // @@protoc_insertion_point(class_scope:SpeedDialRequest)
        private static final com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new SpeedDialRequest();
            GeneratedMessageLite.registerDefaultInstance(
                    SpeedDialRequest.class, DEFAULT_INSTANCE);
        }

        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<SpeedDialRequest> PARSER;

        public static com.google.protobuf.Parser<SpeedDialRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SpeedDialContactOrBuilder extends
            // @@protoc_insertion_point(interface_extends:SpeedDialContact)
            MessageLiteOrBuilder {

        /**
         * <code>.SpeedDialContact.CallType CallType = 1;</code>
         * @return The enum numeric value on the wire for callType.
         */
        int getCallTypeValue();
        /**
         * <code>.SpeedDialContact.CallType CallType = 1;</code>
         * @return The callType.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.CallType getCallType();

        /**
         * <code>bytes ReceiverId = 2;</code>
         * @return The receiverId.
         */
        com.google.protobuf.ByteString getReceiverId();
    }
    /**
     * Protobuf type {@code SpeedDialContact}
     */
    public static final class SpeedDialContact extends
            GeneratedMessageLite<
                    SpeedDialContact, SpeedDialContact.Builder> implements
            // @@protoc_insertion_point(message_implements:SpeedDialContact)
            SpeedDialContactOrBuilder {
        private SpeedDialContact() {
            receiverId_ = com.google.protobuf.ByteString.EMPTY;
        }
        /**
         * Protobuf enum {@code SpeedDialContact.CallType}
         */
        public enum CallType
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>CLASSIC_INTERCOM = 0;</code>
             */
            CLASSIC_INTERCOM(0),
            /**
             * <code>RIDEGRID = 1;</code>
             */
            RIDEGRID(1),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>CLASSIC_INTERCOM = 0;</code>
             */
            public static final int CLASSIC_INTERCOM_VALUE = 0;
            /**
             * <code>RIDEGRID = 1;</code>
             */
            public static final int RIDEGRID_VALUE = 1;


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
            public static CallType valueOf(int value) {
                return forNumber(value);
            }

            public static CallType forNumber(int value) {
                switch (value) {
                    case 0: return CLASSIC_INTERCOM;
                    case 1: return RIDEGRID;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<CallType>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    CallType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<CallType>() {
                        @Override
                        public CallType findValueByNumber(int number) {
                            return CallType.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return CallTypeVerifier.INSTANCE;
            }

            private static final class CallTypeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new CallTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return CallType.forNumber(number) != null;
                }
            };

            private final int value;

            private CallType(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:SpeedDialContact.CallType)
        }

        public static final int CALLTYPE_FIELD_NUMBER = 1;
        private int callType_;
        /**
         * <code>.SpeedDialContact.CallType CallType = 1;</code>
         * @return The enum numeric value on the wire for callType.
         */
        @Override
        public int getCallTypeValue() {
            return callType_;
        }
        /**
         * <code>.SpeedDialContact.CallType CallType = 1;</code>
         * @return The callType.
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.CallType getCallType() {
            com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.CallType result = com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.CallType.forNumber(callType_);
            return result == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.CallType.UNRECOGNIZED : result;
        }
        /**
         * <code>.SpeedDialContact.CallType CallType = 1;</code>
         * @param value The enum numeric value on the wire for callType to set.
         */
        private void setCallTypeValue(int value) {
            callType_ = value;
        }
        /**
         * <code>.SpeedDialContact.CallType CallType = 1;</code>
         * @param value The callType to set.
         */
        private void setCallType(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.CallType value) {
            callType_ = value.getNumber();

        }
        /**
         * <code>.SpeedDialContact.CallType CallType = 1;</code>
         */
        private void clearCallType() {

            callType_ = 0;
        }

        public static final int RECEIVERID_FIELD_NUMBER = 2;
        private com.google.protobuf.ByteString receiverId_;
        /**
         * <code>bytes ReceiverId = 2;</code>
         * @return The receiverId.
         */
        @Override
        public com.google.protobuf.ByteString getReceiverId() {
            return receiverId_;
        }
        /**
         * <code>bytes ReceiverId = 2;</code>
         * @param value The receiverId to set.
         */
        private void setReceiverId(com.google.protobuf.ByteString value) {
            value.getClass();
            receiverId_ = value;

        }
        /**
         * <code>bytes ReceiverId = 2;</code>
         */
        private void clearReceiverId() {

            receiverId_ = getDefaultInstance().getReceiverId();
        }

        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code SpeedDialContact}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact, Builder> implements
                // @@protoc_insertion_point(builder_implements:SpeedDialContact)
                com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactOrBuilder {
            // Construct using com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.SpeedDialContact.CallType CallType = 1;</code>
             * @return The enum numeric value on the wire for callType.
             */
            @Override
            public int getCallTypeValue() {
                return instance.getCallTypeValue();
            }
            /**
             * <code>.SpeedDialContact.CallType CallType = 1;</code>
             * @param value The enum numeric value on the wire for callType to set.
             * @return This builder for chaining.
             */
            public Builder setCallTypeValue(int value) {
                copyOnWrite();
                instance.setCallTypeValue(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact.CallType CallType = 1;</code>
             * @return The callType.
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.CallType getCallType() {
                return instance.getCallType();
            }
            /**
             * <code>.SpeedDialContact.CallType CallType = 1;</code>
             * @param value The callType to set.
             * @return This builder for chaining.
             */
            public Builder setCallType(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.CallType value) {
                copyOnWrite();
                instance.setCallType(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact.CallType CallType = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearCallType() {
                copyOnWrite();
                instance.clearCallType();
                return this;
            }

            /**
             * <code>bytes ReceiverId = 2;</code>
             * @return The receiverId.
             */
            @Override
            public com.google.protobuf.ByteString getReceiverId() {
                return instance.getReceiverId();
            }
            /**
             * <code>bytes ReceiverId = 2;</code>
             * @param value The receiverId to set.
             * @return This builder for chaining.
             */
            public Builder setReceiverId(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setReceiverId(value);
                return this;
            }
            /**
             * <code>bytes ReceiverId = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearReceiverId() {
                copyOnWrite();
                instance.clearReceiverId();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:SpeedDialContact)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SpeedDialContact();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "callType_",
                            "receiverId_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001" +
                                    "\f\u0002\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<SpeedDialContact> parser = PARSER;
                    if (parser == null) {
                        synchronized (SpeedDialContact.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<SpeedDialContact>(
                                                DEFAULT_INSTANCE);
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
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }


        // @@protoc_insertion_point(class_scope:SpeedDialContact)
        private static final com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new SpeedDialContact();
            GeneratedMessageLite.registerDefaultInstance(
                    SpeedDialContact.class, DEFAULT_INSTANCE);
        }

        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<SpeedDialContact> PARSER;

        public static com.google.protobuf.Parser<SpeedDialContact> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SpeedDialContactActiveResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:SpeedDialContactActiveResponse)
            MessageLiteOrBuilder {

        /**
         * <code>.SpeedDialContact ActiveContact = 1;</code>
         * @return Whether the activeContact field is set.
         */
        boolean hasActiveContact();
        /**
         * <code>.SpeedDialContact ActiveContact = 1;</code>
         * @return The activeContact.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getActiveContact();
    }
    /**
     * Protobuf type {@code SpeedDialContactActiveResponse}
     */
    public static final class SpeedDialContactActiveResponse extends
            GeneratedMessageLite<
                    SpeedDialContactActiveResponse, SpeedDialContactActiveResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:SpeedDialContactActiveResponse)
            SpeedDialContactActiveResponseOrBuilder {
        private SpeedDialContactActiveResponse() {
        }
        private int bitField0_;
        public static final int ACTIVECONTACT_FIELD_NUMBER = 1;
        private com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact activeContact_;
        /**
         * <code>.SpeedDialContact ActiveContact = 1;</code>
         */
        @Override
        public boolean hasActiveContact() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.SpeedDialContact ActiveContact = 1;</code>
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getActiveContact() {
            return activeContact_ == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance() : activeContact_;
        }
        /**
         * <code>.SpeedDialContact ActiveContact = 1;</code>
         */
        private void setActiveContact(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            activeContact_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.SpeedDialContact ActiveContact = 1;</code>
         */
        private void mergeActiveContact(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
            value.getClass();
            if (activeContact_ != null &&
                    activeContact_ != com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.getDefaultInstance()) {
                activeContact_ =
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.newBuilder(activeContact_).mergeFrom(value).buildPartial();
            } else {
                activeContact_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.SpeedDialContact ActiveContact = 1;</code>
         */
        private void clearActiveContact() {  activeContact_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code SpeedDialContactActiveResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:SpeedDialContactActiveResponse)
                com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponseOrBuilder {
            // Construct using com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.SpeedDialContact ActiveContact = 1;</code>
             */
            @Override
            public boolean hasActiveContact() {
                return instance.hasActiveContact();
            }
            /**
             * <code>.SpeedDialContact ActiveContact = 1;</code>
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact getActiveContact() {
                return instance.getActiveContact();
            }
            /**
             * <code>.SpeedDialContact ActiveContact = 1;</code>
             */
            public Builder setActiveContact(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.setActiveContact(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact ActiveContact = 1;</code>
             */
            public Builder setActiveContact(
                    com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact.Builder builderForValue) {
                copyOnWrite();
                instance.setActiveContact(builderForValue.build());
                return this;
            }
            /**
             * <code>.SpeedDialContact ActiveContact = 1;</code>
             */
            public Builder mergeActiveContact(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContact value) {
                copyOnWrite();
                instance.mergeActiveContact(value);
                return this;
            }
            /**
             * <code>.SpeedDialContact ActiveContact = 1;</code>
             */
            public Builder clearActiveContact() {
                copyOnWrite();
                instance.clearActiveContact();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:SpeedDialContactActiveResponse)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SpeedDialContactActiveResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "activeContact_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001" +
                                    "\u1009\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<SpeedDialContactActiveResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (SpeedDialContactActiveResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<SpeedDialContactActiveResponse>(
                                                DEFAULT_INSTANCE);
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
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }


        // @@protoc_insertion_point(class_scope:SpeedDialContactActiveResponse)
        private static final com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new SpeedDialContactActiveResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    SpeedDialContactActiveResponse.class, DEFAULT_INSTANCE);
        }

        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<SpeedDialContactActiveResponse> PARSER;

        public static com.google.protobuf.Parser<SpeedDialContactActiveResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SpeedDialResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:SpeedDialResponse)
            MessageLiteOrBuilder {

        /**
         * <code>.SpeedDialResponse.SpeedDialResponseType ResponseType = 1;</code>
         * @return The enum numeric value on the wire for responseType.
         */
        int getResponseTypeValue();
        /**
         * <code>.SpeedDialResponse.SpeedDialResponseType ResponseType = 1;</code>
         * @return The responseType.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse.SpeedDialResponseType getResponseType();

        /**
         * <code>.SpeedDialListResponse SpeedDialListResponse = 2;</code>
         * @return Whether the speedDialListResponse field is set.
         */
        boolean hasSpeedDialListResponse();
        /**
         * <code>.SpeedDialListResponse SpeedDialListResponse = 2;</code>
         * @return The speedDialListResponse.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse getSpeedDialListResponse();

        /**
         * <code>.SpeedDialContactActiveResponse SpeedDialContactActiveResponse = 3;</code>
         * @return Whether the speedDialContactActiveResponse field is set.
         */
        boolean hasSpeedDialContactActiveResponse();
        /**
         * <code>.SpeedDialContactActiveResponse SpeedDialContactActiveResponse = 3;</code>
         * @return The speedDialContactActiveResponse.
         */
        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse getSpeedDialContactActiveResponse();

        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse.ResponseCase getResponseCase();
    }
    /**
     * SpeedDialResponse
     *
     * Protobuf type {@code SpeedDialResponse}
     */
    public static final class SpeedDialResponse extends
            GeneratedMessageLite<
                    SpeedDialResponse, SpeedDialResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:SpeedDialResponse)
            SpeedDialResponseOrBuilder {
        private SpeedDialResponse() {
        }
        /**
         * Protobuf enum {@code SpeedDialResponse.SpeedDialResponseType}
         */
        public enum SpeedDialResponseType
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>SPEED_DIAL_LIST_RES = 0;</code>
             */
            SPEED_DIAL_LIST_RES(0),
            /**
             * <code>SPEED_DIAL_CONTACT_ACTIVE_RESPONSE = 1;</code>
             */
            SPEED_DIAL_CONTACT_ACTIVE_RESPONSE(1),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>SPEED_DIAL_LIST_RES = 0;</code>
             */
            public static final int SPEED_DIAL_LIST_RES_VALUE = 0;
            /**
             * <code>SPEED_DIAL_CONTACT_ACTIVE_RESPONSE = 1;</code>
             */
            public static final int SPEED_DIAL_CONTACT_ACTIVE_RESPONSE_VALUE = 1;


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
            public static SpeedDialResponseType valueOf(int value) {
                return forNumber(value);
            }

            public static SpeedDialResponseType forNumber(int value) {
                switch (value) {
                    case 0: return SPEED_DIAL_LIST_RES;
                    case 1: return SPEED_DIAL_CONTACT_ACTIVE_RESPONSE;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<SpeedDialResponseType>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    SpeedDialResponseType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<SpeedDialResponseType>() {
                        @Override
                        public SpeedDialResponseType findValueByNumber(int number) {
                            return SpeedDialResponseType.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return SpeedDialResponseTypeVerifier.INSTANCE;
            }

            private static final class SpeedDialResponseTypeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new SpeedDialResponseTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return SpeedDialResponseType.forNumber(number) != null;
                }
            };

            private final int value;

            private SpeedDialResponseType(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:SpeedDialResponse.SpeedDialResponseType)
        }

        private int responseCase_ = 0;
        private Object response_;
        public enum ResponseCase {
            SPEEDDIALLISTRESPONSE(2),
            SPEEDDIALCONTACTACTIVERESPONSE(3),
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
                    case 2: return SPEEDDIALLISTRESPONSE;
                    case 3: return SPEEDDIALCONTACTACTIVERESPONSE;
                    case 0: return RESPONSE_NOT_SET;
                    default: return null;
                }
            }
            public int getNumber() {
                return this.value;
            }
        };

        @Override
        public ResponseCase
        getResponseCase() {
            return ResponseCase.forNumber(
                    responseCase_);
        }

        private void clearResponse() {
            responseCase_ = 0;
            response_ = null;
        }

        public static final int RESPONSETYPE_FIELD_NUMBER = 1;
        private int responseType_;
        /**
         * <code>.SpeedDialResponse.SpeedDialResponseType ResponseType = 1;</code>
         * @return The enum numeric value on the wire for responseType.
         */
        @Override
        public int getResponseTypeValue() {
            return responseType_;
        }
        /**
         * <code>.SpeedDialResponse.SpeedDialResponseType ResponseType = 1;</code>
         * @return The responseType.
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse.SpeedDialResponseType getResponseType() {
            com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse.SpeedDialResponseType result = com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse.SpeedDialResponseType.forNumber(responseType_);
            return result == null ? com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse.SpeedDialResponseType.UNRECOGNIZED : result;
        }
        /**
         * <code>.SpeedDialResponse.SpeedDialResponseType ResponseType = 1;</code>
         * @param value The enum numeric value on the wire for responseType to set.
         */
        private void setResponseTypeValue(int value) {
            responseType_ = value;
        }
        /**
         * <code>.SpeedDialResponse.SpeedDialResponseType ResponseType = 1;</code>
         * @param value The responseType to set.
         */
        private void setResponseType(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse.SpeedDialResponseType value) {
            responseType_ = value.getNumber();

        }
        /**
         * <code>.SpeedDialResponse.SpeedDialResponseType ResponseType = 1;</code>
         */
        private void clearResponseType() {

            responseType_ = 0;
        }

        public static final int SPEEDDIALLISTRESPONSE_FIELD_NUMBER = 2;
        /**
         * <code>.SpeedDialListResponse SpeedDialListResponse = 2;</code>
         */
        @Override
        public boolean hasSpeedDialListResponse() {
            return responseCase_ == 2;
        }
        /**
         * <code>.SpeedDialListResponse SpeedDialListResponse = 2;</code>
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse getSpeedDialListResponse() {
            if (responseCase_ == 2) {
                return (com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse) response_;
            }
            return com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse.getDefaultInstance();
        }
        /**
         * <code>.SpeedDialListResponse SpeedDialListResponse = 2;</code>
         */
        private void setSpeedDialListResponse(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 2;
        }
        /**
         * <code>.SpeedDialListResponse SpeedDialListResponse = 2;</code>
         */
        private void mergeSpeedDialListResponse(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse value) {
            value.getClass();
            if (responseCase_ == 2 &&
                    response_ != com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse.getDefaultInstance()) {
                response_ = com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse.newBuilder((com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 2;
        }
        /**
         * <code>.SpeedDialListResponse SpeedDialListResponse = 2;</code>
         */
        private void clearSpeedDialListResponse() {
            if (responseCase_ == 2) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int SPEEDDIALCONTACTACTIVERESPONSE_FIELD_NUMBER = 3;
        /**
         * <code>.SpeedDialContactActiveResponse SpeedDialContactActiveResponse = 3;</code>
         */
        @Override
        public boolean hasSpeedDialContactActiveResponse() {
            return responseCase_ == 3;
        }
        /**
         * <code>.SpeedDialContactActiveResponse SpeedDialContactActiveResponse = 3;</code>
         */
        @Override
        public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse getSpeedDialContactActiveResponse() {
            if (responseCase_ == 3) {
                return (com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse) response_;
            }
            return com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse.getDefaultInstance();
        }
        /**
         * <code>.SpeedDialContactActiveResponse SpeedDialContactActiveResponse = 3;</code>
         */
        private void setSpeedDialContactActiveResponse(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 3;
        }
        /**
         * <code>.SpeedDialContactActiveResponse SpeedDialContactActiveResponse = 3;</code>
         */
        private void mergeSpeedDialContactActiveResponse(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse value) {
            value.getClass();
            if (responseCase_ == 3 &&
                    response_ != com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse.getDefaultInstance()) {
                response_ = com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse.newBuilder((com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 3;
        }
        /**
         * <code>.SpeedDialContactActiveResponse SpeedDialContactActiveResponse = 3;</code>
         */
        private void clearSpeedDialContactActiveResponse() {
            if (responseCase_ == 3) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * SpeedDialResponse
         *
         * Protobuf type {@code SpeedDialResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:SpeedDialResponse)
                com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponseOrBuilder {
            // Construct using com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse.newBuilder()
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
             * <code>.SpeedDialResponse.SpeedDialResponseType ResponseType = 1;</code>
             * @return The enum numeric value on the wire for responseType.
             */
            @Override
            public int getResponseTypeValue() {
                return instance.getResponseTypeValue();
            }
            /**
             * <code>.SpeedDialResponse.SpeedDialResponseType ResponseType = 1;</code>
             * @param value The enum numeric value on the wire for responseType to set.
             * @return This builder for chaining.
             */
            public Builder setResponseTypeValue(int value) {
                copyOnWrite();
                instance.setResponseTypeValue(value);
                return this;
            }
            /**
             * <code>.SpeedDialResponse.SpeedDialResponseType ResponseType = 1;</code>
             * @return The responseType.
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse.SpeedDialResponseType getResponseType() {
                return instance.getResponseType();
            }
            /**
             * <code>.SpeedDialResponse.SpeedDialResponseType ResponseType = 1;</code>
             * @param value The responseType to set.
             * @return This builder for chaining.
             */
            public Builder setResponseType(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse.SpeedDialResponseType value) {
                copyOnWrite();
                instance.setResponseType(value);
                return this;
            }
            /**
             * <code>.SpeedDialResponse.SpeedDialResponseType ResponseType = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearResponseType() {
                copyOnWrite();
                instance.clearResponseType();
                return this;
            }

            /**
             * <code>.SpeedDialListResponse SpeedDialListResponse = 2;</code>
             */
            @Override
            public boolean hasSpeedDialListResponse() {
                return instance.hasSpeedDialListResponse();
            }
            /**
             * <code>.SpeedDialListResponse SpeedDialListResponse = 2;</code>
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse getSpeedDialListResponse() {
                return instance.getSpeedDialListResponse();
            }
            /**
             * <code>.SpeedDialListResponse SpeedDialListResponse = 2;</code>
             */
            public Builder setSpeedDialListResponse(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse value) {
                copyOnWrite();
                instance.setSpeedDialListResponse(value);
                return this;
            }
            /**
             * <code>.SpeedDialListResponse SpeedDialListResponse = 2;</code>
             */
            public Builder setSpeedDialListResponse(
                    com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setSpeedDialListResponse(builderForValue.build());
                return this;
            }
            /**
             * <code>.SpeedDialListResponse SpeedDialListResponse = 2;</code>
             */
            public Builder mergeSpeedDialListResponse(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse value) {
                copyOnWrite();
                instance.mergeSpeedDialListResponse(value);
                return this;
            }
            /**
             * <code>.SpeedDialListResponse SpeedDialListResponse = 2;</code>
             */
            public Builder clearSpeedDialListResponse() {
                copyOnWrite();
                instance.clearSpeedDialListResponse();
                return this;
            }

            /**
             * <code>.SpeedDialContactActiveResponse SpeedDialContactActiveResponse = 3;</code>
             */
            @Override
            public boolean hasSpeedDialContactActiveResponse() {
                return instance.hasSpeedDialContactActiveResponse();
            }
            /**
             * <code>.SpeedDialContactActiveResponse SpeedDialContactActiveResponse = 3;</code>
             */
            @Override
            public com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse getSpeedDialContactActiveResponse() {
                return instance.getSpeedDialContactActiveResponse();
            }
            /**
             * <code>.SpeedDialContactActiveResponse SpeedDialContactActiveResponse = 3;</code>
             */
            public Builder setSpeedDialContactActiveResponse(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse value) {
                copyOnWrite();
                instance.setSpeedDialContactActiveResponse(value);
                return this;
            }
            /**
             * <code>.SpeedDialContactActiveResponse SpeedDialContactActiveResponse = 3;</code>
             */
            public Builder setSpeedDialContactActiveResponse(
                    com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setSpeedDialContactActiveResponse(builderForValue.build());
                return this;
            }
            /**
             * <code>.SpeedDialContactActiveResponse SpeedDialContactActiveResponse = 3;</code>
             */
            public Builder mergeSpeedDialContactActiveResponse(com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse value) {
                copyOnWrite();
                instance.mergeSpeedDialContactActiveResponse(value);
                return this;
            }
            /**
             * <code>.SpeedDialContactActiveResponse SpeedDialContactActiveResponse = 3;</code>
             */
            public Builder clearSpeedDialContactActiveResponse() {
                copyOnWrite();
                instance.clearSpeedDialContactActiveResponse();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:SpeedDialResponse)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SpeedDialResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "response_",
                            "responseCase_",
                            "responseType_",
                            com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialListResponse.class,
                            com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialContactActiveResponse.class,
                    };
                    String info =
                            "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001" +
                                    "\f\u0002<\u0000\u0003<\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<SpeedDialResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (SpeedDialResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser = new DefaultInstanceBasedParser<SpeedDialResponse>(
                                                DEFAULT_INSTANCE);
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
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }


        // @@protoc_insertion_point(class_scope:SpeedDialResponse)
        private static final com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new SpeedDialResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    SpeedDialResponse.class, DEFAULT_INSTANCE);
        }

        public static com.zalnelia.bluconnect.app.peripheral.proto.SpeedDial.SpeedDialResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<SpeedDialResponse> PARSER;

        public static com.google.protobuf.Parser<SpeedDialResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    // @@protoc_insertion_point(outer_class_scope)
}
