/*
 * Plain holder for one hiscore row, with rank, score and user name, filled by UtilHiscores and
 * read back through getters.
 */
package com.dorronix.molar.util;

public class UtilHiscoresData {
	private int ranking;
	private int score;
	private String user;
	public void UtilHiscoreData(){ }
	public void setScore(int score){this.score=score;}
	public void setUser(String user){this.user=user;}
	public int getScore(){return this.score;}
	public String getUser(){return this.user;}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public int getRanking() {
		return ranking;
	}
}
