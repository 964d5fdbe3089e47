/* Stand-in for AndEngine (GLES2): what modifiers change on the entity they run on. */
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setAlpha(float pAlpha);

	void setRotation(float pRotation);
}
