package app.list.listener;

public enum ScreenType {
    HOME, CATEGORY, FAVORITE, DOWNLOAD, SEARCH, PLAYLIST, LOCAL, DETAIL, COUPLE, TOP_10_DEVICE, LIVE_WALL, NOTIFY
    ;
}
