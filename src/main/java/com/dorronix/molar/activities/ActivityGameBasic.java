package com.dorronix.molar.activities;

import static com.dorronix.molar.constants.ConstantsGeneric.CAMERA_HEIGHT;
import static com.dorronix.molar.constants.ConstantsGeneric.CAMERA_WIDTH;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorronix.molar.util.UtilPackage;
import com.alralio.gameutilsanengine.GUtilsBuildableTextureList;
import com.alralio.gameutilsanengine.GUtilsDialogManagements;
import com.alralio.gameutilsanengine.GUtilsSharedVariables;
import com.alralio.gameutilsanengine.ads.GUtilsAdsRemote;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Base activity for the game screens. Subclasses set texturePaths and the texture size in
 * creaBuildableTextures before calling super, then attach their entities in onCreateScene after
 * super has built mGameScene.
 */
public class ActivityGameBasic extends BaseGameActivity {
	//Valors i objectes comuns a tot el joc
	protected GUtilsSharedVariables shared;
	protected UtilPackage paquete;
	
	//Camera i escena comuns a tot el joc
	protected Camera mCamera;
	protected Scene mGameScene;
	
	//Textures comuns a tot el joc
	protected GUtilsBuildableTextureList listaBuildable;
	
	//Multiplicadors per ajustar-se a altres resolucions.
	//S'ha de canviar la mida en pixels
	protected int widthTexture=512;
	protected int heightTexture=1024;
	protected int sizeTexture =50;
	protected float multiplicadorX;
	protected float multiplicadorY; 
	protected String[] texturePaths;	
	protected int banner_position=Gravity.BOTTOM;
	protected boolean showAd=true;
	
	//********************************************************************************************
	//SETUP PER A LA CREACIO DE L'APLICACIO
	//********************************************************************************************
	
	//Per a poder colocar el banner, tenim que fer override del setContentView
	protected void onSetContentView() {
		// The render surface sits in a FrameLayout so the ad library can add its banner view over
		// it in the same layout.
		final FrameLayout frameLayout = new FrameLayout(this);
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((android.view.ViewGroup.MarginLayoutParams)BaseGameActivity.createSurfaceViewLayoutParams());
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		final GUtilsAdsRemote publi = new GUtilsAdsRemote(getApplicationContext(),getPackageName());
		// paquete must already exist here; it is created in onCreateEngineOptions, which the
		// engine lifecycle calls before the content view is set.
		publi.checkPubli(this, frameLayout, paquete.getIdAd(),paquete.getIdAdInterstitial(),paquete.getBannerSize());
		this.setContentView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}
	
	
	
	/**
	 * Sets only the size used by the next creaBuildableTextures call. Subclasses call it before
	 * super.creaBuildableTextures so the first texture list gets these dimensions.
	 */
	protected void setSize(int width, int height) {
		widthTexture=width;
		heightTexture=height;
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		//Creem el paquet
		paquete = new UtilPackage(getApplicationContext());
		//Creem objecte sharedpreferences utilitzant el nom del paquet
		shared = new GUtilsSharedVariables(getApplicationContext(),paquete.getAppName());
		
		// Fixed 480x800 portrait camera. Subclasses place sprites in this space, so x=240 is the
		// horizontal centre and y=400 the vertical centre.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		// FillResolutionPolicy stretches the 480x800 camera to the whole screen, so the aspect
		// ratio is not kept.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), mCamera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		
		return engineOptions;
	}
	
	//Comprovem les versions en un fil a part
	protected void checkVersiones() {
		final ActivityGameBasic basic=this;
		// Each call creates a new single-thread scheduler, shut down once its task has run. With a
		// zero delay the task runs at once, off the UI thread.
		ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
		
		scheduler.schedule(new Runnable(){
			public void run()
			{	try {
					GUtilsDialogManagements manejoVersiones=new GUtilsDialogManagements(getApplicationContext(),paquete.getAppName(),basic);
					manejoVersiones.doChecks();
				} catch (Exception ex) {}
			
		    }
		}, 0, TimeUnit.SECONDS);
		scheduler.shutdown();
	}
	
	//Getters y Setters
	public Scene getScene() {
		return this.mGameScene;
	}
	
	//Utilitzem aquest metode per a treure l'entitat d'escena. Obliguem a que sigui un sprite
	public final void doDetach(final Sprite sp) {
	// Detaching is deferred to the update thread so the scene's child list is not changed while
	// the engine is iterating it.
	this.runOnUpdateThread(new Runnable() 
	{public void run() {mGameScene.detachChild(sp);} });
	}
	
	//Recursos i creacio de l'escena en el primer arrencat del joc
	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		
		//Creem les textures comuns de tots els joc
		creaBuildableTextures();
	}
	
	//Les textures es carreguen de texturePaths amb la mida indicada
	protected void creaBuildableTextures() {
		listaBuildable = new GUtilsBuildableTextureList();
		// texturePaths must be set first; subclasses assign it in their override before calling
		// super.
		listaBuildable.addTexture(this, texturePaths,widthTexture ,heightTexture);
	}
		
		
	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)throws Exception {
		mGameScene = new Scene();
		mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
	}
	
	
	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// The base scene adds nothing, so population finishes at once.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	public boolean getShowAd() {
		return showAd;
	}

	//***************************************
	//METODES GETTERS I SETTERS
	//***************************************
	public GUtilsSharedVariables getShared() {
		return shared;
	}
	
	public GUtilsBuildableTextureList getTextureList() {
		return listaBuildable;
	}
	
	public TextureRegion getTexture(String nombre) {
		return listaBuildable.getTexture(nombre);
	}
	
	public TiledTextureRegion getTiledTexture(String nombre) {
		return listaBuildable.getTiledTexture(nombre);
	}
	
	public UtilPackage getPaquete() {
		return paquete;
	}
}
