/*
 * Holds the repeated <Persona> items of a <Personas> element as one flat list, like Personas but
 * over PersonaRCEC. RespuestaRCEC owns one instance and triggers preparaObjetos through its own
 * preparaObjeto.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XStreamAlias("Personas")
public class PersonasRCEC implements Serializable {

	private static final long serialVersionUID = 1L;

	@XStreamImplicit(itemFieldName = "Persona")
	private List<PersonaRCEC> Persona;
	
	public PersonasRCEC() {
		this.Persona = new ArrayList<PersonaRCEC>();
	}
	
	public void preparaObjetos() {
		if ( this.Persona != null ) {
			PersonaRCEC persona = null;
			
			for (int i = 0; i < this.Persona.size(); i++) {
				persona = this.Persona.get(i);
				persona.preparaObjeto();
				
				// Writes the same reference back, so the list keeps its size and order; the
				// element was already changed in place.
				this.Persona.set(i, persona);
			}
		}
	}

	public List<PersonaRCEC> getPersona() {
		return Persona;
	}

	public void setPersona(List<PersonaRCEC> persona) {
		Persona = persona;
	}
}
