/*
 * Serializable price option with a title, label and description text, int id and rmb values, int
 * fields b, g and r, gold, silver and point amounts, a recoin string, and hot and double flags.
 * The fields are package-private, so classes in this package can read and write them without the
 * accessors.
 */
package com.garvoza.zbx.model;

import java.io.Serializable;

public class SellPriceDo implements Serializable {

    /**
     * Explicit stream id; changing it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    int b;

    String desc;

    int g;

    long gold;

    boolean hot;

    int id;

    /**
     * Exposed as the boolean property "double": the pair is isDouble and setDouble.
     */
    boolean isDouble;

    String label;

    long point;

    int r;
    
    String recoin;

    /**
     * An int, so the amount holds only whole numbers.
     */
    int rmb;

    long silver;

    String title;

    /**
     * Lets callers create an empty instance and fill it through the setters.
     */
    public SellPriceDo() {
	}

    public int getB() {
        return b;
    }

    public String getDesc() {
        return desc;
    }

    public int getG() {
        return g;
    }

    public long getGold() {
        return gold;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public long getPoint() {
        return point;
    }

    public int getR() {
        return r;
    }

    public String getRecoin() {
        return recoin;
    }

    public int getRmb() {
        return rmb;
    }

    public long getSilver() {
        return silver;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDouble() {
        return isDouble;
    }

    public boolean isHot() {
        return hot;
    }

    public void setB(int b) {
        this.b = b;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDouble(boolean isDouble) {
        this.isDouble = isDouble;
    }

    public void setG(int g) {
        this.g = g;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public void setR(int r) {
        this.r = r;
    }

    public void setRecoin(String recoin) {
        this.recoin = recoin;
    }
    
    public void setRmb(int rmb) {
        this.rmb = rmb;
    }

    public void setSilver(long silver) {
        this.silver = silver;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
