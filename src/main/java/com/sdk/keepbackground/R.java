package com.sdk.keepbackground;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int icon1 = 2131230935;
    }

    public static final class raw {
        private raw() {
        }

        public static final int no_notice = 2131623943;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131689503;
    }

    public static final class style {
        private style() {
        }

        public static final int SingleActivityStyle = 2131755204;
    }

    public static final class xml {
        private xml() {
        }

        public static final int net_config = 2131886082;
    }
}
