package com.hd.video.wallpaper.data.model

/**
 * App settings kept in preferences under CONFIG_DATA_APP.
 */
class ConfigModel
