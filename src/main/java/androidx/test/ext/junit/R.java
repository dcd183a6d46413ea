package androidx.test.ext.junit;

public final class R {
    private R() {
    }

    public static final class id {
        public static int view_tree_lifecycle_owner = 0x7f0a0501;

        private id() {
        }
    }

    public static final class style {
        public static int WhiteBackgroundDialogTheme = 0x7f14035a;

        public static int WhiteBackgroundTheme = 0x7f14035b;

        private style() {
        }
    }
}
