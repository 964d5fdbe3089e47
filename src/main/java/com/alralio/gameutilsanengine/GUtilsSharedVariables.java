package com.alralio.gameutilsanengine;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Clase para manejar y almacenar variables en el
 * dispositivo mediante SharedPreferences.
 * 
 * Obtendremos un objeto shared (SharedPreferences) del que sacamos un objeto Editor
 * para poder escribir o editar las variables.
 * 
 * 
 */
public class GUtilsSharedVariables {
	
	//ATRIBUTOS------------------------------------------------------
	
	private SharedPreferences shared;
    /**
     * Reused by every setter; each one takes a fresh editor from shared.edit().
     */
    private SharedPreferences.Editor editor;

    //CONSTRUCTOR----------------------------------------------------
    
    /**
     * Obtendremos un objeto shared (SharedPreferences) para poder leer, escribir o editar
	 * las variables.
     * 
     * @param context el contexto donde lo creamos
     * @param name es el nombre del archivo de preferencias donde se guardan las variables.
     * 
     */
    public GUtilsSharedVariables(Context context,String name) {
    	
    	shared = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    		
    }
    
    
    //METODOS ACCESO--------------------------------------------------
    
    /**
     * De esta forma podemos acceder a las variables con formato string
     * 
     * @param nombreVariable el nombre de la variable a la que intentamos acceder
     * @return String con el valor si está o si no está devuelve "".
     * 
     */
    public String getVariable(String nombreVariable) {
         
        // A missing key gives "", so a stored empty string looks the same as an absent one.
        return shared.getString(nombreVariable, "");
    }
    
    /**
     * De esta forma podemos acceder a las variables con formato int.
     * 
     * @param nombreVariable el nombre de la variable a la que intentamos acceder
     * @return int con el valor si está o si no está devuelve 0.
     * 
     */
    public int getVariableInt(String nombreVariable) {
         
        // A missing key gives 0; a stored value of another type makes getInt throw
        // ClassCastException.
        return shared.getInt(nombreVariable, 0);
        
    }

    /**
     * De esta forma podemos acceder a las variables con formato Boolean
     * 
     * @param nombreVariable el nombre de la variable a la que intentamos acceder
     * @return Boolean con el valor si está o si no está devuelve false.
     * 
     */
    public Boolean getVariableBoolean(String nombreVariable) {
        
        return shared.getBoolean(nombreVariable, false);
        
    }

    /**
     * De esta forma podemos escribir las variables con formato string
     * 
     * @param nombreVariable nombre de la variable
     * @param valor lo que tengo
     * 
     */
    public void setVariable(String nombreVariable, String  valor) {
        
        editor = shared.edit();
        editor.putString(nombreVariable, valor);
        // commit writes synchronously, on the calling thread, and its boolean result is dropped
        // here.
        editor.commit();
    }
    
    /**
     * De esta forma podemos escribir las variables con formato int
     * 
     * @param nombreVariable nombre de la variable
     * @param valor lo que tengo
     * 
     */
    public void setVariableInt(String nombreVariable, int valor) {
        
        editor = shared.edit();
        editor.putInt(nombreVariable, valor);
        editor.commit();
    }

    /**
     * De esta forma podemos escribir las variables con formato booleano
     * 
     * @param nombreVariable nombre de la variable
     * @param valor lo que tengo
     * 
     */
    public void setVariableBoolean(String nombreVariable, boolean valor) {
        
        editor = shared.edit();
        editor.putBoolean(nombreVariable, valor);
        editor.commit();
    }

    
    /**
     * De esta forma podemos escribir las variables
     * del tipo String[] 
     * 
     * @param arrayName nombre del array
     * @param array lo que tengo en el array
     * @return el resultado del commit
     * 
     */
    
    public boolean setVariableStringArray(String arrayName, String[] array) {
        editor = shared.edit();
        // Layout: name_size holds the count, and name_0..name_n-1 hold the items, e.g. "top" with
        // 2 gives top_size, top_0, top_1.
        editor.putInt(arrayName + "_size", array.length);
        // Writing a shorter array leaves older higher-index keys in place, but the new size hides
        // them from the getter.
        for(int i=0;i<array.length;i++)
            editor.putString(arrayName + "_" + i, array[i]);
        // All keys go in one commit, so either the whole array is saved or commit returns false.
        return editor.commit();
    }
    
    /**
     * De esta forma podemos acceder
     * a las variables que tienen un array del tipo String[] 
     * 
     * @param arrayName el nombre del array que queremos acceder
     * @return devuelve el array con el numero de hijos que disponga, si
     * no tiene nada en el array debemos tratarlo   
     * 
     */
    public String[] getVariableStringArray(String arrayName) {
        // With no size key the result is an empty array, never null.
        int size = shared.getInt(arrayName + "_size", 0);
        // Items whose key is absent come back as null.
        String array[] = new String[size];
        for(int i=0;i<size;i++)
            array[i] =  shared.getString(arrayName + "_" + i, null);

        return array;
    }

    
    /**
     * De esta forma podemos escribir las variables
     * del tipo array 
     * 
     * @param arrayName nombre del array
     * @param array lo que tengo en el array
     * 
     * @return el resultado del commit
     * 
     */
   public boolean setVariableIntArray(String arrayName, int[] array) {
        editor = shared.edit();
        editor.putInt(arrayName + "_size", array.length);
        for(int i=0;i<array.length;i++)
            editor.putInt(arrayName + "_" + i, array[i]);
        // Returns the commit result so the caller can check the write.
        return editor.commit();
   }
   
   /**
    * De esta forma podemos acceder
    * a las variables que tienen un array del tipo INT 
    * 
    * @param arrayName el nombre del array que queremos acceder
    * @return devuelve el array con el numero de hijos que disponga, si
    * no tiene nada en el array debemos tratarlo   
    * 
    */
    public int[] getVariableIntArray(String arrayName) {
        // A missing array gives length 0.
        int size = shared.getInt(arrayName + "_size", 0);
        int array[] = new int[size];
        // An absent item reads as -1, so a stored -1 cannot be told apart from a missing item.
        for(int i=0;i<size;i++)
            array[i] =  shared.getInt(arrayName + "_" + i, -1);

        return array;
    }
	
	
}
