package com.dravilor.recyclerview.paginated;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int loadingEnabled = 2130969258;
        public static final int loadingThreshold = 2130969259;

        private attr() {
        }
    }

    public static final class layout {
        public static final int paginated_loading_row = 2131493105;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int PaginatedRecyclerView_loadingEnabled = 0;
        public static final int PaginatedRecyclerView_loadingThreshold = 1;
        public static final int[] PaginatedRecyclerView = {2130969258, 2130969259};

        private styleable() {
        }
    }
}
