/*
 * Holds the search-type keys as static int fields, numbered 0 to 3, inside a nested class.
 */
package au.com.ralleria.component.track.sensor;

public class SensorTrackUtil {
    
    public static class SearchType {
        public static int SA_KEY_SEARCH_TYPE_HAND = 0;
        /**
         * Declaration order differs from value order, since HISTORY is 2 and RECOMMEND is 1.
         */
        public static int SA_KEY_SEARCH_TYPE_HISTORY = 2;
        public static int SA_KEY_SEARCH_TYPE_RECOMMEND = 1;
        public static int SA_KEY_SEARCH_TYPE_SMART_BOX = 3;
    }


}
