/*
 * Nests the trophy list two levels under data, so a reader goes
 * getData().getInfo().getTrophyList(), any link of which can be null.
 */
package com.example.administrator.game.bean;

import java.util.List;

/** The user's trophies. */
public class RyjbBean extends ApiResponse {
    private RyjbData data;

    public RyjbData getData() {
        return data;
    }

    public static class RyjbData {
        private RyjbInfo info;

        public RyjbInfo getInfo() {
            return info;
        }

        public static class RyjbInfo {
            private List<Trophy> trophyList;

            public List<Trophy> getTrophyList() {
                return trophyList;
            }

            public static class Trophy {
                /**
                 * Each trophy's status is an int whose values are not defined in this class.
                 */
                private int status;
                private String name;
                private String desc;
                private String image;
                /**
                 * Follows the same image and imageFocus pair as the daka tasks and the medals: one
                 * address for each of the two states.
                 */
                private String imageFocus;

                public int getStatus() {
                    return status;
                }

                public String getName() {
                    return name;
                }

                public String getDesc() {
                    return desc;
                }

                public String getImage() {
                    return image;
                }

                public String getImageFocus() {
                    return imageFocus;
                }
            }
        }
    }
}
