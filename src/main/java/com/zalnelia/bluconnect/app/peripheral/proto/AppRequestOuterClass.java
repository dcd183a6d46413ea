package com.zalnelia.bluconnect.app.peripheral.proto;

public final class AppRequestOuterClass {
  private AppRequestOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface AppRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * TYPE OF APP REQUESTS
     * </pre>
     *
     * <code>AppRequest.AppRequestType appRequestType = 1;</code>
     * @return The enum numeric value on the wire for appRequestType.
     */
    int getAppRequestTypeValue();
    /**
     * <pre>
     * TYPE OF APP REQUESTS
     * </pre>
     *
     * <code>AppRequest.AppRequestType appRequestType = 1;</code>
     * @return The appRequestType.
     */
    AppRequest.AppRequestType getAppRequestType();

    /**
     * <pre>
     * MULTIMEDIA APP REQUESTS
     * </pre>
     *
     * <code>MediaPlayerRequest mediaPlayerRequest = 2;</code>
     * @return Whether the mediaPlayerRequest field is set.
     */
    boolean hasMediaPlayerRequest();
    /**
     * <pre>
     * MULTIMEDIA APP REQUESTS
     * </pre>
     *
     * <code>MediaPlayerRequest mediaPlayerRequest = 2;</code>
     * @return The mediaPlayerRequest.
     */
    Media.MediaPlayerRequest getMediaPlayerRequest();

    /**
     * <pre>
     * DIALER APP REQUESTS
     * </pre>
     *
     * <code>DialerRequest dialerRequestPrimary = 3;</code>
     * @return Whether the dialerRequestPrimary field is set.
     */
    boolean hasDialerRequestPrimary();
    /**
     * <pre>
     * DIALER APP REQUESTS
     * </pre>
     *
     * <code>DialerRequest dialerRequestPrimary = 3;</code>
     * @return The dialerRequestPrimary.
     */
    Dialer.DialerRequest getDialerRequestPrimary();

    /**
     * <pre>
     * DEVICE BUTTON CLICK REQUESTS
     * </pre>
     *
     * <code>ButtonClickRequest buttonClickRequest = 4;</code>
     * @return Whether the buttonClickRequest field is set.
     */
    boolean hasButtonClickRequest();
    /**
     * <pre>
     * DEVICE BUTTON CLICK REQUESTS
     * </pre>
     *
     * <code>ButtonClickRequest buttonClickRequest = 4;</code>
     * @return The buttonClickRequest.
     */
    Button.ButtonClickRequest getButtonClickRequest();

    /**
     * <pre>
     * MISCELLANEOUS APPLICATION REQUESTS
     * </pre>
     *
     * <code>ApplicationStateRequest applicationStateRequest = 5;</code>
     * @return Whether the applicationStateRequest field is set.
     */
    boolean hasApplicationStateRequest();
    /**
     * <pre>
     * MISCELLANEOUS APPLICATION REQUESTS
     * </pre>
     *
     * <code>ApplicationStateRequest applicationStateRequest = 5;</code>
     * @return The applicationStateRequest.
     */
    ApplicationStateRequest getApplicationStateRequest();

    /**
     * <pre>
     * RIDE-GRID REQUESTS
     * </pre>
     *
     * <code>RideGridRequest rideGridRequest = 6;</code>
     * @return Whether the rideGridRequest field is set.
     */
    boolean hasRideGridRequest();
    /**
     * <pre>
     * RIDE-GRID REQUESTS
     * </pre>
     *
     * <code>RideGridRequest rideGridRequest = 6;</code>
     * @return The rideGridRequest.
     */
    Ridegrid.RideGridRequest getRideGridRequest();

    /**
     * <pre>
     * CLASSIC INTERCOM REQUESTS
     * </pre>
     *
     * <code>ClassicIntercomRequest classicIntercomRequest = 7;</code>
     * @return Whether the classicIntercomRequest field is set.
     */
    boolean hasClassicIntercomRequest();
    /**
     * <pre>
     * CLASSIC INTERCOM REQUESTS
     * </pre>
     *
     * <code>ClassicIntercomRequest classicIntercomRequest = 7;</code>
     * @return The classicIntercomRequest.
     */
    ClassicIntercom.ClassicIntercomRequest getClassicIntercomRequest();

    /**
     * <pre>
     * VOLUME AND SETTINGS REQUESTS
     * </pre>
     *
     * <code>VolumeRequest volumeRequest = 8;</code>
     * @return Whether the volumeRequest field is set.
     */
    boolean hasVolumeRequest();
    /**
     * <pre>
     * VOLUME AND SETTINGS REQUESTS
     * </pre>
     *
     * <code>VolumeRequest volumeRequest = 8;</code>
     * @return The volumeRequest.
     */
    Volume.VolumeRequest getVolumeRequest();

    /**
     * <pre>
     * CODEC REQUESTS
     * </pre>
     *
     * <code>CodecRequest codecRequest = 9;</code>
     * @return Whether the codecRequest field is set.
     */
    boolean hasCodecRequest();
    /**
     * <pre>
     * CODEC REQUESTS
     * </pre>
     *
     * <code>CodecRequest codecRequest = 9;</code>
     * @return The codecRequest.
     */
    Codec.CodecRequest getCodecRequest();

    /**
     * <pre>
     * DEVICE INFO REQUEST
     * </pre>
     *
     * <code>DeviceInfoRequest deviceInfoRequest = 10;</code>
     * @return Whether the deviceInfoRequest field is set.
     */
    boolean hasDeviceInfoRequest();
    /**
     * <pre>
     * DEVICE INFO REQUEST
     * </pre>
     *
     * <code>DeviceInfoRequest deviceInfoRequest = 10;</code>
     * @return The deviceInfoRequest.
     */
    DeviceInfo.DeviceInfoRequest getDeviceInfoRequest();

    /**
     * <pre>
     * CONNECTION INFO REQUEST
     * </pre>
     *
     * <code>ConnectionInfoRequest connectionInfoRequest = 11;</code>
     * @return Whether the connectionInfoRequest field is set.
     */
    boolean hasConnectionInfoRequest();
    /**
     * <pre>
     * CONNECTION INFO REQUEST
     * </pre>
     *
     * <code>ConnectionInfoRequest connectionInfoRequest = 11;</code>
     * @return The connectionInfoRequest.
     */
    ConnectionInfo.ConnectionInfoRequest getConnectionInfoRequest();

    /**
     * <code>DeviceRenameRequest deviceRenameRequest = 12;</code>
     * @return Whether the deviceRenameRequest field is set.
     */
    boolean hasDeviceRenameRequest();
    /**
     * <code>DeviceRenameRequest deviceRenameRequest = 12;</code>
     * @return The deviceRenameRequest.
     */
    DeviceInfo.DeviceRenameRequest getDeviceRenameRequest();

    /**
     * <pre>
     * SPEED DIAL REQUESTS
     * </pre>
     *
     * <code>SpeedDialRequest speedDialRequest = 13;</code>
     * @return Whether the speedDialRequest field is set.
     */
    boolean hasSpeedDialRequest();
    /**
     * <pre>
     * SPEED DIAL REQUESTS
     * </pre>
     *
     * <code>SpeedDialRequest speedDialRequest = 13;</code>
     * @return The speedDialRequest.
     */
    SpeedDial.SpeedDialRequest getSpeedDialRequest();

    /**
     * <code>VoiceAssistantRequest voiceAssistantRequest = 14;</code>
     * @return Whether the voiceAssistantRequest field is set.
     */
    boolean hasVoiceAssistantRequest();
    /**
     * <code>VoiceAssistantRequest voiceAssistantRequest = 14;</code>
     * @return The voiceAssistantRequest.
     */
    VoiceAssistant.VoiceAssistantRequest getVoiceAssistantRequest();

    /**
     * <code>OtaRequest otaRequest = 15;</code>
     * @return Whether the otaRequest field is set.
     */
    boolean hasOtaRequest();
    /**
     * <code>OtaRequest otaRequest = 15;</code>
     * @return The otaRequest.
     */
    OtaRequest getOtaRequest();

    /**
     * <code>BatteryRequest batteryRequest = 16;</code>
     * @return Whether the batteryRequest field is set.
     */
    boolean hasBatteryRequest();
    /**
     * <code>BatteryRequest batteryRequest = 16;</code>
     * @return The batteryRequest.
     */
    Battery.BatteryRequest getBatteryRequest();

    /**
     * <code>SecondPhoneConnectionRequest secondPhoneConnectionRequest = 17;</code>
     * @return Whether the secondPhoneConnectionRequest field is set.
     */
    boolean hasSecondPhoneConnectionRequest();
    /**
     * <code>SecondPhoneConnectionRequest secondPhoneConnectionRequest = 17;</code>
     * @return The secondPhoneConnectionRequest.
     */
    SecondPhone.SecondPhoneConnectionRequest getSecondPhoneConnectionRequest();

    /**
     * <code>DialerRequest dialerRequestSecondary = 18;</code>
     * @return Whether the dialerRequestSecondary field is set.
     */
    boolean hasDialerRequestSecondary();
    /**
     * <code>DialerRequest dialerRequestSecondary = 18;</code>
     * @return The dialerRequestSecondary.
     */
    Dialer.DialerRequest getDialerRequestSecondary();

    /**
     * <code>TestRequest testRequest = 19;</code>
     * @return Whether the testRequest field is set.
     */
    boolean hasTestRequest();
    /**
     * <code>TestRequest testRequest = 19;</code>
     * @return The testRequest.
     */
    TestInterface.TestRequest getTestRequest();

    /**
     * <code>BytesInterfaceRequest bytesInterfaceRequest = 20;</code>
     * @return Whether the bytesInterfaceRequest field is set.
     */
    boolean hasBytesInterfaceRequest();
    /**
     * <code>BytesInterfaceRequest bytesInterfaceRequest = 20;</code>
     * @return The bytesInterfaceRequest.
     */
    BytesInterface.BytesInterfaceRequest getBytesInterfaceRequest();

    /**
     * <code>ConnectionAckRequest connectionAckRequest = 21;</code>
     * @return Whether the connectionAckRequest field is set.
     */
    boolean hasConnectionAckRequest();
    /**
     * <code>ConnectionAckRequest connectionAckRequest = 21;</code>
     * @return The connectionAckRequest.
     */
    ConnectionAckRequest getConnectionAckRequest();

    /**
     * <code>AutoSleepRequest autoSleepRequest = 22;</code>
     * @return Whether the autoSleepRequest field is set.
     */
    boolean hasAutoSleepRequest();
    /**
     * <code>AutoSleepRequest autoSleepRequest = 22;</code>
     * @return The autoSleepRequest.
     */
    AutoSleep.AutoSleepRequest getAutoSleepRequest();

    /**
     * <code>DialerSpeedDialRequest dialerSpeedDialRequest = 23;</code>
     * @return Whether the dialerSpeedDialRequest field is set.
     */
    boolean hasDialerSpeedDialRequest();
    /**
     * <code>DialerSpeedDialRequest dialerSpeedDialRequest = 23;</code>
     * @return The dialerSpeedDialRequest.
     */
    DialerSpeedDial.DialerSpeedDialRequest getDialerSpeedDialRequest();

    /**
     * <code>AudioRecorderRequest audioRecorderRequest = 24;</code>
     * @return Whether the audioRecorderRequest field is set.
     */
    boolean hasAudioRecorderRequest();
    /**
     * <code>AudioRecorderRequest audioRecorderRequest = 24;</code>
     * @return The audioRecorderRequest.
     */
    AudioRecorder.AudioRecorderRequest getAudioRecorderRequest();

    /**
     * <code>AnalyticsRequest analyticsRequest = 25;</code>
     * @return Whether the analyticsRequest field is set.
     */
    boolean hasAnalyticsRequest();
    /**
     * <code>AnalyticsRequest analyticsRequest = 25;</code>
     * @return The analyticsRequest.
     */
    Analytics.AnalyticsRequest getAnalyticsRequest();

    /**
     * <code>CrashDetectionRequest crashDetectionRequest = 26;</code>
     * @return Whether the crashDetectionRequest field is set.
     */
    boolean hasCrashDetectionRequest();
    /**
     * <code>CrashDetectionRequest crashDetectionRequest = 26;</code>
     * @return The crashDetectionRequest.
     */
    Imu.CrashDetectionRequest getCrashDetectionRequest();

