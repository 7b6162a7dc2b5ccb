/*
 * Collects error messages in insertion order, in a list that starts empty and that the getter
 * returns live.
 */
package com.pelraro.procesadorformatos.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class ErrorRespuestaVO  implements Serializable{
	private static final long serialVersionUID = 1L;
	private ArrayList<String> listaErrores;
	
	public ErrorRespuestaVO(){
		listaErrores = new ArrayList<String>();
	}

	public ArrayList<String> getListaErrores() {
		return listaErrores;
	}

	public void setListaErrores(ArrayList<String> listaErrores) {
		this.listaErrores = listaErrores;
	}
	
	public void agregarError(String error){
		this.listaErrores.add(error);
	}
	
	/**
	 * Any failure, such as pos outside 0 to size minus 1 or a null list, yields ERROR, so a stored
	 * ERROR message looks the same as a miss.
	 */
	public String obtenerError(int pos){
		String retorno = "ERROR";
		try {
			retorno = this.listaErrores.get(pos);
		} catch (Exception e) {
			retorno = "ERROR";
		}
		return retorno;
	}

}
