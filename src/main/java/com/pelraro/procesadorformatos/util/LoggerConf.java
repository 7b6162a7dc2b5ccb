/*
 * Loads logger settings from a properties file once, in the constructor, and exposes them through
 * getters; only the level can be replaced later.
 */
package com.pelraro.procesadorformatos.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * Clase para obtener las propiedades del objeto Logger por medio de consultar el archivo properties
 */
public class LoggerConf {
	private String directorio;
	private boolean append;
	private String nivel;
	
	public LoggerConf(){
		FileInputStream configuracion = null; 
		Properties conf;
        try {
            // The path is relative, so it resolves against the process's working directory.
            configuracion = new FileInputStream("configuracion/Logger/configuracionLogger.cdc");
            conf = new Properties();
            conf.load(configuracion); 
            // A missing ruta or level key leaves the matching field null.
            this.directorio = conf.getProperty("ruta");
            this.nivel = conf.getProperty("level");
            try{
            	// A missing append key makes toString fail on null and falls to the default true,
            	// but any present value other than true, ignoring case, such as yes, parses to
            	// false.
            	this.append = Boolean.parseBoolean(conf.getProperty("append").toString());
            }catch(Exception e){
            	System.err.println("El valor de append debe ser true o false; se tomara default true");
            	this.append = true;
            }
            conf = null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (configuracion != null) {
                try {
                    configuracion.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
	}

	public String getDirectorio() {
		return directorio;
	}

	public boolean isAppend() {
		return append;
	}

	public String getNivel() {
		return nivel;
	}

	public void setNivel(String nivel) {
		this.nivel = nivel;
	}
}
