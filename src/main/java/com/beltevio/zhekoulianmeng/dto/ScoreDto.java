/*
 * One score history entry holding an int type, an int score and a time string. Because type starts
 * at 1, indexing a zero-based table by it needs type - 1.
 */
package com.beltevio.zhekoulianmeng.dto;

/**
 * 积分记录。
 */
public class ScoreDto {

	private int type; // 类型，从1开始
	private int score; // 积分
	private String time; // 时间 yyyy-MM-dd HH:mm:ss

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
