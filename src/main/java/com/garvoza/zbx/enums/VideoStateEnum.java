/*
 * Holds the video availability states with their display tips. getType turns an int code into a
 * state and returns null for any other value, such as 0.
 */
package com.garvoza.zbx.enums;

/**
 * 视频状态
 *
 */

public enum VideoStateEnum {



    WAITING(1,"在线"),

    OFF_LINE(-1,"离线"),
    
    ON_WORK(-2,"热恋中");




    private String tip;

    private int type;

    VideoStateEnum(int type, String tip){
        this.type=type;
        this.tip=tip;
    }

    public static VideoStateEnum getType(int type) {
        for (VideoStateEnum vse : values()) {
            if (type == vse.type) {
                return vse;
            }
        }
        return null;
    }





    public String getTip() {
        return tip;
    }

    public int getType() {
        return type;
    }
}