    public AppRequest.RequestCase getRequestCase();
  }
  /**
   * Protobuf type {@code AppRequest}
   */
  public  static final class AppRequest extends
      com.google.protobuf.GeneratedMessageLite<
          AppRequest, AppRequest.Builder> implements
      AppRequestOrBuilder {
    private AppRequest() {
    }
    /**
     * Protobuf enum {@code AppRequest.AppRequestType}
     */
    public enum AppRequestType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <pre>
       * MULTIMEDIA APP REQUESTS
       * </pre>
       *
       * <code>MEDIA_PLAYER_REQ = 0;</code>
       */
      MEDIA_PLAYER_REQ(0),
      /**
       * <pre>
       * DIALER APP REQUESTS
       * </pre>
       *
       * <code>PRIMARY_DIALER_REQ = 1;</code>
       */
      PRIMARY_DIALER_REQ(1),
      /**
       * <pre>
       * DEVICE BUTTON CLICKS REQUESTS
       * </pre>
       *
       * <code>BUTTON_CLICK_REQ = 2;</code>
       */
      BUTTON_CLICK_REQ(2),
      /**
       * <pre>
       * MISCELLANEOUS APPLICATION FUNCTION REQUESTS
       * </pre>
       *
       * <code>MISCELLANEOUS_APP_ACTION_REQ = 3;</code>
       */
      MISCELLANEOUS_APP_ACTION_REQ(3),
      /**
       * <pre>
       * RIDE GRID FUNCTION REQUESTS
       * </pre>
       *
       * <code>RIDE_GRID_REQ = 4;</code>
       */
      RIDE_GRID_REQ(4),
      /**
       * <pre>
       * CLASSIC INTERCOM FUNCTION REQUESTS
       * </pre>
       *
       * <code>CLASSIC_INTERCOM_REQ = 5;</code>
       */
      CLASSIC_INTERCOM_REQ(5),
      /**
       * <pre>
       * VOLUME AND OTHER DEVICE SETTINGS REQUESTS
       * </pre>
       *
       * <code>VOLUME_REQ = 6;</code>
       */
      VOLUME_REQ(6),
      /**
       * <pre>
       * CODECS REQUESTS
       * </pre>
       *
       * <code>CODEC_REQ = 7;</code>
       */
      CODEC_REQ(7),
      /**
       * <pre>
       * DEVICE INFO REQUESTS
       * </pre>
       *
       * <code>DEVICE_INFO_REQ = 8;</code>
       */
      DEVICE_INFO_REQ(8),
      /**
       * <pre>
       * CONNECTION INFO REQUESTS
       * </pre>
       *
       * <code>CONNECTION_INFO_REQ = 9;</code>
       */
      CONNECTION_INFO_REQ(9),
      /**
       * <code>DEVICE_RENAME_REQ = 10;</code>
       */
      DEVICE_RENAME_REQ(10),
      /**
       * <pre>
       * SPEED DIAL REQUESTS
       * </pre>
       *
       * <code>SPEED_DIAL_REQ = 11;</code>
       */
      SPEED_DIAL_REQ(11),
      /**
       * <pre>
       * Voice Assistant REQUESTS
       * </pre>
       *
       * <code>VOICE_ASSISTANT_REQ = 12;</code>
       */
      VOICE_ASSISTANT_REQ(12),
      /**
       * <code>OTA_REQ = 13;</code>
       */
      OTA_REQ(13),
      /**
       * <code>BATTERY_REQ = 14;</code>
       */
      BATTERY_REQ(14),
      /**
       * <code>SECOND_PHONE_CONN_REQ = 15;</code>
       */
      SECOND_PHONE_CONN_REQ(15),
      /**
       * <pre>
       * DIALER APP REQUESTS
       * </pre>
       *
       * <code>SECONDARY_DIALER_REQ = 16;</code>
       */
      SECONDARY_DIALER_REQ(16),
      /**
       * <code>TEST_REQ = 17;</code>
       */
      TEST_REQ(17),
      /**
       * <code>BYTES_INTERFACE_REQ = 18;</code>
       */
      BYTES_INTERFACE_REQ(18),
      /**
       * <code>CONNECTION_ACK_REQ = 19;</code>
       */
      CONNECTION_ACK_REQ(19),
      /**
       * <code>AUTO_SLEEP_REQ = 20;</code>
       */
      AUTO_SLEEP_REQ(20),
      /**
       * <pre>
       * DIALER APP REQUEST
       * </pre>
       *
       * <code>DIALER_SPEED_DIAL_REQ = 21;</code>
       */
      DIALER_SPEED_DIAL_REQ(21),
      AUDIO_RECORDER_REQ(22),
      ANALYTICS_REQ(23),
      CRASH_DETECTION_REQ(24),
      UNRECOGNIZED(-1),
      ;

      /**
       * <pre>
       * MULTIMEDIA APP REQUESTS
       * </pre>
       *
       * <code>MEDIA_PLAYER_REQ = 0;</code>
       */
      public static final int MEDIA_PLAYER_REQ_VALUE = 0;
      /**
       * <pre>
       * DIALER APP REQUESTS
       * </pre>
       *
       * <code>PRIMARY_DIALER_REQ = 1;</code>
       */
      public static final int PRIMARY_DIALER_REQ_VALUE = 1;
      /**
       * <pre>
       * DEVICE BUTTON CLICKS REQUESTS
       * </pre>
       *
       * <code>BUTTON_CLICK_REQ = 2;</code>
       */
      public static final int BUTTON_CLICK_REQ_VALUE = 2;
      /**
       * <pre>
       * MISCELLANEOUS APPLICATION FUNCTION REQUESTS
       * </pre>
       *
       * <code>MISCELLANEOUS_APP_ACTION_REQ = 3;</code>
       */
      public static final int MISCELLANEOUS_APP_ACTION_REQ_VALUE = 3;
      /**
       * <pre>
       * RIDE GRID FUNCTION REQUESTS
       * </pre>
       *
       * <code>RIDE_GRID_REQ = 4;</code>
       */
      public static final int RIDE_GRID_REQ_VALUE = 4;
      /**
       * <pre>
       * CLASSIC INTERCOM FUNCTION REQUESTS
       * </pre>
       *
       * <code>CLASSIC_INTERCOM_REQ = 5;</code>
       */
      public static final int CLASSIC_INTERCOM_REQ_VALUE = 5;
      /**
       * <pre>
       * VOLUME AND OTHER DEVICE SETTINGS REQUESTS
       * </pre>
       *
       * <code>VOLUME_REQ = 6;</code>
       */
      public static final int VOLUME_REQ_VALUE = 6;
      /**
       * <pre>
       * CODECS REQUESTS
       * </pre>
       *
       * <code>CODEC_REQ = 7;</code>
       */
      public static final int CODEC_REQ_VALUE = 7;
      /**
       * <pre>
       * DEVICE INFO REQUESTS
       * </pre>
       *
       * <code>DEVICE_INFO_REQ = 8;</code>
       */
      public static final int DEVICE_INFO_REQ_VALUE = 8;
      /**
       * <pre>
       * CONNECTION INFO REQUESTS
       * </pre>
       *
       * <code>CONNECTION_INFO_REQ = 9;</code>
       */
      public static final int CONNECTION_INFO_REQ_VALUE = 9;
      /**
       * <code>DEVICE_RENAME_REQ = 10;</code>
       */
      public static final int DEVICE_RENAME_REQ_VALUE = 10;
      /**
       * <pre>
       * SPEED DIAL REQUESTS
       * </pre>
       *
       * <code>SPEED_DIAL_REQ = 11;</code>
       */
      public static final int SPEED_DIAL_REQ_VALUE = 11;
      /**
       * <pre>
       * Voice Assistant REQUESTS
       * </pre>
       *
       * <code>VOICE_ASSISTANT_REQ = 12;</code>
       */
      public static final int VOICE_ASSISTANT_REQ_VALUE = 12;
      /**
       * <code>OTA_REQ = 13;</code>
       */
      public static final int OTA_REQ_VALUE = 13;
      /**
       * <code>BATTERY_REQ = 14;</code>
       */
      public static final int BATTERY_REQ_VALUE = 14;
      /**
       * <code>SECOND_PHONE_CONN_REQ = 15;</code>
       */
      public static final int SECOND_PHONE_CONN_REQ_VALUE = 15;
      /**
       * <pre>
       * DIALER APP REQUESTS
       * </pre>
       *
       * <code>SECONDARY_DIALER_REQ = 16;</code>
       */
      public static final int SECONDARY_DIALER_REQ_VALUE = 16;
      /**
       * <code>TEST_REQ = 17;</code>
       */
      public static final int TEST_REQ_VALUE = 17;
      /**
       * <code>BYTES_INTERFACE_REQ = 18;</code>
       */
      public static final int BYTES_INTERFACE_REQ_VALUE = 18;
      /**
       * <code>CONNECTION_ACK_REQ = 19;</code>
       */
      public static final int CONNECTION_ACK_REQ_VALUE = 19;
      /**
       * <code>AUTO_SLEEP_REQ = 20;</code>
       */
      public static final int AUTO_SLEEP_REQ_VALUE = 20;
      /**
       * <pre>
       * DIALER APP REQUEST
       * </pre>
       *
       * <code>DIALER_SPEED_DIAL_REQ = 21;</code>
       */
      public static final int DIALER_SPEED_DIAL_REQ_VALUE = 21;
      public static final int AUDIO_RECORDER_REQ_VALUE = 22;
      public static final int ANALYTICS_REQ_VALUE = 23;
      public static final int CRASH_DETECTION_REQ_VALUE = 24;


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
      public static AppRequestType valueOf(int value) {
        return forNumber(value);
      }

      public static AppRequestType forNumber(int value) {
        switch (value) {
          case 0: return MEDIA_PLAYER_REQ;
          case 1: return PRIMARY_DIALER_REQ;
          case 2: return BUTTON_CLICK_REQ;
          case 3: return MISCELLANEOUS_APP_ACTION_REQ;
          case 4: return RIDE_GRID_REQ;
          case 5: return CLASSIC_INTERCOM_REQ;
          case 6: return VOLUME_REQ;
          case 7: return CODEC_REQ;
          case 8: return DEVICE_INFO_REQ;
          case 9: return CONNECTION_INFO_REQ;
          case 10: return DEVICE_RENAME_REQ;
          case 11: return SPEED_DIAL_REQ;
          case 12: return VOICE_ASSISTANT_REQ;
          case 13: return OTA_REQ;
          case 14: return BATTERY_REQ;
          case 15: return SECOND_PHONE_CONN_REQ;
          case 16: return SECONDARY_DIALER_REQ;
          case 17: return TEST_REQ;
          case 18: return BYTES_INTERFACE_REQ;
          case 19: return CONNECTION_ACK_REQ;
          case 20: return AUTO_SLEEP_REQ;
          case 21: return DIALER_SPEED_DIAL_REQ;
          case 22: return AUDIO_RECORDER_REQ;
          case 23: return ANALYTICS_REQ;
          case 24: return CRASH_DETECTION_REQ;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<AppRequestType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          AppRequestType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<AppRequestType>() {
              public AppRequestType findValueByNumber(int number) {
                return AppRequestType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return AppRequestTypeVerifier.INSTANCE;
      }

      private static final class AppRequestTypeVerifier implements 
               com.google.protobuf.Internal.EnumVerifier { 
                  static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new AppRequestTypeVerifier();
                  @java.lang.Override
                  public boolean isInRange(int number) {
                    return AppRequestType.forNumber(number) != null;
                  }
                };

      private final int value;

      private AppRequestType(int value) {
        this.value = value;
      }

    }

    private int requestCase_ = 0;
    private Object request_;
    public enum RequestCase {
      MEDIAPLAYERREQUEST(2),
      DIALERREQUESTPRIMARY(3),
      BUTTONCLICKREQUEST(4),
      APPLICATIONSTATEREQUEST(5),
      RIDEGRIDREQUEST(6),
      CLASSICINTERCOMREQUEST(7),
      VOLUMEREQUEST(8),
      CODECREQUEST(9),
      DEVICEINFOREQUEST(10),
      CONNECTIONINFOREQUEST(11),
      DEVICERENAMEREQUEST(12),
      SPEEDDIALREQUEST(13),
      VOICEASSISTANTREQUEST(14),
      OTAREQUEST(15),
      BATTERYREQUEST(16),
      SECONDPHONECONNECTIONREQUEST(17),
      DIALERREQUESTSECONDARY(18),
      TESTREQUEST(19),
      BYTESINTERFACEREQUEST(20),
      CONNECTIONACKREQUEST(21),
      AUTOSLEEPREQUEST(22),
      DIALERSPEEDDIALREQUEST(23),
      AUDIORECORDERREQUEST(24),
      ANALYTICSREQUEST(25),
      CRASHDETECTIONREQUEST(26),
      REQUEST_NOT_SET(0);
      private final int value;
      private RequestCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static RequestCase valueOf(int value) {
        return forNumber(value);
      }

      public static RequestCase forNumber(int value) {
        switch (value) {
          case 2: return MEDIAPLAYERREQUEST;
          case 3: return DIALERREQUESTPRIMARY;
          case 4: return BUTTONCLICKREQUEST;
          case 5: return APPLICATIONSTATEREQUEST;
          case 6: return RIDEGRIDREQUEST;
          case 7: return CLASSICINTERCOMREQUEST;
          case 8: return VOLUMEREQUEST;
          case 9: return CODECREQUEST;
          case 10: return DEVICEINFOREQUEST;
          case 11: return CONNECTIONINFOREQUEST;
          case 12: return DEVICERENAMEREQUEST;
          case 13: return SPEEDDIALREQUEST;
          case 14: return VOICEASSISTANTREQUEST;
          case 15: return OTAREQUEST;
          case 16: return BATTERYREQUEST;
          case 17: return SECONDPHONECONNECTIONREQUEST;
          case 18: return DIALERREQUESTSECONDARY;
          case 19: return TESTREQUEST;
          case 20: return BYTESINTERFACEREQUEST;
          case 21: return CONNECTIONACKREQUEST;
          case 22: return AUTOSLEEPREQUEST;
          case 23: return DIALERSPEEDDIALREQUEST;
          case 24: return AUDIORECORDERREQUEST;
          case 25: return ANALYTICSREQUEST;
          case 26: return CRASHDETECTIONREQUEST;
          case 0: return REQUEST_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    public RequestCase
    getRequestCase() {
      return RequestCase.forNumber(
          requestCase_);
    }

    private void clearRequest() {
      requestCase_ = 0;
      request_ = null;
    }

    public static final int APPREQUESTTYPE_FIELD_NUMBER = 1;
    private int appRequestType_;
    /**
     * <pre>
     * TYPE OF APP REQUESTS
     * </pre>
     *
     * <code>AppRequest.AppRequestType appRequestType = 1;</code>
     * @return The enum numeric value on the wire for appRequestType.
     */
    @java.lang.Override
    public int getAppRequestTypeValue() {
      return appRequestType_;
    }
    /**
     * <pre>
     * TYPE OF APP REQUESTS
     * </pre>
     *
     * <code>AppRequest.AppRequestType appRequestType = 1;</code>
     * @return The appRequestType.
     */
    @java.lang.Override
    public AppRequest.AppRequestType getAppRequestType() {
      AppRequest.AppRequestType result = AppRequest.AppRequestType.forNumber(appRequestType_);
      return result == null ? AppRequest.AppRequestType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * TYPE OF APP REQUESTS
     * </pre>
     *
     * <code>AppRequest.AppRequestType appRequestType = 1;</code>
     * @param value The enum numeric value on the wire for appRequestType to set.
     */
    private void setAppRequestTypeValue(int value) {
      appRequestType_ = value;
    }
    /**
     * <pre>
     * TYPE OF APP REQUESTS
     * </pre>
     *
     * <code>AppRequest.AppRequestType appRequestType = 1;</code>
     * @param value The appRequestType to set.
     */
    private void setAppRequestType(AppRequest.AppRequestType value) {
      appRequestType_ = value.getNumber();
      
    }
    /**
     * <pre>
     * TYPE OF APP REQUESTS
     * </pre>
     *
     * <code>AppRequest.AppRequestType appRequestType = 1;</code>
     */
    private void clearAppRequestType() {
      
      appRequestType_ = 0;
    }

    public static final int MEDIAPLAYERREQUEST_FIELD_NUMBER = 2;
    /**
     * <pre>
     * MULTIMEDIA APP REQUESTS
     * </pre>
     *
     * <code>MediaPlayerRequest mediaPlayerRequest = 2;</code>
     */
    @java.lang.Override
    public boolean hasMediaPlayerRequest() {
      return requestCase_ == 2;
    }
    /**
     * <pre>
     * MULTIMEDIA APP REQUESTS
     * </pre>
     *
     * <code>MediaPlayerRequest mediaPlayerRequest = 2;</code>
     * @return The mediaPlayerRequest.
     */
    @java.lang.Override
    public Media.MediaPlayerRequest getMediaPlayerRequest() {
      if (requestCase_ == 2) {
         return (Media.MediaPlayerRequest) request_;
      }
      return Media.MediaPlayerRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * MULTIMEDIA APP REQUESTS
     * </pre>
     *
     * <code>MediaPlayerRequest mediaPlayerRequest = 2;</code>
     */
    private void setMediaPlayerRequest(Media.MediaPlayerRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 2;
    }
    /**
     * <pre>
     * MULTIMEDIA APP REQUESTS
     * </pre>
     *
     * <code>MediaPlayerRequest mediaPlayerRequest = 2;</code>
     */
    private void mergeMediaPlayerRequest(Media.MediaPlayerRequest value) {
      value.getClass();
  if (requestCase_ == 2 &&
        request_ != Media.MediaPlayerRequest.getDefaultInstance()) {
      request_ = Media.MediaPlayerRequest.newBuilder((Media.MediaPlayerRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 2;
    }
    /**
     * <pre>
     * MULTIMEDIA APP REQUESTS
     * </pre>
     *
     * <code>MediaPlayerRequest mediaPlayerRequest = 2;</code>
     */
    private void clearMediaPlayerRequest() {
      if (requestCase_ == 2) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int DIALERREQUESTPRIMARY_FIELD_NUMBER = 3;
    /**
     * <pre>
     * DIALER APP REQUESTS
     * </pre>
     *
     * <code>DialerRequest dialerRequestPrimary = 3;</code>
     */
    @java.lang.Override
    public boolean hasDialerRequestPrimary() {
      return requestCase_ == 3;
    }
    /**
     * <pre>
     * DIALER APP REQUESTS
     * </pre>
     *
     * <code>DialerRequest dialerRequestPrimary = 3;</code>
     * @return The dialerRequestPrimary.
     */
    @java.lang.Override
    public Dialer.DialerRequest getDialerRequestPrimary() {
      if (requestCase_ == 3) {
         return (Dialer.DialerRequest) request_;
      }
      return Dialer.DialerRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * DIALER APP REQUESTS
     * </pre>
     *
     * <code>DialerRequest dialerRequestPrimary = 3;</code>
     */
    private void setDialerRequestPrimary(Dialer.DialerRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 3;
    }
    /**
     * <pre>
     * DIALER APP REQUESTS
     * </pre>
     *
     * <code>DialerRequest dialerRequestPrimary = 3;</code>
     */
    private void mergeDialerRequestPrimary(Dialer.DialerRequest value) {
      value.getClass();
  if (requestCase_ == 3 &&
        request_ != Dialer.DialerRequest.getDefaultInstance()) {
      request_ = Dialer.DialerRequest.newBuilder((Dialer.DialerRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 3;
    }
    /**
     * <pre>
     * DIALER APP REQUESTS
     * </pre>
     *
     * <code>DialerRequest dialerRequestPrimary = 3;</code>
     */
    private void clearDialerRequestPrimary() {
      if (requestCase_ == 3) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int BUTTONCLICKREQUEST_FIELD_NUMBER = 4;
    /**
     * <pre>
     * DEVICE BUTTON CLICK REQUESTS
     * </pre>
     *
     * <code>ButtonClickRequest buttonClickRequest = 4;</code>
     */
    @java.lang.Override
    public boolean hasButtonClickRequest() {
      return requestCase_ == 4;
    }
    /**
     * <pre>
     * DEVICE BUTTON CLICK REQUESTS
     * </pre>
     *
     * <code>ButtonClickRequest buttonClickRequest = 4;</code>
     * @return The buttonClickRequest.
     */
    @java.lang.Override
    public Button.ButtonClickRequest getButtonClickRequest() {
      if (requestCase_ == 4) {
         return (Button.ButtonClickRequest) request_;
      }
      return Button.ButtonClickRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * DEVICE BUTTON CLICK REQUESTS
     * </pre>
     *
     * <code>ButtonClickRequest buttonClickRequest = 4;</code>
     */
    private void setButtonClickRequest(Button.ButtonClickRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 4;
    }
    /**
     * <pre>
     * DEVICE BUTTON CLICK REQUESTS
     * </pre>
     *
     * <code>ButtonClickRequest buttonClickRequest = 4;</code>
     */
    private void mergeButtonClickRequest(Button.ButtonClickRequest value) {
      value.getClass();
  if (requestCase_ == 4 &&
        request_ != Button.ButtonClickRequest.getDefaultInstance()) {
      request_ = Button.ButtonClickRequest.newBuilder((Button.ButtonClickRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 4;
    }
    /**
     * <pre>
     * DEVICE BUTTON CLICK REQUESTS
     * </pre>
     *
     * <code>ButtonClickRequest buttonClickRequest = 4;</code>
     */
    private void clearButtonClickRequest() {
      if (requestCase_ == 4) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int APPLICATIONSTATEREQUEST_FIELD_NUMBER = 5;
    /**
     * <pre>
     * MISCELLANEOUS APPLICATION REQUESTS
     * </pre>
     *
     * <code>ApplicationStateRequest applicationStateRequest = 5;</code>
     */
    @java.lang.Override
    public boolean hasApplicationStateRequest() {
      return requestCase_ == 5;
    }
    /**
     * <pre>
     * MISCELLANEOUS APPLICATION REQUESTS
     * </pre>
     *
     * <code>ApplicationStateRequest applicationStateRequest = 5;</code>
     * @return The applicationStateRequest.
     */
    @java.lang.Override
    public ApplicationStateRequest getApplicationStateRequest() {
      if (requestCase_ == 5) {
         return (ApplicationStateRequest) request_;
      }
      return ApplicationStateRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * MISCELLANEOUS APPLICATION REQUESTS
     * </pre>
     *
     * <code>ApplicationStateRequest applicationStateRequest = 5;</code>
     */
    private void setApplicationStateRequest(ApplicationStateRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 5;
    }
    /**
     * <pre>
     * MISCELLANEOUS APPLICATION REQUESTS
     * </pre>
     *
     * <code>ApplicationStateRequest applicationStateRequest = 5;</code>
     */
    private void mergeApplicationStateRequest(ApplicationStateRequest value) {
      value.getClass();
  if (requestCase_ == 5 &&
        request_ != ApplicationStateRequest.getDefaultInstance()) {
      request_ = ApplicationStateRequest.newBuilder((ApplicationStateRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 5;
    }
    /**
     * <pre>
     * MISCELLANEOUS APPLICATION REQUESTS
     * </pre>
     *
     * <code>ApplicationStateRequest applicationStateRequest = 5;</code>
     */
    private void clearApplicationStateRequest() {
      if (requestCase_ == 5) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int RIDEGRIDREQUEST_FIELD_NUMBER = 6;
    /**
     * <pre>
     * RIDE-GRID REQUESTS
     * </pre>
     *
     * <code>RideGridRequest rideGridRequest = 6;</code>
     */
    @java.lang.Override
    public boolean hasRideGridRequest() {
      return requestCase_ == 6;
    }
    /**
     * <pre>
     * RIDE-GRID REQUESTS
     * </pre>
     *
     * <code>RideGridRequest rideGridRequest = 6;</code>
     * @return The rideGridRequest.
     */
    @java.lang.Override
    public Ridegrid.RideGridRequest getRideGridRequest() {
      if (requestCase_ == 6) {
         return (Ridegrid.RideGridRequest) request_;
      }
      return Ridegrid.RideGridRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * RIDE-GRID REQUESTS
     * </pre>
     *
     * <code>RideGridRequest rideGridRequest = 6;</code>
     */
    private void setRideGridRequest(Ridegrid.RideGridRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 6;
    }
    /**
     * <pre>
     * RIDE-GRID REQUESTS
     * </pre>
     *
     * <code>RideGridRequest rideGridRequest = 6;</code>
     */
    private void mergeRideGridRequest(Ridegrid.RideGridRequest value) {
      value.getClass();
  if (requestCase_ == 6 &&
        request_ != Ridegrid.RideGridRequest.getDefaultInstance()) {
      request_ = Ridegrid.RideGridRequest.newBuilder((Ridegrid.RideGridRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 6;
    }
    /**
     * <pre>
     * RIDE-GRID REQUESTS
     * </pre>
     *
     * <code>RideGridRequest rideGridRequest = 6;</code>
     */
    private void clearRideGridRequest() {
      if (requestCase_ == 6) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int CLASSICINTERCOMREQUEST_FIELD_NUMBER = 7;
    /**
     * <pre>
     * CLASSIC INTERCOM REQUESTS
     * </pre>
     *
     * <code>ClassicIntercomRequest classicIntercomRequest = 7;</code>
     */
    @java.lang.Override
    public boolean hasClassicIntercomRequest() {
      return requestCase_ == 7;
    }
    /**
     * <pre>
     * CLASSIC INTERCOM REQUESTS
     * </pre>
     *
     * <code>ClassicIntercomRequest classicIntercomRequest = 7;</code>
     * @return The classicIntercomRequest.
     */
    @java.lang.Override
    public ClassicIntercom.ClassicIntercomRequest getClassicIntercomRequest() {
      if (requestCase_ == 7) {
         return (ClassicIntercom.ClassicIntercomRequest) request_;
      }
      return ClassicIntercom.ClassicIntercomRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * CLASSIC INTERCOM REQUESTS
     * </pre>
     *
     * <code>ClassicIntercomRequest classicIntercomRequest = 7;</code>
     */
    private void setClassicIntercomRequest(ClassicIntercom.ClassicIntercomRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 7;
    }
    /**
     * <pre>
     * CLASSIC INTERCOM REQUESTS
     * </pre>
     *
     * <code>ClassicIntercomRequest classicIntercomRequest = 7;</code>
     */
    private void mergeClassicIntercomRequest(ClassicIntercom.ClassicIntercomRequest value) {
      value.getClass();
  if (requestCase_ == 7 &&
        request_ != ClassicIntercom.ClassicIntercomRequest.getDefaultInstance()) {
      request_ = ClassicIntercom.ClassicIntercomRequest.newBuilder((ClassicIntercom.ClassicIntercomRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 7;
    }
    /**
     * <pre>
     * CLASSIC INTERCOM REQUESTS
     * </pre>
     *
     * <code>ClassicIntercomRequest classicIntercomRequest = 7;</code>
     */
    private void clearClassicIntercomRequest() {
      if (requestCase_ == 7) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int VOLUMEREQUEST_FIELD_NUMBER = 8;
    /**
     * <pre>
     * VOLUME AND SETTINGS REQUESTS
     * </pre>
     *
     * <code>VolumeRequest volumeRequest = 8;</code>
     */
    @java.lang.Override
    public boolean hasVolumeRequest() {
      return requestCase_ == 8;
    }
    /**
     * <pre>
     * VOLUME AND SETTINGS REQUESTS
     * </pre>
     *
     * <code>VolumeRequest volumeRequest = 8;</code>
     * @return The volumeRequest.
     */
    @java.lang.Override
    public Volume.VolumeRequest getVolumeRequest() {
      if (requestCase_ == 8) {
         return (Volume.VolumeRequest) request_;
      }
      return Volume.VolumeRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * VOLUME AND SETTINGS REQUESTS
     * </pre>
     *
     * <code>VolumeRequest volumeRequest = 8;</code>
     */
    private void setVolumeRequest(Volume.VolumeRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 8;
    }
    /**
     * <pre>
     * VOLUME AND SETTINGS REQUESTS
     * </pre>
     *
     * <code>VolumeRequest volumeRequest = 8;</code>
     */
    private void mergeVolumeRequest(Volume.VolumeRequest value) {
      value.getClass();
  if (requestCase_ == 8 &&
        request_ != Volume.VolumeRequest.getDefaultInstance()) {
      request_ = Volume.VolumeRequest.newBuilder((Volume.VolumeRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 8;
    }
    /**
     * <pre>
     * VOLUME AND SETTINGS REQUESTS
     * </pre>
     *
     * <code>VolumeRequest volumeRequest = 8;</code>
     */
    private void clearVolumeRequest() {
      if (requestCase_ == 8) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int CODECREQUEST_FIELD_NUMBER = 9;
    /**
     * <pre>
     * CODEC REQUESTS
     * </pre>
     *
     * <code>CodecRequest codecRequest = 9;</code>
     */
    @java.lang.Override
    public boolean hasCodecRequest() {
      return requestCase_ == 9;
    }
    /**
     * <pre>
     * CODEC REQUESTS
     * </pre>
     *
     * <code>CodecRequest codecRequest = 9;</code>
     * @return The codecRequest.
     */
    @java.lang.Override
    public Codec.CodecRequest getCodecRequest() {
      if (requestCase_ == 9) {
         return (Codec.CodecRequest) request_;
      }
      return Codec.CodecRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * CODEC REQUESTS
     * </pre>
     *
     * <code>CodecRequest codecRequest = 9;</code>
     */
    private void setCodecRequest(Codec.CodecRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 9;
    }
    /**
     * <pre>
     * CODEC REQUESTS
     * </pre>
     *
     * <code>CodecRequest codecRequest = 9;</code>
     */
    private void mergeCodecRequest(Codec.CodecRequest value) {
      value.getClass();
  if (requestCase_ == 9 &&
        request_ != Codec.CodecRequest.getDefaultInstance()) {
      request_ = Codec.CodecRequest.newBuilder((Codec.CodecRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 9;
    }
    /**
     * <pre>
     * CODEC REQUESTS
     * </pre>
     *
     * <code>CodecRequest codecRequest = 9;</code>
     */
    private void clearCodecRequest() {
      if (requestCase_ == 9) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int DEVICEINFOREQUEST_FIELD_NUMBER = 10;
    /**
     * <pre>
     * DEVICE INFO REQUEST
     * </pre>
     *
     * <code>DeviceInfoRequest deviceInfoRequest = 10;</code>
     */
    @java.lang.Override
    public boolean hasDeviceInfoRequest() {
      return requestCase_ == 10;
    }
    /**
     * <pre>
     * DEVICE INFO REQUEST
     * </pre>
     *
     * <code>DeviceInfoRequest deviceInfoRequest = 10;</code>
     * @return The deviceInfoRequest.
     */
    @java.lang.Override
    public DeviceInfo.DeviceInfoRequest getDeviceInfoRequest() {
      if (requestCase_ == 10) {
         return (DeviceInfo.DeviceInfoRequest) request_;
      }
      return DeviceInfo.DeviceInfoRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * DEVICE INFO REQUEST
     * </pre>
     *
     * <code>DeviceInfoRequest deviceInfoRequest = 10;</code>
     */
    private void setDeviceInfoRequest(DeviceInfo.DeviceInfoRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 10;
    }
    /**
     * <pre>
     * DEVICE INFO REQUEST
     * </pre>
     *
     * <code>DeviceInfoRequest deviceInfoRequest = 10;</code>
     */
    private void mergeDeviceInfoRequest(DeviceInfo.DeviceInfoRequest value) {
      value.getClass();
  if (requestCase_ == 10 &&
        request_ != DeviceInfo.DeviceInfoRequest.getDefaultInstance()) {
      request_ = DeviceInfo.DeviceInfoRequest.newBuilder((DeviceInfo.DeviceInfoRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 10;
    }
    /**
     * <pre>
     * DEVICE INFO REQUEST
     * </pre>
     *
     * <code>DeviceInfoRequest deviceInfoRequest = 10;</code>
     */
    private void clearDeviceInfoRequest() {
      if (requestCase_ == 10) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int CONNECTIONINFOREQUEST_FIELD_NUMBER = 11;
    /**
     * <pre>
     * CONNECTION INFO REQUEST
     * </pre>
     *
     * <code>ConnectionInfoRequest connectionInfoRequest = 11;</code>
     */
    @java.lang.Override
    public boolean hasConnectionInfoRequest() {
      return requestCase_ == 11;
    }
    /**
     * <pre>
     * CONNECTION INFO REQUEST
     * </pre>
     *
     * <code>ConnectionInfoRequest connectionInfoRequest = 11;</code>
     * @return The connectionInfoRequest.
     */
    @java.lang.Override
    public ConnectionInfo.ConnectionInfoRequest getConnectionInfoRequest() {
      if (requestCase_ == 11) {
         return (ConnectionInfo.ConnectionInfoRequest) request_;
      }
      return ConnectionInfo.ConnectionInfoRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * CONNECTION INFO REQUEST
     * </pre>
     *
     * <code>ConnectionInfoRequest connectionInfoRequest = 11;</code>
     */
    private void setConnectionInfoRequest(ConnectionInfo.ConnectionInfoRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 11;
    }
    /**
     * <pre>
     * CONNECTION INFO REQUEST
     * </pre>
     *
     * <code>ConnectionInfoRequest connectionInfoRequest = 11;</code>
     */
    private void mergeConnectionInfoRequest(ConnectionInfo.ConnectionInfoRequest value) {
      value.getClass();
  if (requestCase_ == 11 &&
        request_ != ConnectionInfo.ConnectionInfoRequest.getDefaultInstance()) {
      request_ = ConnectionInfo.ConnectionInfoRequest.newBuilder((ConnectionInfo.ConnectionInfoRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 11;
    }
    /**
     * <pre>
     * CONNECTION INFO REQUEST
     * </pre>
     *
     * <code>ConnectionInfoRequest connectionInfoRequest = 11;</code>
     */
    private void clearConnectionInfoRequest() {
      if (requestCase_ == 11) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int DEVICERENAMEREQUEST_FIELD_NUMBER = 12;
    /**
     * <code>DeviceRenameRequest deviceRenameRequest = 12;</code>
     */
    @java.lang.Override
    public boolean hasDeviceRenameRequest() {
      return requestCase_ == 12;
    }
    /**
     * <code>DeviceRenameRequest deviceRenameRequest = 12;</code>
     * @return The deviceRenameRequest.
     */
    @java.lang.Override
    public DeviceInfo.DeviceRenameRequest getDeviceRenameRequest() {
      if (requestCase_ == 12) {
         return (DeviceInfo.DeviceRenameRequest) request_;
      }
      return DeviceInfo.DeviceRenameRequest.getDefaultInstance();
    }
    /**
     * <code>DeviceRenameRequest deviceRenameRequest = 12;</code>
     */
    private void setDeviceRenameRequest(DeviceInfo.DeviceRenameRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 12;
    }
    /**
     * <code>DeviceRenameRequest deviceRenameRequest = 12;</code>
     */
    private void mergeDeviceRenameRequest(DeviceInfo.DeviceRenameRequest value) {
      value.getClass();
  if (requestCase_ == 12 &&
        request_ != DeviceInfo.DeviceRenameRequest.getDefaultInstance()) {
      request_ = DeviceInfo.DeviceRenameRequest.newBuilder((DeviceInfo.DeviceRenameRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 12;
    }
    /**
     * <code>DeviceRenameRequest deviceRenameRequest = 12;</code>
     */
    private void clearDeviceRenameRequest() {
      if (requestCase_ == 12) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int SPEEDDIALREQUEST_FIELD_NUMBER = 13;
    /**
     * <pre>
     * SPEED DIAL REQUESTS
     * </pre>
     *
     * <code>SpeedDialRequest speedDialRequest = 13;</code>
     */
    @java.lang.Override
    public boolean hasSpeedDialRequest() {
      return requestCase_ == 13;
    }
    /**
     * <pre>
     * SPEED DIAL REQUESTS
     * </pre>
     *
     * <code>SpeedDialRequest speedDialRequest = 13;</code>
     * @return The speedDialRequest.
     */
    @java.lang.Override
    public SpeedDial.SpeedDialRequest getSpeedDialRequest() {
      if (requestCase_ == 13) {
         return (SpeedDial.SpeedDialRequest) request_;
      }
      return SpeedDial.SpeedDialRequest.getDefaultInstance();
    }
    /**
     * <pre>
     * SPEED DIAL REQUESTS
     * </pre>
     *
     * <code>SpeedDialRequest speedDialRequest = 13;</code>
     */
    private void setSpeedDialRequest(SpeedDial.SpeedDialRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 13;
    }
    /**
     * <pre>
     * SPEED DIAL REQUESTS
     * </pre>
     *
     * <code>SpeedDialRequest speedDialRequest = 13;</code>
     */
    private void mergeSpeedDialRequest(SpeedDial.SpeedDialRequest value) {
      value.getClass();
  if (requestCase_ == 13 &&
        request_ != SpeedDial.SpeedDialRequest.getDefaultInstance()) {
      request_ = SpeedDial.SpeedDialRequest.newBuilder((SpeedDial.SpeedDialRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 13;
    }
    /**
     * <pre>
     * SPEED DIAL REQUESTS
     * </pre>
     *
     * <code>SpeedDialRequest speedDialRequest = 13;</code>
     */
    private void clearSpeedDialRequest() {
      if (requestCase_ == 13) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int VOICEASSISTANTREQUEST_FIELD_NUMBER = 14;
    /**
     * <code>VoiceAssistantRequest voiceAssistantRequest = 14;</code>
     */
    @java.lang.Override
    public boolean hasVoiceAssistantRequest() {
      return requestCase_ == 14;
    }
    /**
     * <code>VoiceAssistantRequest voiceAssistantRequest = 14;</code>
     * @return The voiceAssistantRequest.
     */
    @java.lang.Override
    public VoiceAssistant.VoiceAssistantRequest getVoiceAssistantRequest() {
      if (requestCase_ == 14) {
         return (VoiceAssistant.VoiceAssistantRequest) request_;
      }
      return VoiceAssistant.VoiceAssistantRequest.getDefaultInstance();
    }
    /**
     * <code>VoiceAssistantRequest voiceAssistantRequest = 14;</code>
     */
    private void setVoiceAssistantRequest(VoiceAssistant.VoiceAssistantRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 14;
    }
    /**
     * <code>VoiceAssistantRequest voiceAssistantRequest = 14;</code>
     */
    private void mergeVoiceAssistantRequest(VoiceAssistant.VoiceAssistantRequest value) {
      value.getClass();
  if (requestCase_ == 14 &&
        request_ != VoiceAssistant.VoiceAssistantRequest.getDefaultInstance()) {
      request_ = VoiceAssistant.VoiceAssistantRequest.newBuilder((VoiceAssistant.VoiceAssistantRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 14;
    }
    /**
     * <code>VoiceAssistantRequest voiceAssistantRequest = 14;</code>
     */
    private void clearVoiceAssistantRequest() {
      if (requestCase_ == 14) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int OTAREQUEST_FIELD_NUMBER = 15;
    /**
     * <code>OtaRequest otaRequest = 15;</code>
     */
    @java.lang.Override
    public boolean hasOtaRequest() {
      return requestCase_ == 15;
    }
    /**
     * <code>OtaRequest otaRequest = 15;</code>
     * @return The otaRequest.
     */
    @java.lang.Override
    public OtaRequest getOtaRequest() {
      if (requestCase_ == 15) {
         return (OtaRequest) request_;
      }
      return OtaRequest.getDefaultInstance();
    }
    /**
     * <code>OtaRequest otaRequest = 15;</code>
     */
    private void setOtaRequest(OtaRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 15;
    }
    /**
     * <code>OtaRequest otaRequest = 15;</code>
     */
    private void mergeOtaRequest(OtaRequest value) {
      value.getClass();
  if (requestCase_ == 15 &&
        request_ != OtaRequest.getDefaultInstance()) {
      request_ = OtaRequest.newBuilder((OtaRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 15;
    }
    /**
     * <code>OtaRequest otaRequest = 15;</code>
     */
    private void clearOtaRequest() {
      if (requestCase_ == 15) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int BATTERYREQUEST_FIELD_NUMBER = 16;
    /**
     * <code>BatteryRequest batteryRequest = 16;</code>
     */
    @java.lang.Override
    public boolean hasBatteryRequest() {
      return requestCase_ == 16;
    }
    /**
     * <code>BatteryRequest batteryRequest = 16;</code>
     * @return The batteryRequest.
     */
    @java.lang.Override
    public Battery.BatteryRequest getBatteryRequest() {
      if (requestCase_ == 16) {
         return (Battery.BatteryRequest) request_;
      }
      return Battery.BatteryRequest.getDefaultInstance();
    }
    /**
     * <code>BatteryRequest batteryRequest = 16;</code>
     */
    private void setBatteryRequest(Battery.BatteryRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 16;
    }
    /**
     * <code>BatteryRequest batteryRequest = 16;</code>
     */
    private void mergeBatteryRequest(Battery.BatteryRequest value) {
      value.getClass();
  if (requestCase_ == 16 &&
        request_ != Battery.BatteryRequest.getDefaultInstance()) {
      request_ = Battery.BatteryRequest.newBuilder((Battery.BatteryRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 16;
    }
    /**
     * <code>BatteryRequest batteryRequest = 16;</code>
     */
    private void clearBatteryRequest() {
      if (requestCase_ == 16) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int SECONDPHONECONNECTIONREQUEST_FIELD_NUMBER = 17;
    /**
     * <code>SecondPhoneConnectionRequest secondPhoneConnectionRequest = 17;</code>
     */
    @java.lang.Override
    public boolean hasSecondPhoneConnectionRequest() {
      return requestCase_ == 17;
    }
    /**
     * <code>SecondPhoneConnectionRequest secondPhoneConnectionRequest = 17;</code>
     * @return The secondPhoneConnectionRequest.
     */
    @java.lang.Override
    public SecondPhone.SecondPhoneConnectionRequest getSecondPhoneConnectionRequest() {
      if (requestCase_ == 17) {
         return (SecondPhone.SecondPhoneConnectionRequest) request_;
      }
      return SecondPhone.SecondPhoneConnectionRequest.getDefaultInstance();
    }
    /**
     * <code>SecondPhoneConnectionRequest secondPhoneConnectionRequest = 17;</code>
     */
    private void setSecondPhoneConnectionRequest(SecondPhone.SecondPhoneConnectionRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 17;
    }
    /**
     * <code>SecondPhoneConnectionRequest secondPhoneConnectionRequest = 17;</code>
     */
    private void mergeSecondPhoneConnectionRequest(SecondPhone.SecondPhoneConnectionRequest value) {
      value.getClass();
  if (requestCase_ == 17 &&
        request_ != SecondPhone.SecondPhoneConnectionRequest.getDefaultInstance()) {
      request_ = SecondPhone.SecondPhoneConnectionRequest.newBuilder((SecondPhone.SecondPhoneConnectionRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 17;
    }
    /**
     * <code>SecondPhoneConnectionRequest secondPhoneConnectionRequest = 17;</code>
     */
    private void clearSecondPhoneConnectionRequest() {
      if (requestCase_ == 17) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int DIALERREQUESTSECONDARY_FIELD_NUMBER = 18;
    /**
     * <code>DialerRequest dialerRequestSecondary = 18;</code>
     */
    @java.lang.Override
    public boolean hasDialerRequestSecondary() {
      return requestCase_ == 18;
    }
    /**
     * <code>DialerRequest dialerRequestSecondary = 18;</code>
     * @return The dialerRequestSecondary.
     */
    @java.lang.Override
    public Dialer.DialerRequest getDialerRequestSecondary() {
      if (requestCase_ == 18) {
         return (Dialer.DialerRequest) request_;
      }
      return Dialer.DialerRequest.getDefaultInstance();
    }
    /**
     * <code>DialerRequest dialerRequestSecondary = 18;</code>
     */
    private void setDialerRequestSecondary(Dialer.DialerRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 18;
    }
    /**
     * <code>DialerRequest dialerRequestSecondary = 18;</code>
     */
    private void mergeDialerRequestSecondary(Dialer.DialerRequest value) {
      value.getClass();
  if (requestCase_ == 18 &&
        request_ != Dialer.DialerRequest.getDefaultInstance()) {
      request_ = Dialer.DialerRequest.newBuilder((Dialer.DialerRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 18;
    }
    /**
     * <code>DialerRequest dialerRequestSecondary = 18;</code>
     */
    private void clearDialerRequestSecondary() {
      if (requestCase_ == 18) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int TESTREQUEST_FIELD_NUMBER = 19;
    /**
     * <code>TestRequest testRequest = 19;</code>
     */
    @java.lang.Override
    public boolean hasTestRequest() {
      return requestCase_ == 19;
    }
    /**
     * <code>TestRequest testRequest = 19;</code>
     * @return The testRequest.
     */
    @java.lang.Override
    public TestInterface.TestRequest getTestRequest() {
      if (requestCase_ == 19) {
         return (TestInterface.TestRequest) request_;
      }
      return TestInterface.TestRequest.getDefaultInstance();
    }
    /**
     * <code>TestRequest testRequest = 19;</code>
     */
    private void setTestRequest(TestInterface.TestRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 19;
    }
    /**
     * <code>TestRequest testRequest = 19;</code>
     */
    private void mergeTestRequest(TestInterface.TestRequest value) {
      value.getClass();
  if (requestCase_ == 19 &&
        request_ != TestInterface.TestRequest.getDefaultInstance()) {
      request_ = TestInterface.TestRequest.newBuilder((TestInterface.TestRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 19;
    }
    /**
     * <code>TestRequest testRequest = 19;</code>
     */
    private void clearTestRequest() {
      if (requestCase_ == 19) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int BYTESINTERFACEREQUEST_FIELD_NUMBER = 20;
    /**
     * <code>BytesInterfaceRequest bytesInterfaceRequest = 20;</code>
     */
    @java.lang.Override
    public boolean hasBytesInterfaceRequest() {
      return requestCase_ == 20;
    }
    /**
     * <code>BytesInterfaceRequest bytesInterfaceRequest = 20;</code>
     * @return The bytesInterfaceRequest.
     */
    @java.lang.Override
    public BytesInterface.BytesInterfaceRequest getBytesInterfaceRequest() {
      if (requestCase_ == 20) {
         return (BytesInterface.BytesInterfaceRequest) request_;
      }
      return BytesInterface.BytesInterfaceRequest.getDefaultInstance();
    }
    /**
     * <code>BytesInterfaceRequest bytesInterfaceRequest = 20;</code>
     */
    private void setBytesInterfaceRequest(BytesInterface.BytesInterfaceRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 20;
    }
    /**
     * <code>BytesInterfaceRequest bytesInterfaceRequest = 20;</code>
     */
    private void mergeBytesInterfaceRequest(BytesInterface.BytesInterfaceRequest value) {
      value.getClass();
  if (requestCase_ == 20 &&
        request_ != BytesInterface.BytesInterfaceRequest.getDefaultInstance()) {
      request_ = BytesInterface.BytesInterfaceRequest.newBuilder((BytesInterface.BytesInterfaceRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 20;
    }
    /**
     * <code>BytesInterfaceRequest bytesInterfaceRequest = 20;</code>
     */
    private void clearBytesInterfaceRequest() {
      if (requestCase_ == 20) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int CONNECTIONACKREQUEST_FIELD_NUMBER = 21;
    /**
     * <code>ConnectionAckRequest connectionAckRequest = 21;</code>
     */
    @java.lang.Override
    public boolean hasConnectionAckRequest() {
      return requestCase_ == 21;
    }
    /**
     * <code>ConnectionAckRequest connectionAckRequest = 21;</code>
     * @return The connectionAckRequest.
     */
    @java.lang.Override
    public ConnectionAckRequest getConnectionAckRequest() {
      if (requestCase_ == 21) {
         return (ConnectionAckRequest) request_;
      }
      return ConnectionAckRequest.getDefaultInstance();
    }
    /**
     * <code>ConnectionAckRequest connectionAckRequest = 21;</code>
     */
    private void setConnectionAckRequest(ConnectionAckRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 21;
    }
    /**
     * <code>ConnectionAckRequest connectionAckRequest = 21;</code>
     */
    private void mergeConnectionAckRequest(ConnectionAckRequest value) {
      value.getClass();
  if (requestCase_ == 21 &&
        request_ != ConnectionAckRequest.getDefaultInstance()) {
      request_ = ConnectionAckRequest.newBuilder((ConnectionAckRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 21;
    }
    /**
     * <code>ConnectionAckRequest connectionAckRequest = 21;</code>
     */
    private void clearConnectionAckRequest() {
      if (requestCase_ == 21) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int AUTOSLEEPREQUEST_FIELD_NUMBER = 22;
    /**
     * <code>AutoSleepRequest autoSleepRequest = 22;</code>
     */
    @java.lang.Override
    public boolean hasAutoSleepRequest() {
      return requestCase_ == 22;
    }
    /**
     * <code>AutoSleepRequest autoSleepRequest = 22;</code>
     * @return The autoSleepRequest.
     */
    @java.lang.Override
    public AutoSleep.AutoSleepRequest getAutoSleepRequest() {
      if (requestCase_ == 22) {
         return (AutoSleep.AutoSleepRequest) request_;
      }
      return AutoSleep.AutoSleepRequest.getDefaultInstance();
    }
    /**
     * <code>AutoSleepRequest autoSleepRequest = 22;</code>
     */
    private void setAutoSleepRequest(AutoSleep.AutoSleepRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 22;
    }
    /**
     * <code>AutoSleepRequest autoSleepRequest = 22;</code>
     */
    private void mergeAutoSleepRequest(AutoSleep.AutoSleepRequest value) {
      value.getClass();
  if (requestCase_ == 22 &&
        request_ != AutoSleep.AutoSleepRequest.getDefaultInstance()) {
      request_ = AutoSleep.AutoSleepRequest.newBuilder((AutoSleep.AutoSleepRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 22;
    }
    /**
     * <code>AutoSleepRequest autoSleepRequest = 22;</code>
     */
    private void clearAutoSleepRequest() {
      if (requestCase_ == 22) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int DIALERSPEEDDIALREQUEST_FIELD_NUMBER = 23;
    /**
     * <code>DialerSpeedDialRequest dialerSpeedDialRequest = 23;</code>
     */
    @java.lang.Override
    public boolean hasDialerSpeedDialRequest() {
      return requestCase_ == 23;
    }
    /**
     * <code>DialerSpeedDialRequest dialerSpeedDialRequest = 23;</code>
     * @return The dialerSpeedDialRequest.
     */
    @java.lang.Override
    public DialerSpeedDial.DialerSpeedDialRequest getDialerSpeedDialRequest() {
      if (requestCase_ == 23) {
         return (DialerSpeedDial.DialerSpeedDialRequest) request_;
      }
      return DialerSpeedDial.DialerSpeedDialRequest.getDefaultInstance();
    }
    /**
     * <code>DialerSpeedDialRequest dialerSpeedDialRequest = 23;</code>
     */
    private void setDialerSpeedDialRequest(DialerSpeedDial.DialerSpeedDialRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 23;
    }
    /**
     * <code>DialerSpeedDialRequest dialerSpeedDialRequest = 23;</code>
     */
    private void mergeDialerSpeedDialRequest(DialerSpeedDial.DialerSpeedDialRequest value) {
      value.getClass();
  if (requestCase_ == 23 &&
        request_ != DialerSpeedDial.DialerSpeedDialRequest.getDefaultInstance()) {
      request_ = DialerSpeedDial.DialerSpeedDialRequest.newBuilder((DialerSpeedDial.DialerSpeedDialRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 23;
    }
    /**
     * <code>DialerSpeedDialRequest dialerSpeedDialRequest = 23;</code>
     */
    private void clearDialerSpeedDialRequest() {
      if (requestCase_ == 23) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int AUDIORECORDERREQUEST_FIELD_NUMBER = 24;
    /**
     * <code>AudioRecorderRequest audioRecorderRequest = 24;</code>
     */
    @java.lang.Override
    public boolean hasAudioRecorderRequest() {
      return requestCase_ == 24;
    }
    /**
     * <code>AudioRecorderRequest audioRecorderRequest = 24;</code>
     * @return The audioRecorderRequest.
     */
    @java.lang.Override
    public AudioRecorder.AudioRecorderRequest getAudioRecorderRequest() {
      if (requestCase_ == 24) {
         return (AudioRecorder.AudioRecorderRequest) request_;
      }
      return AudioRecorder.AudioRecorderRequest.getDefaultInstance();
    }
    /**
     * <code>AudioRecorderRequest audioRecorderRequest = 24;</code>
     */
    private void setAudioRecorderRequest(AudioRecorder.AudioRecorderRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 24;
    }
    /**
     * <code>AudioRecorderRequest audioRecorderRequest = 24;</code>
     */
    private void mergeAudioRecorderRequest(AudioRecorder.AudioRecorderRequest value) {
      value.getClass();
  if (requestCase_ == 24 &&
        request_ != AudioRecorder.AudioRecorderRequest.getDefaultInstance()) {
      request_ = AudioRecorder.AudioRecorderRequest.newBuilder((AudioRecorder.AudioRecorderRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 24;
    }
    /**
     * <code>AudioRecorderRequest audioRecorderRequest = 24;</code>
     */
    private void clearAudioRecorderRequest() {
      if (requestCase_ == 24) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int ANALYTICSREQUEST_FIELD_NUMBER = 25;
    /**
     * <code>AnalyticsRequest analyticsRequest = 25;</code>
     */
    @java.lang.Override
    public boolean hasAnalyticsRequest() {
      return requestCase_ == 25;
    }
    /**
     * <code>AnalyticsRequest analyticsRequest = 25;</code>
     * @return The analyticsRequest.
     */
    @java.lang.Override
    public Analytics.AnalyticsRequest getAnalyticsRequest() {
      if (requestCase_ == 25) {
         return (Analytics.AnalyticsRequest) request_;
      }
      return Analytics.AnalyticsRequest.getDefaultInstance();
    }
    /**
     * <code>AnalyticsRequest analyticsRequest = 25;</code>
     */
    private void setAnalyticsRequest(Analytics.AnalyticsRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 25;
    }
    /**
     * <code>AnalyticsRequest analyticsRequest = 25;</code>
     */
    private void mergeAnalyticsRequest(Analytics.AnalyticsRequest value) {
      value.getClass();
  if (requestCase_ == 25 &&
        request_ != Analytics.AnalyticsRequest.getDefaultInstance()) {
      request_ = Analytics.AnalyticsRequest.newBuilder((Analytics.AnalyticsRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 25;
    }
    /**
     * <code>AnalyticsRequest analyticsRequest = 25;</code>
     */
    private void clearAnalyticsRequest() {
      if (requestCase_ == 25) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static final int CRASHDETECTIONREQUEST_FIELD_NUMBER = 26;
    /**
     * <code>CrashDetectionRequest crashDetectionRequest = 26;</code>
     */
    @java.lang.Override
    public boolean hasCrashDetectionRequest() {
      return requestCase_ == 26;
    }
    /**
     * <code>CrashDetectionRequest crashDetectionRequest = 26;</code>
     * @return The crashDetectionRequest.
     */
    @java.lang.Override
    public Imu.CrashDetectionRequest getCrashDetectionRequest() {
      if (requestCase_ == 26) {
         return (Imu.CrashDetectionRequest) request_;
      }
      return Imu.CrashDetectionRequest.getDefaultInstance();
    }
    /**
     * <code>CrashDetectionRequest crashDetectionRequest = 26;</code>
     */
    private void setCrashDetectionRequest(Imu.CrashDetectionRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 26;
    }
    /**
     * <code>CrashDetectionRequest crashDetectionRequest = 26;</code>
     */
    private void mergeCrashDetectionRequest(Imu.CrashDetectionRequest value) {
      value.getClass();
  if (requestCase_ == 26 &&
        request_ != Imu.CrashDetectionRequest.getDefaultInstance()) {
      request_ = Imu.CrashDetectionRequest.newBuilder((Imu.CrashDetectionRequest) request_)
          .mergeFrom(value).buildPartial();
    } else {
      request_ = value;
    }
    requestCase_ = 26;
    }
    /**
     * <code>CrashDetectionRequest crashDetectionRequest = 26;</code>
     */
    private void clearCrashDetectionRequest() {
      if (requestCase_ == 26) {
        requestCase_ = 0;
        request_ = null;
      }
    }

    public static AppRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AppRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AppRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AppRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AppRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AppRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AppRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AppRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code AppRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AppRequest, Builder> implements
        AppRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public RequestCase
          getRequestCase() {
        return instance.getRequestCase();
      }

      public Builder clearRequest() {
        copyOnWrite();
        instance.clearRequest();
        return this;
      }

      /**
       * <pre>
       * TYPE OF APP REQUESTS
       * </pre>
       *
       * <code>AppRequest.AppRequestType appRequestType = 1;</code>
       * @return The enum numeric value on the wire for appRequestType.
       */
      @java.lang.Override
      public int getAppRequestTypeValue() {
        return instance.getAppRequestTypeValue();
      }
      /**
       * <pre>
       * TYPE OF APP REQUESTS
       * </pre>
       *
       * <code>AppRequest.AppRequestType appRequestType = 1;</code>
       * @param value The enum numeric value on the wire for appRequestType to set.
       * @return This builder for chaining.
       */
      public Builder setAppRequestTypeValue(int value) {
        copyOnWrite();
        instance.setAppRequestTypeValue(value);
        return this;
      }
      /**
       * <pre>
       * TYPE OF APP REQUESTS
       * </pre>
       *
       * <code>AppRequest.AppRequestType appRequestType = 1;</code>
       * @return The appRequestType.
       */
      @java.lang.Override
      public AppRequest.AppRequestType getAppRequestType() {
        return instance.getAppRequestType();
      }
      /**
       * <pre>
       * TYPE OF APP REQUESTS
       * </pre>
       *
       * <code>AppRequest.AppRequestType appRequestType = 1;</code>
       * @param value The appRequestType to set.
       * @return This builder for chaining.
       */
      public Builder setAppRequestType(AppRequest.AppRequestType value) {
        copyOnWrite();
        instance.setAppRequestType(value);
        return this;
      }
      /**
       * <pre>
       * TYPE OF APP REQUESTS
       * </pre>
       *
       * <code>AppRequest.AppRequestType appRequestType = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppRequestType() {
        copyOnWrite();
        instance.clearAppRequestType();
        return this;
      }

      /**
       * <pre>
       * MULTIMEDIA APP REQUESTS
       * </pre>
       *
       * <code>MediaPlayerRequest mediaPlayerRequest = 2;</code>
       */
      @java.lang.Override
      public boolean hasMediaPlayerRequest() {
        return instance.hasMediaPlayerRequest();
      }
      /**
       * <pre>
       * MULTIMEDIA APP REQUESTS
       * </pre>
       *
       * <code>MediaPlayerRequest mediaPlayerRequest = 2;</code>
       * @return The mediaPlayerRequest.
       */
      @java.lang.Override
      public Media.MediaPlayerRequest getMediaPlayerRequest() {
        return instance.getMediaPlayerRequest();
      }
      /**
       * <pre>
       * MULTIMEDIA APP REQUESTS
       * </pre>
       *
       * <code>MediaPlayerRequest mediaPlayerRequest = 2;</code>
       */
      public Builder setMediaPlayerRequest(Media.MediaPlayerRequest value) {
        copyOnWrite();
        instance.setMediaPlayerRequest(value);
        return this;
        }
      /**
       * <pre>
       * MULTIMEDIA APP REQUESTS
       * </pre>
       *
       * <code>MediaPlayerRequest mediaPlayerRequest = 2;</code>
       */
      public Builder setMediaPlayerRequest(
            Media.MediaPlayerRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setMediaPlayerRequest(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * MULTIMEDIA APP REQUESTS
       * </pre>
       *
       * <code>MediaPlayerRequest mediaPlayerRequest = 2;</code>
       */
      public Builder mergeMediaPlayerRequest(Media.MediaPlayerRequest value) {
        copyOnWrite();
        instance.mergeMediaPlayerRequest(value);
        return this;
      }
      /**
       * <pre>
       * MULTIMEDIA APP REQUESTS
       * </pre>
       *
       * <code>MediaPlayerRequest mediaPlayerRequest = 2;</code>
       */
      public Builder clearMediaPlayerRequest() {
        copyOnWrite();
        instance.clearMediaPlayerRequest();
        return this;
      }

      /**
       * <pre>
       * DIALER APP REQUESTS
       * </pre>
       *
       * <code>DialerRequest dialerRequestPrimary = 3;</code>
       */
      @java.lang.Override
      public boolean hasDialerRequestPrimary() {
        return instance.hasDialerRequestPrimary();
      }
      /**
       * <pre>
       * DIALER APP REQUESTS
       * </pre>
       *
       * <code>DialerRequest dialerRequestPrimary = 3;</code>
       * @return The dialerRequestPrimary.
       */
      @java.lang.Override
      public Dialer.DialerRequest getDialerRequestPrimary() {
        return instance.getDialerRequestPrimary();
      }
      /**
       * <pre>
       * DIALER APP REQUESTS
       * </pre>
       *
       * <code>DialerRequest dialerRequestPrimary = 3;</code>
       */
      public Builder setDialerRequestPrimary(Dialer.DialerRequest value) {
        copyOnWrite();
        instance.setDialerRequestPrimary(value);
        return this;
        }
      /**
       * <pre>
       * DIALER APP REQUESTS
       * </pre>
       *
       * <code>DialerRequest dialerRequestPrimary = 3;</code>
       */
      public Builder setDialerRequestPrimary(
            Dialer.DialerRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setDialerRequestPrimary(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * DIALER APP REQUESTS
       * </pre>
       *
       * <code>DialerRequest dialerRequestPrimary = 3;</code>
       */
      public Builder mergeDialerRequestPrimary(Dialer.DialerRequest value) {
        copyOnWrite();
        instance.mergeDialerRequestPrimary(value);
        return this;
      }
      /**
       * <pre>
       * DIALER APP REQUESTS
       * </pre>
       *
       * <code>DialerRequest dialerRequestPrimary = 3;</code>
       */
      public Builder clearDialerRequestPrimary() {
        copyOnWrite();
        instance.clearDialerRequestPrimary();
        return this;
      }

      /**
       * <pre>
       * DEVICE BUTTON CLICK REQUESTS
       * </pre>
       *
       * <code>ButtonClickRequest buttonClickRequest = 4;</code>
       */
      @java.lang.Override
      public boolean hasButtonClickRequest() {
        return instance.hasButtonClickRequest();
      }
      /**
       * <pre>
       * DEVICE BUTTON CLICK REQUESTS
       * </pre>
       *
       * <code>ButtonClickRequest buttonClickRequest = 4;</code>
       * @return The buttonClickRequest.
       */
      @java.lang.Override
      public Button.ButtonClickRequest getButtonClickRequest() {
        return instance.getButtonClickRequest();
      }
      /**
       * <pre>
       * DEVICE BUTTON CLICK REQUESTS
       * </pre>
       *
       * <code>ButtonClickRequest buttonClickRequest = 4;</code>
       */
      public Builder setButtonClickRequest(Button.ButtonClickRequest value) {
        copyOnWrite();
        instance.setButtonClickRequest(value);
        return this;
        }
      /**
       * <pre>
       * DEVICE BUTTON CLICK REQUESTS
       * </pre>
       *
       * <code>ButtonClickRequest buttonClickRequest = 4;</code>
       */
      public Builder setButtonClickRequest(
            Button.ButtonClickRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setButtonClickRequest(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * DEVICE BUTTON CLICK REQUESTS
       * </pre>
       *
       * <code>ButtonClickRequest buttonClickRequest = 4;</code>
       */
      public Builder mergeButtonClickRequest(Button.ButtonClickRequest value) {
        copyOnWrite();
        instance.mergeButtonClickRequest(value);
        return this;
      }
      /**
       * <pre>
       * DEVICE BUTTON CLICK REQUESTS
       * </pre>
       *
       * <code>ButtonClickRequest buttonClickRequest = 4;</code>
       */
      public Builder clearButtonClickRequest() {
        copyOnWrite();
        instance.clearButtonClickRequest();
        return this;
      }

      /**
       * <pre>
       * MISCELLANEOUS APPLICATION REQUESTS
       * </pre>
       *
       * <code>ApplicationStateRequest applicationStateRequest = 5;</code>
       */
      @java.lang.Override
      public boolean hasApplicationStateRequest() {
        return instance.hasApplicationStateRequest();
      }
      /**
       * <pre>
       * MISCELLANEOUS APPLICATION REQUESTS
       * </pre>
       *
       * <code>ApplicationStateRequest applicationStateRequest = 5;</code>
       * @return The applicationStateRequest.
       */
      @java.lang.Override
      public ApplicationStateRequest getApplicationStateRequest() {
        return instance.getApplicationStateRequest();
      }
      /**
       * <pre>
       * MISCELLANEOUS APPLICATION REQUESTS
       * </pre>
       *
       * <code>ApplicationStateRequest applicationStateRequest = 5;</code>
       */
      public Builder setApplicationStateRequest(ApplicationStateRequest value) {
        copyOnWrite();
        instance.setApplicationStateRequest(value);
        return this;
        }
      /**
       * <pre>
       * MISCELLANEOUS APPLICATION REQUESTS
       * </pre>
       *
       * <code>ApplicationStateRequest applicationStateRequest = 5;</code>
       */
      public Builder setApplicationStateRequest(
            ApplicationStateRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setApplicationStateRequest(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * MISCELLANEOUS APPLICATION REQUESTS
       * </pre>
       *
       * <code>ApplicationStateRequest applicationStateRequest = 5;</code>
       */
      public Builder mergeApplicationStateRequest(ApplicationStateRequest value) {
        copyOnWrite();
        instance.mergeApplicationStateRequest(value);
        return this;
      }
      /**
       * <pre>
       * MISCELLANEOUS APPLICATION REQUESTS
       * </pre>
       *
       * <code>ApplicationStateRequest applicationStateRequest = 5;</code>
       */
      public Builder clearApplicationStateRequest() {
        copyOnWrite();
        instance.clearApplicationStateRequest();
        return this;
      }

      /**
       * <pre>
       * RIDE-GRID REQUESTS
       * </pre>
       *
       * <code>RideGridRequest rideGridRequest = 6;</code>
       */
      @java.lang.Override
      public boolean hasRideGridRequest() {
        return instance.hasRideGridRequest();
      }
      /**
       * <pre>
       * RIDE-GRID REQUESTS
       * </pre>
       *
       * <code>RideGridRequest rideGridRequest = 6;</code>
       * @return The rideGridRequest.
       */
      @java.lang.Override
      public Ridegrid.RideGridRequest getRideGridRequest() {
        return instance.getRideGridRequest();
      }
      /**
       * <pre>
       * RIDE-GRID REQUESTS
       * </pre>
       *
       * <code>RideGridRequest rideGridRequest = 6;</code>
       */
      public Builder setRideGridRequest(Ridegrid.RideGridRequest value) {
        copyOnWrite();
        instance.setRideGridRequest(value);
        return this;
        }
      /**
       * <pre>
       * RIDE-GRID REQUESTS
       * </pre>
       *
       * <code>RideGridRequest rideGridRequest = 6;</code>
       */
      public Builder setRideGridRequest(
            Ridegrid.RideGridRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setRideGridRequest(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * RIDE-GRID REQUESTS
       * </pre>
       *
       * <code>RideGridRequest rideGridRequest = 6;</code>
       */
      public Builder mergeRideGridRequest(Ridegrid.RideGridRequest value) {
        copyOnWrite();
        instance.mergeRideGridRequest(value);
        return this;
      }
      /**
       * <pre>
       * RIDE-GRID REQUESTS
       * </pre>
       *
       * <code>RideGridRequest rideGridRequest = 6;</code>
       */
      public Builder clearRideGridRequest() {
        copyOnWrite();
        instance.clearRideGridRequest();
        return this;
      }

      /**
       * <pre>
       * CLASSIC INTERCOM REQUESTS
       * </pre>
       *
       * <code>ClassicIntercomRequest classicIntercomRequest = 7;</code>
       */
      @java.lang.Override
      public boolean hasClassicIntercomRequest() {
        return instance.hasClassicIntercomRequest();
      }
      /**
       * <pre>
       * CLASSIC INTERCOM REQUESTS
       * </pre>
       *
       * <code>ClassicIntercomRequest classicIntercomRequest = 7;</code>
       * @return The classicIntercomRequest.
       */
      @java.lang.Override
      public ClassicIntercom.ClassicIntercomRequest getClassicIntercomRequest() {
        return instance.getClassicIntercomRequest();
      }
      /**
       * <pre>
       * CLASSIC INTERCOM REQUESTS
       * </pre>
       *
       * <code>ClassicIntercomRequest classicIntercomRequest = 7;</code>
       */
      public Builder setClassicIntercomRequest(ClassicIntercom.ClassicIntercomRequest value) {
        copyOnWrite();
        instance.setClassicIntercomRequest(value);
        return this;
        }
      /**
       * <pre>
       * CLASSIC INTERCOM REQUESTS
       * </pre>
       *
       * <code>ClassicIntercomRequest classicIntercomRequest = 7;</code>
       */
      public Builder setClassicIntercomRequest(
            ClassicIntercom.ClassicIntercomRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setClassicIntercomRequest(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * CLASSIC INTERCOM REQUESTS
       * </pre>
       *
       * <code>ClassicIntercomRequest classicIntercomRequest = 7;</code>
       */
      public Builder mergeClassicIntercomRequest(ClassicIntercom.ClassicIntercomRequest value) {
        copyOnWrite();
        instance.mergeClassicIntercomRequest(value);
        return this;
      }
      /**
       * <pre>
       * CLASSIC INTERCOM REQUESTS
       * </pre>
       *
       * <code>ClassicIntercomRequest classicIntercomRequest = 7;</code>
       */
      public Builder clearClassicIntercomRequest() {
        copyOnWrite();
        instance.clearClassicIntercomRequest();
        return this;
      }

      /**
       * <pre>
       * VOLUME AND SETTINGS REQUESTS
       * </pre>
       *
       * <code>VolumeRequest volumeRequest = 8;</code>
       */
      @java.lang.Override
      public boolean hasVolumeRequest() {
        return instance.hasVolumeRequest();
      }
      /**
       * <pre>
       * VOLUME AND SETTINGS REQUESTS
       * </pre>
       *
       * <code>VolumeRequest volumeRequest = 8;</code>
       * @return The volumeRequest.
       */
      @java.lang.Override
      public Volume.VolumeRequest getVolumeRequest() {
        return instance.getVolumeRequest();
      }
      /**
       * <pre>
       * VOLUME AND SETTINGS REQUESTS
       * </pre>
       *
       * <code>VolumeRequest volumeRequest = 8;</code>
       */
      public Builder setVolumeRequest(Volume.VolumeRequest value) {
        copyOnWrite();
        instance.setVolumeRequest(value);
        return this;
        }
      /**
       * <pre>
       * VOLUME AND SETTINGS REQUESTS
       * </pre>
       *
       * <code>VolumeRequest volumeRequest = 8;</code>
       */
      public Builder setVolumeRequest(
            Volume.VolumeRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setVolumeRequest(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * VOLUME AND SETTINGS REQUESTS
       * </pre>
       *
       * <code>VolumeRequest volumeRequest = 8;</code>
       */
      public Builder mergeVolumeRequest(Volume.VolumeRequest value) {
        copyOnWrite();
        instance.mergeVolumeRequest(value);
        return this;
      }
      /**
       * <pre>
       * VOLUME AND SETTINGS REQUESTS
       * </pre>
       *
       * <code>VolumeRequest volumeRequest = 8;</code>
       */
      public Builder clearVolumeRequest() {
        copyOnWrite();
        instance.clearVolumeRequest();
        return this;
      }

      /**
       * <pre>
       * CODEC REQUESTS
       * </pre>
       *
       * <code>CodecRequest codecRequest = 9;</code>
       */
      @java.lang.Override
      public boolean hasCodecRequest() {
        return instance.hasCodecRequest();
      }
      /**
       * <pre>
       * CODEC REQUESTS
       * </pre>
       *
       * <code>CodecRequest codecRequest = 9;</code>
       * @return The codecRequest.
       */
      @java.lang.Override
      public Codec.CodecRequest getCodecRequest() {
        return instance.getCodecRequest();
      }
      /**
       * <pre>
       * CODEC REQUESTS
       * </pre>
       *
       * <code>CodecRequest codecRequest = 9;</code>
       */
      public Builder setCodecRequest(Codec.CodecRequest value) {
        copyOnWrite();
        instance.setCodecRequest(value);
        return this;
        }
      /**
       * <pre>
       * CODEC REQUESTS
       * </pre>
       *
       * <code>CodecRequest codecRequest = 9;</code>
       */
      public Builder setCodecRequest(
            Codec.CodecRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setCodecRequest(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * CODEC REQUESTS
       * </pre>
       *
       * <code>CodecRequest codecRequest = 9;</code>
       */
      public Builder mergeCodecRequest(Codec.CodecRequest value) {
        copyOnWrite();
        instance.mergeCodecRequest(value);
        return this;
      }
      /**
       * <pre>
       * CODEC REQUESTS
       * </pre>
       *
       * <code>CodecRequest codecRequest = 9;</code>
       */
      public Builder clearCodecRequest() {
        copyOnWrite();
        instance.clearCodecRequest();
        return this;
      }

      /**
       * <pre>
       * DEVICE INFO REQUEST
       * </pre>
       *
       * <code>DeviceInfoRequest deviceInfoRequest = 10;</code>
       */
      @java.lang.Override
      public boolean hasDeviceInfoRequest() {
        return instance.hasDeviceInfoRequest();
      }
      /**
       * <pre>
       * DEVICE INFO REQUEST
       * </pre>
       *
       * <code>DeviceInfoRequest deviceInfoRequest = 10;</code>
       * @return The deviceInfoRequest.
       */
      @java.lang.Override
      public DeviceInfo.DeviceInfoRequest getDeviceInfoRequest() {
        return instance.getDeviceInfoRequest();
      }
      /**
       * <pre>
       * DEVICE INFO REQUEST
       * </pre>
       *
       * <code>DeviceInfoRequest deviceInfoRequest = 10;</code>
       */
      public Builder setDeviceInfoRequest(DeviceInfo.DeviceInfoRequest value) {
        copyOnWrite();
        instance.setDeviceInfoRequest(value);
        return this;
        }
      /**
       * <pre>
       * DEVICE INFO REQUEST
       * </pre>
       *
       * <code>DeviceInfoRequest deviceInfoRequest = 10;</code>
       */
      public Builder setDeviceInfoRequest(
            DeviceInfo.DeviceInfoRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setDeviceInfoRequest(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * DEVICE INFO REQUEST
       * </pre>
       *
       * <code>DeviceInfoRequest deviceInfoRequest = 10;</code>
       */
      public Builder mergeDeviceInfoRequest(DeviceInfo.DeviceInfoRequest value) {
        copyOnWrite();
        instance.mergeDeviceInfoRequest(value);
        return this;
      }
      /**
       * <pre>
       * DEVICE INFO REQUEST
       * </pre>
       *
       * <code>DeviceInfoRequest deviceInfoRequest = 10;</code>
       */
      public Builder clearDeviceInfoRequest() {
        copyOnWrite();
        instance.clearDeviceInfoRequest();
        return this;
      }

      /**
       * <pre>
       * CONNECTION INFO REQUEST
       * </pre>
       *
       * <code>ConnectionInfoRequest connectionInfoRequest = 11;</code>
       */
      @java.lang.Override
      public boolean hasConnectionInfoRequest() {
        return instance.hasConnectionInfoRequest();
      }
      /**
       * <pre>
       * CONNECTION INFO REQUEST
       * </pre>
       *
       * <code>ConnectionInfoRequest connectionInfoRequest = 11;</code>
       * @return The connectionInfoRequest.
       */
      @java.lang.Override
      public ConnectionInfo.ConnectionInfoRequest getConnectionInfoRequest() {
        return instance.getConnectionInfoRequest();
      }
      /**
       * <pre>
       * CONNECTION INFO REQUEST
       * </pre>
       *
       * <code>ConnectionInfoRequest connectionInfoRequest = 11;</code>
       */
      public Builder setConnectionInfoRequest(ConnectionInfo.ConnectionInfoRequest value) {
        copyOnWrite();
        instance.setConnectionInfoRequest(value);
        return this;
        }
      /**
       * <pre>
       * CONNECTION INFO REQUEST
       * </pre>
       *
       * <code>ConnectionInfoRequest connectionInfoRequest = 11;</code>
       */
      public Builder setConnectionInfoRequest(
            ConnectionInfo.ConnectionInfoRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setConnectionInfoRequest(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * CONNECTION INFO REQUEST
       * </pre>
       *
       * <code>ConnectionInfoRequest connectionInfoRequest = 11;</code>
       */
      public Builder mergeConnectionInfoRequest(ConnectionInfo.ConnectionInfoRequest value) {
        copyOnWrite();
        instance.mergeConnectionInfoRequest(value);
        return this;
      }
      /**
       * <pre>
       * CONNECTION INFO REQUEST
       * </pre>
       *
       * <code>ConnectionInfoRequest connectionInfoRequest = 11;</code>
       */
      public Builder clearConnectionInfoRequest() {
        copyOnWrite();
        instance.clearConnectionInfoRequest();
        return this;
      }

      /**
       * <code>DeviceRenameRequest deviceRenameRequest = 12;</code>
       */
      @java.lang.Override
      public boolean hasDeviceRenameRequest() {
        return instance.hasDeviceRenameRequest();
      }
      /**
       * <code>DeviceRenameRequest deviceRenameRequest = 12;</code>
       * @return The deviceRenameRequest.
       */
      @java.lang.Override
      public DeviceInfo.DeviceRenameRequest getDeviceRenameRequest() {
        return instance.getDeviceRenameRequest();
      }
      /**
       * <code>DeviceRenameRequest deviceRenameRequest = 12;</code>
       */
      public Builder setDeviceRenameRequest(DeviceInfo.DeviceRenameRequest value) {
        copyOnWrite();
        instance.setDeviceRenameRequest(value);
        return this;
        }
      /**
       * <code>DeviceRenameRequest deviceRenameRequest = 12;</code>
       */
      public Builder setDeviceRenameRequest(
            DeviceInfo.DeviceRenameRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setDeviceRenameRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>DeviceRenameRequest deviceRenameRequest = 12;</code>
       */
      public Builder mergeDeviceRenameRequest(DeviceInfo.DeviceRenameRequest value) {
        copyOnWrite();
        instance.mergeDeviceRenameRequest(value);
        return this;
      }
      /**
       * <code>DeviceRenameRequest deviceRenameRequest = 12;</code>
       */
      public Builder clearDeviceRenameRequest() {
        copyOnWrite();
        instance.clearDeviceRenameRequest();
        return this;
      }

      /**
       * <pre>
       * SPEED DIAL REQUESTS
       * </pre>
       *
       * <code>SpeedDialRequest speedDialRequest = 13;</code>
       */
      @java.lang.Override
      public boolean hasSpeedDialRequest() {
        return instance.hasSpeedDialRequest();
      }
      /**
       * <pre>
       * SPEED DIAL REQUESTS
       * </pre>
       *
       * <code>SpeedDialRequest speedDialRequest = 13;</code>
       * @return The speedDialRequest.
       */
      @java.lang.Override
      public SpeedDial.SpeedDialRequest getSpeedDialRequest() {
        return instance.getSpeedDialRequest();
      }
      /**
       * <pre>
       * SPEED DIAL REQUESTS
       * </pre>
       *
       * <code>SpeedDialRequest speedDialRequest = 13;</code>
       */
      public Builder setSpeedDialRequest(SpeedDial.SpeedDialRequest value) {
        copyOnWrite();
        instance.setSpeedDialRequest(value);
        return this;
        }
      /**
       * <pre>
       * SPEED DIAL REQUESTS
       * </pre>
       *
       * <code>SpeedDialRequest speedDialRequest = 13;</code>
       */
      public Builder setSpeedDialRequest(
            SpeedDial.SpeedDialRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setSpeedDialRequest(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * SPEED DIAL REQUESTS
       * </pre>
       *
       * <code>SpeedDialRequest speedDialRequest = 13;</code>
       */
      public Builder mergeSpeedDialRequest(SpeedDial.SpeedDialRequest value) {
        copyOnWrite();
        instance.mergeSpeedDialRequest(value);
        return this;
      }
      /**
       * <pre>
       * SPEED DIAL REQUESTS
       * </pre>
       *
       * <code>SpeedDialRequest speedDialRequest = 13;</code>
       */
      public Builder clearSpeedDialRequest() {
        copyOnWrite();
        instance.clearSpeedDialRequest();
        return this;
      }

      /**
       * <code>VoiceAssistantRequest voiceAssistantRequest = 14;</code>
       */
      @java.lang.Override
      public boolean hasVoiceAssistantRequest() {
        return instance.hasVoiceAssistantRequest();
      }
      /**
       * <code>VoiceAssistantRequest voiceAssistantRequest = 14;</code>
       * @return The voiceAssistantRequest.
       */
      @java.lang.Override
      public VoiceAssistant.VoiceAssistantRequest getVoiceAssistantRequest() {
        return instance.getVoiceAssistantRequest();
      }
      /**
       * <code>VoiceAssistantRequest voiceAssistantRequest = 14;</code>
       */
      public Builder setVoiceAssistantRequest(VoiceAssistant.VoiceAssistantRequest value) {
        copyOnWrite();
        instance.setVoiceAssistantRequest(value);
        return this;
        }
      /**
       * <code>VoiceAssistantRequest voiceAssistantRequest = 14;</code>
       */
      public Builder setVoiceAssistantRequest(
            VoiceAssistant.VoiceAssistantRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setVoiceAssistantRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>VoiceAssistantRequest voiceAssistantRequest = 14;</code>
       */
      public Builder mergeVoiceAssistantRequest(VoiceAssistant.VoiceAssistantRequest value) {
        copyOnWrite();
        instance.mergeVoiceAssistantRequest(value);
        return this;
      }
      /**
       * <code>VoiceAssistantRequest voiceAssistantRequest = 14;</code>
       */
      public Builder clearVoiceAssistantRequest() {
        copyOnWrite();
        instance.clearVoiceAssistantRequest();
        return this;
      }

      /**
       * <code>OtaRequest otaRequest = 15;</code>
       */
      @java.lang.Override
      public boolean hasOtaRequest() {
        return instance.hasOtaRequest();
      }
      /**
       * <code>OtaRequest otaRequest = 15;</code>
       * @return The otaRequest.
       */
      @java.lang.Override
      public OtaRequest getOtaRequest() {
        return instance.getOtaRequest();
      }
      /**
       * <code>OtaRequest otaRequest = 15;</code>
       */
      public Builder setOtaRequest(OtaRequest value) {
        copyOnWrite();
        instance.setOtaRequest(value);
        return this;
        }
      /**
       * <code>OtaRequest otaRequest = 15;</code>
       */
      public Builder setOtaRequest(
            OtaRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setOtaRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>OtaRequest otaRequest = 15;</code>
       */
      public Builder mergeOtaRequest(OtaRequest value) {
        copyOnWrite();
        instance.mergeOtaRequest(value);
        return this;
      }
      /**
       * <code>OtaRequest otaRequest = 15;</code>
       */
      public Builder clearOtaRequest() {
        copyOnWrite();
        instance.clearOtaRequest();
        return this;
      }

      /**
       * <code>BatteryRequest batteryRequest = 16;</code>
       */
      @java.lang.Override
      public boolean hasBatteryRequest() {
        return instance.hasBatteryRequest();
      }
      /**
       * <code>BatteryRequest batteryRequest = 16;</code>
       * @return The batteryRequest.
       */
      @java.lang.Override
      public Battery.BatteryRequest getBatteryRequest() {
        return instance.getBatteryRequest();
      }
      /**
       * <code>BatteryRequest batteryRequest = 16;</code>
       */
      public Builder setBatteryRequest(Battery.BatteryRequest value) {
        copyOnWrite();
        instance.setBatteryRequest(value);
        return this;
        }
      /**
       * <code>BatteryRequest batteryRequest = 16;</code>
       */
      public Builder setBatteryRequest(
            Battery.BatteryRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setBatteryRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>BatteryRequest batteryRequest = 16;</code>
       */
      public Builder mergeBatteryRequest(Battery.BatteryRequest value) {
        copyOnWrite();
        instance.mergeBatteryRequest(value);
        return this;
      }
      /**
       * <code>BatteryRequest batteryRequest = 16;</code>
       */
      public Builder clearBatteryRequest() {
        copyOnWrite();
        instance.clearBatteryRequest();
        return this;
      }

      /**
       * <code>SecondPhoneConnectionRequest secondPhoneConnectionRequest = 17;</code>
       */
      @java.lang.Override
      public boolean hasSecondPhoneConnectionRequest() {
        return instance.hasSecondPhoneConnectionRequest();
      }
      /**
       * <code>SecondPhoneConnectionRequest secondPhoneConnectionRequest = 17;</code>
       * @return The secondPhoneConnectionRequest.
       */
      @java.lang.Override
      public SecondPhone.SecondPhoneConnectionRequest getSecondPhoneConnectionRequest() {
        return instance.getSecondPhoneConnectionRequest();
      }
      /**
       * <code>SecondPhoneConnectionRequest secondPhoneConnectionRequest = 17;</code>
       */
      public Builder setSecondPhoneConnectionRequest(SecondPhone.SecondPhoneConnectionRequest value) {
        copyOnWrite();
        instance.setSecondPhoneConnectionRequest(value);
        return this;
        }
      /**
       * <code>SecondPhoneConnectionRequest secondPhoneConnectionRequest = 17;</code>
       */
      public Builder setSecondPhoneConnectionRequest(
            SecondPhone.SecondPhoneConnectionRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setSecondPhoneConnectionRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>SecondPhoneConnectionRequest secondPhoneConnectionRequest = 17;</code>
       */
      public Builder mergeSecondPhoneConnectionRequest(SecondPhone.SecondPhoneConnectionRequest value) {
        copyOnWrite();
        instance.mergeSecondPhoneConnectionRequest(value);
        return this;
      }
      /**
       * <code>SecondPhoneConnectionRequest secondPhoneConnectionRequest = 17;</code>
       */
      public Builder clearSecondPhoneConnectionRequest() {
        copyOnWrite();
        instance.clearSecondPhoneConnectionRequest();
        return this;
      }

      /**
       * <code>DialerRequest dialerRequestSecondary = 18;</code>
       */
      @java.lang.Override
      public boolean hasDialerRequestSecondary() {
        return instance.hasDialerRequestSecondary();
      }
      /**
       * <code>DialerRequest dialerRequestSecondary = 18;</code>
       * @return The dialerRequestSecondary.
       */
      @java.lang.Override
      public Dialer.DialerRequest getDialerRequestSecondary() {
        return instance.getDialerRequestSecondary();
      }
      /**
       * <code>DialerRequest dialerRequestSecondary = 18;</code>
       */
      public Builder setDialerRequestSecondary(Dialer.DialerRequest value) {
        copyOnWrite();
        instance.setDialerRequestSecondary(value);
        return this;
        }
      /**
       * <code>DialerRequest dialerRequestSecondary = 18;</code>
       */
      public Builder setDialerRequestSecondary(
            Dialer.DialerRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setDialerRequestSecondary(builderForValue.build());
        return this;
      }
      /**
       * <code>DialerRequest dialerRequestSecondary = 18;</code>
       */
      public Builder mergeDialerRequestSecondary(Dialer.DialerRequest value) {
        copyOnWrite();
        instance.mergeDialerRequestSecondary(value);
        return this;
      }
      /**
       * <code>DialerRequest dialerRequestSecondary = 18;</code>
       */
      public Builder clearDialerRequestSecondary() {
        copyOnWrite();
        instance.clearDialerRequestSecondary();
        return this;
      }

      /**
       * <code>TestRequest testRequest = 19;</code>
       */
      @java.lang.Override
      public boolean hasTestRequest() {
        return instance.hasTestRequest();
      }
      /**
       * <code>TestRequest testRequest = 19;</code>
       * @return The testRequest.
       */
      @java.lang.Override
      public TestInterface.TestRequest getTestRequest() {
        return instance.getTestRequest();
      }
      /**
       * <code>TestRequest testRequest = 19;</code>
       */
      public Builder setTestRequest(TestInterface.TestRequest value) {
        copyOnWrite();
        instance.setTestRequest(value);
        return this;
        }
      /**
       * <code>TestRequest testRequest = 19;</code>
       */
      public Builder setTestRequest(
            TestInterface.TestRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setTestRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>TestRequest testRequest = 19;</code>
       */
      public Builder mergeTestRequest(TestInterface.TestRequest value) {
        copyOnWrite();
        instance.mergeTestRequest(value);
        return this;
      }
      /**
       * <code>TestRequest testRequest = 19;</code>
       */
      public Builder clearTestRequest() {
        copyOnWrite();
        instance.clearTestRequest();
        return this;
      }

      /**
       * <code>BytesInterfaceRequest bytesInterfaceRequest = 20;</code>
       */
      @java.lang.Override
      public boolean hasBytesInterfaceRequest() {
        return instance.hasBytesInterfaceRequest();
      }
      /**
       * <code>BytesInterfaceRequest bytesInterfaceRequest = 20;</code>
       * @return The bytesInterfaceRequest.
       */
      @java.lang.Override
      public BytesInterface.BytesInterfaceRequest getBytesInterfaceRequest() {
        return instance.getBytesInterfaceRequest();
      }
      /**
       * <code>BytesInterfaceRequest bytesInterfaceRequest = 20;</code>
       */
      public Builder setBytesInterfaceRequest(BytesInterface.BytesInterfaceRequest value) {
        copyOnWrite();
        instance.setBytesInterfaceRequest(value);
        return this;
        }
      /**
       * <code>BytesInterfaceRequest bytesInterfaceRequest = 20;</code>
       */
      public Builder setBytesInterfaceRequest(
            BytesInterface.BytesInterfaceRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setBytesInterfaceRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>BytesInterfaceRequest bytesInterfaceRequest = 20;</code>
       */
      public Builder mergeBytesInterfaceRequest(BytesInterface.BytesInterfaceRequest value) {
        copyOnWrite();
        instance.mergeBytesInterfaceRequest(value);
        return this;
      }
      /**
       * <code>BytesInterfaceRequest bytesInterfaceRequest = 20;</code>
       */
      public Builder clearBytesInterfaceRequest() {
        copyOnWrite();
        instance.clearBytesInterfaceRequest();
        return this;
      }

      /**
       * <code>ConnectionAckRequest connectionAckRequest = 21;</code>
       */
      @java.lang.Override
      public boolean hasConnectionAckRequest() {
        return instance.hasConnectionAckRequest();
      }
      /**
       * <code>ConnectionAckRequest connectionAckRequest = 21;</code>
       * @return The connectionAckRequest.
       */
      @java.lang.Override
      public ConnectionAckRequest getConnectionAckRequest() {
        return instance.getConnectionAckRequest();
      }
      /**
       * <code>ConnectionAckRequest connectionAckRequest = 21;</code>
       */
      public Builder setConnectionAckRequest(ConnectionAckRequest value) {
        copyOnWrite();
        instance.setConnectionAckRequest(value);
        return this;
        }
      /**
       * <code>ConnectionAckRequest connectionAckRequest = 21;</code>
       */
      public Builder setConnectionAckRequest(
            ConnectionAckRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setConnectionAckRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>ConnectionAckRequest connectionAckRequest = 21;</code>
       */
      public Builder mergeConnectionAckRequest(ConnectionAckRequest value) {
        copyOnWrite();
        instance.mergeConnectionAckRequest(value);
        return this;
      }
      /**
       * <code>ConnectionAckRequest connectionAckRequest = 21;</code>
       */
      public Builder clearConnectionAckRequest() {
        copyOnWrite();
        instance.clearConnectionAckRequest();
        return this;
      }

      /**
       * <code>AutoSleepRequest autoSleepRequest = 22;</code>
       */
      @java.lang.Override
      public boolean hasAutoSleepRequest() {
        return instance.hasAutoSleepRequest();
      }
      /**
       * <code>AutoSleepRequest autoSleepRequest = 22;</code>
       * @return The autoSleepRequest.
       */
      @java.lang.Override
      public AutoSleep.AutoSleepRequest getAutoSleepRequest() {
        return instance.getAutoSleepRequest();
      }
      /**
       * <code>AutoSleepRequest autoSleepRequest = 22;</code>
       */
      public Builder setAutoSleepRequest(AutoSleep.AutoSleepRequest value) {
        copyOnWrite();
        instance.setAutoSleepRequest(value);
        return this;
        }
      /**
       * <code>AutoSleepRequest autoSleepRequest = 22;</code>
       */
      public Builder setAutoSleepRequest(
            AutoSleep.AutoSleepRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setAutoSleepRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>AutoSleepRequest autoSleepRequest = 22;</code>
       */
      public Builder mergeAutoSleepRequest(AutoSleep.AutoSleepRequest value) {
        copyOnWrite();
        instance.mergeAutoSleepRequest(value);
        return this;
      }
      /**
       * <code>AutoSleepRequest autoSleepRequest = 22;</code>
       */
      public Builder clearAutoSleepRequest() {
        copyOnWrite();
        instance.clearAutoSleepRequest();
        return this;
      }

      /**
       * <code>DialerSpeedDialRequest dialerSpeedDialRequest = 23;</code>
       */
      @java.lang.Override
      public boolean hasDialerSpeedDialRequest() {
        return instance.hasDialerSpeedDialRequest();
      }
      /**
       * <code>DialerSpeedDialRequest dialerSpeedDialRequest = 23;</code>
       * @return The dialerSpeedDialRequest.
       */
      @java.lang.Override
      public DialerSpeedDial.DialerSpeedDialRequest getDialerSpeedDialRequest() {
        return instance.getDialerSpeedDialRequest();
      }
      /**
       * <code>DialerSpeedDialRequest dialerSpeedDialRequest = 23;</code>
       */
      public Builder setDialerSpeedDialRequest(DialerSpeedDial.DialerSpeedDialRequest value) {
        copyOnWrite();
        instance.setDialerSpeedDialRequest(value);
        return this;
        }
      /**
       * <code>DialerSpeedDialRequest dialerSpeedDialRequest = 23;</code>
       */
      public Builder setDialerSpeedDialRequest(
            DialerSpeedDial.DialerSpeedDialRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setDialerSpeedDialRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>DialerSpeedDialRequest dialerSpeedDialRequest = 23;</code>
       */
      public Builder mergeDialerSpeedDialRequest(DialerSpeedDial.DialerSpeedDialRequest value) {
        copyOnWrite();
        instance.mergeDialerSpeedDialRequest(value);
        return this;
      }
      /**
       * <code>DialerSpeedDialRequest dialerSpeedDialRequest = 23;</code>
       */
      public Builder clearDialerSpeedDialRequest() {
        copyOnWrite();
        instance.clearDialerSpeedDialRequest();
        return this;
      }

      /**
       * <code>AudioRecorderRequest audioRecorderRequest = 24;</code>
       */
      @java.lang.Override
      public boolean hasAudioRecorderRequest() {
        return instance.hasAudioRecorderRequest();
      }
      /**
       * <code>AudioRecorderRequest audioRecorderRequest = 24;</code>
       * @return The audioRecorderRequest.
       */
      @java.lang.Override
      public AudioRecorder.AudioRecorderRequest getAudioRecorderRequest() {
        return instance.getAudioRecorderRequest();
      }
      /**
       * <code>AudioRecorderRequest audioRecorderRequest = 24;</code>
       */
      public Builder setAudioRecorderRequest(AudioRecorder.AudioRecorderRequest value) {
        copyOnWrite();
        instance.setAudioRecorderRequest(value);
        return this;
        }
      /**
       * <code>AudioRecorderRequest audioRecorderRequest = 24;</code>
       */
      public Builder setAudioRecorderRequest(
            AudioRecorder.AudioRecorderRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setAudioRecorderRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>AudioRecorderRequest audioRecorderRequest = 24;</code>
       */
      public Builder mergeAudioRecorderRequest(AudioRecorder.AudioRecorderRequest value) {
        copyOnWrite();
        instance.mergeAudioRecorderRequest(value);
        return this;
      }
      /**
       * <code>AudioRecorderRequest audioRecorderRequest = 24;</code>
       */
      public Builder clearAudioRecorderRequest() {
        copyOnWrite();
        instance.clearAudioRecorderRequest();
        return this;
      }

      /**
       * <code>AnalyticsRequest analyticsRequest = 25;</code>
       */
      @java.lang.Override
      public boolean hasAnalyticsRequest() {
        return instance.hasAnalyticsRequest();
      }
      /**
       * <code>AnalyticsRequest analyticsRequest = 25;</code>
       * @return The analyticsRequest.
       */
      @java.lang.Override
      public Analytics.AnalyticsRequest getAnalyticsRequest() {
        return instance.getAnalyticsRequest();
      }
      /**
       * <code>AnalyticsRequest analyticsRequest = 25;</code>
       */
      public Builder setAnalyticsRequest(Analytics.AnalyticsRequest value) {
        copyOnWrite();
        instance.setAnalyticsRequest(value);
        return this;
        }
      /**
       * <code>AnalyticsRequest analyticsRequest = 25;</code>
       */
      public Builder setAnalyticsRequest(
            Analytics.AnalyticsRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setAnalyticsRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>AnalyticsRequest analyticsRequest = 25;</code>
       */
      public Builder mergeAnalyticsRequest(Analytics.AnalyticsRequest value) {
        copyOnWrite();
        instance.mergeAnalyticsRequest(value);
        return this;
      }
      /**
       * <code>AnalyticsRequest analyticsRequest = 25;</code>
       */
      public Builder clearAnalyticsRequest() {
        copyOnWrite();
        instance.clearAnalyticsRequest();
        return this;
      }

      /**
       * <code>CrashDetectionRequest crashDetectionRequest = 26;</code>
       */
      @java.lang.Override
      public boolean hasCrashDetectionRequest() {
        return instance.hasCrashDetectionRequest();
      }
      /**
       * <code>CrashDetectionRequest crashDetectionRequest = 26;</code>
       * @return The crashDetectionRequest.
       */
      @java.lang.Override
      public Imu.CrashDetectionRequest getCrashDetectionRequest() {
        return instance.getCrashDetectionRequest();
      }
      /**
       * <code>CrashDetectionRequest crashDetectionRequest = 26;</code>
       */
      public Builder setCrashDetectionRequest(Imu.CrashDetectionRequest value) {
        copyOnWrite();
        instance.setCrashDetectionRequest(value);
        return this;
        }
      /**
       * <code>CrashDetectionRequest crashDetectionRequest = 26;</code>
       */
      public Builder setCrashDetectionRequest(
            Imu.CrashDetectionRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setCrashDetectionRequest(builderForValue.build());
        return this;
      }
      /**
       * <code>CrashDetectionRequest crashDetectionRequest = 26;</code>
       */
      public Builder mergeCrashDetectionRequest(Imu.CrashDetectionRequest value) {
        copyOnWrite();
        instance.mergeCrashDetectionRequest(value);
        return this;
      }
      /**
       * <code>CrashDetectionRequest crashDetectionRequest = 26;</code>
       */
      public Builder clearCrashDetectionRequest() {
        copyOnWrite();
        instance.clearCrashDetectionRequest();
        return this;
      }

    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new AppRequest();
        }
        case NEW_BUILDER: {
          return new AppRequest.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "request_",
              "requestCase_",
              "appRequestType_",
              Media.MediaPlayerRequest.class,
              Dialer.DialerRequest.class,
              Button.ButtonClickRequest.class,
              ApplicationStateRequest.class,
              Ridegrid.RideGridRequest.class,
              ClassicIntercom.ClassicIntercomRequest.class,
              Volume.VolumeRequest.class,
              Codec.CodecRequest.class,
              DeviceInfo.DeviceInfoRequest.class,
              ConnectionInfo.ConnectionInfoRequest.class,
              DeviceInfo.DeviceRenameRequest.class,
              SpeedDial.SpeedDialRequest.class,
              VoiceAssistant.VoiceAssistantRequest.class,
              OtaRequest.class,
              Battery.BatteryRequest.class,
              SecondPhone.SecondPhoneConnectionRequest.class,
              Dialer.DialerRequest.class,
              TestInterface.TestRequest.class,
              BytesInterface.BytesInterfaceRequest.class,
              ConnectionAckRequest.class,
              AutoSleep.AutoSleepRequest.class,
              DialerSpeedDial.DialerSpeedDialRequest.class,
              AudioRecorder.AudioRecorderRequest.class,
              Analytics.AnalyticsRequest.class,
              Imu.CrashDetectionRequest.class,
            };
            String info =
                "\u0000\u001a\u0001\u0000\u0001\u001a\u001a\u0000\u0000\u0000\u0001\f\u0002<\u0000" +
                "\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000" +
                "\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010<\u0000" +
                "\u0011<\u0000\u0012<\u0000\u0013<\u0000\u0014<\u0000\u0015<\u0000\u0016<\u0000" +
                "\u0017<\u0000\u0018<\u0000\u0019<\u0000\u001a<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<AppRequest> parser = PARSER;
          if (parser == null) {
            synchronized (AppRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<AppRequest>(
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


    private static final AppRequest DEFAULT_INSTANCE;
    static {
      AppRequest defaultInstance = new AppRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AppRequest.class, defaultInstance);
    }

    public static AppRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AppRequest> PARSER;

    public static com.google.protobuf.Parser<AppRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OtaRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }
  /**
   * Protobuf type {@code OtaRequest}
   */
  public  static final class OtaRequest extends
      com.google.protobuf.GeneratedMessageLite<
          OtaRequest, OtaRequest.Builder> implements
      OtaRequestOrBuilder {
    private OtaRequest() {
    }

    public static OtaRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OtaRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OtaRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OtaRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OtaRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OtaRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OtaRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OtaRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OtaRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OtaRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OtaRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OtaRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OtaRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code OtaRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          OtaRequest, Builder> implements
        OtaRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OtaRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = null;
            String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<OtaRequest> parser = PARSER;
          if (parser == null) {
            synchronized (OtaRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<OtaRequest>(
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


    private static final OtaRequest DEFAULT_INSTANCE;
    static {
      OtaRequest defaultInstance = new OtaRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        OtaRequest.class, defaultInstance);
    }

    public static OtaRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OtaRequest> PARSER;

    public static com.google.protobuf.Parser<OtaRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ApplicationStateRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>ApplicationStateRequest.ApplicationStateAction action = 1;</code>
     * @return The enum numeric value on the wire for action.
     */
    int getActionValue();
    /**
     * <code>ApplicationStateRequest.ApplicationStateAction action = 1;</code>
     * @return The action.
     */
    ApplicationStateRequest.ApplicationStateAction getAction();
  }
  /**
   * Protobuf type {@code ApplicationStateRequest}
   */
  public  static final class ApplicationStateRequest extends
      com.google.protobuf.GeneratedMessageLite<
          ApplicationStateRequest, ApplicationStateRequest.Builder> implements
      ApplicationStateRequestOrBuilder {
    private ApplicationStateRequest() {
    }
    /**
     * Protobuf enum {@code ApplicationStateRequest.ApplicationStateAction}
     */
    public enum ApplicationStateAction
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>ACTIVATE_VOICE_ASSISTANT = 0;</code>
       */
      ACTIVATE_VOICE_ASSISTANT(0),
      /**
       * <code>ACTIVATE_VOICE_NOTIFICATION = 1;</code>
       */
      ACTIVATE_VOICE_NOTIFICATION(1),
      /**
       * <code>DEACTIVATE_VOICE_NOTIFICATION = 2;</code>
       */
      DEACTIVATE_VOICE_NOTIFICATION(2),
      /**
       * <code>ACTIVATE_VOICE_RECORDING = 3;</code>
       */
      ACTIVATE_VOICE_RECORDING(3),
      /**
       * <code>DEACTIVATE_VOICE_RECORDING = 4;</code>
       */
      DEACTIVATE_VOICE_RECORDING(4),
      /**
       * <code>TURN_OFF_DEVICE = 5;</code>
       */
      TURN_OFF_DEVICE(5),
      /**
       * <code>RESTART_DEVICE = 6;</code>
       */
      RESTART_DEVICE(6),
      /**
       * <code>SPEED_DIAL = 7;</code>
       */
      SPEED_DIAL(7),
      /**
       * <code>START_SECOND_PHONE_PAIRING = 8;</code>
       */
      START_SECOND_PHONE_PAIRING(8),
      /**
       * <code>FACTORY_RESET = 9;</code>
       */
      FACTORY_RESET(9),
      /**
       * <code>STATE_REQ = 10;</code>
       */
      STATE_REQ(10),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>ACTIVATE_VOICE_ASSISTANT = 0;</code>
       */
      public static final int ACTIVATE_VOICE_ASSISTANT_VALUE = 0;
      /**
       * <code>ACTIVATE_VOICE_NOTIFICATION = 1;</code>
       */
      public static final int ACTIVATE_VOICE_NOTIFICATION_VALUE = 1;
      /**
       * <code>DEACTIVATE_VOICE_NOTIFICATION = 2;</code>
       */
      public static final int DEACTIVATE_VOICE_NOTIFICATION_VALUE = 2;
      /**
       * <code>ACTIVATE_VOICE_RECORDING = 3;</code>
       */
      public static final int ACTIVATE_VOICE_RECORDING_VALUE = 3;
      /**
       * <code>DEACTIVATE_VOICE_RECORDING = 4;</code>
       */
      public static final int DEACTIVATE_VOICE_RECORDING_VALUE = 4;
      /**
       * <code>TURN_OFF_DEVICE = 5;</code>
       */
      public static final int TURN_OFF_DEVICE_VALUE = 5;
      /**
       * <code>RESTART_DEVICE = 6;</code>
       */
      public static final int RESTART_DEVICE_VALUE = 6;
      /**
       * <code>SPEED_DIAL = 7;</code>
       */
      public static final int SPEED_DIAL_VALUE = 7;
      /**
       * <code>START_SECOND_PHONE_PAIRING = 8;</code>
       */
      public static final int START_SECOND_PHONE_PAIRING_VALUE = 8;
      /**
       * <code>FACTORY_RESET = 9;</code>
       */
      public static final int FACTORY_RESET_VALUE = 9;
      /**
       * <code>STATE_REQ = 10;</code>
       */
      public static final int STATE_REQ_VALUE = 10;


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
      public static ApplicationStateAction valueOf(int value) {
        return forNumber(value);
      }

      public static ApplicationStateAction forNumber(int value) {
        switch (value) {
          case 0: return ACTIVATE_VOICE_ASSISTANT;
          case 1: return ACTIVATE_VOICE_NOTIFICATION;
          case 2: return DEACTIVATE_VOICE_NOTIFICATION;
          case 3: return ACTIVATE_VOICE_RECORDING;
          case 4: return DEACTIVATE_VOICE_RECORDING;
          case 5: return TURN_OFF_DEVICE;
          case 6: return RESTART_DEVICE;
          case 7: return SPEED_DIAL;
          case 8: return START_SECOND_PHONE_PAIRING;
          case 9: return FACTORY_RESET;
          case 10: return STATE_REQ;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ApplicationStateAction>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          ApplicationStateAction> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ApplicationStateAction>() {
              public ApplicationStateAction findValueByNumber(int number) {
                return ApplicationStateAction.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return ApplicationStateActionVerifier.INSTANCE;
      }

      private static final class ApplicationStateActionVerifier implements 
               com.google.protobuf.Internal.EnumVerifier { 
                  static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ApplicationStateActionVerifier();
                  @java.lang.Override
                  public boolean isInRange(int number) {
                    return ApplicationStateAction.forNumber(number) != null;
                  }
                };

      private final int value;

      private ApplicationStateAction(int value) {
        this.value = value;
      }

    }

    public static final int ACTION_FIELD_NUMBER = 1;
    private int action_;
    /**
     * <code>ApplicationStateRequest.ApplicationStateAction action = 1;</code>
     * @return The enum numeric value on the wire for action.
     */
    @java.lang.Override
    public int getActionValue() {
      return action_;
    }
    /**
     * <code>ApplicationStateRequest.ApplicationStateAction action = 1;</code>
     * @return The action.
     */
    @java.lang.Override
    public ApplicationStateAction getAction() {
      ApplicationStateAction result = ApplicationStateAction.forNumber(action_);
      return result == null ? ApplicationStateAction.UNRECOGNIZED : result;
    }
    /**
     * <code>ApplicationStateRequest.ApplicationStateAction action = 1;</code>
     * @param value The enum numeric value on the wire for action to set.
     */
    private void setActionValue(int value) {
      action_ = value;
    }
    /**
     * <code>ApplicationStateRequest.ApplicationStateAction action = 1;</code>
     * @param value The action to set.
     */
    private void setAction(ApplicationStateAction value) {
      action_ = value.getNumber();
      
    }
    /**
     * <code>ApplicationStateRequest.ApplicationStateAction action = 1;</code>
     */
    private void clearAction() {
      
      action_ = 0;
    }

    public static ApplicationStateRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ApplicationStateRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ApplicationStateRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ApplicationStateRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ApplicationStateRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ApplicationStateRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ApplicationStateRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ApplicationStateRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ApplicationStateRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ApplicationStateRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ApplicationStateRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ApplicationStateRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ApplicationStateRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ApplicationStateRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ApplicationStateRequest, Builder> implements
        ApplicationStateRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>ApplicationStateRequest.ApplicationStateAction action = 1;</code>
       * @return The enum numeric value on the wire for action.
       */
      @java.lang.Override
      public int getActionValue() {
        return instance.getActionValue();
      }
      /**
       * <code>ApplicationStateRequest.ApplicationStateAction action = 1;</code>
       * @param value The enum numeric value on the wire for action to set.
       * @return This builder for chaining.
       */
      public Builder setActionValue(int value) {
        copyOnWrite();
        instance.setActionValue(value);
        return this;
      }
      /**
       * <code>ApplicationStateRequest.ApplicationStateAction action = 1;</code>
       * @return The action.
       */
      @java.lang.Override
      public ApplicationStateAction getAction() {
        return instance.getAction();
      }
      /**
       * <code>ApplicationStateRequest.ApplicationStateAction action = 1;</code>
       * @param value The action to set.
       * @return This builder for chaining.
       */
      public Builder setAction(ApplicationStateAction value) {
        copyOnWrite();
        instance.setAction(value);
        return this;
      }
      /**
       * <code>ApplicationStateRequest.ApplicationStateAction action = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAction() {
        copyOnWrite();
        instance.clearAction();
        return this;
      }

    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ApplicationStateRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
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
          com.google.protobuf.Parser<ApplicationStateRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ApplicationStateRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ApplicationStateRequest>(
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


    private static final ApplicationStateRequest DEFAULT_INSTANCE;
    static {
      ApplicationStateRequest defaultInstance = new ApplicationStateRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ApplicationStateRequest.class, defaultInstance);
    }

    public static ApplicationStateRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ApplicationStateRequest> PARSER;

    public static com.google.protobuf.Parser<ApplicationStateRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConnectionAckRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>ConnectionAckRequest.Platform platform = 1;</code>
     * @return The enum numeric value on the wire for platform.
     */
    int getPlatformValue();
    /**
     * <code>ConnectionAckRequest.Platform platform = 1;</code>
     * @return The platform.
     */
    ConnectionAckRequest.Platform getPlatform();

    /**
     * <code>int64 version = 12;</code>
     * @return The version.
     */
    long getVersion();
  }
  /**
   * Protobuf type {@code ConnectionAckRequest}
   */
  public  static final class ConnectionAckRequest extends
      com.google.protobuf.GeneratedMessageLite<
          ConnectionAckRequest, ConnectionAckRequest.Builder> implements
      ConnectionAckRequestOrBuilder {
    private ConnectionAckRequest() {
    }
    /**
     * Protobuf enum {@code ConnectionAckRequest.Platform}
     */
    public enum Platform
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>ANDROID = 0;</code>
       */
      ANDROID(0),
      /**
       * <code>IOS = 1;</code>
       */
      IOS(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>ANDROID = 0;</code>
       */
      public static final int ANDROID_VALUE = 0;
      /**
       * <code>IOS = 1;</code>
       */
      public static final int IOS_VALUE = 1;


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
                  static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PlatformVerifier();
                  @java.lang.Override
                  public boolean isInRange(int number) {
                    return Platform.forNumber(number) != null;
                  }
                };

      private final int value;

      private Platform(int value) {
        this.value = value;
      }

    }

    public static final int PLATFORM_FIELD_NUMBER = 1;
    private int platform_;
    /**
     * <code>ConnectionAckRequest.Platform platform = 1;</code>
     * @return The enum numeric value on the wire for platform.
     */
    @java.lang.Override
    public int getPlatformValue() {
      return platform_;
    }
    /**
     * <code>ConnectionAckRequest.Platform platform = 1;</code>
     * @return The platform.
     */
    @java.lang.Override
    public Platform getPlatform() {
      Platform result = Platform.forNumber(platform_);
      return result == null ? Platform.UNRECOGNIZED : result;
    }
    /**
     * <code>ConnectionAckRequest.Platform platform = 1;</code>
     * @param value The enum numeric value on the wire for platform to set.
     */
    private void setPlatformValue(int value) {
      platform_ = value;
    }
    /**
     * <code>ConnectionAckRequest.Platform platform = 1;</code>
     * @param value The platform to set.
     */
    private void setPlatform(Platform value) {
      platform_ = value.getNumber();
      
    }
    /**
     * <code>ConnectionAckRequest.Platform platform = 1;</code>
     */
    private void clearPlatform() {
      
      platform_ = 0;
    }

    public static final int VERSION_FIELD_NUMBER = 12;
    private long version_;
    /**
     * <code>int64 version = 12;</code>
     * @return The version.
     */
    @java.lang.Override
    public long getVersion() {
      return version_;
    }
    /**
     * <code>int64 version = 12;</code>
     * @param value The version to set.
     */
    private void setVersion(long value) {
      
      version_ = value;
    }
    /**
     * <code>int64 version = 12;</code>
     */
    private void clearVersion() {
      
      version_ = 0L;
    }

    public static ConnectionAckRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConnectionAckRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectionAckRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConnectionAckRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectionAckRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConnectionAckRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConnectionAckRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ConnectionAckRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConnectionAckRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ConnectionAckRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ConnectionAckRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ConnectionAckRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ConnectionAckRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ConnectionAckRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ConnectionAckRequest, Builder> implements
        ConnectionAckRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>ConnectionAckRequest.Platform platform = 1;</code>
       * @return The enum numeric value on the wire for platform.
       */
      @java.lang.Override
      public int getPlatformValue() {
        return instance.getPlatformValue();
      }
      /**
       * <code>ConnectionAckRequest.Platform platform = 1;</code>
       * @param value The enum numeric value on the wire for platform to set.
       * @return This builder for chaining.
       */
      public Builder setPlatformValue(int value) {
        copyOnWrite();
        instance.setPlatformValue(value);
        return this;
      }
      /**
       * <code>ConnectionAckRequest.Platform platform = 1;</code>
       * @return The platform.
       */
      @java.lang.Override
      public Platform getPlatform() {
        return instance.getPlatform();
      }
      /**
       * <code>ConnectionAckRequest.Platform platform = 1;</code>
       * @param value The platform to set.
       * @return This builder for chaining.
       */
      public Builder setPlatform(Platform value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
      }
      /**
       * <code>ConnectionAckRequest.Platform platform = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPlatform() {
        copyOnWrite();
        instance.clearPlatform();
        return this;
      }

      /**
       * <code>int64 version = 12;</code>
       * @return The version.
       */
      @java.lang.Override
      public long getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>int64 version = 12;</code>
       * @param value The version to set.
       * @return This builder for chaining.
       */
      public Builder setVersion(long value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>int64 version = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }

    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ConnectionAckRequest();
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
                "\u0000\u0002\u0000\u0000\u0001\f\u0002\u0000\u0000\u0000\u0001\f\f\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ConnectionAckRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ConnectionAckRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<ConnectionAckRequest>(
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


    private static final ConnectionAckRequest DEFAULT_INSTANCE;
    static {
      ConnectionAckRequest defaultInstance = new ConnectionAckRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ConnectionAckRequest.class, defaultInstance);
    }

    public static ConnectionAckRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ConnectionAckRequest> PARSER;

    public static com.google.protobuf.Parser<ConnectionAckRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
