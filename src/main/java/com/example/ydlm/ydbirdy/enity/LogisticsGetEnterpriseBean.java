package com.example.ydlm.ydbirdy.enity;

/**
 * Holder of the choosable entries listed on the price/channel screen.
 */
public class LogisticsGetEnterpriseBean {

    /**
     * One row: the name shown and the channel id chosen with it (0 when unset).
     */
    public static class DATABean {

        private String username;
        private int enterpriseUserId;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getEnterpriseUserId() {
            return enterpriseUserId;
        }

        public void setEnterpriseUserId(int enterpriseUserId) {
            this.enterpriseUserId = enterpriseUserId;
        }
    }
}
