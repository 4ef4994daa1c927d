/*
 * Holds the event names for startup and runtime diagnostics. They cover each config source
 * (Firebase Hosting, S3, Firebase Remote Config, local) with success, failure and retry, plus deep
 * links, view model construction, the video engine and ExoPlayer, live wallpaper support, home
 * page load timing and device language.
 */
package app.analytics;

public enum StartupEvent implements TrackedEvent {
    EmptyDetail("e4_emty_data_in_detail"),
    GetConfigFail("e4_get_config_failed"),
    GetConfig("e4_get_config"),
    GetConfigFromFBHosting("e4_get_config_from_fb_hosting"),
    GetConfigFromS3Amazon("e4_get_config_from_s3_amazon"),
    GetConfigFromFBRemote("e4_get_config_from_fb_remote"),
    GetConfigFromFBRemoteRetry("e4_get_config_from_fb_remote_retry"),
    GetConfigFromFBHostingFail("e4_get_config_from_fb_hosting_fail"),
    GetConfigFromS3AmazonFail("e4_get_config_from_s3_amazon_fail"),
    GetConfigFromFBRemoteFail("e4_get_config_from_fb_remote_fail"),
    GetConfigFromFBRemoteFailRetry("e4_get_config_from_fb_remote_fail_retry"),
    GetConfigFromLocalFail("e4_get_config_from_fb_local_fail"),
    GetConfigFromFBRemoteSuccess("e4_get_config_from_fb_remote_success"),
    GetConfigFailFinal("e4_get_config_failed_final"),
    Deeplink("e4_deeplinks"),
    /**
     * This name ends in an underscore because EventReporter.trackStartupEvent appends the
     * component name directly after it.
     */
    FailConstructViewModel("e4_fail_view_model_from_"),
    VideoEngineSurfaceCreated("e4_video_engine_created"),
    VideoEngineError("e4_video_engine_error"),
    VideoExoPlayerError("e4_video_play_exo"),
    SupportLiveWall("e4_support_live_wall"),
    NotSupportLiveWall("e4_support_live_wall_not"),
    LoadHomePageSucceedTimeInMs("e4_load_home_page_time"),
    LoadHomePageFail("e4_load_home_page_failed_final"),
    LoadTime("e4_wait_time_load"),
    LoadMinThumbTime("e4_load_min_thumb_time"),

    E4LanguageDevice("e4_lang_device"),
    TPShutdown("e4_TPMonitoring_shutdown");


    public final String eventName;

    StartupEvent(String name){
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
