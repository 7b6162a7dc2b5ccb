/*
 * Gathers repeated <Empleo> elements into one flat list with no per-item wrapper. It starts empty,
 * and the getter returns the live list, so callers add items directly.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.bc;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("Empleos")
public class EmpleosBC {

	@XStreamImplicit(itemFieldName = "Empleo")
	private List<EmpleoBC> Empleo;

	public EmpleosBC() {
		this.Empleo = new ArrayList<EmpleoBC>();
	}

	public List<EmpleoBC> getEmpleo() {
		return Empleo;
	}

	public void setEmpleo(List<EmpleoBC> empleo) {
		Empleo = empleo;
	}

}
