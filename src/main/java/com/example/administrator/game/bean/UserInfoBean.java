/*
 * Holds the profile reply: identity, head picture, gender, age, duration and coins, plus a medal
 * list under info.
 */
package com.example.administrator.game.bean;

import java.util.List;

/** The user's profile with the five medals. */
public class UserInfoBean extends ApiResponse {
    private UserInfoData data;

    public UserInfoData getData() {
        return data;
    }

    public static class UserInfoData {
        private String userId;
        private String userName;
        private String headPortrait;
        private String gender;
        /**
         * age is an int here, while the edit screen handles and sends it as text.
         */
        private int age;
        private int duration;
        private int goldCoin;
        private UserInfo info;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public int getDuration() {
            return duration;
        }

        public int getGoldCoin() {
            return goldCoin;
        }

        public UserInfo getInfo() {
            return info;
        }
    }

    /**
     * Unlike the other beans, UserInfo and Medal sit directly in UserInfoBean rather than inside
     * the data class, so they are referred to as UserInfoBean.Medal.
     */
    public static class UserInfo {
        private List<Medal> medalList;

        public List<Medal> getMedalList() {
            return medalList;
        }
    }

    public static class Medal {
        /**
         * count is an int, 0 when the field is absent; the list itself may hold any number of
         * medals.
         */
        private int count;
        private String image;
        private String imageFocus;

        public int getCount() {
            return count;
        }

        public String getImage() {
            return image;
        }

        public String getImageFocus() {
            return imageFocus;
        }
    }
}
