/*
 * Drives one germ sprite that fades in near the screen centre and travels to a randomly chosen
 * healthy tooth. While alive and overlapping that tooth, it damages it once per second. Brushing
 * lowers its energy and dims it down to half opacity; at zero energy mata() awards points and
 * shrinks it away. initialize(true) restarts a germ with fresh energy and position, while
 * initialize(false) only retargets it from where it stands. The direction of travel picks the
 * animation frames and the horizontal flip through animate().
 */
package com.dorronix.molar.graphics;

import javax.microedition.khronos.opengles.GL10;

import com.dorronix.molar.activities.ActivityGamePlaying;
import com.dorronix.molar.constants.ConstantsDirections;
import com.dorronix.molar.constants.ConstantsGeneric;
import com.dorronix.molar.util.UtilValoresCalculados;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAnimatedAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseCircularInOut;

public class GraphicGermen extends GUtilsGraphicsSpriteAnimatedAndEngine {

	private ActivityGamePlaying activity;
	private float finX;
	private float finY;
	/**
	 * Seconds gathered since the last bite check; reset to zero rather than reduced once it passes
	 * one second.
	 */
	private float timePasado = 0;
	/**
	 * Index into the activity's tooth array; negative when initialize() found no healthy tooth,
	 * which stops any biting.
	 */
	private int muelaAPicar;
	private int energia = ConstantsGeneric.ENERGY_INITIAL_GERMEN;
	private int energiaInicial;

	/**
	 * True while the germ may bite and be brushed; set by initialize(true), by the end of the
	 * fade-in and by the start of a move, and cleared only by mata().
	 */
	private boolean vivo = false;
	private float alpha = 1;

	private String textureName;

	/**
	 * Starts hidden, fully transparent and skipping updates, so it does nothing until initialize()
	 * is called.
	 */
	public GraphicGermen(ActivityGamePlaying activity, String textureName) {
		super(activity, activity.getTiledTexture(textureName));
		
		this.textureName = textureName;

		this.activity = activity;

		this.animate(ConstantsDirections.RIGHT);

		this.setPosition(240 - this.getWidth() / 2, 400 - this.getHeight() / 2);
		this.setVisible(false);
		this.setIgnoreUpdate(true);
		this.setAlpha(0);
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

	}

	public void initialize(boolean inicial) {
		// With no healthy tooth left, the whole method is skipped and the germ keeps its current
		// state.
		this.muelaAPicar = activity.getMuelas().getRandomMuelaSanaNum();

		if (this.muelaAPicar >= 0) {
			// Restart spot: within 60 px horizontally and 40 px vertically of the centred
			// position.
			float randXIni = MathUtils.random(-60, 60);
			float randYIni = MathUtils.random(-40, 40);

			if (inicial) {
				this.setPosition(240 - this.getWidth() / 2 + randXIni, 400
						- this.getHeight() / 2 + randYIni);
				this.energiaInicial = UtilValoresCalculados
						.getEnergiaInicial(activity);
				this.setEnergia(energiaInicial);

				this.vivo = true;
				// Drops the shrink of an earlier death so it cannot shrink the restarted germ.
				this.clearEntityModifiers();
			}
			this.setVisible(true);
			this.setIgnoreUpdate(false);
			// The germen_animado_0 sheet is drawn at normal size and any other sheet at double
			// size.
			if (textureName.equals("germen_animado_0")) {
				this.setScale(1f);
			} else {
				this.setScale(2f);
			}
			

			// Target point: the tooth's centre, shifted by up to a third of the tooth's width and
			// height. For a 90 x 60 tooth that is at most 30 and 20 px. Half the germ's unscaled
			// size is subtracted so that the germ's own centre lands on the point.
			float randXFin = MathUtils.random(
					-activity.getMuelas().getMuelas()[this.muelaAPicar]
							.getWidth() / 3,
					activity.getMuelas().getMuelas()[this.muelaAPicar]
							.getWidth() / 3);
			float randYFin = MathUtils.random(
					-activity.getMuelas().getMuelas()[this.muelaAPicar]
							.getHeight() / 3,
					activity.getMuelas().getMuelas()[this.muelaAPicar]
							.getHeight() / 3);
			// Higher levels shift both ends of the travel-time range down by a tenth of the level.
			float timeByLevel = -activity.getLevel() / 10;
			float roundTime = MathUtils.random(ConstantsGeneric.TIME_MIN_GERMEN + timeByLevel, ConstantsGeneric.TIME_MAX_GERMEN + timeByLevel);
			this.finX = activity.getMuelas().getMuelas()[this.muelaAPicar]
					.getX()
					+ activity.getMuelas().getMuelas()[this.muelaAPicar]
							.getWidth()
					/ 2
					- this.getWidth()
					/ 2 + randXFin;
			this.finY = activity.getMuelas().getMuelas()[this.muelaAPicar]
					.getY()
					+ activity.getMuelas().getMuelas()[this.muelaAPicar]
							.getHeight()
					/ 2
					- this.getHeight() / 2 + randYFin;
			// Facing follows the target's x compared with the current x; an equal x plays the idle
			// loop.
			if (this.finX > this.getX()) {
				this.animate(ConstantsDirections.RIGHT);
			} else if (this.finX < this.getX()) {
				this.animate(ConstantsDirections.LEFT);
			} else {
				this.animate(ConstantsDirections.NONE);
			}

			// Only a restart fades in, over 0.8 s, before moving; a retarget moves straight away
			// from its current position.
			AlphaModifier alpha = new AlphaModifier(.8f, 0, 1) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					vivo = true;
				}

			};

