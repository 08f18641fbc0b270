/*
 * Models the daka reply: a coin total plus an info block with a background image and a task list,
 * each task carrying an id, a status, coins and three image addresses.
 */
package com.example.administrator.game.bean;

import java.util.List;

public class DaKaResponse extends ApiResponse {
    /**
     * Like every reference field here, it stays null unless the reply fills it, so reads through
     * getData() need a null check.
     */
    private DaKaData data;

    public DaKaData getData() {
        return data;
    }

    public static class DaKaData {
        private int goldCoin;
        private DaKaInfo info;

        public int getGoldCoin() {
            return goldCoin;
        }

        public DaKaInfo getInfo() {
            return info;
        }

        public static class DaKaInfo {
            private String bgImage;
            /**
             * The list can be null or empty; nothing here guarantees a length.
             */
            private List<DaKaTask> taskList;

            public String getBgImage() {
                return bgImage;
            }

            public List<DaKaTask> getTaskList() {
                return taskList;
            }

            /** Status 1: can be claimed; 2: claimed. */
            public static class DaKaTask {
                private int id;
                /**
                 * An int, so a reply without a status reads as 0, which is neither of the two
                 * values documented above.
                 */
                private int status;
                private int goldCoin;
                private String image;
                private String imageFocus;
                private String statusImage;

                public int getId() {
                    return id;
                }

                public int getStatus() {
                    return status;
                }

                public int getGoldCoin() {
                    return goldCoin;
                }

                public String getImage() {
                    return image;
                }

                public String getImageFocus() {
                    return imageFocus;
                }

                public String getStatusImage() {
                    return statusImage;
                }
            }
        }
    }
}
