/*
 * Stand-in for AndEngine (GLES2): position, scale about the centre, rotation, alpha, visibility,
 * z-index and children. An update runs its modifiers, then its children; a draw translates to its
 * position and draws its children.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.opengl.util.GLState;

public class Entity implements IEntity {
	private float mX;
	private float mY;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mAlpha = 1;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private int mZIndex;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	public float getScaleY() {
		return this.mScaleY;
	}

	@Override
	public void setScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	public int getZIndex() {
		return this.mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	public Entity getParent() {
		return this.mParent;
	}

	public void attachChild(final Entity pEntity) {
		// This stub does not check for a parent: a child that is already attached is re-parented
		// and can end up in two child lists, while AndEngine throws IllegalStateException for such
		// a child.
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (this.mChildren.remove(pEntity)) {
			pEntity.mParent = null;
			return true;
		}
		return false;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	/** Orders the children by z-index; children with the same z-index keep their order. */
	public void sortChildren() {
		Collections.sort(this.mChildren, (a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
	}

	public void registerEntityModifier(final EntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	public final void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Runs the modifiers (a finished one is dropped), then updates the children. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final EntityModifier entityModifier : this.mEntityModifiers.toArray(new EntityModifier[0])) {
			if (this.mEntityModifiers.contains(entityModifier)) {
				entityModifier.onUpdate(pSecondsElapsed, this);
				if (entityModifier.isFinished()) {
					this.mEntityModifiers.remove(entityModifier);
				}
			}
		}
		for (final Entity child : this.mChildren.toArray(new Entity[0])) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	public void onDraw(final GLState pGLState, final Camera pCamera) {
		if (this.mVisible) {
			pGLState.pushModelViewGLMatrix();
			// Only the position is applied while drawing, while AndEngine also applies rotation
			// and scale to the model-view matrix.
			pGLState.translateModelViewGLMatrixf(this.mX, this.mY, 0);
			for (final Entity child : this.mChildren.toArray(new Entity[0])) {
				child.onDraw(pGLState, pCamera);
			}
			pGLState.popModelViewGLMatrix();
		}
	}

	/** A point of this entity's own space in the scene: through each parent's position and scale (about its centre). */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		float x = pX;
		float y = pY;
		for (Entity entity = this; entity != null; entity = entity.mParent) {
			final float centerX = entity.getWidth() / 2;
			final float centerY = entity.getHeight() / 2;
			// Rotation is ignored here, unlike AndEngine's full transformation. Example: x 100,
			// width 40 and scale 2 map local 0 to 100 + 20 + (0 - 20) × 2 = 80.
			x = entity.mX + centerX + (x - centerX) * entity.mScaleX;
			y = entity.mY + centerY + (y - centerY) * entity.mScaleY;
		}
		return new float[] { x, y };
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parentPoint = this.mParent == null ? new float[] { pX, pY } : this.mParent.convertSceneToLocalCoordinates(pX, pY);
		final float centerX = this.getWidth() / 2;
		final float centerY = this.getHeight() / 2;
		return new float[] { centerX + (parentPoint[0] - this.mX - centerX) / this.mScaleX, centerY + (parentPoint[1] - this.mY - centerY) / this.mScaleY };
	}
}
