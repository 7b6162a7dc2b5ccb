/*
 * Root <Consulta> object. Its preparaObjeto call walks down through the header and the person
 * list, turning blank text into null or padding before serialization.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.laeonl;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Consulta")
public class ConsultaLae {

	private EncabezadoLae Encabezado = new EncabezadoLae();
	private PersonasLae Personas = new PersonasLae();
	
	/**
	 * The null checks are needed because either part may have been set to null through its setter.
	 * A null part is skipped.
	 */
	public void preparaObjeto(){
		if(Encabezado != null)
			Encabezado.preparaObjetos();
		if(Personas != null)
			Personas.preparaObjeto();
	}
	
	public EncabezadoLae getEncabezado() {
		return Encabezado;
	}

	public void setEncabezado(EncabezadoLae encabezado) {
		Encabezado = encabezado;
	}

	public PersonasLae getPersonas() {
		return Personas;
	}

	public void setPersonas(PersonasLae personas) {
		Personas = personas;
	}
}
