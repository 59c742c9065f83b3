package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130968717;
        public static final int cardCornerRadius = 2130968718;
        public static final int cardElevation = 2130968719;
        public static final int cardMaxElevation = 2130968721;
        public static final int cardPreventCornerOverlap = 2130968722;
        public static final int cardUseCompatPadding = 2130968723;
        public static final int cardViewStyle = 2130968724;
        public static final int contentPadding = 2130968846;
        public static final int contentPaddingBottom = 2130968847;
        public static final int contentPaddingLeft = 2130968849;
        public static final int contentPaddingRight = 2130968850;
        public static final int contentPaddingTop = 2130968852;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099792;
        public static final int cardview_light_background = 2131099793;
        public static final int cardview_shadow_end_color = 2131099794;
        public static final int cardview_shadow_start_color = 2131099795;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165266;
        public static final int cardview_default_elevation = 2131165267;
        public static final int cardview_default_radius = 2131165268;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131886098;
        public static final int CardView = 2131886313;
        public static final int CardView_Dark = 2131886314;
        public static final int CardView_Light = 2131886315;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CardView;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {
        }

        static {
            int[] attrs = new int[13];
            attrs[0] = 16843071;
            attrs[1] = 16843072;
            attrs[2] = R.attr.cardBackgroundColor;
            attrs[3] = R.attr.cardCornerRadius;
            attrs[4] = R.attr.cardElevation;
            attrs[5] = R.attr.cardMaxElevation;
            attrs[6] = R.attr.cardPreventCornerOverlap;
            attrs[7] = R.attr.cardUseCompatPadding;
            attrs[8] = R.attr.contentPadding;
            attrs[9] = R.attr.contentPaddingBottom;
            attrs[10] = R.attr.contentPaddingLeft;
            attrs[11] = R.attr.contentPaddingRight;
            attrs[12] = R.attr.contentPaddingTop;
            CardView = attrs;
        }
    }
}
