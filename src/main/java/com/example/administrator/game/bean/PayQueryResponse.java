package com.example.administrator.game.bean;

/** The Xiaomi payment SDK's answer: status 0 is a good query, result 1 is paid. */
public class PayQueryResponse {
    private int status;
    private PayResult data;

    public int getStatus() {
        return status;
    }

    public PayResult getData() {
        return data;
    }

    public static class PayResult {
        private int result;

        public int getResult() {
            return result;
        }
    }
}
