/*
 * Maps a <Consulta> element holding one <Personas> child. The field has no alias, so XStream names
 * the element after the field.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.bc;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Consulta")
public class ConsultaBC {

	private PersonasBC Personas;
	
	public ConsultaBC() {
		this.Personas = new PersonasBC();
	}

	public PersonasBC getPersonas() {
		return Personas;
	}

	public void setPersonas(PersonasBC personas) {
		Personas = personas;
	}

}
