/*
 * Keeps the person entries of a query as a list and passes blank-value preparation on to each
 * entry.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.laeonl;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("Personas")
public class PersonasLae {

	/**
	 * Implicit collection: each entry is written as a <Persona> sibling directly inside
	 * <Personas>, with no wrapper element for the list.
	 */
	@XStreamImplicit(itemFieldName = "Persona")
	private List<PersonaLae> Persona = new ArrayList<PersonaLae>();

	public void preparaObjeto(){
		if(Persona != null){
			PersonaLae aux;
			// Entries are prepared in index order. A null entry makes the call throw
			// NullPointerException, and the set call writes the same reference back at index i.
			for(int i = 0; i < Persona.size(); i++){
				aux = Persona.get(i);
				aux.preparaObjeto();
				Persona.set(i, aux);
			}
		}
	}
	
	public List<PersonaLae> getPersona() {
		return Persona;
	}

	public void setPersona(List<PersonaLae> persona) {
		Persona = persona;
	}	
}
