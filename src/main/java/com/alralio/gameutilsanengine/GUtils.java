/*
 * Static helpers that share no state. They give an MD5 hex digest of a string, greedy word
 * wrapping to a line length, and an even-odd ray-crossing test for a point inside a polygon. They
 * also turn coordinate pairs into Point lists and give travel time from straight-line distance and
 * speed.
 */
package com.alralio.gameutilsanengine;

import android.graphics.Point;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class GUtils {
	/**
	 * Returns null for null input, and also when MD5 is not available; otherwise the 32 hex digits.
	 */
	public static String md5(String in) {
	    MessageDigest digest;
	    String hashed = null;
	    
	    if (in == null)
	    	return null;
	    
	    try {
	        digest = MessageDigest.getInstance("MD5");
	        byte[] bytes = in.getBytes();
	        digest.update(bytes, 0, bytes.length);
	        // Signum 1 keeps the digest positive, and %032x puts back the leading zeros that
	        // BigInteger drops.
	        hashed = String.format("%032x", new BigInteger(1, digest.digest()));
	    } catch (NoSuchAlgorithmException e) {
	        e.printStackTrace();
	    }
	    
	    return hashed;
	}
	
	
	public static String wrap(String in, int len) {
		in = in.trim();
		if (in.length() < len)
			return in;
		
		if (in.substring(0, len).contains("\n")) {				
			return in.substring(0, in.indexOf("\n")).trim() + "\n\n" + wrap(in.substring(in.indexOf("\n")+1), len);
		}
	    // The break is the last space, tab or hyphen at or before index len, and a hyphen starts
	    // the next line: "abc-def" with len 5 splits into "abc" and "-def".
	    int place = Math.max(Math.max(in.lastIndexOf(" ", len), in.lastIndexOf("\t", len)), in.lastIndexOf("-", len));
	    // With no break character after the first, the word is cut at len.
	    if (place <= 0)
	    	place = len;
	    return in.substring(0, place).trim() + "\n" + wrap(in.substring(place), len);
	}
	
	public static boolean isPointInPolygon(ArrayList<Point> puntos, float px, float py) {
		boolean intersect = false;
		
		if (puntos.size() < 3)
			return intersect;
		
		float x1;
		float y1;
		// Starting with the last vertex as the previous one makes the first pass test the closing
		// edge.
		float x2 = puntos.get(puntos.size()-1).x;
		float y2 = puntos.get(puntos.size()-1).y;
		
		for (int i = 0; i < puntos.size(); i++) {
			x1 = puntos.get(i).x;
			y1 = puntos.get(i).y;
			if (((y1 < py) && (y2 >= py)) ||
				((y1 >= py) && (y2 < py))) {
				// This runs only when the edge straddles py, so y2 - y1 is never zero. It toggles
				// when the crossing lies left of px: for square (0,0),(10,0),(10,10),(0,10) and
				// point (5,5), only the edge at x=0 qualifies, giving true.
				if ((py - y1) / (y2 - y1) * (x2 - x1) < (px - x1)) {
					intersect = !intersect;
				}
			}
			x2 = x1;
			y2 = y1;
		}			
		return intersect;
	}
		
	public static ArrayList<Point> getPointsByCoords(int[][] coords) {
		// The capacity reads coords[0], so an empty outer array throws here; only the first two
		// entries of each row are used.
		ArrayList<Point> puntos = new ArrayList<Point> (coords.length * coords[0].length);
				
		for (int i = 0; i < coords.length; i++) {
			Point punto = new Point(coords[i][0], coords[i][1]);
			puntos.add(punto);
		}	
		
		return puntos;
	}
	
	public static float getTiempoByVelocidadYEspacio(float x1, float x2, float y1, float y2, int velocidad) {
		// Time is Euclidean distance over speed: from (0,0) to (3,4) at speed 2 gives 5 / 2 = 2.5.
		double espacio = Math.sqrt(Math.pow(x1-x2, 2) + Math.pow(y1-y2, 2));		
		float tiempo = (float) (espacio / velocidad);
		return tiempo;
	}
}
