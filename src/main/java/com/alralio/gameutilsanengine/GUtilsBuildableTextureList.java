/*
 * Holds several GUtilsBuildableTexture atlases and looks up a texture name across them in the
 * order they were added. Each add creates an atlas of the given size, packs and loads it at once,
 * and then adds it to the list. addTexture puts many assets in one atlas, while addTiledTexture
 * makes an atlas for a single tiled asset.
 */
package com.alralio.gameutilsanengine;

import java.util.ArrayList;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsBuildableTextureList {
    private ArrayList<GUtilsBuildableTexture> listaBuildable;

    public GUtilsBuildableTextureList() {
        listaBuildable = new ArrayList<GUtilsBuildableTexture>(1);
    }

    public TextureRegion getTexture(String textura) {
        TextureRegion texture = null;

        for (int i = 0; i < listaBuildable.size(); i++) {
            // The first atlas that returns a non-null region wins; if none does, the result is
            // null.
            texture = listaBuildable.get(i).getTexture(textura);
            if (texture != null)
                break;
        }

        return texture;
    }

    public TiledTextureRegion getTiledTexture(String textura) {
        TiledTextureRegion texture = null;

        for (int i = 0; i < listaBuildable.size(); i++) {
            texture = listaBuildable.get(i).getTiledTexture(textura);
            if (texture != null)
                break;
        }

        return texture;
    }

    public void addTexture(BaseGameActivity in_activity, String[] nombres, int width, int height) {
        // 20 is only the starting capacity of the atlas's name list, so longer name arrays still
        // fit.
        GUtilsBuildableTexture buildables = new GUtilsBuildableTexture(in_activity, width, height, 20);

        buildables.addTextures(nombres);
        buildables.load();

        listaBuildable.add(buildables);
    }

    public void addTiledTexture(BaseGameActivity in_activity, String nombre, int width, int height, int columnCount, int rowCount) {
        GUtilsBuildableTexture tiledBuildables = new GUtilsBuildableTexture(in_activity, width, height, 20);

        tiledBuildables.addTiledTexture(nombre, columnCount, rowCount);
        tiledBuildables.load();

        listaBuildable.add(tiledBuildables);
    }

}
