/*
 * Runs one round of the game. The activity builds the background and every game object, each
 * handed this activity, attaches them all to one scene, and then steers the brush with touch
 * input. The game objects call back through the public methods and getters here to raise the
 * level, show the game-over graphic, pause and save the score. Those getters return what
 * onCreateResources stored and are null before it runs. Once doPause has been called, the next
 * touch down or move closes the activity instead of moving the brush.
 */
package com.dorronix.molar.activities;

import static com.dorronix.molar.constants.ConstantsGeneric.FONT_SMALL_SIZE;

import android.graphics.Color;
import android.util.Log;

import com.dorronix.molar.constants.ConstantsGeneric;
import com.dorronix.molar.graphics.GraphicBoca;
import com.dorronix.molar.graphics.GraphicCepillo;
import com.dorronix.molar.graphics.GraphicGameOver;
import com.dorronix.molar.resources.ResourcesCarameloGermenes;
import com.dorronix.molar.resources.ResourcesCaramelos;
import com.dorronix.molar.resources.ResourcesMuelas;
import com.dorronix.molar.resources.ResourcesPuntos;
import com.dorronix.molar.resources.ResourcesVidas;
import com.dorronix.molar.util.UtilHiscoresManagement;
import com.dorronix.molar.util.UtilSounds;
import com.dorronix.molar.util.UtilValoresCalculados;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.alralio.gameutilsanengine.GUtilsGraphicsTrueType;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class ActivityGamePlaying extends ActivityGameBasic implements IOnSceneTouchListener {
	//**********************************************************
	//LOCAL VARIABLES
	//**********************************************************
	//Sprites i textures
	private GUtilsGraphicsSpriteAndEngine background;
	
	//Instancias especificas del juego
	private ResourcesCarameloGermenes germenes;
	private ResourcesMuelas muelas;
	private GraphicBoca boca;
	private GraphicCepillo cepillo;
	private ResourcesPuntos puntos;
	private ResourcesVidas vidas;
	private ResourcesCaramelos caramelos;
	private UtilSounds sonidos;
	private UtilHiscoresManagement hiscores;
	private GraphicGameOver gameOver;
	
	//Fuente pequeña
	private GUtilsGraphicsTrueType fuenteSmall;
	
	//Variables necesarias para el juego
	private int level=0;
	/**
	 * Only doPause sets this; doGameOver shows the graphic without changing it.
	 */
	private boolean isGameOver=false;
	/**
	 * Hides the base field of the same name, which starts true. getShowAd returns this one, so it
	 * reports false unless the flag is set.
	 */
	public boolean showAd=false;

	
	//**********************************************************
	//OVERRIDES
	//**********************************************************
	
	//Creamos recursos
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		super.onCreateResources(pOnCreateResourcesCallback);
		
		fuenteSmall = new GUtilsGraphicsTrueType(this,"grf/fonts/saucerbb.ttf",FONT_SMALL_SIZE,Color.rgb(255, 255, 255),256,128);

		//Creamos el background del juego
		background = new GUtilsGraphicsSpriteAndEngine(this,this.getTexture("fondo"));
		
        //Creamos la clase de control de las muelas y germenes
    	germenes=new ResourcesCarameloGermenes(this);
    	
    	muelas=new ResourcesMuelas(this);
    	
    	boca=new GraphicBoca(this);
    	
    	cepillo=new GraphicCepillo(this);
    	
    	puntos=new ResourcesPuntos(this);
    	
    	vidas=new ResourcesVidas(this);
    	
    	caramelos=new ResourcesCaramelos(this);
    	
    	hiscores=new UtilHiscoresManagement(this);
    	
    	gameOver=new GraphicGameOver(this);
	    
	    pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	
	//Creamos la escena cada vez que se carga el juego
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		super.onCreateScene(pOnCreateSceneCallback);
		
		//Fondo del juego
        mGameScene.setBackground(new SpriteBackground(background));
        
        //Lo sacamos directamente al scene
        mGameScene.attachChild(boca);
        // Attach order sets draw order, later children on top, unless a sort is run. The result is
        // the mouth, molars, germs, brush, points, lives and sweets, with the game-over layer
        // last.
        muelas.doAttachs();
        germenes.doAttachs();
        cepillo.doAttachs();
        puntos.doAttachs();      
        vidas.doAttachs();
    	caramelos.doAttachs();
    	gameOver.doAttachs();
    	
        
        //Para añadir los touch events
        mGameScene.setOnSceneTouchListener(this);
        mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
       
		pOnCreateSceneCallback.onCreateSceneFinished(mGameScene);
	}
	
	public void doPause() {
		isGameOver=true;
		germenes.doPause();
	}
	
	@Override
	protected void creaBuildableTextures() {
		this.setSize(512, 1024);
		texturePaths=new String[]{"grf/game/boca.png"};
		super.creaBuildableTextures();
		// One molar image per entry of MUELAS_POSICIONES: with three entries the paths are
		// muela_0.png to muela_2.png, all in one 512x512 atlas.
		String[] texturesMuelas=new String[ConstantsGeneric.MUELAS_POSICIONES.length];
		
		for(int i=0;i<ConstantsGeneric.MUELAS_POSICIONES.length;i++) {
			texturesMuelas[i]="grf/game/muelas/muela_"+i+".png";
		}
		listaBuildable.addTexture(this, texturesMuelas,512,512);
		
		
		listaBuildable.addTexture(this, new String[]{
				"grf/game/germen.png",
				"grf/game/cepillo.png",
				"grf/game/caramelo.png",
				"grf/game/muelas/muela_small.png",
				"grf/game/caramelos.png",
				},256,512);
	
		listaBuildable.addTexture(this,new String[]{
				"grf/backgrounds/fondo.png",
				},512,1024);
		
		listaBuildable.addTexture(this, new String[]{
				"grf/game/muelas/muela_3d.png",
				"grf/game/pixel_alpha.png"
				},256,512);
		
		// The first germ sheet gets grid arguments 4 and 6, and the other four get 3 and 4.
		listaBuildable.addTiledTexture(this,"grf/game/germen_animado_0.png", 256, 512, 4, 6);
		listaBuildable.addTiledTexture(this,"grf/game/germen_animado_1.png", 256, 512, 3, 4);
		listaBuildable.addTiledTexture(this,"grf/game/germen_animado_2.png", 256, 512, 3, 4);
		listaBuildable.addTiledTexture(this,"grf/game/germen_animado_3.png", 256, 512, 3, 4);
		listaBuildable.addTiledTexture(this,"grf/game/germen_animado_4.png", 256, 512, 3, 4);
	}
	

	@Override
	public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {
		// Coordinates are truncated to whole pixels, so 120.8 becomes 120.
		final int x = (int)pSceneTouchEvent.getX();
	    final int y = (int)pSceneTouchEvent.getY();
	    // Up events are ignored; both down and move drag the brush.
	    if(pSceneTouchEvent.isActionMove()||pSceneTouchEvent.isActionDown()) {
	    	if(!isGameOver){
	    		cepillo.moveTo(x,y);
	    	} else {
	    		// After doPause, any touch down or move ends this activity.
	    		this.finish();
	    	}
	    }

	    // Returning false leaves the event unconsumed.
	    return false;
	}
	
	public void saveHiscore() {
		ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
		scheduler.schedule(new Runnable(){
			public void run()
			{
				// The points are read on the worker thread when the task runs. Any exception is
				// logged under the tag HISCORES and dropped, so a failed save does not stop the
				// game.
				try {hiscores.saveHiscore(puntos.getPoints());
				} catch (Exception ex) {
				Log.d("HISCORES","Escepcio "+ex.getMessage());
				
			}
		    }
		}, 0, TimeUnit.SECONDS);
		// The scheduled save still runs; the worker thread then ends.
		scheduler.shutdown();
	}
	
	public void doLevelPlus() {
		//Añadimos germenes
		if(UtilValoresCalculados.deboSacarVariosGermenes()) {
			germenes.sacaGermen();
		} else {
			for(int i=0;i<UtilValoresCalculados.getNumGermenesSacar(this);i++) {
	    		germenes.sacaGermen();
    		}
		}
		
		// The level rises after the germs are released, so getLevel called during sacaGermen still
		// returns the old level.
		level++;
	}
	
	public void doGameOver() {
		gameOver.show();
	}
	
	@Override
	public boolean getShowAd() {
		// Returns this class's own flag instead of the base one, so this screen reports false.
		return showAd;
	}
	
	//**********************************************************
	//GETTERS
	//**********************************************************
	public ResourcesCaramelos getCaramelos() {
		return caramelos;
	}
	
	public GUtilsGraphicsTrueType getFuenteSmall() {
		return fuenteSmall;
	}
	
	public UtilSounds getSounds() {
		return sonidos;
	}
	
	public ResourcesCarameloGermenes getGermenes() {
		return germenes;
	}
	
	public ResourcesMuelas getMuelas() {
		return muelas;
	}

	public ResourcesPuntos getPuntos() {
		return puntos;
	}
	
	public ResourcesVidas getVidas() {
		return vidas;
	}
	
	public int getLevel() {
		return level;
	}

	public UtilHiscoresManagement getHiscores() {
		return hiscores;
	}

}
