/*
 * Builds the main menu screen: a slowly scrolling parallax background, an enlarged molar image at
 * the centre, and the option buttons from ResourcesMenuOptions, which can fetch the menu font
 * through getFuenteMenu. Resources are created before the scene attaches them. The version and
 * vote checks start on a background thread while the resources load.
 */
package com.dorronix.molar.activities;

import static com.dorronix.molar.constants.ConstantsGeneric.FONT_MENU_SIZE;

import android.graphics.Color;

import com.dorronix.molar.resources.ResourcesMenuOptions;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.alralio.gameutilsanengine.GUtilsGraphicsTrueType;

import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;

public class ActivityGameMenu extends ActivityGameBasic {
	
	//**********************************************************
	//LOCAL VARIABLES
	//**********************************************************
	//Sprites i textures
	private AutoParallaxBackground autoParallaxBackground;
	private GUtilsGraphicsSpriteAndEngine background;
	private GUtilsGraphicsSpriteAndEngine backgroundMuela;
	private ResourcesMenuOptions opciones;
	private GUtilsGraphicsTrueType fuenteMenu;
	
	//**********************************************************
	//OVERRIDES
	//**********************************************************
	//Creamos recursos
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		super.onCreateResources(pOnCreateResourcesCallback);
		fuenteMenu = new GUtilsGraphicsTrueType(this,"grf/fonts/saucerbb.ttf",FONT_MENU_SIZE,Color.rgb(87, 87, 87),512,256);
			
		//Creamos el background del juego
		background = new GUtilsGraphicsSpriteAndEngine(this,this.getTexture("fondo_parallax"));
		autoParallaxBackground=new AutoParallaxBackground(0f,0f,0f,5f);
		// Parallax factor 4, half of the hiscore screen's 8, so this background moves at half that
		// speed.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(4f, background));
		
		backgroundMuela=new GUtilsGraphicsSpriteAndEngine(this,this.getTexture("muela_3d"));
		// Puts the image's centre at (240, 400) before the 2.5 scale: a 100x120 image lands at
		// (190, 340).
		backgroundMuela.setPosition((240-(backgroundMuela.getWidth()/2)),(400-(backgroundMuela.getHeight()/2)));
		backgroundMuela.setScale(2.5f);
			
		//Boton para dibujar las opciones
		opciones=new ResourcesMenuOptions(this);
		// Runs again on every resume; see onResume.
		opciones.initialize();
		
		// Update and vote prompts, checked once when the menu is created.
		checkVersiones();
		
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		super.onCreateScene(pOnCreateSceneCallback);
		
		mGameScene.setBackground(autoParallaxBackground);
		
		mGameScene.attachChild(backgroundMuela);
		
		//Creamos los botones
		opciones.doAttachs();
			
		pOnCreateSceneCallback.onCreateSceneFinished(this.mGameScene);
	}
	
	@Override
	protected void creaBuildableTextures() {
		this.setSize(512, 1024);
		texturePaths=new String[]{"grf/game/boca.png"};
		super.creaBuildableTextures();
	
		// Two more atlases of 512x1024 are added to the one built by the base call, each a
		// separate addTexture group.
		listaBuildable.addTexture(this, new String[]{
				"grf/game/muelas/muela_3d.png",
				"grf/game/caramelo.png",
				"grf/game/menu/boton_start.png",
				"grf/game/menu/boton_hiscores.png",
				"grf/game/menu/boton_tutorial.png",
				},512,1024);
		
		listaBuildable.addTexture(this,new String[]{
				"grf/backgrounds/fondo_parallax.png",
				},512,1024);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The null check skips a resume that comes before onCreateResources has built the options.
		if(opciones!=null) opciones.initialize();
	}
	
	//**********************************************************
	//GETTERS
	//**********************************************************
	public GUtilsGraphicsTrueType getFuenteMenu() {
		return fuenteMenu;
	}
}
