/*
 * Wraps a single person record in a <Personas> element. The field is not a list, so it can hold
 * only one <Persona> child.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.bc;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Personas")
public class PersonasBC {
	private PersonaBC Persona = new PersonaBC();

	public PersonaBC getPersona() {
		return Persona;
	}

	public void setPersona(PersonaBC persona) {
		Persona = persona;
	}
}
