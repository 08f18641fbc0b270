/*
 * Carries one Order under data for both the create and the status answers.
 */
package com.example.administrator.game.bean;

/** A created order (orderNo, shortKey) or its status (result 0: paid). */
public class OrderResponse extends ApiResponse {
    private Order data;

    public Order getData() {
        return data;
    }

    public static class Order {
        private String orderNo;
        private String shortKey;
        /**
         * An int field left unset stays 0, which the class comment counts as paid.
         */
        private int result;

        public String getOrderNo() {
            return orderNo;
        }

        public String getShortKey() {
            return shortKey;
        }

        public int getResult() {
            return result;
        }
    }
}
