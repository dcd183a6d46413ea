/*
 * Defines two protocol buffer lite messages exchanged as raw bytes: TestRequest, which carries a
 * GET or SET request type and a byte payload, and TestResponse, which carries only a byte payload.
 * Each message is immutable once built and is changed only through its Builder. Each Builder
 * copies its working instance before the first write, so messages already handed out are never
 * altered. Parsing and building both start from a per-class DEFAULT_INSTANCE, and the protobuf
 * runtime reaches schema details, new instances and the lazily created shared PARSER through
 * dynamicMethod.
 */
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

public final class TestInterface {
    private TestInterface() {
    }

    /**
     * Has an empty body because neither message declares extensions, so calling it leaves the
     * registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface TestResponseOrBuilder extends MessageLiteOrBuilder {
        ByteString getData();
    }

    public interface TestRequestOrBuilder extends MessageLiteOrBuilder {
        TestRequest.TestRequestType getTestRequestType();

        int getTestRequestTypeValue();

        ByteString getData();
    }

    public static final class TestResponse extends GeneratedMessageLite<TestResponse, TestResponse.Builder> implements TestResponseOrBuilder {
        /**
         * Starting data_ at ByteString.EMPTY rather than null means getData on a fresh or default
         * message returns an empty payload that callers can use without a null check.
         */
        private TestResponse() {
            this.data_ = ByteString.EMPTY;
        }

        /**
         * Wire tag number of the data field; changing it breaks compatibility with bytes encoded
         * by peers using the current numbering.
         */
        public static final int DATA_FIELD_NUMBER = 3;
        private ByteString data_;

        public ByteString getData() {
            return this.data_;
        }

        private void setData(ByteString value) {
            // Rejecting null keeps data_ non-null at all times; use clearData to empty the field
            // instead.
            if (value == null)
                throw new NullPointerException();
            this.data_ = value;
        }

        private void clearData() {
            // The default instance was built by the constructor, so this resets data_ to
            // ByteString.EMPTY.
            this.data_ = getDefaultInstance().getData();
        }

