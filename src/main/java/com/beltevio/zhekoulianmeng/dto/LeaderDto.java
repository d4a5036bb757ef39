/*
 * Holds one person's name, two whole-number scores and, for each of four numbered vip levels, a
 * count paired with a score, all through plain getters and setters with no checks and no derived
 * values.
 */
package com.beltevio.zhekoulianmeng.dto;

public class LeaderDto {
	private String name;
	/**
	 * myScore and curScore are separate fields; nothing in this class keeps them related or sums
	 * the per-level scores into either.
	 */
	private int myScore;
	private int curScore;
	/**
	 * Each level has its own Num and Score pair, numbered 1 to 4; all are independent ints that
	 * read as 0 until set.
	 */
	private int vip1Num;
	private int vip1Score;
	private int vip2Num;
	private int vip2Score;
	private int vip3Num;
	private int vip3Score;
	private int vip4Num;
	private int vip4Score;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getMyScore() {
		return myScore;
	}
	public void setMyScore(int myScore) {
		this.myScore = myScore;
	}
	public int getCurScore() {
		return curScore;
	}
	public void setCurScore(int curScore) {
		this.curScore = curScore;
	}
	public int getVip1Num() {
		return vip1Num;
	}
	public void setVip1Num(int vip1Num) {
		this.vip1Num = vip1Num;
	}
	public int getVip2Num() {
		return vip2Num;
	}
	public void setVip2Num(int vip2Num) {
		this.vip2Num = vip2Num;
	}
	public int getVip3Num() {
		return vip3Num;
	}
	public void setVip3Num(int vip3Num) {
		this.vip3Num = vip3Num;
	}
	public int getVip4Num() {
		return vip4Num;
	}
	public void setVip4Num(int vip4Num) {
		this.vip4Num = vip4Num;
	}
	public int getVip1Score() {
		return vip1Score;
	}
	public void setVip1Score(int vip1Score) {
		this.vip1Score = vip1Score;
	}
	public int getVip2Score() {
		return vip2Score;
	}
	public void setVip2Score(int vip2Score) {
		this.vip2Score = vip2Score;
	}
	public int getVip3Score() {
		return vip3Score;
	}
	public void setVip3Score(int vip3Score) {
		this.vip3Score = vip3Score;
	}
	public int getVip4Score() {
		return vip4Score;
	}
	public void setVip4Score(int vip4Score) {
		this.vip4Score = vip4Score;
	}
	

}
