/*
 * Collects asset images into one RGBA_8888 BuildableBitmapTextureAtlas and keeps each region under
 * a name in texturas. load() then packs the atlas and uploads it. All adds should come before
 * load, since the builder packs the sources registered at that point. Names given without an
 * explicit one are the file name without directory or extension. Lookups scan the list by name and
 * return the first match or null.
 */
package com.alralio.gameutilsanengine;

import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsBuildableTexture {
    private final BuildableBitmapTextureAtlas mBuildableBitmapTextureAtlas;
    private final BaseGameActivity activity;
    /**
     * Name–region pairs in insertion order; maxTexturas is only the list's starting capacity.
     */
    private final ArrayList<GUtilsTexturas> texturas;

    public  GUtilsBuildableTexture(BaseGameActivity in_activity, int width, int height, int maxTexturas) {
        activity = in_activity;

        this.mBuildableBitmapTextureAtlas = new BuildableBitmapTextureAtlas(activity.getEngine().getTextureManager(), width, height, BitmapTextureFormat.RGBA_8888);
        texturas = new ArrayList<GUtilsTexturas>(maxTexturas);
    }

    public void addTexture(String textureName, String nombre) {
        // No position is given: the builder assigns one when load() runs.
        TextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBuildableBitmapTextureAtlas, activity.getAssets(), textureName);

        texturas.add(new GUtilsTexturas(nombre, textureRegion));
    }

    public void addTiledTexture(String textureName, String nombre, int columnCount, int rowCount) {
        TiledTextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBuildableBitmapTextureAtlas, activity.getAssets(), textureName, columnCount, rowCount);

        texturas.add(new GUtilsTexturas(nombre, textureRegion));
    }

    public void addTextures(String[] textureName) {
        for (int i = 0; i < textureName.length; i++)
            if (textureName[i] != null) {
                // For "gfx/player.png" the name becomes "gfx/player" and then "player"; a path
                // with no "." makes substring(0, -1) throw.
                String nombre = textureName[i].substring(0, textureName[i].lastIndexOf("."));
                nombre = nombre.substring(nombre.lastIndexOf("/") + 1);

                this.addTexture(textureName[i], nombre);
            }
    }

    public void addTexture(String textureName) {
        String nombre = textureName.substring(0, textureName.lastIndexOf("."));
        nombre = nombre.substring(nombre.lastIndexOf("/") + 1);

        this.addTexture(textureName, nombre);
    }

    public void addTiledTexture(String textureName, int columnCount, int rowCount) {
        String nombre = textureName.substring(0, textureName.lastIndexOf("."));
        nombre = nombre.substring(nombre.lastIndexOf("/") + 1);

        this.addTiledTexture(textureName, nombre, columnCount, rowCount);
    }

    public TextureRegion getTexture(String nombre) {
        TextureRegion texture = null;
        boolean encontrado = false;

        for (int i = 0; (i < texturas.size()) && (!encontrado); i++) {
            // With duplicate names the earliest entry wins.
            if (texturas.get(i).getName().equals(nombre)) {
                texture = texturas.get(i).getTextureRegion();
                encontrado = true;
            }
        }

        return texture;
    }

    public TiledTextureRegion getTiledTexture(String nombre) {
        TiledTextureRegion texture = null;
        boolean encontrado = false;

        for (int i = 0; (i < texturas.size()) && (!encontrado); i++) {
            if (texturas.get(i).getName().equals(nombre)) {
                texture = texturas.get(i).getTiledTextureRegion();
                encontrado = true;
            }
        }

        return texture;
    }

    public void load() {
        try {
            // The builder's arguments are border spacing 0, one pixel between sources, and no
            // padding.
            this.mBuildableBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            // If packing fails, the error is only printed and the atlas is still loaded below.
            e.printStackTrace();
        }
        this.mBuildableBitmapTextureAtlas.load();
    }

}
