/*
 * Holds the home config reply: three sound addresses and a page address.
 */
package com.example.administrator.game.bean;

public class HomeConfigResponse extends ApiResponse {
    private HomeConfig data;

    public HomeConfig getData() {
        return data;
    }

    public static class HomeConfig {
        /**
         * bgVoice, gameVoice, clickVoice and pageUrl share their names with the static fields in
         * ApiUrls and MyApplication that the app reads.
         */
        private String bgVoice;
        private String gameVoice;
        private String clickVoice;
        private String pageUrl;

        public String getBgVoice() {
            return bgVoice;
        }

        public String getGameVoice() {
            return gameVoice;
        }

        public String getClickVoice() {
            return clickVoice;
        }

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
