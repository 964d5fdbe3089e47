package com.alralio.gameutilsanengine.hiscores;

/**
 * Datos asociados a un hiscore de un usuario, que son el número de puntos y el nombre o id del usuario
 * @see GUtilsHiscoresManagement
 */
public class GUtilsHiscoresData {
	private int score;
	private String user;
	private int ranking;
	/**
	 * Stays 0 when a loaded entry has no parseable sc_stars, because the loader skips the setter
	 * in that case.
	 */
	private int stars;
	
	public void UtilHiscoreData()
	{
		
	}
	public void setScore(int s)
	{
		score=s;
	}
	public void setUser(String s)
	{
		user=s;
	}
	
	public int getScore() {
		return score;
	}
	public String getUser() {
		return user;
	}
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}
	public int getRanking() {
		return ranking;
	}
	public void setStars(int stars)
	{
		this.stars = stars;
	}
	public int getStars()
	{
		return stars;
	}
}
