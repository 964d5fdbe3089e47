package com.alralio.gameutilsanengine;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 *	Clase para leer Archivos de configuración INI.
 *	
 * <br> Nota: OJO ES UNA VERSION ESPECIAL PARA NO LEER LOS GRUPOS DE DESCRIPCION 
 * PORQUE SI HAY VARIABLES FUERA DE GRUPO NO LAS LEE, LE LLAMAREMOS GRUPO VACIO PARA ESO
 * 
 */

public class GUtilsIniFile {

	//VAR----------------------------------------------------------------------
	
    private InputStream fichero;
	/**
	 * Keys and values share positions: variables[i] pairs with valores[i].
	 */
	private Vector<String> variables;
    private Vector<String> valores;
    private BufferedReader bufferedReader = null;
    private final AssetManager am;
    private final String ruta;
    // The group whose keys and values are held, or null before the first read.
    private String grupoLeido = null;

    
    
    /**
	 *  Constructor de la clase
	 *  cargamos en memoria el archivo que luego parsearemos, le pasaremos la ruta dentro de los assets
	 *  del activity para poder leerlo. 
     *  
     */
    public GUtilsIniFile(String ruta, AssetManager am) {
    	this.am = am;
    	this.ruta = ruta;
        // An open failure is swallowed, which leaves fichero null; getGroup then fails when it
        // wraps it.
        try{
        	fichero = am.open(ruta);
        } catch (IOException oe) {

        }
    }
    
    /**
	 *  Metodo para leer del archivo un grupo, guardando sus claves y valores.
	 *  El archivo se cierra al terminar y se vuelve a abrir para leer otro grupo.
		*
     * @param String group Grupo de Información del ini
     *
     */
    public void getGroup(String group) {

        // encontrado becomes true on the group header, so lines are only collected after it.
        Boolean encontrado = false;
        Boolean termina = false;
        String linea = null;

        variables = new Vector<String>(5);
        valores = new Vector<String>(5);

        // The last read closed the file, so a later group opens it again.
        if (grupoLeido != null) {
            try {
                fichero = am.open(ruta);
            } catch (IOException oe) {
            }
        }
        grupoLeido = group;
        bufferedReader = new BufferedReader(new InputStreamReader(fichero));

        try {

            // The null check comes first, so end of file stops the loop; termina stops it at the
            // next header.
            while ((linea = bufferedReader.readLine()) != null && !termina) {
                // A "[" line after the group has been found ends it, so only one section is
                // gathered.
                if (linea.startsWith("[") && encontrado) {
                    termina = true;
                } else {
                    // Lines without "=", such as blank or comment lines, are skipped; every other
                    // line in the group is split at its first "=".
                    if (encontrado && linea.contains("=")) {
                        int pos_igual = linea.indexOf("=");
                        // For "vida=3" the key is "vida" and the value is "3"; the text is not
                        // trimmed, so "vida = 3" keeps the spaces.
                        String variable = linea.substring(0, pos_igual);
                        String valor = linea.substring(pos_igual + 1);

                        variables.addElement(variable);
                        valores.addElement(valor);

                    }
                }
                // Checked after the collect step, so the header line itself is never stored; case
                // is ignored, e.g. "[Nivel]" matches "nivel".
                if (linea.equalsIgnoreCase("[" + group + "]"))
                    encontrado = true;
            }
            //Cerramos los archivos que hemos abierto para evitar errores
            fichero.close();
            bufferedReader.close();
            
        } catch (IOException ie) {

        }

    }

    /**
     * Carga en un Object[] todos los valores del grupo deseado
     * 
     * @param String group Grupo de Información del ini
     * @return Object[] con los valores del grupo especificado en group
     */
    public Object[] getValores(String group) {
        // The stored group is reused only when it is the one asked for.
        if (!group.equalsIgnoreCase(grupoLeido)) {
            getGroup(group);
        }
        return valores.toArray();
    }

    /**
     * Carga en un Object[] todos las claves del grupo deseado
     * 
     * @param String group Grupo de Información del ini
     * @return Object[] con las claves del grupo especificado en group
     */
    public Object[] getVariables(String group) {
        if (!group.equalsIgnoreCase(grupoLeido)) {
            getGroup(group);
        }
        return variables.toArray();
    }
    
    /**
     * Collect the corresponding variable from the group that it sent
     * 
     * @param String group , the group 
     * @param String var, the variable you want
     * @return String with the value in the variable, or null when the group has no such variable
     */
    public String getVariable(String group,String var) {
     	  
        if (!group.equalsIgnoreCase(grupoLeido)) {
            getGroup(group);
        }
             
        Log.d("INI", "Cargando del grupo:"+group+" la variable:"+var);
     	int pos = variables.indexOf(var);
     	return pos < 0 ? null : valores.elementAt(pos);
     	  	
    }

}
