/*
 * Wraps a list of MensajeRCEC entries that XStream reads as repeated Mensaje elements with no
 * wrapper per item, and preparaObjetos clears blank fields in each entry.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XStreamAlias("Mensajes")
public class MensajesRCEC implements Serializable{

	private static final long serialVersionUID = 1L;
	
	@XStreamImplicit(itemFieldName="Mensaje")
	private List <MensajeRCEC> mensajeRCEC = new ArrayList <MensajeRCEC> ();
	
	/**
	 * Prepares every entry in place; a null list is replaced by an empty one, so getMensajeRCEC
	 * returns a list once this has run.
	 */
	public void preparaObjetos(){
		 if(this.mensajeRCEC!=null){
			 for (int i = 0; i < this.mensajeRCEC.size() ; i++) {
				MensajeRCEC aux= this.mensajeRCEC.get(i);
				aux.preparaObjeto();
				this.mensajeRCEC.set(i, aux);
			}
		 }else
			 this.mensajeRCEC= new ArrayList <MensajeRCEC> ();
	}
	
	public List<MensajeRCEC> getMensajeRCEC() {
		return mensajeRCEC;
	}

	public void setMensajeRCEC(List<MensajeRCEC> mensajeRCEC) {
		this.mensajeRCEC = mensajeRCEC;
	}


}
