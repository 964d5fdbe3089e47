/*
 * Runs the initial tutorial: four localized help texts, each paired with a target point for the
 * hand, shown one at a time on a BackgroundHelp panel. initialize must run before attachChilds and
 * showHelpInitials, since both use the panel it creates. showHelpInitials(0) starts the sequence,
 * and BackgroundHelp calls it again with the next index after each touch.
 */
package com.dorronix.molar.util;

import static com.dorronix.molar.constants.ConstantsGeneric.FONT_SMALL_SIZE;

import android.graphics.Color;

import com.dorronix.molar.R;
import com.dorronix.molar.activities.ActivityGameTutorial;
import com.alralio.gameutilsanengine.GUtilsGraphicsTrueType;

import java.util.ArrayList;

import org.andengine.entity.text.Text;

public class UtilHelps {
	private final ActivityGameTutorial activity;
	private Text helpText;
	private Text helpTextInitial;
	private String[] textosTutorialInicial; 
	private ArrayList<UtilHelpsBeanData> helpsListInicial;
	/**
	 * Line width, in characters, that wrap uses for the help texts.
	 */
	private int characters = 20;
	private BackgroundHelp backgroundInicial;
	private float[][] positions;
	
	public UtilHelps(ActivityGameTutorial activity) {
		super();
		this.activity = activity;

		textosTutorialInicial = new String[]{activity.getString(R.string.help_ini_0),
											 activity.getString(R.string.help_ini_1),
											 activity.getString(R.string.help_ini_2),
											 activity.getString(R.string.help_ini_3)};
		
		// Row i holds the x, y hand target for help text i, so the row count must match
		// textosTutorialInicial.
		positions = new float[][]{{240,570},
								  {160,20},
								  {330,550},
								  {76,640}};
		
		helpsListInicial = new ArrayList<UtilHelpsBeanData>(textosTutorialInicial.length);
		for (int i = 0; i < textosTutorialInicial.length; i++) {
			helpsListInicial.add(new UtilHelpsBeanData(i, textosTutorialInicial[i]));
		}
		
		GUtilsGraphicsTrueType fuenteSmall = new GUtilsGraphicsTrueType(activity, "grf/fonts/saucerbb.ttf",FONT_SMALL_SIZE, Color.rgb(55, 55, 55), 1024, 128);
		
		helpText = new Text(10, 20, fuenteSmall.getFont(), "", 200, activity.getVertexBufferObjectManager());
		helpText.setZIndex(500);	

		// The 350 is the most characters this Text can hold, so each wrapped help text must fit
		// within it.
		helpTextInitial = new Text(10, 60, fuenteSmall.getFont(), "", 350, activity.getVertexBufferObjectManager());
		helpTextInitial.setZIndex(500);	
	}

	public void initialize(){
		// One z step below the text, so the text draws above the panel.
		backgroundInicial = new BackgroundHelp(activity, helpTextInitial.getZIndex()-1, "inicial");
		activity.getScene().registerTouchArea(backgroundInicial);
	}
	
	public void showHelpInitials(int actual){
		helpTextInitial.setText(wrap(helpsListInicial.get(actual).getText(), characters));
		backgroundInicial.setActual(actual);
		float pause = 0;
		// Only the first step waits 2 seconds before the panel enters.
		if(actual==0){pause=2.0f;}
		backgroundInicial.doEntrar(positions[actual][0], positions[actual][1], pause);		
	}
	
	public void attachChilds(){
		backgroundInicial.attachChild(helpTextInitial);
		activity.getScene().attachChild(backgroundInicial);
		activity.getScene().attachChild(backgroundInicial.getMano());
	}
	
	/**
	 * Splits the text into lines of at most len characters and recurses on the rest. A newline
	 * within the first len characters ends the line and becomes a blank line. Otherwise the cut
	 * falls at the last space, tab or hyphen at or before len: "hello big world" with len 10 cuts
	 * at index 9, giving "hello big" and "world". Text shorter than len is returned trimmed.
	 */
	public static String wrap(String in, int len) {		
		String in1 = in.trim();
		if(in1.length()>=len) {
			if(in1.substring(0,len).contains("\n")) {
				in1 = in1.substring(0,in1.indexOf("\n")).trim()+"\n\n"+
						wrap(in1.substring(in1.indexOf("\n")+1),len);
			}else {
				int place = Math.max(Math.max(in1.lastIndexOf(" ",len), in1.lastIndexOf("\t",len))
									,in1.lastIndexOf("-",len));
				// Sin separador, corta la palabra en la longitud maxima
				if(place <= 0) {
					place = len;
				}
				in1 = in1.substring(0,place).trim()+"\n"+wrap(in1.substring(place),len);
			}
		}
		return in1;
	}

	public ArrayList<UtilHelpsBeanData> getHelpListInicial() {
		return helpsListInicial;
	}
}
