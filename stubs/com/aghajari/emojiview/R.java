// Stand-in for AXEmojiView (not served here): the picker's category icons, plain framework placeholders.
package com.aghajari.emojiview;

public final class R {
    public static final class drawable {
        public static final int emoji_ios_category_people = android.R.drawable.ic_menu_myplaces;
        public static final int emoji_ios_category_nature = android.R.drawable.ic_menu_gallery;
        public static final int emoji_ios_category_food = android.R.drawable.ic_menu_agenda;
        public static final int emoji_ios_category_activity = android.R.drawable.ic_media_play;
        public static final int emoji_ios_category_travel = android.R.drawable.ic_menu_directions;
        public static final int emoji_ios_category_objects = android.R.drawable.ic_menu_camera;
        public static final int emoji_ios_category_symbols = android.R.drawable.ic_menu_info_details;
        public static final int emoji_ios_category_flags = android.R.drawable.ic_menu_mapmode;
    }
}
