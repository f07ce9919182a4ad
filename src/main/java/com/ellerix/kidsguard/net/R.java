package com.ellerix.kidsguard.net;

public final class R {
    private R() {
    }


    public static final class string {
        public final static int not_network = 2131952629;

        public static final int FORBIDDEN = 2131951631;
        public static final int INTERNAL_SERVER_ERROR = 2131951637;
        public static final int NETWORK_ERROR = 2131951650;
        public static final int NOT_FOUND = 2131951651;
        public static final int NO_CACHE = 2131951652;
        public static final int NULL_DATA = 2131951653;
        public static final int PARSE_ERROR = 2131951655;
        public static final int REQUEST_TIMEOUT = 2131951662;
        public static final int SERVICE_UNAVAILABLE = 2131951663;
        public static final int TIMEOUT_ERROR = 2131951669;
        public static final int UNAUTHORIZED = 2131951672;
        public static final int UNKNOWN = 2131951673;

        private string() {
        }
    }
}
