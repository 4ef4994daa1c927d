/*
 * Names the list a wallpaper came from and gives a lowercase label for that list.
 */
package app.analytics;

public enum ListSource {
    TOP_DOWN,
    HASH_TAG_SEARCH_TREND,
    TRENDING,
    SEARCH_RESULT;

    public final String getSourceName(){
        String str;
        // Switching on ordinal ties each label to declaration order, so reordering the constants
        // swaps their labels. HASH_TAG_SEARCH_TREND shares the default branch and yields
        // hashtaglist.
        switch(this.ordinal()) {
            case 0:
                str = "topdown";
                break;
            case 1:
            default:
                str = "hashtaglist";
                break;
            case 2:
                str = "trending";
                break;
            case 3:
                str = "searchresult";
                break;
        }
        return str;
    }
}
