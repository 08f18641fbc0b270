package com.example.administrator.game.event;

/** Asks the user info page to reload a section: 0 user info, 1 report, 2 trophies. */
public class UserInFoEvent {
    private final int type;

    public UserInFoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
