/*
 * Holds the app-wide static values: a 480 by 800 camera at 60 frames per second, font paths and
 * sizes, ad unit ids, gameplay tuning such as timers, energies and damage steps, and two tables of
 * 32 x, y positions. Graphics and activity classes import them statically, so a change here
 * reaches every reader at once.
 */
package com.dorronix.molar.constants;

public class ConstantsGeneric {


	// APLICACION
	public static final int 	CAMERA_WIDTH 		= 	480;
	public static final int 	CAMERA_HEIGHT 		= 	800;
	public static final int 	FPS 				= 	60;
	public static final int     ID_APP_SCORES       =   6;
	public static final String  FONT_POINTS			=	"grf/fonts/saucerbb.ttf";
	/** Tamano del texto del menu principal */
	public static final float   FONT_MENU_SIZE      =   50f;
	/** Tamano del texto desde la pagina de records */
	public static final float   FONT_RECORDS       =   35f;
	/** Tamano del texto pequenio, en las opciones y tal */
	public static final float   FONT_SMALL_SIZE      =   28f;
	public static final String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";  
	public static final String MY_AD_UNIT_ID_INTERSTITIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";  
		
	// VARIOS
	public final static float PASO_PICADO_GERMEN = 0.15f;
	/**
	 * Amount passed to GraphicMuela.enferma on each damage tick; GraphicCaramelo applies it about
	 * once a second while it overlaps its tooth.
	 */
	public final static float PASO_PICADO_CARAMELO = 0.28f;
	public final static int CARAMELOS_MAX = 5;
	public final static int GERMENES_MAX = 6;
	public final static int GERMENES_INI = 2;
	/**
	 * GraphicCepillo asks for a candy when its rounded timer is a multiple of 2 and at least 1 s
	 * has passed, which first holds at 1.5 s.
	 */
	public final static int TIME_NEWCARAMELO = 2;
	public final static int RANDOM_NEWCARAMELO = 20;
	public final static int ROWS = 4, COLS = 3;
	/**
	 * Added to the brush's target y, lifting it 5 pixels above the touch point.
	 */
	public final static int CEPILLO_DESPL_Y = -5;
	/**
	 * Level timer period; because the check rounds, the level rises after about 4.5 s rather than
	 * 5.
	 */
	public final static int TIME_NEWLEVEL = 5;
	public static final float  TIME_MAX_GERMEN = 4f;
    public static final float  TIME_MIN_GERMEN = 1f;
    public static final int ENERGY_MAX_GERMEN = 120;
	public static final int ENERGY_INITIAL_GERMEN = 20;
	/**
	 * Candy start energy; each brush hit lowers it by one and alpha is energy divided by this, so
	 * a candy takes 60 hits to clear.
	 */
	public static final int ENERGY_INITIAL_CARAMELO = 60;
	public final static int RANDOM_MULTIPLESGERMENES = 1;
	public final static int RANDOM_MULTIPLESGERMENES_MAXIMOS_SACAR = 12;
	public final static int LEVEL_MAX = 6;
	public static final int MARGEN_PUNTOS = 10;


	
	/**
	 * 32 {x, y} pairs, equal to MUELAS_POSICIONES except indices 15 to 18, whose y values are 10
	 * greater.
	 */
	public static final int[][] MUELAS_POSICIONESBACK	= { {190, 0}, {240, 0}, {290	, 7}, {329	, 32}, {343	, 72}, {365	, 113}, {375	, 155}, {370	, 230}, {360	, 295}, {340	, 394}, {350	, 463}, {350	, 523}, {350	, 594}, {338	, 636}, {314	, 679}, {286	, 706}, {244	, 719}, {198	, 719}, {158	, 706}, {122	, 679}, {94	, 636}, {72	, 594}, {55	, 523}, {62	, 463}, {70	, 394}, {49	, 295}, {42	, 230}, {47	, 155}, {64	, 113}, {82	, 72}, {104	, 32}, {141	, 7}};

	public static final int[][] MUELAS_POSICIONES	= { {190	, 0}, {240, 0}, {290	, 7}, {329	, 32}, {343	, 72}, {365	, 113}, {375	, 155}, {370	, 230}, {360	, 295}, {340	, 394}, {350	, 463}, {350	, 523}, {350	, 594}, {338	, 636}, {314	, 679}, {286	, 696}, {244	, 709}, {198	, 709}, {158	, 696}, {122	, 679}, {94	, 636}, {72	, 594}, {55	, 523}, {62	, 463}, {70	, 394}, {49	, 295}, {42	, 230}, {47	, 155}, {64	, 113}, {82	, 72}, {104	, 32}, {141	, 7}};
	
}
