package com.example.administrator.game.bean;

/** The code and message that every answer of the API server carries; 200 is success. */
public class ApiResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
