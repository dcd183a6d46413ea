package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int fastScrollEnabled = 0x7f0401fa;

        public static int fastScrollHorizontalThumbDrawable = 0x7f0401fb;

        public static int fastScrollHorizontalTrackDrawable = 0x7f0401fc;

        public static int fastScrollVerticalThumbDrawable = 0x7f0401fd;

        public static int fastScrollVerticalTrackDrawable = 0x7f0401fe;

        public static int layoutManager = 0x7f0402a2;

        public static int recyclerViewStyle = 0x7f040469;

        public static int reverseLayout = 0x7f040470;

        public static int spanCount = 0x7f0404c2;

        public static int stackFromEnd = 0x7f0404d2;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 0x7f070398;

        public static int fastscroll_margin = 0x7f070399;

        public static int fastscroll_minimum_range = 0x7f07039a;

        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0703a2;

        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0703a3;

        public static int item_touch_helper_swipe_escape_velocity = 0x7f0703a4;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 0x7f0a021d;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] RecyclerView = new int[] {
                0x010100c4,
                0x010100eb,
                0x010100f1,
                0x7f0401fa,
                0x7f0401fb,
                0x7f0401fc,
                0x7f0401fd,
                0x7f0401fe,
                0x7f0402a2,
                0x7f040470,
                0x7f0404c2,
                0x7f0404d2,
        };

        public static int RecyclerView_android_clipToPadding = 1;

        public static int RecyclerView_android_descendantFocusability = 2;

        public static int RecyclerView_android_orientation = 0;

        public static int RecyclerView_fastScrollEnabled = 3;

        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

        public static int RecyclerView_layoutManager = 8;

        public static int RecyclerView_reverseLayout = 9;

        public static int RecyclerView_spanCount = 10;

        public static int RecyclerView_stackFromEnd = 11;

        private styleable() {
        }
    }
}