			MoveModifier mover = new MoveModifier(roundTime, this.getX(),
					this.finX, this.getY(), this.finY,
					EaseCircularInOut.getInstance()) {

				@Override
				protected void onModifierStarted(IEntity pItem) {
					super.onModifierStarted(pItem);
					vivo = true;
				}

				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);

					// On arrival the germ idles in place; biting is handled in onManagedUpdate,
					// not here.
					animate(ConstantsDirections.NONE);
				}

			};

			if (!inicial) {
				this.registerEntityModifier(mover);
			} else {
				this.registerEntityModifier(new SequenceEntityModifier(alpha,
						mover));
			}
		}

	}

	/**
	 * Left and right share frames and differ only by the horizontal flip. The idle case leaves the
	 * flip as it was, so the germ idles facing its last direction. For germen_animado_0 the idle
	 * loop runs frames 0 to 8 and back in 16 steps of 70 ms, 1.12 s per cycle; other sheets use
	 * four frames at 120 ms each.
	 */
	public void animate(ConstantsDirections direction) {

		long[] tiempos;
		int[] frames;
		if (direction == ConstantsDirections.RIGHT) {
			this.setFlippedHorizontal(false);
			if (textureName.equals("germen_animado_0")) {
				tiempos = new long[] { 70, 70, 70, 70, 70, 70, 70, 70, 70 };
				frames = new int[] { 15, 16, 17, 18, 19, 20, 21, 22, 23 };
			} else {
				tiempos = new long[] { 120, 120, 120, 120 };
				frames = new int[] { 6, 7, 8, 7 };
			}
		} else if (direction == ConstantsDirections.LEFT) {
			this.setFlippedHorizontal(true);
			if (textureName.equals("germen_animado_0")) {
				tiempos = new long[] { 70, 70, 70, 70, 70, 70, 70, 70, 70 };
				frames = new int[] { 15, 16, 17, 18, 19, 20, 21, 22, 23 };
			} else {
				tiempos = new long[] { 120, 120, 120, 120 };
				frames = new int[] { 6, 7, 8, 7 };
			}
		} else {
			if (textureName.equals("germen_animado_0")) {
				tiempos = new long[] { 70, 70, 70, 70, 70, 70, 70, 70, 70, 70,
						70, 70, 70, 70, 70, 70 };
				frames = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 7, 6, 5, 4, 3,
						2, 1 };
			} else {
				tiempos = new long[] { 120, 120, 120, 120 };
				frames = new int[] { 0, 1, 2, 1 };
			}
		}

		super.animate(tiempos, frames, true);

	}


	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		if (this.vivo && this.muelaAPicar >= 0) {
			this.timePasado += pSecondsElapsed;
			// Leftover time past one second is dropped: at 0.4 s per frame, a check fires on every
			// third frame, every 1.2 s.
			if (this.timePasado > 1) {
				this.timePasado = 0;

				// Damage needs an overlap at the moment of the check, so a germ still on its way
				// does no harm.
				if (this.collidesWith(this.activity.getMuelas().getMuelas()[this.muelaAPicar])) {
					this.activity.getMuelas().getMuelas()[this.muelaAPicar].enferma(ConstantsGeneric.PASO_PICADO_GERMEN);
				}
			}
		}
	}

	private void setEnergia(final int energia) {
		// Opacity tracks the share of energy left, floored at 0.5: with 10 initial energy, 7 gives
		// 0.7 and 3 gives 0.5.
		this.alpha = ((float) energia) / this.energiaInicial;
		if (this.alpha < 0.5) {
			this.alpha = 0.5f;
		}
		super.setAlpha(alpha);
		this.energia = energia;
		// Zero or less kills the germ; brushing acts only while vivo is true and mata() clears it,
		// so each death is counted once.
		if (this.energia <= 0) {
			this.mata();
		}
	}

	public void limpiaConCepillo() {
		if (this.vivo) {
			this.setEnergia(this.energia - 1);
		}
	}

	public boolean isVivo() {
		return this.vivo;
	}

	public int getMuelaAPicar() {
		return this.muelaAPicar;
	}

	public void mata() {
		this.vivo = false;
		activity.getPuntos().addPoints();

		this.clearEntityModifiers();

		// Any fade or move has just been cleared, so the 0.5 s shrink to 0.01 runs alone; the germ
		// stays visible and updating.
		ScaleModifier reducir = new ScaleModifier(0.5f, 1, 0.01f) {
			@Override
			protected void onModifierFinished(IEntity pItem) {

				super.onModifierFinished(pItem);

				// After the shrink it is moved back near the centre, hidden only by its tiny
				// scale.
				float roundXIni = MathUtils.random(-30, 30);
				float roundYIni = MathUtils.random(-30, 30);
				setPosition(240 - getWidth() / 2 + roundXIni, 400
						- getHeight() / 2 + roundYIni);
			}

		};
		this.registerEntityModifier(reducir);
	}
}
