/*
 * Wraps the list of Empleo records for an Empleos element, which XStream writes as repeated Empleo
 * children with no list element around them. preparaObjetos blanks each record's empty fields and
 * leaves the list non-null.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias(value = "Empleos")
public class Empleos {
	@XStreamImplicit(itemFieldName = "Empleo")
	private List<Empleo> Empleo;

	public Empleos() {
		super();
		Empleo = new ArrayList<Empleo>();
	}

	public void preparaObjetos() {
		if (this.Empleo != null) {
			for (int index = 0; index < this.Empleo.size(); index++) {
				Empleo aux = this.Empleo.get(index);
				// A null element in the list would throw NullPointerException here.
				aux.preparaObjeto();
				this.Empleo.set(index, aux);
			}
		} else
			this.Empleo = new ArrayList<Empleo>();
	}

	public List<Empleo> getEmpleo() {
		return Empleo;
	}

	public void setEmpleo(List<Empleo> empleo) {
		Empleo = empleo;
	}

}
