/*
 * Holds the repeated <Persona> elements of a <Personas> element for XStream as one flat list with
 * no wrapper tag per item, and preparaObjeto passes the clean-up step to every element in list
 * order.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("Personas")
public class Personas {
	@XStreamImplicit(itemFieldName="Persona")
	private List<Persona> Persona;
	
	public Personas() {
		this.Persona = new ArrayList<Persona>();
	}
	
	/**
	 * A null list is skipped, but a null element in the list throws NullPointerException.
	 */
	public void preparaObjeto() {
		if ( this.Persona != null ) {
			Persona persona = null;
			
			for (int i = 0; i < this.Persona.size(); i++) {
				persona = this.Persona.get(i);
				persona.preparaObjeto();
				
				this.Persona.set(i, persona);
			}
		}
	}

	public List<Persona> getPersona() {
		return Persona;
	}

	public void setPersona(List<Persona> persona) {
		Persona = persona;
	}
}
