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

public final class FirmwareResponseOuterClass {
    private FirmwareResponseOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    
    public interface FirmwareResponseOrBuilder extends MessageLiteOrBuilder {
        FirmwareResponse.FirmwareResponseType getFirmwareResponse();

        
        int getFirmwareResponseValue();

        
        boolean hasDeviceInfoResponse();

        
        DeviceInfo.DeviceInfoResponse getDeviceInfoResponse();

        
        boolean hasBatteryResponse();

        
        Battery.BatteryResponse getBatteryResponse();

        
        boolean hasApplicationStateResponse();

        
        ApplicationStateResponse getApplicationStateResponse();

        
        boolean hasCodecResponse();

        
        Codec.CodecResponse getCodecResponse();

        
        boolean hasDialerResponsePrimary();

        
        Dialer.DialerResponse getDialerResponsePrimary();

        
        boolean hasDialerResponseSecondary();

        
        Dialer.DialerResponse getDialerResponseSecondary();

        
        boolean hasButtonClickResponse();

        
        Button.ButtonClickResponse getButtonClickResponse();

        
        boolean hasVolumeResponse();

        
        Volume.VolumeResponse getVolumeResponse();

        
        boolean hasClassicIntercomResponse();

        
        ClassicIntercom.ClassicIntercomResponse getClassicIntercomResponse();

        
        boolean hasRideGridResponse();

        
        Ridegrid.RideGridResponse getRideGridResponse();

        
        boolean hasMediaPlayerResponse();

        
        Media.MediaPlayerResponse getMediaPlayerResponse();

        
        boolean hasSpeedDialResponse();

        
        SpeedDial.SpeedDialResponse getSpeedDialResponse();

        
        boolean hasSecondPhoneConnectionResponse();

        
        SecondPhone.SecondPhoneConnectionResponse getSecondPhoneConnectionResponse();

        
        boolean hasErrorResponse();

        
        Error.ErrorResponse getErrorResponse();

        
        boolean hasConnectionInfoResponse();

        
        ConnectionInfo.ConnectionInfoResponse getConnectionInfoResponse();

        
        boolean hasDebugResponse();

        
        DebugInterface.DebugResponse getDebugResponse();

        
        boolean hasTestResponse();

        
        TestInterface.TestResponse getTestResponse();

        
        boolean hasMicInputResponse();

        
        MicInput.MicInputResponse getMicInputResponse();

        
        boolean hasBytesInterfaceResponse();

        
        BytesInterface.BytesInterfaceResponse getBytesInterfaceResponse();

        
        boolean hasConnectionAckResponse();

        
        ConnectionAckResponse getConnectionAckResponse();

        
        boolean hasAncsResponse();

        
        Ancs.AncsResponse getAncsResponse();

        
        boolean hasAutoSleepResponse();

        
        AutoSleep.AutoSleepResponse getAutoSleepResponse();

        
        boolean hasDialerSpeedDialResponse();

        
        DialerSpeedDial.DialerSpeedDialResponse getDialerSpeedDialResponse();

        
        boolean hasAudioRecorderResponse();

        
        AudioRecorder.AudioRecorderResponse getAudioRecorderResponse();

        
        boolean hasAnalyticsResponse();

        
        Analytics.AnalyticsResponse getAnalyticsResponse();

        
        boolean hasCrashDetectionResponse();

        
        Imu.CrashDetectionResponse getCrashDetectionResponse();

        
        FirmwareResponse.ResponseCase getResponseCase();
    }


    
    public static final class FirmwareResponse extends
            GeneratedMessageLite<FirmwareResponse, FirmwareResponse.Builder> implements
            FirmwareResponseOrBuilder {
        private int responseCase_ = 0;
        private Object response_;

        public enum ResponseCase {
            DEVICEINFORESPONSE(2),
            BATTERYRESPONSE(3),
            APPLICATIONSTATERESPONSE(4),
            CODECRESPONSE(5),
            DIALERRESPONSEPRIMARY(6),
            DIALERRESPONSESECONDARY(7),
            BUTTONCLICKRESPONSE(8),
            VOLUMERESPONSE(9),
            CLASSICINTERCOMRESPONSE(11),
            RIDEGRIDRESPONSE(12),
            MEDIAPLAYERRESPONSE(13),
            SPEEDDIALRESPONSE(14),
            SECONDPHONECONNECTIONRESPONSE(15),
            ERRORRESPONSE(10),
            CONNECTIONINFORESPONSE(16),
            DEBUGRESPONSE(17),
            TESTRESPONSE(18),
            MICINPUTRESPONSE(19),
            BYTESINTERFACERESPONSE(20),
            CONNECTIONACKRESPONSE(21),
            ANCSRESPONSE(22),
            AUTOSLEEPRESPONSE(23),
            DIALERSPEEDDIALRESPONSE(24),
            AUDIORECORDERRESPONSE(25),
            ANALYTICSRESPONSE(26),
            CRASHDETECTIONRESPONSE(27),
            RESPONSE_NOT_SET(0);
            private final int value;

            @Deprecated
            public static ResponseCase valueOf(int value) {
                return forNumber(value);
            }

            public static ResponseCase forNumber(int value) {
                if (value == 0) {
                    return RESPONSE_NOT_SET;
                }
                switch (value) {
                    case 2:
                        return DEVICEINFORESPONSE;
                    case 3:
                        return BATTERYRESPONSE;
                    case 4:
                        return APPLICATIONSTATERESPONSE;
                    case 5:
                        return CODECRESPONSE;
                    case 6:
                        return DIALERRESPONSEPRIMARY;
                    case 7:
                        return DIALERRESPONSESECONDARY;
                    case 8:
                        return BUTTONCLICKRESPONSE;
                    case 9:
                        return VOLUMERESPONSE;
                    case 10:
                        return ERRORRESPONSE;
                    case 11:
                        return CLASSICINTERCOMRESPONSE;
                    case 12:
                        return RIDEGRIDRESPONSE;
                    case 13:
                        return MEDIAPLAYERRESPONSE;
                    case 14:
                        return SPEEDDIALRESPONSE;
                    case 15:
                        return SECONDPHONECONNECTIONRESPONSE;
                    case 16:
                        return CONNECTIONINFORESPONSE;
                    case 17:
                        return DEBUGRESPONSE;
                    case 18:
                        return TESTRESPONSE;
                    case 19:
                        return MICINPUTRESPONSE;
                    case 20:
                        return BYTESINTERFACERESPONSE;
                    case 21:
                        return CONNECTIONACKRESPONSE;
                    case 22:
                        return ANCSRESPONSE;
                    case 23:
                        return AUTOSLEEPRESPONSE;
                    case 24:
                        return DIALERSPEEDDIALRESPONSE;
                    case 25:
                        return AUDIORECORDERRESPONSE;
                    case 26:
                        return ANALYTICSRESPONSE;
                    case 27:
                        return CRASHDETECTIONRESPONSE;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }

            ResponseCase(int value) {
                this.value = value;
            }
        }

        @Override
        public ResponseCase getResponseCase() {
            return ResponseCase.forNumber(responseCase_);
        }

        private void clearResponse() {
            responseCase_ = 0;
            response_ = null;
        }

        public static final int FIRMWARERESPONSE_FIELD_NUMBER = 1;
        private int firmwareResponse_;
        @Override
        public int getFirmwareResponseValue() {
            return firmwareResponse_;
        }
        @Override
        public FirmwareResponseType getFirmwareResponse() {
            FirmwareResponseType result = FirmwareResponseType.forNumber(firmwareResponse_);
            return result == null ? FirmwareResponseType.UNRECOGNIZED : result;
        }
        private void setFirmwareResponseValue(int value) {
            firmwareResponse_ = value;
        }
        private void setFirmwareResponse(FirmwareResponseType value) {
            firmwareResponse_ = value.getNumber();
        }
        private void clearFirmwareResponse() {

            firmwareResponse_ = 0;
        }

        public static final int DEVICEINFORESPONSE_FIELD_NUMBER = 2;
        @Override
        public boolean hasDeviceInfoResponse() {
            return responseCase_ == 2;
        }
        @Override
        public DeviceInfo.DeviceInfoResponse getDeviceInfoResponse() {
            if (responseCase_ == 2) {
                return (DeviceInfo.DeviceInfoResponse) response_;
            }
            return DeviceInfo.DeviceInfoResponse.getDefaultInstance();
        }
        private void setDeviceInfoResponse(DeviceInfo.DeviceInfoResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 2;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeDeviceInfoResponse(DeviceInfo.DeviceInfoResponse value) {
            value.getClass();
            if (responseCase_ == 2
                    && response_ != DeviceInfo.DeviceInfoResponse.getDefaultInstance()) {
                response_ = DeviceInfo.DeviceInfoResponse.newBuilder(
                        (DeviceInfo.DeviceInfoResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 2;
        }

        private void clearDeviceInfoResponse() {
            if (responseCase_ == 2) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int BATTERYRESPONSE_FIELD_NUMBER = 3;
        @Override
        public boolean hasBatteryResponse() {
            return responseCase_ == 3;
        }
        @Override
        public Battery.BatteryResponse getBatteryResponse() {
            if (responseCase_ == 3) {
                return (Battery.BatteryResponse) response_;
            }
            return Battery.BatteryResponse.getDefaultInstance();
        }
        private void setBatteryResponse(Battery.BatteryResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 3;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeBatteryResponse(Battery.BatteryResponse value) {
            value.getClass();
            if (responseCase_ == 3
                    && response_ != Battery.BatteryResponse.getDefaultInstance()) {
                response_ = Battery.BatteryResponse.newBuilder(
                        (Battery.BatteryResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 3;
        }

        private void clearBatteryResponse() {
            if (responseCase_ == 3) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int APPLICATIONSTATERESPONSE_FIELD_NUMBER = 4;
        @Override
        public boolean hasApplicationStateResponse() {
            return responseCase_ == 4;
        }
        @Override
        public ApplicationStateResponse getApplicationStateResponse() {
            if (responseCase_ == 4) {
                return (ApplicationStateResponse) response_;
            }
            return ApplicationStateResponse.getDefaultInstance();
        }
        private void setApplicationStateResponse(ApplicationStateResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 4;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeApplicationStateResponse(ApplicationStateResponse value) {
            value.getClass();
            if (responseCase_ == 4
                    && response_ != ApplicationStateResponse.getDefaultInstance()) {
                response_ = ApplicationStateResponse.newBuilder(
                        (ApplicationStateResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 4;
        }

        private void clearApplicationStateResponse() {
            if (responseCase_ == 4) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int CODECRESPONSE_FIELD_NUMBER = 5;
        @Override
        public boolean hasCodecResponse() {
            return responseCase_ == 5;
        }
        @Override
        public Codec.CodecResponse getCodecResponse() {
            if (responseCase_ == 5) {
                return (Codec.CodecResponse) response_;
            }
            return Codec.CodecResponse.getDefaultInstance();
        }
        private void setCodecResponse(Codec.CodecResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 5;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeCodecResponse(Codec.CodecResponse value) {
            value.getClass();
            if (responseCase_ == 5
                    && response_ != Codec.CodecResponse.getDefaultInstance()) {
                response_ = Codec.CodecResponse.newBuilder(
                        (Codec.CodecResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 5;
        }

        private void clearCodecResponse() {
            if (responseCase_ == 5) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int DIALERRESPONSEPRIMARY_FIELD_NUMBER = 6;
        @Override
        public boolean hasDialerResponsePrimary() {
            return responseCase_ == 6;
        }
        @Override
        public Dialer.DialerResponse getDialerResponsePrimary() {
            if (responseCase_ == 6) {
                return (Dialer.DialerResponse) response_;
            }
            return Dialer.DialerResponse.getDefaultInstance();
        }
        private void setDialerResponsePrimary(Dialer.DialerResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 6;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeDialerResponsePrimary(Dialer.DialerResponse value) {
            value.getClass();
            if (responseCase_ == 6
                    && response_ != Dialer.DialerResponse.getDefaultInstance()) {
                response_ = Dialer.DialerResponse.newBuilder(
                        (Dialer.DialerResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 6;
        }

        private void clearDialerResponsePrimary() {
            if (responseCase_ == 6) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int DIALERRESPONSESECONDARY_FIELD_NUMBER = 7;
        @Override
        public boolean hasDialerResponseSecondary() {
            return responseCase_ == 7;
        }
        @Override
        public Dialer.DialerResponse getDialerResponseSecondary() {
            if (responseCase_ == 7) {
                return (Dialer.DialerResponse) response_;
            }
            return Dialer.DialerResponse.getDefaultInstance();
        }
        private void setDialerResponseSecondary(Dialer.DialerResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 7;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeDialerResponseSecondary(Dialer.DialerResponse value) {
            value.getClass();
            if (responseCase_ == 7
                    && response_ != Dialer.DialerResponse.getDefaultInstance()) {
                response_ = Dialer.DialerResponse.newBuilder(
                        (Dialer.DialerResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 7;
        }

        private void clearDialerResponseSecondary() {
            if (responseCase_ == 7) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int BUTTONCLICKRESPONSE_FIELD_NUMBER = 8;
        @Override
        public boolean hasButtonClickResponse() {
            return responseCase_ == 8;
        }
        @Override
        public Button.ButtonClickResponse getButtonClickResponse() {
            if (responseCase_ == 8) {
                return (Button.ButtonClickResponse) response_;
            }
            return Button.ButtonClickResponse.getDefaultInstance();
        }
        private void setButtonClickResponse(Button.ButtonClickResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 8;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeButtonClickResponse(Button.ButtonClickResponse value) {
            value.getClass();
            if (responseCase_ == 8
                    && response_ != Button.ButtonClickResponse.getDefaultInstance()) {
                response_ = Button.ButtonClickResponse.newBuilder(
                        (Button.ButtonClickResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 8;
        }

        private void clearButtonClickResponse() {
            if (responseCase_ == 8) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int VOLUMERESPONSE_FIELD_NUMBER = 9;
        @Override
        public boolean hasVolumeResponse() {
            return responseCase_ == 9;
        }
        @Override
        public Volume.VolumeResponse getVolumeResponse() {
            if (responseCase_ == 9) {
                return (Volume.VolumeResponse) response_;
            }
            return Volume.VolumeResponse.getDefaultInstance();
        }
        private void setVolumeResponse(Volume.VolumeResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 9;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeVolumeResponse(Volume.VolumeResponse value) {
            value.getClass();
            if (responseCase_ == 9
                    && response_ != Volume.VolumeResponse.getDefaultInstance()) {
                response_ = Volume.VolumeResponse.newBuilder(
                        (Volume.VolumeResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 9;
        }

        private void clearVolumeResponse() {
            if (responseCase_ == 9) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int CLASSICINTERCOMRESPONSE_FIELD_NUMBER = 11;
        @Override
        public boolean hasClassicIntercomResponse() {
            return responseCase_ == 11;
        }
        @Override
        public ClassicIntercom.ClassicIntercomResponse getClassicIntercomResponse() {
            if (responseCase_ == 11) {
                return (ClassicIntercom.ClassicIntercomResponse) response_;
            }
            return ClassicIntercom.ClassicIntercomResponse.getDefaultInstance();
        }
        private void setClassicIntercomResponse(ClassicIntercom.ClassicIntercomResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 11;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeClassicIntercomResponse(ClassicIntercom.ClassicIntercomResponse value) {
            value.getClass();
            if (responseCase_ == 11
                    && response_ != ClassicIntercom.ClassicIntercomResponse.getDefaultInstance()) {
                response_ = ClassicIntercom.ClassicIntercomResponse.newBuilder(
                        (ClassicIntercom.ClassicIntercomResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 11;
        }

        private void clearClassicIntercomResponse() {
            if (responseCase_ == 11) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int RIDEGRIDRESPONSE_FIELD_NUMBER = 12;
        @Override
        public boolean hasRideGridResponse() {
            return responseCase_ == 12;
        }
        @Override
        public Ridegrid.RideGridResponse getRideGridResponse() {
            if (responseCase_ == 12) {
                return (Ridegrid.RideGridResponse) response_;
            }
            return Ridegrid.RideGridResponse.getDefaultInstance();
        }
        private void setRideGridResponse(Ridegrid.RideGridResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 12;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeRideGridResponse(Ridegrid.RideGridResponse value) {
            value.getClass();
            if (responseCase_ == 12
                    && response_ != Ridegrid.RideGridResponse.getDefaultInstance()) {
                response_ = Ridegrid.RideGridResponse.newBuilder(
                        (Ridegrid.RideGridResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 12;
        }

        private void clearRideGridResponse() {
            if (responseCase_ == 12) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int MEDIAPLAYERRESPONSE_FIELD_NUMBER = 13;
        @Override
        public boolean hasMediaPlayerResponse() {
            return responseCase_ == 13;
        }
        @Override
        public Media.MediaPlayerResponse getMediaPlayerResponse() {
            if (responseCase_ == 13) {
                return (Media.MediaPlayerResponse) response_;
            }
            return Media.MediaPlayerResponse.getDefaultInstance();
        }
        private void setMediaPlayerResponse(Media.MediaPlayerResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 13;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeMediaPlayerResponse(Media.MediaPlayerResponse value) {
            value.getClass();
            if (responseCase_ == 13
                    && response_ != Media.MediaPlayerResponse.getDefaultInstance()) {
                response_ = Media.MediaPlayerResponse.newBuilder(
                        (Media.MediaPlayerResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 13;
        }

        private void clearMediaPlayerResponse() {
            if (responseCase_ == 13) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int SPEEDDIALRESPONSE_FIELD_NUMBER = 14;
        @Override
        public boolean hasSpeedDialResponse() {
            return responseCase_ == 14;
        }
        @Override
        public SpeedDial.SpeedDialResponse getSpeedDialResponse() {
            if (responseCase_ == 14) {
                return (SpeedDial.SpeedDialResponse) response_;
            }
            return SpeedDial.SpeedDialResponse.getDefaultInstance();
        }
        private void setSpeedDialResponse(SpeedDial.SpeedDialResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 14;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeSpeedDialResponse(SpeedDial.SpeedDialResponse value) {
            value.getClass();
            if (responseCase_ == 14
                    && response_ != SpeedDial.SpeedDialResponse.getDefaultInstance()) {
                response_ = SpeedDial.SpeedDialResponse.newBuilder(
                        (SpeedDial.SpeedDialResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 14;
        }

        private void clearSpeedDialResponse() {
            if (responseCase_ == 14) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int SECONDPHONECONNECTIONRESPONSE_FIELD_NUMBER = 15;
        @Override
        public boolean hasSecondPhoneConnectionResponse() {
            return responseCase_ == 15;
        }
        @Override
        public SecondPhone.SecondPhoneConnectionResponse getSecondPhoneConnectionResponse() {
            if (responseCase_ == 15) {
                return (SecondPhone.SecondPhoneConnectionResponse) response_;
            }
            return SecondPhone.SecondPhoneConnectionResponse.getDefaultInstance();
        }
        private void setSecondPhoneConnectionResponse(SecondPhone.SecondPhoneConnectionResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 15;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeSecondPhoneConnectionResponse(SecondPhone.SecondPhoneConnectionResponse value) {
            value.getClass();
            if (responseCase_ == 15
                    && response_ != SecondPhone.SecondPhoneConnectionResponse.getDefaultInstance()) {
                response_ = SecondPhone.SecondPhoneConnectionResponse.newBuilder(
                        (SecondPhone.SecondPhoneConnectionResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 15;
        }

        private void clearSecondPhoneConnectionResponse() {
            if (responseCase_ == 15) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int ERRORRESPONSE_FIELD_NUMBER = 10;
        @Override
        public boolean hasErrorResponse() {
            return responseCase_ == 10;
        }
        @Override
        public Error.ErrorResponse getErrorResponse() {
            if (responseCase_ == 10) {
                return (Error.ErrorResponse) response_;
            }
            return Error.ErrorResponse.getDefaultInstance();
        }
        private void setErrorResponse(Error.ErrorResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 10;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeErrorResponse(Error.ErrorResponse value) {
            value.getClass();
            if (responseCase_ == 10
                    && response_ != Error.ErrorResponse.getDefaultInstance()) {
                response_ = Error.ErrorResponse.newBuilder(
                        (Error.ErrorResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 10;
        }

        private void clearErrorResponse() {
            if (responseCase_ == 10) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int CONNECTIONINFORESPONSE_FIELD_NUMBER = 16;
        @Override
        public boolean hasConnectionInfoResponse() {
            return responseCase_ == 16;
        }
        @Override
        public ConnectionInfo.ConnectionInfoResponse getConnectionInfoResponse() {
            if (responseCase_ == 16) {
                return (ConnectionInfo.ConnectionInfoResponse) response_;
            }
            return ConnectionInfo.ConnectionInfoResponse.getDefaultInstance();
        }
        private void setConnectionInfoResponse(ConnectionInfo.ConnectionInfoResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 16;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeConnectionInfoResponse(ConnectionInfo.ConnectionInfoResponse value) {
            value.getClass();
            if (responseCase_ == 16
                    && response_ != ConnectionInfo.ConnectionInfoResponse.getDefaultInstance()) {
                response_ = ConnectionInfo.ConnectionInfoResponse.newBuilder(
                        (ConnectionInfo.ConnectionInfoResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 16;
        }

        private void clearConnectionInfoResponse() {
            if (responseCase_ == 16) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int DEBUGRESPONSE_FIELD_NUMBER = 17;
        @Override
        public boolean hasDebugResponse() {
            return responseCase_ == 17;
        }
        @Override
        public DebugInterface.DebugResponse getDebugResponse() {
            if (responseCase_ == 17) {
                return (DebugInterface.DebugResponse) response_;
            }
            return DebugInterface.DebugResponse.getDefaultInstance();
        }
        private void setDebugResponse(DebugInterface.DebugResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 17;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeDebugResponse(DebugInterface.DebugResponse value) {
            value.getClass();
            if (responseCase_ == 17
                    && response_ != DebugInterface.DebugResponse.getDefaultInstance()) {
                response_ = DebugInterface.DebugResponse.newBuilder(
                        (DebugInterface.DebugResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 17;
        }

        private void clearDebugResponse() {
            if (responseCase_ == 17) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int TESTRESPONSE_FIELD_NUMBER = 18;
        @Override
        public boolean hasTestResponse() {
            return responseCase_ == 18;
        }
        @Override
        public TestInterface.TestResponse getTestResponse() {
            if (responseCase_ == 18) {
                return (TestInterface.TestResponse) response_;
            }
            return TestInterface.TestResponse.getDefaultInstance();
        }
        private void setTestResponse(TestInterface.TestResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 18;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeTestResponse(TestInterface.TestResponse value) {
            value.getClass();
            if (responseCase_ == 18
                    && response_ != TestInterface.TestResponse.getDefaultInstance()) {
                response_ = TestInterface.TestResponse.newBuilder(
                        (TestInterface.TestResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 18;
        }

        private void clearTestResponse() {
            if (responseCase_ == 18) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int MICINPUTRESPONSE_FIELD_NUMBER = 19;
        @Override
        public boolean hasMicInputResponse() {
            return responseCase_ == 19;
        }
        @Override
        public MicInput.MicInputResponse getMicInputResponse() {
            if (responseCase_ == 19) {
                return (MicInput.MicInputResponse) response_;
            }
            return MicInput.MicInputResponse.getDefaultInstance();
        }
        private void setMicInputResponse(MicInput.MicInputResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 19;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeMicInputResponse(MicInput.MicInputResponse value) {
            value.getClass();
            if (responseCase_ == 19
                    && response_ != MicInput.MicInputResponse.getDefaultInstance()) {
                response_ = MicInput.MicInputResponse.newBuilder(
                        (MicInput.MicInputResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 19;
        }

        private void clearMicInputResponse() {
            if (responseCase_ == 19) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int BYTESINTERFACERESPONSE_FIELD_NUMBER = 20;
        @Override
        public boolean hasBytesInterfaceResponse() {
            return responseCase_ == 20;
        }
        @Override
        public BytesInterface.BytesInterfaceResponse getBytesInterfaceResponse() {
            if (responseCase_ == 20) {
                return (BytesInterface.BytesInterfaceResponse) response_;
            }
            return BytesInterface.BytesInterfaceResponse.getDefaultInstance();
        }
        private void setBytesInterfaceResponse(BytesInterface.BytesInterfaceResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 20;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeBytesInterfaceResponse(BytesInterface.BytesInterfaceResponse value) {
            value.getClass();
            if (responseCase_ == 20
                    && response_ != BytesInterface.BytesInterfaceResponse.getDefaultInstance()) {
                response_ = BytesInterface.BytesInterfaceResponse.newBuilder(
                        (BytesInterface.BytesInterfaceResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 20;
        }

        private void clearBytesInterfaceResponse() {
            if (responseCase_ == 20) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int CONNECTIONACKRESPONSE_FIELD_NUMBER = 21;
        @Override
        public boolean hasConnectionAckResponse() {
            return responseCase_ == 21;
        }
        @Override
        public ConnectionAckResponse getConnectionAckResponse() {
            if (responseCase_ == 21) {
                return (ConnectionAckResponse) response_;
            }
            return ConnectionAckResponse.getDefaultInstance();
        }
        private void setConnectionAckResponse(ConnectionAckResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 21;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeConnectionAckResponse(ConnectionAckResponse value) {
            value.getClass();
            if (responseCase_ == 21
                    && response_ != ConnectionAckResponse.getDefaultInstance()) {
                response_ = ConnectionAckResponse.newBuilder(
                        (ConnectionAckResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 21;
        }

        private void clearConnectionAckResponse() {
            if (responseCase_ == 21) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int ANCSRESPONSE_FIELD_NUMBER = 22;
        @Override
        public boolean hasAncsResponse() {
            return responseCase_ == 22;
        }
        @Override
        public Ancs.AncsResponse getAncsResponse() {
            if (responseCase_ == 22) {
                return (Ancs.AncsResponse) response_;
            }
            return Ancs.AncsResponse.getDefaultInstance();
        }
        private void setAncsResponse(Ancs.AncsResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 22;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeAncsResponse(Ancs.AncsResponse value) {
            value.getClass();
            if (responseCase_ == 22
                    && response_ != Ancs.AncsResponse.getDefaultInstance()) {
                response_ = Ancs.AncsResponse.newBuilder(
                        (Ancs.AncsResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 22;
        }

        private void clearAncsResponse() {
            if (responseCase_ == 22) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int AUTOSLEEPRESPONSE_FIELD_NUMBER = 23;
        @Override
        public boolean hasAutoSleepResponse() {
            return responseCase_ == 23;
        }
        @Override
        public AutoSleep.AutoSleepResponse getAutoSleepResponse() {
            if (responseCase_ == 23) {
                return (AutoSleep.AutoSleepResponse) response_;
            }
            return AutoSleep.AutoSleepResponse.getDefaultInstance();
        }
        private void setAutoSleepResponse(AutoSleep.AutoSleepResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 23;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeAutoSleepResponse(AutoSleep.AutoSleepResponse value) {
            value.getClass();
            if (responseCase_ == 23
                    && response_ != AutoSleep.AutoSleepResponse.getDefaultInstance()) {
                response_ = AutoSleep.AutoSleepResponse.newBuilder(
                        (AutoSleep.AutoSleepResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 23;
        }

        private void clearAutoSleepResponse() {
            if (responseCase_ == 23) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int DIALERSPEEDDIALRESPONSE_FIELD_NUMBER = 24;
        @Override
        public boolean hasDialerSpeedDialResponse() {
            return responseCase_ == 24;
        }
        @Override
        public DialerSpeedDial.DialerSpeedDialResponse getDialerSpeedDialResponse() {
            if (responseCase_ == 24) {
                return (DialerSpeedDial.DialerSpeedDialResponse) response_;
            }
            return DialerSpeedDial.DialerSpeedDialResponse.getDefaultInstance();
        }
        private void setDialerSpeedDialResponse(DialerSpeedDial.DialerSpeedDialResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 24;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeDialerSpeedDialResponse(DialerSpeedDial.DialerSpeedDialResponse value) {
            value.getClass();
            if (responseCase_ == 24
                    && response_ != DialerSpeedDial.DialerSpeedDialResponse.getDefaultInstance()) {
                response_ = DialerSpeedDial.DialerSpeedDialResponse.newBuilder(
                        (DialerSpeedDial.DialerSpeedDialResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 24;
        }

        private void clearDialerSpeedDialResponse() {
            if (responseCase_ == 24) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int AUDIORECORDERRESPONSE_FIELD_NUMBER = 25;
        @Override
        public boolean hasAudioRecorderResponse() {
            return responseCase_ == 25;
        }
        @Override
        public AudioRecorder.AudioRecorderResponse getAudioRecorderResponse() {
            if (responseCase_ == 25) {
                return (AudioRecorder.AudioRecorderResponse) response_;
            }
            return AudioRecorder.AudioRecorderResponse.getDefaultInstance();
        }
        private void setAudioRecorderResponse(AudioRecorder.AudioRecorderResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 25;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeAudioRecorderResponse(AudioRecorder.AudioRecorderResponse value) {
            value.getClass();
            if (responseCase_ == 25
                    && response_ != AudioRecorder.AudioRecorderResponse.getDefaultInstance()) {
                response_ = AudioRecorder.AudioRecorderResponse.newBuilder(
                        (AudioRecorder.AudioRecorderResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 25;
        }

        private void clearAudioRecorderResponse() {
            if (responseCase_ == 25) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int ANALYTICSRESPONSE_FIELD_NUMBER = 26;
        @Override
        public boolean hasAnalyticsResponse() {
            return responseCase_ == 26;
        }
        @Override
        public Analytics.AnalyticsResponse getAnalyticsResponse() {
            if (responseCase_ == 26) {
                return (Analytics.AnalyticsResponse) response_;
            }
            return Analytics.AnalyticsResponse.getDefaultInstance();
        }
        private void setAnalyticsResponse(Analytics.AnalyticsResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 26;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeAnalyticsResponse(Analytics.AnalyticsResponse value) {
            value.getClass();
            if (responseCase_ == 26
                    && response_ != Analytics.AnalyticsResponse.getDefaultInstance()) {
                response_ = Analytics.AnalyticsResponse.newBuilder(
                        (Analytics.AnalyticsResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 26;
        }

        private void clearAnalyticsResponse() {
            if (responseCase_ == 26) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static final int CRASHDETECTIONRESPONSE_FIELD_NUMBER = 27;
        @Override
        public boolean hasCrashDetectionResponse() {
            return responseCase_ == 27;
        }
        @Override
        public Imu.CrashDetectionResponse getCrashDetectionResponse() {
            if (responseCase_ == 27) {
                return (Imu.CrashDetectionResponse) response_;
            }
            return Imu.CrashDetectionResponse.getDefaultInstance();
        }
        private void setCrashDetectionResponse(Imu.CrashDetectionResponse value) {
            value.getClass();
            response_ = value;
            responseCase_ = 27;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeCrashDetectionResponse(Imu.CrashDetectionResponse value) {
            value.getClass();
            if (responseCase_ == 27
                    && response_ != Imu.CrashDetectionResponse.getDefaultInstance()) {
                response_ = Imu.CrashDetectionResponse.newBuilder(
                        (Imu.CrashDetectionResponse) response_)
                        .mergeFrom(value).buildPartial();
            } else {
                response_ = value;
            }
            responseCase_ = 27;
        }

        private void clearCrashDetectionResponse() {
            if (responseCase_ == 27) {
                responseCase_ = 0;
                response_ = null;
            }
        }

        public static FirmwareResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FirmwareResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FirmwareResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FirmwareResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FirmwareResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FirmwareResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FirmwareResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FirmwareResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FirmwareResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FirmwareResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FirmwareResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FirmwareResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FirmwareResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FirmwareResponse, Builder> implements
                FirmwareResponseOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            public ResponseCase getResponseCase() {
                return instance.getResponseCase();
            }

            public Builder clearResponse() {
                copyOnWrite();
                instance.clearResponse();
                return this;
            }

            
            @Override
            public int getFirmwareResponseValue() {
                return instance.getFirmwareResponseValue();
            }
            
            public Builder setFirmwareResponseValue(int value) {
                copyOnWrite();
                instance.setFirmwareResponseValue(value);
                return this;
            }
            
            @Override
            public FirmwareResponseType getFirmwareResponse() {
                return instance.getFirmwareResponse();
            }
            
            public Builder setFirmwareResponse(FirmwareResponseType value) {
                copyOnWrite();
                instance.setFirmwareResponse(value);
                return this;
            }
            
            public Builder clearFirmwareResponse() {
                copyOnWrite();
                instance.clearFirmwareResponse();
                return this;
            }

            
            @Override
            public boolean hasDeviceInfoResponse() {
                return instance.hasDeviceInfoResponse();
            }
            
            @Override
            public DeviceInfo.DeviceInfoResponse getDeviceInfoResponse() {
                return instance.getDeviceInfoResponse();
            }
            
            public Builder setDeviceInfoResponse(DeviceInfo.DeviceInfoResponse value) {
                copyOnWrite();
                instance.setDeviceInfoResponse(value);
                return this;
            }
            
            public Builder setDeviceInfoResponse(
                    DeviceInfo.DeviceInfoResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setDeviceInfoResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeDeviceInfoResponse(DeviceInfo.DeviceInfoResponse value) {
                copyOnWrite();
                instance.mergeDeviceInfoResponse(value);
                return this;
            }
            
            public Builder clearDeviceInfoResponse() {
                copyOnWrite();
                instance.clearDeviceInfoResponse();
                return this;
            }

            
            @Override
            public boolean hasBatteryResponse() {
                return instance.hasBatteryResponse();
            }
            
            @Override
            public Battery.BatteryResponse getBatteryResponse() {
                return instance.getBatteryResponse();
            }
            
            public Builder setBatteryResponse(Battery.BatteryResponse value) {
                copyOnWrite();
                instance.setBatteryResponse(value);
                return this;
            }
            
            public Builder setBatteryResponse(
                    Battery.BatteryResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setBatteryResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeBatteryResponse(Battery.BatteryResponse value) {
                copyOnWrite();
                instance.mergeBatteryResponse(value);
                return this;
            }
            
            public Builder clearBatteryResponse() {
                copyOnWrite();
                instance.clearBatteryResponse();
                return this;
            }

            
            @Override
            public boolean hasApplicationStateResponse() {
                return instance.hasApplicationStateResponse();
            }
            
            @Override
            public ApplicationStateResponse getApplicationStateResponse() {
                return instance.getApplicationStateResponse();
            }
            
            public Builder setApplicationStateResponse(ApplicationStateResponse value) {
                copyOnWrite();
                instance.setApplicationStateResponse(value);
                return this;
            }
            
            public Builder setApplicationStateResponse(
                    ApplicationStateResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setApplicationStateResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeApplicationStateResponse(ApplicationStateResponse value) {
                copyOnWrite();
                instance.mergeApplicationStateResponse(value);
                return this;
            }
            
            public Builder clearApplicationStateResponse() {
                copyOnWrite();
                instance.clearApplicationStateResponse();
                return this;
            }

            
            @Override
            public boolean hasCodecResponse() {
                return instance.hasCodecResponse();
            }
            
            @Override
            public Codec.CodecResponse getCodecResponse() {
                return instance.getCodecResponse();
            }
            
            public Builder setCodecResponse(Codec.CodecResponse value) {
                copyOnWrite();
                instance.setCodecResponse(value);
                return this;
            }
            
            public Builder setCodecResponse(
                    Codec.CodecResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setCodecResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeCodecResponse(Codec.CodecResponse value) {
                copyOnWrite();
                instance.mergeCodecResponse(value);
                return this;
            }
            
            public Builder clearCodecResponse() {
                copyOnWrite();
                instance.clearCodecResponse();
                return this;
            }

            
            @Override
            public boolean hasDialerResponsePrimary() {
                return instance.hasDialerResponsePrimary();
            }
            
            @Override
            public Dialer.DialerResponse getDialerResponsePrimary() {
                return instance.getDialerResponsePrimary();
            }
            
            public Builder setDialerResponsePrimary(Dialer.DialerResponse value) {
                copyOnWrite();
                instance.setDialerResponsePrimary(value);
                return this;
            }
            
            public Builder setDialerResponsePrimary(
                    Dialer.DialerResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setDialerResponsePrimary(builderForValue.build());
                return this;
            }
            
            public Builder mergeDialerResponsePrimary(Dialer.DialerResponse value) {
                copyOnWrite();
                instance.mergeDialerResponsePrimary(value);
                return this;
            }
            
            public Builder clearDialerResponsePrimary() {
                copyOnWrite();
                instance.clearDialerResponsePrimary();
                return this;
            }

            
            @Override
            public boolean hasDialerResponseSecondary() {
                return instance.hasDialerResponseSecondary();
            }
            
            @Override
            public Dialer.DialerResponse getDialerResponseSecondary() {
                return instance.getDialerResponseSecondary();
            }
            
            public Builder setDialerResponseSecondary(Dialer.DialerResponse value) {
                copyOnWrite();
                instance.setDialerResponseSecondary(value);
                return this;
            }
            
            public Builder setDialerResponseSecondary(
                    Dialer.DialerResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setDialerResponseSecondary(builderForValue.build());
                return this;
            }
            
            public Builder mergeDialerResponseSecondary(Dialer.DialerResponse value) {
                copyOnWrite();
                instance.mergeDialerResponseSecondary(value);
                return this;
            }
            
            public Builder clearDialerResponseSecondary() {
                copyOnWrite();
                instance.clearDialerResponseSecondary();
                return this;
            }

            
            @Override
            public boolean hasButtonClickResponse() {
                return instance.hasButtonClickResponse();
            }
            
            @Override
            public Button.ButtonClickResponse getButtonClickResponse() {
                return instance.getButtonClickResponse();
            }
            
            public Builder setButtonClickResponse(Button.ButtonClickResponse value) {
                copyOnWrite();
                instance.setButtonClickResponse(value);
                return this;
            }
            
            public Builder setButtonClickResponse(
                    Button.ButtonClickResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setButtonClickResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeButtonClickResponse(Button.ButtonClickResponse value) {
                copyOnWrite();
                instance.mergeButtonClickResponse(value);
                return this;
            }
            
            public Builder clearButtonClickResponse() {
                copyOnWrite();
                instance.clearButtonClickResponse();
                return this;
            }

            
            @Override
            public boolean hasVolumeResponse() {
                return instance.hasVolumeResponse();
            }
            
            @Override
            public Volume.VolumeResponse getVolumeResponse() {
                return instance.getVolumeResponse();
            }
            
            public Builder setVolumeResponse(Volume.VolumeResponse value) {
                copyOnWrite();
                instance.setVolumeResponse(value);
                return this;
            }
            
            public Builder setVolumeResponse(
                    Volume.VolumeResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setVolumeResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeVolumeResponse(Volume.VolumeResponse value) {
                copyOnWrite();
                instance.mergeVolumeResponse(value);
                return this;
            }
            
            public Builder clearVolumeResponse() {
                copyOnWrite();
                instance.clearVolumeResponse();
                return this;
            }

            
            @Override
            public boolean hasClassicIntercomResponse() {
                return instance.hasClassicIntercomResponse();
            }
            
            @Override
            public ClassicIntercom.ClassicIntercomResponse getClassicIntercomResponse() {
                return instance.getClassicIntercomResponse();
            }
            
            public Builder setClassicIntercomResponse(ClassicIntercom.ClassicIntercomResponse value) {
                copyOnWrite();
                instance.setClassicIntercomResponse(value);
                return this;
            }
            
            public Builder setClassicIntercomResponse(
                    ClassicIntercom.ClassicIntercomResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setClassicIntercomResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeClassicIntercomResponse(ClassicIntercom.ClassicIntercomResponse value) {
                copyOnWrite();
                instance.mergeClassicIntercomResponse(value);
                return this;
            }
            
            public Builder clearClassicIntercomResponse() {
                copyOnWrite();
                instance.clearClassicIntercomResponse();
                return this;
            }

            
            @Override
            public boolean hasRideGridResponse() {
                return instance.hasRideGridResponse();
            }
            
            @Override
            public Ridegrid.RideGridResponse getRideGridResponse() {
                return instance.getRideGridResponse();
            }
            
            public Builder setRideGridResponse(Ridegrid.RideGridResponse value) {
                copyOnWrite();
                instance.setRideGridResponse(value);
                return this;
            }
            
            public Builder setRideGridResponse(
                    Ridegrid.RideGridResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setRideGridResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeRideGridResponse(Ridegrid.RideGridResponse value) {
                copyOnWrite();
                instance.mergeRideGridResponse(value);
                return this;
            }
            
            public Builder clearRideGridResponse() {
                copyOnWrite();
                instance.clearRideGridResponse();
                return this;
            }

            
            @Override
            public boolean hasMediaPlayerResponse() {
                return instance.hasMediaPlayerResponse();
            }
            
            @Override
            public Media.MediaPlayerResponse getMediaPlayerResponse() {
                return instance.getMediaPlayerResponse();
            }
            
            public Builder setMediaPlayerResponse(Media.MediaPlayerResponse value) {
                copyOnWrite();
                instance.setMediaPlayerResponse(value);
                return this;
            }
            
            public Builder setMediaPlayerResponse(
                    Media.MediaPlayerResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setMediaPlayerResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeMediaPlayerResponse(Media.MediaPlayerResponse value) {
                copyOnWrite();
                instance.mergeMediaPlayerResponse(value);
                return this;
            }
            
            public Builder clearMediaPlayerResponse() {
                copyOnWrite();
                instance.clearMediaPlayerResponse();
                return this;
            }

            
            @Override
            public boolean hasSpeedDialResponse() {
                return instance.hasSpeedDialResponse();
            }
            
            @Override
            public SpeedDial.SpeedDialResponse getSpeedDialResponse() {
                return instance.getSpeedDialResponse();
            }
            
            public Builder setSpeedDialResponse(SpeedDial.SpeedDialResponse value) {
                copyOnWrite();
                instance.setSpeedDialResponse(value);
                return this;
            }
            
            public Builder setSpeedDialResponse(
                    SpeedDial.SpeedDialResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setSpeedDialResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeSpeedDialResponse(SpeedDial.SpeedDialResponse value) {
                copyOnWrite();
                instance.mergeSpeedDialResponse(value);
                return this;
            }
            
            public Builder clearSpeedDialResponse() {
                copyOnWrite();
                instance.clearSpeedDialResponse();
                return this;
            }

            
            @Override
            public boolean hasSecondPhoneConnectionResponse() {
                return instance.hasSecondPhoneConnectionResponse();
            }
            
            @Override
            public SecondPhone.SecondPhoneConnectionResponse getSecondPhoneConnectionResponse() {
                return instance.getSecondPhoneConnectionResponse();
            }
            
            public Builder setSecondPhoneConnectionResponse(SecondPhone.SecondPhoneConnectionResponse value) {
                copyOnWrite();
                instance.setSecondPhoneConnectionResponse(value);
                return this;
            }
            
            public Builder setSecondPhoneConnectionResponse(
                    SecondPhone.SecondPhoneConnectionResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setSecondPhoneConnectionResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeSecondPhoneConnectionResponse(SecondPhone.SecondPhoneConnectionResponse value) {
                copyOnWrite();
                instance.mergeSecondPhoneConnectionResponse(value);
                return this;
            }
            
            public Builder clearSecondPhoneConnectionResponse() {
                copyOnWrite();
                instance.clearSecondPhoneConnectionResponse();
                return this;
            }

            
            @Override
            public boolean hasErrorResponse() {
                return instance.hasErrorResponse();
            }
            
            @Override
            public Error.ErrorResponse getErrorResponse() {
                return instance.getErrorResponse();
            }
            
            public Builder setErrorResponse(Error.ErrorResponse value) {
                copyOnWrite();
                instance.setErrorResponse(value);
                return this;
            }
            
            public Builder setErrorResponse(
                    Error.ErrorResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setErrorResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeErrorResponse(Error.ErrorResponse value) {
                copyOnWrite();
                instance.mergeErrorResponse(value);
                return this;
            }
            
            public Builder clearErrorResponse() {
                copyOnWrite();
                instance.clearErrorResponse();
                return this;
            }

            
            @Override
            public boolean hasConnectionInfoResponse() {
                return instance.hasConnectionInfoResponse();
            }
            
            @Override
            public ConnectionInfo.ConnectionInfoResponse getConnectionInfoResponse() {
                return instance.getConnectionInfoResponse();
            }
            
            public Builder setConnectionInfoResponse(ConnectionInfo.ConnectionInfoResponse value) {
                copyOnWrite();
                instance.setConnectionInfoResponse(value);
                return this;
            }
            
            public Builder setConnectionInfoResponse(
                    ConnectionInfo.ConnectionInfoResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setConnectionInfoResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeConnectionInfoResponse(ConnectionInfo.ConnectionInfoResponse value) {
                copyOnWrite();
                instance.mergeConnectionInfoResponse(value);
                return this;
            }
            
            public Builder clearConnectionInfoResponse() {
                copyOnWrite();
                instance.clearConnectionInfoResponse();
                return this;
            }

            
            @Override
            public boolean hasDebugResponse() {
                return instance.hasDebugResponse();
            }
            
            @Override
            public DebugInterface.DebugResponse getDebugResponse() {
                return instance.getDebugResponse();
            }
            
            public Builder setDebugResponse(DebugInterface.DebugResponse value) {
                copyOnWrite();
                instance.setDebugResponse(value);
                return this;
            }
            
            public Builder setDebugResponse(
                    DebugInterface.DebugResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setDebugResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeDebugResponse(DebugInterface.DebugResponse value) {
                copyOnWrite();
                instance.mergeDebugResponse(value);
                return this;
            }
            
            public Builder clearDebugResponse() {
                copyOnWrite();
                instance.clearDebugResponse();
                return this;
            }

            
            @Override
            public boolean hasTestResponse() {
                return instance.hasTestResponse();
            }
            
            @Override
            public TestInterface.TestResponse getTestResponse() {
                return instance.getTestResponse();
            }
            
            public Builder setTestResponse(TestInterface.TestResponse value) {
                copyOnWrite();
                instance.setTestResponse(value);
                return this;
            }
            
            public Builder setTestResponse(
                    TestInterface.TestResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setTestResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeTestResponse(TestInterface.TestResponse value) {
                copyOnWrite();
                instance.mergeTestResponse(value);
                return this;
            }
            
            public Builder clearTestResponse() {
                copyOnWrite();
                instance.clearTestResponse();
                return this;
            }

            
            @Override
            public boolean hasMicInputResponse() {
                return instance.hasMicInputResponse();
            }
            
            @Override
            public MicInput.MicInputResponse getMicInputResponse() {
                return instance.getMicInputResponse();
            }
            
            public Builder setMicInputResponse(MicInput.MicInputResponse value) {
                copyOnWrite();
                instance.setMicInputResponse(value);
                return this;
            }
            
            public Builder setMicInputResponse(
                    MicInput.MicInputResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setMicInputResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeMicInputResponse(MicInput.MicInputResponse value) {
                copyOnWrite();
                instance.mergeMicInputResponse(value);
                return this;
            }
            
            public Builder clearMicInputResponse() {
                copyOnWrite();
                instance.clearMicInputResponse();
                return this;
            }

            
            @Override
            public boolean hasBytesInterfaceResponse() {
                return instance.hasBytesInterfaceResponse();
            }
            
            @Override
            public BytesInterface.BytesInterfaceResponse getBytesInterfaceResponse() {
                return instance.getBytesInterfaceResponse();
            }
            
            public Builder setBytesInterfaceResponse(BytesInterface.BytesInterfaceResponse value) {
                copyOnWrite();
                instance.setBytesInterfaceResponse(value);
                return this;
            }
            
            public Builder setBytesInterfaceResponse(
                    BytesInterface.BytesInterfaceResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setBytesInterfaceResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeBytesInterfaceResponse(BytesInterface.BytesInterfaceResponse value) {
                copyOnWrite();
                instance.mergeBytesInterfaceResponse(value);
                return this;
            }
            
            public Builder clearBytesInterfaceResponse() {
                copyOnWrite();
                instance.clearBytesInterfaceResponse();
                return this;
            }

            
            @Override
            public boolean hasConnectionAckResponse() {
                return instance.hasConnectionAckResponse();
            }
            
            @Override
            public ConnectionAckResponse getConnectionAckResponse() {
                return instance.getConnectionAckResponse();
            }
            
            public Builder setConnectionAckResponse(ConnectionAckResponse value) {
                copyOnWrite();
                instance.setConnectionAckResponse(value);
                return this;
            }
            
            public Builder setConnectionAckResponse(
                    ConnectionAckResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setConnectionAckResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeConnectionAckResponse(ConnectionAckResponse value) {
                copyOnWrite();
                instance.mergeConnectionAckResponse(value);
                return this;
            }
            
            public Builder clearConnectionAckResponse() {
                copyOnWrite();
                instance.clearConnectionAckResponse();
                return this;
            }

            
            @Override
            public boolean hasAncsResponse() {
                return instance.hasAncsResponse();
            }
            
            @Override
            public Ancs.AncsResponse getAncsResponse() {
                return instance.getAncsResponse();
            }
            
            public Builder setAncsResponse(Ancs.AncsResponse value) {
                copyOnWrite();
                instance.setAncsResponse(value);
                return this;
            }
            
            public Builder setAncsResponse(
                    Ancs.AncsResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setAncsResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeAncsResponse(Ancs.AncsResponse value) {
                copyOnWrite();
                instance.mergeAncsResponse(value);
                return this;
            }
            
            public Builder clearAncsResponse() {
                copyOnWrite();
                instance.clearAncsResponse();
                return this;
            }

            
            @Override
            public boolean hasAutoSleepResponse() {
                return instance.hasAutoSleepResponse();
            }
            
            @Override
            public AutoSleep.AutoSleepResponse getAutoSleepResponse() {
                return instance.getAutoSleepResponse();
            }
            
            public Builder setAutoSleepResponse(AutoSleep.AutoSleepResponse value) {
                copyOnWrite();
                instance.setAutoSleepResponse(value);
                return this;
            }
            
            public Builder setAutoSleepResponse(
                    AutoSleep.AutoSleepResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setAutoSleepResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeAutoSleepResponse(AutoSleep.AutoSleepResponse value) {
                copyOnWrite();
                instance.mergeAutoSleepResponse(value);
                return this;
            }
            
            public Builder clearAutoSleepResponse() {
                copyOnWrite();
                instance.clearAutoSleepResponse();
                return this;
            }

            
            @Override
            public boolean hasDialerSpeedDialResponse() {
                return instance.hasDialerSpeedDialResponse();
            }
            
            @Override
            public DialerSpeedDial.DialerSpeedDialResponse getDialerSpeedDialResponse() {
                return instance.getDialerSpeedDialResponse();
            }
            
            public Builder setDialerSpeedDialResponse(DialerSpeedDial.DialerSpeedDialResponse value) {
                copyOnWrite();
                instance.setDialerSpeedDialResponse(value);
                return this;
            }
            
            public Builder setDialerSpeedDialResponse(
                    DialerSpeedDial.DialerSpeedDialResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setDialerSpeedDialResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeDialerSpeedDialResponse(DialerSpeedDial.DialerSpeedDialResponse value) {
                copyOnWrite();
                instance.mergeDialerSpeedDialResponse(value);
                return this;
            }
            
            public Builder clearDialerSpeedDialResponse() {
                copyOnWrite();
                instance.clearDialerSpeedDialResponse();
                return this;
            }

            
            @Override
            public boolean hasAudioRecorderResponse() {
                return instance.hasAudioRecorderResponse();
            }
            
            @Override
            public AudioRecorder.AudioRecorderResponse getAudioRecorderResponse() {
                return instance.getAudioRecorderResponse();
            }
            
            public Builder setAudioRecorderResponse(AudioRecorder.AudioRecorderResponse value) {
                copyOnWrite();
                instance.setAudioRecorderResponse(value);
                return this;
            }
            
            public Builder setAudioRecorderResponse(
                    AudioRecorder.AudioRecorderResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setAudioRecorderResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeAudioRecorderResponse(AudioRecorder.AudioRecorderResponse value) {
                copyOnWrite();
                instance.mergeAudioRecorderResponse(value);
                return this;
            }
            
            public Builder clearAudioRecorderResponse() {
                copyOnWrite();
                instance.clearAudioRecorderResponse();
                return this;
            }

            
            @Override
            public boolean hasAnalyticsResponse() {
                return instance.hasAnalyticsResponse();
            }
            
            @Override
            public Analytics.AnalyticsResponse getAnalyticsResponse() {
                return instance.getAnalyticsResponse();
            }
            
            public Builder setAnalyticsResponse(Analytics.AnalyticsResponse value) {
                copyOnWrite();
                instance.setAnalyticsResponse(value);
                return this;
            }
            
            public Builder setAnalyticsResponse(
                    Analytics.AnalyticsResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setAnalyticsResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeAnalyticsResponse(Analytics.AnalyticsResponse value) {
                copyOnWrite();
                instance.mergeAnalyticsResponse(value);
                return this;
            }
            
            public Builder clearAnalyticsResponse() {
                copyOnWrite();
                instance.clearAnalyticsResponse();
                return this;
            }

            
            @Override
            public boolean hasCrashDetectionResponse() {
                return instance.hasCrashDetectionResponse();
            }
            
            @Override
            public Imu.CrashDetectionResponse getCrashDetectionResponse() {
                return instance.getCrashDetectionResponse();
            }
            
            public Builder setCrashDetectionResponse(Imu.CrashDetectionResponse value) {
                copyOnWrite();
                instance.setCrashDetectionResponse(value);
                return this;
            }
            
            public Builder setCrashDetectionResponse(
                    Imu.CrashDetectionResponse.Builder builderForValue) {
                copyOnWrite();
                instance.setCrashDetectionResponse(builderForValue.build());
                return this;
            }
            
            public Builder mergeCrashDetectionResponse(Imu.CrashDetectionResponse value) {
                copyOnWrite();
                instance.mergeCrashDetectionResponse(value);
                return this;
            }
            
            public Builder clearCrashDetectionResponse() {
                copyOnWrite();
                instance.clearCrashDetectionResponse();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FirmwareResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "response_",
                            "responseCase_",
                            "firmwareResponse_",
                            DeviceInfo.DeviceInfoResponse.class,
                            Battery.BatteryResponse.class,
                            ApplicationStateResponse.class,
                            Codec.CodecResponse.class,
                            Dialer.DialerResponse.class,
                            Dialer.DialerResponse.class,
                            Button.ButtonClickResponse.class,
                            Volume.VolumeResponse.class,
                            Error.ErrorResponse.class,
                            ClassicIntercom.ClassicIntercomResponse.class,
                            Ridegrid.RideGridResponse.class,
                            Media.MediaPlayerResponse.class,
                            SpeedDial.SpeedDialResponse.class,
                            SecondPhone.SecondPhoneConnectionResponse.class,
                            ConnectionInfo.ConnectionInfoResponse.class,
                            DebugInterface.DebugResponse.class,
                            TestInterface.TestResponse.class,
                            MicInput.MicInputResponse.class,
                            BytesInterface.BytesInterfaceResponse.class,
                            ConnectionAckResponse.class,
                            Ancs.AncsResponse.class,
                            AutoSleep.AutoSleepResponse.class,
                            DialerSpeedDial.DialerSpeedDialResponse.class,
                            AudioRecorder.AudioRecorderResponse.class,
                            Analytics.AnalyticsResponse.class,
                            Imu.CrashDetectionResponse.class,
                    };
                    String info =
                            "\u0000\u001b\u0001\u0000\u0001\u001b\u001b\u0000\u0000\u0000\u0001\f\u0002<" +
                                    "\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000" +
                                    "\t<\u0000\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f" +
                                    "<\u0000\u0010<\u0000\u0011<\u0000\u0012<\u0000\u0013<\u0000\u0014<\u0000\u0015" +
                                    "<\u0000\u0016<\u0000\u0017<\u0000\u0018<\u0000\u0019<\u0000\u001a<\u0000\u001b" +
                                    "<\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<FirmwareResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (FirmwareResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FirmwareResponse>(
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

        
        public enum FirmwareResponseType implements com.google.protobuf.Internal.EnumLite {
            DEVICE_INFO_RES(0),
            BATTERY_RES(1),
            MAIN_STATE_RES(2),
            CODEC_RES(3),
            PHONE_CALL_RES(4),
            PHONE_CALL_RES_SECONDARY(5),
            BUTTON_EVENT_RES(6),
            VOLUME_RES(7),
            CLASSIC_INTERCOM_RES(8),
            RIDEGRID_RES(9),
            MEDIA_PLAYER_RES(10),
            SPEED_DIAL_RES(11),
            SECOND_PHONE_CONN_RES(12),
            ERROR_RES(13),
            CONNECTION_INFO_RES(14),
            DEBUG_RES(15),
            TEST_RES(16),
            MIC_INPUT_RES(17),
            BYTES_INTERFACE_RES(18),
            CONNECTION_ACK_RES(19),
            ANCS_RES(20),
            AUTO_SLEEP_RES(21),
            DIALER_SPEED_DIAL_RES(22),
            AUDIO_RECORDER_RES(23),
            ANALYTICS_RES(24),
            CRASH_DETECTION_RES(25),
            UNRECOGNIZED(-1),
            ;

            
            public static final int DEVICE_INFO_RES_VALUE = 0;
            
            public static final int BATTERY_RES_VALUE = 1;
            
            public static final int MAIN_STATE_RES_VALUE = 2;
            
            public static final int CODEC_RES_VALUE = 3;
            
            public static final int PHONE_CALL_RES_VALUE = 4;
            
            public static final int PHONE_CALL_RES_SECONDARY_VALUE = 5;
            
            public static final int BUTTON_EVENT_RES_VALUE = 6;
            
            public static final int VOLUME_RES_VALUE = 7;
            
            public static final int CLASSIC_INTERCOM_RES_VALUE = 8;
            
            public static final int RIDEGRID_RES_VALUE = 9;
            
            public static final int MEDIA_PLAYER_RES_VALUE = 10;
            
            public static final int SPEED_DIAL_RES_VALUE = 11;
            
            public static final int SECOND_PHONE_CONN_RES_VALUE = 12;
            
            public static final int ERROR_RES_VALUE = 13;
            
            public static final int CONNECTION_INFO_RES_VALUE = 14;
            
            public static final int DEBUG_RES_VALUE = 15;
            
            public static final int TEST_RES_VALUE = 16;
            
            public static final int MIC_INPUT_RES_VALUE = 17;
            
            public static final int BYTES_INTERFACE_RES_VALUE = 18;
            
            public static final int CONNECTION_ACK_RES_VALUE = 19;
            
            public static final int ANCS_RES_VALUE = 20;
            
            public static final int AUTO_SLEEP_RES_VALUE = 21;
            
            public static final int DIALER_SPEED_DIAL_RES_VALUE = 22;
            
            public static final int AUDIO_RECORDER_RES_VALUE = 23;
            
            public static final int ANALYTICS_RES_VALUE = 24;
            
            public static final int CRASH_DETECTION_RES_VALUE = 25;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            
            @Deprecated
            public static FirmwareResponseType valueOf(int value) {
                return forNumber(value);
            }

            public static FirmwareResponseType forNumber(int value) {
                switch (value) {
                    case 0: return DEVICE_INFO_RES;
                    case 1: return BATTERY_RES;
                    case 2: return MAIN_STATE_RES;
                    case 3: return CODEC_RES;
                    case 4: return PHONE_CALL_RES;
                    case 5: return PHONE_CALL_RES_SECONDARY;
                    case 6: return BUTTON_EVENT_RES;
                    case 7: return VOLUME_RES;
                    case 8: return CLASSIC_INTERCOM_RES;
                    case 9: return RIDEGRID_RES;
                    case 10: return MEDIA_PLAYER_RES;
                    case 11: return SPEED_DIAL_RES;
                    case 12: return SECOND_PHONE_CONN_RES;
                    case 13: return ERROR_RES;
                    case 14: return CONNECTION_INFO_RES;
                    case 15: return DEBUG_RES;
                    case 16: return TEST_RES;
                    case 17: return MIC_INPUT_RES;
                    case 18: return BYTES_INTERFACE_RES;
                    case 19: return CONNECTION_ACK_RES;
                    case 20: return ANCS_RES;
                    case 21: return AUTO_SLEEP_RES;
                    case 22: return DIALER_SPEED_DIAL_RES;
                    case 23: return AUDIO_RECORDER_RES;
                    case 24: return ANALYTICS_RES;
                    case 25: return CRASH_DETECTION_RES;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<FirmwareResponseType>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    FirmwareResponseType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<FirmwareResponseType>() {
                        public FirmwareResponseType findValueByNumber(int number) {
                            return FirmwareResponseType.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return FirmwareResponseTypeVerifier.INSTANCE;
            }

            private static final class FirmwareResponseTypeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new FirmwareResponseTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return FirmwareResponseType.forNumber(number) != null;
                }
            };

            private final int value;
            private FirmwareResponseType(int value) {
                this.value = value;
            }

        }

        private static final FirmwareResponse DEFAULT_INSTANCE;
        static {
            FirmwareResponse defaultInstance = new FirmwareResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    FirmwareResponse.class, defaultInstance);
        }

        public static FirmwareResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<FirmwareResponse> PARSER;

        public static com.google.protobuf.Parser<FirmwareResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }


    
    public interface ConnectionAckResponseOrBuilder extends MessageLiteOrBuilder {
        
        int getPlatformValue();

        
        ConnectionAckResponse.Platform getPlatform();

        
        long getVersion();
    }

    
    public static final class ConnectionAckResponse extends
            GeneratedMessageLite<
                    ConnectionAckResponse, ConnectionAckResponse.Builder> implements
            ConnectionAckResponseOrBuilder {
        private ConnectionAckResponse() {
        }
        
        public static final int PLATFORM_FIELD_NUMBER = 1;
        private int platform_;
        @Override
        public int getPlatformValue() {
            return platform_;
        }
        @Override
        public Platform getPlatform() {
            Platform result = Platform.forNumber(platform_);
            return result == null ? Platform.UNRECOGNIZED : result;
        }
        private void setPlatformValue(int value) {
            platform_ = value;
        }
        private void setPlatform(Platform value) {
            platform_ = value.getNumber();
        }
        private void clearPlatform() {

            platform_ = 0;
        }

        public static final int VERSION_FIELD_NUMBER = 12;
        private long version_;
        @Override
        public long getVersion() {
            return version_;
        }
        private void setVersion(long value) {

            version_ = value;
        }
        private void clearVersion() {


            version_ = 0L;
        }

        public static ConnectionAckResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConnectionAckResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConnectionAckResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConnectionAckResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConnectionAckResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConnectionAckResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConnectionAckResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ConnectionAckResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConnectionAckResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ConnectionAckResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConnectionAckResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ConnectionAckResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ConnectionAckResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ConnectionAckResponse, Builder> implements
                ConnectionAckResponseOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public int getPlatformValue() {
                return instance.getPlatformValue();
            }
            
            public Builder setPlatformValue(int value) {
                copyOnWrite();
                instance.setPlatformValue(value);
                return this;
            }
            
            @Override
            public Platform getPlatform() {
                return instance.getPlatform();
            }
            
            public Builder setPlatform(Platform value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }
            
            public Builder clearPlatform() {
                copyOnWrite();
                instance.clearPlatform();
                return this;
            }

            
            @Override
            public long getVersion() {
                return instance.getVersion();
            }
            
            public Builder setVersion(long value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }
            
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConnectionAckResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "platform_",
                            "version_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\f\u0002\u0000\u0000\u0000\u0001\f" +
                                    "\f\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ConnectionAckResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConnectionAckResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ConnectionAckResponse>(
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

        
        public enum Platform implements com.google.protobuf.Internal.EnumLite {
            ANDROID(0),
            IOS(1),
            UNRECOGNIZED(-1),
            ;

            
            public static final int ANDROID_VALUE = 0;
            
            public static final int IOS_VALUE = 1;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            
            @Deprecated
            public static Platform valueOf(int value) {
                return forNumber(value);
            }

            public static Platform forNumber(int value) {
                switch (value) {
                    case 0: return ANDROID;
                    case 1: return IOS;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Platform>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    Platform> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Platform>() {
                        public Platform findValueByNumber(int number) {
                            return Platform.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return PlatformVerifier.INSTANCE;
            }

            private static final class PlatformVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new PlatformVerifier();
                @Override
                public boolean isInRange(int number) {
                    return Platform.forNumber(number) != null;
                }
            };

            private final int value;
            private Platform(int value) {
                this.value = value;
            }

        }

        private static final ConnectionAckResponse DEFAULT_INSTANCE;
        static {
            ConnectionAckResponse defaultInstance = new ConnectionAckResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ConnectionAckResponse.class, defaultInstance);
        }

        public static ConnectionAckResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ConnectionAckResponse> PARSER;

        public static com.google.protobuf.Parser<ConnectionAckResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }


    
    public interface ApplicationStateResponseOrBuilder extends MessageLiteOrBuilder {
        
        int getStateValue();

        
        ApplicationStateResponse.ApplicationState getState();
    }

    
    public static final class ApplicationStateResponse extends
            GeneratedMessageLite<
                    ApplicationStateResponse, ApplicationStateResponse.Builder> implements
            ApplicationStateResponseOrBuilder {
        private ApplicationStateResponse() {
        }
        
        public static final int STATE_FIELD_NUMBER = 1;
        private int state_;
        @Override
        public int getStateValue() {
            return state_;
        }
        @Override
        public ApplicationState getState() {
            ApplicationState result = ApplicationState.forNumber(state_);
            return result == null ? ApplicationState.UNRECOGNIZED : result;
        }
        private void setStateValue(int value) {
            state_ = value;
        }
        private void setState(ApplicationState value) {
            state_ = value.getNumber();
        }
        private void clearState() {

            state_ = 0;
        }

        public static ApplicationStateResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ApplicationStateResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ApplicationStateResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ApplicationStateResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ApplicationStateResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ApplicationStateResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ApplicationStateResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ApplicationStateResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ApplicationStateResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ApplicationStateResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ApplicationStateResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ApplicationStateResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ApplicationStateResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ApplicationStateResponse, Builder> implements
                ApplicationStateResponseOrBuilder {
            
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            
            @Override
            public int getStateValue() {
                return instance.getStateValue();
            }
            
            public Builder setStateValue(int value) {
                copyOnWrite();
                instance.setStateValue(value);
                return this;
            }
            
            @Override
            public ApplicationState getState() {
                return instance.getState();
            }
            
            public Builder setState(ApplicationState value) {
                copyOnWrite();
                instance.setState(value);
                return this;
            }
            
            public Builder clearState() {
                copyOnWrite();
                instance.clearState();
                return this;
            }

            
        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ApplicationStateResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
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
                    com.google.protobuf.Parser<ApplicationStateResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ApplicationStateResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ApplicationStateResponse>(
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

        
        public enum ApplicationState implements com.google.protobuf.Internal.EnumLite {
            UNKNOWN(0),
            POWER_OFF(1),
            SERVICE_DISCOVERY(2),
            BT_ADVERTISING(3),
            IDLE(4),
            MUSIC(5),
            VOICE_ASSISTANT(6),
            VOICE_NOTIFICATION(7),
            VOICE_RECORDING(8),
            PHONE_CALL(9),
            VOIP_CALL(10),
            SECOND_PHONE_ACTIVE(11),
            CLASSIC_INTERCOM_ACTIVE(12),
            SPEED_DIAL(13),
            DIALER_SPEED_DIAL(14),
            CRASH_DETECTED(15),
            UNRECOGNIZED(-1),
            ;

            
            public static final int UNKNOWN_VALUE = 0;
            
            public static final int POWER_OFF_VALUE = 1;
            
            public static final int SERVICE_DISCOVERY_VALUE = 2;
            
            public static final int BT_ADVERTISING_VALUE = 3;
            
            public static final int IDLE_VALUE = 4;
            
            public static final int MUSIC_VALUE = 5;
            
            public static final int VOICE_ASSISTANT_VALUE = 6;
            
            public static final int VOICE_NOTIFICATION_VALUE = 7;
            
            public static final int VOICE_RECORDING_VALUE = 8;
            
            public static final int PHONE_CALL_VALUE = 9;
            
            public static final int VOIP_CALL_VALUE = 10;
            
            public static final int SECOND_PHONE_ACTIVE_VALUE = 11;
            
            public static final int CLASSIC_INTERCOM_ACTIVE_VALUE = 12;
            
            public static final int SPEED_DIAL_VALUE = 13;
            
            public static final int DIALER_SPEED_DIAL_VALUE = 14;
            
            public static final int CRASH_DETECTED_VALUE = 15;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            
            @Deprecated
            public static ApplicationState valueOf(int value) {
                return forNumber(value);
            }

            public static ApplicationState forNumber(int value) {
                switch (value) {
                    case 0: return UNKNOWN;
                    case 1: return POWER_OFF;
                    case 2: return SERVICE_DISCOVERY;
                    case 3: return BT_ADVERTISING;
                    case 4: return IDLE;
                    case 5: return MUSIC;
                    case 6: return VOICE_ASSISTANT;
                    case 7: return VOICE_NOTIFICATION;
                    case 8: return VOICE_RECORDING;
                    case 9: return PHONE_CALL;
                    case 10: return VOIP_CALL;
                    case 11: return SECOND_PHONE_ACTIVE;
                    case 12: return CLASSIC_INTERCOM_ACTIVE;
                    case 13: return SPEED_DIAL;
                    case 14: return DIALER_SPEED_DIAL;
                    case 15: return CRASH_DETECTED;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<ApplicationState>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    ApplicationState> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<ApplicationState>() {
                        public ApplicationState findValueByNumber(int number) {
                            return ApplicationState.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return ApplicationStateVerifier.INSTANCE;
            }

            private static final class ApplicationStateVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new ApplicationStateVerifier();
                @Override
                public boolean isInRange(int number) {
                    return ApplicationState.forNumber(number) != null;
                }
            };

            private final int value;
            private ApplicationState(int value) {
                this.value = value;
            }

        }

        private static final ApplicationStateResponse DEFAULT_INSTANCE;
        static {
            ApplicationStateResponse defaultInstance = new ApplicationStateResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ApplicationStateResponse.class, defaultInstance);
        }

        public static ApplicationStateResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ApplicationStateResponse> PARSER;

        public static com.google.protobuf.Parser<ApplicationStateResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

}
