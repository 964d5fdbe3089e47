/*
 * Builds a static tutorial screen: a background, a centred mouth, a brush, a candy spinning once
 * per second and a mirrored germ playing a nine-frame loop, plus the help overlay from UtilHelps.
 * Sprites are looked up by name with getTexture in onCreateResources, so they rely on the atlases
 * listed in creaBuildableTextures. onCreateScene then attaches them to mGameScene and shows the
 * first help page. Scene touches are received but not acted on.
 */
package com.dorronix.molar.activities;

import static com.dorronix.molar.constants.ConstantsGeneric.CAMERA_WIDTH;

import com.dorronix.molar.resources.ResourcesCarameloGermenes;
import com.dorronix.molar.util.UtilHelps;
import com.dorronix.molar.util.UtilSounds;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAnimatedAndEngine;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.IGameInterface;

public class ActivityGameTutorial 
								extends ActivityGameBasic 
									implements   IOnSceneTouchListener {

	private GUtilsGraphicsSpriteAndEngine caramelo;
	private GUtilsGraphicsSpriteAndEngine cepillo;
	private GUtilsGraphicsSpriteAnimatedAndEngine	germen;
	private int			level = 0;
	private UtilSounds	sonidos;
	private ResourcesCarameloGermenes	germenes;		// Gestion de los germenes
	private GUtilsGraphicsSpriteAndEngine	background;
	private UtilHelps	helps;
	private GUtilsGraphicsSpriteAndEngine	boca;

	

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		super.onCreateResources(pOnCreateResourcesCallback);
		
		background = new GUtilsGraphicsSpriteAndEngine(this, getTexture("fondo"));	
		
		boca = new GUtilsGraphicsSpriteAndEngine(this, getTexture("boca_completa"));
		// Centres the mouth: with CAMERA_WIDTH 480 and a 300-pixel-wide image, x = 240 - 150 = 90.
		boca.setPosition(CAMERA_WIDTH/2-boca.getWidth()/2, 10);
			
		cepillo	= new GUtilsGraphicsSpriteAndEngine(this,getTexture("cepillo"));
		// Subtracts the full width, not half, so the brush's right edge lies on the screen's
		// centre line at x 240.
		cepillo.setPosition(CAMERA_WIDTH/2-cepillo.getWidth(), 20);
		
		caramelo = new GUtilsGraphicsSpriteAndEngine(this,getTexture("caramelo"));
		caramelo.setPosition(118, 650);
		// One full turn per second; the loop repeats it without end, so the candy keeps spinning
		// for the life of the sprite.
		RotationModifier rotate = new RotationModifier(1, 0, 359); 
		final LoopEntityModifier loop = new LoopEntityModifier(rotate);		
		caramelo.registerEntityModifier(loop);
		
		helps	= new UtilHelps(this);
		
				
		germen = new GUtilsGraphicsSpriteAnimatedAndEngine(this, getTiledTexture("germen_animado")); 
				
		germen.setPosition(360, 530);			
		// Nine durations of 70 ms, one for each frame index passed below; the two arrays must be
		// the same length.
		long[] tiempos = {70,70,70,70,70,70,70,70,70};
				
		germen.setFlippedHorizontal(true);
		// Frames 15 to 23 are the last nine of the 24 tiles cut from the tiled texture, looped at
		// about 0.63 s per cycle.
		germen.animate(tiempos, new int[]{15,16,17,18,19,20,21,22,23}, true);
		
		// Tells the engine the resources are ready; AndEngine goes on to onCreateScene only after
		// this call.
		pOnCreateResourcesCallback.onCreateResourcesFinished();		
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)	throws Exception {
		super.onCreateScene(pOnCreateSceneCallback);
		
		// Children are drawn in attach order, so the mouth lies under the brush, germ and candy
		// attached after it.
		mGameScene.setBackground(new SpriteBackground(background));
		mGameScene.attachChild(boca);
		
		helps.initialize();
		helps.attachChilds();
		helps.showHelpInitials(0);
		
		mGameScene.attachChild(cepillo);
		mGameScene.attachChild(germen);
			
		mGameScene.attachChild(caramelo);

		
		mGameScene.setOnSceneTouchListener(this);
		
		// Binds a touch area to the pointer that pressed it, so later move and up events of that
		// touch go to the same area even if the finger leaves it.
		mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
		
		pOnCreateSceneCallback.onCreateSceneFinished(this.mGameScene);

	}

	@Override
	protected void creaBuildableTextures() {
		
		// Size and texturePaths are set before the base method runs; the other atlases are added
		// to listaBuildable after it.
		setSize(512,1024);
		texturePaths	= new String[] {"grf/game/boca_completa.png"};
		
		super.creaBuildableTextures();
				
		listaBuildable.addTexture(this, 
				new String[]{"grf/game/cepillo.png",
				"grf/game/caramelo.png",
				"grf/help/help_background.png",
				"grf/help/mano.png" 
			
			},  512, 1024);
			
		listaBuildable.addTexture(this, 
				new String[]{

					"grf/backgrounds/fondo.png"

				},  512, 1024);
			
		// A 256 by 512 sheet cut into 4 by 6 = 24 tiles, indices 0 to 23.
		listaBuildable.addTiledTexture(this, "grf/game/germen_animado.png", 256, 512, 4, 6);
	}


	@Override
	public boolean onSceneTouchEvent(Scene pScene,
			TouchEvent pSceneTouchEvent) {
		if(pSceneTouchEvent.isActionMove()){
			
		}else if(pSceneTouchEvent.isActionDown()){
			
		}
		
	    // Returning false reports every event as not consumed.
	    return false;
	}
	
// GETTERS Y SETTERS	
	public UtilSounds getSounds() {
		return sonidos;
	}

	public ResourcesCarameloGermenes getGermenes() {
		return germenes;
	}
	
	public int getLevel(){
		return this.level;
	}
	
	public UtilHelps getHelps() {
		return helps;
	}
}
