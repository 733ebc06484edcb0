/*
 * Lists star levels, each with a level byte, a sequence number and a coin amount, and converts the
 * whole table into StarCoinModel objects for callers.
 */
package com.garvoza.zbx.enums;

import com.garvoza.zbx.model.StarCoinModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 星级列表
 *
 */

public enum  StarCoinEnum {

    LV_COIN_0((byte)1,5,0),

    LV_COIN_1((byte)1,10,1),

    LV_COIN_2((byte)2,15,2),

    LV_COIN_3((byte)3,20,3),

    LV_COIN_4((byte)4,30,4),

    LV_COIN_5((byte)5,40,5);



    private byte level;  //星级

    private int seq; //等级

    private long aiCoin; //爱币数

    /**
     * The parameter order is level, coin, seq, matching how the constants are written. For
     * example, LV_COIN_3 gets level 3, aiCoin 20 and seq 3.
     */
    StarCoinEnum(byte level, int aiCoin, int seq){
        this.level=level;
        this.aiCoin=aiCoin;
        this.seq=seq;
    }


    /**
     * Builds a fresh list on every call, with one new model per constant in declaration order, so
     * callers can modify it without affecting the enum. The int coin value is widened to long.
     */
    public static List<StarCoinModel>  getStartLevelList(){
        List<StarCoinModel> starCoinModels =new ArrayList<>();
        for(StarCoinEnum sc:StarCoinEnum.values()){
            StarCoinModel starCoinModel =new StarCoinModel();
            starCoinModel.setAiCoin(sc.getAiCoin());
            starCoinModel.setLevel(sc.getLevel());
            starCoinModel.setSeq(sc.getSeq());
            starCoinModels.add(starCoinModel);
        }

        return starCoinModels;
    }


    public long getAiCoin() {
        return aiCoin;
    }

    public byte getLevel() {
        return level;
    }

    public int getSeq() {
        return seq;
    }}
