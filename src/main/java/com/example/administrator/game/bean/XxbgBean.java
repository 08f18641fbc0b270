/*
 * Holds the report reply: duration and accuracy as ints, average time and capability as text, and
 * a weekly list whose items each carry an id, a background image, five float scores and an
 * average.
 */
package com.example.administrator.game.bean;

import java.util.List;

/** The study report: totals and the weekly lessons with their five scores (0 to 100). */
public class XxbgBean extends ApiResponse {
    private XxbgData data;

    public XxbgData getData() {
        return data;
    }

    public static class XxbgData {
        private int duration;
        private int accuracy;
        /**
         * averageTime and capability are strings, so any formatting comes from the server.
         */
        private String averageTime;
        private String capability;
        private XxbgInfo info;

        public int getDuration() {
            return duration;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public String getAverageTime() {
            return averageTime;
        }

        public String getCapability() {
            return capability;
        }

        public XxbgInfo getInfo() {
            return info;
        }

        public static class XxbgInfo {
            private List<WeeklyItem> weeklyList;

            public List<WeeklyItem> getWeeklyList() {
                return weeklyList;
            }

            public static class WeeklyItem {
                private int weeklyId;
                private String capacityBg;
                /**
                 * The five scores are stored as floats, so a value such as 72.5 keeps its
                 * fraction.
                 */
                private float spatialGraphic;
                private float logicalReasoning;
                private float observerMemory;
                private float mathematicalStatistics;
                private float commonSense;
                /**
                 * average comes from the reply unless setAverage replaces it; nothing here
                 * recomputes it from the five scores.
                 */
                private float average;

                public int getWeeklyId() {
                    return weeklyId;
                }

                public String getCapacityBg() {
                    return capacityBg;
                }

                public float getSpatialGraphic() {
                    return spatialGraphic;
                }

                public float getLogicalReasoning() {
                    return logicalReasoning;
                }

                public float getObserverMemory() {
                    return observerMemory;
                }

                public float getMathematicalStatistics() {
                    return mathematicalStatistics;
                }

                public float getCommonSense() {
                    return commonSense;
                }

                public float getAverage() {
                    return average;
                }

                /**
                 * The only setter in these beans. A caller storing the plain mean of the five
                 * scores would set 80 for 80, 60, 70, 90 and 100, since 400 divided by 5 is 80.
                 */
                public void setAverage(float average) {
                    this.average = average;
                }
            }
        }
    }
}
