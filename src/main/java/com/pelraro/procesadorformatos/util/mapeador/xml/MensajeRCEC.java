/*
 * Holds one message element with two text fields, read and written by XStream; preparaObjeto turns
 * either field to null when it holds only whitespace, so blank values look the same as missing
 * ones.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("Mensaje")
public class MensajeRCEC implements Serializable{

	private static final long serialVersionUID = 1L;
	
	@XStreamAlias("TipoMensaje")
	private StringBuffer TipoMensaje;
	@XStreamAlias("Leyenda")
	private StringBuffer Leyenda;
	
	/**
	 * A buffer holding "  " trims to length 0 and is dropped, while null fields and fields with
	 * text are left as they are.
	 */
	public void preparaObjeto(){
	    if(this.TipoMensaje!= null && this.TipoMensaje.toString().trim().length()==0)
	    	this.TipoMensaje=null;
	    if(this.Leyenda!= null && this.Leyenda.toString().trim().length()==0)
	    	this.Leyenda=null;
    }
	
	
	public StringBuffer getTipoMensaje() {
		return TipoMensaje;
	}
	public void setTipoMensaje(StringBuffer tipoMensaje) {
		TipoMensaje = tipoMensaje;
	}
	public StringBuffer getLeyenda() {
		return Leyenda;
	}
	public void setLeyenda(StringBuffer leyenda) {
		Leyenda = leyenda;
	}

}