        /**
         * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime as the template for the
         * result. The byte-based forms throw InvalidProtocolBufferException on malformed input,
         * and the stream forms surface read failures as IOException.
         */
        public static TestResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TestResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TestResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TestResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TestResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TestResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TestResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TestResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. The library returns null when the stream is already at its end.
         */
        public static TestResponse parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TestResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TestResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TestResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * The builder starts with a copy of the prototype's field values, so edits never touch the
         * prototype.
         */
        public static Builder newBuilder(TestResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * The protobuf runtime dispatches all of its internal operations through this switch, and
         * any operation not listed falls out of the switch to UnsupportedOperationException.
         */
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Object[] arrayOfObject;
            Parser<TestResponse> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TestResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // The runtime looks up fields by these exact names, so the entries must match
                    // the declared field names and stay in schema order.
                    arrayOfObject = new Object[]{"data_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\000\001\000\000\003\003\001\000\000\000\003\n", arrayOfObject);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    parser = PARSER;
                    // Double-checked locking on the volatile PARSER field: only the first caller
                    // builds the parser under the class lock, and later callers read the published
                    // instance without locking.
                    if (parser == null)
                        synchronized (TestResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // The message has no required fields, so it always counts as initialized; the
                    // reply to the set case is ignored for the same reason.
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Declared before the static block so that it is already constructed when the block
         * registers it; static initializers run in textual order.
         */
        private static final TestResponse DEFAULT_INSTANCE = new TestResponse();

        public static TestResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TestResponse> PARSER;

        public static Parser<TestResponse> parser() {
            // Goes through getParserForType, which reaches the GET_PARSER case of dynamicMethod
            // and so returns the same shared PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            // Registration lets the runtime find this default instance by class when it builds or
            // parses TestResponse values.
            GeneratedMessageLite.registerDefaultInstance(TestResponse.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TestResponse, TestResponse.Builder>
                implements TestResponseOrBuilder {
            private Builder() {
                // The builder begins from the empty default; copyOnWrite makes a private copy
                // before the first change.
                super(TestResponse.DEFAULT_INSTANCE);
            }

            public ByteString getData() {
                return ((TestResponse) this.instance).getData();
            }

            public Builder setData(ByteString value) {
                // copyOnWrite must run before the mutation, or a message already returned by
                // build() would see the change.
                copyOnWrite();
                ((TestResponse) this.instance).setData(value);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                ((TestResponse) this.instance).clearData();
                return this;
            }
        }
    }

    public static final class TestRequest extends GeneratedMessageLite<TestRequest, TestRequest.Builder> implements TestRequestOrBuilder {
        /**
         * Only data_ needs explicit setup, because testRequestType_ already defaults to 0, the GET
         * number.
         */
        private TestRequest() {
            this.data_ = ByteString.EMPTY;
        }

        /**
         * Wire tag 3 is for the request type; data uses tag 4 in this message, unlike
         * TestResponse, where data is tag 3.
         */
        public static final int TESTREQUESTTYPE_FIELD_NUMBER = 3;
        /**
         * Stores the raw enum number rather than the constant, so numbers with no matching
         * constant survive a parse and re-encode unchanged.
         */
        private int testRequestType_;

        public int getTestRequestTypeValue() {
            return this.testRequestType_;
        }

        public TestRequestType getTestRequestType() {
            // A stored number outside the known set, such as 7, makes forNumber return null. In
            // that case the method returns UNRECOGNIZED, while getTestRequestTypeValue still
            // reports 7.
            TestRequestType testRequestType = TestRequestType.forNumber(this.testRequestType_);
            return (testRequestType == null) ? TestRequestType.UNRECOGNIZED : testRequestType;
        }

        private void setTestRequestTypeValue(int value) {
            // Accepts any int without checking, including numbers that no constant matches.
            this.testRequestType_ = value;
        }

        private void setTestRequestType(TestRequestType value) {
            // Passing UNRECOGNIZED makes getNumber throw IllegalArgumentException, and passing
            // null throws NullPointerException, so only GET or SET can be stored this way.
            this.testRequestType_ = value.getNumber();
        }

        private void clearTestRequestType() {
            // Zero is the GET number, so clearing makes getTestRequestType return GET.
            this.testRequestType_ = 0;
        }

        /**
         * Wire tag number of the payload field in a request.
         */
        public static final int DATA_FIELD_NUMBER = 4;
        private ByteString data_;

        public ByteString getData() {
            return this.data_;
        }

        private void setData(ByteString value) {
            // Null is refused so that getData never returns null; call clearData to reset to
            // empty.
            if (value == null)
                throw new NullPointerException();
            this.data_ = value;
        }

        private void clearData() {
            this.data_ = getDefaultInstance().getData();
        }

        /**
         * These overloads mirror TestResponse's: each delegates to the runtime with
         * DEFAULT_INSTANCE as the template and reports malformed input through the declared
         * exception.
         */
        public static TestRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TestRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TestRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TestRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TestRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TestRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TestRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TestRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length before the message body; the library returns null if the stream
         * is at its end.
         */
        public static TestRequest parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TestRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TestRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TestRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(TestRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Object[] arrayOfObject;
            Parser<TestRequest> parser;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TestRequest();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    arrayOfObject = new Object[]{"testRequestType_", "data_"};
                    // The name array lists the two backing fields in the order the schema info
                    // expects, and the runtime reads them by these exact names.
                    return newMessageInfo(DEFAULT_INSTANCE, "\000\002\000\000\003\004\002\000\000\000\003\f\004\n", arrayOfObject);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    parser = PARSER;
                    // Same double-checked lazy creation as in TestResponse; the volatile read
                    // makes a parser built by one thread visible to the others.
                    if (parser == null)
                        synchronized (TestRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    // With no required fields, initialization always succeeds, so the memoized
                    // value is fixed at 1.
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Must be initialized before the static registration block below runs, which declaration
         * order guarantees.
         */
        private static final TestRequest DEFAULT_INSTANCE = new TestRequest();

        public static TestRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TestRequest> PARSER;

        public static Parser<TestRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(TestRequest.class, DEFAULT_INSTANCE);
        }

        /**
         * UNRECOGNIZED is not a wire value. It is what getTestRequestType reports when the stored
         * number has no constant here.
         */
        public enum TestRequestType implements Internal.EnumLite {
            GET(0),
            SET(1),
            UNRECOGNIZED(-1);
            public static final int GET_VALUE = 0;

            public static final int SET_VALUE = 1;

            public final int getNumber() {
                // -1 is a placeholder with no wire meaning, so asking for it fails instead of
                // encoding a bogus number.
                if (this == UNRECOGNIZED)
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                return this.value;
            }

            @Deprecated
            public static TestRequestType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Maps 0 to GET and 1 to SET; every other number, including -1, yields null rather
             * than UNRECOGNIZED.
             */
            public static TestRequestType forNumber(int value) {
                switch (value) {
                    case 0:
                        return GET;
                    case 1:
                        return SET;
                }
                return null;
            }

            public static Internal.EnumLiteMap<TestRequestType> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Lets the runtime turn field numbers into constants through forNumber, so unknown
             * numbers come back as null.
             */
            private static final Internal.EnumLiteMap<TestRequestType> internalValueMap = new Internal
                    .EnumLiteMap<TestRequestType>() {
                public TestRequest.TestRequestType findValueByNumber(int number) {
                    return TestRequest.TestRequestType.forNumber(number);
                }
            };

            public static Internal.EnumVerifier internalGetVerifier() {
                return TestRequestTypeVerifier.INSTANCE;
            }

            private static final class TestRequestTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new TestRequestTypeVerifier();

                public boolean isInRange(int number) {
                    // Only 0 and 1 count as in range, because forNumber returns null for any other
                    // number.
                    return (TestRequest.TestRequestType.forNumber(number) != null);
                }
            }

            private final int value;

            TestRequestType(int value) {
                this.value = value;
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TestRequest, TestRequest.Builder>
                implements TestRequestOrBuilder {
            private Builder() {
                super(TestRequest.DEFAULT_INSTANCE);
            }

            public int getTestRequestTypeValue() {
                // Builder getters read from the working copy, so they reflect setter calls made
                // earlier on this builder.
                return ((TestRequest) this.instance).getTestRequestTypeValue();
            }

            /**
             * Use this to store a number that no constant matches, since setTestRequestType would
             * throw for UNRECOGNIZED.
             */
            public Builder setTestRequestTypeValue(int value) {
                copyOnWrite();
                ((TestRequest) this.instance).setTestRequestTypeValue(value);
                return this;
            }

            public TestRequest.TestRequestType getTestRequestType() {
                return ((TestRequest) this.instance).getTestRequestType();
            }

            public Builder setTestRequestType(TestRequest.TestRequestType value) {
                // Copies the working instance first, and the inner setter throws for UNRECOGNIZED
                // or null, so an invalid value never reaches the stored field.
                copyOnWrite();
                ((TestRequest) this.instance).setTestRequestType(value);
                return this;
            }

            public Builder clearTestRequestType() {
                // Resets the type to 0, which reads back as GET.
                copyOnWrite();
                ((TestRequest) this.instance).clearTestRequestType();
                return this;
            }

            public ByteString getData() {
                return ((TestRequest) this.instance).getData();
            }

            public Builder setData(ByteString value) {
                // A null value still throws from the inner setter, after copyOnWrite has already
                // run.
                copyOnWrite();
                ((TestRequest) this.instance).setData(value);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                ((TestRequest) this.instance).clearData();
                return this;
            }
        }
    }
}
