/*
 * One star coin tier: a coin amount as a long, a level stored as a byte and a sequence number.
 */
package com.garvoza.zbx.model;

public class StarCoinModel {
	private long aiCoin;
	/**
	 * A signed byte, so it holds values from -128 to 127.
	 */
	private byte level;
	private int seq;

	public long getAiCoin() {
		return aiCoin;
	}

	public byte getLevel() {
		return level;
	}

	public int getSeq() {
		return seq;
	}

	public void setAiCoin(long aiCoin) {
		this.aiCoin = aiCoin;
	}

	public void setLevel(byte level) {
		this.level = level;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

}
