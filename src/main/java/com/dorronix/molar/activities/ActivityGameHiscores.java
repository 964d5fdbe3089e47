/*
 * Shows a high-score table. Resource creation builds a centred title, a parallax background and
 * thirteen empty text rows with a Loading notice, and the scene attaches them. Only once the scene
 * is populated does a worker thread start loading the scores. When they arrive, a listener clears
 * every row, writes one row per entry and makes the top row pulse. The texto and puntos arrays are
 * shared between resource creation, the scene and the listener, so onCreateResources must run
 * before either of the others.
 */
package com.dorronix.molar.activities;

import static com.dorronix.molar.constants.ConstantsGeneric.FONT_SMALL_SIZE;

import android.graphics.Color;

import com.dorronix.molar.util.UtilHiscores;
import com.dorronix.molar.util.UtilHiscoresData;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.alralio.gameutilsanengine.GUtilsGraphicsTrueType;

import java.text.DecimalFormat;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL11;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.text.Text;

public class ActivityGameHiscores extends ActivityGameBasic {
	/**
	 * Rank-and-name column with one Text per row; row i here and row i of puntos make one line of
	 * the table.
	 */
	private Text[] texto;
	private Text[] puntos;
	
	//SPRITES
	private GUtilsGraphicsSpriteAndEngine fondo;
	private GUtilsGraphicsSpriteAndEngine hiscore;
	
	
	//********************************************************************************************
	//METODE CREATE RESOURCES
	//********************************************************************************************
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		super.onCreateResources(pOnCreateResourcesCallback);
		final GUtilsGraphicsTrueType fuenteSmall = new GUtilsGraphicsTrueType(this,"grf/fonts/saucerbb.ttf",FONT_SMALL_SIZE,Color.rgb(228, 218, 127),1024,128);
		
		hiscore = new GUtilsGraphicsSpriteAndEngine(this,this.getTexture("boton_hiscores"));
		// Centres the title on x 240: a title 200 pixels wide lands at x 140.
		hiscore.setPosition((240-(hiscore.getWidth()/2)), 40);
		
		fondo = new GUtilsGraphicsSpriteAndEngine(this,listaBuildable.getTexture("fondo_parallax"));
		
		texto=new Text[13];
		puntos=new Text[13];
		float y=115;
		float xOrig=90;
		
		// Each name Text holds up to 30 characters and each score Text up to 10. Each row starts
		// one text height below the last, so the rows run down from y 115 with no gap between
		// them.
		for(int i=0; i<texto.length;i++) {
			texto[i]=new Text(xOrig,y,fuenteSmall.getFont(),"",30,this.getVertexBufferObjectManager());
			puntos[i]=new Text(xOrig+250,y,fuenteSmall.getFont(),"",10,this.getVertexBufferObjectManager());
			texto[i].setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			puntos[i].setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			// Both columns of a row get the same depth, so the sortChildren call in onCreateScene
			// orders them alike.
			puntos[i].setZIndex(texto[i].getZIndex());
			y+=texto[i].getHeight();
		}
		
		// The fourth row shows this placeholder until the listener clears every row.
		texto[3].setText("   Loading........");
		
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	//********************************************************************************************
	//CARREGA DELS HISCORES
	//********************************************************************************************
	private void loadHiscores() {
		final UtilHiscores hiscores=new UtilHiscores(this);
		
		ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
		
		scheduler.schedule(new Runnable(){
			public void run()
			{	try {
				// Only registers the listener; the table changes when UtilHiscores calls
				// onHiscoreLoaded, after the run method has already returned.
				hiscores.setHiscoreListener(new UtilHiscores.HiscoreListener() {
					@Override
					public void onHiscoreLoaded() 
					{		
						UtilHiscoresData[] data=hiscores.getDataFinal();
							for(int i=0;i<texto.length;i++) {
								texto[i].setText("");
								puntos[i].setText("");
							}
							
							for(int i=0;i<data.length;i++) {
								String user=data[i].getUser();
								// Names are cut to 10 characters and then padded on the right to
								// 17. For example, rank 7, user Alexandrina22 and score 420 give
								// "007  Alexandrina" plus padding in the left column and "00420"
								// in the right.
								if(user.length()>10) {
									user=user.substring(0,10);
								}
								texto[i].setText(new DecimalFormat("000").format(data[i].getRanking())+"  "+String.format("%1$-17s",user));
								puntos[i].setText(new DecimalFormat("00000").format(data[i].getScore()));
							}
							
							texto[0].setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
							puntos[0].setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
				            // The top row pulses, and each Text gets its own loop from pulso.
				            texto[0].registerEntityModifier(pulso());
				            puntos[0].registerEntityModifier(pulso());
					}
				});
				} catch (Exception ex) {
				}
		    }
		}, 0, TimeUnit.SECONDS);
		// The scheduled load still runs; the worker thread then ends.
		scheduler.shutdown();
	}
	
	
	/**
	 * A new loop on each call, as a modifier runs on one entity only: the alpha pulses 1.0 to 0.4
	 * and back every second.
	 */
	private static LoopEntityModifier pulso() {
		AlphaModifier alpha1 = new AlphaModifier(0.5f, 1.0f, 0.4f);
		AlphaModifier alpha2= new AlphaModifier(0.5f, 0.4f, 1.0f);
		SequenceEntityModifier seq=new SequenceEntityModifier(alpha1,alpha2);
		return new LoopEntityModifier(seq);
	}
	
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)throws Exception {
		super.onCreateScene(pOnCreateSceneCallback);
		// EL FONS SERA PARALAXO
		final AutoParallaxBackground autoParallaxBackground=new AutoParallaxBackground(0f,0f,0f,5);
		
		// Black fill with a speed of 5 per second, scaled by factor 8 for the image, so this
		// background scrolls twice as fast as the menu's, which uses factor 4.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(8f, fondo));
		
		for(int i=0;i<texto.length;i++) {
			mGameScene.attachChild(texto[i]);
			mGameScene.attachChild(puntos[i]);
		}
		
		mGameScene.attachChild(hiscore);
		mGameScene.setBackground(autoParallaxBackground);
		// Orders the children by z-index, so each score sits at the same depth as its name.
		mGameScene.sortChildren();
		pOnCreateSceneCallback.onCreateSceneFinished(this.mGameScene);
	}
	
	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		// The scene is reported finished before the load starts, so the Loading row is on screen
		// while the scores are fetched.
		loadHiscores();
		
	}
	
	
	@Override
	protected void creaBuildableTextures() {
		// Both images share one 1024x1024 atlas instead of the 512x1024 default.
		this.setSize(1024,1024);
		texturePaths=new String[]{"grf/backgrounds/fondo_parallax.png","grf/game/menu/boton_hiscores.png"};
		super.creaBuildableTextures();
	}
	
}
